/*
 * Describes one HTTP POST request and relays its outcome to a caller on the main thread. A task is
 * either given a ready HttpUriRequest or builds one lazily through the inner builder. The builder
 * starts from a common set of device and app query parameters, then takes extra URL parameters,
 * form fields or a multipart entity. Connect and read timeouts are picked from the network status
 * when the task is constructed. execute() hands the task to one executor shared by all tasks.
 * Subclasses implement processResponse and report through onSuccess or onException, which post to
 * mCallBack through a main-looper Handler.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.waimai.plugs.feedback.base.SystemUtil;
import com.baidu.waimai.plugs.feedback.base.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Http任务绑定类
 * 
 */
public abstract class HttpTask {

	/**
	 * 网络请求线程管理器
	 */
	private static HttpTaskExecutor mExecutor = new HttpTaskExecutor();
	
	/**
	 * Http请求对象 @{HttpUriRequest}
	 */
	protected HttpUriRequest mHttpUriRequest = null;

	/** 链接超时时间*/
	protected int mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_WIFI;
	/** 读取超时时间 */
	protected int mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_WIFI;
	
	/**任务执行回调接口<br>
     * 此参数可选，为NULL则只执行请求，不处理返回结果*/
	protected HttpCallBack mCallBack = null;
	/**该任务是否执行 */
	protected boolean mIsRunning = false;
	
	/**
	 * Bound to the main looper, so every callback relay below runs on the UI thread, whichever
	 * thread calls onStart, onSuccess or onException.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Set only by the context/baseUrl constructor, so it stays null for tasks built from a ready
	 * request.
	 */
	private Context mContext;

	/**
	 * Null when the task was built from a ready request; addURLParams, addFormParams and setEntity
	 * dereference it, so they only work on tasks made with the context/baseUrl constructor.
	 */
	protected HttpUriBuilder mBuilder;
	
	/**
	 * 构造POST请求，URL上附带公共参数
	 */
	private class HttpUriBuilder {
		/**
		 * Query-string parameters: seeded with the common parameters from getParams at
		 * construction, then extended by addParams.
		 */
		private List<NameValuePair> mParams;
		private String mBaseUrl;
		private List<NameValuePair> mFormParams;
		/**
		 * When non-null, this multipart body replaces the form parameters entirely in
		 * buildRequest.
		 */
		private MultipartEntity mEntity = null;

		public HttpUriBuilder(Context ctx, String baseUrl) {
			mParams = getParams(ctx);
			mFormParams = new ArrayList<NameValuePair>();
			mBaseUrl = baseUrl;
		}

		/**
		 * Always builds a POST whose URL is the base URL, then '?', then the query string
		 * HttpUtils makes from mParams; any exception while building makes it return null instead
		 * of throwing.
		 */
		public HttpUriRequest buildRequest() {
			HttpUriRequest mHttpRequest = null;
			try {
				String url = mBaseUrl + "?" + HttpUtils.buildParamListInHttpRequest(mParams);
				mHttpRequest = new HttpPost(url);
				// A multipart entity wins, and fields added through addFormParams are then not
				// sent.
				if (mEntity != null) {
					((HttpPost) mHttpRequest).setEntity(mEntity);
				} else {
					setForm((HttpPost) mHttpRequest, mFormParams);
				}
			} catch (Exception e) {
				mHttpRequest = null;
			}
			return mHttpRequest;
		}

		public void setForm(HttpPost method, List<NameValuePair> nvps) {
			// The form content-type header is added even when there are no fields, in which case
			// no body is attached.
			method.addHeader("Content-Type", "application/x-www-form-urlencoded");
			if (nvps != null && !nvps.isEmpty()) {
				try {
					// If UTF-8 were rejected, the exception is swallowed and the request goes out
					// without a body.
					method.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
				}
			}
		}

		/**
		 * 添加URL参数
		 * 
		 * @param key
		 * @param value
		 */
		public void addParams(String key, String value) {
			mParams.add(new BasicNameValuePair(key, value));
		}

		/**
		 * 添加表单参数
		 * 
		 * @param key
		 * @param value
		 */
		public void addFormParams(String key, String value) {
			mFormParams.add(new BasicNameValuePair(key, value));
		}
		
		public void setEntity(MultipartEntity entity) {
			mEntity = entity;
		}
		
	}

