/*
 * Serves the app's HTTP endpoints from the shared Store held by the server: the constructor maps
 * each request path to a handler, and dispatch first expires stale store entries, then runs that
 * handler or, for unmapped paths, renders gateway, factor, ad, cv, static or files pages (null
 * when nothing matches). Handlers that need a signed-in user call auth, which resolves the token
 * from the x-mobile-token header or a Bearer JWT and throws WrongToken, turned into a wrong_token
 * reply, while own throws NotFound, turned into a failed reply. Most replies go through ok or
 * fail, which put status, message and extra pairs in an object wrapped in an outer success
 * envelope, so a failure still arrives with outer status success. Handlers change users, ads,
 * resumes, messages and transactions in place in the Store, so later calls see those changes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Store.Ad;
import backend.Store.Resume;
import backend.Store.Tx;
import backend.Store.User;

import static backend.Store.arr;
import static backend.Store.o;

/** The endpoints of the backend stand-in (see BackendServer). */
final class Api {
    private static final class WrongToken extends RuntimeException {
        WrongToken() { super(null, null, false, false); }
    }

    private static final class NotFound extends RuntimeException {
        NotFound() { super(null, null, false, false); }
    }

    private final BackendServer srv;
    private final Store st;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    Api(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
        on("user/login", this::login);
        on("user/confirm", this::confirm);
        on("user/info", r -> ok("user", userWithToken(auth(r), r)));
        on("user/change-phone", this::changePhone);
        on("user/confirm-code", this::confirmCode);
        on("user/profile", this::profile);
        on("user/change-usertype", this::changeUserType);
        on("user/save-errorlog", r -> { st.logs.add(Map.of("description", r.s("description"))); return env(o("status", "success", "data", 1)); });
        on("main/data", this::mainData);
        on("main/support-data", r -> ok("Support", o("value", st.settings.get("support_number")), "support_link", st.settings.get("support_link")));
        on("main/siteads-cats", r -> env(arr(st.siteCats.values().stream().map(c -> withCount(c, 0)).collect(Collectors.toList()))));
        on("main/online-data", r -> { User u = auth(r); return ok("unread_message", unread(u), "relative_ads", relativeAds(u)); });
        on("main/demo", this::demo);
        on("main/contactus", r -> env(o("status", "success", "data", st.settings.get("contactus"))));
        on("main/province-district", r -> arr(st.districtsOf(r.i("_city_id"))));
        on("main/province-ads-price", r -> st.seed.get("true".equals(r.s("is_ads")) ? "siteads_prices" : "prices"));
        on("usersextera/get-items", r -> ok("data", st.seed.get("call_items")));
        on("slider/index", r -> ok("data", slides("slides")));
        on("slider/edu-index", r -> ok("data", slides("slides_edu")));
        on("faq/get-faq", r -> st.seed.get("faq"));
        on("rate/insert", this::rate);
        on("advertising/index", r -> index(st.ads.values().stream().filter(a -> a.isAd == 0 && st.published(a)).sorted(Store::byRank).collect(Collectors.toList()), r.i("page"), viewer(r)));
        on("advertising/search", this::search);
        on("advertising/filter", this::search);
        on("advertising/search-new22", this::search);
        on("advertising/view", this::view);
        on("advertising/bookmark-list", this::bookmarkList);
        on("advertising/bookmark", this::bookmark);
        on("advertising/suggestion", this::suggestion);
        on("advertising/report", this::report);
        on("advertising/add", r -> saveAd(r, null));
        on("advertising/update", r -> saveAd(r, own(auth(r), r.i("id"), 0)));
        on("advertising/myads2", this::myAds);
        on("advertising/delete-myads", r -> remove(r, 0));
        on("advertising/send-relative-resumes", this::relatedResumes);
        on("resumes/list", r -> ok("data", st.resumeJson(st.resume(auth(r).id))));
        on("resumes/add", this::resumeAdd);
        on("resumes/view", this::resumeView);
        on("site-advertising/insert-image", this::insertImage);
        on("site-advertising/insert", r -> saveSiteAd(r, null));
        on("site-advertising/edit", r -> saveSiteAd(r, own(auth(r), r.i("id"), 1)));
        on("site-advertising/myads-view", r -> { User u = auth(r); return ok("data", st.siteJson(own(u, r.i("id"), 1), u, true), "has_next_page", false); });
        on("site-advertising/view", this::siteView);
        on("site-advertising/delete", r -> remove(r, 1));
        on("chat/index", this::chat);
        on("chat/create", this::chatCreate);
        on("payment/charge", this::charge);
        on("payment/pay", r -> gatewayPay(r, false));
        on("payment/pay-resume", r -> gatewayPay(r, true));
        on("payment/wallet", this::wallet);
        on("payment/bazar-gateway", r -> { auth(r); return fail("پرداخت مایکت تایید نشد"); });
        on("payment/bazar-credit", r -> { auth(r); return fail("پرداخت مایکت تایید نشد"); });
        on("payment/vip-price", this::vipPrice);
        on("resumesale/get-price", r -> ok("data", st.seed.get("resume_prices")));
        on("transaction/index", this::transactions);
        on("r/adsList.php", this::rewardAds);
        on("r/slugsphone2.php", r -> { st.logs.add(new HashMap<>(r.p)); return o("status", "success"); });
    }

