/*
 * Holds the common fields of a server reply, the error number and message plus three da_ fields,
 * for Gson to fill by field name; subclasses add the payload.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import java.io.Serializable;

public class JSONModel implements Serializable {
	private static final long serialVersionUID = 7067906893933828504L;
	/** 错误编号 */
	private String error_no;
	/** 错误提示文案 */
	private String error_msg;
	/** 扩展字段 */
	private String da_ext;
	/** Qid */
	private String da_qid;
	/** Abtest */
	private String da_abtest;
	
	public String getDaQid() {
		return da_qid;
	}
	public String getDaAbtest() {
		return da_abtest;
	}
	public String getErrorMsg() {
		return error_msg;
	}
	public String getDaExt() {
		return da_ext;
	}
	public String getErrorNo() {
		return error_no;
	}
}
