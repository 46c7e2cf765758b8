/*
 * Serializable aggregate that groups one ZrrInfo_base record with two lists, one of
 * ZrrInfo_goodData entries and one of ZrrInfo_badData entries.
 */
package com.elvomex.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 自然人的详细信息
 */
public class ZrrInfoObject implements Serializable {
	private ZrrInfo_base baseInfo;
	/**
	 * Both lists are held by reference and stay null until set, so callers iterating them must
	 * handle null.
	 */
	private List <ZrrInfo_goodData> cordialityDataList;
	private List <ZrrInfo_badData> breakFaithDataList;
	
	public ZrrInfo_base getBaseInfo() {
		return baseInfo;
	}
	public void setBaseInfo(ZrrInfo_base baseInfo) {
		this.baseInfo = baseInfo;
	}
	public List<ZrrInfo_goodData> getCordialityDataList() {
		return cordialityDataList;
	}
	public void setCordialityDataList(List<ZrrInfo_goodData> cordialityDataList) {
		this.cordialityDataList = cordialityDataList;
	}
	public List<ZrrInfo_badData> getBreakFaithDataList() {
		return breakFaithDataList;
	}
	public void setBreakFaithDataList(List<ZrrInfo_badData> breakFaithDataList) {
		this.breakFaithDataList = breakFaithDataList;
	}
	
}
