/*
 * Fixed settings for the server base address, service path, debug switch and official push flag.
 */
package com.baidu.waimai.plugs.feedback.base.net;

/**
 * 程序运行环境配置类（根据要访问的服务器，修改下面常量值）
 * 
 */
public class AppEnv {
	public static final String SERVER_ADDR = "http://app.service.example";
	public static final String SERVICE_URL = "/photos/LOGIC/";
	public static final boolean DEBUG = false;
	public static final Boolean OFFICIAL_PUSH = true;
}
