/*
 * Flat holder of nine string fields read and written through getters and setters, used as the
 * element type of ResultData's dataList.
 */
package com.elvomex.domain;

/**
 * 返回结果中data里的数据字段
 */
public class ResultObject {
	private String XYBSM;
	private String QYMC;
	private String YYZZZCH;
	private String JGDM;
	private String ZS;
	private String QYLB;
	private String CLRQ;
	private String QYZT;
	private String JYFW;
	
	public String getXYBSM() {
		return XYBSM;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment targets the field; renaming either to match exactly would turn it into a
	 * self-assignment that silently does nothing.
	 */
	public void setXYBSM(String xYBSM) {
		XYBSM = xYBSM;
	}
	public String getQYMC() {
		return QYMC;
	}
	public void setQYMC(String qYMC) {
		QYMC = qYMC;
	}
	public String getYYZZZCH() {
		return YYZZZCH;
	}
	public void setYYZZZCH(String yYZZZCH) {
		YYZZZCH = yYZZZCH;
	}
	public String getJGDM() {
		return JGDM;
	}
	public void setJGDM(String jGDM) {
		JGDM = jGDM;
	}
	public String getZS() {
		return ZS;
	}
	public void setZS(String zS) {
		ZS = zS;
	}
	public String getQYLB() {
		return QYLB;
	}
	public void setQYLB(String qYLB) {
		QYLB = qYLB;
	}
	public String getCLRQ() {
		return CLRQ;
	}
	public void setCLRQ(String cLRQ) {
		CLRQ = cLRQ;
	}
	public String getQYZT() {
		return QYZT;
	}
	public void setQYZT(String qYZT) {
		QYZT = qYZT;
	}
	public String getJYFW() {
		return JYFW;
	}
	public void setJYFW(String jYFW) {
		JYFW = jYFW;
	}
	
}
