package com.baidu.waimai.plugs.feedback.base.net;

/**
 * 网络状态
 * 
 */
public enum NetworkStatus {
	/** 网络不通 */
	NotReachable,
	/** 2G网络 */
	TwoG,
	/** 3G网络 */
	ThreeG,
	/** WiFi 或者 ED网络 */
	Wifi
}
