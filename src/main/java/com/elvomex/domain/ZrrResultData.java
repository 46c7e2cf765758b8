/*
 * Paged result wrapper over ZrrResultObject entries, carrying page count, page size, item count
 * and page number alongside the list.
 */
package com.elvomex.domain;

import java.util.List;

/**
 * 主返回结果类，
 * 参考 ResultData 类
 */
public class ZrrResultData {
	private List<ZrrResultObject> dataList;
	/**
	 * All paging values are strings set independently, and no check ties them together: 25 items
	 * at size 10 would need pageCount "3", but any value is accepted.
	 */
	private String pageCount;
	private String pageSize;
	private String itemCount;
	private String pageNum;
	
	public List<ZrrResultObject> getDataList() {
		return dataList;
	}
	public void setDataList(List<ZrrResultObject> dataList) {
		this.dataList = dataList;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public String getItemCount() {
		return itemCount;
	}
	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}
	public String getPageNum() {
		return pageNum;
	}
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}
	
}
