/*
 * Serializable table model that nests CompanyDetail_Row objects, each of which nests
 * CompanyDetail_Column cells, alongside string metadata about the table and a department. All
 * fields are independent: setters store values as given, with no checks and no updates to other
 * fields.
 */
package com.elvomex.domain;

import java.io.Serializable;
import java.util.List;

public class CompanyDetail_Table implements Serializable {
	private String cnTableName;
	private String enTableName;
	/**
	 * Held by reference and null until setRowList is called.
	 */
	private List <CompanyDetail_Row> rowList;
	private String auth;
	/**
	 * Free-form string; this class gives it no structure.
	 */
	private String configColumn;
	private String dakNum;
	private String deptCnShortName;
	private String deptEnShortName;
	private String deptName;
	/**
	 * Kept as a string, with no date parsing or format check.
	 */
	private String receiveDate;
	/**
	 * A string set separately from rowList; nothing here keeps it equal to the list's size, so the
	 * two can disagree.
	 */
	private String rowCount;
	
	public String getAuth() {
		return auth;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	public String getCnTableName() {
		return cnTableName;
	}
	public void setCnTableName(String cnTableName) {
		this.cnTableName = cnTableName;
	}
	public String getConfigColumn() {
		return configColumn;
	}
	public void setConfigColumn(String configColumn) {
		this.configColumn = configColumn;
	}
	public String getDakNum() {
		return dakNum;
	}
	public void setDakNum(String dakNum) {
		this.dakNum = dakNum;
	}
	public String getDeptCnShortName() {
		return deptCnShortName;
	}
	public void setDeptCnShortName(String deptCnShortName) {
		this.deptCnShortName = deptCnShortName;
	}
	public String getDeptEnShortName() {
		return deptEnShortName;
	}
	public void setDeptEnShortName(String deptEnShortName) {
		this.deptEnShortName = deptEnShortName;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getEnTableName() {
		return enTableName;
	}
	public void setEnTableName(String enTableName) {
		this.enTableName = enTableName;
	}
	public String getReceiveDate() {
		return receiveDate;
	}
	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}
	public String getRowCount() {
		return rowCount;
	}
	public void setRowCount(String rowCount) {
		this.rowCount = rowCount;
	}
	public List<CompanyDetail_Row> getRowList() {
		return rowList;
	}
	public void setRowList(List<CompanyDetail_Row> rowList) {
		this.rowList = rowList;
	}
	
}
