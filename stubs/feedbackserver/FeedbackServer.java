/*
 * Stand-in for the feedback server at client.foodorder.example: an HTTPS server on
 * 127.0.0.1:443 that takes the plug-in's multipart posts to its two feedback paths, keeps each
 * accepted submission (photos saved under target/feedback-server/), prints a line for it and
 * answers as SeedFeedBackModel expects. Its certificate is the build's keystore
 * (javax.net.ssl.keyStore), which the plug-in's JVM also trusts.
 */
package feedbackserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class FeedbackServer {

    public static final String FEEDBACK = "/mobileui/user/v1/feedback";

    public static final String COMPLAIN = "/mobileui/trade/v1/feedback";

    private static final File PHOTO_DIR = new File("target/feedback-server");

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** One accepted post: its path, URL params, text fields and saved photos. */
    public static class Submission {
        public String path;
        public String query;
        public Map<String, String> fields = new LinkedHashMap<String, String>();
        public Map<String, File> photos = new LinkedHashMap<String, File>();
    }

    private static final List<Submission> submissions = new CopyOnWriteArrayList<Submission>();

    private static HttpsServer server;

    /** Starts the server once in this process; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        PHOTO_DIR.mkdirs();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext(FEEDBACK, exchange -> handle(exchange, "content"));
        server.createContext(COMPLAIN, exchange -> handle(exchange, "order_id", "feedback", "contact"));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static List<Submission> submissions() {
        return submissions;
    }

    private static void handle(HttpExchange exchange, String... required) throws IOException {
        Submission submission = new Submission();
        submission.path = exchange.getRequestURI().getPath();
        submission.query = exchange.getRequestURI().getRawQuery();
        parse(exchange, submission);
        String missing = "";
        for (String name : required) {
            if (submission.fields.getOrDefault(name, "").trim().isEmpty()) {
                missing += " " + name;
            }
        }
        String images = submission.fields.getOrDefault("images", "");
        for (String name : images.isEmpty() ? new String[0] : images.split(",")) {
            if (!submission.photos.containsKey(name)) {
                missing += " " + name;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        if (missing.isEmpty()) {
            submissions.add(submission);
            System.out.println("feedback server: " + submission.path + " " + submission.fields
                    + " photos " + submission.photos.values());
            Map<String, String> result = new LinkedHashMap<String, String>();
            result.put("contact", submission.fields.get("contact"));
            result.put("content", submission.fields.getOrDefault("content", submission.fields.get("feedback")));
            reply.put("error_no", 0);
            reply.put("error_msg", "");
            reply.put("result", result);
        } else {
            reply.put("error_no", 1);
            reply.put("error_msg", "缺少参数:" + missing);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a multipart/form-data body: text parts into fields, file parts saved as photos. */
    private static void parse(HttpExchange exchange, Submission submission) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (type == null || !type.contains("boundary=")) {
            return;
        }
        // Latin-1 keeps one char per byte, so parts can be cut as text and turned back to bytes.
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            byte[] data = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (filename.find()) {
                File photo = new File(PHOTO_DIR, System.nanoTime() + "_" + filename.group(1));
                Files.write(photo.toPath(), data);
                submission.photos.put(name.group(1), photo);
            } else {
                submission.fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }
}
