// Stand-in for the Blade API (IBladeServerAPIService): every endpoint, answered from the seed catalogue and the users' state.
package stubserver;

import static stubserver.Store.b;
import static stubserver.Store.display;
import static stubserver.Store.i;
import static stubserver.Store.img;
import static stubserver.Store.list;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.story;
import static stubserver.Store.storyKey;
import static stubserver.Store.volume;
import static stubserver.Store.volumeKey;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.Store.FunUser;
import stubserver.Store.Member;

final class BladeApi {
    private static final String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};

    private final StubServer server;
    private final Store st;
    private final JsonObject seed;

    private BladeApi(StubServer server) {
        this.server = server;
        this.st = server.store;
        this.seed = st.seed;
    }

    static void register(StubServer s) {
        BladeApi a = new BladeApi(s);
        s.route("POST", "/app-log/error", a::errorLog);
        s.route("GET", "/fun-deliv/registration-token", a::registrationToken);
        s.route("GET", "/fun-user", a::funUser);
        s.route("POST", "/bl-login", a::login);
        s.route("POST", "/bl-logout", a::logout);
        s.route("POST", "/bl-user", a::signUp);
        s.route("GET", "/home-formation", a::home);
        s.route("GET", "/info-page/home", r -> a.notices(r, "home"));
        s.route("GET", "/info-page/list", r -> a.notices(r, "list"));
        s.route("GET", "/info-page", a::notice);
        s.route("GET", "/cassette/title/list", a::cassetteDetail);
        s.route("GET", "/volume-page", a::volumePage);
        s.route("GET", "/day-of-week", a::dayOfWeek);
        s.route("GET", "/special-feature", a::specialFeature);
        s.route("GET", "/title/search", a::search);
        s.route("GET", "/title/tag-search", a::tagSearch);
        s.route("GET", "/title/suggest", a::suggest);
        s.route("GET", "/purchase/coin-list", r -> r.ok(o("coin_product_list", a.seed.get("coin_products"))));
        s.route("GET", "/purchase/not-enough-coin", a::notEnoughCoin);
        s.route("GET", "/purchase/coin/check", a::coinCheck);
        s.route("POST", "/purchase/volume", a::purchaseVolume);
        s.route("POST", "/purchase/wa", r -> a.purchaseStories(r, false));
        s.route("POST", "/purchase/wa/rental", r -> a.purchaseStories(r, true));
        s.route("GET", "/user/coin/total", a::coinTotal);
        s.route("GET", "/user/coin/paid/history", r -> a.coinHistory(r, "paid_coin_list"));
        s.route("GET", "/user/coin/free/history", r -> a.coinHistory(r, "free_coin_list"));
        s.route("GET", "/user/coin/consume/history", r -> a.coinHistory(r, "consume_coin_list"));
        s.route("GET", "/mission/detail", a::missionDetail);
        s.route("GET", "/mission/status", a::missionStatus);
        s.route("POST", "/mission/join", a::missionJoin);
        s.route("POST", "/mission/achieve-read", a::missionAchieveRead);
        s.route("GET", "/movie-cm/check/title", a::movieCmCheckTitle);
        s.route("POST", "/movie-cm/check/status", r -> r.reply(need(r), o()));
        s.route("POST", "/movie-cm/reserve", a::movieCmReserve);
        s.route("POST", "/movie-cm/complete", a::movieCmComplete);
        s.route("POST", "/movie-cm/update", a::movieCmUpdate);
        s.route("GET", "/user/movie-cm/total", a::movieCmTotal);
        s.route("GET", "/title/ranking", a::ranking);
        s.route("POST", "/good", a::good);
        s.route("GET", "/user/volume", a::userVolumes);
        s.route("POST", "/user/volume", r -> r.reply(need(r), ""));
        s.route("GET", "/user/wa", a::userStories);
        s.route("GET", "/title/detail", a::titleDetail);
        s.route("GET", "/volume/introduce", a::introduce);
        s.route("GET", "/wa/introduce", a::introduce);
        s.route("GET", "/volume/price", a::volumePrice);
        s.route("GET", "/wa/price", r -> a.storyPrice(r, false));
        s.route("GET", "/wa/rental-price", r -> a.storyPrice(r, true));
        s.route("GET", "/volume/list", r -> a.volumeList(r, false));
        s.route("GET", "/volume/list/my-book", r -> a.volumeList(r, true));
        s.route("GET", "/volume/list/close-my-book", r -> a.volumeList(r, true));
        s.route("GET", "/volume/list/purchase", r -> a.volumeList(r, false));
        s.route("GET", "/volume/detail", r -> a.volumeDetail(r, false));
        s.route("GET", "/volume/detail/my-book", r -> a.volumeDetail(r, true));
        s.route("GET", "/volume/detail/close-my-book", r -> a.volumeDetail(r, true));
        s.route("GET", "/wa/list", r -> a.storyList(r, false));
        s.route("GET", "/wa/list/my-book", r -> a.storyList(r, true));
        s.route("GET", "/wa/list/close-my-book", r -> a.storyList(r, true));
        s.route("GET", "/wa/detail", r -> a.storyDetail(r, false));
        s.route("GET", "/wa/detail/my-book", r -> a.storyDetail(r, true));
        s.route("GET", "/wa/detail/close-my-book", r -> a.storyDetail(r, true));
        s.route("GET", "/wa/purchase-list", r -> a.storyPurchaseList(r, false));
        s.route("GET", "/wa/rental/purchase-list", r -> a.storyPurchaseList(r, true));
        s.route("GET", "/viewer/volume/reading-info", a::volumeReadingInfo);
        s.route("GET", "/viewer/volume/read-check", a::volumeReadCheck);
        s.route("GET", "/viewer/wa/read-check", a::storyReadCheck);
        s.route("GET", "/viewer/wa/reading-info", a::storyReadingInfo);
        s.route("GET", "/viewer/volume/after-reading", a::volumeAfterReading);
        s.route("GET", "/viewer/wa/after-reading", a::storyAfterReading);
        s.route("GET", "/viewer/close", a::viewerClose);
        s.route("GET", "/recommend/genre", a::recommend);
        s.route("GET", "/title/share-data", a::shareData);
        s.route("POST", "/user/view/volume", r -> a.view(r, 2));
        s.route("POST", "/user/view/wa", r -> a.view(r, 1));
        s.route("GET", "/user/view/list", a::history);
        s.route("DELETE", "/user/view/list", a::deleteHistory);
        s.route("POST", "/user/favorite", a::favorite);
        s.route("GET", "/user/favorite/list", a::favorites);
        s.route("POST", "/terminal/preference/notify", a::notify);
        s.route("POST", "/terminal/preference/tracking", a::tracking);
        s.route("POST", "/appsflyer/first-read", r -> r.reply(need(r), o("status", "OK", "update_event_name", "first_read")));
        s.route("POST", "/appsflyer/any-event", r -> r.reply(need(r), o("status", "OK", "update_event_name", null)));
        s.route("GET", "/banner/link/free-pass", a::freePassBanner);
        s.route("GET", "/user/free-pass/total", a::freePassTotal);
    }

    /** Endpoints about the user need a fun user id this server issued. */
    private static String need(Req r) {
        return r.user == null ? "SESSION_UNAUTHORIZED" : "OK";
    }

    private JsonObject titleOf(Req r) {
        JsonObject t = st.title(r.q("title_id"));
        return t != null ? t : Store.unknownTitle(r.q("title_id"));
    }

    private String known(Req r) {
        return st.title(r.q("title_id")) == null ? "PARAM_ERROR" : "OK";
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int offset = Math.min(Math.max(0, r.num("offset", 0)), all.size());
        int limit = r.num("limit", all.size());
        return all.subList(offset, Math.min(all.size(), offset + Math.max(0, limit)));
    }

    private static <T> List<T> order(List<T> items, boolean descending) {
        if (descending) Collections.reverse(items);
        return items;
    }

    // ---------------------------------------------------------------- errors, users

    private void errorLog(Req r) throws IOException {
        String msg = r.b("msg");
        server.errorLogs.add(msg);
        System.out.println("[app-log/error] " + msg);
        r.ok("");
    }

    private void registrationToken(Req r) throws IOException {
        r.reply(need(r), r.user == null ? "" : Store.registrationToken("fun-story", r.user.id));
    }

    private void funUser(Req r) throws IOException {
        String terminal = r.header("x-terminal-id");
        FunUser u = st.byTerminal.get(terminal);
        if (u == null) u = st.newFunUser(terminal);
        r.ok(o("fun_user_id", u.id));
    }

    private void login(Req r) throws IOException {
        Member m = st.members.get(r.header("x-telbevo-id"));
        if (m == null || m.authKeys.isEmpty()) {
            r.reply("CANNOT_LOGIN", o("fun_user_id", "", "ac_dec_key", "", "expressplay_deregistration_xml", null));
            return;
        }
        String deregistration = r.user != null && r.user != m.fun ? Store.deregistrationToken(r.user.id) : null;
        r.ok(o("fun_user_id", m.fun.id, "ac_dec_key", m.acDecKey, "expressplay_deregistration_xml", deregistration));
    }

    private void logout(Req r) throws IOException {
        if (!Store.loggedIn(r)) {
            r.reply("REQUIRED_LOGIN", o("telbevo_id", null, "fun_user_id", null, "expressplay_deregistration_xml", null));
            return;
        }
        Member m = r.user.member;
        m.authKeys.clear();
        r.ok(o("telbevo_id", m.userId, "fun_user_id", m.fun.id, "expressplay_deregistration_xml", Store.deregistrationToken(m.fun.id)));
    }

    /** Temporary sign-up: makes a member and "mails" a one-time login token (printed here). */
    private void signUp(Req r) throws IOException {
        String mail = r.b("mail_address").trim();
        if (!mail.matches("[^@\\s]+@[^@\\s]+")) {
            r.reply("PARAM_ERROR", "");
            return;
        }
        if (st.memberByMail(mail) != null) {
            r.reply("ADDRESS_ALREADY_EXISTS", "");
            return;
        }
        Member m = st.newMember("", mail, "", mail.substring(0, mail.indexOf('@')));
        String token = "OTT-" + Store.hex(12);
        st.oneTimeTokens.put(token, m);
        System.out.println("[sign-up] " + mail + " -> member " + m.userId + ", one-time token " + token);
        r.ok("");
    }

    // ---------------------------------------------------------------- home, notices, browsing

    private JsonObject cassette(Req r, String id, boolean noLimit) {
        JsonObject c = seed.getAsJsonObject("cassettes").getAsJsonObject(id);
        List<JsonObject> titles = st.cards(r, c.getAsJsonArray("titles"));
        if (!noLimit && titles.size() > 6) titles = titles.subList(0, 6);
        return o("cassette_id", id, "cassette_name", s(c, "name"), "disp_type", i(c, "disp_type"), "title_list", titles);
    }

    private List<JsonObject> cassettes(Req r, JsonArray ids, boolean noLimit) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) out.add(cassette(r, e.getAsString(), noLimit));
        return out;
    }

    private void home(Req r) throws IOException {
        JsonObject home = seed.getAsJsonObject("home");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : list(home, "banners")) {
            banners.add(o("banner_image_url", img(r, "banner", s(b, "image")), "banner_type_id", s(b, "type"), "type_detail_id", s(b, "detail")));
        }
        JsonObject rb = home.getAsJsonObject("ranking_banner");
        r.ok(o("cassette_list", cassettes(r, home.getAsJsonArray("cassettes"), !r.q("no_limit_flg").equals("false")),
                "ranking_banner", o("banner_image_url", img(r, "banner", s(rb, "image")), "disp_order", i(rb, "disp_order")),
                "home_banner_list", banners));
    }

    private void notices(Req r, String where) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list(seed, "notices")) {
            if (!b(n, where)) continue;
            out.add(o("info_page_id", i(n, "info_page_id"), "info_name", s(n, "info_name"), "info_type", s(n, "info_type"),
                    "info_type_name", s(n, "info_type_name"),
                    "special_feature_id", n.has("special_feature_id") ? i(n, "special_feature_id") : null, "open_at", s(n, "open_at")));
        }
        r.ok(o("info_list", out));
    }

    private void notice(Req r) throws IOException {
        JsonObject n = Store.find(seed, "notices", "info_page_id", r.q("info_page_id"));
        if (n == null) {
            r.reply("PARAM_ERROR", o());
            return;
        }
        r.ok(o("info_name", s(n, "info_name"), "info_type", i(n, "info_type"), "info_type_name", s(n, "info_type_name"),
                "info_contents", s(n, "info_contents").replace("{base}", r.base), "open_at", s(n, "open_at")));
    }

    private void cassetteDetail(Req r) throws IOException {
        JsonObject c = seed.getAsJsonObject("cassettes").getAsJsonObject(r.q("contents_cassette_id"));
        if (c == null) {
            r.reply("PARAM_ERROR", o("titles", List.of(), "contents_cassette_name", "", "contents_cassette_count", 0));
            return;
        }
        List<JsonObject> titles = st.cards(r, c.getAsJsonArray("titles"));
        r.ok(o("titles", titles, "contents_cassette_name", s(c, "name"), "contents_cassette_count", titles.size()));
    }

    private void volumePage(Req r) throws IOException {
        JsonObject vp = seed.getAsJsonObject("volume_page");
        r.ok(o("banner_image_url", img(r, "banner", s(vp, "banner")),
                "cassette_list", cassettes(r, vp.getAsJsonArray("cassettes"), !r.q("no_limit_flg").equals("false"))));
    }

    private void dayOfWeek(Req r) throws IOException {
        String today = DAYS[LocalDate.now(Store.JST).getDayOfWeek().getValue() - 1];
        String day = r.q("day_of_week_name");
        if (day.isEmpty() || day.equals("NOW")) day = today;
        JsonObject week = new JsonObject();
        for (String d : DAYS) {
            if (!r.flag("get_all_flg") && !d.equals(day)) continue;
            List<JsonObject> titles = new ArrayList<>();
            for (JsonObject t : st.titles.values()) if (s(t, "day_of_week").equals(d)) titles.add(st.card(r, t));
            week.add(d.toLowerCase(Locale.ROOT), o("banner_image_url", img(r, "banner", "week-" + d.toLowerCase(Locale.ROOT)),
                    "banner_image_param", titles.isEmpty() ? null : s(titles.get(0), "title_id"), "title_list", titles));
        }
        r.ok(o("day_of_week_name", day, "current_day_of_week_name", today, "week_contents", week));
    }

    private void specialFeature(Req r) throws IOException {
        String id = r.q("special_feature_id");
        JsonObject sf = seed.getAsJsonObject("special_features").getAsJsonObject(id);
        if (sf == null) {
            r.reply("PARAM_ERROR", o("special_feature_id", id, "special_feature_name", "", "banner_image_url", null, "cassette_list", List.of()));
            return;
        }
        List<JsonObject> cassettes = new ArrayList<>();
        for (JsonObject c : list(sf, "cassettes")) {
            cassettes.add(o("disp_type", i(c, "disp_type"), "title_list", st.cards(r, c.getAsJsonArray("titles"))));
        }
        r.ok(o("special_feature_id", id, "special_feature_name", s(sf, "name"), "banner_image_url", img(r, "banner", s(sf, "banner")),
                "cassette_list", cassettes));
    }

    private boolean matches(JsonObject t, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        List<String> fields = new ArrayList<>(st.authorNames(t));
        fields.add(s(t, "title_name"));
        fields.add(s(t, "genre"));
        for (JsonObject tag : st.tagList(t)) fields.add(s(tag, "detail_tag_name"));
        for (String f : fields) if (f.toLowerCase(Locale.ROOT).replace(" ", "").contains(k.replace(" ", ""))) return true;
        return false;
    }

    private void search(Req r) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : st.titles.values()) if (!r.q("keyword").isBlank() && matches(t, r.q("keyword").trim())) found.add(st.card(r, t));
        r.ok(o("result_count", found.size(), "title_list", page(found, r)));
    }

    private void tagSearch(Req r) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : st.titles.values()) {
            for (JsonElement tag : t.getAsJsonArray("tags")) if (tag.getAsString().equals(r.q("attr_tag_seq"))) found.add(st.card(r, t));
        }
        r.ok(o("result_count", found.size(), "title_list", page(found, r)));
    }

    private void suggest(Req r) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : st.titles.values()) {
            if (!r.q("keyword").isBlank() && matches(t, r.q("keyword").trim()) && found.size() < 10) {
                found.add(o("title_id", s(t, "title_id"), "title_name", s(t, "title_name")));
            }
        }
        r.ok(o("title_list", found));
    }

    private void ranking(Req r) throws IOException {
        List<JsonObject> all = new ArrayList<>(st.titles.values());
        all.sort(Comparator.comparingInt((JsonObject t) -> st.goodCounts.get(s(t, "title_id"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all) {
            JsonObject c = st.card(r, t);
            c.addProperty("rank", String.valueOf(out.size() + 1));
            out.add(c);
        }
        long tomorrow = LocalDate.now(Store.JST).plusDays(1).atStartOfDay(Store.JST).toInstant().toEpochMilli();
        r.ok(o("ranking_disp_name", st.settings.get("ranking_name").getAsString(), "expired_at", display(tomorrow), "ranking_list", out));
    }

    private void recommend(Req r) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject x : st.titles.values()) {
            if (s(x, "title_id").equals(s(t, "title_id"))) continue;
            (s(x, "genre").equals(s(t, "genre")) ? same : other).add(st.card(r, x));
        }
        same.addAll(other);
        r.reply(known(r), o("cassette_name", "「" + s(t, "genre") + "」のおすすめ", "cassette_title_list", same));
    }

    private void shareData(Req r) throws IOException {
        JsonObject t = titleOf(r);
        r.reply(known(r), o("title_id", s(t, "title_id"), "title_name", s(t, "title_name"), "extra_image_url", img(r, "title", s(t, "title_id"))));
    }

    private void introduce(Req r) throws IOException {
        JsonObject t = titleOf(r);
        r.reply(known(r), titleInfo(r, t));
    }

    private JsonObject titleInfo(Req r, JsonObject t) {
        return o("title_id", s(t, "title_id"), "title_name", s(t, "title_name"), "extra_image_url", img(r, "title", s(t, "title_id")),
                "publisher_id", i(t, "publisher_id"), "publisher_name", s(seed.getAsJsonObject("publishers"), s(t, "publisher_id")),
                "keisai_id", i(t, "keisai_id"), "keisai_name", s(seed.getAsJsonObject("magazines"), s(t, "keisai_id")),
                "abst", s(t, "abst"), "author_list", st.authorList(t), "detail_tag_list", st.tagList(t));
    }

    // ---------------------------------------------------------------- title pages

    private void titleDetail(Req r) throws IOException {
        JsonObject t = titleOf(r);
        boolean stories = false;
        boolean volumes = false;
        for (JsonObject x : list(t, "stories")) stories |= st.dispType(r.user, t, x) >= 4;
        for (JsonObject v : list(t, "volumes")) volumes |= st.ownsVolume(r.user, t, v);
        int act = stories && volumes ? 3 : volumes ? 2 : stories ? 1 : 0;
        r.reply(known(r), o("act_type", act));
    }

    private List<JsonObject> volumes(Req r, JsonObject t, boolean myBook) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list(t, "volumes")) if (!myBook || st.ownsVolume(r.user, t, v)) out.add(st.volumeJson(r, t, v));
        return order(out, r.q("order_by").equals("NEW"));
    }

    private void volumeList(Req r, boolean myBook) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> vols = volumes(r, t, myBook);
        r.reply(known(r), o("title_id", s(t, "title_id"), "title_name", s(t, "title_name"), "vol_count", vols.size(),
                "current_vol_disp_order", 0, "vol_list", vols));
    }

    private void volumeDetail(Req r, boolean myBook) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> vols = volumes(r, t, myBook);
        JsonObject d = titleInfo(r, t);
        d.addProperty("good_count", st.goodCounts.getOrDefault(s(t, "title_id"), 0));
        d.addProperty("vol_update_type", i(t, "update_type"));
        d.addProperty("is_favorite", r.user != null && r.user.favorites.containsKey(s(t, "title_id")));
        d.addProperty("vol_count", vols.size());
        d.add("vol_list", Store.json(vols));
        d.addProperty("disp_limit_flg", false);
        r.reply(known(r), d);
    }

    private List<JsonObject> stories(Req r, JsonObject t, boolean myBook) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list(t, "stories")) if (!myBook || st.dispType(r.user, t, x) >= 4) out.add(st.storyJson(r, t, x));
        return order(out, r.q("order_by").equals("NEW"));
    }

    private int nextIndex(Req r, JsonObject t) {
        JsonObject next = st.nextStory(r.user, t);
        return next == null ? 0 : list(t, "stories").indexOf(next);
    }

    private void storyList(Req r, boolean myBook) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> stories = stories(r, t, myBook);
        r.reply(known(r), o("title_id", s(t, "title_id"), "wa_count", stories.size(),
                "free_pass_count", b(t, "free_pass") ? st.passLeft(r.user) : 0, "title_name", s(t, "title_name"),
                "wa_list", stories, "current_wa_disp_order", nextIndex(r, t), "rental_flg", Store.forSale(t),
                "chargeTime", st.chargeTime(r.user, t), "purchase_flg", Store.forSale(t)));
    }

    private void storyDetail(Req r, boolean myBook) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> stories = stories(r, t, myBook);
        JsonObject next = st.nextStory(r.user, t);
        boolean read = false;
        for (JsonObject x : list(t, "stories")) read |= r.user != null && r.user.storyViews.containsKey(storyKey(t, x));
        JsonObject d = titleInfo(r, t);
        d.addProperty("good_count", st.goodCounts.getOrDefault(s(t, "title_id"), 0));
        d.addProperty("wa_updated_type", i(t, "update_type"));
        d.addProperty("is_favorite", r.user != null && r.user.favorites.containsKey(s(t, "title_id")));
        d.addProperty("wa_count", stories.size());
        d.addProperty("complete_charge_free_flg", st.chargeReady(r.user, t));
        d.add("charge_free_time", Store.json(st.chargeTime(r.user, t)));
        d.addProperty("charge_free_count", st.chargeReady(r.user, t) ? 1 : 0);
        d.addProperty("free_pass_count", b(t, "free_pass") ? st.passLeft(r.user) : 0);
        d.add("free_pass_end_at", null);
        d.addProperty("cp_free_count", 0);
        d.add("cp_free_end_at", null);
        d.addProperty("first_read_flg", !read);
        d.add("next_title_id", Store.json(next == null ? null : s(t, "title_id")));
        d.add("next_vol_no", Store.json(next == null ? null : s(next, "vol_no")));
        d.add("next_file_no", Store.json(next == null ? null : s(next, "file_no")));
        d.add("next_wa_name", Store.json(next == null ? null : s(next, "name")));
        d.addProperty("rental_flg", Store.forSale(t));
        d.add("wa_list", Store.json(stories));
        d.addProperty("purchase_flg", Store.forSale(t));
        d.addProperty("movie_cm_flg", movieCmTitle(t));
        r.reply(known(r), d);
    }

    /** Bulk-buying lists: disp_type 0 marks a story that can still be bought (or rented). */
    private void storyPurchaseList(Req r, boolean rental) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list(t, "stories")) {
            JsonObject j = st.storyJson(r, t, x);
            int disp = st.dispType(r.user, t, x);
            boolean buyable = i(x, "sales_type") != 0 && disp != 5 && !(rental && disp == 4);
            j.addProperty("disp_type", buyable ? 0 : 1);
            out.add(j);
        }
        r.reply(known(r), o("title_name", s(t, "title_name"), "wa_count", out.size(), "current_wa_disp_order", nextIndex(r, t),
                "wa_list", order(out, r.q("order_by").equals("NEW"))));
    }

    private void volumePrice(Req r) throws IOException {
        JsonObject t = titleOf(r);
        int coin = 0;
        List<JsonObject> vols = new ArrayList<>();
        String result = known(r);
        for (String no : r.q("vol_no_list").split(",")) {
            JsonObject v = volume(t, no.trim());
            if (v == null || !b(v, "on_sale")) {
                result = "CANNOT_SALE";
            } else if (!st.ownsVolume(r.user, t, v)) {
                coin += i(v, "price");
                vols.add(o("title_id", s(t, "title_id"), "vol_no", s(v, "vol_no")));
            }
        }
        r.reply(result, o("coin", coin, "vol_no_list", vols));
    }

    private void storyPrice(Req r, boolean rental) throws IOException {
        JsonObject t = titleOf(r);
        int coin = 0;
        List<JsonObject> out = new ArrayList<>();
        String result = known(r);
        for (String no : r.q("file_no_list").split(",")) {
            JsonObject x = story(t, no.trim());
            if (x == null || i(x, "sales_type") == 0) {
                result = "CANNOT_SALE";
            } else if (st.dispType(r.user, t, x) != 5) {
                coin += i(x, "price");
                out.add(o("title_id", s(t, "title_id"), "vol_no", s(x, "vol_no"), "file_no", s(x, "file_no")));
            }
        }
        JsonObject d = o("coin", coin, "wa_list", out);
        if (rental) d.addProperty("read_hour_limit", st.setting("rental_hours"));
        r.reply(result, d);
    }

    // ---------------------------------------------------------------- purchase and coins

    private void purchaseVolume(Req r) throws IOException {
        JsonObject t = st.title(r.b("title_id"));
        if (r.user == null) {
            r.reply("SESSION_UNAUTHORIZED", o("required_coin", 0));
            return;
        }
        if (!Store.loggedIn(r)) {
            r.reply("REQUIRED_LOGIN", o("required_coin", 0));
            return;
        }
        List<JsonObject> buy = new ArrayList<>();
        int price = 0;
        for (JsonElement e : r.body.has("vol_no_list") ? r.body.getAsJsonArray("vol_no_list") : new JsonArray()) {
            JsonObject v = t == null ? null : volume(t, e.getAsString());
            if (v == null || !b(v, "on_sale")) {
                r.reply("CANNOT_SALE", o("required_coin", 0));
                return;
            }
            if (!st.ownsVolume(r.user, t, v)) {
                buy.add(v);
                price += i(v, "price");
            }
        }
        if (buy.isEmpty()) {
            r.reply("PURCHASED", o("required_coin", 0));
        } else if (!st.spend(r.user, price, s(t, "title_name") + " " + buy.size() + "冊")) {
            r.reply("NOT_ENOUGH_COIN", o("required_coin", price - r.user.freeCoin - r.user.paidCoin));
        } else {
            for (JsonObject v : buy) r.user.ownedVolumes.put(volumeKey(t, v), Store.now());
            r.ok(o("required_coin", 0));
        }
    }

    private void purchaseStories(Req r, boolean rental) throws IOException {
        JsonObject t = st.title(r.b("title_id"));
        if (r.user == null) {
            r.reply("SESSION_UNAUTHORIZED", o("required_coin", 0));
            return;
        }
        List<JsonObject> buy = new ArrayList<>();
        int price = 0;
        boolean rented = false;
        for (JsonElement e : r.body.has("file_no_list") ? r.body.getAsJsonArray("file_no_list") : new JsonArray()) {
            JsonObject x = t == null ? null : story(t, e.getAsString());
            if (x == null || i(x, "sales_type") == 0) {
                r.reply("CANNOT_SALE", o("required_coin", 0));
                return;
            }
            int disp = st.dispType(r.user, t, x);
            rented |= disp == 4;
            if (disp != 5 && !(rental && disp == 4)) {
                buy.add(x);
                price += i(x, "price");
            }
        }
        if (buy.isEmpty()) {
            r.reply(rental && rented ? "PAID" : "PURCHASED", o("required_coin", 0));
        } else if (!st.spend(r.user, price, s(t, "title_name") + " " + buy.size() + "話" + (rental ? "レンタル" : ""))) {
            r.reply("NOT_ENOUGH_COIN", o("required_coin", price - r.user.freeCoin - r.user.paidCoin));
        } else {
            for (JsonObject x : buy) {
                if (rental) st.rent(r.user, storyKey(t, x), st.setting("rental_hours"));
                else r.user.ownedStories.put(storyKey(t, x), Store.now());
            }
            r.ok(o("required_coin", 0));
        }
    }

    private int total(Req r) {
        return r.user == null ? 0 : r.user.freeCoin + r.user.paidCoin;
    }

    private void coinTotal(Req r) throws IOException {
        r.reply(need(r), o("paid_coin", r.user == null ? 0 : r.user.paidCoin, "free_coin", r.user == null ? 0 : r.user.freeCoin,
                "total_coin", total(r), "refund_apply_status", 0));
    }

    private void notEnoughCoin(Req r) throws IOException {
        int shortage = Math.max(0, r.num("required_coin", 0) - total(r));
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : list(seed, "coin_products")) if (Integer.parseInt(s(p, "coin")) >= shortage) products.add(p);
        r.reply(need(r), o("user_total_coin", total(r), "user_paid_coin", r.user == null ? 0 : r.user.paidCoin,
                "user_free_coin", r.user == null ? 0 : r.user.freeCoin, "not_enough_coin", shortage, "coin_product_list", products));
    }

    private void coinCheck(Req r) throws IOException {
        r.reply(need(r), o("available_flg", total(r) + r.num("coin", 0) <= st.setting("max_coin")));
    }

    private void coinHistory(Req r, String key) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        if (r.user != null) {
            if (key.startsWith("paid")) all.addAll(r.user.paidHistory);
            if (key.startsWith("consume")) all.addAll(r.user.consumeHistory);
            if (key.startsWith("free")) {
                for (JsonObject h : r.user.freeHistory) {
                    JsonObject c = h.deepCopy();
                    c.addProperty("expired_flg", h.get("expire_ms").getAsLong() < Store.now());
                    all.add(c);
                }
            }
        }
        r.reply(need(r), o(key, page(all, r)));
    }

    // ---------------------------------------------------------------- missions

    private JsonObject mission() {
        return seed.getAsJsonObject("mission");
    }

    private List<JsonObject> missionList(FunUser u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(mission(), "missions")) {
            if (kind != null && !s(m, "kind").equals(kind)) continue;
            String id = s(m, "mission_id");
            boolean granted = u != null && u.missionGranted.contains(id);
            out.add(o("mission_id", id, "mission_name", s(m, "mission_name"), "mission_status", granted ? 2 : 0,
                    "mission_achieve_count", u == null ? 0 : u.missionCount.getOrDefault(id, 0), "mission_cond_count", i(m, "cond"),
                    "coin", i(m, "coin"), "coin_valid_day", i(m, "coin_valid_day"), "coin_grant_flg", granted,
                    "mission_transition_url", ""));
        }
        return out;
    }

    /** Counts one step of every joined mission of this kind and grants its coins when it is reached. */
    private void progress(FunUser u, String kind) {
        if (u == null || !u.missionJoined) return;
        for (JsonObject m : list(mission(), "missions")) {
            String id = s(m, "mission_id");
            if (!s(m, "kind").equals(kind) || u.missionGranted.contains(id)) continue;
            int count = Math.min(i(m, "cond"), u.missionCount.getOrDefault(id, 0) + 1);
            u.missionCount.put(id, count);
            if (count >= i(m, "cond")) {
                u.missionGranted.add(id);
                st.addFree(u, i(m, "coin"), "ミッション達成 " + s(m, "mission_name"), i(m, "coin_valid_day"));
            }
        }
    }

    private void missionDetail(Req r) throws IOException {
        JsonObject me = mission();
        FunUser u = r.user;
        int total = 0;
        for (JsonObject m : list(me, "missions")) total += i(m, "coin");
        boolean all = u != null && u.missionGranted.size() == list(me, "missions").size();
        int status = u == null || !u.missionJoined ? 0 : all ? 2 : 1;
        r.reply(need(r), o("mission_event_join_status", status, "mission_event_id", s(me, "mission_event_id"),
                "mission_event_name", s(me, "mission_event_name"), "mission_event_start_at", s(me, "mission_event_start_at"),
                "mission_event_close_at", s(me, "mission_event_close_at"), "mission_dialog_not_disp_flg", u != null && u.missionNotDisp,
                "total_coin", total, "mission_dialog_image_url", img(r, "banner", s(me, "image")), "mission_list", missionList(u, null)));
    }

    private void missionStatus(Req r) throws IOException {
        FunUser u = r.user;
        r.reply(need(r), o("mission_dialog_disp_flg", u != null && !u.missionJoined && !u.missionNotDisp,
                "coin_not_grant_mission_flg", false, "mission_event_joined_flg", u != null && u.missionJoined));
    }

    private void missionJoin(Req r) throws IOException {
        if (r.user != null) {
            if (r.bodyFlag("mission_event_join_flg")) r.user.missionJoined = true;
            if (r.body.has("mission_dialog_not_disp_flg")) r.user.missionNotDisp = r.bodyFlag("mission_dialog_not_disp_flg");
        }
        r.reply(need(r), "");
    }

    private void missionAchieveRead(Req r) throws IOException {
        JsonObject me = mission();
        if (r.user != null && !r.user.missionJoined) {
            r.reply("NOT_JOINED_MISSION_EVENT", o());
            return;
        }
        progress(r.user, "read");
        r.reply(need(r), o("mission_event_id", s(me, "mission_event_id"), "mission_event_name", s(me, "mission_event_name"),
                "mission_list", missionList(r.user, "read")));
    }

    // ---------------------------------------------------------------- rewarded video (movie-cm)

    private boolean movieCmTitle(JsonObject t) {
        for (JsonElement e : st.settings.getAsJsonArray("movie_cm_titles")) if (e.getAsString().equals(s(t, "title_id"))) return true;
        return false;
    }

    private int movieCmLeft(FunUser u) {
        int limit = st.setting("movie_cm_per_day");
        if (u == null || !LocalDate.now(Store.JST).equals(u.movieCmDay)) return limit;
        return Math.max(0, limit - u.movieCmUsed);
    }

    private void movieCmCheckTitle(Req r) throws IOException {
        JsonObject t = titleOf(r);
        JsonObject x = story(t, r.q("file_no"));
        int disp = x == null ? 0 : st.dispType(r.user, t, x);
        boolean flg = x != null && movieCmTitle(t) && (disp == 1 || disp == 3) && movieCmLeft(r.user) > 0;
        r.reply(need(r), o("title_id", s(t, "title_id"), "file_no", r.q("file_no"), "movie_cm_flg", flg));
    }

    private void movieCmReserve(Req r) throws IOException {
        int id = st.nextId++;
        if (r.user != null) r.user.movieCmLogs.put(id, r.b("title_id") + ":" + r.b("file_no"));
        r.reply(need(r), o("movie_cm_log_id", id));
    }

    private void movieCmComplete(Req r) throws IOException {
        String key = r.user == null ? null : r.user.movieCmLogs.remove(r.body.has("movie_cm_log_id") ? r.body.get("movie_cm_log_id").getAsInt() : -1);
        JsonObject t = key == null ? null : st.title(key.split(":")[0]);
        JsonObject x = t == null ? null : story(t, key.split(":")[1]);
        if (x == null) {
            r.reply(r.user == null ? "SESSION_UNAUTHORIZED" : "PARAM_ERROR",
                    o("title_id", "", "vol_no", "", "file_no", "", "title_name", "", "title_wa_name", ""));
            return;
        }
        if (!LocalDate.now(Store.JST).equals(r.user.movieCmDay)) {
            r.user.movieCmDay = LocalDate.now(Store.JST);
            r.user.movieCmUsed = 0;
        }
        r.user.movieCmUsed++;
        st.rent(r.user, key, st.setting("movie_cm_rental_hours"));
        r.ok(o("title_id", s(t, "title_id"), "vol_no", s(x, "vol_no"), "file_no", s(x, "file_no"),
                "title_name", s(t, "title_name"), "title_wa_name", s(x, "name")));
    }

    private void movieCmUpdate(Req r) throws IOException {
        if (r.user != null && r.body.has("movie_cm_log_id")) {
            String key = r.user.movieCmLogs.remove(r.body.get("movie_cm_log_id").getAsInt());
            System.out.println("[movie-cm] log " + r.body.get("movie_cm_log_id") + " (" + key + ") ended with error " + r.b("error_code"));
        }
        r.reply(need(r), o());
    }

    private void movieCmTotal(Req r) throws IOException {
        r.reply(need(r), o("reward_limit", st.setting("movie_cm_per_day"), "remain_count", movieCmLeft(r.user)));
    }

    // ---------------------------------------------------------------- viewer

    private static JsonObject readCheckVolume(JsonObject t, String volNo, Req r, JsonObject v, boolean sample) {
        return o("title_id", s(t, "title_id"), "vol_no", volNo, "title_name", s(t, "title_name"),
                "title_vol_name", v == null ? null : s(t, "title_name") + " " + s(v, "name"),
                "extra_image_url", img(r, "vol", s(t, "title_id") + "-" + volNo), "sample_flg", sample);
    }

    private void volumeReadCheck(Req r) throws IOException {
        JsonObject t = titleOf(r);
        JsonObject v = volume(t, r.q("vol_no"));
        boolean sample = r.flag("sample_flg");
        JsonObject data = readCheckVolume(t, r.q("vol_no"), r, v, sample);
        String result;
        if (v == null) result = "NOT_VIEW";
        else if (r.user == null) result = "SESSION_UNAUTHORIZED";
        else if (!Store.loggedIn(r)) result = "REQUIRED_LOGIN";
        else if (sample) result = i(v, "has_sample") == 1 ? "OK" : "CANNOT_SAMPLE";
        else if (st.ownsVolume(r.user, t, v)) result = "OK";
        else if (i(v, "price") == 0) result = "OK_FREE";
        else if (!b(v, "on_sale")) result = "CANNOT_SALE";
        else result = "NOT_PURCHASED";
        r.reply(result, data);
    }

    /**
     * OK with the licence token in data and the EPUB in object_url when the story can be read:
     * free, bought, rented, or through the wait-free charge / a free pass once the user confirmed it
     * (a confirmed free pass is used even while the wait-free charge is ready).
     */
    private void storyReadCheck(Req r) throws IOException {
        JsonObject t = titleOf(r);
        JsonObject x = story(t, r.q("file_no"));
        FunUser u = r.user;
        String result;
        if (x == null) {
            result = "NOT_VIEW";
        } else if (u == null) {
            result = "SESSION_UNAUTHORIZED";
        } else {
            String key = storyKey(t, x);
            int disp = st.dispType(u, t, x);
            boolean timerFree = i(x, "sales_type") == 1;
            if (disp == 0 || disp == 4 || disp == 5) {
                result = "OK";
            } else if (disp == 2 && !r.flag("free_pass_confirm_flg")) {
                result = r.flag("charge_free_confirm_flg") ? "OK" : "CHARGE_FREE_CONFIRM";
                if (result.equals("OK")) {
                    u.chargeUsed.put(s(t, "title_id"), Store.now());
                    st.rent(u, key, st.setting("rental_hours"));
                }
            } else if (r.flag("free_pass_confirm_flg")) {
                result = !b(t, "free_pass") || !timerFree ? "FREE_PASS_NOT_APPLICABLE" : st.passLeft(u) == 0 ? "FREE_PASS_UPPER_LIMIT" : "OK";
                if (result.equals("OK")) {
                    st.usePass(u);
                    st.rent(u, key, st.setting("rental_hours"));
                }
            } else if (timerFree && b(t, "free_pass")) {
                result = st.passLeft(u) > 0 ? "FREE_PASS_CONFIRM" : "FREE_PASS_UPPER_LIMIT";
            } else {
                result = "REQUIRED_PURCHASE";
            }
        }
        JsonObject data = o("title_id", s(t, "title_id"), "vol_no", r.q("vol_no"), "file_no", r.q("file_no"),
                "title_name", s(t, "title_name"), "title_wa_name", x == null ? null : s(x, "name"),
                "extra_image_url", img(r, "wa", s(t, "title_id") + "-" + r.q("file_no")), "message", null, "webtoon_flg", b(t, "webtoon"));
        if (result.equals("OK")) {
            String id = s(t, "title_id") + s(x, "vol_no") + s(x, "file_no");
            int disp = st.dispType(u, t, x);
            data.addProperty("vol_no", s(x, "vol_no"));
            data.addProperty("rental_flg", disp == 4);
            data.addProperty("purchased_flg", disp != 4);
            data.addProperty("rental_at", disp == 4 ? display(u.rentals.get(storyKey(t, x))) : null);
            data.addProperty("object_url", r.base + "/epub/wa/" + s(t, "title_id") + "/" + s(x, "vol_no") + "/" + s(x, "file_no") + ".epub");
            data.addProperty("contents_id", id);
            data.addProperty("data", st.licenceToken(List.of(id)));
        }
        r.reply(result, data);
    }

    private void volumeReadingInfo(Req r) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> vols = list(t, "volumes");
        JsonObject v = volume(t, r.q("vol_no"));
        int k = vols.indexOf(v);
        r.reply(v == null ? "PARAM_ERROR" : "OK", o("title_name", s(t, "title_name"), "vol_name", v == null ? "" : s(v, "name"),
                "prev", k > 0 ? o("title_id", s(t, "title_id"), "vol_no", s(vols.get(k - 1), "vol_no")) : null,
                "next", k >= 0 && k + 1 < vols.size() ? o("title_id", s(t, "title_id"), "vol_no", s(vols.get(k + 1), "vol_no")) : null));
    }

    private JsonObject mini(JsonObject t, JsonObject x) {
        return o("title_id", s(t, "title_id"), "vol_no", s(x, "vol_no"), "file_no", s(x, "file_no"), "price", i(x, "price"));
    }

    private void storyReadingInfo(Req r) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> stories = list(t, "stories");
        JsonObject x = story(t, r.q("file_no"));
        int k = stories.indexOf(x);
        r.reply(x == null ? "PARAM_ERROR" : "OK", o("title_name", s(t, "title_name"), "title_wa_name", x == null ? "" : s(x, "name"),
                "prev", k > 0 ? mini(t, stories.get(k - 1)) : null,
                "next", k >= 0 && k + 1 < stories.size() ? mini(t, stories.get(k + 1)) : null));
    }

    private boolean userGood(Req r, String title, String vol, String file) {
        return r.user != null && r.user.goods.contains(title + ":" + vol + ":" + file);
    }

    private void volumeAfterReading(Req r) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> vols = list(t, "volumes");
        JsonObject v = volume(t, r.q("vol_no"));
        int k = vols.indexOf(v);
        String id = s(t, "title_id");
        JsonObject next = k >= 0 && k + 1 < vols.size() ? o("next_title_id", id, "next_vol_no", s(vols.get(k + 1), "vol_no")) : null;
        r.reply(v == null ? "PARAM_ERROR" : r.flag("sample_flg") ? "SAMPLE_TITLE" : "OK",
                o("extra_image_url", img(r, "vol", id + "-" + r.q("vol_no")), "title_id", id, "vol_no", r.q("vol_no"),
                        "next_data", next, "good_count", st.goodCounts.getOrDefault(id, 0),
                        "favorite_flg", r.user != null && r.user.favorites.containsKey(id),
                        "is_user_good", userGood(r, id, r.q("vol_no"), r.q("file_no"))));
    }

    private void storyAfterReading(Req r) throws IOException {
        JsonObject t = titleOf(r);
        List<JsonObject> stories = list(t, "stories");
        JsonObject x = story(t, r.q("file_no"));
        int k = stories.indexOf(x);
        String id = s(t, "title_id");
        JsonObject d = o("good_count", st.goodCounts.getOrDefault(id, 0),
                "favorite_flg", r.user != null && r.user.favorites.containsKey(id),
                "is_user_good", userGood(r, id, r.q("vol_no"), r.q("file_no")),
                "title_id_for_volume", list(t, "volumes").isEmpty() ? "" : id, "title_vol_count", list(t, "volumes").size(),
                "title_vol_extra_image_url", list(t, "volumes").isEmpty() ? "" : img(r, "vol", id + "-" + s(list(t, "volumes").get(0), "vol_no")));
        if (k >= 0 && k + 1 < stories.size()) {
            JsonObject n = stories.get(k + 1);
            d.add("next_data", o("next_title_id", id, "next_vol_no", s(n, "vol_no"), "next_file_no", s(n, "file_no")));
        }
        r.reply(x == null ? "PARAM_ERROR" : "OK", d);
    }

    private void viewerClose(Req r) throws IOException {
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("title_id", r.q("title_id"));
        props.put("vol_no", r.q("vol_no"));
        props.put("file_no", r.q("file_no"));
        props.put("purchased_flg", r.q("purchased_flg"));
        r.ok(o("braze_custom_events", List.of(o("custom_event_name", "close_viewer", "properties", props))));
    }

    // ---------------------------------------------------------------- library, good, favourites, settings

    private void good(Req r) throws IOException {
        String title = r.b("title_id");
        if (r.user != null && st.title(title) != null && r.user.goods.add(title + ":" + r.b("vol_no") + ":" + r.b("file_no"))) {
            st.goodCounts.merge(title, 1, Integer::sum);
        }
        r.reply(st.title(title) == null ? "PARAM_ERROR" : need(r), "");
    }

    private void view(Req r, int type) throws IOException {
        JsonObject t = st.title(r.b("title_id"));
        if (r.user != null && t != null) {
            String id = s(t, "title_id");
            r.user.titleViews.put(id, Store.now());
            r.user.titleViewType.put(id, type);
            if (type == 1) r.user.storyViews.put(id + ":" + r.b("file_no"), Store.now());
        }
        r.reply(t == null ? "PARAM_ERROR" : need(r), "");
    }

    private List<JsonObject> byTime(Req r, Map<String, Long> times) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(times.entrySet());
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            JsonObject t = st.title(e.getKey().split(":")[0]);
            if (t != null) out.add(t);
        }
        return out;
    }

    private void history(Req r) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        int passes = 0;
        for (JsonObject t : r.user == null ? List.<JsonObject>of() : byTime(r, r.user.titleViews)) {
            JsonObject c = st.card(r, t);
            c.addProperty("view_history_type", r.user.titleViewType.get(s(t, "title_id")));
            if (b(t, "free_pass")) passes++;
            out.add(c);
        }
        r.reply(need(r), o("view_history_count", out.size(), "free_pass_count", passes, "title_list", out));
    }

    private void deleteHistory(Req r) throws IOException {
        if (r.user != null && r.body.has("title_id_list")) {
            for (JsonElement e : r.body.getAsJsonArray("title_id_list")) {
                r.user.titleViews.remove(e.getAsString());
                r.user.titleViewType.remove(e.getAsString());
            }
        }
        r.reply(need(r), "");
    }

    private void favorite(Req r) throws IOException {
        String title = r.b("title_id");
        if (st.title(title) == null || r.user == null) {
            r.reply(r.user == null ? "SESSION_UNAUTHORIZED" : "PARAM_ERROR", "");
        } else if (r.user.favorites.remove(title) != null) {
            r.reply("DELETE", "");
        } else {
            r.user.favorites.put(title, Store.now());
            progress(r.user, "favorite");
            r.reply("REGIST", "");
        }
    }

    private void favorites(Req r) throws IOException {
        List<JsonObject> titles = r.user == null ? new ArrayList<>() : byTime(r, r.user.favorites);
        if (r.q("order_by").equals("VIEW")) {
            titles.sort(Comparator.comparingLong((JsonObject t) -> -r.user.titleViews.getOrDefault(s(t, "title_id"), 0L)));
        } else if (r.q("order_by").equals("UPDATE")) {
            titles.sort(Comparator.comparingInt((JsonObject t) -> -i(t, "update_type")));
        }
        List<JsonObject> out = new ArrayList<>();
        int passes = 0;
        for (JsonObject t : titles) {
            out.add(st.card(r, t));
            if (b(t, "free_pass")) passes++;
        }
        r.reply(need(r), o("favorite_count", out.size(), "free_pass_count", passes, "title_list", out));
    }

    private void userVolumes(Req r) throws IOException {
        Map<String, Long> byTitle = new LinkedHashMap<>();
        if (r.user != null) for (Map.Entry<String, Long> e : r.user.ownedVolumes.entrySet()) byTitle.merge(e.getKey().split(":")[0], e.getValue(), Math::max);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : byTime(r, byTitle)) {
            out.add(o("title_id", s(t, "title_id"), "title_name", s(t, "title_name"), "extra_image_url", img(r, "title", s(t, "title_id")),
                    "bt_act_type", "2"));
        }
        r.reply(need(r), o("vol_count", out.size(), "sync_flg", true, "vol_list", page(order(out, r.q("order_by").equals("ASC")), r)));
    }

    private void userStories(Req r) throws IOException {
        Map<String, Long> times = new LinkedHashMap<>();
        if (r.user != null) {
            boolean byView = r.q("order_by").startsWith("VIEW");
            for (Map.Entry<String, Long> e : r.user.ownedStories.entrySet()) times.put(e.getKey(), e.getValue());
            for (String key : r.user.rentals.keySet()) if (st.rentalLeft(r.user, key) > 0) times.put(key, r.user.rentals.get(key));
            if (byView) for (String key : times.keySet()) times.put(key, r.user.storyViews.getOrDefault(key, 0L));
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(times.entrySet());
        entries.sort(Map.Entry.comparingByValue());
        if (r.q("order_by").endsWith("DESC")) Collections.reverse(entries);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            String[] k = e.getKey().split(":");
            JsonObject t = st.title(k[0]);
            JsonObject x = t == null ? null : story(t, k[1]);
            if (x == null) continue;
            out.add(o("title_id", k[0], "vol_no", s(x, "vol_no"), "file_no", k[1], "title_name", s(t, "title_name"),
                    "extra_image_url", img(r, "wa", k[0] + "-" + k[1]), "image_height_ratio", "1.4",
                    "bt_act_type", r.user.ownedStories.containsKey(e.getKey()) ? "2" : "1"));
        }
        r.reply(need(r), o("wa_count", out.size(), "wa_list", page(out, r)));
    }

    private void notify(Req r) throws IOException {
        if (r.user != null) r.user.notify = r.body;
        r.reply(need(r), o("allow_notify", r.body));
    }

    private void tracking(Req r) throws IOException {
        boolean allow = r.b("tracking").equals("1");
        if (r.user != null) r.user.tracking = allow;
        r.reply(need(r), o("allow_tracking", allow));
    }

    private void freePassBanner(Req r) throws IOException {
        boolean any = false;
        for (JsonObject t : st.titles.values()) any |= b(t, "free_pass");
        r.ok(o("disp_flg", any));
    }

    private void freePassTotal(Req r) throws IOException {
        long midnight = LocalDate.now(Store.JST).plusDays(1).atStartOfDay(Store.JST).toInstant().toEpochMilli();
        r.reply(need(r), o("reward_limit", st.setting("free_pass_per_day"), "remain_count", st.passLeft(r.user),
                "charge_time", o("charge_at", Store.iso(midnight), "remain_seconds", (int) ((midnight - Store.now()) / 1000))));
    }
}
