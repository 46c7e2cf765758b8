package com.elvomex.domain;

/**
 * One list entry: a category with its icon's drawable name, a label with its value, or a numbered
 * header (flag true) or row (flag false) of a section list.
 */
public class TypeObject {
	private String order;
	private String name;
	private String imageName;
	private boolean flag;

	/**
	 * Category or label entry: order stays null and flag stays false.
	 */
	public TypeObject(String name, String imageName) {
		this.name = name;
		this.imageName = imageName;
	}

	/**
	 * Section entry: name and imageName are set through the two-argument constructor first, then
	 * order and flag.
	 */
	public TypeObject(String order, String name, String imageName, boolean flag) {
		this(name, imageName);
		this.order = order;
		this.flag = flag;
	}

	public String getOrder() {
		return order;
	}
	public String getName() {
		return name;
	}
	public String getImageName() {
		return imageName;
	}
	public boolean isFlag() {
		return flag;
	}
}
