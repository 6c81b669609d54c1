// Stand-in for the app's backend, which can't be had: the in-memory state and rules behind the
// routes of BackendServer (users, addresses, catalogue, orders, wallet, coupons, after-sales).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer.Fail;
import server.BackendServer.Reply;
import server.BackendServer.Req;

final class Backend {
    private static final long MINUTE = 60_000L;
    private static final Gson GSON = new Gson();
    /** Order channels as the app's DisplayUtils names them (0 App, 4 brand cooperation, 5 store). */
    private static final String[] CHANNELS = {"App", "微信", "京东", "58到家", "品牌合作", "门店", "海尔"};
    private static final List<String> CANCELLABLE = Arrays.asList("CREATESHOPLIST", "PREPAY", "BOOKED", "PAID",
            "ACCEPT", "DISPATCH", "BOOKEDWAITPAID");
    /** The 待取件 states, the only ones that can be urged. */
    private static final List<String> URGEABLE = CANCELLABLE.subList(2, 7);
    /** Back-office steps after booking or payment: next state, express stateId, express text. */
    private static final String[][] FLOW = {{"ACCEPT", "3", "待取件"}, {"DISPATCH", "12", "取件完成"},
            {"GETINDOOR", "14", "取件入店"}, {"INFAC", "8", "订单进入清洗工厂"}, {"WASHFINISHED", "10", "分拣完成"},
            {"SENDINDOOR", "17", "送件入店"}, {"DELIVERY", "18", "送件出店"}, {"COMPLETE", "13", "送件完成"}};

    private final Seed seed;
    private final Map<Integer, GoodsInfo> goods = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // purpose + phone -> code@expiry
    /** Last SMS code sent to each phone, for BackendServer.smsCode. */
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, OrderSaled> saleds = new LinkedHashMap<>();
    private final List<DiscountPo> coupons = new ArrayList<>();
    private final Set<String> usedCards = new HashSet<>();
    /** Feedback received: user id, type title, reasons, remark, image urls. */
    final List<String[]> feedback = new ArrayList<>();
    private final Random random = new SecureRandom();
    private long seq, lastStamp;

    Backend(Seed seed) {
        this.seed = seed;
        for (GoodsType top : seed.goodsTypes)
            for (GoodsType sub : top.goodsType)
                for (GoodsInfo g : sub.goodsInfo) goods.put(g.id, g);
    }

