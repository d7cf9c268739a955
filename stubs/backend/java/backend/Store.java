package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * In-memory state of the stand-in backend: reference data read from seed.json, and the users,
 * sessions, ads, site ads, CVs, messages and transactions that the endpoints create and change.
 * It also renders these as the JSON shapes the app's models read.
 */
final class Store {
    static final Gson G = new Gson();
    static final String ALL_CITIES = "تمام شهر ها";
    static final ZoneId ZONE = ZoneId.of("Asia/Tehran");

    static final class User {
        int id, credit, isActive, fullBlocked, chatBlocked, invitedBy, rate;
        String mobile, firstName = "", lastName = "", email = "", inviteCode;
        long lastLogin;
        final Map<String, String> device = new HashMap<>();
        final Set<Integer> bookmarks = new LinkedHashSet<>(), visited = new HashSet<>();
        final Set<String> verifiedPhones = new HashSet<>();
    }

    static final class Session {
        final String token, role;
        final int userId;
        Session(String token, int userId, String role) { this.token = token; this.userId = userId; this.role = role; }
    }

    /** A job ad (isAd 0) or a site ad (isAd 1, uses title, description, cat, city, images, contacts). */
    static final class Ad {
        int id, isAd, userId, cat, city, status, special, divar, exp, gender, marital, education, military;
        int minAge, maxAge, minSalary, maxSalary, price, vipCount, resumeViews, hasPaid;
        String title = "", description = "", mobile = "", workplace = "", adsLink, adsLinkTxt;
        long created, start, end, sortTime;
        List<Integer> districts = new ArrayList<>(), coop = new ArrayList<>(), facility = new ArrayList<>(), images = new ArrayList<>();
        List<String[]> hours = new ArrayList<>(), contacts = new ArrayList<>(); // {start,end} / {itemId,value}
        final Set<Integer> revealed = new HashSet<>();
    }

    static final class Resume {
        int userId, hide, sendSms, age, gender, marital, military, education, minSalary, address;
        String description = "";
        Map<Integer, Integer> cats = new LinkedHashMap<>();              // sub-category id -> years
        Map<Integer, List<Integer>> cities = new LinkedHashMap<>();      // city id -> district ids
        List<Integer> coop = new ArrayList<>();
        List<String> skills = new ArrayList<>();
        List<String[]> hours = new ArrayList<>();
        List<Map<String, String>> work = new ArrayList<>(), edu = new ArrayList<>();
    }

    static final class Msg {
        int id, sender, receiver;
        String text;
        long at;
        boolean read;
    }

    static final class Tx {
        int id, userId, adsId, price, hasPaid, count;
        String type, kind, tracking = "";
        long at;
    }

    final JsonObject seed, settings;
    final Map<Integer, JsonObject> places = new LinkedHashMap<>();   // {id, parent_id, name}
    final Map<Integer, JsonObject> districts = new LinkedHashMap<>(); // District JSON
    final Map<Integer, JsonObject> cats = new LinkedHashMap<>(), siteCats = new LinkedHashMap<>(); // {id, tree, name, depth}
    final Map<Integer, JsonObject> statuses = new HashMap<>();
    final Map<Integer, JsonObject> callItems = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Ad> ads = new LinkedHashMap<>();
    final Map<Integer, Resume> resumes = new LinkedHashMap<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Tx> txs = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>(), logs = new ArrayList<>();
    final Map<Integer, String> images = new HashMap<>();              // image id -> path under the base URL
    final Map<String, Integer> smsCodes = new HashMap<>();            // mobile or "userId:mobile" -> code
    int nextUser = 1, nextAd = 1, nextMsg = 1, nextTx = 1, nextImage = 1;
    String baseUrl = "/";

