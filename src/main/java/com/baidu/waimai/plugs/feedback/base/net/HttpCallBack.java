package com.baidu.waimai.plugs.feedback.base.net;

/**
 * Http请求返回状态回调绑定类
 * 
 */
public interface HttpCallBack {
	/** 执行成功 */
	public static final int SUCCESS = 1;
	/** 执行异常 */
	public static final int EXCEPTION = 2;

	/** 异常类型 */
	public static enum EXCEPTION_TYPE {
		/** 无异常 */
		NO_EXCEPTION,
		/** 服务器连接失败 */
		NET_EXCEPTION,
		/** 解析异常 */
		PARSE_EXCEPTION,
		/** 文件找不到异常 */
		FILE_NOT_FOUND_EXCEPITON,
		/** IO异常 */
		IO_EXCEPTION,
		/** 未知异常 */
		UNKNOW_EXCEPTION,
		/** 服务器异常 */
		SERVER_EXCEPTION
	}
	
	/**
	 * 调用开始
	 * @param task {@link HttpTask}
	 */
	public void onStart(HttpTask task);

	/**
	 * 任务执行成功
	 * @param task {@link HttpTask}
	 */
	public void onSuccess(HttpTask task);

	/**
	 * 任务执行异常
	 * @param task {@link HttpTask}
	 * @param type {@link EXCEPTION_TYPE}
	 * @param e {@link Exception} 
	 */
	public void onException(HttpTask task, EXCEPTION_TYPE type, Exception e);
}