    static Seed loadSeed() {
        try {
            InputStream in = Backend.class.getResourceAsStream("/server/seed.json");
            if (in == null) in = new FileInputStream("stubs/server/seed.json");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- login and user ----

    Object sendLoginCode(Req r) {
        return sms("login", r.var(0));
    }

    Object login(Req r) {
        String phone = r.var(0);
        if (!checkSms("login", phone, r.need("code"))) throw new Fail(40004, "无效的验证码");
        User u = null;
        for (User x : users.values()) if (x.phone.equals(phone)) u = x;
        if (u == null) {
            users.put(users.size() + 1L, u = new User(users.size() + 1L, phone));
            points(u, 0, seed.duodou.get("login"), 0);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return detail(u, token);
    }

    User user(Req r) {
        String token = r.header("Token"), phone = r.header("telephone");
        if (token == null || token.isEmpty()) throw new Fail(30001, "请先登录");
        User u = users.get(tokens.get(token));
        if (u == null || phone != null && !phone.equals(u.phone)) throw new Fail(30006, "无效token");
        return u;
    }

    Object userInfo(Req r) {
        return detail(user(r), r.header("Token"));
    }

    Object updateUser(Req r) {
        User u = user(r);
        int sex = r.i("sex", u.sex);
        if (sex < 0 || sex > 2) throw new Fail(40001, "无效的性别");
        if (r.p("head_url") != null) u.headUrl = r.p("head_url");
        if (r.p("nickname") != null) u.nickname = r.p("nickname");
        if (r.p("age") != null) u.age = r.p("age");
        u.sex = sex;
        return detail(u, r.header("Token"));
    }

    Object deleteAccount(Req r) {
        user(r);
        tokens.remove(r.header("Token"));
        return true;
    }

    /** The user as the app's LoginDetail, carrying the token of this request. */
    private static User detail(User u, String token) {
        u.utoken = token;
        return u;
    }

    // ---- addresses ----

    Object addresses(Req r) {
        User u = user(r);
        if (!"1".equals(r.p("flag"))) return mine(u);
        String city = r.header("cityid");
        for (Address a : mine(u))
            if (a.isDefault == 1 && (city == null || city.isEmpty() || city.equals(a.cityId)))
                return new ArrayList<>(Collections.singletonList(a));
        return null; // the order screens take list.get(0) of any list they get
    }

    Object addAddress(Req r) {
        User u = user(r);
        Address a = fill(new Address(), r);
        a.id = addresses.size() + 1;
        a.userId = u.id;
        a.isDefault = mine(u).isEmpty() ? 1 : 0;
        addresses.add(a);
        return a;
    }

    Object editAddress(Req r) {
        return fill(address(user(r), r.need("addressid")), r);
    }

    Object setDefault(Req r) {
        User u = user(r);
        Address a = address(u, r.var(0));
        for (Address x : mine(u)) x.isDefault = x == a ? 1 : 0;
        return null;
    }

    Object deleteAddress(Req r) {
        User u = user(r);
        Address a = address(u, r.var(0));
        a.deleted = true;
        if (a.isDefault == 1) {
            a.isDefault = 0;
            for (Address x : mine(u)) { x.isDefault = 1; break; }
        }
        return null;
    }

    Object addressDetail(Req r) {
        User u = user(r);
        String id = r.var(0);
        for (Address a : addresses) if (a.userId == u.id && String.valueOf(a.id).equals(id)) return a;
        throw new Fail(40004, "无效的地址");
    }

    private List<Address> mine(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.userId == u.id && !a.deleted) list.add(a);
        return list;
    }

    private Address address(User u, String id) {
        for (Address a : mine(u)) if (String.valueOf(a.id).equals(id)) return a;
        throw new Fail(40004, "无效的地址");
    }

    private Address fill(Address a, Req r) {
        CitySeed city = city(r.need("cityid"));
        String areaId = r.need("areaid"), name = r.need("receivername"), phone = r.need("receiverphone");
        String detail = r.need("address");
        for (AreaPo area : city.areas)
            if (area.id_county.equals(areaId)) {
                a.receiverName = name;
                a.receiverPhone = phone;
                a.address = detail;
                a.cityId = city.id_city;
                a.cityName = city.name_city;
                a.areaId = area.id_county;
                a.areaName = area.name_county;
                return a;
            }
        throw new Fail(40001, "无效的区县");
    }

    // ---- cities, catalogue, home ----

    Object cities(Req r) {
        List<Object> list = new ArrayList<>();
        for (CitySeed c : seed.cities) list.add(map("id_city", c.id_city, "name_city", c.name_city));
        return list;
    }

    Object areas(Req r) {
        return city(r.var(0)).areas;
    }

    /** The top goods types without their goods; the app also reads them as feedback types. */
    Object firstTypes(Req r) {
        List<GoodsType> list = new ArrayList<>();
        if (active(r.var(0))) for (GoodsType t : seed.goodsTypes) {
            list.add(t = copy(t, GoodsType.class));
            t.goodsType = null;
        }
        return list;
    }

    Object goodsInfo(Req r) {
        return active(r.var(0)) ? seed.goodsTypes : new ArrayList<>();
    }

    Object home(Req r) {
        return active(r.var(0)) ? seed.home : new HomeDetail();
    }

    Object cooperations(Req r) {
        return active(r.var(0)) ? seed.cooperations : new ArrayList<>();
    }

    Object stores(Req r) {
        return seed.stores.getOrDefault(r.var(0), new ArrayList<>());
    }

    private CitySeed city(String id) {
        for (CitySeed c : seed.cities) if (c.id_city.equals(id)) return c;
        throw new Fail(40001, "无效的城市");
    }

    private boolean active(String id) {
        for (CitySeed c : seed.cities) if (c.id_city.equals(id)) return true;
        return false;
    }

    // ---- wallet: balance, 多豆, cards, top-up, coupons ----

    Object balance(Req r) {
        return String.valueOf(user(r).balance);
    }

    Object balanceDetail(Req r) {
        return byMonth(user(r).balanceLog, 7);
    }

    Object duodou(Req r) {
        return String.valueOf(user(r).duodou);
    }

    Object duodouDetail(Req r) {
        return byMonth(user(r).duodouLog, 7);
    }

    Object walletPackage(Req r) {
        User u = user(r);
        int vouchers = 0;
        for (DiscountPo c : coupons) if (c.userId == u.id && usable(c)) vouchers++;
        return map("balance", u.balance, "duodou", u.duodou, "voucher", vouchers, "userid", String.valueOf(u.id));
    }

    Object topUpRules(Req r) {
        return seed.topUps;
    }

    Object redeemCard(Req r) {
        User u = user(r);
        String no = r.need("cardno"), password = r.need("password");
        for (Card c : seed.cards)
            if (c.cardno.equals(no) && c.password.equals(password)) {
                if (!usedCards.add(no)) throw new Fail(40004, "该卡已使用");
                ledger(u, 0, c.amount, 1, "", no, "会员卡充值");
                return String.valueOf(u.balance);
            }
        throw new Fail(40004, "卡号或密码错误");
    }

    /** Online top-up is third-party billing: the prepay info is handed out and nothing is credited. */
    Object topUp(Req r) {
        user(r);
        int money = r.i("money", 0), way = r.i("pay_way", -1);
        if (way != 0 && way != 1) throw new Fail(40001, "无效的支付方式");
        for (PrepaidPhoneCardsPo t : seed.topUps)
            if (t.price == money) return new Reply(40010, prepayInfo(way, "T" + number(), money));
        throw new Fail(40001, "无效的充值金额");
    }

    /** Gives back the balance held for an order whose third-party payment did not go through. */
    Object refresh(Req r) {
        User u = user(r);
        Order o = order(u, r.need("orderid"));
        int held = o.held;
        release(u, o);
        return held;
    }

    Object vouchers(Req r) {
        User u = user(r);
        if (r.p("code") != null) return redeem(u, r.p("code").trim());
        Map<String, List<DiscountPo>> vo = new LinkedHashMap<>();
        for (String k : new String[]{"expired", "unUsed", "used"}) vo.put(k, new ArrayList<>());
        for (DiscountPo c : coupons)
            if (c.userId == u.id) vo.get(c.usedBy != null ? "used" : usable(c) ? "unUsed" : "expired").add(c);
        return vo;
    }

    private DiscountPo redeem(User u, String code) {
        for (CouponSeed s : seed.coupons)
            if (s.code.equalsIgnoreCase(code) && u.redeemed.add(s.code)) {
                DiscountPo c = copy(s, DiscountPo.class);
                c.id = coupons.size() + 1;
                c.userId = u.id;
                c.effectiveTime = now() + s.days * 24L * 60 * MINUTE;
                coupons.add(c);
                return c;
            }
        throw new Fail(40004, "无效的优惠码");
    }

    private boolean usable(DiscountPo c) {
        return c.usedBy == null && c.effectiveTime >= now();
    }

    // ---- pay password (SHA-1 hex of the PIN) ----

    Object payPwdState(Req r) {
        return user(r).payPwd == null ? "0" : "1";
    }

    /** Sets the first pay password; one that is set is changed only with the old one or by SMS. */
    Object payPwdSetFirst(Req r) {
        User u = user(r);
        String pwd = sha1(r, "passwd");
        if (u.payPwd != null) throw new Fail(40001, "支付密码已设置");
        u.payPwd = pwd;
        return null;
    }

    Object payPwdCheck(Req r) {
        User u = user(r);
        if (u.payPwd == null || !u.payPwd.equals(sha1(r, "passwd"))) throw new Fail(40003, "支付密码错误");
        return null;
    }

    /** With oldpasswd it changes the password; without, it needs a recent SMS check. */
    Object payPwdSet(Req r) {
        User u = user(r);
        String pwd = sha1(r, "passwd"), old = r.p("oldpasswd");
        if (old != null && u.payPwd != null && !u.payPwd.equals(old.toLowerCase()))
            throw new Fail(40003, "原支付密码错误");
        if (old == null && u.pwdResetUntil < now()) throw new Fail(40003, "请先验证手机号");
        u.payPwd = pwd;
        u.pwdResetUntil = 0;
        return null;
    }

    Object payPwdSms(Req r) {
        User u = user(r);
        if (!u.phone.equals(r.var(0))) throw new Fail(40001, "手机号与账号不符");
        return sms("paypwd", u.phone);
    }

    Object payPwdSmsCheck(Req r) {
        User u = user(r);
        if (!u.phone.equals(r.var(0)) || !checkSms("paypwd", u.phone, r.need("code")))
            throw new Fail(40004, "无效的验证码");
        u.pwdResetUntil = now() + 10 * MINUTE;
        return null;
    }

    Object nonsecret(Req r) {
        return user(r).nonsecret;
    }

    Object setNonsecret(Req r) {
        User u = user(r);
        int flag = r.i("flag", -1);
        if (flag != 0 && flag != 1) throw new Fail(40001, "无效的参数");
        return u.nonsecret = flag;
    }

    private static String sha1(Req r, String key) {
        String v = r.need(key).toLowerCase();
        if (!v.matches("[0-9a-f]{40}")) throw new Fail(40001, "无效的密码");
        return v;
    }

    // ---- sharing, reasons, feedback ----

    Object sharing(Req r) {
        SharePo s = copy(seed.share, SharePo.class);
        s.jumpUrl += "?inviter=" + user(r).id;
        return s;
    }

    Object saleReasons(Req r) {
        return reasons(seed.saleReasons);
    }

    Object feedbackReasons(Req r) {
        return reasons(seed.feedbackReasons);
    }

    Object feedback(Req r) {
        User u = user(r);
        int item = r.i("itemcode", 0);
        String reason = nz(r.p("reason")), remark = nz(r.p("remark"));
        if (reason.isEmpty() && remark.isEmpty()) throw new Fail(40001, "请填写反馈内容");
        for (GoodsType t : seed.goodsTypes)
            if (t.id == item) {
                feedback.add(new String[]{String.valueOf(u.id), t.title, reason, remark, nz(r.p("imageurl"))});
                return feedback.size();
            }
        throw new Fail(40001, "无效的反馈类型");
    }

    private static List<Object> reasons(List<String> texts) {
        List<Object> list = new ArrayList<>();
        for (String t : texts) list.add(map("id", list.size() + 1, "reason", t));
        return list;
    }

    // ---- orders ----

    /** Pickup booking, priced when the garments are picked up (orderType 1). */
    Object postpaid(Req r) {
        User u = user(r);
        long start = r.l("starttime"), end = r.l("endtime");
        Address a = address(u, r.need("addressid"));
        int channel = r.i("channel", 0);
        if (end < start || channel < 0 || channel >= CHANNELS.length) throw new Fail(40001, "无效的参数");
        boolean coop = false;
        for (CooperationItem c : seed.cooperations) coop |= String.valueOf(c.id).equals(r.p("coopid"));
        if (channel == 4 && !coop) throw new Fail(40001, "无效的品牌合作");
        if (channel == 4 || channel == 5) r.need("goodscode");
        Order o = newOrder(u, 1, r.p("city") == null ? a.cityId : r.p("city"), channel);
        o.orderState = "BOOKED";
        o.addressid = String.valueOf(a.id);
        o.appointStarttime = start;
        o.appointEndtime = end;
        o.remark = nz(r.p("remark"));
        o.coopid = r.p("coopid");
        o.goodscode = r.p("goodscode");
        express(o, "1", "下单成功", false);
        return o.orderno;
    }

    /** Basket order, priced from the catalogue and paid before pickup (orderType 0). */
    Order createPrepaid(Req r) {
        User u = user(r);
        Shopplist list = price(r.need("shoppinglist"));
        Order o = newOrder(u, 0, city(r.need("cityid")).id_city, 0);
        o.orderState = "CREATESHOPLIST";
        o.shopplist = list;
        o.deliveryFee = fee(list);
        o.endtime = now() + seed.payMinutes * MINUTE;
        return o;
    }

    Object saveDetails(Req r) {
        User u = user(r);
        Order o = order(u, r.var(0));
        details(u, o, r);
        return o;
    }

    Object pay(Req r) {
        User u = user(r);
        return pay(u, order(u, r.var(0)), r.i("pay_way", -1), r.opt("cardid"), r.i("duodou", 0));
    }

    Object payUnion(Req r) {
        User u = user(r);
        details(u, order(u, r.var(0)), r);
        return pay(r);
    }

    Object payInitiate(Req r) {
        User u = user(r);
        Order o = order(u, r.var(0));
        return pay(u, o, r.i("pay_way", -1), o.cardId, 0);
    }

    Object orderList(Req r) {
        User u = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values())
            if (o.uid == u.id) {
                expire(o);
                list.add(map("orderinfo", o, "createTime", o.created, "orderId", o.orderno));
            }
        for (OrderSaled s : saleds.values())
            if (s.uid == u.id)
                list.add(map("orderinfo", orders.get(s.orderno), "orderSaled", s, "createTime", s.created, "orderId", s.orderno));
        list.sort(Comparator.comparingLong(w -> -(long) w.get("createTime")));
        return list;
    }

    Object order(Req r) {
        return order(user(r), r.var(0));
    }

    Object express(Req r) {
        return order(user(r), r.var(0)).express;
    }

    Object sorting(Req r) {
        return order(user(r), r.var(0)).sorting;
    }

    Object cancel(Req r) {
        User u = user(r);
        Order o = order(u, r.var(0));
        if (!CANCELLABLE.contains(o.orderState)) throw new Fail(40004, "订单不能取消");
        release(u, o);
        if (o.balancePay > 0) ledger(u, 0, o.balancePay, 3, o.orderno, o.orderno, "订单取消退款");
        if (o.duodouPay > 0) points(u, 0, o.duodouPay, 5);
        for (DiscountPo c : coupons) if (o.orderno.equals(c.usedBy)) c.usedBy = null;
        o.orderState = "CANCEL";
        o.cancelReason = r.p("reason");
        return null;
    }

    Object urge(Req r) {
        Order o = order(user(r), r.var(0));
        if (!URGEABLE.contains(o.orderState)) throw new Fail(40004, "订单不能催单");
        if (now() - o.lastUrge < 15 * MINUTE) throw new Fail(40006, "您已催单，15分钟后再试");
        o.lastUrge = now();
        return null;
    }

    Object evaluate(Req r) {
        User u = user(r);
        Order o = orders.get(r.var(0));
        if (o == null || o.uid != u.id || !"COMPLETE".equals(o.orderState)) throw new Fail(40002, "无效订单");
        if (o.score != null && !o.score.isEmpty()) throw new Fail(40006, "订单已评价，不能重复评价");
        o.score = r.need("score");
        o.evaluation = nz(r.p("evaluation"));
        points(u, 0, seed.duodou.get("evaluate"), 3);
        return null;
    }

    Object postSale(Req r) {
        User u = user(r);
        Order o = order(u, r.var(0));
        String reason = r.need("reason"), list = r.p("shoppinglist") == null ? "[]" : r.p("shoppinglist");
        if (!"COMPLETE".equals(o.orderState)) throw new Fail(40004, "订单未完成，不能申请售后");
        String addressId = r.p("addressid") == null ? o.addressid : r.p("addressid");
        OrderSaled s = new OrderSaled();
        for (Address a : addresses)
            if (a.userId == u.id && String.valueOf(a.id).equals(addressId)) {
                s.receiverName = a.receiverName;
                s.receiverPhone = a.receiverPhone;
                s.receiverAddress = a.cityName + a.areaName + a.address;
            }
        s.saledno = "S" + number();
        s.orderno = o.orderno;
        s.uid = u.id;
        s.created = stamp();
        s.reason = reason;
        s.imageUrl = nz(r.p("image_url"));
        s.remark = nz(r.p("remark"));
        s.shoppingList = list;
        s.channelName = "客户下单";
        s.nextContactTime = now() + 24 * 60 * MINUTE;
        s.details.add(log("0", "申请成功：" + reason));
        saleds.put(s.saledno, s);
        return o;
    }

    Object saled(Req r) {
        OrderSaled s = saleds.get(r.var(0));
        if (s == null || s.uid != user(r).id) throw new Fail(40004, "无效的售后单");
        return s;
    }

    // ---- collection point ----

    Object point(Req r) {
        User u = user(r);
        int num = 0;
        Address home = null;
        for (Order o : orders.values()) if (o.uid == u.id) num++;
        for (Address a : mine(u)) if (a.isDefault == 1) home = a;
        return map("num", num, "mac", u.mac, "address", home);
    }

    /** Called by the key device with the user id the app sent it; binds the device to that user. */
    Object bindPoint(Req r) {
        User u = users.get(r.l("userid"));
        if (u == null) throw new Fail(40004, "无效的用户");
        String mac = r.p("mac"), token = UUID.randomUUID().toString().replace("-", "");
        u.mac = mac != null && mac.matches("\\d{1,18}") ? Long.valueOf(mac) : 1000L + ++seq;
        tokens.put(token, u.id);
        return detail(u, token);
    }

    // ---- back office (pickup, washing, after-sales staff): not called by the app ----

    /** Moves an order one step on; the pickup step takes the picked-up goods as shoppinglist. */
    Object advance(Req r) {
        Order o = orders.get(r.var(0));
        if (o == null) throw new Fail(40004, "无效订单");
        expire(o);
        int next = "BOOKED".equals(o.orderState) || "PAID".equals(o.orderState) ? 0 : -1;
        for (int i = 0; i < FLOW.length - 1; i++) if (FLOW[i][0].equals(o.orderState)) next = i + 1;
        if (next < 0) throw new Fail(40004, "订单不能推进");
        String list = r.p("shoppinglist");
        if (next == 1 && o.orderType == 1 && list == null) throw new Fail(40001, "缺少参数 shoppinglist");
        if (next == 1 && list != null) {
            Shopplist picked = price(list);
            int more = picked.totalMoney + fee(picked) - (o.shopplist == null ? 0 : o.shopplist.totalMoney + o.deliveryFee);
            if (o.orderType == 0 && more > 0) {
                o.payState = 3; // the goods picked up cost more than was paid
                o.spreads = more;
            }
            o.shopplist = picked;
            o.deliveryFee = fee(picked);
            if (o.orderType == 1) o.endtime = now() + seed.payMinutes * MINUTE; // priced now: paid by its deadline, as a basket order
        }
        o.orderState = FLOW[next][0];
        express(o, FLOW[next][1], FLOW[next][2], next == 0 || next == 6);
        if ("WASHFINISHED".equals(o.orderState)) sortingList(o);
        if ("COMPLETE".equals(o.orderState)) points(users.get(o.uid), 0, seed.duodou.get("order"), 2);
        return o;
    }

    Object saledLog(Req r) {
        OrderSaled s = saleds.get(r.var(0));
        if (s == null) throw new Fail(40004, "无效的售后单");
        s.details.add(0, log(r.need("status"), nz(r.p("message"))));
        if (r.p("handlerMan") != null) s.handlerMan = r.p("handlerMan");
        if (r.p("handlerPhone") != null) s.handlerPhone = r.p("handlerPhone");
        return s;
    }

    // ---- order rules ----

    private Order order(User u, String no) {
        Order o = orders.get(no);
        if (o == null || o.uid != u.id) throw new Fail(40004, "无效订单");
        expire(o);
        return o;
    }

    private Order newOrder(User u, int type, String city, int channel) {
        Order o = new Order();
        o.orderno = number();
        o.uid = u.id;
        o.userid = String.valueOf(u.id);
        o.created = stamp();
        o.orderType = type;
        o.payState = 1;
        o.city = city;
        o.channelName = CHANNELS[channel];
        orders.put(o.orderno, o);
        return o;
    }

    private void details(User u, Order o, Req r) {
        if (o.payState != 1 || !"CREATESHOPLIST".equals(o.orderState) && !"PREPAY".equals(o.orderState))
            throw new Fail(40004, "无效订单");
        Address a = address(u, r.need("addressid"));
        long start = r.l("starttime"), end = r.l("endtime");
        if (end < start) throw new Fail(40001, "无效的上门时间");
        if (r.p("shoppinglist") != null) o.shopplist = price(r.p("shoppinglist"));
        o.deliveryFee = fee(o.shopplist);
        Integer card = r.opt("cardid");
        if (card != null) discount(u, o, card);
        o.cardId = card;
        o.addressid = String.valueOf(a.id);
        o.city = a.cityId;
        o.appointStarttime = start;
        o.appointEndtime = end;
        o.remark = nz(r.p("remark"));
        o.orderState = "PREPAY";
    }

    /**
     * pay_way as PayUiData sends it: 1 balance, 0 WeChat, 2 WeChat + balance, 6 Alipay, 7 Alipay +
     * balance. What the balance can't cover goes to WeChat or Alipay, which are third-party billing:
     * the answer is 40010 with the prepay info, the balance part is held, and the order stays unpaid.
     */
    private Object pay(User u, Order o, int payWay, Integer cardId, int duodou) {
        boolean withBalance = payWay == 1 || payWay == 2 || payWay == 7;
        if (!withBalance && payWay != 0 && payWay != 6) throw new Fail(40001, "无效的支付方式");
        if (o.shopplist == null || o.payState != 1 && o.payState != 3 || o.orderType == 0 && o.addressid == null
                || "CANCEL".equals(o.orderState) || "PAY_TIMEOUT".equals(o.orderState))
            throw new Fail(40004, "无效订单");
        if (o.payState == 3 && cardId != null) throw new Fail(40001, "补差价不能使用优惠券");
        release(u, o);
        int card = cardId == null ? 0 : discount(u, o, cardId);
        int due = o.payState == 3 ? o.spreads : Math.max(0, o.shopplist.totalMoney + o.deliveryFee - card);
        int points = o.payState == 3 ? 0 : Math.max(0, Math.min(duodou, Math.min(u.duodou, due)));
        int balance = withBalance ? Math.min(u.balance, due - points) : 0;
        if (balance < due - points) {
            if (payWay == 1) throw new Fail(40005, "余额不足");
            u.balance -= balance;
            o.held = balance;
            return new Reply(40010, prepayInfo(payWay >= 6 ? 1 : 0, o.orderno, due - points - balance));
        }
        if (balance > 0) ledger(u, 1, balance, 0, o.orderno, o.orderno, "订单支付");
        if (points > 0) points(u, 1, points, 2);
        for (DiscountPo c : coupons) if (cardId != null && c.id == cardId) c.usedBy = o.orderno;
        o.balancePay += balance;
        o.duodouPay += points;
        o.cardMoney += card;
        o.spreads = 0;
        o.payState = 0;
        if ("CREATESHOPLIST".equals(o.orderState) || "PREPAY".equals(o.orderState)) {
            o.orderState = "PAID";
            express(o, "1", "下单成功", false);
        }
        return null;
    }

    /** What a coupon takes off this order, by the rules of the app's VoucherComputer. */
    private int discount(User u, Order o, int cardId) {
        int total = o.shopplist.totalMoney + o.deliveryFee, matching = 0, off = 0;
        for (ShoppingListBean b : o.shopplist.shoppingList) matching += b.price * b.count;
        for (DiscountPo c : coupons)
            if (c.id == cardId && c.userId == u.id && usable(c) && (c.useType == -1 || c.discount > 0 || c.threshold <= total)) {
                if (c.useType > 0) for (ShoppingListBean b : o.shopplist.shoppingList)
                    if (b.itemcode != c.useType && (c.useType > 2 || b.itemcode > 2)) matching -= b.price * b.count;
                off = c.useType == -1 ? o.deliveryFee : c.discount <= 0 ? Math.min(c.money, total)
                        : (int) Math.min(c.money, (100 - c.discount) * matching * 0.01d);
            }
        if (off <= 0) throw new Fail(40001, "该优惠券不能使用");
        return off;
    }

    private void release(User u, Order o) {
        u.balance += o.held;
        o.held = 0;
    }

    /** An unpaid basket order lapses at its pay deadline. */
    private void expire(Order o) {
        if (o.orderType == 0 && o.payState == 1 && o.endtime > 0 && now() > o.endtime
                && ("CREATESHOPLIST".equals(o.orderState) || "PREPAY".equals(o.orderState))) {
            o.orderState = "PAY_TIMEOUT";
            release(users.get(o.uid), o);
        }
    }

    /** Prices a basket (JSON list of ShopCarItem: id and count) from the catalogue. */
    private Shopplist price(String json) {
        Shopplist list = new Shopplist();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                GoodsInfo g = goods.get(item.get("id").getAsInt());
                int count = item.has("count") ? item.get("count").getAsInt() : 1;
                if (g == null || count <= 0) throw new Fail(40001, "无效的商品");
                ShoppingListBean b = null;
                for (ShoppingListBean x : list.shoppingList) if (x.goodsid == g.id) b = x;
                if (b == null) {
                    list.shoppingList.add(b = new ShoppingListBean());
                    b.goodsid = g.id;
                    b.title = g.title;
                    b.price = g.prePrice;
                    b.itemcode = Integer.parseInt(g.itemcode);
                    b.img_url = g.titleImg;
                }
                b.count += count;
                list.totalMoney += g.prePrice * count;
            }
        } catch (Fail f) {
            throw f;
        } catch (RuntimeException e) {
            throw new Fail(40001, "无效的商品清单");
        }
        if (list.shoppingList.isEmpty()) throw new Fail(40001, "购物车为空");
        return list;
    }

    private int fee(Shopplist list) {
        return list.totalMoney >= seed.freeDeliveryFrom ? 0 : seed.deliveryFee;
    }

    /** PrePayInfo: payWay 1 = Alipay with its order string, 0 = WeChat with its pay request. */
    private Object prepayInfo(int way, String tradeNo, int amount) {
        // Unlike a live Alipay order string, this one holds only the trade number, the amount in
        // yuan and the subject, with no app_id or signature.
        if (way == 1) return map("payWay", 1, "orderInfo",
                String.format("out_trade_no=%s&total_amount=%.2f&subject=%s", tradeNo, amount / 100d, tradeNo));
        // partnerid and sign are empty and the prepayid is made from the trade number, whereas
        // WeChat Pay issues the prepay id from its own order API and needs a merchant id and a
        // signature.
        return map("payWay", 0, "para", map("appid", seed.wechatAppId, "partnerid", "", "prepayid", "wx" + tradeNo,
                "packageValue", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(now() / 1000), "sign", ""));
    }

    /** An ExpressInfo, newest first; the pickup and delivery steps name the courier. */
    private void express(Order o, String stateId, String text, boolean staff) {
        o.express.add(0, map("insertDate", now(), "date", now(), "orderno", o.orderno, "expressid",
                String.valueOf(o.express.size() + 1), "stateId", stateId, "state", text,
                "handlerman", staff ? seed.staff.name : null, "phone", staff ? seed.staff.phone : null));
    }

    /** The sorting list made at the factory: one entry a garment, grouped by wash type. */
    private void sortingList(Order o) {
        Map<Integer, List<Object>> groups = new TreeMap<>();
        for (ShoppingListBean b : o.shopplist.shoppingList)
            for (int i = 0; i < b.count; i++) {
                String code = o.orderno + "-" + ++seq;
                groups.computeIfAbsent(b.itemcode, k -> new ArrayList<>()).add(map("id", seq, "orderNo", o.orderno,
                        "clothesCode", code, "codes", code, "clothes", b.title, "color", "", "detail", "",
                        "sortingNodes", "10", "showSortingNodes", "分拣完成", "handlerName", seed.staff.name,
                        "sortingTime", format("yyyy-MM-dd HH:mm", now())));
            }
        o.sorting.clear();
        groups.forEach((item, list) -> o.sorting.add(map("code", o.orderno + "-" + item, "itemCode",
                String.valueOf(item), "sortingInfoList", list)));
    }

    // ---- helpers ----

    private String sms(String purpose, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(40001, "无效的手机号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(purpose + phone, code + "@" + (now() + 5 * MINUTE));
        lastSms.put(phone, code);
        // No text message goes out: the code is only printed here and kept in lastSms, where a
        // live backend would deliver it by SMS.
        System.out.println("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private boolean checkSms(String purpose, String phone, String code) {
        String[] sent = codes.getOrDefault(purpose + phone, "@0").split("@");
        if (Long.parseLong(sent[1]) < now() || !sent[0].equals(code)) return false;
        codes.remove(purpose + phone);
        return true;
    }

    /** Balance ledger: flag 0 credits, else debits; source 0 order, 1 member card, 3 refund. */
    private void ledger(User u, int flag, int money, int source, String orderno, String itemCode, String note) {
        u.balance += flag == 0 ? money : -money;
        String time = format("yyyy-MM-dd HH:mm", now());
        u.balanceLog.add(0, map("orderno", orderno, "itemCode", itemCode, "operater", u.phone, "userId", u.id,
                "money", money, "benifit", 0, "balance", u.balance, "flag", flag, "source", source, "note", note,
                "operateTime", time, "month", time.substring(0, 7)));
    }

    /** 多豆: flag 0 earns, else spends; source as DisplayUtils.actionName (0 登录, 2 下单, 3 评价, 5 其他). */
    private void points(User u, int flag, int number, int source) {
        u.duodou += flag == 0 ? number : -number;
        u.duodouLog.add(0, map("flag", flag, "number", number, "source", source,
                "month", format("yyyy-MM-dd HH:mm", now())));
    }

    /** A ledger as {month, list} groups (BalanceDetailPo, DuodouPo), by the "yyyy-MM" of each entry. */
    private static List<Object> byMonth(List<Map<String, Object>> log, int monthLength) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> v : log)
            groups.computeIfAbsent(((String) v.get("month")).substring(0, monthLength), k -> new ArrayList<>()).add(v);
        List<Object> list = new ArrayList<>();
        groups.forEach((month, entries) -> list.add(map("month", month, "list", entries)));
        return list;
    }

    /** A JSON object from key, value pairs; null values are left out. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Map<String, Object> log(String status, String message) {
        return map("status", status, "message", message, "time", now());
    }

    private String number() {
        return format("yyyyMMddHHmmss", now()) + String.format("%04d", ++seq % 10000);
    }

    /** Creation times, strictly increasing so that newest first is well defined. */
    private long stamp() {
        return lastStamp = Math.max(now(), lastStamp + 1);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static <T> T copy(Object from, Class<T> type) {
        return GSON.fromJson(GSON.toJson(from), type);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---- seed and state ----

    static final class Seed {
        int deliveryFee, freeDeliveryFrom, payMinutes;
        Map<String, Integer> duodou;
        String wechatAppId;
        Staff staff;
        List<CitySeed> cities;
        List<GoodsType> goodsTypes;
        HomeDetail home;
        List<CooperationItem> cooperations;
        Map<String, List<PridarixDor>> stores;
        List<PrepaidPhoneCardsPo> topUps;
        List<Card> cards;
        List<CouponSeed> coupons;
        List<String> saleReasons, feedbackReasons;
        SharePo share;
    }

    static final class Staff { String name, phone; }

    static final class CitySeed { String id_city, name_city; List<AreaPo> areas; }

    static final class Card { String cardno, password; int amount; }

    static final class CouponSeed { String code, name; int money, discount, useType, threshold, days; }

    /** A user; its fields that are not transient are the app's LoginDetail. */
    static final class User {
        final long id;
        final String phone;
        String utoken, nickname = "", headUrl = "", age = "0";
        int sex;
        transient String payPwd;
        transient int balance, duodou, nonsecret = 1;
        transient long pwdResetUntil;
        transient Long mac;
        transient final List<Map<String, Object>> balanceLog = new ArrayList<>(), duodouLog = new ArrayList<>();
        transient final Set<String> redeemed = new HashSet<>();

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    // ---- the app's beans (field names are the JSON keys); the others are built with map() ----

    static final class AreaPo { String id_county, name_county; }

    static final class GoodsType {
        Integer id;
        String title, titleImg, iconImg, message, tips;
        List<GoodsType> goodsType;
        List<GoodsInfo> goodsInfo;
    }

    static final class GoodsInfo { int id, prePrice; String title, standard, titleImg, itemcode; }

    /** Stands for the app's Brands (slider, brand) and BannerItem (banner). */
    static final class Brands { String title, imageUrl, jumpUrl; }

    static final class HomeDetail { List<Brands> slider, brand, banner; }

    static final class CooperationItem { int id; String title, imageUrl; }

    static final class PridarixDor { String name, address, telephone, imageUrl; }

    static final class SharePo { String title, description, jumpUrl, imageUrl; }

    static final class PrepaidPhoneCardsPo { Integer id, price, benifit, channel; }

    static final class DiscountPo {
        int id, money, discount, useType, threshold;
        String name;
        long effectiveTime;
        transient long userId;
        transient String usedBy;
    }

    static final class Address {
        Integer id;
        String receiverName, receiverPhone, cityId, cityName, areaId, areaName, address;
        int isDefault;
        transient long userId;
        transient boolean deleted;
    }

    static final class ShoppingListBean { int goodsid, price, count, itemcode; String title, img_url; }

    static final class Shopplist {
        int totalMoney;
        final List<ShoppingListBean> shoppingList = new ArrayList<>();
    }

    static final class Order {
        String orderno, orderState, score, evaluation, remark = "", channelName, addressid, userid;
        int payState, orderType, deliveryFee, balancePay, duodouPay, cardMoney;
        Integer spreads = 0;
        long appointStarttime, appointEndtime, endtime;
        Shopplist shopplist;
        transient long uid, created, lastUrge;
        transient int held;
        transient Integer cardId;
        transient String city, coopid, goodscode, cancelReason;
        transient final List<Object> express = new ArrayList<>(), sorting = new ArrayList<>();
    }

    static final class OrderSaled {
        String saledno, remark, receiverName = "", receiverPhone = "", receiverAddress = "", channelName,
                handlerMan = "", handlerPhone = "", shoppingList;
        long nextContactTime;
        final List<Object> details = new ArrayList<>();
        transient long uid, created;
        transient String orderno, reason, imageUrl;
    }
}
