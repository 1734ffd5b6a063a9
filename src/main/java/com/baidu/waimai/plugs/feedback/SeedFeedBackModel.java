/*
 * Holds the server reply to a submission; ComplainShopActivity reads getErrorNo, where 0 means
 * success, and shows getErrorMsg when it is not 0.
 */
package com.baidu.waimai.plugs.feedback;

public class SeedFeedBackModel {
	public static class Result {
		private String contact;
		private String content;

		public String getContact() {
			return contact;
		}

		public String getContent() {
			return content;
		}

	}

	private String da_qid;

	private String error_msg;

	private Result result;

	private String da_ext;

	private String da_abtest;

	private int error_no;

	public Result getResult() {
		return result;
	}

	public String getDaQid() {
		return da_qid;
	}

	public String getErrorMsg() {
		return error_msg;
	}

	public String getDaExt() {
		return da_ext;
	}

	public String getDaAbtest() {
		return da_abtest;
	}

	public int getErrorNo() {
		return error_no;
	}
}
