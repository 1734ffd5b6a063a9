package com.baidu.waimai.plugs.feedback.base.net;

/**
 * 网络监听接口（用于网络值状态发生变化时的回到接口）
 * 
 * 
 */
public interface IMonitorListener {
	/**
	 * 网络状态发状异常，回调对象<br>
	 * 如果原来处于{@link NetworkStatus#Wifi}状态，返回{@link NetworkStatus#NotReachable}，则表示wifi连接断开了
	 */
	public void onConnectionChange(NetworkStatus status);
}
