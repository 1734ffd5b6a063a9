package com.baidu.waimai.plugs.feedback.base.net;

/**
 * 网络变更监听接口,通过实现该类，可以监听当前网络的变化情况<br>
 * 
 * 
 */
public interface INetMonitor {
	/**
	 * 是否wifi网络可用
	 * 
	 * @return true:可用 false:不可用
	 */
	public boolean isWifiReachable();

	/**
	 * 当前网络是否可用
	 * 
	 * @return true:可用 false:不可用
	 */
	public boolean isReachable();

	/**
	 * 获取当前网络状态(内部使用，供获取当前网络状态使用)
	 * 
	 * @return {@link NetworkStatus} 当前网络状态
	 */
	public NetworkStatus getStatus();

	/**
	 * 注册网络变化监听对象，当网络状态有变化时通过调用对应的监听方法来通知<br>
	 * 在onDestory中需要{@link #unRegistListener(IMonitorListener)}注销，否则会引起内存泄漏；
	 * 
	 * @param listener
	 * @return true:注册成功 false:注册失败
	 */
	public boolean registListener(final IMonitorListener listener);

	/**
	 * 注销已注册的网络监听对象<br>
	 * 一定要注销，否则会引起内存泄漏
	 * 
	 * @param listener
	 * @return true:成功 false:失败
	 */
	public boolean unRegistListener(final IMonitorListener listener);

	/**
	 * 启动网络监听服务
	 */
	public void startMonitor();

	/** 关闭网络监听服务 */
	public void stopMonitor();
}