    private void on(String path, Function<Req, Object> h) { routes.put(path, h); }

    Object dispatch(Req r) {
        st.expire();
        Function<Req, Object> h = routes.get(r.path);
        try {
            if (h != null) return h.apply(r);
            return webPage(r);
        } catch (WrongToken e) {
            return env(o("status", "wrong_token", "message", "نشست شما معتبر نیست؛ دوباره وارد شوید", "data", null));
        } catch (NotFound e) {
            return fail("آگهی یافت نشد");
        }
    }

    // ---- envelope and auth ----

    static JsonObject env(JsonElement data) { return o("status", "success", "data", data); }

    static JsonObject ok(Object... kv) { return inner("success", "", kv); }

    static JsonObject fail(String message, Object... kv) { return inner("failed", message, kv); }

    private static JsonObject inner(String status, String message, Object... kv) {
        JsonObject d = o("status", status, "message", message);
        o(kv).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        return env(d);
    }

    private String token(Req r) {
        String t = r.headers.get("x-mobile-token");
        if ((t == null || t.isEmpty()) && r.headers.getOrDefault("authorization", "").startsWith("Bearer "))
            t = BackendServer.tokenOfJwt(r.headers.get("authorization").substring(7).trim());
        return t;
    }

    /** The signed-in user, or null. Fully blocked users count as signed out. */
    private User viewer(Req r) {
        String t = token(r);
        Store.Session s = t == null ? null : st.sessions.get(t);
        User u = s == null ? null : st.user(s.userId);
        return u == null || u.fullBlocked == 1 ? null : u;
    }

    private User auth(Req r) {
        User u = viewer(r);
        if (u == null) throw new WrongToken();
        u.lastLogin = Store.now();
        return u;
    }

    User userFor(String mobile) {
        User u = st.userByMobile(mobile);
        if (u == null) {
            u = new User();
            u.id = st.nextUser++;
            u.mobile = mobile;
            u.inviteCode = "KR" + (1000 + u.id);
            st.users.put(u.id, u);
        }
        return u;
    }

