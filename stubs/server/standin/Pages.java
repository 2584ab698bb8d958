/*
 * Serves the HTML and PDF pages under /pages/. handle turns the request path into a page name by
 * dropping the /pages/ prefix and any .html. It merges query parameters with a POST form body,
 * where body values replace query values on a duplicate key. It maps lang or Lang to an index from
 * 0 to 2, which selects the heading row, the product name and the seeded text. Each page is built
 * while holding the Store's monitor, then written as 200 with its length, or as 404 with no body
 * when the name matches nothing. The chart scales the ticked prices into a 300 by 150 SVG box,
 * with y running from 140 down to 10 and the range floored at 1e-9 so a flat series does not
 * divide by zero. pdf writes ISO-8859-1 bytes and records each object's byte offset for the
 * cross-reference table as it goes.
 */
package standin;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages the stand-in serves itself under /pages/, so that no URL it hands out leaves this
 * machine: the quote pages of marketQuoteList, the EIPO page, the chart, the setting pages and a
 * one-page PDF.
 */
class Pages {

    private static final String[][] QUOTE_HEADS = {
            {"Quotes", "Code", "Name", "Last", "Change", "Chg%"},
            {"行情", "代码", "名称", "现价", "涨跌", "涨跌幅"},
            {"行情", "代碼", "名稱", "現價", "漲跌", "漲跌幅"}};

    private final Store store;
    private final int httpPort;

    Pages(Store store, int httpPort) {
        this.store = store;
        this.httpPort = httpPort;
    }

    void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/pages/".length()).replace(".html", "");
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            params.putAll(form(new String(Api.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        }
        int lang = lang(params.containsKey("lang") ? params.get("lang") : params.get("Lang"));
        String base = "http://" + Api.host(ex) + ":" + httpPort + "/pages/";
        byte[] body;
        String type = "text/html; charset=utf-8";
        synchronized (store) {
            if ("quote".equals(name)) {
                body = quote(params.get("vendor"), lang);
            } else if ("eipo".equals(name)) {
                body = eipo(store.session(ex.getRequestHeaders().getFirst("authorization")), base, lang);
            } else if ("chart".equals(name)) {
                body = chart(store.products.get(params.get("symbol")), lang);
            } else if ("doc.pdf".equals(name)) {
                body = pdf("Stand-in prospectus", "Generated " + Store.now() + " for the EIPO page.");
                type = "application/pdf";
            } else if (store.seed.getAsJsonObject("pages").has(name)) {
                JsonArray texts = store.seed.getAsJsonObject("pages").getAsJsonArray(name).get(lang).getAsJsonArray();
                body = html(texts.get(0).getAsString(), "<p>" + escape(texts.get(1).getAsString()) + "</p>");
            } else {
                body = null;
            }
        }
        System.out.println("PAGE " + name + (body == null ? " 404" : ""));
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> form(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Index into [ENG, CHS, CHT] for the language names the app appends: sc/tc/en, chn/chi/eng, CHS/CHT/ENG, zh-CN/zh-HK/en-US. */
    static int lang(String value) {
        String v = value == null ? "" : value.toLowerCase();
        if (v.equals("sc") || v.equals("chs") || v.equals("chn") || v.equals("zh-cn")) {
            return 1;
        }
        if (v.equals("tc") || v.equals("cht") || v.equals("chi") || v.equals("zh-hk")) {
            return 2;
        }
        return 0;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] html(String title, String content) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px}table{border-collapse:collapse;width:100%}"
                + "td,th{padding:4px;border-bottom:1px solid #ddd;text-align:right}td:nth-child(2),th:nth-child(2){text-align:left}"
                + ".up{color:#d33}.down{color:#393}</style></head><body><h3>" + escape(title) + "</h3>"
                + content + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Every product with its current price and change, as a vendor's quote page lists them. */
    private byte[] quote(String vendor, int lang) {
        String[] heads = QUOTE_HEADS[lang];
        StringBuilder sb = new StringBuilder("<table><tr>");
        for (int i = 1; i < heads.length; i++) {
            sb.append("<th>").append(heads[i]).append("</th>");
        }
        sb.append("</tr>");
        for (Store.Product p : store.products.values()) {
            BigDecimal change = store.change(p);
            String css = change.signum() > 0 ? "up" : change.signum() < 0 ? "down" : "";
            sb.append("<tr><td>").append(escape(p.symbol)).append("</td><td>").append(escape(p.names[lang]))
                    .append("</td><td>").append(Store.plain(p.last))
                    .append("</td><td class=\"").append(css).append("\">").append(Store.plain(change))
                    .append("</td><td class=\"").append(css).append("\">").append(store.pctChange(p)).append("</td></tr>");
        }
        sb.append("</table><p>").append(Store.now()).append("</p>");
        return html(heads[0] + (vendor == null ? "" : " (" + vendor + ")"), sb.toString());
    }

    /** The EIPO page: the account of the authorization header and a prospectus opened through the app's JS bridge. */
    private byte[] eipo(Store.Session s, String base, int lang) {
        JsonArray texts = store.seed.getAsJsonObject("pages").getAsJsonArray("eipo").get(lang).getAsJsonArray();
        String pdf = base + "doc.pdf";
        String who = s == null ? "-" : escape(s.user.account.id + " " + s.user.s("name"));
        String content = "<p>" + who + "</p><p><a href=\"" + pdf + "\" onclick=\"if(window.android){android.gotoOpenPdf('"
                + pdf + "');return false;}\">" + escape(texts.get(1).getAsString()) + "</a></p>";
        return html(texts.get(0).getAsString(), content);
    }

    /** An intraday line of the prices the stand-in has ticked for the product. */
    private byte[] chart(Store.Product p, int lang) {
        if (p == null) {
            return html("-", "");
        }
        List<BigDecimal> prices = new ArrayList<>(p.history);
        BigDecimal min = p.preClose, max = p.preClose;
        for (BigDecimal v : prices) {
            min = min.min(v);
            max = max.max(v);
        }
        double range = Math.max(max.subtract(min).doubleValue(), 1e-9);
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < prices.size(); i++) {
            double x = prices.size() == 1 ? 300 : 300.0 * i / (prices.size() - 1);
            double y = 140 - 130 * (prices.get(i).subtract(min).doubleValue() / range);
            points.append(String.format("%.1f,%.1f ", x, y));
        }
        double base = 140 - 130 * (p.preClose.subtract(min).doubleValue() / range);
        String svg = "<svg viewBox=\"0 0 300 150\" width=\"100%\"><line x1=\"0\" x2=\"300\" y1=\"" + String.format("%.1f", base)
                + "\" y2=\"" + String.format("%.1f", base) + "\" stroke=\"#aaa\" stroke-dasharray=\"4\"/>"
                + "<polyline fill=\"none\" stroke=\"#36c\" stroke-width=\"1.5\" points=\"" + points + "\"/></svg>";
        return html(p.symbol + " " + p.names[lang], svg + "<p>" + Store.plain(p.last) + " (" + store.pctChange(p) + "%)</p>");
    }

    /** A one-page PDF with two lines of Helvetica text; the cross-reference offsets are counted as it is written. */
    static byte[] pdf(String title, String line) {
        String text = "BT /F1 18 Tf 72 770 Td (" + pdfText(title) + ") Tj /F1 11 Tf 0 -28 Td (" + pdfText(line) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String pdfText(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
