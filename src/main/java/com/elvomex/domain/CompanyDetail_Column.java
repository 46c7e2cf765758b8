/*
 * Plain serializable holder for one cell: a column's value paired with two name strings, read and
 * written through getters and setters with no checks, so any field may be null.
 */
package com.elvomex.domain;

import java.io.Serializable;

/**
 * 表中的一列数据
 */
public class CompanyDetail_Column implements Serializable {
	private String cnColumnName;
	/**
	 * Kept as the raw string passed in; nothing here converts or trims it.
	 */
	private String columnValue;
	private String enColumnName;
	public String getCnColumnName() {
		return cnColumnName;
	}
	public void setCnColumnName(String cnColumnName) {
		this.cnColumnName = cnColumnName;
	}
	public String getColumnValue() {
		return columnValue;
	}
	public void setColumnValue(String columnValue) {
		this.columnValue = columnValue;
	}
	public String getEnColumnName() {
		return enColumnName;
	}
	public void setEnColumnName(String enColumnName) {
		this.enColumnName = enColumnName;
	}
	
}
