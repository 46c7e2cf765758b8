/*
 * Serializable record of twenty string fields, used as the element type of ZrrInfoObject's
 * breakFaithDataList. Every field is a plain string with a matching getter and setter. Nothing
 * validates, parses or links fields, so numeric, date and flag values all arrive and leave as raw
 * text, and any of them may be null.
 */
package com.elvomex.domain;

import java.io.Serializable;

/**
 *  自然人详细信息中的：失信数据信息
 */
public class ZrrInfo_badData implements Serializable {
	private String batchnumber;
	/**
	 * Both breakfaithcontent and cordialitycontent exist on this record; nothing here requires one
	 * to be empty when the other is set.
	 */
	private String breakfaithcontent;
	/**
	 * checkflag and flag are separate strings; setting one never changes the other.
	 */
	private String checkflag;
	private String cntablename;
	private String companyname;
	private String cordialitycontent;
	private String departid;
	private String departname;
	private String esourcetablename;
	private String flag;
	/**
	 * Stored as text, so comparisons between ids are string comparisons, not numeric ones; for
	 * example "10" sorts before "9".
	 */
	private String id;
	private String jcNum;
	private String jcType;
	private String lhjcContent;
	/**
	 * No date type or format is imposed; the string is returned exactly as set.
	 */
	private String receivedate;
	/**
	 * A string, so any ordering by it is lexical rather than numeric.
	 */
	private String serialid4table;
	private String sourcetable;
	/**
	 * Only stored here; no hash is computed or checked against sourcetable.
	 */
	private String sourcetablemd5;
	private String stype;
	/**
	 * Named like ResultObject's XYBSM but with different casing, so any mapping that matches names
	 * case-sensitively treats them as distinct properties.
	 */
	private String xybsm;
	public String getBatchnumber() {
		return batchnumber;
	}
	public void setBatchnumber(String batchnumber) {
		this.batchnumber = batchnumber;
	}
	public String getBreakfaithcontent() {
		return breakfaithcontent;
	}
	public void setBreakfaithcontent(String breakfaithcontent) {
		this.breakfaithcontent = breakfaithcontent;
	}
	public String getCheckflag() {
		return checkflag;
	}
	public void setCheckflag(String checkflag) {
		this.checkflag = checkflag;
	}
	public String getCntablename() {
		return cntablename;
	}
	public void setCntablename(String cntablename) {
		this.cntablename = cntablename;
	}
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public String getCordialitycontent() {
		return cordialitycontent;
	}
	public void setCordialitycontent(String cordialitycontent) {
		this.cordialitycontent = cordialitycontent;
	}
	public String getDepartid() {
		return departid;
	}
	public void setDepartid(String departid) {
		this.departid = departid;
	}
	public String getDepartname() {
		return departname;
	}
	public void setDepartname(String departname) {
		this.departname = departname;
	}
	public String getEsourcetablename() {
		return esourcetablename;
	}
	public void setEsourcetablename(String esourcetablename) {
		this.esourcetablename = esourcetablename;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getJcNum() {
		return jcNum;
	}
	public void setJcNum(String jcNum) {
		this.jcNum = jcNum;
	}
	public String getJcType() {
		return jcType;
	}
	public void setJcType(String jcType) {
		this.jcType = jcType;
	}
	public String getLhjcContent() {
		return lhjcContent;
	}
	public void setLhjcContent(String lhjcContent) {
		this.lhjcContent = lhjcContent;
	}
	public String getReceivedate() {
		return receivedate;
	}
	public void setReceivedate(String receivedate) {
		this.receivedate = receivedate;
	}
	public String getSerialid4table() {
		return serialid4table;
	}
	public void setSerialid4table(String serialid4table) {
		this.serialid4table = serialid4table;
	}
	public String getSourcetable() {
		return sourcetable;
	}
	public void setSourcetable(String sourcetable) {
		this.sourcetable = sourcetable;
	}
	public String getSourcetablemd5() {
		return sourcetablemd5;
	}
	public void setSourcetablemd5(String sourcetablemd5) {
		this.sourcetablemd5 = sourcetablemd5;
	}
	public String getStype() {
		return stype;
	}
	public void setStype(String stype) {
		this.stype = stype;
	}
	public String getXybsm() {
		return xybsm;
	}
	public void setXybsm(String xybsm) {
		this.xybsm = xybsm;
	}
	
}
