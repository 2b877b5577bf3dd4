// Stand-in for the vendor's server, which can't be had: it takes the app's five form posts
// (request, requestpp, register, messageUs, Affiliate) on loopback, keeps each as a record,
// prints it as a line and answers with a text built from what it has stored.
// Start it from the project's root with: java stubs/vendor/VendorServer.java
// It listens where the app's server_url setting (src/main/res/values/strings.xml) points.
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VendorServer {
    /** Every form received, field by field, in the order it came. */
    public final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("name=\"server_url\">([^<]+)<").matcher(strings);
        url.find();
        int port = URI.create(url.group(1)).getPort();
        new VendorServer(port);
        System.out.println("Vendor server listening on " + url.group(1));
    }

    public VendorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> record = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                record.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String reply = answer(record);
        int status = 200;
        if (reply == null) {
            status = 400;
            reply = "Unknown method " + record.get("method");
        } else {
            records.add(record);
            System.out.println(record);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to a record, counting what is already stored; null for a method it doesn't take. */
    private String answer(Map<String, String> r) {
        String method = String.valueOf(r.get("method"));
        switch (method) {
            case "request":
                return r.get("amount") + " " + r.get("network") + " data for " + r.get("number")
                        + " received, order " + (count(method, "number", r.get("number")) + 1) + " for this number";
            case "requestpp":
                return r.get("network") + " PIN payment for " + r.get("number")
                        + " received, request " + (count(method, "number", r.get("number")) + 1) + " for this number";
            case "register":
                return "Thank you " + r.get("name") + ", promo registration " + (count(method, null, null) + 1) + " received";
            case "messageUs":
                return "Message \"" + r.get("title") + "\" from " + r.get("name") + " received, we will reply to " + r.get("contact");
            case "Affiliate":
                return "Welcome " + r.get("name") + ", affiliate " + (count(method, null, null) + 1) + " registered";
            default:
                return null;
        }
    }

    private int count(String method, String field, String value) {
        int n = 0;
        synchronized (records) {
            for (Map<String, String> r : records) {
                if (method.equals(r.get("method")) && (field == null || Objects.equals(value, r.get(field)))) {
                    n++;
                }
            }
        }
        return n;
    }
}
