/*
 * Runs JSONHttpTask and SendFeedBackTask against a JDK HttpServer on a free local port and records
 * the HttpCallBack calls in order. Each run executes a task and waits for two events, the start
 * and one outcome, then checks either what the server echoed back or the failure type. The echo
 * reuses ShopAddressModel's fields as carriers, so what a task sent can be read back from its
 * parsed model. The timeout checks need no server: they set the active network through the
 * ConnectivityManager shadow and read the timeouts of freshly built tasks.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import static com.baidu.waimai.plugs.feedback.Host.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baidu.waimai.plugs.feedback.Host;
import com.baidu.waimai.plugs.feedback.SendFeedBackTask;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    private HttpServer server;

    private String url;

    /**
     * Callback calls in order: start, success, or the EXCEPTION_TYPE name; cleared at the start of
     * each run.
     */
    private final List<String> events = new ArrayList<String>();

    private final HttpCallBack callBack = new HttpCallBack() {
        public void onStart(HttpTask task) {
            events.add("start");
        }

        public void onSuccess(HttpTask task) {
            events.add("success");
        }

        public void onException(HttpTask task, EXCEPTION_TYPE type, Exception e) {
            events.add(type.name());
        }
    };

    /** Answers /echo with what it got, as a ShopAddressModel; /broken with a body that is no JSON; /empty with none. */
    @Before
    public void setUp() throws Exception {
        Host.device();
        // Port 0 lets the system pick a free port, which is read back below to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            Map<String, String> result = new LinkedHashMap<String, String>();
            // The raw query goes into city_id, the request's Content-Type into city_name and the
            // body into address, so getCityId, getCityName and getAddress of the parsed model
            // reveal the request.
            result.put("city_id", exchange.getRequestURI().getRawQuery());
            result.put("city_name", exchange.getRequestHeaders().getFirst("Content-Type"));
            result.put("address", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("error_no", "0");
            reply.put("result", result);
            byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            // Lets the test check that a task's cookie store picks up cookies from the reply.
            exchange.getResponseHeaders().add("Set-Cookie", "session=1");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // Length 8 matches the 8 bytes of not json, a complete body that is not JSON.
            exchange.sendResponseHeaders(200, 8);
            exchange.getResponseBody().write("not json".getBytes());
            exchange.close();
        });
        server.createContext("/empty", exchange -> {
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JSONHttpTask<ShopAddressModel> task(String path) {
        // The empty braces create an anonymous subclass whose superclass type argument,
        // ShopAddressModel, stays readable through reflection, which a plain new
        // JSONHttpTask<ShopAddressModel>(...) would not keep.
        return new JSONHttpTask<ShopAddressModel>(callBack, RuntimeEnvironment.getApplication(), url + path) {};
    }

    private void run(HttpTask task) throws InterruptedException {
        events.clear();
        task.execute();
        // The tests expect exactly two callbacks per run, start then one outcome, so waiting for
        // two events covers success and each failure alike.
        idleUntil(() -> events.size() == 2);
    }

    @Test
    public void formPostWithUrlParamsIsSentAndTheReplyParsed() throws Exception {
        JSONHttpTask<ShopAddressModel> task = task("/echo");
        task.addURLParams("city", "131");
        task.addFormParams("name", "张 三");
        BasicCookieStore cookies = new BasicCookieStore();
        task.setCookieStore(cookies);
        run(task);

        assertEquals(Arrays.asList("start", "success"), events);
        ShopAddressModel model = task.getModel();
        assertEquals("0", model.getErrorNo());
        // The fixed parameters come first and addURLParams values follow channel=plugin, e.g.
        // ...&channel=plugin&city=131.
        assertTrue(model.getCityId(), model.getCityId().startsWith("resid=1001&from=na-android&os=android"));
        assertTrue(model.getCityId(), model.getCityId().endsWith("&channel=plugin&city=131"));
        assertEquals("application/x-www-form-urlencoded", model.getCityName());
        // Form values are sent UTF-8 percent-encoded with space as a plus: 张 三 becomes
        // %E5%BC%A0+%E4%B8%89.
        assertEquals("name=%E5%BC%A0+%E4%B8%89", model.getAddress());
        assertEquals("session", cookies.getCookies().get(0).getName());
    }

    @Test
    public void requestIsBuiltOnceUntilReset() throws Exception {
        JSONHttpTask<ShopAddressModel> task = task("/echo");
        task.addFormParams("a", "1");
        // getHttpUriRequest builds the request once and returns that same object afterwards, so
        // b=2 added later is missing from first; reset() drops it, and the next build holds both
        // parameters, a=1&b=2, so the params survive the reset.
        HttpPost first = (HttpPost) task.getHttpUriRequest();
        task.addFormParams("b", "2");
        assertSame(first, task.getHttpUriRequest());
        task.reset();
        HttpPost second = (HttpPost) task.getHttpUriRequest();
        assertNotSame(first, second);
        assertEquals("a=1&b=2", EntityUtils.toString(second.getEntity()));
    }

    @Test
    public void failuresReachOnExceptionWithTheirType() throws Exception {
        // No context matches /missing, so HttpServer answers 404, which is expected as
        // SERVER_EXCEPTION.
        run(task("/missing"));
        assertEquals(Arrays.asList("start", "SERVER_EXCEPTION"), events);

        // A body that is not JSON and an empty body both count as PARSE_EXCEPTION.
        run(task("/broken"));
        assertEquals(Arrays.asList("start", "PARSE_EXCEPTION"), events);
        run(task("/empty"));
        assertEquals(Arrays.asList("start", "PARSE_EXCEPTION"), events);
        // Called directly on a 204 reply with no entity, processResponse throws JsonParseException
        // itself.
        assertThrows(JsonParseException.class, () -> task("/echo").processResponse(new BasicHttpResponse(HttpVersion.HTTP_1_1, 204, "No Content")));

        // gone.jpg does not exist in the working directory, so the send is expected to fail with
        // FILE_NOT_FOUND_EXCEPITON, spelled as the enum has it.
        ArrayList<File> gone = new ArrayList<File>(Arrays.asList(new File("gone.jpg")));
        run(new SendFeedBackTask(callBack, RuntimeEnvironment.getApplication(), url + "/echo", "", "", "x", gone));
        assertEquals(Arrays.asList("start", "FILE_NOT_FOUND_EXCEPITON"), events);

        // Binding port 0 and then closing the socket yields a port that nothing listens on, so the
        // connection is refused and reported as NET_EXCEPTION.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        url = "http://127.0.0.1:" + closedPort;
        run(task("/echo"));
        assertEquals(Arrays.asList("start", "NET_EXCEPTION"), events);
    }

    @Test
    public void timeoutsFollowTheNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each row is network type, mobile subtype and the expected timeout in ms: Wi-Fi 10000,
        // LTE 15000, EDGE 30000, for both the connect and the socket timeout.
        int[][] cases = {
            {ConnectivityManager.TYPE_WIFI, 0, 10000},
            {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, 15000},
            {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, 30000},
        };
        for (int[] c : cases) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, NetworkInfo.State.CONNECTED));
            // A fresh task is built after each network change and its timeouts are read.
            assertEquals(c[2], task("/echo").getConnectTimeout());
            assertEquals(c[2], task("/echo").getSocketTimeout());
        }
        // With no active network the connect timeout drops to 1000 ms.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(1000, task("/echo").getConnectTimeout());
    }
}