    String newSession(User u, String role) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        st.sessions.put(t.toString(), new Store.Session(t.toString(), u.id, role));
        return t.toString();
    }

    private JsonObject userWithToken(User u, Req r) {
        JsonObject j = st.userJson(u);
        j.addProperty("token", token(r));
        return j;
    }

    private int sendCode(String key, String mobile) {
        int code = 10000 + rnd.nextInt(90000);
        st.smsCodes.put(key, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    private static boolean isMobile(String m) { return m.matches("09\\d{9}"); }

    // ---- user ----

    private Object login(Req r) {
        String m = r.s("mobile").trim();
        if (!isMobile(m)) return fail("شماره موبایل صحیح نیست");
        sendCode(m, m);
        return ok("message", "کد تایید ارسال شد");
    }

    private Object confirm(Req r) {
        String m = r.s("mobile").trim();
        Integer code = st.smsCodes.get(m);
        if (code == null || code != r.i("code")) return fail("کد وارد شده صحیح نیست");
        st.smsCodes.remove(m);
        User u = userFor(m);
        for (String k : new String[]{"FB_regId", "app_version", "phone_model", "android_ver", "app_type"}) if (r.has(k)) u.device.put(k, r.s(k));
        u.lastLogin = Store.now();
        JsonObject j = st.userJson(u);
        if (u.fullBlocked == 0) j.addProperty("token", newSession(u, "admin".equals(r.s("userType")) ? "admin" : "user"));
        return ok("message", "", "user", j);
    }

    private Object changePhone(Req r) {
        User u = auth(r);
        String m = r.s("mobile").trim();
        if (!isMobile(m)) return fail("شماره موبایل صحیح نیست");
        sendCode(u.id + ":" + m, m);
        return ok("message", "کد تایید ارسال شد");
    }

    private Object confirmCode(Req r) {
        User u = auth(r);
        String m = r.s("mobile").trim();
        Integer code = st.smsCodes.get(u.id + ":" + m);
        if (code == null || code != r.i("code")) return fail("کد وارد شده صحیح نیست");
        st.smsCodes.remove(u.id + ":" + m);
        u.verifiedPhones.add(m);
        return ok("message", "شماره تایید شد");
    }

    private Object profile(Req r) {
        User u = auth(r);
        if (r.has("firstName")) u.firstName = r.s("firstName").trim();
        if (r.has("lastName")) u.lastName = r.s("lastName").trim();
        if (r.has("email")) u.email = r.s("email").trim();
        for (String k : new String[]{"FB_regId", "app_type", "phone_model", "android_ver", "androidId"}) if (r.has(k)) u.device.put(k, r.s(k));
        if (r.has("invited_by")) {
            User inviter = st.users.values().stream().filter(x -> x != u && x.inviteCode.equalsIgnoreCase(r.s("invited_by").trim())).findFirst().orElse(null);
            if (inviter != null && u.invitedBy == 0) u.invitedBy = inviter.id;
            if (!u.firstName.isEmpty() && !u.lastName.isEmpty()) u.isActive = 1;
        }
        return ok("message", "اطلاعات ذخیره شد");
    }

    private Object changeUserType(Req r) {
        User u = auth(r);
        st.sessions.remove(token(r));
        String token = newSession(u, "admin".equals(r.s("userType")) ? "user" : "admin");
        return env(o("status", "success", "message", "", "data", o("jwt", BackendServer.jwt(token, u.id), "token", token)));
    }

    private Object demo(Req r) {
        for (JsonElement e : st.seed.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            if (j.has("demo") && j.get("demo").getAsBoolean())
                return env(o("id", j.get("id"), "token", j.getAsJsonArray("sessions").get(0).getAsJsonObject().get("token")));
        }
        return env(null);
    }

    private Object rate(Req r) {
        User u = auth(r);
        int v = r.i("rate");
        if (v < 1 || v > 5) return fail("امتیاز باید بین ۱ تا ۵ باشد");
        u.rate = v;
        return ok("message", "از امتیاز شما سپاسگزاریم");
    }

    // ---- main data ----

    private JsonObject withCount(JsonObject c, int count) {
        JsonObject j = c.deepCopy();
        j.addProperty("resume_count", count);
        return j;
    }

    private int unread(User u) { return (int) st.messages.stream().filter(m -> m.receiver == u.id && !m.read).count(); }

    private int relativeAds(User u) {
        return st.resume(u.id).cats.isEmpty() ? 0 : (int) st.suggestions(u).stream().filter(a -> !u.visited.contains(a.id)).count();
    }

    private Object mainData(Req r) {
        User u = viewer(r);
        JsonObject s = st.settings;
        JsonArray cats = new JsonArray();
        for (JsonObject c : st.cats.values()) {
            int id = c.get("id").getAsInt();
            cats.add(withCount(c, (int) st.resumes.values().stream().filter(x -> x.hide == 0 && x.cats.keySet().stream()
                    .anyMatch(k -> k == id || st.cats.containsKey(k) && st.cats.get(k).get("tree").getAsInt() == id)).count()));
        }
        return ok("jwt", u == null ? "" : BackendServer.jwt(token(r), u.id), "divarPhone", s.get("divarPhone"),
                "unread_message", u == null ? 0 : unread(u), "relative_ads", u == null ? 0 : relativeAds(u),
                "Prices", st.seed.get("prices"), "Siteads_prices", st.seed.get("siteads_prices"), "Provinces", arr(st.places.values()),
                "Categories", cats, "Education", st.seed.get("education"), "Report", st.seed.get("report"), "Gender", st.seed.get("gender"),
                "Marital", st.seed.get("marital"), "Military", st.seed.get("military"), "Cooperation", st.seed.get("cooperation"),
                "Facility", st.seed.get("facility"), "min_salary", s.get("min_salary"), "max_salary", s.get("max_salary"),
                "Policy", s.get("policy"), "vip_pay", s.get("vip_pay"), "Support", o("value", s.get("support_number")),
                "payment_type", s.get("payment_type"), "support_link", s.get("support_link"));
    }

    private JsonArray slides(String kind) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray(kind)) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            String u = st.url(j.get("image").getAsString());
            j.addProperty("image", u);
            j.addProperty("pic_name", u);
            if (!j.has("link")) j.addProperty("link", "");
            a.add(j);
        }
        return a;
    }

    // ---- job ads ----

    private int pageSize() { return st.settings.get("page_size").getAsInt(); }

    private <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, page) * pageSize();
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize()));
    }

    private boolean hasNext(List<?> all, int page) { return (Math.max(0, page) + 1) * pageSize() < all.size(); }

    private JsonObject index(List<Ad> all, int page, User viewer) {
        List<Ad> rows = page(all, page);
        JsonArray data = arr(rows.stream().map(a -> st.adJson(a, viewer)).collect(Collectors.toList()));
        return rows.isEmpty() ? fail("no advertisement", "data", data, "has_next_page", false)
                : ok("data", data, "has_next_page", hasNext(all, page));
    }

    private Object search(Req r) {
        User viewer = viewer(r);
        String text = r.s("search").trim();
        List<Integer> places = new ArrayList<>(), dists = new ArrayList<>(), catIds = new ArrayList<>(), coops = new ArrayList<>();
        r.indexed("cityId").values().forEach(v -> places.add(Store.toInt(v)));
        r.indexed("districtId").values().forEach(v -> dists.add(Store.toInt(v)));
        r.indexed("category_id").values().forEach(v -> catIds.add(Store.toInt(v)));
        r.indexed("cooperation_type").values().forEach(v -> coops.add(Store.toInt(v)));
        for (String k : new String[]{"category_id", "cooperation_type"})
            if (Store.toInt(r.p.get(k)) > 0) (k.equals("category_id") ? catIds : coops).add(r.i(k));
        catIds.removeIf(x -> x <= 0);
        coops.removeIf(x -> x <= 0);
        int cityId = r.i("city_id"), provinceId = r.i("province_id"), gender = r.i("gender"), age = r.i("minimum_age"), marital = r.i("marital_status"),
                education = r.i("education"), military = r.i("military"), minSal = r.i("minSalary"), maxSal = r.i("maxSalary");
        String special = r.s("is_special").trim();
        boolean vipOnly = r.has("is_divar") && r.i("is_divar") == 0;
        boolean attrFilter = !catIds.isEmpty() || !coops.isEmpty() || gender > 0 || age > 0 || marital > 0 || education > 0 || military > 0 || minSal > 0 || maxSal > 0;
        List<Ad> all = st.ads.values().stream().filter(a -> st.published(a)).filter(a -> {
            if (!text.isEmpty() && !(a.title + " " + a.description + " " + st.catJson(a.cat, 0).get("name").getAsString()).contains(text)) return false;
            if (!places.isEmpty() && places.stream().noneMatch(p -> st.covers(p, a.city))) return false;
            if (cityId > 0 && !st.covers(cityId, a.city) || provinceId > 0 && !st.covers(provinceId, a.city)) return false;
            if (!dists.isEmpty() && !a.districts.isEmpty()) {
                List<Integer> here = dists.stream().filter(d -> st.districts.containsKey(d) && st.districts.get(d).get("province_id").getAsInt() == a.city).collect(Collectors.toList());
                boolean whole = here.stream().anyMatch(d -> "کل شهر".equals(st.districts.get(d).get("district_name").getAsString()));
                if (!here.isEmpty() && !whole && Collections.disjoint(here, a.districts)) return false;
            }
            if (a.isAd == 1) return !attrFilter && !vipOnly && !"1".equals(special);
            if (vipOnly && a.vipCount == 0) return false;
            if (special.equals("1") && a.special != 1 || special.equals("0") && a.special != 0) return false;
            if (!catIds.isEmpty() && !catIds.contains(a.cat) && !catIds.contains(st.cats.get(a.cat).get("tree").getAsInt())) return false;
            if (!coops.isEmpty() && Collections.disjoint(coops, a.coop)) return false;
            if (gender > 0 && gender != 30 && a.gender != 30 && a.gender != gender) return false;
            if (age > 0 && a.maxAge > 0 && a.maxAge < age) return false;
            if (marital > 0 && marital != 25 && a.marital != 25 && a.marital != marital) return false;
            if (education > 0 && a.education != education && a.education != 7) return false;
            if (military > 0 && military != 32 && a.military != 32 && a.military != military) return false;
            return (minSal <= 0 || a.maxSalary >= minSal) && (maxSal <= 0 || a.minSalary <= maxSal);
        }).sorted(Store::byRank).collect(Collectors.toList());
        return index(all, r.i("page"), viewer);
    }

    private Object view(Req r) {
        User u = viewer(r);
        Ad a = st.ads.get(r.i("id"));
        if (a == null || a.isAd != 0 || (a.status == 16 && (u == null || u.id != a.userId))) return fail("آگهی یافت نشد", "data", new JsonArray());
        if (u != null && u.id != a.userId) u.visited.add(a.id);
        return ok("data", arr(List.of(st.adJson(a, u))));
    }

    private Object bookmarkList(Req r) {
        User u = auth(r);
        List<Ad> all = new ArrayList<>();
        u.bookmarks.forEach(id -> { Ad a = st.ads.get(id); if (a != null && a.status != 16) all.add(0, a); });
        return index(all, r.i("page"), u);
    }

    private Object bookmark(Req r) {
        User u = auth(r);
        int id = r.i("ads_id");
        if (!st.ads.containsKey(id)) return fail("آگهی یافت نشد");
        boolean now = !u.bookmarks.remove(id);
        if (now) u.bookmarks.add(id);
        return ok("message", now ? "آگهی نشان شد" : "نشان آگهی برداشته شد", "v", now ? 1 : 0);
    }

    private Object suggestion(Req r) {
        User u = auth(r);
        if (st.resume(u.id).cats.isEmpty()) return fail("برای دیدن آگهی های پیشنهادی رزومه خود را تکمیل کنید", "data", new JsonArray(), "has_next_page", false);
        List<Ad> all = st.suggestions(u);
        List<Ad> rows = page(all, r.i("page"));
        return ok("data", arr(rows.stream().map(a -> st.adJson(a, u)).collect(Collectors.toList())), "has_next_page", hasNext(all, r.i("page")));
    }

    private Object report(Req r) {
        User u = auth(r);
        if (!st.ads.containsKey(r.i("advertisement_id"))) return fail("آگهی یافت نشد");
        st.reports.add(Map.of("user", String.valueOf(u.id), "ad", r.s("advertisement_id"), "title_id", r.s("title_id"),
                "description", r.s("user_description"), "is_siteads", r.s("is_siteads")));
        return ok("message", "گزارش شما ثبت شد");
    }

    private Ad own(User u, int id, int isAd) {
        Ad a = st.ads.get(id);
        if (a == null || a.userId != u.id || a.isAd != isAd) throw new NotFound();
        return a;
    }

    private List<String[]> contacts(Req r) {
        List<String[]> l = new ArrayList<>();
        for (Map<String, String> row : r.rows("items"))
            if (st.callItems.containsKey(Store.toInt(row.get("id"))) && !row.getOrDefault("value", "").trim().isEmpty())
                l.add(new String[]{String.valueOf(Store.toInt(row.get("id"))), row.get("value").trim()});
        return l;
    }

    private static List<Integer> idList(Map<String, String> m) {
        return m.values().stream().map(Store::toInt).filter(x -> x > 0).distinct().collect(Collectors.toList());
    }

    private Object saveAd(Req r, Ad existing) {
        User u = auth(r);
        int cat = r.i("sub_category_id"), city = r.i("city_id");
        String title = r.s("title").trim(), mobile = r.s("mobile").trim();
        boolean locked = existing != null && (existing.status == 12 || existing.status == 14);
        if (title.isEmpty()) return fail("عنوان آگهی را وارد کنید");
        if (!locked && (!st.cats.containsKey(cat) || st.cats.get(cat).get("tree").getAsInt() == 0)) return fail("دسته بندی شغلی را انتخاب کنید");
        if (!locked && (st.province(city) == 0)) return fail("شهر را انتخاب کنید");
        if (!mobile.equals(u.mobile) && !u.verifiedPhones.contains(mobile)) return fail("شماره تماس تایید نشده است");
        Ad a = existing;
        if (a == null) {
            a = new Ad();
            a.id = st.nextAd++;
            a.userId = u.id;
            a.status = 11;
            a.created = a.sortTime = Store.now();
            a.price = r.i("price");
            st.ads.put(a.id, a);
        }
        if (!locked) { a.cat = cat; a.city = city; }
        a.title = title;
        a.exp = r.i("work_experience");
        a.coop = idList(r.indexed("cooperation_type"));
        a.facility = idList(r.indexed("facility"));
        a.gender = r.i("gender"); a.minAge = r.i("minimum_age"); a.maxAge = r.i("maximum_age");
        a.marital = r.i("maritalStatus"); a.education = r.i("educationStatus"); a.military = r.i("militaryService");
        a.minSalary = r.i("minimum_salary"); a.maxSalary = r.i("maximum_salary");
        a.description = r.s("description").trim();
        a.mobile = mobile;
        a.contacts = contacts(r);
        a.hours = new ArrayList<>();
        for (Map<String, String> h : r.rows("users_work_hours")) a.hours.add(new String[]{h.getOrDefault("start_hour", ""), h.getOrDefault("end_hour", "")});
        String wp = r.s("workplace_range").trim();
        if (wp.matches("\\[[\\d,\\s]*]")) {
            final int c = a.city;
            a.districts = idList(toMap(wp.replaceAll("[\\[\\]\\s]", "").split(",")));
            a.districts.removeIf(d -> !st.districts.containsKey(d) || st.districts.get(d).get("province_id").getAsInt() != c);
            a.workplace = st.districtNames(a.districts);
        } else {
            a.districts = new ArrayList<>();
            a.workplace = wp.replaceAll("^\\((.*)\\)$", "$1");
        }
        return env(o("status", "success", "message", existing == null ? "آگهی ثبت شد" : "آگهی ویرایش شد", "id", a.id));
    }

    private static Map<String, String> toMap(String[] values) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < values.length; i++) m.put(String.valueOf(i), values[i]);
        return m;
    }

    private Object myAds(Req r) {
        User u = auth(r);
        List<Ad> mine = st.ads.values().stream().filter(a -> a.userId == u.id).sorted((x, y) -> Long.compare(y.created, x.created)).collect(Collectors.toList());
        JsonArray data = arr(mine.stream().map(a -> st.adJson(a, u)).collect(Collectors.toList()));
        return mine.isEmpty() ? fail("آگهی ثبت نکرده اید", "data", data, "has_next_page", false) : ok("data", data, "has_next_page", false);
    }

    private Object remove(Req r, int isAd) {
        User u = auth(r);
        Ad a = own(u, r.i("id"), isAd);
        a.status = 16;
        return ok("message", "آگهی حذف شد", "data", arr(List.of(st.adJson(a, u))));
    }

    private Object relatedResumes(Req r) {
        User u = auth(r);
        Ad a = own(u, r.i("id"), 0);
        if (a.hasPaid == 0 || a.status == 11 || a.status == 18) return fail("ابتدا هزینه آگهی را پرداخت کنید");
        if (a.status == 13 || a.status == 16) return fail("این آگهی فعال نیست");
        List<Resume> all = st.related(a);
        if (all.isEmpty()) return fail("رزومه مرتبطی یافت نشد");
        int page = r.i("page");
        List<Resume> rows = page(all, page);
        return ok("resume_count", String.valueOf(all.size()), "data", o("relative_resumes",
                arr(rows.stream().map(x -> st.relateJson(x, a)).collect(Collectors.toList())), "has_next_page", hasNext(all, page)));
    }

    private Object resumeView(Req r) {
        User u = auth(r);
        Ad a = own(u, r.i("advertisement_id"), 0);
        Resume res = st.resumes.get(r.i("resume_id"));
        if (res == null || !st.related(a).contains(res)) return fail("رزومه یافت نشد");
        if (!a.revealed.contains(res.userId)) {
            if (a.resumeViews <= 0) return fail("برای دیدن شماره تماس، بسته رزومه بخرید", "data", st.relateJson(res, a));
            a.resumeViews--;
            a.revealed.add(res.userId);
        }
        return ok("data", st.relateJson(res, a));
    }

    // ---- CV ----

    private Object resumeAdd(Req r) {
        Resume c = st.resume(auth(r).id);
        if (r.has("hide_this")) c.hide = r.i("hide_this");
        if (r.has("send_sms")) c.sendSms = r.i("send_sms");
        if (r.has("description")) c.description = r.s("description").trim();
        if (r.has("minimum_salary")) c.minSalary = r.i("minimum_salary");
        if (r.has("maritalStatus")) c.marital = r.i("maritalStatus");
        if (r.has("educationStatus")) c.education = r.i("educationStatus");
        if (r.has("militaryService")) c.military = r.i("militaryService");
        if (r.has("age")) c.age = r.i("age");
        if (r.has("gender")) c.gender = r.i("gender");
        if (r.has("address")) c.address = r.i("address");
        Map<String, String> m = r.indexed("category_id");
        if (!m.isEmpty()) {
            c.cats.clear();
            m.forEach((k, v) -> { if (st.cats.containsKey(Store.toInt(k))) c.cats.put(Store.toInt(k), Store.toInt(v)); });
        }
        if (!(m = r.indexed("skills")).isEmpty()) c.skills = m.values().stream().map(String::trim).filter(s -> !s.isEmpty()).distinct().collect(Collectors.toList());
        if (r.has("users_work_hours") || !r.rows("users_work_hours").isEmpty()) {
            c.hours = new ArrayList<>();
            for (Map<String, String> h : r.rows("users_work_hours")) c.hours.add(new String[]{h.getOrDefault("start_hour", ""), h.getOrDefault("end_hour", "")});
        }
        if (!(m = r.indexed("cooperation_type")).isEmpty()) c.coop = idList(m);
        if (!(m = r.indexed("province_id")).isEmpty()) {
            c.cities.clear();
            for (String v : m.values()) {
                int city = Store.toInt(v);
                if (city <= 0 || !st.places.containsKey(city)) continue;
                List<Integer> d = new ArrayList<>();
                for (String x : r.s("province_district_id[" + city + "]").split(",")) if (Store.toInt(x) > 0) d.add(Store.toInt(x));
                c.cities.put(city, d);
            }
        }
        if (r.has("educational_experience[]") || !r.rows("educational_experience").isEmpty()) c.edu = r.rows("educational_experience");
        if (r.has("work_experience[]") || !r.rows("work_experience").isEmpty()) c.work = r.rows("work_experience");
        return ok("message", "رزومه ذخیره شد");
    }

    // ---- site ads ----

    private Object insertImage(Req r) {
        auth(r);
        byte[] f = r.files.get("imageFiles");
        if (f == null || f.length == 0) return fail("تصویری ارسال نشد");
        int id = st.nextImage++;
        try {
            Files.write(srv.fileDir.resolve(id + ".jpg"), f);
        } catch (IOException e) {
            return fail("ذخیره تصویر ممکن نشد");
        }
        st.images.put(id, "files/" + id + ".jpg");
        return ok("message", "تصویر بارگذاری شد", "data", o("images", o("id", id, "pic_name", st.url(st.images.get(id)))));
    }

    private Object saveSiteAd(Req r, Ad existing) {
        User u = auth(r);
        String title = r.s("title").trim(), desc = r.s("decription").trim();
        int cat = r.i("category_id");
        List<Integer> imgs = idList(r.indexed("image_ids"));
        imgs.removeIf(i -> !st.images.containsKey(i));
        if (title.isEmpty() || desc.isEmpty()) return fail("عنوان و توضیحات را وارد کنید");
        if (!st.siteCats.containsKey(cat) && !st.cats.containsKey(cat)) return fail("دسته بندی را انتخاب کنید");
        if (imgs.isEmpty()) return fail("تصویر اصلی را بارگذاری کنید");
        Ad a = existing;
        if (a == null) {
            a = new Ad();
            a.id = st.nextAd++;
            a.isAd = 1;
            a.userId = u.id;
            a.status = 11;
            a.mobile = u.mobile;
            a.created = a.sortTime = Store.now();
            st.ads.put(a.id, a);
        }
        a.title = title;
        a.description = desc;
        a.cat = cat;
        a.images = imgs;
        if (r.has("city_id")) a.city = r.i("city_id");
        if (!r.rows("items").isEmpty() || existing == null) a.contacts = contacts(r);
        return ok("message", existing == null ? "تبلیغ ثبت شد" : "تبلیغ ویرایش شد", "data", st.siteJson(a, u, true));
    }

    private Object siteView(Req r) {
        User u = viewer(r);
        Ad a = st.ads.get(r.i("id"));
        if (a == null || a.isAd != 1 || (a.status == 16 && (u == null || u.id != a.userId))) return fail("تبلیغ یافت نشد");
        if (u != null && u.id != a.userId) u.visited.add(a.id);
        return ok("data", st.siteJson(a, u, true), "has_next_page", false);
    }

    // ---- chat ----

    private Object chat(Req r) {
        User u = auth(r);
        List<Store.Msg> mine = st.messages.stream().filter(m -> m.sender == u.id || m.receiver == u.id).collect(Collectors.toList());
        Collections.reverse(mine);
        JsonArray data = new JsonArray();
        for (Store.Msg m : mine) {
            if (m.receiver == u.id) m.read = true;
            data.add(o("id", m.id, "message", m.text, "sender_id", m.sender, "receiver_id", m.receiver, "create_at", Store.date(m.at), "time_friendly", Store.friendly(m.at)));
        }
        return ok("is_blocked", u.chatBlocked, "data", data);
    }

    private Object chatCreate(Req r) {
        User u = auth(r);
        if (u.chatBlocked == 1) return fail("امکان ارسال پیام برای شما وجود ندارد");
        if (r.s("message").trim().isEmpty()) return fail("متن پیام خالی است");
        st.message(u.id, 0, r.s("message").trim());
        return ok("message", "پیام ارسال شد");
    }

    // ---- payments ----

    private int price(boolean site, int i) {
        return st.seed.getAsJsonArray(site ? "siteads_prices" : "prices").get(i).getAsJsonObject().get("value").getAsInt();
    }

    private int vipUnit() { return st.settings.getAsJsonObject("vip_pay").get("price").getAsInt(); }

    /** The server's own total for the chosen ad options (same rules as the payment screen), -1 if none. */
    private int adCost(Ad a, Req r) {
        boolean site = a.isAd == 1;
        int cost = 0, override = price(site, 4);
        boolean any = false;
        if (r.i("is_newAds") == 1 || (site && a.status == 11)) { cost += override != 0 ? override : price(site, 0); any = true; }
        if (r.i("is_special") == 1) { cost += price(site, 1); any = true; }
        if (r.i("is_holdover") == 1) { cost += override != 0 ? override : price(site, 2); any = true; }
        if (r.i("is_ladder") == 1) { cost += price(site, 3); any = true; }
        if (r.i("is_vip") == 1 && !site) { cost += vipUnit() * Math.max(0, r.i("count")); any = r.i("count") > 0 || any; }
        return any ? cost : -1;
    }

    private int resumeCost(int count) {
        for (JsonElement e : st.seed.getAsJsonArray("resume_prices")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("no").getAsInt() == count) {
                int full = count * j.get("price").getAsInt();
                return full - (int) (full * (j.get("off").getAsInt() / 100f));
            }
        }
        return -1;
    }

    private void applyAd(Ad a, Req r) {
        long now = Store.now(), days = 86400L * st.settings.get("ad_days").getAsInt();
        if (r.i("is_newAds") == 1 || (a.isAd == 1 && a.status == 11)) { a.status = 14; a.hasPaid = 1; a.start = now; a.end = now + days; a.sortTime = now; }
        if (r.i("is_special") == 1) a.special = 1;
        if (r.i("is_holdover") == 1) { a.end = Math.max(a.end, now) + days; if (a.status == 15) a.status = 14; }
        if (r.i("is_ladder") == 1) a.sortTime = now;
        if (r.i("is_vip") == 1) a.vipCount += Math.max(0, r.i("count"));
    }

    private boolean resumeMode(Req r) { return r.has("resume_count") && !r.has("price") && !r.has("is_newAds"); }

    private Object wallet(Req r) {
        User u = auth(r);
        Ad a = st.ads.get(r.i("ads_id"));
        if (a == null || a.userId != u.id) return fail("آگهی یافت نشد", "credit", u.credit);
        boolean resume = resumeMode(r);
        int cost = resume ? resumeCost(r.i("resume_count")) : adCost(a, r);
        if (cost < 0) return fail("گزینه ای برای پرداخت انتخاب نشده است", "credit", u.credit);
        if (u.credit < cost) return fail("اعتبار کیف پول کافی نیست", "credit", u.credit);
        u.credit -= cost;
        if (resume) a.resumeViews += r.i("resume_count");
        else applyAd(a, r);
        Tx t = st.tx(u, a.id, cost, 1, resume ? "خرید رزومه" : a.isAd == 1 ? "پرداخت تبلیغ" : "پرداخت آگهی", "wallet");
        t.count = resume ? r.i("resume_count") : r.i("count");
        return ok("message", "پرداخت با موفقیت انجام شد", "credit", u.credit);
    }

    private Object charge(Req r) {
        User u = auth(r);
        int amount = r.i("amount");
        if (amount < 1000) return fail("حداقل مبلغ ۱۰۰۰ تومان است");
        Tx t = st.tx(u, 0, amount, 0, "افزایش اعتبار", "chargeresult");
        return ok("message", "", "payment_url", st.url("gateway/" + t.id));
    }

    private Object gatewayPay(Req r, boolean resume) {
        User u = auth(r);
        Ad a = st.ads.get(r.i("ads_id"));
        if (a == null || a.userId != u.id) return fail("آگهی یافت نشد");
        int cost = resume ? resumeCost(r.i("resume_count")) : adCost(a, r);
        if (cost < 0) return fail("گزینه ای برای پرداخت انتخاب نشده است");
        Tx t = st.tx(u, a.id, cost, 0, resume ? "خرید رزومه" : a.isAd == 1 ? "پرداخت تبلیغ" : "پرداخت آگهی", resume ? "payresume" : "paymentresult");
        String url = st.url("gateway/" + t.id);
        return resume ? ok("message", "", "url", url) : ok("message", "", "payment_url", url);
    }

    private Object vipPrice(Req r) {
        JsonObject v = st.settings.getAsJsonObject("vip_pay").deepCopy();
        v.addProperty("price", vipUnit() * Math.max(1, r.i("count")));
        v.addProperty("status", "success");
        return ok("data", v);
    }

    private Object transactions(Req r) {
        User u = auth(r);
        List<Tx> all = st.txs.stream().filter(t -> t.userId == u.id).collect(Collectors.toList());
        Collections.reverse(all);
        int page = r.i("page");
        JsonArray data = new JsonArray();
        for (Tx t : page(all, page))
            data.add(o("id", t.id, "ads_id", t.adsId, "price", t.price, "has_paid", t.hasPaid, "created_at", Store.jalali(t.at) + " " + Store.date(t.at).substring(11, 16),
                    "tracking_code", t.tracking, "type", t.type, "factor_link", st.url("factor/" + t.id)));
        return ok("data", data, "has_next_page", hasNext(all, page));
    }

    private Object rewardAds(Req r) {
        List<JsonElement> all = new ArrayList<>();
        st.seed.getAsJsonArray("reward_ads").forEach(all::add);
        return o("status", "success", "rows", arr(page(all, r.i("page"))));
    }

    // ---- pages and files ----

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static Raw doc(String title, String body) {
        return Raw.html("<!doctype html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>");
    }

    private Object webPage(Req r) {
        String[] seg = r.path.split("/");
        int id = seg.length > 1 ? Store.toInt(seg[1].replaceAll("\\D.*", "")) : 0;
        switch (seg[0]) {
            case "gateway": {
                Tx t = st.txs.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (t == null) return null;
                String back = "ixviren.ir://" + t.kind + "?status=failed";
                return Raw.html("<!doctype html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"2;url=" + back
                        + "\"><title>درگاه پرداخت</title></head><body><h1>درگاه بانکی آزمایشی</h1><p>پرداخت انجام نشد (مبلغ " + t.price
                        + " تومان).</p><p><a href=\"" + back + "\">بازگشت به برنامه</a></p></body></html>");
            }
            case "factor": {
                Tx t = st.txs.stream().filter(x -> x.id == id).findFirst().orElse(null);
                return t == null ? null : doc("فاکتور " + t.id, "<p>" + esc(t.type) + "</p><p>مبلغ: " + t.price + " تومان</p><p>وضعیت: "
                        + (t.hasPaid == 1 ? "پرداخت شده" : "پرداخت نشده") + "</p><p>تاریخ: " + Store.jalali(t.at) + "</p>");
            }
            case "ad": {
                Ad a = st.ads.get(id);
                return a == null || a.status == 16 ? null : doc(a.title, "<p>" + esc(a.description) + "</p><p>" + esc(st.placeName(a.city)) + "</p>");
            }
            case "cv": {
                Resume c = st.resumes.get(id);
                if (c == null || c.hide == 1) return null;
                User u = st.user(id);
                StringBuilder b = new StringBuilder("<p>" + esc(c.description) + "</p><ul>");
                c.cats.forEach((k, v) -> b.append("<li>").append(esc(st.catJson(k, v).get("name").getAsString())).append(" (").append(v).append(" سال)</li>"));
                c.skills.forEach(s -> b.append("<li>").append(esc(s)).append("</li>"));
                return doc("رزومه " + u.firstName + " " + u.lastName, b + "</ul>");
            }
            case "static":
                return seg.length > 1 ? new Raw(200, "image/png", png(seg[1])) : null;
            case "files":
                try {
                    java.nio.file.Path f = srv.fileDir.resolve(seg.length > 1 ? seg[1].replaceAll("[^\\w.]", "") : "");
                    return Files.isRegularFile(f) ? new Raw(200, "image/jpeg", Files.readAllBytes(f)) : null;
                } catch (IOException e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /** A plain coloured picture standing in for the seed's slide and site-ad images. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(480, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 480, 240);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }
}
