package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's state, loaded from seed.json (users, accounts, products, past orders), and the
 * rules that change it: sessions, fees, fills, account figures and price ticks. Every caller
 * holds the store's monitor while it reads or changes anything here.
 */
class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SLASH_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();
    static final BigDecimal ZERO = BigDecimal.ZERO;

    /** Fee keys of calculate.r, spelled as the app reads them. */
    static final List<String> FEE_KEYS = Arrays.asList("commision", "ccass", "stamp", "levy", "tradefee", "tax", "charge6", "inlevy");
    static final List<String> PENDING = Arrays.asList("1", "2", "5", "8", "100");
    static final List<String> CHANGEABLE = Arrays.asList("1", "2", "100");

    final JsonObject seed;
    final String baseCurrency;
    final Map<String, BigDecimal> ratios = new LinkedHashMap<>();
    final Map<String, String> spreads = new LinkedHashMap<>();
    final Map<String, Exchange> exchanges = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Pending> pendings = new HashMap<>();
    long nextOrderNo = 700001;
    SocketHub hub;

    static class Exchange {
        String code, subMarket, currency, status = "";
        ZoneId zone;
        JsonObject seed;
    }

    static class Product {
        String symbol, exchange, category, omsType, spread, currency, subMarket, status, risk;
        String maturity = "", series = "", strike = "", callPut = "";
        String[] names;
        int lot;
        BigDecimal contractSize = BigDecimal.ONE, margin = ZERO, accept = ZERO;
        BigDecimal last, preClose, open, high, low, turnover;
        long volume;
        LocalDateTime time;
        final Deque<BigDecimal> history = new ArrayDeque<>();

        boolean derivative() {
            return "2".equals(omsType) || "3".equals(omsType);
        }
    }

    static class User {
        JsonObject seed;
        String loginCode, password;
        LocalDate passwordExpiry;
        String lastLoginTime = "", lastLoginApp = "";
        int quoteUsage, quoteBalance;
        final List<Device> devices = new ArrayList<>();
        Account account;

        String s(String key) {
            JsonElement e = seed.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        List<String> targets(String tokenType) {
            List<String> list = new ArrayList<>();
            if ("2".equals(tokenType)) {
                list.add(s("email"));
            } else if (seed.has("phones")) {
                for (JsonElement e : seed.getAsJsonArray("phones")) {
                    list.add(e.getAsString());
                }
            }
            return list;
        }
    }

    static class Device {
        String token, fingerprint, deviceOS, location, createTime;
    }

    static class Account {
        String id;
        User user;
        BigDecimal credit = ZERO;
        final Map<String, BigDecimal> cash = new LinkedHashMap<>();
        final Map<String, BigDecimal> bank = new LinkedHashMap<>();
        final Map<String, BigDecimal> realized = new LinkedHashMap<>();
        final Map<String, BigDecimal> bodCash = new LinkedHashMap<>();
        final Map<String, BigDecimal> bodLimit = new LinkedHashMap<>();
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
    }

    static class Position {
        Product product;
        BigDecimal qty = ZERO, cost = ZERO, realized = ZERO, todayBuy = ZERO, todaySell = ZERO;
    }

    static class Order {
        String orderNo, side = "0", type = "", tif = "", status = "1", voucherType = "", remark = "";
        String openClose = "", principal = "", ahft = "", bcan = "", expirationDate = "", currency;
        Product product;
        BigDecimal price = ZERO, stop, fillPrice, qty, fillQty;
        LocalDateTime time;
        boolean triggered;

        boolean pending() {
            return PENDING.contains(status);
        }

        boolean buy() {
            return "0".equals(side);
        }

        BigDecimal open() {
            return qty.subtract(fillQty);
        }
    }

    static class Session {
        String token, lastLoginTime, lastLoginApp;
        User user;
        long lastSeen;
        final Set<String> symbols = new LinkedHashSet<>();
    }

    /** A login waiting for its second factor ("2fa") or for a password change ("pwd"). */
    static class Pending {
        String sessionId, kind, pinPos = "", otp = "", otpTarget = "", otpId = "", otpTime = "";
        String deviceOS = "", location = "", app = "";
        User user;
        int resendLeft, fails;
        long created, otpAt, approveAt;
    }

    Store(Path path) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        baseCurrency = seed.get("baseCurrency").getAsString();
        for (JsonElement e : seed.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            ratios.put(c.get("currency").getAsString(), dec(c, "ratio"));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("spreads").entrySet()) {
            spreads.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("exchanges")) {
            Exchange x = new Exchange();
            x.seed = e.getAsJsonObject();
            x.code = str(x.seed, "exchange");
            x.subMarket = str(x.seed, "subMarket");
            x.currency = str(x.seed, "currency");
            x.zone = ZoneId.of(str(x.seed, "zone"));
            x.status = exchangeStatus(x);
            exchanges.put(x.code, x);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.symbol = str(o, "symbol");
            p.exchange = str(o, "exchange");
            p.category = str(o, "category");
            p.omsType = str(o, "type");
            p.spread = str(o, "spread");
            p.risk = str(o, "risk");
            p.status = o.has("status") ? str(o, "status") : "1";
            p.names = strings(o.getAsJsonArray("names"));
            p.lot = o.get("lot").getAsInt();
            Exchange x = exchanges.get(p.exchange);
            p.currency = x.currency;
            p.subMarket = x.subMarket;
            if (o.has("contractSize")) {
                p.contractSize = dec(o, "contractSize");
            }
            p.margin = dec(o, "margin");
            p.accept = dec(o, "accept");
            p.last = dec(o, "last");
            p.preClose = dec(o, "preClose");
            p.open = dec(o, "open");
            p.high = dec(o, "high");
            p.low = dec(o, "low");
            p.volume = Long.parseLong(str(o, "volume"));
            p.turnover = dec(o, "turnover");
            p.time = now;
            p.history.add(p.last);
            if (o.has("monthsAhead")) {
                LocalDate expiry = expiry(LocalDate.now().plusMonths(o.get("monthsAhead").getAsInt()));
                if (expiry.isBefore(LocalDate.now())) {
                    expiry = expiry(LocalDate.now().plusMonths(1));
                }
                p.maturity = expiry.toString();
                p.strike = str(o, "strike");
                p.callPut = str(o, "callPut");
                p.series = p.symbol + " " + expiry.format(DateTimeFormatter.ofPattern("yyMM")) + (p.strike.isEmpty() ? "" : " " + p.strike + p.callPut);
            }
            products.put(p.symbol, p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = new User();
            u.seed = e.getAsJsonObject();
            u.loginCode = u.s("loginCode").toUpperCase();
            u.password = u.s("password");
            u.passwordExpiry = u.seed.has("passwordExpiry") ? LocalDate.parse(u.s("passwordExpiry")) : LocalDate.now().plusYears(1);
            u.quoteBalance = u.seed.has("quoteBalance") ? u.seed.get("quoteBalance").getAsInt() : 0;
            u.account = loadAccount(u);
            users.put(u.loginCode, u);
        }
    }

    private Account loadAccount(User u) {
        Account a = new Account();
        a.id = u.s("accountId");
        a.user = u;
        JsonObject o = u.seed.getAsJsonObject("account");
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("cash").entrySet()) {
            a.cash.put(e.getKey(), new BigDecimal(e.getValue().getAsString()));
        }
        if (o.has("bank")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("bank").entrySet()) {
                a.bank.put(e.getKey(), new BigDecimal(e.getValue().getAsString()));
            }
        }
        a.credit = dec(o, "credit");
        for (JsonElement e : o.getAsJsonArray("positions")) {
            JsonObject po = e.getAsJsonObject();
            Position pos = new Position();
            pos.product = products.get(str(po, "symbol"));
            pos.qty = dec(po, "quantity");
            pos.cost = dec(po, "cost");
            a.positions.put(pos.product.symbol, pos);
        }
        if (u.seed.has("orders")) {
            for (JsonElement e : u.seed.getAsJsonArray("orders")) {
                a.orders.add(pastOrder(e.getAsJsonObject()));
            }
            // Order numbers follow the trade dates.
            a.orders.sort(Comparator.comparing((Order order) -> order.time));
            for (Order order : a.orders) {
                order.orderNo = String.valueOf(nextOrderNo++);
            }
        }
        for (String c : currencies(a)) {
            a.bodCash.put(c, a.cash.getOrDefault(c, ZERO));
            a.bodLimit.put(c, figures(a, c)[0]);
        }
        return a;
    }

    /** A seeded past order or voucher, dated daysAgo days before today. */
    private Order pastOrder(JsonObject o) {
        Order order = new Order();
        order.time = LocalDate.now().minusDays(o.get("daysAgo").getAsInt()).atTime(LocalTime.parse(str(o, "time")));
        order.voucherType = str(o, "voucherType");
        order.side = str(o, "side");
        order.product = products.get(str(o, "symbol"));
        order.currency = order.product != null ? order.product.currency : str(o, "currency");
        order.type = str(o, "type");
        order.tif = str(o, "tif");
        order.status = o.has("status") ? str(o, "status") : "3";
        if ("cash".equals(order.voucherType)) {
            order.price = dec(o, "amount");
            order.fillPrice = order.price;
        } else {
            order.price = dec(o, "price");
            order.qty = dec(o, "quantity");
            order.fillQty = o.has("fillQty") ? dec(o, "fillQty") : order.qty;
            order.fillPrice = o.has("price2") ? dec(o, "price2") : null;
        }
        return order;
    }

    // ---- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? ZERO : new BigDecimal(s);
    }

    static String[] strings(JsonArray array) {
        String[] s = new String[array.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = array.get(i).getAsString();
        }
        return s;
    }

    static String plain(BigDecimal v) {
        return v == null ? "" : v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static String money(BigDecimal v) {
        return v == null ? "" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    /** Index into the [ENG, CHS, CHT] triples for a langCode: sc 1, tc 2, anything else 0. */
    static int langIndex(String lang) {
        return "sc".equals(lang) ? 1 : "tc".equals(lang) ? 2 : 0;
    }

    /** The second-last weekday of the month: the expiry day of the seeded index contracts. */
    static LocalDate expiry(LocalDate inMonth) {
        LocalDate d = inMonth.withDayOfMonth(inMonth.lengthOfMonth());
        int weekdays = 0;
        while (true) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY && ++weekdays == 2) {
                return d;
            }
            d = d.minusDays(1);
        }
    }

    static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    String errorText(String code, String lang) {
        JsonArray texts = seed.getAsJsonObject("errors").getAsJsonArray(code);
        return texts == null ? "" : texts.get(langIndex(lang)).getAsString();
    }

    // ---- sessions

    /** The live session of a token, touched so that it stays alive; null when unknown or expired. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null) {
            s.lastSeen = System.currentTimeMillis();
        }
        return s;
    }

    /** Starts a session for u. An older session of the same user is ended with socket message 50. */
    Session login(User u, String app) {
        for (Session old : new ArrayList<>(sessions.values())) {
            if (old.user == u) {
                endSession(old, "50");
            }
        }
        Session s = new Session();
        s.token = randomHex(16);
        s.user = u;
        s.lastSeen = System.currentTimeMillis();
        // The session reports the login before this one.
        s.lastLoginTime = u.lastLoginTime;
        s.lastLoginApp = u.lastLoginApp;
        sessions.put(s.token, s);
        u.lastLoginTime = now();
        u.lastLoginApp = app;
        return s;
    }

    /** Ends a session: code "50"/"51" is sent to its sockets as a message, null drops them. */
    void endSession(Session s, String code) {
        sessions.remove(s.token);
        hub.end(s.token, code);
        System.out.println("SESSION END " + s.user.loginCode + (code == null ? " logout" : " " + code));
    }

    Pending newPending(User u, String kind) {
        Pending p = new Pending();
        p.sessionId = randomHex(12);
        p.kind = kind;
        p.user = u;
        p.created = System.currentTimeMillis();
        p.resendLeft = seed.getAsJsonObject("login").get("otpResendTimes").getAsInt();
        pendings.put(p.sessionId, p);
        return p;
    }

    /** The pending login of a sessionID, or null when unknown, of another kind or too old. */
    Pending pending(String sessionId, String kind) {
        Pending p = pendings.get(sessionId);
        long life = seed.getAsJsonObject("login").get("pendingSeconds").getAsLong() * 1000;
        if (p != null && System.currentTimeMillis() - p.created > life) {
            pendings.remove(sessionId);
            return null;
        }
        return p != null && p.kind.equals(kind) ? p : null;
    }

    /** Issues a new one-time code to the pending login's target, printed as an SMS gateway would send it. */
    void sendOtp(Pending p, String target) {
        p.otp = randomDigits(6);
        p.otpAt = System.currentTimeMillis();
        p.otpTarget = target;
        p.otpId = randomHex(3).toUpperCase();
        p.otpTime = now();
        System.out.println("OTP " + p.user.loginCode + " " + p.otp);
    }

    Device trusted(User u, String token, String fingerprint) {
        if (token.isEmpty() || fingerprint.isEmpty() || !"1".equals(u.s("allowTrustDevice"))) {
            return null;
        }
        for (Device d : u.devices) {
            if (d.token.equals(token) && d.fingerprint.equals(fingerprint)) {
                return d;
            }
        }
        return null;
    }

    Device trust(User u, String fingerprint, String deviceOS, String location) {
        for (Iterator<Device> it = u.devices.iterator(); it.hasNext(); ) {
            if (it.next().fingerprint.equals(fingerprint)) {
                it.remove();
            }
        }
        Device d = new Device();
        d.token = randomHex(16);
        d.fingerprint = fingerprint;
        d.deviceOS = deviceOS;
        d.location = location;
        d.createTime = LocalDateTime.now().format(SLASH_TIME);
        u.devices.add(d);
        return d;
    }

    /** The login data of a full session, as AppContext.saveUserInfo stores it. */
    Map<String, Object> sessionData(Session s, String host, int httpPort, int socketPort, String tokenType) {
        User u = s.user;
        String base = "http://" + host + ":" + httpPort;
        JsonObject tradeExchange = new JsonObject();
        for (JsonElement e : u.seed.getAsJsonArray("exchanges")) {
            Exchange x = exchanges.get(e.getAsString());
            JsonObject o = new JsonObject();
            o.add("type", x.seed.get("type"));
            o.add("tif", x.seed.get("tif"));
            if (x.seed.has("isAShare")) {
                o.add("isAShare", x.seed.get("isAShare"));
            }
            o.addProperty("isEntitledPrice", true);
            tradeExchange.add(x.code, o);
        }
        JsonArray quotes = new JsonArray();
        if (u.seed.has("marketQuoteList")) {
            for (JsonElement e : u.seed.getAsJsonArray("marketQuoteList")) {
                JsonObject q = new JsonObject();
                q.addProperty("name", str(e.getAsJsonObject(), "name"));
                q.addProperty("url", base + str(e.getAsJsonObject(), "path"));
                quotes.add(q);
            }
        }
        JsonObject times = seed.getAsJsonObject("session");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loginCode", u.loginCode);
        m.put("accountId", u.account.id);
        m.put("name", u.s("name"));
        m.put("authorization", s.token);
        m.put("oapiUrl", "http://" + host + ":" + socketPort + "/");
        m.put("tradeExchange", tradeExchange.toString());
        m.put("marketQuoteList", quotes.size() == 0 ? "" : quotes.toString());
        m.put("eipoUrl", u.seed.has("eipo") ? base + "/pages/eipo?account=" + u.account.id : "");
        m.put("skipTradingPassword", u.s("skipTradingPassword"));
        m.put("allowOpenClose", u.s("allowOpenClose"));
        m.put("allowPrincipal", u.s("allowPrincipal"));
        m.put("allowAHFT", u.s("allowAHFT"));
        m.put("bcan", u.s("bcan"));
        m.put("clientClass", u.s("clientClass"));
        m.put("vendorMode", u.s("vendorMode"));
        m.put("marginType", u.s("marginType"));
        m.put("cies", u.s("cies"));
        m.put("chartType", u.s("chartType"));
        m.put("heartbeatInterval", str(times, "heartbeatInterval"));
        m.put("sessionTimeout", str(times, "sessionTimeout"));
        m.put("orderHistoryDays", str(times, "orderHistoryDays"));
        m.put("verifySession", u.seed.has("verifySession") ? u.s("verifySession") : "false");
        m.put("lastLoginTime", s.lastLoginTime);
        m.put("lastLoginApp", s.lastLoginApp);
        m.put("passwordExpiryDatetime", u.passwordExpiry.atTime(23, 59, 59).format(DATE_TIME));
        m.put("tokenType", tokenType);
        m.put("secondaryTokenType", u.s("secondaryTokenType"));
        m.put("allowTrustDevice", u.s("allowTrustDevice"));
        return m;
    }

    // ---- market data

    BigDecimal tick(String spreadId, BigDecimal price) {
        String[] parts = spreads.getOrDefault(spreadId, "999999,0.01").split(",");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            if (new BigDecimal(parts[i]).compareTo(price) >= 0) {
                return new BigDecimal(parts[i + 1]);
            }
        }
        return new BigDecimal(parts[parts.length - 1]);
    }

    static String productType(String omsType) {
        switch (omsType) {
            case "2":
                return "futures";
            case "3":
                return "options";
            case "6":
                return "bond";
            case "10":
                return "fund";
            default:
                return "stock";
        }
    }

    BigDecimal change(Product p) {
        return p.last.subtract(p.preClose);
    }

    String pctChange(Product p) {
        if (p.preClose.signum() == 0) {
            return "0.00";
        }
        return change(p).multiply(BigDecimal.valueOf(100)).divide(p.preClose, 2, RoundingMode.HALF_UP).toPlainString();
    }

    long bidSize(Product p) {
        return (long) p.lot * (1 + p.volume / p.lot % 37);
    }

    long askSize(Product p) {
        return (long) p.lot * (1 + p.volume / p.lot % 23);
    }

    /** A ProductBean as productList/productInfo/productSearching return it. */
    Map<String, Object> productMap(Product p, Session s) {
        BigDecimal tick = tick(p.spread, p.last);
        boolean aShare = exchanges.get(p.exchange).seed.has("isAShare");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("symbolCode", p.symbol);
        m.put("name", p.names[0]);
        m.put("chsname", p.names[1]);
        m.put("chtname", p.names[2]);
        m.put("shortName", p.names[3]);
        m.put("shortNameEx", p.names[3]);
        m.put("symbolName", p.names[0]);
        m.put("cies", "N");
        m.put("riskLevel", p.risk);
        m.put("exchangeCode", p.exchange);
        m.put("exchangeType", p.category);
        m.put("subMarket", p.subMarket);
        m.put("productType", productType(p.omsType));
        m.put("omsProductType", p.omsType);
        m.put("currency", p.currency);
        m.put("currencyCode", p.currency);
        m.put("spread", p.spread);
        m.put("lotSize", String.valueOf(p.lot));
        m.put("contractSize", plain(p.contractSize));
        m.put("lastPrice", plain(p.last));
        m.put("changePrice", plain(change(p)));
        m.put("pctChange", pctChange(p));
        m.put("preClosePrice", plain(p.preClose));
        m.put("open", plain(p.open));
        m.put("high", plain(p.high));
        m.put("low", plain(p.low));
        m.put("bid", plain(p.last.subtract(tick).max(ZERO)));
        m.put("ask", plain(p.last));
        m.put("bidSize", String.valueOf(bidSize(p)));
        m.put("askSize", String.valueOf(askSize(p)));
        m.put("volume", String.valueOf(p.volume));
        m.put("turnover", plain(p.turnover));
        m.put("priceDate", p.time.format(DATE_TIME));
        m.put("status", p.status);
        m.put("tradable", "1".equals(p.status) ? "Y" : "N");
        if (s != null && s.user.seed.has("quoteBalance")) {
            m.put("quoteUsage", String.valueOf(s.user.quoteUsage));
            m.put("quoteBalance", String.valueOf(s.user.quoteBalance));
        }
        m.put("maturity", p.maturity);
        m.put("series", p.series);
        m.put("strikePrice", p.strike);
        m.put("callPut", p.callPut);
        m.put("limitUp", aShare ? money(p.preClose.multiply(new BigDecimal("1.1"))) : "");
        m.put("limitDown", aShare ? money(p.preClose.multiply(new BigDecimal("0.9"))) : "");
        m.put("minPurchaseAmount", "");
        m.put("incrementAmount", "");
        m.put("minHoldingAmount", "");
        return m;
    }

    /** A socket price row (SocketHandle.PackagePriceData). */
    Map<String, Object> priceRow(Product p, Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("symbol", p.symbol);
        m.put("symbolName", p.names[0]);
        m.put("shortName", p.names[3]);
        m.put("shortNameEx", p.names[3]);
        m.put("name", p.names[0]);
        m.put("CHSName", p.names[1]);
        m.put("CHTName", p.names[2]);
        m.put("exchange", p.exchange);
        m.put("price", plain(p.last));
        m.put("preClose", plain(p.preClose));
        m.put("high", plain(p.high));
        m.put("low", plain(p.low));
        m.put("open", plain(p.open));
        m.put("bid", plain(p.last.subtract(tick(p.spread, p.last)).max(ZERO)));
        m.put("ask", plain(p.last));
        m.put("bidSize", String.valueOf(bidSize(p)));
        m.put("askSize", String.valueOf(askSize(p)));
        m.put("volume", String.valueOf(p.volume));
        m.put("turnover", plain(p.turnover));
        if (s.user.seed.has("quoteBalance")) {
            m.put("quoteUsage", String.valueOf(s.user.quoteUsage));
            m.put("quoteBalance", String.valueOf(s.user.quoteBalance));
        }
        m.put("time", p.time.format(DATE_TIME));
        m.put("currency", p.currency);
        m.put("lotSize", String.valueOf(p.lot));
        m.put("spread", p.spread);
        m.put("status", p.status);
        m.put("contractSize", plain(p.contractSize));
        m.put("maturity", p.maturity);
        m.put("series", p.series);
        m.put("strikePrice", p.strike);
        m.put("callPut", p.callPut);
        m.put("subMarket", p.subMarket);
        m.put("productType", p.omsType);
        return m;
    }

    /** Market status code (-1..15) from the exchange's local clock and its seeded sessions. */
    static String exchangeStatus(Exchange x) {
        ZonedDateTime now = ZonedDateTime.now(x.zone);
        if (now.getDayOfWeek() == DayOfWeek.SATURDAY || now.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return "13";
        }
        LocalTime t = now.toLocalTime();
        JsonArray sessions = x.seed.getAsJsonArray("sessions");
        for (JsonElement e : sessions) {
            JsonArray s = e.getAsJsonArray();
            if (!t.isBefore(LocalTime.parse(s.get(0).getAsString())) && t.isBefore(LocalTime.parse(s.get(1).getAsString()))) {
                return s.get(2).getAsString();
            }
        }
        return t.isBefore(LocalTime.parse(sessions.get(0).getAsJsonArray().get(0).getAsString())) ? "0" : "12";
    }

    // ---- fees and account figures

    /** Fees of a trade by the exchange's schedule; every key of FEE_KEYS, "" when not charged there. */
    Map<String, String> fees(Product p, String side, BigDecimal price, BigDecimal qty) {
        BigDecimal amount = price.multiply(qty).multiply(p.contractSize);
        Map<String, String> m = new LinkedHashMap<>();
        for (String key : FEE_KEYS) {
            m.put(key, "");
        }
        BigDecimal total = ZERO;
        for (JsonElement e : exchanges.get(p.exchange).seed.getAsJsonArray("fees")) {
            JsonObject f = e.getAsJsonObject();
            BigDecimal v = ZERO;
            if (!f.has("side") || str(f, "side").equals(side)) {
                v = amount.multiply(dec(f, "rate")).add(qty.multiply(dec(f, "perUnit")));
                if (f.has("min")) {
                    v = v.max(dec(f, "min"));
                }
                if (f.has("max")) {
                    v = v.min(dec(f, "max"));
                }
                v = f.has("ceil") ? v.setScale(0, RoundingMode.CEILING) : v.setScale(2, RoundingMode.HALF_UP);
            }
            m.put(str(f, "key"), money(v));
            if (!"commision".equals(str(f, "key"))) {
                total = total.add(v);
            }
        }
        m.put("totalfee", money(total));
        return m;
    }

    BigDecimal feeTotal(Map<String, String> fees) {
        return new BigDecimal(fees.get("commision").isEmpty() ? "0" : fees.get("commision")).add(new BigDecimal(fees.get("totalfee")));
    }

    /** Funds an order holds while it is open: the unfilled value of a buy, the margin of a derivative. */
    BigDecimal holding(Product p, String side, BigDecimal price, BigDecimal openQty) {
        if (p.derivative()) {
            return p.margin.multiply(openQty);
        }
        if (!"0".equals(side)) {
            return ZERO;
        }
        BigDecimal px = price.signum() > 0 ? price : p.last;
        return px.multiply(openQty).multiply(p.contractSize);
    }

    /** Currencies the account has cash or positions in, in the seed's currency order. */
    List<String> currencies(Account a) {
        List<String> list = new ArrayList<>();
        for (String c : ratios.keySet()) {
            boolean used = a.cash.containsKey(c);
            for (Position pos : a.positions.values()) {
                used |= pos.product.currency.equals(c);
            }
            if (used) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Figures of one currency: tradeLimit, cash, marketValue, unrealizedPL, initialMargin,
     * equity, futures P/L, in that order.
     */
    BigDecimal[] figures(Account a, String c) {
        BigDecimal cash = a.cash.getOrDefault(c, ZERO);
        BigDecimal marketValue = ZERO, stockPL = ZERO, futuresPL = ZERO, margin = ZERO, held = ZERO;
        for (Position pos : a.positions.values()) {
            Product p = pos.product;
            if (!p.currency.equals(c)) {
                continue;
            }
            BigDecimal pl = p.last.subtract(pos.cost).multiply(pos.qty).multiply(p.contractSize);
            if (p.derivative()) {
                futuresPL = futuresPL.add(pl);
                margin = margin.add(p.margin.multiply(pos.qty.abs()));
            } else {
                marketValue = marketValue.add(p.last.multiply(pos.qty).multiply(p.contractSize));
                stockPL = stockPL.add(pl);
            }
        }
        for (Order o : a.orders) {
            if (o.pending() && o.product != null && o.product.currency.equals(c)) {
                held = held.add(holding(o.product, o.side, o.price, o.open()));
            }
        }
        BigDecimal tradeLimit = cash.add(futuresPL).subtract(margin).subtract(held);
        BigDecimal equity = cash.add(marketValue).add(futuresPL);
        return new BigDecimal[]{tradeLimit, cash, marketValue, stockPL.add(futuresPL), margin, equity, futuresPL};
    }

    /** Buying power in the base currency: every currency converted by its ratio, plus the credit line. */
    BigDecimal tradeLimit(Account a) {
        BigDecimal total = a.credit;
        for (String c : currencies(a)) {
            total = total.add(figures(a, c)[0].multiply(ratios.get(c)));
        }
        return total;
    }

    /** Account rows as the socket sends them: the combined row (currency "") first, then each currency. */
    List<Map<String, Object>> accountRows(Account a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal[] sum = new BigDecimal[11];
        Arrays.fill(sum, ZERO);
        List<Map<String, Object>> perCurrency = new ArrayList<>();
        for (String c : currencies(a)) {
            BigDecimal[] f = figures(a, c);
            BigDecimal[] row = {f[0], f[1], a.bodLimit.getOrDefault(c, ZERO), a.bodCash.getOrDefault(c, ZERO), f[4],
                    f[4].multiply(new BigDecimal("0.8")), f[5], f[3], a.realized.getOrDefault(c, ZERO), f[2],
                    a.bank.getOrDefault(c, ZERO)};
            BigDecimal marginCall = row[5].subtract(f[1].add(f[6])).max(ZERO);
            perCurrency.add(accountRow(a, c, row, marginCall));
            for (int i = 0; i < row.length; i++) {
                sum[i] = sum[i].add(row[i].multiply(ratios.get(c)));
            }
        }
        sum[0] = sum[0].add(a.credit);
        sum[2] = sum[2].add(a.credit);
        BigDecimal futuresPL = ZERO;
        for (String c : currencies(a)) {
            futuresPL = futuresPL.add(figures(a, c)[6].multiply(ratios.get(c)));
        }
        rows.add(accountRow(a, "", sum, sum[5].subtract(sum[1].add(futuresPL)).max(ZERO)));
        rows.addAll(perCurrency);
        return rows;
    }

    private Map<String, Object> accountRow(Account a, String currency, BigDecimal[] v, BigDecimal marginCall) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", a.id);
        m.put("currency", currency);
        m.put("tradeLimit", money(v[0]));
        m.put("cashBalance", money(v[1]));
        m.put("bodTradeLimit", money(v[2]));
        m.put("bodCashBalance", money(v[3]));
        m.put("initialMargin", money(v[4]));
        m.put("maintenanceMargin", money(v[5]));
        m.put("equity", money(v[6]));
        m.put("marginCall", money(marginCall));
        m.put("unrealizedPL", money(v[7]));
        m.put("realizedPL", money(v[8]));
        m.put("marketValue", money(v[9]));
        m.put("bankBalance", money(v[10]));
        m.put("assets", money(v[6]));
        return m;
    }

    /** Quantity of a product held by the account's open sell orders. */
    BigDecimal sellingQty(Account a, Product p) {
        BigDecimal q = ZERO;
        for (Order o : a.orders) {
            if (o.pending() && o.product == p && !o.buy()) {
                q = q.add(o.open());
            }
        }
        return q;
    }

    Map<String, Object> positionRow(Account a, Position pos) {
        Product p = pos.product;
        BigDecimal marketValue = p.last.multiply(pos.qty).multiply(p.contractSize);
        BigDecimal pl = p.last.subtract(pos.cost).multiply(pos.qty).multiply(p.contractSize);
        BigDecimal available = p.derivative() ? pos.qty : pos.qty.subtract(sellingQty(a, p)).max(ZERO);
        String ratio = pos.cost.signum() == 0 || pos.qty.signum() == 0 ? "0.00"
                : pl.multiply(BigDecimal.valueOf(100)).divide(pos.cost.multiply(pos.qty.abs()).multiply(p.contractSize), 2, RoundingMode.HALF_UP).toPlainString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", a.id);
        m.put("productType", p.omsType);
        m.put("symbol", p.symbol);
        m.put("symbolName", p.names[0]);
        m.put("shortName", p.names[3]);
        m.put("shortNameEx", p.names[3]);
        m.put("name", p.names[0]);
        m.put("CHSName", p.names[1]);
        m.put("CHTName", p.names[2]);
        m.put("quantity", plain(pos.qty));
        m.put("availableQuantity", plain(available));
        m.put("costPrice", plain(pos.cost.setScale(3, RoundingMode.HALF_UP)));
        m.put("unrealizedPLRatio", ratio);
        m.put("exchange", p.exchange);
        m.put("currency", p.currency);
        m.put("preClose", plain(p.preClose));
        m.put("todayBuyAmount", money(pos.todayBuy));
        m.put("todaySellAmount", money(pos.todaySell));
        m.put("acceptValue", money(p.derivative() ? ZERO : marketValue.multiply(p.accept)));
        m.put("realizedPL", money(pos.realized));
        m.put("marketValue", money(marketValue));
        m.put("unrealizedPL", money(pl));
        return m;
    }

    /** An order as HTTP (OrderBookBean) or as the socket (SocketHandle.PackageOrderData) spells it. */
    Map<String, Object> orderMap(Account a, Order o, boolean socket) {
        Product p = o.product;
        String[] names = p != null ? p.names : new String[]{o.currency, o.currency, o.currency, o.currency};
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", a.id);
        m.put("orderNo", o.orderNo);
        m.put(socket ? "symbol" : "symbolCode", p != null ? p.symbol : o.currency);
        m.put("name", names[0]);
        m.put(socket ? "CHSName" : "chsname", names[1]);
        m.put(socket ? "CHTName" : "chtname", names[2]);
        m.put("symbolName", names[0]);
        m.put("shortName", names[3]);
        m.put("shortNameEx", names[3]);
        m.put("productType", p != null ? p.omsType : "");
        m.put("exchange", p != null ? p.exchange : "");
        m.put("currency", o.currency);
        if (!socket) {
            m.put("currencyCode", o.currency);
        }
        m.put("side", o.side);
        m.put("type", o.type);
        m.put("tif", o.tif);
        m.put("status", o.status);
        m.put("voucherType", o.voucherType);
        m.put(socket ? "freeText" : "remark", o.remark);
        m.put("price", plain(o.price));
        m.put("price1", plain(o.stop));
        m.put("price2", plain(o.fillPrice));
        m.put("quantity", plain(o.qty));
        m.put(socket ? "filledQty" : "fillQty", plain(o.fillQty));
        m.put("lotSize", p != null ? String.valueOf(p.lot) : "");
        m.put("contractSize", p != null ? plain(p.contractSize) : "");
        m.put(socket ? "time" : "tradeDate", o.time.format(DATE_TIME));
        m.put("expirationDate", o.expirationDate);
        m.put("openClose", o.openClose);
        m.put("principal", o.principal);
        m.put(socket ? "AHFT" : "ahft", o.ahft);
        m.put(socket ? "BCAN" : "bcan", o.bcan);
        return m;
    }

    // ---- trading

    /** Whether an open order trades against the last price now; a stop order is triggered first. */
    boolean marketable(Order o) {
        Product p = o.product;
        if (!"1".equals(p.status) || "auction".equals(o.type) || "auctionLimit".equals(o.type)) {
            return false;
        }
        if ("market".equals(o.type)) {
            return true;
        }
        if ("stopLimit".equals(o.type) && !o.triggered) {
            o.triggered = o.buy() ? p.last.compareTo(o.stop) >= 0 : p.last.compareTo(o.stop) <= 0;
            if (!o.triggered) {
                return false;
            }
        }
        return o.buy() ? o.price.compareTo(p.last) >= 0 : o.price.compareTo(p.last) <= 0;
    }

    /** Fills the open quantity at the last price: position, cash and realized P/L follow. */
    void fill(Account a, Order o) {
        Product p = o.product;
        BigDecimal q = o.open();
        BigDecimal px = p.last;
        BigDecimal amount = px.multiply(q).multiply(p.contractSize);
        BigDecimal fee = feeTotal(fees(p, o.side, px, q));
        o.fillQty = o.qty;
        o.fillPrice = px;
        o.status = "3";
        Position pos = a.positions.get(p.symbol);
        if (pos == null) {
            pos = new Position();
            pos.product = p;
            a.positions.put(p.symbol, pos);
        }
        BigDecimal delta = o.buy() ? q : q.negate();
        BigDecimal realized = ZERO;
        if (pos.qty.signum() == 0 || pos.qty.signum() == delta.signum()) {
            pos.cost = pos.qty.abs().multiply(pos.cost).add(q.multiply(px)).divide(pos.qty.abs().add(q), 6, RoundingMode.HALF_UP);
        } else {
            BigDecimal closed = pos.qty.abs().min(q);
            realized = px.subtract(pos.cost).multiply(closed).multiply(p.contractSize).multiply(BigDecimal.valueOf(pos.qty.signum()));
            if (q.compareTo(pos.qty.abs()) > 0) {
                pos.cost = px;
            }
        }
        pos.qty = pos.qty.add(delta);
        pos.realized = pos.realized.add(realized);
        if (o.buy()) {
            pos.todayBuy = pos.todayBuy.add(amount);
        } else {
            pos.todaySell = pos.todaySell.add(amount);
        }
        BigDecimal cashMove = p.derivative() ? realized : o.buy() ? amount.negate() : amount;
        a.cash.put(p.currency, a.cash.getOrDefault(p.currency, ZERO).add(cashMove).subtract(fee));
        a.realized.put(p.currency, a.realized.getOrDefault(p.currency, ZERO).add(realized));
        p.volume += q.longValue();
        p.turnover = p.turnover.add(amount);
        System.out.println("FILL " + a.id + " " + o.orderNo + " " + p.symbol + " " + (o.buy() ? "buy " : "sell ") + plain(q) + " @ " + plain(px));
    }

    /** Pushes an order change; a fill also pushes the position, and both push the account. */
    void pushOrder(Account a, Order o, boolean filled) {
        push(a, "order", list(orderMap(a, o, true)));
        if (filled) {
            push(a, "position", list(positionRow(a, a.positions.get(o.product.symbol))));
        }
        pushAccount(a);
    }

    void pushAccount(Account a) {
        push(a, "account", accountRows(a));
    }

    private static List<Map<String, Object>> list(Map<String, Object> row) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private void push(Account a, String channel, List<Map<String, Object>> rows) {
        for (Session s : sessions.values()) {
            if (s.user.account == a) {
                hub.push(s, channel, payload(channel, a, rows));
            }
        }
    }

    static Map<String, Object> payload(String name, Account a, List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        if ("account".equals(name)) {
            m.put("account", a.id);
        }
        m.put("data", rows);
        return m;
    }

    /** The snapshot of one socket channel for a session; null for a channel the stand-in does not know. */
    Map<String, Object> snapshot(Session s, String name) {
        Account a = s.user.account;
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (name) {
            case "currency":
                for (JsonElement e : seed.getAsJsonArray("currencies")) {
                    JsonObject c = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("currency", str(c, "currency"));
                    m.put("isBase", baseCurrency.equals(str(c, "currency")));
                    m.put("ratio", dec(c, "ratio"));
                    m.put("isTradable", c.get("isTradable").getAsBoolean());
                    m.put("isConvertible", c.get("isConvertible").getAsBoolean());
                    m.put("currencyMode", str(c, "currencyMode"));
                    rows.add(m);
                }
                break;
            case "account":
                rows = accountRows(a);
                break;
            case "position":
                for (Position pos : a.positions.values()) {
                    if (pos.qty.signum() != 0) {
                        rows.add(positionRow(a, pos));
                    }
                }
                break;
            case "order":
                for (Order o : a.orders) {
                    if (o.time.toLocalDate().equals(LocalDate.now()) || o.pending()) {
                        rows.add(orderMap(a, o, true));
                    }
                }
                break;
            case "spread":
                rows = spreadRows("");
                break;
            case "exchange":
                rows = exchangeRows();
                break;
            case "price":
                for (String symbol : s.symbols) {
                    rows.add(priceRow(products.get(symbol), s));
                }
                break;
            default:
                return null;
        }
        return payload(name, a, rows);
    }

    List<Map<String, Object>> spreadRows(String csv) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> wanted = Arrays.asList(csv.split(","));
        for (Map.Entry<String, String> e : spreads.entrySet()) {
            if (csv.trim().isEmpty() || wanted.contains(e.getKey())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("symbol", e.getKey());
                m.put("spread", e.getValue());
                rows.add(m);
            }
        }
        return rows;
    }

    List<Map<String, Object>> exchangeRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Exchange x : exchanges.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("exchange", x.code);
            m.put("subMarket", x.subMarket);
            m.put("status", x.status);
            rows.add(m);
        }
        return rows;
    }

    // ---- the clock

    /**
     * One tick of the simulated market, every few seconds: moves each product a session asked
     * about or an open order waits on by at most one price step (kept within 10% of the previous
     * close), pushes the new prices, fills orders that became marketable, pushes market status
     * changes and ends sessions idle past their timeout.
     */
    synchronized void tick() {
        Set<Product> moving = new LinkedHashSet<>();
        for (Session s : sessions.values()) {
            for (String symbol : s.symbols) {
                moving.add(products.get(symbol));
            }
        }
        for (User u : users.values()) {
            for (Order o : u.account.orders) {
                if (o.pending() && o.product != null) {
                    moving.add(o.product);
                }
            }
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Product p : moving) {
            if (!"1".equals(p.status)) {
                continue;
            }
            BigDecimal step = tick(p.spread, p.last).multiply(BigDecimal.valueOf(RANDOM.nextInt(3) - 1));
            BigDecimal next = p.last.add(step);
            BigDecimal bound = p.preClose.multiply(new BigDecimal("0.1"));
            if (next.compareTo(p.preClose.add(bound)) > 0 || next.compareTo(p.preClose.subtract(bound)) < 0 || next.signum() <= 0) {
                next = p.last.subtract(step);
            }
            long traded = (long) p.lot * (1 + RANDOM.nextInt(10));
            p.last = next;
            p.high = p.high.max(next);
            p.low = p.low.min(next);
            p.volume += traded;
            p.turnover = p.turnover.add(next.multiply(BigDecimal.valueOf(traded)).multiply(p.contractSize));
            p.time = now;
            p.history.add(next);
            if (p.history.size() > 240) {
                p.history.removeFirst();
            }
        }
        for (Session s : sessions.values()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String symbol : s.symbols) {
                if (moving.contains(products.get(symbol))) {
                    rows.add(priceRow(products.get(symbol), s));
                }
            }
            if (!rows.isEmpty()) {
                hub.push(s, "price", payload("price", s.user.account, rows));
            }
        }
        for (User u : users.values()) {
            Account a = u.account;
            for (Order o : new ArrayList<>(a.orders)) {
                if (o.pending() && o.product != null && moving.contains(o.product) && marketable(o)) {
                    fill(a, o);
                    pushOrder(a, o, true);
                }
            }
        }
        boolean changed = false;
        for (Exchange x : exchanges.values()) {
            String status = exchangeStatus(x);
            changed |= !status.equals(x.status);
            x.status = status;
        }
        if (changed) {
            for (Session s : sessions.values()) {
                hub.push(s, "exchange", payload("exchange", s.user.account, exchangeRows()));
            }
        }
        long timeout = Long.parseLong(str(seed.getAsJsonObject("session"), "sessionTimeout")) * 1000;
        for (Session s : new ArrayList<>(sessions.values())) {
            if (System.currentTimeMillis() - s.lastSeen > timeout) {
                endSession(s, "51");
            }
        }
    }

    /** Orders of the account whose trade date lies within [from, to], newest first. */
    List<Order> history(Account a, LocalDate from, LocalDate to) {
        List<Order> list = new ArrayList<>();
        for (Order o : a.orders) {
            LocalDate d = o.time.toLocalDate();
            if (!d.isBefore(from) && !d.isAfter(to)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Order o) -> o.time).reversed());
        return list;
    }

    Order order(Account a, String orderNo) {
        for (Order o : a.orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }
}
