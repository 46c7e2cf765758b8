/*
 * Serializable row holding a list of CompanyDetail_Column cells plus two plain strings; the list
 * is stored by reference, so later changes to it show through the getters.
 */
package com.elvomex.domain;

import java.io.Serializable;
import java.util.List;

public class CompanyDetail_Row implements Serializable {
	private String selectColumnName;
	private String selected;
	private List <CompanyDetail_Column> columnList;
	public String getSelectColumnName() {
		return selectColumnName;
	}
	public void setSelectColumnName(String selectColumnName) {
		this.selectColumnName = selectColumnName;
	}
	public String getSelected() {
		return selected;
	}
	public void setSelected(String selected) {
		this.selected = selected;
	}
	public List<CompanyDetail_Column> getColumnList() {
		return columnList;
	}
	public void setColumnList(List<CompanyDetail_Column> columnList) {
		this.columnList = columnList;
	}
	/**
	 * Alias of getColumnList: both getter/setter pairs read and write the one columnList field.
	 */
	public List<CompanyDetail_Column> getColumnsList() {
		return columnList;
	}
	public void setColumnsList(List<CompanyDetail_Column> columnList) {
		this.columnList = columnList;
	}
}