	/**
	 * 构造方法
	 * @param request Http请求对象 {@link HttpUriRequest} 
	 * @param callBack 任务执行回调接口 {@link HttpCallBack}<br>此参数可选，为NULL则只执行请求，不处理返回结果
	 */
	public HttpTask(HttpUriRequest request, HttpCallBack callBack, NetworkStatus status) {
		mHttpUriRequest = request;
		mCallBack = callBack;
		
		// Timeouts follow the network status: for example, ThreeG sets both connect and socket
		// timeouts to TIME_OUT_DATA_3G, and a null status falls through to the not-reachable
		// value.
		if (status == NetworkStatus.Wifi) {
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_WIFI;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_WIFI;
		} else if (status == NetworkStatus.ThreeG) {
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_3G;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_3G;
		} else if (status == NetworkStatus.TwoG) {
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_2G;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_2G;
		} else {
			// 没有网络时使用较短的超时时间
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_NOT_REACHABLE;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_NOT_REACHABLE;
		}
	}
	
	/**
	 * 构造方法
	 * 
	 * @param callBack
	 *            接口回调对象
	 * @param context
	 */
	public HttpTask(HttpCallBack callBack, Context context, String baseUrl) {
		mCallBack = callBack;
		mContext = context;
		// The status is read once here, so a network change after construction does not alter this
		// task's timeouts.
		NetworkStatus status = NetMonitor.getInstance(context).getStatus();
		// The builder calls getParams now, so city, address or other common values that change
		// later are not picked up by this task.
		mBuilder = new HttpUriBuilder(context, baseUrl);
		
		if (status == NetworkStatus.Wifi) {
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_WIFI;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_WIFI;
		} else if (status == NetworkStatus.ThreeG) {
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_3G;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_3G;
		} else if (status == NetworkStatus.TwoG) {
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_2G;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_2G;
		} else {
			// 没有网络时使用较短的超时时间
			mConnectTimeout = WaimaiConstants.TIME_OUT_DATA_NOT_REACHABLE;
			mSocketTimeout = WaimaiConstants.TIME_OUT_DATA_NOT_REACHABLE;
		}
	}

	public Context getContext() {
		return mContext;
	}
	
	/** 
	 * @Description:  设置正在运行状态
	 * @param isRunning
	 * */
	public void setRunning(boolean isRunning) {
		this.mIsRunning = isRunning;
	}

