/*
 * Runs HTTP tasks off the calling thread. Each execute call queues a Runnable on a pool of three
 * threads, and that Runnable marks the task running, calls onStart, and sends the task's request
 * through one DefaultHttpClient shared by all tasks. A 200 response goes to processResponse; any
 * other status or exception goes to onException with a type. Because the connection manager is
 * thread-safe, the threads can use the client at once, and a cookie store set on the client
 * applies to every later request. The callbacks run on a pool thread, not on the caller's thread.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络请求线程管理器: runs each task on a small pool, all through one shared HttpClient.
 */
public class HttpTaskExecutor {

    /**
     * Three threads: a fourth task waits in the fixed pool's unbounded queue until one of them
     * frees up.
     */
    private ExecutorService mPool = Executors.newFixedThreadPool(3);

    private DefaultHttpClient mHttpClient;

    public HttpTaskExecutor() {
        HttpParams params = new BasicHttpParams();
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // The thread-safe manager gives each concurrent execute call its own pooled connection
        // instead of one single connection that they would all contend for.
        mHttpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }

    public void setCookieStore(CookieStore cookieStore) {
        mHttpClient.setCookieStore(cookieStore);
    }

    public void execute(final HttpTask task) {
        mPool.execute(new Runnable() {
            @Override
            public void run() {
                task.setRunning(true);
                task.onStart();
                HttpUriRequest request = task.getHttpUriRequest();
                try {
                    // The timeouts go on the request's own params, so each task sets its own
                    // values without changing the client defaults.
                    HttpConnectionParams.setConnectionTimeout(request.getParams(), task.getConnectTimeout());
                    HttpConnectionParams.setSoTimeout(request.getParams(), task.getSocketTimeout());
                    HttpResponse response = mHttpClient.execute(request);
                    int status = response.getStatusLine().getStatusCode();
                    if (status == 200) {
                        task.processResponse(response);
                    } else {
                        if (response.getEntity() != null) {
                            // Reading out the body of a non-200 response releases its connection
                            // back to the manager; otherwise the connection would stay held.
                            response.getEntity().consumeContent();
                        }
                        task.onException(HttpCallBack.EXCEPTION_TYPE.SERVER_EXCEPTION,
                                new HttpResponseException(status, response.getStatusLine().getReasonPhrase()));
                    }
                } catch (Exception e) {
                    // An abort (the page closed) ends the task quietly.
                    if (request == null || !request.isAborted()) {
                        task.onException(typeOf(e), e);
                    }
                } finally {
                    // This sits in finally, so the flag drops after success, a server error, an
                    // exception or an abort alike.
                    task.setRunning(false);
                }
            }
        });
    }

    private static HttpCallBack.EXCEPTION_TYPE typeOf(Exception e) {
        // Order matters here: ConnectException, UnknownHostException, InterruptedIOException and
        // FileNotFoundException are all IOExceptions, so they have to be tested before the plain
        // IOException branch. For example, a SocketTimeoutException lands on NET_EXCEPTION.
        if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof InterruptedIOException) {
            return HttpCallBack.EXCEPTION_TYPE.NET_EXCEPTION;
        } else if (e instanceof FileNotFoundException) {
            return HttpCallBack.EXCEPTION_TYPE.FILE_NOT_FOUND_EXCEPITON;
        } else if (e instanceof IOException) {
            return HttpCallBack.EXCEPTION_TYPE.IO_EXCEPTION;
        } else if (e instanceof JsonParseException) {
            return HttpCallBack.EXCEPTION_TYPE.PARSE_EXCEPTION;
        }
        // Any other exception, such as a RuntimeException thrown inside processResponse, is
        // UNKNOW_EXCEPTION.
        return HttpCallBack.EXCEPTION_TYPE.UNKNOW_EXCEPTION;
    }
}
