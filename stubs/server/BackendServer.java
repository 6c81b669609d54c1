// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server (JDK HttpServer
// + Gson) answering the app's /mapi/ routes and the photo uploads of the Aliyun OSS SDK.
//
// Envelope: HTTP 200, {"code":0,"result":...,"msg":...}; 40010 = "launch WeChat/Alipay" (result
// PrePayInfo). Errors: 30001 not logged in, 30006 invalid token, 40001 bad parameter, 40002 invalid
// order (evaluation), 40003 wrong pay password, 40004 invalid code/order/card/address, 40005 balance
// too low, 40006 urged within 15 min / already rated, 50001 internal, 50002 unknown route.
// Login headers: Token, telephone. All money in cents, all times epoch millis.
//
// Keys chosen for the beans missing from the app (Gson maps field names, so these are field names):
//   LoginDetail {id, utoken, phone, nickname, headUrl, age, sex}; City, AddCityPo {id_city, name_city}
//   TheCommonlyUsedAddressPo, Address {id, receiverName, receiverPhone, cityId, cityName, areaId,
//     areaName, address, isDefault}; GoodsInfo {id, title, prePrice, standard, titleImg, itemcode}
//   GoodsType {id, title, titleImg, iconImg, message, tips, goodsType, goodsInfo}; Feedback {id, title}
//   ShopCarItem {id, name, price, count, itemcode} (only id and count are read; prices are the server's)
//   Brands, BannerItem {title, imageUrl, jumpUrl}; CooperationItem {id, title, imageUrl}
//   PridarixDor {name, address, telephone, imageUrl}; SharePo {title, description, jumpUrl, imageUrl}
//   PostSaleReason {id, reason}; DiscountPo {id, name, money, discount, useType, threshold, effectiveTime}
//   DuodouPo {month, list}; DuodouVo {flag, number, month, source}; SystemLog {status, message, time}
//   WeiXinPayPo {appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign}
//   Order {orderno, orderState, payState, orderType, shopplist, deliveryFee, balancePay, duodouPay,
//     cardMoney, spreads, appointStarttime, appointEndtime, endtime, score, evaluation, remark,
//     channelName, addressid, userid}; ShoppingListBean {goodsid, title, price, count, itemcode, img_url}
//   OrderSortingPo {code, itemCode, sortingInfoList}; PointInfo {num, mac (number), address}
//   OrderSaled {saledno, remark, receiverName, receiverPhone, receiverAddress, channelName, handlerMan,
//     handlerPhone, nextContactTime, details, shoppingList (JSON text)}; EvaluationType: kept as sent
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    private final Backend backend = new Backend(Backend.loadSeed());
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        routes(backend);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The paths of the objects uploaded to the object store so far. */
    public Set<String> objectPaths() {
        return objects.keySet();
    }

    /** The last SMS code "sent" (printed) to a phone, or null. */
    public String smsCode(String phone) {
        return backend.lastSms.get(phone);
    }

    /** The feedback received so far: user id, type title, reasons, remark, image urls. */
    public List<String[]> feedback() {
        synchronized (backend) {
            return new ArrayList<>(backend.feedback);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Backend stand-in running on http://127.0.0.1:" + server.port() + "/mapi/");
    }

    private void routes(Backend b) {
        on("GET v1/auth/verification/*", b::sendLoginCode);
        on("POST v1/auth/verification/*", b::login);
        on("GET v1/base/activecity/list", b::cities);
        on("GET v1/base/activearea/list/*", b::areas);
        on("GET v1/base/firsttype/*", b::firstTypes);
        on("GET v1/base/first/page/*", b::home);
        on("GET v1/base/cooperation/list/*", b::cooperations);
        on("GET v1/base/goodsinfo/*", b::goodsInfo);
        on("GET v1/base/offline/experience/store/*", b::stores);
        on("GET v1/mine/userinfo", b::userInfo);
        on("PUT v1/mine/userinfo", b::updateUser);
        on("DELETE v1/mine/account", b::deleteAccount);
        on("GET v1/mine/address", b::addresses);
        on("POST v1/mine/address", b::addAddress);
        on("PUT v1/mine/address", b::editAddress);
        on("PUT v1/mine/address/default/*", b::setDefault);
        on("DELETE v1/mine/address/*", b::deleteAddress);
        on("GET v1/mine/address/detail/*", b::addressDetail);
        on("GET v1/mine/balance", b::balance);
        on("GET v1/mine/balance/detail", b::balanceDetail);
        on("GET v1/mine/balance/rule", b::topUpRules);
        on("PUT v1/mine/balance/card", b::redeemCard);
        on("PUT v1/mine/balance/prepayinfo", b::topUp);
        on("PUT v1/mine/balance/refresh", b::refresh);
        on("GET v1/mine/duodou", b::duodou);
        on("GET v1/mine/duodou/detail", b::duodouDetail);
        on("GET v1/mine/package", b::walletPackage);
        on("GET v1/mine/voucher", b::vouchers);
        on("GET v1/mine/passwd/secret/state", b::payPwdState);
        on("POST v1/mine/passwd/secret", b::payPwdSetFirst);
        on("GET v1/mine/passwd/secret", b::payPwdCheck);
        on("PUT v1/mine/passwd", b::payPwdSet);
        on("GET v1/mine/passwd/authcode/*", b::payPwdSms);
        on("GET v1/mine/passwd/authcode/verification/*", b::payPwdSmsCheck);
        on("GET v1/mine/passwd/nonsecret", b::nonsecret);
        on("PUT v1/mine/passwd/nonsecret", b::setNonsecret);
        on("GET v1/mine/sharing", b::sharing);
        on("GET v1/mine/feedback/reason", b::feedbackReasons);
        on("POST v1/mine/feedback", b::feedback);
        on("POST v1/postpaidorder", b::postpaid);
        on("POST v1/prepay/order", r -> b.createPrepaid(r).orderno);
        on("PUT v1/prepay/order/*", b::saveDetails);
        on("POST v1/prepay/order/union", b::createPrepaid);
        on("PUT v1/prepay/order/payment/*", b::pay);
        on("PUT v1/prepay/order/payment/union/*", b::payUnion);
        on("POST v2/prepay/order", b::createPrepaid);
        on("PUT v2/prepay/order/payment/*", b::saveDetails);
        on("PUT v2/prepay/order/payment/initiate/*", b::payInitiate);
        on("GET v2/orderlist", b::orderList);
        on("GET v1/order/*", b::order);
        on("DELETE v1/order/*", b::cancel);
        on("POST v1/order/reminder/*", b::urge);
        on("GET v1/order/express/*", b::express);
        on("GET v1/order/sorting/*", b::sorting);
        on("PUT v1/order/evaluation/*", b::evaluate);
        on("GET v1/order/sales/reason", b::saleReasons);
        on("POST v1/order/sales/*", b::postSale);
        on("GET v1/saledorder/*", b::saled);
        on("GET v1/laidian/userinfo", b::point);
        on("GET v1/order/interface/auth/laidian/bind", b::bindPoint);
        // the back office (pickup, washing, delivery, after-sales staff): not called by the app
        on("POST v1/ops/order/*/advance", b::advance);
        on("POST v1/ops/saled/*/log", b::saledLog);
    }

    private void on(String spec, Function<Req, Object> handler) {
        String[] parts = spec.split(" ");
        routes.add(new Route(parts[0], parts[1].split("/"), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/mapi/")) api(ex, path.substring(6));
            else object(ex, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith("v1/") && !path.startsWith("v2/")) path = "v1/" + path;
        Envelope envelope = new Envelope();
        try {
            Object result;
            synchronized (backend) {
                result = dispatch(new Req(ex), path.split("/"));
            }
            if (result instanceof Reply) {
                envelope.code = ((Reply) result).code;
                envelope.result = ((Reply) result).result;
            } else {
                envelope.result = result;
            }
        } catch (Fail f) {
            envelope.code = f.code;
            envelope.msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.code = 50001;
            envelope.msg = "系统内部错误";
        }
        String json;
        synchronized (backend) {
            json = gson.toJson(envelope).replace("${base}", "http://" + ex.getRequestHeaders().getFirst("Host"));
        }
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(Req r, String[] segments) {
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.segments.length != segments.length) continue;
            List<String> vars = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                if ("*".equals(route.segments[i])) vars.add(decode(segments[i].replace("+", "%2B")));
                else match = route.segments[i].equals(segments[i]);
            }
            if (match) {
                r.vars = vars;
                return route.handler.apply(r);
            }
        }
        throw new Fail(50002, "no route " + r.method + " " + String.join("/", segments));
    }

    /** The object store the OSS SDK uploads to: PUT keeps the bytes, GET gives them back. */
    private void object(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method)) {
            byte[] data = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(path, data);
            objectTypes.put(path, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, null, new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data = objects.get(path);
            if (data == null) send(ex, 404, null, new byte[0]);
            else send(ex, 200, objectTypes.get(path), "HEAD".equals(method) ? new byte[0] : data);
        } else {
            send(ex, 405, null, new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String md5(byte[] data) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Function<Req, Object> handler;

        Route(String method, String[] segments, Function<Req, Object> handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }
    }

    private static final class Envelope {
        int code;
        Object result;
        String msg;
    }

    /** A failure answered in the envelope's code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A result answered with a code other than 0 (40010). */
    static final class Reply {
        final int code;
        final Object result;

        Reply(int code, Object result) {
            this.code = code;
            this.result = result;
        }
    }

    /** One API request: query parameters (and form fields), headers and the path's variables. */
    static final class Req {
        final String method;
        private final Map<String, String> params = new HashMap<>();
        private final HttpExchange exchange;
        List<String> vars;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) params.put(decode(pair), "");
                else params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        String var(int i) {
            return vars.get(i);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String p(String key) {
            return params.get(key);
        }

        String need(String key) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) throw new Fail(40001, "缺少参数 " + key);
            return v;
        }

        long l(String key) {
            try {
                return Long.parseLong(need(key).trim());
            } catch (NumberFormatException e) {
                throw new Fail(40001, "无效的参数 " + key);
            }
        }

        int i(String key, int absent) {
            return params.getOrDefault(key, "").isEmpty() ? absent : (int) l(key);
        }

        Integer opt(String key) {
            return params.getOrDefault(key, "").isEmpty() ? null : (int) l(key);
        }
    }
}
