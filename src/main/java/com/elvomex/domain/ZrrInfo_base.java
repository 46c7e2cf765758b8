/*
 * Serializable record of eight uppercase-named string fields, held by ZrrInfoObject as its
 * baseInfo; getters and setters store and return values unchanged.
 */
package com.elvomex.domain;

import java.io.Serializable;

/**
 * 自然人的基本信息
 */
public class ZrrInfo_base implements Serializable {
	private String ZYLB;
	private String HYZG;
	private String XM;
	private String XB;
	private String JGMC;
	private String ZYZH;
	private String JSZC;
	private String FLAG;
	
	public String getZYLB() {
		return ZYLB;
	}
	public void setZYLB(String zYLB) {
		ZYLB = zYLB;
	}
	public String getHYZG() {
		return HYZG;
	}
	public void setHYZG(String hYZG) {
		HYZG = hYZG;
	}
	public String getXM() {
		return XM;
	}
	public void setXM(String xM) {
		// The bare field name is assigned because the parameter, with its lower-case first letter,
		// is a distinct identifier; making the names identical would turn this into a no-op
		// self-assignment.
		XM = xM;
	}
	public String getXB() {
		return XB;
	}
	public void setXB(String xB) {
		XB = xB;
	}
	public String getJGMC() {
		return JGMC;
	}
	public void setJGMC(String jGMC) {
		JGMC = jGMC;
	}
	public String getZYZH() {
		return ZYZH;
	}
	public void setZYZH(String zYZH) {
		ZYZH = zYZH;
	}
	public String getJSZC() {
		return JSZC;
	}
	public void setJSZC(String jSZC) {
		JSZC = jSZC;
	}
	public String getFLAG() {
		return FLAG;
	}
	public void setFLAG(String fLAG) {
		FLAG = fLAG;
	}

}