	/**
	 * Returns an empty string for input that Utils.isVoid rejects, and also if UTF-8 encoding
	 * fails; otherwise returns the UTF-8 form encoding of s.
	 */
	public static String encode(String s) {
		if (Utils.isVoid(s)) {
			return "";
		}
		String encode = new String();
		try {
			encode = URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encode;
	}

	/**
	 * @Description:构造每个请求都需要有的公共参数
	 * @param ctx
	 * @return ArrayList<NameValuePair>
	 */
	public static ArrayList<NameValuePair> getParams(Context ctx) {
		// Builds a fresh list on each call in a fixed order: resid, from, os, sv, cuid, model,
		// screen and channel, then the optional city_id and address, then whatever the banner-stat
		// hook appends.
		ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// 基础参数 (所有请求都要带的参数)
		paramList.add(new BasicNameValuePair("resid", "1001"));
		paramList.add(new BasicNameValuePair("from", "na-android"));
		paramList.add(new BasicNameValuePair("os", SystemUtil.getSystemVersion(ctx)));
		paramList.add(new BasicNameValuePair("sv", SystemUtil.getVersionName(ctx)));
		paramList.add(new BasicNameValuePair("cuid", SystemUtil.getCUID(ctx)));
		paramList.add(new BasicNameValuePair("model", SystemUtil.getModel(ctx)));
		paramList.add(new BasicNameValuePair("screen", Utils.getScreen(ctx)));
		paramList.add(new BasicNameValuePair("channel", SystemUtil.getChannelID(ctx)));
		// 地址基础参数
		String cityId = "";
		String addressName = "";
		// Address values come from a class looked up by name at run time. If that class is absent
		// or any reflective step fails, both values stay empty and the two parameters are omitted.
		try {
			Class<?> mClass = Class.forName("com.baidu.lbs.waimai.net.http.task.json.ShopAddressTask$CallbackAddressParams");
			Method mGetInstance = mClass.getDeclaredMethod("getInstance");
			// getInstance is static, so the receiver passed to invoke is ignored.
			Object mCallbackAddressParams = mGetInstance.invoke(mClass);
			Method mGetCityId = mClass.getMethod("getCityId");
			Method mGetAddressName = mClass.getMethod("getAddressName");
			cityId = (String) mGetCityId.invoke(mCallbackAddressParams);
			addressName = (String) mGetAddressName.invoke(mCallbackAddressParams);
		} catch (Exception e) {
		}
		if (!TextUtils.isEmpty(cityId)) {
			// City and address are URL-encoded here, before being stored as parameter values.
			paramList.add(new BasicNameValuePair("city_id", HttpTask.encode(cityId)));
		}
		if (!TextUtils.isEmpty(addressName)) {
			paramList.add(new BasicNameValuePair("address", HttpTask.encode(addressName)));
		}
		// 添加广告统计参数
		try {
			// The list itself is passed to the hook, which may append to it. A failure only prints
			// a stack trace, and the list is returned as built so far.
			Class<?> mBannerClass = Class.forName("com.baidu.lbs.waimai.util.BannerStatUtil");
			Method mAddBannerStatParams = mBannerClass.getDeclaredMethod("addBannerStatParams", ArrayList.class);
			mAddBannerStatParams.invoke(mBannerClass, paramList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return paramList;

	}

	/**
	 * 添加URL上的参数值
	 * @param key 参数名
	 * @param value 参数值
	 */
	public void addURLParams(String key, String value) {
		mBuilder.addParams(key, value);
	}

	/**
	 * 添加表单提交参数
	 * @param key 参数名
	 * @param value 参数值
	 */
	public void addFormParams(String key, String value) {
		mBuilder.addFormParams(key, value);
	}
	
	/**
	 * @Description:设置文件上传参数
	 * @param entity
	 */
	public void setEntity(MultipartEntity entity) {
		mBuilder.setEntity(entity);
	}

	/**
	 * 设置{@link CookieStore}
	 * @param cookieStore
	 */
	public void setCookieStore(CookieStore cookieStore) {
		// The executor is static, so this cookie store applies to every task, not only this one.
		mExecutor.setCookieStore(cookieStore);
	}
	
	/**
	 * 获取Http请求对象，未创建时先构造
	 * @return
	 */
	public HttpUriRequest getHttpUriRequest() {
		// Builds lazily and caches the result, so parameters added after the first call are
		// ignored until reset clears the cache. For a task made from a ready request, mBuilder is
		// null, so after a reset this returns null.
		if(mHttpUriRequest == null && mBuilder != null) {
			mHttpUriRequest = mBuilder.buildRequest();
		}
		return mHttpUriRequest;
	}
	
	
	/**
	 * 获取链接超时时间
	 * @return
	 */
	public int getConnectTimeout() {
		return mConnectTimeout;
	}

	/**
	 * 获取从此类型Socket读取到数据超时时间
	 * @return
	 */
	public int getSocketTimeout() {
		return mSocketTimeout;
	}

	/**
	 * 执行网络请求
	 */
	public void execute() {
		// Only hands this task to the shared executor; no network work happens in this method.
		mExecutor.execute(this);
	}
	
	/**
	 * 清除缓存的Http请求对象
	 */
	public void reset() {
		// Drops the cached request so the next getHttpUriRequest rebuilds it from the builder's
		// current parameters.
		mHttpUriRequest = null;
	}

	/**
	 * 任务执行开始
	 */
	public void onStart() {
		// The callback runs later on the main thread, after this method returns. A null mCallBack
		// throws inside run and the catch drops it, which is what keeps the callback optional.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				try {
					mCallBack.onStart(HttpTask.this);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * 任务执行成功
	 */
	public void onSuccess() {
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				try {
					mCallBack.onSuccess(HttpTask.this);
				} catch (Exception e) {
					// Unlike the other two relays, a failure here is printed rather than silently
					// dropped.
					e.printStackTrace();
				}
			}
		});
	}

	/**
     * 任务执行异常
     * 
     * @param type
     *            {@link HttpCallBack.EXCEPTION_TYPE}
     * @param e
     *            {@link Exception}
     */
    public void onException(final HttpCallBack.EXCEPTION_TYPE type, final Exception e) {
    	// type and e are final so the posted Runnable can capture them.
    	mHandler.post(new Runnable() {

			@Override
			public void run() {
				try {
					mCallBack.onException(HttpTask.this, type, e);
				} catch (Exception e) {
				}
			}
		});
    }
    
	/**
	 * 处理返回结果
	 * @param response HTTP返回结果 {@link HttpResponse}
	 */
	public abstract void processResponse(HttpResponse response);
}
