/*
 * Endpoint URLs: ComplainShopActivity posts to FEEDBACK when it has no order id and to
 * PATH_COMMIT_COMPLAIN when it has one.
 */
package com.baidu.waimai.plugs.feedback;

public class Constants {

	// 主站域名
	public interface Net {
		String HOST = "http://client.foodorder.example";

		String HOSTBOOK = "http://commit.client.foodorder.example";

		/**
		 * 无订单反馈
		 */
		String FEEDBACK = "https://client.foodorder.example/mobileui/user/v1/feedback";

		/**
		 * 提交投诉
		 */
		String PATH_COMMIT_COMPLAIN = "https://client.foodorder.example/mobileui/trade/v1/feedback";

	}
}
