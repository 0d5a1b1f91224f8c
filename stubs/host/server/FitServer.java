/*
 * Runs a loopback HTTP server that answers the app's calls from state held only in memory, so
 * nothing is kept after it stops, and mails are only recorded in the outbox, not sent. Each
 * request merges its query and form-body parameters, with the body winning on a repeated key.
 * Paths under files/ return a file from the data folder, or 404 if there is none. Any other path
 * goes through answer under the instance lock and comes back as JSON wrapped in {code 0, msg,
 * data}, except a refusal, which is sent as it is. Step and habit rankings are sorted by value,
 * highest first.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server: a small HTTP server on this machine keeping users, mails (an
 * outbox), profiles, feedback, steps and habit check-ins in memory; weather by the nearest place
 * and the clock dials come from the data folder beside it. Answers are {code, msg, data}, code 0
 * for success. Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.FitServer
 */
public class FitServer {
    public static final File DATA = new File("stubs/host/server/data");
    private static final Gson GSON = new Gson();

    /** The mails sent, as "to: subject". */
    public final List<String> outbox = new CopyOnWriteArrayList<>();
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Users by e-mail or by "platform:open id"; a user is the JSON object the app gets. */
    public final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<Long, Map<String, Object>> mById = new HashMap<>();
    private final Map<String, String> mPasswords = new HashMap<>();
    /** Steps per day, per user id. */
    public final Map<String, Map<Long, Integer>> steps = new HashMap<>();
    /** Signed days per user id. */
    public final Map<Long, TreeSet<LocalDate>> habits = new HashMap<>();
    private final AtomicLong mNextId = new AtomicLong(10001);
    private final HttpServer mServer;

    public FitServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static void main(String[] args) throws IOException {
        FitServer server = new FitServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server at " + server.getUrl());
    }

