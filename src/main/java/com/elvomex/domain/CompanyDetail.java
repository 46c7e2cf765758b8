package com.elvomex.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One department's detail of a record for one type: its tables, never null.
 */
public class CompanyDetail implements Serializable {
	private String departName;
	private List<CompanyDetail_Table> tableList = new ArrayList<>();

	public String getDepartName() {
		return departName;
	}
	public List<CompanyDetail_Table> getTableList() {
		return tableList;
	}
}
