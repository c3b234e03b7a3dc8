// STAND-IN for the app's backend (no server for it exists here).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's backend (its REST API). No real server for it is available, so
 * this small working server on the JDK's HttpServer serves every endpoint the app calls through
 * ApiInterface, at the same paths and with the same request formats (JSON bodies, form-urlencoded
 * fields, multipart text parts, the {id} path) and reply shapes (the app's Gson models). Users,
 * tokens, vehicles, orders, reviews and notifications live in memory; the catalogue (vehicle and
 * fuel types, brands, models, garages with coordinates, open days and holidays, fees, cities) is
 * read from backend/catalog.json on the class path. OTPs are random and are written to the log
 * file ("SMS to &lt;number&gt;: your OTP is 1234") as an SMS gateway would send them; the garage's
 * side (accepting, job card, invoice, delivery) is driven through the Java API
 * ({@link #setOrderStatus}).
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Path DEFAULT_LOG = Paths.get("target", "stub-server.log");
    private static final DateTimeFormatter ORDER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The prefix the app itself puts before a model's image name (VehicleInfoActivity). */
    private static final String VEHICLE_IMAGE_BASE = "http://demo.example/servicekar/public/image_gallary/vehicle/";
    private static final List<String> DAY_CODES = Arrays.asList("M", "T", "W", "TH", "F", "SA", "S");
    private static final Set<String> USER_PATHS = Set.of("user/home", "user/edit_profile", "user/get_vehicle",
            "user/userVehicle", "user/update_vehicle", "vehicle/delete_vehicle", "order/booking", "order",
            "order/order_info_by_id", "order/cancelOrder", "order/get_invoice", "review/customer",
            "user/get_notification", "user/logout");

    private static final class User {
        String id, name, email = "", mobile = "", password = "", referralCode, referredBy, deviceToken = "";
        String image = "", rating = "";
        Double lat, lng;
        final List<JsonObject> notifications = new ArrayList<>();
    }

    private static final class Vehicle {
        String id, userId, type, brand, model, fuel, plate, city, images, year;
    }

    private static final class Order {
        String id, orderId, userId, garageId, vehicleId, status = "0", orderDate, createdAt;
        String workImage = "", invoice = "";
        boolean reviewed;
        final Map<String, String> fields = new LinkedHashMap<>();
        JsonObject vehicle;
    }

    private static final class Garage {
        JsonObject data;
        List<String> openDays = new ArrayList<>();
        List<String> holidays = new ArrayList<>();
        final List<JsonObject> reviews = new ArrayList<>();
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path logFile;
    private final SecureRandom random = new SecureRandom();

    private JsonObject catalog;
    private final Map<String, Garage> garages = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> pendingOtps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private int nextUser, nextVehicle, nextOrder, nextNotification;
    private String heldPath;

    private BackendServer(int port, Path logFile) throws IOException {
        this.logFile = logFile;
        if (logFile.getParent() != null) {
            Files.createDirectories(logFile.getParent());
        }
        if (!Files.exists(logFile)) {
            Files.createFile(logFile);
        }
        reset();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        log("backend started on port " + port());
    }

    // ------------------------------------------------------------------ Java API

    public static BackendServer start(int port) {
        return start(port, DEFAULT_LOG);
    }

    public static BackendServer start(int port, Path logFile) {
        try {
            return new BackendServer(port, logFile);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub backend on port " + port, e);
        }
    }

    public void stop() {
        log("backend stopped");
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http == null ? 0 : http.getAddress().getPort();
    }

    public Path logFile() {
        return logFile;
    }

    /**
     * Empties every user, token, vehicle, order, review and notification; reloads the catalogue;
     * lets held answers go.
     */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        vehicles.clear();
        orders.clear();
        pendingOtps.clear();
        lastOtps.clear();
        nextUser = 0;
        nextVehicle = 0;
        nextOrder = 0;
        nextNotification = 0;
        loadCatalog();
        release();
    }

    /** Holds back the answers to this path (as a slow network would) until release(). */
    public synchronized void hold(String path) {
        heldPath = path;
    }

    public synchronized void release() {
        heldPath = null;
        notifyAll();
    }

    /** The last OTP "sent by SMS" to this number, or null. */
    public synchronized String lastOtp(String mobile) {
        return lastOtps.get(mobile);
    }

    public synchronized String addUser(String name, String mobile, String email) {
        if (mobile != null && !mobile.isEmpty() && userByMobile(mobile) != null) {
            throw new IllegalArgumentException("mobile number already registered: " + mobile);
        }
        User u = newUser(name, email);
        u.mobile = mobile == null ? "" : mobile;
        return u.id;
    }

    public synchronized String addVehicle(String userId, String type, String brand, String model, String fuel,
                                          String plate, String city) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("unknown user " + userId);
        }
        String knownType = known(catalog.getAsJsonArray("vehicle_types"), type);
        if (knownType == null) {
            throw new IllegalArgumentException("unknown vehicle type " + type);
        }
        String image = "";
        for (JsonObject b : brandsNamed(brand)) {
            for (JsonElement m : b.getAsJsonArray("models")) {
                if (m.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(model)) {
                    image = VEHICLE_IMAGE_BASE + m.getAsJsonObject().get("image").getAsString();
                }
            }
        }
        return newVehicle(u, knownType, brand, model, fuel, plate, city, image, "").id;
    }

    public synchronized void setUserLocation(String userId, double lat, double lng) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("unknown user " + userId);
        }
        u.lat = lat;
        u.lng = lng;
    }

    /** The rating the user's profile shows (user/home), as the garages' side would give it. */
    public synchronized void setUserRating(String userId, String rating) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("unknown user " + userId);
        }
        u.rating = rating;
    }

    /** Issues a token and returns exactly the JSON that user/otpVerify answers for this number. */
    public synchronized String loginJson(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) {
            throw new IllegalArgumentException("mobile number not registered: " + mobile);
        }
        return GSON.toJson(loginResult(u, "Login successful"));
    }

    /** The garage's side: moves an order (by id or order_id) to a status code "0".."6". */
    public synchronized void setOrderStatus(String id, String status) {
        Order o = findOrder(id);
        if (o == null) {
            throw new IllegalArgumentException("unknown order " + id);
        }
        if (status == null || !status.matches("[0-6]")) {
            throw new IllegalArgumentException("unknown status " + status);
        }
        changeStatus(o, status);
    }

    /** The garage's side: attaches the job card and invoice under the file names the garage gave them. */
    public synchronized void setOrderFiles(String id, String jobCard, String invoice) {
        Order o = findOrder(id);
        if (o == null) {
            throw new IllegalArgumentException("unknown order " + id);
        }
        o.workImage = jobCard;
        o.invoice = invoice;
    }

    public synchronized void setGarageSchedule(String garageId, List<String> openDays, List<String> holidayDates) {
        Garage g = garages.get(garageId);
        if (g == null) {
            throw new IllegalArgumentException("unknown garage " + garageId);
        }
        for (String d : openDays) {
            if (!DAY_CODES.contains(d)) {
                throw new IllegalArgumentException("unknown day code " + d);
            }
        }
        for (String d : holidayDates) {
            LocalDate.parse(d);
        }
        g.openDays = new ArrayList<>(openDays);
        g.holidays = new ArrayList<>(holidayDates);
        log("garage " + garageId + " schedule: open " + openDays + ", holidays " + holidayDates);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = start(port);
        System.out.println("stub backend on http://localhost:" + server.port() + "/ ; log: "
                + server.logFile().toAbsolutePath());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=UTF-8";
        String text;
        String path = ex.getRequestURI().getPath();
        try {
            Request req = Request.read(ex);
            JsonObject reply;
            synchronized (this) {
                while (req.path.equals(heldPath)) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                if (req.path.startsWith("files/")) {
                    type = "text/plain; charset=UTF-8";
                    text = file(req.path.substring(6));
                    if (text == null) {
                        code = 404;
                        text = "Not found\n";
                    }
                    reply = null;
                } else {
                    User user = tokens.containsKey(String.valueOf(req.token)) ? users.get(tokens.get(req.token)) : null;
                    if (USER_PATHS.contains(req.path) && user == null) {
                        code = 401;
                        reply = fail("Unauthorized");
                    } else {
                        reply = route(req, user);
                        if (reply == null) {
                            code = 404;
                            reply = fail("Not found");
                        }
                    }
                    text = GSON.toJson(reply);
                }
            }
            log(ex.getRequestMethod() + " " + path + " -> " + code
                    + (reply != null && reply.has("message") ? " " + reply.get("message").getAsString() : ""));
        } catch (RuntimeException e) {
            code = 500;
            text = GSON.toJson(fail("Server error: " + e));
            log(ex.getRequestMethod() + " " + path + " -> 500 " + e);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(Request q, User u) {
        switch (q.path) {
            case "user/mobileVerify": return mobileVerify(q);
            case "user/otpVerify": return otpVerify(q);
            case "user/registration": return registration(q);
            case "user/social_login": return socialLogin(q);
            case "user/updateuserinfo": return updateUserInfo(q);
            case "user/support": return support(q, u);
            case "user/logout": return logout(q, u);
            case "vehicle/Vehiclfueltype": return typesAndFuels();
            case "vehicle/Brandbyvehicletype": return brandsByType(q);
            case "vehicle/model": return models(q);
            case "vehicle/fetchGarage": return fetchGarage(q);
            case "user/home": return home(u);
            case "user/edit_profile": return editProfile(q, u);
            case "user/get_vehicle": return ok(count(vehiclesOf(u).size(), "vehicle"), vehiclesOf(u));
            case "user/userVehicle": return addVehicle(q, u);
            case "user/update_vehicle": return updateVehicle(q, u);
            case "vehicle/delete_vehicle": return deleteVehicle(q, u);
            case "order/booking": return booking(q, u);
            case "order": return myOrders(u);
            case "order/order_info_by_id": return orderInfo(q, u);
            case "order/cancelOrder": return cancelOrder(q, u);
            case "order/get_invoice": return invoice(q, u);
            case "review/customer": return review(q, u);
            case "user/get_notification": return notifications(u);
            default:
                if (q.path.startsWith("review/get_commnets/")) {
                    return garageReviews(q.path.substring("review/get_commnets/".length()));
                }
                return null;
        }
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    private synchronized void log(String line) {
        try {
            Files.write(logFile, (LocalDateTime.now().format(STAMP) + " " + line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("stub backend: cannot write log: " + e);
        }
    }

    // ------------------------------------------------------------------ login and account

    private JsonObject mobileVerify(Request q) {
        String mobile = q.get("mobile_number");
        if (mobile.isEmpty()) {
            return fail("Please enter mobile number");
        }
        if (userByMobile(mobile) == null) {
            return fail("Mobile number is not registered");
        }
        sendOtp(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("mobile_number", mobile);
        return ok("OTP sent to " + mobile, data);
    }

    private JsonObject otpVerify(Request q) {
        String mobile = q.get("mobile_number");
        User u = userByMobile(mobile);
        if (u == null) {
            return fail("Mobile number is not registered");
        }
        String expected = pendingOtps.get(mobile);
        if (expected == null || !expected.equals(q.get("otp"))) {
            return fail("Invalid OTP");
        }
        pendingOtps.remove(mobile);
        if (!q.get("device_token").isEmpty()) {
            u.deviceToken = q.get("device_token");
        }
        return loginResult(u, "Login successful");
    }

    private JsonObject registration(Request q) {
        for (String f : new String[]{"name", "email", "mobile_number", "password"}) {
            if (q.get(f).isEmpty()) {
                return fail("Please enter " + f.replace('_', ' '));
            }
        }
        String mobile = q.get("mobile_number");
        if (userByMobile(mobile) != null) {
            return fail("Mobile number is already registered");
        }
        if (userByEmail(q.get("email")) != null) {
            return fail("Email is already registered");
        }
        User referrer = null;
        if (!q.get("referral_id").isEmpty()) {
            referrer = userByReferral(q.get("referral_id"));
            if (referrer == null) {
                return fail("Invalid referral code");
            }
        }
        User u = newUser(q.get("name"), q.get("email"));
        u.mobile = mobile;
        u.password = q.get("password");
        u.referredBy = referrer == null ? null : referrer.id;
        sendOtp(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", u.id);
        data.addProperty("mobile_number", mobile);
        return ok("Registered successfully. OTP sent to " + mobile, data);
    }

    private JsonObject socialLogin(Request q) {
        String email = q.get("email");
        if (email.isEmpty()) {
            return fail("Please enter email");
        }
        User u = userByEmail(email);
        String message = "Login successful";
        if (u == null) {
            String name = q.get("name").isEmpty() ? email.substring(0, Math.max(0, email.indexOf('@'))) : q.get("name");
            u = newUser(name, email);
            message = "Account created";
        }
        if (!q.get("device_token").isEmpty()) {
            u.deviceToken = q.get("device_token");
        }
        return loginResult(u, message);
    }

    private JsonObject updateUserInfo(Request q) {
        User u = users.get(q.get("userid"));
        if (u == null) {
            return fail("User not found");
        }
        String mobile = q.get("mobile_number");
        if (mobile.isEmpty()) {
            return fail("Please enter mobile number");
        }
        User other = userByMobile(mobile);
        if (other != null && other != u) {
            return fail("Mobile number is already registered");
        }
        String referBy = q.get("refer_by");
        User referrer = null;
        if (!referBy.isEmpty()) {
            referrer = userByReferral(referBy);
            if (referrer == null) {
                return fail("Invalid referral code");
            }
            if (referrer == u) {
                return fail("You cannot use your own referral code");
            }
        }
        u.mobile = mobile;
        if (!q.get("name").isEmpty()) {
            u.name = q.get("name");
        }
        if (referrer != null && u.referredBy == null) {
            u.referredBy = referrer.id;
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", u.id);
        data.addProperty("name", u.name);
        data.addProperty("mobile_number", u.mobile);
        return ok("Profile updated successfully", data);
    }

    /** A token the server does not know (e.g. after a restart) is refused like on every user path. */
    private JsonObject logout(Request q, User u) {
        tokens.remove(q.token);
        return ok("Logged out successfully", null);
    }

    private JsonObject support(Request q, User u) {
        for (String f : new String[]{"name", "number", "email", "message"}) {
            if (q.get(f).isEmpty()) {
                return fail("Please enter " + f);
            }
        }
        log("SUPPORT from " + q.get("name") + " <" + q.get("email") + "> " + q.get("number")
                + (u == null ? "" : " (user " + u.id + ")") + ": " + q.get("message"));
        return ok("Your message has been sent to our support team", null);
    }

    private JsonObject home(User u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", u.id);
        p.addProperty("name", u.name);
        p.addProperty("email", u.email);
        p.addProperty("image", u.image);
        p.addProperty("rating", u.rating);
        p.addProperty("latitude", u.lat == null ? "" : String.valueOf(u.lat));
        p.addProperty("longitude", u.lng == null ? "" : String.valueOf(u.lng));
        p.addProperty("referral_id", u.referralCode);
        int amount = catalog.get("referral_amount").getAsInt();
        int earned = 0;
        for (User other : users.values()) {
            if (u.id.equals(other.referredBy) && hasDelivered(other)) {
                earned++;
            }
        }
        p.addProperty("amount", String.valueOf(amount));
        p.addProperty("final_amount", String.valueOf(amount * earned));
        p.addProperty("two_amount", fee("2 wheeler"));
        p.addProperty("three_amount", fee("3 wheeler"));
        p.addProperty("four_amount", fee("4 wheeler"));
        p.addProperty("mobile_number", u.mobile);
        List<Vehicle> list = ownVehicles(u);
        p.addProperty("location", list.isEmpty() ? "" : list.get(0).city);
        JsonObject data = new JsonObject();
        data.add("profile", p);
        data.add("vehicles", vehiclesOf(u));
        return ok("Profile", data);
    }

    private JsonObject editProfile(Request q, User u) {
        if (!u.id.equals(q.get("customer_id"))) {
            return fail("Invalid customer");
        }
        if (q.get("name").isEmpty()) {
            return fail("Please enter name");
        }
        u.name = q.get("name");
        JsonObject data = new JsonObject();
        data.addProperty("name", u.name);
        data.addProperty("image", u.image);
        return ok("Profile updated successfully", data);
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject typesAndFuels() {
        JsonArray types = new JsonArray();
        for (JsonElement t : catalog.getAsJsonArray("vehicle_types")) {
            JsonObject o = new JsonObject();
            o.addProperty("vehicle_type_info", t.getAsString());
            types.add(o);
        }
        JsonArray fuels = new JsonArray();
        for (JsonElement f : catalog.getAsJsonArray("fuel_types")) {
            JsonObject o = new JsonObject();
            o.addProperty("fuel_type", f.getAsString());
            fuels.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("vehicle_type", types);
        data.add("fuel_type", fuels);
        return ok("Vehicle and fuel types", data);
    }

    private JsonObject brandsByType(Request q) {
        String type = known(catalog.getAsJsonArray("vehicle_types"), q.get("vehicle_type"));
        if (type == null) {
            return fail("Unknown vehicle type");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("type").getAsString().equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.get("id").getAsString());
                o.addProperty("brand_name", b.get("name").getAsString());
                o.addProperty("vehicle_type", type);
                list.add(o);
            }
        }
        return ok(count(list.size(), "brand"), list);
    }

    /** brand_id holds a brand id (VehicleInfoActivity) or a brand name (EditMyVehicle). */
    private JsonObject models(Request q) {
        String key = q.get("brand_id");
        List<JsonObject> brands = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(key)) {
                brands.add(e.getAsJsonObject());
            }
        }
        if (brands.isEmpty()) {
            brands = brandsNamed(key);
        }
        if (key.isEmpty() || brands.isEmpty()) {
            return fail("Brand not found");
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : brands) {
            for (JsonElement m : b.getAsJsonArray("models")) {
                JsonObject o = m.getAsJsonObject().deepCopy();
                o.addProperty("brand_id", b.get("id").getAsString());
                o.addProperty("brand_name", b.get("name").getAsString());
                list.add(o);
            }
        }
        return ok(count(list.size(), "model"), list);
    }

    private JsonObject fetchGarage(Request q) {
        double lat, lng;
        try {
            lat = Double.parseDouble(q.get("current_latitude"));
            lng = Double.parseDouble(q.get("current_longitude"));
        } catch (NumberFormatException e) {
            return fail("Current location is required");
        }
        String brand = q.get("vehicle_brand");
        List<Object[]> found = new ArrayList<>();
        for (Garage g : garages.values()) {
            double d = km(lat, lng, g.data.get("latitude").getAsDouble(), g.data.get("longitude").getAsDouble());
            if (d > 50) {
                continue;
            }
            if (!brand.isEmpty() && known(g.data.getAsJsonArray("brands"), brand) == null) {
                continue;
            }
            found.add(new Object[]{d, g});
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        JsonArray list = new JsonArray();
        for (Object[] f : found) {
            list.add(garageJson((Garage) f[1], (Double) f[0]));
        }
        return ok(list.size() == 0 ? "No garage found near this location" : count(list.size(), "garage") + " found", list);
    }

    private JsonObject garageReviews(String id) {
        Garage g = garages.get(id);
        if (g == null) {
            return fail("Service center not found");
        }
        JsonArray list = new JsonArray();
        for (int i = g.reviews.size() - 1; i >= 0; i--) {
            list.add(g.reviews.get(i));
        }
        return ok(count(list.size(), "review"), list);
    }

    // ------------------------------------------------------------------ vehicles

    /**
     * Why the vehicle's parts are refused (a required part missing, a type or fuel not in the
     * catalogue, a plate the user already saved on another vehicle), or null when they are not.
     */
    private JsonObject vehicleRefusal(Request q, User u, Vehicle current, String... required) {
        for (String f : required) {
            if (q.get(f).isEmpty()) {
                return fail("Please provide " + f.replace('_', ' '));
            }
        }
        if (known(catalog.getAsJsonArray("vehicle_types"), q.get("type")) == null) {
            return fail("Unknown vehicle type");
        }
        if (known(catalog.getAsJsonArray("fuel_types"), q.get("fuel_type")) == null) {
            return fail("Unknown fuel type");
        }
        if (plateTaken(u, q.get("vehicle_no_plate"), current)) {
            return fail("This vehicle is already added");
        }
        return null;
    }

    private JsonObject addVehicle(Request q, User u) {
        JsonObject refusal = vehicleRefusal(q, u, null, "type", "brand", "model", "city", "vehicle_images",
                "fuel_type", "vehicle_no_plate", "year");
        if (refusal != null) {
            return refusal;
        }
        Vehicle v = newVehicle(u, known(catalog.getAsJsonArray("vehicle_types"), q.get("type")), q.get("brand"),
                q.get("model"), known(catalog.getAsJsonArray("fuel_types"), q.get("fuel_type")),
                q.get("vehicle_no_plate"), q.get("city"), q.get("vehicle_images"), q.get("year"));
        return ok("Vehicle added successfully", vehicleJson(v));
    }

    private JsonObject updateVehicle(Request q, User u) {
        Vehicle v = vehicles.get(q.get("vehicle_id"));
        if (v == null || !v.userId.equals(u.id)) {
            return fail("Vehicle not found");
        }
        JsonObject refusal = vehicleRefusal(q, u, v, "type", "brand", "model", "fuel_type", "vehicle_no_plate", "year");
        if (refusal != null) {
            return refusal;
        }
        v.type = known(catalog.getAsJsonArray("vehicle_types"), q.get("type"));
        v.brand = q.get("brand");
        v.model = q.get("model");
        v.fuel = known(catalog.getAsJsonArray("fuel_types"), q.get("fuel_type"));
        v.plate = q.get("vehicle_no_plate");
        v.year = q.get("year");
        if (!q.get("city").isEmpty()) {
            v.city = q.get("city");
        }
        if (!q.get("img_url").isEmpty()) {
            v.images = q.get("img_url");
        }
        return ok("Vehicle updated successfully", vehicleJson(v));
    }

    private JsonObject deleteVehicle(Request q, User u) {
        Vehicle v = vehicles.get(q.get("vehicle_id"));
        if (v == null || !v.userId.equals(u.id)) {
            return fail("Vehicle not found");
        }
        if (!q.get("customer_id").isEmpty() && !q.get("customer_id").equals(u.id)) {
            return fail("Invalid customer");
        }
        for (Order o : orders.values()) {
            if (v.id.equals(o.vehicleId) && "0134".contains(o.status)) {
                return fail("This vehicle has a booking in progress");
            }
        }
        vehicles.remove(v.id);
        return ok("Vehicle deleted successfully", null);
    }

    // ------------------------------------------------------------------ orders

    private JsonObject booking(Request q, User u) {
        if (!q.get("customer_id").isEmpty() && !q.get("customer_id").equals(u.id)) {
            return fail("Invalid customer");
        }
        if (q.get("km").isEmpty()) {
            return fail("Please enter km");
        }
        if (q.get("order_date").isEmpty()) {
            return fail("Please select booking date and time");
        }
        LocalDateTime when;
        try {
            when = LocalDateTime.parse(q.get("order_date"), ORDER_DATE);
        } catch (DateTimeParseException e) {
            return fail("Invalid booking date");
        }
        Garage g = garages.get(q.get("partner_id"));
        if (g == null) {
            return fail("Service center not found");
        }
        Vehicle v = vehicles.get(q.get("customer_vehicle_id"));
        if (v == null || !v.userId.equals(u.id)) {
            return fail("Vehicle not found");
        }
        String name = g.data.get("service_center_name").getAsString();
        if (!isOpen(g, when.toLocalDate())) {
            return fail(name + " is closed on " + when.toLocalDate());
        }
        Order o = new Order();
        o.id = String.valueOf(++nextOrder);
        o.orderId = "BK" + (1000 + nextOrder);
        o.userId = u.id;
        o.garageId = g.data.get("id").getAsString();
        o.vehicleId = v.id;
        o.orderDate = when.format(ORDER_DATE);
        o.createdAt = LocalDateTime.now().format(STAMP);
        o.vehicle = vehicleJson(v);
        String[][] fields = {{"customer_name", u.name}, {"customer_number", u.mobile},
                {"booking_address", ""}, {"current_latitude", ""}, {"current_longitude", ""},
                {"vehicle_model", v.model}, {"vehicle_no_plate", v.plate}, {"km", ""}, {"pick_drop", g.data.get("pick_drop").getAsString()},
                {"payment_type", ""}, {"payment_user", "0"}, {"discount_amt", "0"}, {"gst_percent", "0"},
                {"gst_amt", "0"}, {"total_amt", "0"}, {"final_amt", "0"}};
        for (String[] f : fields) {
            o.fields.put(f[0], q.get(f[0]).isEmpty() ? f[1] : q.get(f[0]));
        }
        orders.put(o.id, o);
        notify(o, "Booking placed", "Your booking " + o.orderId + " for " + v.model + " on " + o.orderDate
                + " has been sent to " + name);
        return ok("Booking placed successfully. Your booking id is " + o.orderId, orderJson(o));
    }

    private JsonObject myOrders(User u) {
        JsonArray list = new JsonArray();
        List<Order> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).userId.equals(u.id)) {
                list.add(orderJson(all.get(i)));
            }
        }
        return ok(count(list.size(), "booking"), list);
    }

    private JsonObject orderInfo(Request q, User u) {
        Order o = ownOrder(u, q.get("id"));
        if (o == null) {
            return fail("Order not found");
        }
        Garage g = garages.get(o.garageId);
        Double d = null;
        try {
            double lat = Double.parseDouble(o.fields.get("current_latitude"));
            double lng = Double.parseDouble(o.fields.get("current_longitude"));
            if (lat != 0 || lng != 0) {
                d = km(lat, lng, g.data.get("latitude").getAsDouble(), g.data.get("longitude").getAsDouble());
            }
        } catch (NumberFormatException ignored) {
            // no booking coordinates: no distance
        }
        JsonObject data = new JsonObject();
        data.add("order", orderJson(o));
        data.add("partner", garageJson(g, d));
        return ok("Order details", data);
    }

    private JsonObject cancelOrder(Request q, User u) {
        Order o = ownOrder(u, q.get("order_id"));
        if (o == null) {
            return fail("Order not found");
        }
        if (!o.status.equals("0") && !o.status.equals("1")) {
            return fail("This booking can no longer be cancelled");
        }
        boolean accepted = o.status.equals("1");
        changeStatus(o, "6");
        if (accepted) {
            return ok("Booking cancelled. A cancellation fee of Rs. " + fee(o.vehicle.get("type").getAsString())
                    + " will be charged on your next booking", null);
        }
        return ok("Booking cancelled successfully", null);
    }

    private JsonObject invoice(Request q, User u) {
        Order o = ownOrder(u, q.get("id"));
        if (o == null) {
            return fail("Order not found");
        }
        if (!q.get("customer_id").isEmpty() && !q.get("customer_id").equals(u.id)) {
            return fail("Invalid customer");
        }
        if (o.invoice.isEmpty()) {
            return fail("No invoice uploaded yet");
        }
        JsonObject data = orderJson(o);
        String host = q.host == null ? "localhost:" + port() : q.host;
        data.addProperty("invoice", "http://" + host + "/files/" + o.invoice);
        return ok("Invoice available", data);
    }

    private JsonObject review(Request q, User u) {
        Order o = ownOrder(u, q.get("order_id"));
        if (o == null) {
            return fail("Order not found");
        }
        if (!o.status.equals("5")) {
            return fail("You can rate a booking only after delivery");
        }
        double rating;
        try {
            rating = Double.parseDouble(q.get("partner_rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) {
            return fail("Rating must be between 1 and 5");
        }
        if (q.get("partner_comment").isEmpty()) {
            return fail("Please write a comment");
        }
        if (o.reviewed) {
            return fail("You have already rated this booking");
        }
        o.reviewed = true;
        JsonObject r = new JsonObject();
        r.addProperty("name", u.name);
        r.addProperty("review", q.get("partner_comment"));
        r.addProperty("rating", String.valueOf(rating));
        r.addProperty("order_id", o.orderId);
        garages.get(o.garageId).reviews.add(r);
        return ok("Thank you for your feedback", r);
    }

    private JsonObject notifications(User u) {
        JsonArray list = new JsonArray();
        for (int i = u.notifications.size() - 1; i >= 0; i--) {
            list.add(u.notifications.get(i));
        }
        return ok(count(list.size(), "notification"), list);
    }

    /** GET /files/&lt;name&gt;: a job card or invoice the garage attached to an order. */
    private String file(String name) {
        for (Order o : orders.values()) {
            String garage = garages.get(o.garageId).data.get("service_center_name").getAsString();
            String head = o.orderId + " | " + garage + " | " + o.fields.get("vehicle_model") + " "
                    + o.fields.get("vehicle_no_plate") + " | km " + o.fields.get("km") + "\n";
            if (name.equals(o.invoice)) {
                return "INVOICE " + head + "Service: " + o.fields.get("payment_type") + "\nTotal: Rs. "
                        + o.fields.get("final_amt") + "\n";
            }
            if (name.equals(o.workImage)) {
                return "JOB CARD " + head + "Service: " + o.fields.get("payment_type") + "\n";
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ state helpers

    private void loadCatalog() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json");
        try {
            if (in == null) {
                in = Files.newInputStream(Paths.get("stubs", "server", "backend", "catalog.json"));
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                catalog = GSON.fromJson(r, JsonObject.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend/catalog.json not found", e);
        }
        garages.clear();
        for (JsonElement e : catalog.getAsJsonArray("garages")) {
            Garage g = new Garage();
            g.data = e.getAsJsonObject();
            for (JsonElement d : g.data.getAsJsonArray("open_days")) {
                g.openDays.add(d.getAsString());
            }
            for (JsonElement d : g.data.getAsJsonArray("holidays")) {
                g.holidays.add(d.getAsString());
            }
            garages.put(g.data.get("id").getAsString(), g);
        }
    }

    private User newUser(String name, String email) {
        User u = new User();
        u.id = String.valueOf(++nextUser);
        u.name = name == null ? "" : name;
        u.email = email == null ? "" : email;
        String code;
        do {
            StringBuilder b = new StringBuilder("SK");
            for (int i = 0; i < 6; i++) {
                b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            code = b.toString();
        } while (userByReferral(code) != null);
        u.referralCode = code;
        users.put(u.id, u);
        return u;
    }

    private Vehicle newVehicle(User u, String type, String brand, String model, String fuel, String plate,
                               String city, String images, String year) {
        Vehicle v = new Vehicle();
        v.id = String.valueOf(++nextVehicle);
        v.userId = u.id;
        v.type = type;
        v.brand = brand;
        v.model = model;
        v.fuel = fuel;
        v.plate = plate;
        v.city = city == null ? "" : city;
        v.images = images == null ? "" : images;
        v.year = year == null ? "" : year;
        vehicles.put(v.id, v);
        return v;
    }

    private void sendOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        pendingOtps.put(mobile, otp);
        lastOtps.put(mobile, otp);
        log("SMS to " + mobile + ": your OTP is " + otp);
    }

    private JsonObject loginResult(User u, String message) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), u.id);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        o.addProperty("token", token.toString());
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("mobile_number", u.mobile);
        o.addProperty("latitude", u.lat == null ? "" : String.valueOf(u.lat));
        o.addProperty("longitude", u.lng == null ? "" : String.valueOf(u.lng));
        o.add("vehicles", vehiclesOf(u));
        return o;
    }

    private void changeStatus(Order o, String status) {
        if (o.status.equals(status)) {
            return;
        }
        o.status = status;
        String[][] texts = {
                {"Booking placed", "Your booking %s is waiting for the service center"},
                {"Booking accepted", "Your booking %s has been accepted"},
                {"Booking cancelled by service center", "Your booking %s was cancelled by the service center"},
                {"Service in progress", "Work on your booking %s has started; the job card is available"},
                {"Vehicle ready", "Your vehicle for booking %s is ready; the invoice is available"},
                {"Vehicle delivered", "Your vehicle for booking %s has been delivered. Please rate the service"},
                {"Booking cancelled", "Your booking %s has been cancelled"}};
        if (status.equals("3") || status.equals("4")) {
            if (o.workImage.isEmpty()) {
                o.workImage = "jobcard_" + o.orderId + ".jpg";
            }
        }
        if (status.equals("4") && o.invoice.isEmpty()) {
            o.invoice = "invoice_" + o.orderId + ".txt";
        }
        String[] t = texts[Integer.parseInt(status)];
        notify(o, t[0], String.format(t[1], o.orderId));
        log("order " + o.orderId + " -> status " + status);
    }

    private void notify(Order o, String title, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(++nextNotification));
        n.addProperty("center_name", garages.get(o.garageId).data.get("service_center_name").getAsString());
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("order_id", o.orderId);
        n.addProperty("created_at", LocalDateTime.now().format(STAMP));
        users.get(o.userId).notifications.add(n);
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("order_id", o.orderId);
        j.addProperty("customer_id", o.userId);
        j.addProperty("partner_id", o.garageId);
        j.addProperty("customer_vehicle_id", o.vehicleId);
        j.addProperty("center_name", garages.get(o.garageId).data.get("service_center_name").getAsString());
        j.addProperty("status", o.status);
        j.addProperty("order_date", o.orderDate);
        for (Map.Entry<String, String> f : o.fields.entrySet()) {
            j.addProperty(f.getKey(), f.getValue());
        }
        j.addProperty("work_image", o.workImage);
        j.addProperty("invoice", o.invoice);
        j.addProperty("created_at", o.createdAt);
        j.add("vehicle", o.vehicle.deepCopy());
        return j;
    }

    private JsonObject garageJson(Garage g, Double distanceKm) {
        JsonObject d = g.data;
        JsonObject j = new JsonObject();
        for (String f : new String[]{"id", "service_center_name", "first_contact_name", "first_contact_email",
                "first_contact_mobile", "address", "city", "pick_drop"}) {
            j.addProperty(f, d.get(f).getAsString());
        }
        j.addProperty("current_latitude", d.get("latitude").getAsString());
        j.addProperty("current_longitude", d.get("longitude").getAsString());
        j.addProperty("distance", distanceKm == null ? "" : String.format(Locale.US, "%.1f km", distanceKm));
        double rating = d.get("rating").getAsDouble();
        if (!g.reviews.isEmpty()) {
            double sum = 0;
            for (JsonObject r : g.reviews) {
                sum += r.get("rating").getAsDouble();
            }
            rating = sum / g.reviews.size();
        }
        j.addProperty("rating", String.format(Locale.US, "%.1f", rating));
        j.add("brands", d.getAsJsonArray("brands").deepCopy());
        JsonArray open = new JsonArray();
        g.openDays.forEach(open::add);
        j.add("partner_holiday_days", open);
        JsonArray holidays = new JsonArray();
        for (String h : g.holidays) {
            JsonObject o = new JsonObject();
            o.addProperty("date", h);
            holidays.add(o);
        }
        j.add("partner_holiday", holidays);
        return j;
    }

    private static JsonObject vehicleJson(Vehicle v) {
        JsonObject j = new JsonObject();
        j.addProperty("vehicle_id", v.id);
        j.addProperty("user_id", v.userId);
        j.addProperty("type", v.type);
        j.addProperty("brand", v.brand);
        j.addProperty("model", v.model);
        j.addProperty("fuel_type", v.fuel);
        j.addProperty("vehicle_no_plate", v.plate);
        j.addProperty("city", v.city);
        j.addProperty("vehicle_images", v.images);
        j.addProperty("year", v.year);
        return j;
    }

    private List<Vehicle> ownVehicles(User u) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : vehicles.values()) {
            if (v.userId.equals(u.id)) {
                list.add(v);
            }
        }
        return list;
    }

    private JsonArray vehiclesOf(User u) {
        JsonArray a = new JsonArray();
        for (Vehicle v : ownVehicles(u)) {
            a.add(vehicleJson(v));
        }
        return a;
    }

    private boolean plateTaken(User u, String plate, Vehicle except) {
        String p = plate.replaceAll("[\\s-]", "");
        for (Vehicle v : ownVehicles(u)) {
            if (v != except && v.plate.replaceAll("[\\s-]", "").equalsIgnoreCase(p)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasDelivered(User u) {
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && o.status.equals("5")) {
                return true;
            }
        }
        return false;
    }

    private boolean isOpen(Garage g, LocalDate day) {
        if (g.holidays.contains(day.toString())) {
            return false;
        }
        DayOfWeek w = day.getDayOfWeek();
        return g.openDays.contains(DAY_CODES.get(w.getValue() - 1));
    }

    private Order findOrder(String id) {
        for (Order o : orders.values()) {
            if (o.id.equals(id) || o.orderId.equalsIgnoreCase(id)) {
                return o;
            }
        }
        return null;
    }

    private Order ownOrder(User u, String id) {
        Order o = findOrder(id);
        return o != null && o.userId.equals(u.id) ? o : null;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.mobile.isEmpty() && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) {
            if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private User userByReferral(String code) {
        for (User u : users.values()) {
            if (u.referralCode != null && u.referralCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private List<JsonObject> brandsNamed(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private String fee(String type) {
        JsonObject fees = catalog.getAsJsonObject("cancellation_fees");
        return fees.has(type) ? fees.get(type).getAsString() : "0";
    }

    /** The catalogue's spelling of value when the array holds it (ignoring case), else null. */
    private static String known(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equalsIgnoreCase(value == null ? "" : value.trim())) {
                return e.getAsString();
            }
        }
        return null;
    }

    private static String count(int n, String noun) {
        return n + " " + noun + (n == 1 ? "" : "s");
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
