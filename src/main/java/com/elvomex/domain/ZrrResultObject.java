package com.elvomex.domain;

/**
 * 自然人查询结果中的一条数据; PRIMARYKEY is null in the "no matching people" placeholder.
 */
public class ZrrResultObject {
	private String PRIMARYKEY;
	private String XM;
	private String DYZH;

	/**
	 * Null for the no-match row, so check it before querying with it.
	 */
	public String getPRIMARYKEY() {
		return PRIMARYKEY;
	}
	public String getXM() {
		return XM;
	}
	public String getDYZH() {
		return DYZH;
	}
}
