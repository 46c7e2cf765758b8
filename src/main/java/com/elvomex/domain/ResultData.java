/*
 * Paged result wrapper: a list of ResultObject entries plus item and page counts.
 */
package com.elvomex.domain;

import java.util.List;

/**
 * 主返回结果类
 */
public class ResultData {
	/**
	 * Both counts are strings set independently of dataList, so they are never checked against its
	 * size.
	 */
	private String itemCount;
	private String pageCount;
	private List<ResultObject> dataList;
	public String getItemCount() {
		return itemCount;
	}
	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public List<ResultObject> getDataList() {
		return dataList;
	}
	public void setDataList(List<ResultObject> dataList) {
		this.dataList = dataList;
	}
	
}
