/*
 * Serializable description of one column: two name strings and an isTitle marker, with plain
 * getters and setters.
 */
package com.elvomex.domain;

import java.io.Serializable;

/**
 * 表的字段描述类
 */
public class ZrrTypeColumnInfo implements Serializable {
	private String enColumnName;
	/**
	 * A string, not a boolean; this class gives no meaning to its values.
	 */
	private String isTitle;
	private String cnColumnName;
	
	public String getEnColumnName() {
		return enColumnName;
	}
	public void setEnColumnName(String enColumnName) {
		this.enColumnName = enColumnName;
	}
	public String getIsTitle() {
		return isTitle;
	}
	public String getCnColumnName() {
		return cnColumnName;
	}
	public void setCnColumnName(String cnColumnName) {
		this.cnColumnName = cnColumnName;
	}
	public void setIsTitle(String isTitle) {
		this.isTitle = isTitle;
	}
	
}
