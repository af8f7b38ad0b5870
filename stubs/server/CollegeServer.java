/*
 * Each request is read into form fields and uploaded files, then answered under the object's lock
 * by a switch on the lower-cased file name, while /images/n returns the nth stored picture. The
 * asker comes from the _mId field, and timetable days, recorded periods and messages are matched
 * by class key, so a period exists for get_students and the attendance counts only after
 * startPeriod has recorded it. An IllegalArgumentException, which covers an unknown request or
 * image and a number that fails to parse, gives 404; any other exception gives 500, with the
 * exception text as the body. load replaces all state, stored images included.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the college's PHP server, which can't be had here. It keeps the users, the weekly
 * timetable, fees, holidays, admissions and expenses of a JSON data file (stubs/server/college.json
 * shows its form), dates the timetable over the week before and after today, records the periods
 * faculty start, the absentees they post and the notifications sent, and answers the app's
 * requests from that state on 127.0.0.1. A request is known by its file name, whatever its folder.
 * It runs inside the app's host (Robolectric), whose org.json it uses.
 */
public class CollegeServer {
    private static final String[] SLOTS = {"first", "second", "third", "fourth", "fifth", "sixth"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final HttpServer http;
    private JSONObject data;
    private final List<byte[]> images = new ArrayList<>();

    private CollegeServer(HttpServer http) {
        this.http = http;
    }

    // Serves the data file on the port (0: any free one) until stop
    public static CollegeServer start(File dataFile, int port) throws IOException, JSONException {
        final CollegeServer server = new CollegeServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.load(dataFile);
        server.http.createContext("/", exchange -> server.serve(exchange));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // Starts over from a data file: what was recorded before is dropped
    public synchronized void load(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (String state : new String[]{"periods", "messages", "fees", "holidays", "admissions", "expenses"}) {
            if (!data.has(state)) {
                data.put(state, new JSONArray());
            }
        }
        images.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                body = image(Integer.parseInt(path.substring(8)));
                type = "image/png";
            } else {
                Map<String, String> params = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                read(exchange, params, files);
                String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                body = answer(name, params, files).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
            status = e instanceof IllegalArgumentException ? 404 : 500;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized byte[] image(int n) {
        if (n < 0 || n >= images.size()) {
            throw new IllegalArgumentException("no image " + n);
        }
        return images.get(n);
    }

    // The form's fields, URL-encoded (Volley) or multipart (OkHttp), with the bytes of any file
    private static void read(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String body = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int boundary = type.indexOf("boundary=");
        if (boundary < 0) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return;
        }
        for (String part : body.split("--" + type.substring(boundary + 9).replace("\"", ""))) {
            int headers = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headers < 0 || name < 0 || name > headers) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            byte[] value = part.substring(headers + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, headers).contains("filename=")) {
                files.put(field, value);
            } else {
                params.put(field, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private synchronized JSONObject answer(String name, Map<String, String> params, Map<String, byte[]> files) throws JSONException {
        JSONObject asker = user(params.get("_mId"));
        switch (name) {
            case "user_login.php":
                JSONObject user = user(params.get("mobile"));
                if (user == null || !user.getString("password").equals(params.get("password"))) {
                    return new JSONObject().put("error", true);
                }
                return new JSONObject().put("error", false).put("name", user.getString("name")).put("who", user.getInt("role"));
            case "admin_tabs.php":
                return adminTabs();
            case "get_schedule.php":
                return new JSONObject().put("students", facultySchedule(asker));
            case "admin_classes_check.php":
                return new JSONObject().put("students", classSchedule(params.get("section"), Integer.parseInt(params.get("batch"))));
            case "get_schedule_students.php":
                return new JSONObject().put("students", studentSchedule(asker, false));
            case "update__student_attendence.php":
                return new JSONObject().put("students", studentSchedule(asker, true));
            case "get_tution_fees.php":
                return new JSONObject().put("students", mine(data.getJSONArray("fees"), asker));
            case "update_attendence.php":
                return new JSONObject().put("error", !startPeriod(user(params.get("faculty")), Integer.parseInt(params.get("class"))));
            case "get_students.php":
                return new JSONObject().put("students", students(running(asker, 0)));
            case "update_faculty_student_attendence.php":
                return new JSONObject().put("error", !endPeriod(user(params.get("faculty")), Integer.parseInt(params.get("class")), params.get("absent")));
            case "sent_message.php":
                return new JSONObject().put("error", !send(user(params.get("mobile")), params, files.get("image")));
            case "get_data.php":
                return new JSONObject().put("classes", classes());
            case "get_message.php":
                return new JSONObject().put("notifications", messages(asker, false));
            case "get_activities.php":
                return new JSONObject().put("activities", messages(asker, true));
            case "get_holidays.php":
                return new JSONObject().put("holidays", data.getJSONArray("holidays"));
            case "get_running_classes.php":
                return new JSONObject().put("classes", runningClasses());
            case "get_today_admission.php":
                return new JSONObject().put("admissions", data.getJSONArray("admissions"));
            case "get_today_expenses.php":
                return new JSONObject().put("expenses", data.getJSONArray("expenses"));
            case "get_all_user.php":
                JSONArray users = new JSONArray();
                for (JSONObject each : rows(data.getJSONArray("users"))) {
                    users.put(new JSONObject().put("Name", each.getString("name")));
                }
                return new JSONObject().put("users", users);
            default:
                throw new IllegalArgumentException("no request " + name);
        }
    }

    private static List<JSONObject> rows(JSONArray array) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    private JSONObject user(String mobile) throws JSONException {
        for (JSONObject user : rows(data.getJSONArray("users"))) {
            if (user.getString("mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    // The name of the user with that ID; "" for a period that no faculty teaches (ID 0)
    private String name(int id) throws JSONException {
        for (JSONObject user : rows(data.getJSONArray("users"))) {
            if (user.getInt("ID") == id) {
                return user.getString("name");
            }
        }
        return "";
    }

    // A class of the timetable as the send screen names it: department, year (1 or 2), section
    private static String classKey(JSONObject entry) throws JSONException {
        return entry.getString("department") + (entry.getInt("batch") == 1 ? 1 : 2) + entry.getString("section");
    }

    private static boolean sameClass(JSONObject a, JSONObject b) throws JSONException {
        return classKey(a).equals(classKey(b));
    }

    // One timetable day: its date and its entry (department, batch, section, six periods)
    private static class Day {
        final LocalDate date;
        final JSONObject entry;

        Day(LocalDate date, JSONObject entry) {
            this.date = date;
            this.entry = entry;
        }

        JSONArray period(int n) throws JSONException {
            return entry.getJSONArray("periods").getJSONArray(n - 1);
        }
    }

    // The timetable dated from a week before today to a week after
    private List<Day> days() throws JSONException {
        List<Day> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (LocalDate date = today.minusDays(7); !date.isAfter(today.plusDays(7)); date = date.plusDays(1)) {
            for (JSONObject entry : rows(data.getJSONArray("timetable"))) {
                if (entry.getString("day").equalsIgnoreCase(date.getDayOfWeek().name())) {
                    days.add(new Day(date, entry));
                }
            }
        }
        return days;
    }

    private static JSONObject dayRow(Day day) throws JSONException {
        return new JSONObject().put("Day", day.date.toString()).put("Department", day.entry.getString("department"))
                .put("Section", day.entry.getString("section")).put("Batch", day.entry.getInt("batch"));
    }

    private JSONObject adminTabs() throws JSONException {
        Set<String> years = new LinkedHashSet<>();
        Set<String> sections = new LinkedHashSet<>();
        for (int batch : new int[]{1, 0}) {
            for (JSONObject entry : rows(data.getJSONArray("timetable"))) {
                if (entry.getInt("batch") == batch) {
                    years.add(entry.getString("department") + (batch == 1 ? " 1st year" : " 2nd year"));
                }
                sections.add(entry.getString("section"));
            }
        }
        JSONArray login = new JSONArray();
        for (String year : years) {
            login.put(new JSONObject().put("Department", year));
        }
        JSONArray classes = new JSONArray();
        for (String section : sections) {
            classes.put(new JSONObject().put("sections", section));
        }
        return new JSONObject().put("login", login).put("classes", classes);
    }

    // The days on which the faculty teaches: each slot holds its faculty's ID, ID the asker's
    private JSONArray facultySchedule(JSONObject faculty) throws JSONException {
        JSONArray rows = new JSONArray();
        for (Day day : days()) {
            JSONObject row = dayRow(day).put("ID", faculty.getInt("ID"));
            boolean teaches = false;
            for (int n = 1; n <= 6; n++) {
                row.put(SLOTS[n - 1], day.period(n).getInt(1));
                teaches |= day.period(n).getInt(1) == faculty.getInt("ID");
            }
            if (teaches) {
                rows.put(row);
            }
        }
        return rows;
    }

    // A class's days with each period's subject, start and end times and how many were present
    private JSONArray classSchedule(String section, int batch) throws JSONException {
        JSONArray rows = new JSONArray();
        for (Day day : days()) {
            if (!day.entry.getString("section").equals(section) || day.entry.getInt("batch") != batch) {
                continue;
            }
            JSONObject row = dayRow(day);
            for (int n = 1; n <= 6; n++) {
                JSONObject period = period(day, n);
                boolean ended = period != null && period.has("end");
                row.put(SLOTS[n - 1], day.period(n).getString(0));
                row.put("F" + n + "_start_time", period == null ? JSONObject.NULL : period.get("start"));
                row.put("F" + n + "_end_time", ended ? period.get("end") : JSONObject.NULL);
                row.put("Count" + n, ended ? students(period).length() - period.getJSONArray("absent").length() : 0);
            }
            rows.put(row);
        }
        return rows;
    }

    // A row a period of the student's days: subject and faculty; with absences, the faculty's
    // name only where the student was marked absent, and only the days before today
    private JSONArray studentSchedule(JSONObject student, boolean absences) throws JSONException {
        JSONArray rows = new JSONArray();
        for (Day day : days()) {
            if (!sameClass(day.entry, student) || (absences && !day.date.isBefore(LocalDate.now()))) {
                continue;
            }
            for (int n = 1; n <= 6; n++) {
                JSONObject period = period(day, n);
                boolean absent = period != null && period.has("absent")
                        && Arrays.asList(period.getJSONArray("absent").join(",").split(",")).contains(student.getString("ID"));
                Object name = absences && !absent ? JSONObject.NULL : name(day.period(n).getInt(1));
                rows.put(new JSONObject().put("Day", day.date.toString()).put("i", n)
                        .put("Category" + n, day.period(n).getString(0)).put("Name" + n, name));
            }
        }
        return rows;
    }

    private static JSONArray mine(JSONArray all, JSONObject asker) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject row : rows(all)) {
            if (asker != null && row.getString("mobile").equals(asker.getString("mobile"))) {
                rows.put(row);
            }
        }
        return rows;
    }

    // The recorded period n of a timetable day, or null when it was not started
    private JSONObject period(Day day, int n) throws JSONException {
        for (JSONObject period : rows(data.getJSONArray("periods"))) {
            if (period.getString("date").equals(day.date.toString()) && period.getInt("period") == n && sameClass(period, day.entry)) {
                return period;
            }
        }
        return null;
    }

    // Today's period n that the faculty started and has not ended (n 0: any)
    private JSONObject running(JSONObject faculty, int n) throws JSONException {
        for (JSONObject period : rows(data.getJSONArray("periods"))) {
            if (faculty != null && period.getString("date").equals(LocalDate.now().toString()) && period.getInt("faculty") == faculty.getInt("ID")
                    && !period.has("end") && (n == 0 || period.getInt("period") == n)) {
                return period;
            }
        }
        return null;
    }

    private boolean startPeriod(JSONObject faculty, int n) throws JSONException {
        for (Day day : days()) {
            if (faculty != null && day.date.equals(LocalDate.now()) && day.period(n).getInt(1) == faculty.getInt("ID") && period(day, n) == null) {
                data.getJSONArray("periods").put(new JSONObject().put("date", day.date.toString()).put("period", n)
                        .put("department", day.entry.getString("department")).put("batch", day.entry.getInt("batch"))
                        .put("section", day.entry.getString("section")).put("faculty", faculty.getInt("ID"))
                        .put("start", LocalTime.now().format(TIME)));
                return true;
            }
        }
        return false;
    }

    private boolean endPeriod(JSONObject faculty, int n, String absent) throws JSONException {
        JSONObject period = running(faculty, n);
        if (period == null) {
            return false;
        }
        JSONArray ids = new JSONArray();
        for (String id : absent == null ? new String[0] : absent.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.put(Integer.parseInt(id.trim()));
            }
        }
        period.put("end", LocalTime.now().format(TIME)).put("absent", ids);
        return true;
    }

    // The students of a recorded period's class
    private JSONArray students(JSONObject period) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject user : rows(data.getJSONArray("users"))) {
            if (period != null && user.getInt("role") == 2 && sameClass(user, period)) {
                rows.put(new JSONObject().put("ID", user.getInt("ID")).put("Roll_No", user.getString("roll"))
                        .put("Name", user.getString("name")).put("Section", user.getString("section")));
            }
        }
        return rows;
    }

    private boolean send(JSONObject sender, Map<String, String> params, byte[] image) throws JSONException {
        if (sender == null) {
            return false;
        }
        LocalDate today = LocalDate.now();
        JSONObject message = new JSONObject().put("Sender", sender.getString("name")).put("Title", params.get("title"))
                .put("Message", params.get("message")).put("Date", today.toString()).put("Time", LocalTime.now().format(TIME))
                .put("all", "1".equals(params.get("checked"))).put("classes", new JSONArray(Arrays.asList(String.valueOf(params.get("section")).split(","))));
        if (image != null && image.length > 0) {
            images.add(image);
            message.put("Image", "http://127.0.0.1:" + port() + "/images/" + (images.size() - 1));
        }
        data.getJSONArray("messages").put(message);
        return true;
    }

    private JSONArray classes() throws JSONException {
        Map<String, JSONObject> classes = new java.util.TreeMap<>();
        for (JSONObject entry : rows(data.getJSONArray("timetable"))) {
            classes.put(classKey(entry), new JSONObject().put("Main", entry.getString("department"))
                    .put("Standards", entry.getInt("batch") == 1 ? 1 : 2).put("Sections", entry.getString("section")));
        }
        return new JSONArray(classes.values());
    }

    // The messages the asker may read: students those sent to all or to their class; with
    // pictures, only those that have one, as activities
    private JSONArray messages(JSONObject asker, boolean pictures) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject message : rows(data.getJSONArray("messages"))) {
            boolean reads = asker != null && (asker.getInt("role") != 2 || message.getBoolean("all")
                    || message.getJSONArray("classes").join(",").contains("\"" + classKey(asker) + "\""));
            if (!reads || (pictures && !message.has("Image"))) {
                continue;
            }
            if (pictures) {
                rows.put(new JSONObject().put("Name", message.getString("Sender")).put("Message", message.getString("Message"))
                        .put("Date", message.getString("Date")).put("Time", message.getString("Time")).put("Image1", message.getString("Image")));
            } else {
                rows.put(message);
            }
        }
        return rows;
    }

    // Today's started periods: who teaches which class, from when, and until when once posted
    private JSONArray runningClasses() throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject period : rows(data.getJSONArray("periods"))) {
            if (period.getString("date").equals(LocalDate.now().toString())) {
                JSONObject row = new JSONObject().put("Name", name(period.getInt("faculty")))
                        .put("Dept", period.getString("department")).put("Batch", period.getInt("batch"))
                        .put("Section", period.getString("section")).put("Date", period.getString("date"))
                        .put("Start_time", period.getString("start"));
                if (period.has("end")) {
                    row.put("End_time", period.getString("end"));
                }
                rows.put(row);
            }
        }
        return rows;
    }
}
