package com.elvomex.domain;

import java.io.Serializable;

/**
 * 自然人详细信息中的：守信数据信息
 */
public class ZrrInfo_goodData implements Serializable {
}