    /** The address to give the app. */
    public String getUrl() {
        return "http://localhost:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
        p.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] body;
        if (path.startsWith("files/")) {
            File file = new File(DATA, path.substring(6));
            if (!file.isFile()) {
                send(exchange, 404, new byte[0]);
                return;
            }
            body = Files.readAllBytes(file.toPath());
        } else {
            Object answer;
            synchronized (this) {
                answer = answer(path, p);
            }
            body = GSON.toJson(answer instanceof Error ? answer : map("code", 0, "msg", "ok", "data", answer)).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, body);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "user/register": {
                String email = p.get("email");
                if (users.containsKey(email)) {
                    return error("This e-mail is already registered");
                }
                newUser(email, email.substring(0, email.indexOf('@'))).put("email", email);
                mPasswords.put(email, p.get("password"));
                outbox.add(email + ": Confirm your registration");
                return null;
            }
            case "user/login": {
                String email = p.get("email");
                if (!users.containsKey(email) || !mPasswords.get(email).equals(p.get("password"))) {
                    return error("Wrong e-mail or password");
                }
                return users.get(email);
            }
            case "user/login_third": {
                String key = p.get("platform") + ":" + p.get("open_id");
                return users.containsKey(key) ? users.get(key) : newUser(key, p.get("platform") + " user");
            }
            case "user/resend_mail":
            case "user/forget_pwd": {
                String email = p.get("email");
                if (!mPasswords.containsKey(email)) {
                    return error("No user has this e-mail");
                }
                outbox.add(email + (path.endsWith("resend_mail") ? ": Confirm your registration" : ": Reset your password"));
                return null;
            }
            case "user/update": {
                Map<String, Object> user = user(p);
                p.remove("user_id");
                user.putAll(p);
                return user;
            }
            case "user/feedback":
                if (p.getOrDefault("content", "").trim().isEmpty()) {
                    return error("Feedback is empty");
                }
                feedback.add(user(p).get("id") + ": " + p.get("content"));
                return null;
            case "user/bind_wechat": {
                Map<String, Object> user = user(p);
                user.put("wechat", p.get("open_id"));
                users.put("wechat:" + p.get("open_id"), user);
                return user;
            }
            case "weather":
                return weather(p);
            case "steps/upload":
                steps.computeIfAbsent(p.get("date"), d -> new HashMap<>()).put((Long) user(p).get("id"), Integer.parseInt(p.get("steps")));
                return null;
            case "steps/rank": {
                Map<Long, Integer> day = steps.getOrDefault(p.get("date"), Collections.emptyMap());
                List<Map<String, Object>> rank = new ArrayList<>();
                day.forEach((id, value) -> rank.add(rankLine(mById.get(id), value)));
                return sortRank(rank);
            }
            case "dial/list":
            case "dial/details":
                return dials(path, p);
            case "habit/details":
                return habit((Long) user(p).get("id"));
            case "habit/sign":
                return sign((Long) user(p).get("id"), LocalDate.parse(p.get("date")));
            case "habit/rank": {
                List<Map<String, Object>> rank = new ArrayList<>();
                habits.forEach((id, days) -> rank.add(rankLine(mById.get(id), streak(days))));
                return sortRank(rank);
            }
            default:
                return error("Unknown call " + path);
        }
    }

    private Map<String, Object> newUser(String key, String nickname) {
        long id = mNextId.getAndIncrement();
        Map<String, Object> user = map("id", id, "nickname", nickname);
        users.put(key, user);
        mById.put(id, user);
        return user;
    }

    private Map<String, Object> user(Map<String, String> p) {
        Map<String, Object> user = mById.get(Long.parseLong(p.getOrDefault("user_id", "0")));
        if (user == null) {
            throw new IllegalArgumentException("no such user");
        }
        return user;
    }

    /** The nearest place of weather.csv (place,latitude,longitude,type,temperature). */
    private Object weather(Map<String, String> p) throws IOException {
        if (p.get("lat") == null || p.get("lng") == null) {
            return error("No position on record");
        }
        double lat = Double.parseDouble(p.get("lat"));
        double lng = Double.parseDouble(p.get("lng"));
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] row : csv("weather.csv")) {
            double distance = distanceKm(lat, lng, Double.parseDouble(row[1]), Double.parseDouble(row[2]));
            if (distance < best) {
                best = distance;
                nearest = map("place", row[0], "type", Integer.parseInt(row[3]), "temperature", Double.parseDouble(row[4]));
            }
        }
        return nearest;
    }

    /** Great-circle distance. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** dials.csv: id,type (0 default, 1 recommended),name,preview,file,customBg. */
    private Object dials(String path, Map<String, String> p) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : csv("dials.csv")) {
            Map<String, Object> dial = map("id", Integer.parseInt(row[0]), "name", row[2], "preview", "files/" + row[3],
                    "file", "files/" + row[4], "customBg", Boolean.parseBoolean(row[5]));
            if (path.equals("dial/details") && row[0].equals(p.get("id")) && row[1].equals(p.get("type"))) {
                return dial;
            }
            if (path.equals("dial/list") && row[1].equals(p.get("type"))) {
                list.add(dial);
            }
        }
        return path.equals("dial/list") ? list : error("No such dial");
    }

    /** Today, or a past day of this month not yet signed. */
    private Object sign(long userId, LocalDate day) {
        LocalDate today = LocalDate.now();
        TreeSet<LocalDate> days = habits.computeIfAbsent(userId, id -> new TreeSet<>());
        if (day.isAfter(today)) {
            return error("A day to come can't be signed");
        }
        if (day.isBefore(today.withDayOfMonth(1))) {
            return error("Only days of this month can be made up");
        }
        if (!days.add(day)) {
            return error("This day is already signed");
        }
        return habit(userId);
    }

    private Map<String, Object> habit(long userId) {
        TreeSet<LocalDate> days = habits.getOrDefault(userId, new TreeSet<>());
        LocalDate today = LocalDate.now();
        List<Integer> thisMonth = new ArrayList<>();
        for (LocalDate day : days.tailSet(today.withDayOfMonth(1))) {
            thisMonth.add(day.getDayOfMonth());
        }
        return map("continueDays", streak(days), "totalDays", days.size(), "signedNum", habits.values().stream().filter(d -> d.contains(today)).count(),
                "signedToday", days.contains(today), "signedDays", thisMonth);
    }

    /** Days in a row up to today; while today is not signed yet, up to yesterday. */
    static int streak(TreeSet<LocalDate> days) {
        LocalDate day = LocalDate.now();
        if (!days.contains(day)) {
            day = day.minusDays(1);
        }
        int streak = 0;
        while (days.contains(day)) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    private static Map<String, Object> rankLine(Map<String, Object> user, int value) {
        return map("name", user.get("nickname"), "value", value);
    }

    private static List<Map<String, Object>> sortRank(List<Map<String, Object>> rank) {
        rank.sort((a, b) -> (Integer) b.get("value") - (Integer) a.get("value"));
        return rank;
    }

    private static List<String[]> csv(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(DATA, name).toPath())) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split(","));
            }
        }
        return rows;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Error error(String msg) {
        Error error = new Error();
        error.put("code", 1);
        error.put("msg", msg);
        return error;
    }

    /** A refusal, answered as it is. */
    private static class Error extends LinkedHashMap<String, Object> {
    }
}
