/*
 * Serializable description of one table: an id, Chinese and English names, a person field, an
 * enabled flag, and column metadata held both as a raw columnInfo string and as a list of
 * ZrrTypeColumnInfo objects.
 */
package com.elvomex.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 个人信息的描述类
 *
 */
public class ZrrType implements Serializable {
	private String id;
	private String titleName;				//表示表名中文名称
	private String enTableName;				//表示表名英文名称
	private String personField;
	/**
	 * A string rather than a boolean, so any enabled test compares text.
	 */
	private String enabled;
	/**
	 * Independent of columnInfoList: setting this string does not fill or update the list, and
	 * setting the list does not change this string.
	 */
	private String columnInfo;
	private List<ZrrTypeColumnInfo> columnInfoList;		//存放 ZrrTypeColumnInfo对象的列表
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public List<ZrrTypeColumnInfo> getColumnInfoList() {
		return columnInfoList;
	}
	public void setColumnInfoList(List<ZrrTypeColumnInfo> columnInfoList) {
		this.columnInfoList = columnInfoList;
	}
	public String getColumnInfo() {
		return columnInfo;
	}
	public void setColumnInfo(String columnInfo) {
		this.columnInfo = columnInfo;
	}
	public String getEnTableName() {
		return enTableName;
	}
	public void setEnTableName(String enTableName) {
		this.enTableName = enTableName;
	}
	public String getEnabled() {
		return enabled;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	public String getPersonField() {
		return personField;
	}
	public void setPersonField(String personField) {
		this.personField = personField;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	
}
