// Stand-in for the vendor backend, and for the SMS gateway that sends its OTPs, used because the
// real server can't be had here. It serves every endpoint of the app's RetrofitApiServices under
// /live/VendorApp_V27/ on 127.0.0.1, working on its own state loaded from stubs/backend/seed.json.
// The OTP it would text is printed on its console instead.
package vendorbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class VendorBackend {

    static final String BASE = "/live/VendorApp_V27/";
    static final String SEED = "stubs/backend/seed.json";
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a");
    /** The app sends yyyy-MM-dd, and yyyy-M-d once a date is picked; this reads both. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    // The sync service sends today as dd/MM/yyyy when it restarts without a date.
    static final DateTimeFormatter SLASHED_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final List<String> OPEN = Arrays.asList("vendor_login", "verifyOTP", "Forceupdate", "logout_tracker");
    static final List<String> WITH_TOKEN = Arrays.asList("orderdetails", "Revenuebar", "associative_vendor",
            "update_order_status", "UpdateCancelFail", "callback_reasons", "callback", "userslist", "adduser",
            "edituser", "delete_user", "bulkorder", "bill_upload");
    static final List<String> STATUS_KEYS = Arrays.asList("pending", "accepted", "dispatch", "delivered",
            "cancelled", "failed", "review", "upcoming");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final LocalDate today = LocalDate.now();
    private final JsonObject seed, vendor;
    private final JsonArray outlets, users, orders, bulkOrders;
    private final Map<String, String> otps = new HashMap<>();
    private String token;
    private int nextUserId;

    public static void main(String[] args) throws IOException {
        VendorBackend backend = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : SEED);
        System.out.println("Vendor backend stand-in serving " + backend.baseUrl());
    }

    public static VendorBackend start(int port) throws IOException {
        return start(port, SEED);
    }

    public static VendorBackend start(int port, String seedPath) throws IOException {
        return new VendorBackend(port, seedPath);
    }

    private VendorBackend(int port, String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text).getAsJsonObject();
        vendor = seed.getAsJsonObject("vendor");
        outlets = seed.getAsJsonArray("outlets");
        users = seed.getAsJsonArray("users");
        orders = seed.getAsJsonArray("orders");
        bulkOrders = seed.getAsJsonArray("bulk_orders");
        nextUserId = users.size() + 1;
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonArray list : Arrays.asList(orders, bulkOrders)) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                LocalDateTime day = now.plusDays(o.get("_day").getAsInt());
                LocalDateTime eta = day.plusMinutes(o.get("_eta_min").getAsInt());
                LocalDateTime placed = day.plusMinutes(o.get("_placed_min").getAsInt());
                o.addProperty("_date", today.plusDays(o.get("_day").getAsInt()).toString());
                o.addProperty("etatime", TS.format(eta));
                o.addProperty("real_day_time", TS.format(eta));
                o.addProperty("expected_arrival", SHOWN.format(eta));
                o.addProperty("ordering_time", TS.format(placed));
                o.addProperty("optime", TS.format(placed));
                String st = str(o, "order_status");
                if (Arrays.asList("Accepted", "Dispatch", "Delivered", "Failed").contains(st)) {
                    o.addProperty("accepttime", TS.format(placed.plusMinutes(5)));
                }
                if (st.equals("Dispatch") || st.equals("Delivered")) {
                    o.addProperty("dispatchtime", TS.format(eta.minusMinutes(20)));
                    o.addProperty("vendor_dispatch_time", TS.format(eta.minusMinutes(20)));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last "texted" to this phone number, or null. */
    public synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(BASE.length());
        byte[] out;
        int code = 200;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject in = type != null && type.contains("json") && !body.isEmpty()
                    ? JsonParser.parseString(body).getAsJsonObject() : form(body);
            JsonObject reply = handle(name, in);
            if (reply == null) {
                code = 404;
                reply = fail("No such endpoint: " + name);
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            out = gson.toJson(fail("Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject form(String body) {
        JsonObject in = new JsonObject();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            in.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return in;
    }

    synchronized JsonObject handle(String name, JsonObject in) {
        String phone = str(in, "phonenumber");
        if (OPEN.contains(name)) {
            switch (name) {
                case "vendor_login":
                    return login(phone);
                case "verifyOTP":
                    return verify(phone, str(in, "otp"));
                case "Forceupdate": {
                    JsonObject r = ok("Current app version");
                    r.addProperty("app_version", seed.get("app_version").getAsString());
                    return r;
                }
                default: // logout_tracker
                    if (!phone.equals(str(vendor, "phonenumber"))) return fail("Invalid phone number");
                    System.out.println("[vendor backend] logout of " + phone + ": " + str(in, "reason"));
                    return ok("Logout reason recorded");
            }
        }
        if (!WITH_TOKEN.contains(name)) return null;
        if (token == null || !phone.equals(str(vendor, "phonenumber")) || !token.equals(str(in, "logintoken"))) {
            return fail("Token mismatch");
        }
        switch (name) {
            case "orderdetails":
                return orderDetails(str(in, "restId"), str(in, "date"));
            case "Revenuebar":
                return revenue();
            case "associative_vendor": {
                JsonObject r = ok("Outlets");
                r.add("rest_list", outlets.deepCopy());
                return r;
            }
            case "update_order_status":
                return updateStatus(str(in, "order_id"), str(in, "action_type"), str(in, "user_id"));
            case "UpdateCancelFail":
                return cancelOrFail(str(in, "order_id"), str(in, "cancel_type"), str(in, "reason_id"));
            case "callback_reasons": {
                JsonObject r = ok("Call back reasons");
                r.add("reasons", seed.get("callback_reasons").deepCopy());
                return r;
            }
            case "callback": {
                if (find(orders, "id", str(in, "orderID")) == null) return fail("Order not found");
                System.out.println("[vendor backend] call back asked for order " + str(in, "orderID")
                        + ": " + str(in, "reason_for_callback"));
                return ok("Your call back request is registered. We will call you shortly.");
            }
            case "userslist": {
                JsonObject r = ok("Users");
                r.add("userinfo", users.deepCopy());
                for (String k : new String[]{"link_guidelines", "link_sop", "link_mymenu"}) r.add(k, vendor.get(k));
                return r;
            }
            case "adduser":
            case "edituser":
            case "delete_user":
                return changeUser(name, in);
            case "bulkorder":
                return bulk(str(in, "restId"), str(in, "date"));
            default: // bill_upload
                JsonObject bulkOrder = find(bulkOrders, "id", str(in, "order_id"));
                if (bulkOrder == null) return fail("Bulk order not found");
                if (str(in, "bill_image").isEmpty()) return fail("No bill image sent");
                bulkOrder.addProperty("_bill", str(in, "bill_image"));
                bulkOrder.addProperty("message", "Bill uploaded");
                return ok("Bill uploaded successfully");
        }
    }

    private JsonObject login(String phone) {
        if (!phone.equals(str(vendor, "phonenumber"))) return fail("This mobile number is not registered with us");
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(phone, otp);
        System.out.println("[SMS gateway] OTP for " + phone + ": " + otp);
        JsonObject r = ok("OTP sent to " + phone);
        r.addProperty("phonenumber", phone);
        return r;
    }

    private JsonObject verify(String phone, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(phone))) return fail("Invalid OTP");
        otps.remove(phone);
        token = UUID.randomUUID().toString();
        JsonObject r = ok("Login successful");
        r.addProperty("logintoken", token);
        for (String k : new String[]{"phonenumber", "vendorid", "vendorname", "usertype", "res_id",
                "ord_separation_id", "vendorAgreement"}) {
            r.add(k, vendor.get(k));
        }
        r.addProperty("rest_name", str(find(outlets, "vendor_id", str(vendor, "res_id")), "name"));
        r.add("app_version", seed.get("app_version"));
        return r;
    }

    /** The outlet ids the app sends: its stored JSON array, a single id, or nothing for all outlets. */
    private Set<String> outletIds(String restId) {
        Set<String> ids = new HashSet<>();
        if (restId.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(restId).getAsJsonArray()) ids.add(e.getAsString());
        } else if (!restId.isEmpty()) {
            ids.add(restId);
        } else {
            for (JsonElement e : outlets) ids.add(str(e.getAsJsonObject(), "vendor_id"));
        }
        return ids;
    }

    private static LocalDate day(String date) {
        return LocalDate.parse(date.trim(), date.contains("/") ? SLASHED_DAY : DAY);
    }

    private JsonObject orderDetails(String restId, String date) {
        LocalDate d;
        try {
            d = day(date);
        } catch (DateTimeParseException e) {
            return fail("Invalid date");
        }
        Set<String> ids = outletIds(restId);
        JsonObject details = new JsonObject();
        for (String k : STATUS_KEYS) details.add(k, new JsonArray());
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (ids.contains(str(o, "res_id")) && d.toString().equals(str(o, "_date"))) {
                String st = str(o, "order_status");
                JsonObject shown = render(o);
                // Only open orders offer the Cancel Order and Undelivered menu entries.
                boolean open = Arrays.asList("Pending", "Accepted", "Dispatch").contains(st);
                shown.addProperty("undelivered_flag", open ? "1" : "0");
                details.getAsJsonArray(st.toLowerCase()).add(shown);
            }
        }
        JsonObject r = ok("Order details");
        r.add("order_details", details);
        for (String k : new String[]{"vendor_mngr_no", "alarm", "forceupdate", "acceptbuttonstatus",
                "buttonstatusforpastday"}) {
            r.add(k, vendor.get(k));
        }
        r.add("Three_dot_menu", seed.get("Three_dot_menu").deepCopy());
        return r;
    }

    /** An order as the app reads it: its keys without the internal "_" ones, plus its outlet's name. */
    private JsonObject render(JsonObject o) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) r.add(e.getKey(), e.getValue().deepCopy());
        }
        r.addProperty("rest_name", str(find(outlets, "vendor_id", str(o, "res_id")), "name"));
        return r;
    }

    private JsonObject updateStatus(String orderId, String action, String userId) {
        JsonObject o = find(orders, "id", orderId);
        if (o == null) return fail("Order not found");
        String st = str(o, "order_status");
        String now = TS.format(LocalDateTime.now());
        String from = action.equals("Accepted") ? "Pending" : action.equals("Dispatch") ? "Accepted"
                : action.equals("Delivered") ? "Dispatch" : null;
        if (from == null) return fail("Unknown action type " + action);
        if (!st.equals(from)) return fail("Order " + orderId + " is " + st + " and cannot be moved to " + action);
        if (action.equals("Dispatch")) {
            if (find(users, "user_id", userId) == null) return fail("Please select a delivery agent");
            o.addProperty("_agent", userId);
            o.addProperty("dispatchtime", now);
            o.addProperty("vendor_dispatch_time", now);
        } else if (action.equals("Accepted")) {
            o.addProperty("accepttime", now);
        }
        o.addProperty("order_status", action);
        return ok("Order " + orderId + (action.equals("Accepted") ? " accepted"
                : action.equals("Dispatch") ? " dispatched" : " delivered"));
    }

    private JsonObject cancelOrFail(String orderId, String type, String reasonId) {
        JsonObject o = find(orders, "id", orderId);
        if (o == null) return fail("Order not found");
        String st = str(o, "order_status");
        String menuKey;
        if (type.equals("Cancelled") && st.equals("Pending")) {
            menuKey = "Cancelled_Reasons";
        } else if (type.equals("Failed") && (st.equals("Accepted") || st.equals("Dispatch"))) {
            menuKey = "Undelivered_Reasons";
        } else {
            return fail("Order " + orderId + " is " + st + " and cannot be marked " + type);
        }
        JsonArray reasons = seed.getAsJsonObject("Three_dot_menu").getAsJsonObject(menuKey).getAsJsonArray("reasons");
        JsonObject reason = find(reasons, "value", reasonId);
        if (reason == null) return fail("Invalid reason");
        o.addProperty("order_status", type);
        o.addProperty("ordstatus", "Vendor");
        o.addProperty("reasons", str(reason, "description"));
        return ok("Order " + orderId + (type.equals("Cancelled") ? " cancelled" : " marked as failed"));
    }

    /** Delivered orders today and in the last 7 days, and the cancelled or failed ones of those 7 days. */
    private JsonObject revenue() {
        BigDecimal dayRev = BigDecimal.ZERO, weekRev = BigDecimal.ZERO, lost = BigDecimal.ZERO;
        int dayCount = 0, weekCount = 0, lostCount = 0;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(str(o, "_date"));
            if (d.isAfter(today) || d.isBefore(today.minusDays(6))) continue;
            BigDecimal amount = new BigDecimal(str(o, "grandtotal"));
            String st = str(o, "order_status");
            if (st.equals("Delivered")) {
                weekRev = weekRev.add(amount);
                weekCount++;
                if (d.equals(today)) {
                    dayRev = dayRev.add(amount);
                    dayCount++;
                }
            } else if (st.equals("Cancelled") || st.equals("Failed")) {
                lost = lost.add(amount);
                lostCount++;
            }
        }
        JsonObject r = ok("Revenue");
        r.addProperty("DailyRevCollected", dayRev.stripTrailingZeros().toPlainString());
        r.addProperty("WeeklyRevCollected", weekRev.stripTrailingZeros().toPlainString());
        r.addProperty("WeeklyRevLost", lost.stripTrailingZeros().toPlainString());
        r.addProperty("DailyRevOrderCount", String.valueOf(dayCount));
        r.addProperty("WeeklyRevOrderCount", String.valueOf(weekCount));
        r.addProperty("WeeklyRevLostOrderCount", String.valueOf(lostCount));
        r.addProperty("RevenueCollFlag", "1");
        return r;
    }

    private JsonObject changeUser(String action, JsonObject in) {
        String userPhone = str(in, "user_phone");
        JsonObject user = find(users, "phone", userPhone);
        if (action.equals("adduser")) {
            if (userPhone.isEmpty() || str(in, "user_name").isEmpty()) {
                return fail("Name and mobile number are required");
            }
            if (user != null) return fail("A user with this mobile number already exists");
            user = new JsonObject();
            user.addProperty("user_id", "U" + nextUserId++);
            user.addProperty("phone", userPhone);
            user.addProperty("temp_limit", "100.4");
            user.addProperty("sanitization_status", "0");
            users.add(user);
        } else if (user == null) {
            return fail("User not found");
        } else if (action.equals("delete_user")) {
            users.remove(user);
            return ok("User deleted successfully");
        }
        user.addProperty("name", str(in, "user_name"));
        user.addProperty("email", str(in, "email"));
        user.addProperty("role", str(in, "user_type").isEmpty() ? "Delivery Agent" : str(in, "user_type"));
        return ok(action.equals("adduser") ? "User added successfully" : "User updated successfully");
    }

    private JsonObject bulk(String restId, String date) {
        LocalDate d;
        try {
            d = day(date);
        } catch (DateTimeParseException e) {
            return fail("Invalid date");
        }
        Set<String> ids = outletIds(restId);
        JsonArray list = new JsonArray();
        for (JsonElement e : bulkOrders) {
            JsonObject o = e.getAsJsonObject();
            if (ids.contains(str(o, "res_id")) && d.toString().equals(str(o, "_date"))) list.add(render(o));
        }
        JsonObject details = new JsonObject();
        details.add("bulkorder_details", list);
        JsonObject r = ok("Bulk orders");
        r.add("bulkorder", details);
        return r;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(String message) {
        return status("Success", message);
    }

    private static JsonObject fail(String message) {
        return status("Failed", message);
    }

    private static JsonObject status(String status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", status);
        r.addProperty("Message", message);
        return r;
    }
}