    Store(JsonObject seed) {
        this.seed = seed;
        settings = seed.getAsJsonObject("settings");
        for (JsonElement pe : seed.getAsJsonArray("provinces")) {
            JsonObject p = pe.getAsJsonObject();
            int pid = p.get("id").getAsInt();
            places.put(pid, o("id", pid, "parent_id", 0, "name", p.get("name").getAsString()));
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                int cid = c.get("id").getAsInt();
                places.put(cid, o("id", cid, "parent_id", pid, "name", c.get("name").getAsString()));
                for (JsonElement de : c.getAsJsonArray("districts")) {
                    JsonObject d = de.getAsJsonObject();
                    districts.put(d.get("id").getAsInt(), o("id", d.get("id").getAsInt(), "province_id", cid,
                            "district_name", d.get("name").getAsString(), "radius", d.get("radius").getAsInt(),
                            "latitude", d.get("lat").getAsDouble(), "longitude", d.get("lng").getAsDouble()));
                }
            }
        }
        loadCats(seed.getAsJsonArray("categories"), cats);
        loadCats(seed.getAsJsonArray("siteads_categories"), siteCats);
        for (JsonElement e : seed.getAsJsonArray("statuses")) statuses.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("call_items")) callItems.put(e.getAsJsonObject().get("itemId").getAsInt(), e.getAsJsonObject());
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = j.get("id").getAsInt();
            u.mobile = j.get("mobile").getAsString();
            u.firstName = str(j, "firstName");
            u.lastName = str(j, "lastName");
            u.email = str(j, "email");
            u.inviteCode = str(j, "invite_code");
            u.credit = num(j, "credit");
            u.isActive = num(j, "is_active");
            u.fullBlocked = num(j, "fullBlocked");
            u.chatBlocked = num(j, "chatBlocked");
            u.lastLogin = now - 3600L * u.id;
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
            for (JsonElement s : j.getAsJsonArray("sessions")) {
                String t = s.getAsJsonObject().get("token").getAsString();
                sessions.put(t, new Session(t, u.id, s.getAsJsonObject().get("role").getAsString()));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("resumes")) {
            JsonObject j = e.getAsJsonObject();
            Resume r = resume(j.get("user").getAsInt());
            r.age = num(j, "age"); r.gender = num(j, "gender"); r.marital = num(j, "marital"); r.military = num(j, "military");
            r.education = num(j, "education"); r.minSalary = num(j, "minimum_salary"); r.address = num(j, "address");
            r.description = str(j, "description");
            j.getAsJsonObject("categories").entrySet().forEach(c -> r.cats.put(Integer.parseInt(c.getKey()), c.getValue().getAsInt()));
            j.getAsJsonObject("cities").entrySet().forEach(c -> r.cities.put(Integer.parseInt(c.getKey()), ints(c.getValue())));
            r.coop = ints(j.get("cooperation"));
            j.getAsJsonArray("skills").forEach(s -> r.skills.add(s.getAsString()));
            j.getAsJsonArray("hours").forEach(h -> r.hours.add(new String[]{h.getAsJsonArray().get(0).getAsString(), h.getAsJsonArray().get(1).getAsString()}));
            j.getAsJsonArray("work").forEach(w -> r.work.add(strMap(w.getAsJsonObject())));
            j.getAsJsonArray("edu").forEach(w -> r.edu.add(strMap(w.getAsJsonObject())));
        }
        int days = settings.get("ad_days").getAsInt();
        for (String kind : new String[]{"ads", "site_ads"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                JsonObject j = e.getAsJsonObject();
                Ad a = new Ad();
                a.isAd = kind.equals("ads") ? 0 : 1;
                a.id = j.get("id").getAsInt();
                a.userId = j.get("user").getAsInt();
                a.title = str(j, "title");
                a.description = str(j, "description");
                a.cat = num(j, "cat");
                a.city = num(j, "city");
                a.status = num(j, "status");
                a.special = num(j, "special");
                a.created = now - 86400L * num(j, "days_ago") - 600L * a.id;
                a.sortTime = a.created;
                a.hasPaid = a.status == 11 ? 0 : 1;
                if (a.status != 11) { a.start = a.created; a.end = a.created + 86400L * days; }
                if (a.status == 15) a.end = now - 86400;
                a.contacts = new ArrayList<>();
                for (JsonElement c : j.getAsJsonArray("contacts"))
                    a.contacts.add(new String[]{c.getAsJsonArray().get(0).getAsString(), c.getAsJsonArray().get(1).getAsString()});
                a.mobile = users.get(a.userId).mobile;
                if (a.isAd == 0) {
                    a.districts = ints(j.get("districts"));
                    a.workplace = districtNames(a.districts);
                    a.divar = num(j, "divar");
                    a.adsLink = j.has("adsLink") ? str(j, "adsLink") : null;
                    a.adsLinkTxt = j.has("adsLinkTxt") ? str(j, "adsLinkTxt") : null;
                    a.vipCount = j.get("vip").getAsBoolean() ? 5 : 0;
                    JsonArray s = j.getAsJsonArray("salary"), ag = j.getAsJsonArray("age");
                    a.minSalary = s.get(0).getAsInt(); a.maxSalary = s.get(1).getAsInt();
                    a.minAge = ag.get(0).getAsInt(); a.maxAge = ag.get(1).getAsInt();
                    a.gender = num(j, "gender"); a.marital = num(j, "marital"); a.education = num(j, "education");
                    a.military = num(j, "military"); a.exp = num(j, "exp");
                    a.coop = ints(j.get("coop")); a.facility = ints(j.get("facility"));
                    j.getAsJsonArray("hours").forEach(h -> a.hours.add(new String[]{h.getAsJsonArray().get(0).getAsString(), h.getAsJsonArray().get(1).getAsString()}));
                    a.price = seed.getAsJsonArray("prices").get(0).getAsJsonObject().get("value").getAsInt();
                } else {
                    for (JsonElement im : j.getAsJsonArray("images")) { images.put(nextImage, im.getAsString()); a.images.add(nextImage++); }
                }
                ads.put(a.id, a);
                nextAd = Math.max(nextAd, a.id + 1);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject j = e.getAsJsonObject();
            int uid = j.get("user").getAsInt();
            boolean fromSupport = j.get("from_support").getAsBoolean();
            Msg m = message(fromSupport ? 0 : uid, fromSupport ? uid : 0, str(j, "message"));
            m.at = now - 86400L * num(j, "days_ago");
        }
    }

    private void loadCats(JsonArray src, Map<Integer, JsonObject> into) {
        for (JsonElement pe : src) {
            JsonObject p = pe.getAsJsonObject();
            int pid = p.get("id").getAsInt();
            into.put(pid, o("id", pid, "tree", 0, "name", str(p, "name"), "depth", 1));
            for (JsonElement se : p.getAsJsonArray("subs"))
                into.put(se.getAsJsonObject().get("id").getAsInt(), o("id", se.getAsJsonObject().get("id").getAsInt(), "tree", pid,
                        "name", str(se.getAsJsonObject(), "name"), "depth", 2));
        }
    }

    // ---- small helpers ----

    static long now() { return System.currentTimeMillis() / 1000; }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : G.toJsonTree(i));
        return a;
    }

    static String str(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : ""; }
    static int num(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsInt() : 0; }

    static List<Integer> ints(JsonElement e) {
        List<Integer> l = new ArrayList<>();
        e.getAsJsonArray().forEach(x -> l.add(x.getAsInt()));
        return l;
    }

    static Map<String, String> strMap(JsonObject j) {
        Map<String, String> m = new LinkedHashMap<>();
        j.entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
        return m;
    }

    String url(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path; }

    User user(int id) { return users.get(id); }

    User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Resume resume(int userId) { return resumes.computeIfAbsent(userId, k -> { Resume r = new Resume(); r.userId = k; return r; }); }

    Msg message(int from, int to, String text) {
        Msg m = new Msg();
        m.id = nextMsg++; m.sender = from; m.receiver = to; m.text = text; m.at = now();
        messages.add(m);
        return m;
    }

    Tx tx(User u, int adsId, int price, int paid, String type, String kind) {
        Tx t = new Tx();
        t.id = nextTx++; t.userId = u.id; t.adsId = adsId; t.price = price; t.hasPaid = paid; t.type = type; t.kind = kind; t.at = now();
        t.tracking = paid == 1 ? "W" + (100000 + t.id) : "";
        txs.add(t);
        return t;
    }

    String refName(String kind, int id) {
        for (JsonElement e : seed.getAsJsonArray(kind))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    JsonObject ref(String kind, int id) { String n = refName(kind, id); return o("id", id, "name", n, "title", n); }

    int province(int cityId) { JsonObject c = places.get(cityId); return c == null ? 0 : c.get("parent_id").getAsInt(); }

    String placeName(int id) { JsonObject p = places.get(id); return p == null ? "" : p.get("name").getAsString(); }

    String districtNames(List<Integer> ids) {
        return ids.stream().filter(districts::containsKey).map(d -> districts.get(d).get("district_name").getAsString()).collect(Collectors.joining("، "));
    }

    JsonArray districtList(List<Integer> ids) {
        return arr(ids.stream().filter(districts::containsKey).map(districts::get).collect(Collectors.toList()));
    }

    List<JsonObject> districtsOf(int cityId) {
        return districts.values().stream().filter(d -> d.get("province_id").getAsInt() == cityId).collect(Collectors.toList());
    }

    /** True when a selected place id (province, its "all cities" row, or the city itself) covers the city. */
    boolean covers(int placeId, int cityId) {
        if (placeId == cityId) return true;
        JsonObject p = places.get(placeId);
        if (p == null) return false;
        int parent = p.get("parent_id").getAsInt();
        return parent == 0 ? province(cityId) == placeId : ALL_CITIES.equals(placeName(placeId)) && parent == province(cityId);
    }

    /** Province JSON {id, name, parent_id, city{id, name, parent_id}, districts}. */
    JsonObject placeJson(int cityId, List<Integer> districtIds) {
        int pid = province(cityId);
        return o("id", pid, "name", placeName(pid), "parent_id", 0,
                "city", o("id", cityId, "name", placeName(cityId), "parent_id", pid), "districts", districtList(districtIds));
    }

    JsonObject catJson(int sub, int exp) {
        JsonObject c = cats.containsKey(sub) ? cats.get(sub) : siteCats.get(sub);
        if (c == null) return o("id", sub, "name", "", "parent", o("id", 0, "name", ""), "work_experience", exp);
        int parent = c.get("tree").getAsInt();
        JsonObject p = cats.containsKey(parent) ? cats.get(parent) : siteCats.get(parent);
        return o("id", sub, "name", c.get("name"), "parent", o("id", parent, "name", p == null ? "" : p.get("name").getAsString()), "work_experience", exp);
    }

    JsonArray callItemsJson(List<String[]> contacts) {
        JsonArray a = new JsonArray();
        for (String[] c : contacts) {
            JsonObject t = callItems.get(Integer.parseInt(c[0]));
            if (t != null) a.add(o("type", t.get("type"), "title", t.get("title"), "value", c[1], "itemId", Integer.parseInt(c[0]), "id", Integer.parseInt(c[0])));
        }
        return a;
    }

    JsonObject statusJson(int id) {
        JsonObject s = statuses.get(id);
        return o("id", id, "title", s == null ? "" : s.get("title").getAsString(), "text", s == null ? "" : s.get("text").getAsString());
    }

    static String date(long t) { return LocalDateTime.ofEpochSecond(t, 0, ZONE.getRules().getOffset(java.time.Instant.ofEpochSecond(t))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String jalali(long t) {
        LocalDateTime d = LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(t), ZONE);
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    static String friendly(long t) {
        long s = Math.max(0, now() - t);
        if (s < 60) return "لحظاتی پیش";
        if (s < 3600) return s / 60 + " دقیقه پیش";
        if (s < 86400) return s / 3600 + " ساعت پیش";
        if (s < 30 * 86400) return s / 86400 + " روز پیش";
        return s / (30 * 86400) + " ماه پیش";
    }

    // ---- matching ----

    void expire() {
        long now = now();
        for (Ad a : ads.values()) if (a.status == 14 && a.end > 0 && a.end < now) a.status = 15;
    }

    boolean published(Ad a) { return a.status == 14; }

    boolean resumeMatches(Resume r, Ad a) {
        if (!r.cats.containsKey(a.cat)) return false;
        return r.cities.isEmpty() || r.cities.keySet().stream().anyMatch(c -> covers(c, a.city));
    }

    List<Resume> related(Ad a) {
        return resumes.values().stream().filter(r -> r.userId != a.userId && r.hide == 0 && users.get(r.userId).fullBlocked == 0
                && resumeMatches(r, a)).collect(Collectors.toList());
    }

    List<Ad> suggestions(User u) {
        Resume r = resume(u.id);
        return ads.values().stream().filter(a -> a.isAd == 0 && published(a) && a.userId != u.id && resumeMatches(r, a))
                .sorted(Store::byRank).collect(Collectors.toList());
    }

    static int byRank(Ad x, Ad y) {
        return x.special != y.special ? y.special - x.special : Long.compare(y.sortTime, x.sortTime);
    }

    // ---- rendering ----

    JsonObject userJson(User u) {
        return o("id", u.id, "token", "", "credit", u.credit, "phoneNumber", u.mobile, "mobile", u.mobile, "firstName", u.firstName,
                "lastName", u.lastName, "invite_code", u.inviteCode, "email", u.email, "is_active", u.isActive,
                "fullBlocked", u.fullBlocked, "chatBlocked", u.chatBlocked);
    }

    JsonObject vipJson(Ad a) {
        return o("count", a.vipCount, "is_vip", a.vipCount > 0 ? 1 : 0, "status", a.vipCount > 0 ? "active" : "inactive");
    }

    JsonObject adJson(Ad a, User viewer) {
        if (a.isAd == 1) return siteJson(a, viewer, false);
        List<Resume> rel = related(a);
        JsonArray hours = new JsonArray();
        for (int i = 0; i < a.hours.size(); i++)
            hours.add(o("id", String.valueOf(i + 1), "resumes_id", "", "start_hour", a.hours.get(i)[0], "end_hour", a.hours.get(i)[1]));
        JsonArray contacts = callItemsJson(a.contacts);
        JsonObject cat = catJson(a.cat, a.exp);
        return o("id", a.id, "isAd", 0, "title", a.title, "description", a.description, "mobile", a.mobile,
                "category", cat, "category_id", a.cat, "category_name", cat.get("name"),
                "province", placeJson(a.city, a.districts), "city_id", a.city, "workplace_range", a.workplace, "workplace_range_a", arr(a.districts),
                "salary", o("minimum_salary", a.minSalary, "maximum_salary", a.maxSalary),
                "age", o("minimum_age", a.minAge, "maximum_age", a.maxAge),
                "gender", ref("gender", a.gender), "marital", ref("marital", a.marital), "educationStatus", ref("education", a.education),
                "militaryService", ref("military", a.military),
                "cooperationType", arr(a.coop.stream().map(c -> ref("cooperation", c)).collect(Collectors.toList())),
                "facility", arr(a.facility.stream().map(c -> ref("facility", c)).collect(Collectors.toList())),
                "users_work_hours", hours, "work_experience_year", a.exp, "extera_info", contacts, "contacts", contacts,
                "is_bookmark", viewer != null && viewer.bookmarks.contains(a.id) ? 1 : 0,
                "is_visited", viewer != null && viewer.visited.contains(a.id) ? 1 : 0,
                "isSpecial", a.special, "isDivar", a.divar, "adsLink", a.adsLink, "adsLinkTxt", a.adsLinkTxt,
                "link", url("ad/" + a.id), "create_at", date(a.created), "jalali_date", jalali(a.created), "time_friendly", friendly(a.sortTime),
                "status", statusJson(a.status), "has_relative_resumes", !rel.isEmpty(), "related_resume_count", rel.size(),
                "images", new JsonArray(), "vip", vipJson(a), "has_paid", String.valueOf(a.hasPaid), "isActive", a.status == 14 ? 1 : 0,
                "isDelete", a.status == 16 ? 1 : 0, "user_id", a.userId, "start_time", (int) a.start, "end_time", (int) a.end, "parent_id", 0);
    }

    /** A site ad; intStatus gives the SiteAd form (status as Int), otherwise the Advertising row form. */
    JsonObject siteJson(Ad a, User viewer, boolean intStatus) {
        JsonArray imgs = new JsonArray();
        for (int id : a.images) {
            String u = url(images.get(id));
            imgs.add(o("id", id, "pic_name", u, "image", u, "thumbnail", u, "title", a.title));
        }
        JsonObject cat = catJson(a.cat, 0), st = statusJson(a.status);
        JsonArray contacts = callItemsJson(a.contacts);
        return o("id", a.id, "isAd", 1, "title", a.title, "description", a.description, "category_id", a.cat,
                "category_name", cat.get("name"), "category", cat, "city_id", a.city, "province", placeJson(a.city, List.of()),
                "contacts", contacts, "extera_info", contacts, "images", imgs, "link", url("ad/" + a.id),
                "status", intStatus ? new com.google.gson.JsonPrimitive(a.status) : st, "status_title", st.get("title"), "status_text", st.get("text"),
                "isSpecial", a.special, "is_bookmark", viewer != null && viewer.bookmarks.contains(a.id) ? 1 : 0,
                "is_visited", viewer != null && viewer.visited.contains(a.id) ? 1 : 0, "has_paid", String.valueOf(a.hasPaid),
                "user_id", a.userId, "create_at", date(a.created), "jalali_date", jalali(a.created), "time_friendly", friendly(a.sortTime),
                "start_time", (int) a.start, "end_time", (int) a.end, "isActive", a.status == 14 ? 1 : 0, "isDelete", a.status == 16 ? 1 : 0,
                "vip", vipJson(a), "mobile", a.mobile, "has_relative_resumes", false, "parent_id", 0);
    }

    JsonArray provincesJson(Resume r) {
        JsonArray a = new JsonArray();
        r.cities.forEach((c, d) -> a.add(placeJson(c, d)));
        return a;
    }

    JsonArray workJson(List<Map<String, String>> rows) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> w = rows.get(i);
            JsonObject j = o("id", i + 1, "description", w.getOrDefault("description", ""), "not_finished", toInt(w.get("not_finished")), "notFinished", toInt(w.get("not_finished")));
            for (String[] k : new String[][]{{"job_title", "jobTitle"}, {"company_title", "companyTitle"}}) { j.addProperty(k[0], w.getOrDefault(k[0], "")); j.addProperty(k[1], w.getOrDefault(k[0], "")); }
            for (String[] k : new String[][]{{"start_year", "startYear"}, {"start_month", "startMonth"}, {"end_year", "endYear"}, {"end_month", "endMonth"}}) {
                if (w.containsKey(k[0])) { j.addProperty(k[0], toInt(w.get(k[0]))); j.addProperty(k[1], toInt(w.get(k[0]))); }
            }
            a.add(j);
        }
        return a;
    }

    JsonArray eduJson(List<Map<String, String>> rows) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> e = rows.get(i);
            JsonObject j = o("id", i + 1, "degree", e.getOrDefault("degree", ""), "degreeTitle", refName("education", toInt(e.get("degree"))),
                    "field", e.getOrDefault("field", ""), "place_title", e.getOrDefault("place_title", ""), "description", e.getOrDefault("description", ""),
                    "not_finished", toInt(e.get("not_finished")), "has_technical_degree", toInt(e.get("has_technical_degree")));
            if (e.containsKey("end_year")) j.addProperty("end_year", toInt(e.get("end_year")));
            if (e.containsKey("end_month")) j.addProperty("end_month", toInt(e.get("end_month")));
            a.add(j);
        }
        return a;
    }

    JsonArray hoursJson(List<String[]> hours, int resumeId) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < hours.size(); i++) a.add(o("id", String.valueOf(i + 1), "resumes_id", String.valueOf(resumeId), "start_hour", hours.get(i)[0], "end_hour", hours.get(i)[1]));
        return a;
    }

    JsonArray resumeCats(Resume r) {
        JsonArray a = new JsonArray();
        r.cats.forEach((c, y) -> a.add(catJson(c, y)));
        return a;
    }

    /** model Resume, as resumes/list returns it. */
    JsonObject resumeJson(Resume r) {
        return o("id", r.userId, "address_city_name", placeName(r.address), "age", r.age, "category", resumeCats(r), "cooperationType", arr(r.coop),
                "degree", o("id", r.education, "title", refName("education", r.education)), "description", r.description,
                "download_pdf", url("cv/" + r.userId + "/pdf"), "hide_this", r.hide, "marital", ref("marital", r.marital),
                "militaryService", ref("military", r.military), "minimum_salary", r.minSalary, "province", provincesJson(r),
                "send_sms", r.sendSms, "share_link", url("cv/" + r.userId), "gender", r.gender, "skills", arr(r.skills),
                "users_work_hours", hoursJson(r.hours, r.userId), "work_experience", workJson(r.work), "educational_experience", eduJson(r.edu));
    }

    /** ResumeRelate.RelateResume for an employer's ad. */
    JsonObject relateJson(Resume r, Ad a) {
        User u = users.get(r.userId);
        boolean shown = a.revealed.contains(r.userId);
        int status = shown ? 1 : a.resumeViews > 0 ? 3 : 2;
        return o("id", r.userId, "hide_this", r.hide, "mobile", shown ? u.mobile : null, "gender", ref("gender", r.gender),
                "degree", o("id", r.education, "title", refName("education", r.education)), "marital", ref("marital", r.marital),
                "militaryService", ref("military", r.military), "educational_experience", eduJson(r.edu), "work_experience", workJson(r.work),
                "skill", arr(r.skills), "province", provincesJson(r), "address", placeName(r.address), "users_work_hours", hoursJson(r.hours, r.userId),
                "category", resumeCats(r), "cooperationType", arr(r.coop.stream().map(c -> ref("cooperation", c)).collect(Collectors.toList())),
                "last_login_at", friendly(u.lastLogin), "age", r.age, "description", r.description,
                "resume_view_status", o("view_count", a.resumeViews, "status", status), "address_city_name", placeName(r.address),
                "minimum_salary", r.minSalary);
    }

    static int toInt(String s) {
        try { return s == null || s.trim().isEmpty() ? 0 : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }
}
