/*
 * Reads a response body as UTF-8 text and keeps the raw text. It then parses the text with Gson
 * into the model type named by the subclass's type argument and reports success through the
 * main-thread relay. Construction goes through the base class's builder path, so requests are
 * lazily built POSTs.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * 基于Json Http请求任务绑定类
 * 
 * @param <JM> 返回结果解析成的模型类型
 */
public class JSONHttpTask<JM> extends HttpTask {
	
	/**
	 * Holds the parsed model after a successful processResponse; it stays null until then.
	 */
	protected JM mJSONModel = null;
	private String mResponseBody = null;
	/**
	 * 构造方法
	 * 
	 * @param callBack 任务执行回调接口 {@link HttpCallBack}
	 */
	public JSONHttpTask(HttpCallBack callBack, Context context, String baseUrl) {
		super(callBack, context, baseUrl);
	}
	
	/**
	 * getGenericSuperclass must return a ParameterizedType, so the task has to be created through
	 * a direct subclass, such as an anonymous one, that fixes JM; a plain new JSONHttpTask<X>(...)
	 * fails the cast.
	 */
	@Override
	public void processResponse(HttpResponse response) {
		HttpEntity entity = null;
		try {
            HttpEntity temp = response.getEntity();
            if (temp != null) {
                entity = new BufferedHttpEntity(temp);
                String responseBody = EntityUtils.toString(entity, "UTF-8");
                // Stored before parsing, so getResponseBody still returns the text when parsing
                // later fails.
                mResponseBody = responseBody;
                // 模型类型取自子类声明的泛型参数
                ParameterizedType pt = (ParameterizedType) getClass()
                        .getGenericSuperclass();
                // Only IOException reaches onException. A JSON parse failure, an empty body or no
                // entity at all propagates out of this method as a JsonParseException, which
                // HttpTaskExecutor reports as PARSE_EXCEPTION.
                mJSONModel = new Gson().fromJson(responseBody,
                        pt.getActualTypeArguments()[0]);
                if (mJSONModel == null) {
                    throw new JsonParseException("empty reply");
                }
                onSuccess();
            } else {
                throw new JsonParseException("no entity");
            }
	    } catch (IOException e) {
	        e.printStackTrace();
	        onException(HttpCallBack.EXCEPTION_TYPE.IO_EXCEPTION, e);
	    } finally {
	        if (entity != null) {
	            try {
	                entity.consumeContent();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}
	
	public JM getModel() {
		return mJSONModel;
	}
	
	public String getResponseBody() {
		return mResponseBody;
	}
}
