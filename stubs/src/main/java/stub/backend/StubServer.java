// Stand-in for the app's back end (the real service can't be had): JSON over HTTP on 127.0.0.1, state kept in memory.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One endpoint: gets the request body and the logged-in user (null when the request carries no valid token), returns the reply's data. */
    public interface Handler {
        Object handle(Map<String, Object> body, Map<String, Object> user) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "1230000109";
    public static final String API_KEY = "stubbackendwechatpayapikey000001";

    /** path -> handler; every path needs login unless it is in {@link #open}. */
    final Map<String, Handler> handlers = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, Map<String, Object>> tokens = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new HashMap<>();
    final List<Map<String, Object>> jobs = new ArrayList<>();
    final Properties terminals = new Properties();
    final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final HttpServer server;
    private final WeixinApi weixin;
    private final UserApi users;

    private StubServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStream in = StubServer.class.getResourceAsStream("terminals.properties")) {
            terminals.load(in);
        }
        users = new UserApi(this);
        new PrintApi(this);
        new DeviceApi(this);
        new CheckApi(this);
        weixin = new WeixinApi(this);
        server.createContext("/", this::serve);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent by SMS" to this mobile, as the phone would show it. */
    public synchronized String smsCode(String mobile) {
        return users.codes.get(mobile);
    }

    /** Billing: the only way an order becomes paid. */
    public synchronized void markPaid(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        order.put("tradeState", "SUCCESS");
    }

    public synchronized List<Map<String, Object>> printJobs() {
        return new ArrayList<>(jobs);
    }

    public synchronized void addInvoice(String cardId, String sellerName, String buyerName, String invoiceDate,
                                        String itemInfo, String amount, String pdfUrl,
                                        String invoiceCode, String invoiceNo, String checkCode) {
        weixin.addInvoice(cardId, map("sellerName", sellerName, "buyerName", buyerName, "invoiceDate", invoiceDate,
                "itemInfo", itemInfo, "amount", amount, "pdfUrl", pdfUrl,
                "invoiceCode", invoiceCode, "invoiceNo", invoiceNo, "checkCode", checkCode));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) {
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        byte[] in = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> reply = map("code", 0, "msg", "ok");
        synchronized (this) {
            try {
                Handler handler = handlers.get(path);
                if (handler == null) throw new ApiError(404, "no such path: " + path);
                Map<String, Object> user = tokens.get(query.get("token"));
                if (user != null && !user.get("userId").equals(query.get("userid"))) user = null;
                if (user == null && !open.contains(path)) throw new ApiError(-201, "登录已失效，请重新登录");
                Map<String, Object> body = type != null && type.startsWith("multipart/") ? multipart(in, type)
                        : in.length == 0 ? new HashMap<String, Object>() : gson.fromJson(new String(in, StandardCharsets.UTF_8), Map.class);
                reply.put("retValue", handler.handle(body, user));
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                reply.put("code", 500);
                reply.put("msg", String.valueOf(e));
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Text parts as String, file parts as byte[] (their file name under "fileName"). */
    private static Map<String, Object> multipart(byte[] data, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, Object> parts = new HashMap<>();
        Pattern name = Pattern.compile("; name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : new String(data, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find()) continue;
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(m.group(1), m.group(2) == null ? new String(content, StandardCharsets.UTF_8) : content);
            if (m.group(2) != null) parts.put("fileName", m.group(3));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Map<String, Object> body, String key) throws ApiError {
        Object v = body.get(key);
        if (v == null || v.toString().isEmpty()) throw new ApiError(400, "缺少参数 " + key);
        return v.toString();
    }

    static long num(Map<String, Object> body, String key) throws ApiError {
        try {
            return body.get(key) instanceof Number ? ((Number) body.get(key)).longValue() : Long.parseLong(str(body, key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + key + " 不是数字");
        }
    }

    /** The terminal named by terminalNo or deviceNo, refused unless it is in terminals.properties. */
    String terminal(Map<String, Object> body) throws ApiError {
        String no = body.containsKey("terminalNo") ? str(body, "terminalNo") : str(body, "deviceNo");
        if (terminals.getProperty(no) == null) throw new ApiError(3001, "未知的终端 " + no);
        return no;
    }

    String token() {
        return String.format("%032x", new BigInteger(128, random));
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat pay's sign: MD5 of the sorted non-empty key=value pairs joined by &, then &key=API_KEY, upper case. */
    static String sign(Map<String, Object> fields) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) {
            // Unlike WeChat Pay's own signing rule, which leaves the sign field itself out of the
            // string, this stub appends any non-empty sign entry like every other field, so a map
            // that already carries its sign yields a different hash than WeChat Pay would compute.
            if (e.getValue() != null && !e.getValue().toString().isEmpty()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(s.append("key=").append(API_KEY).toString().getBytes(StandardCharsets.UTF_8));
    }
}
