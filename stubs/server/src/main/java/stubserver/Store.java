// State of the stand-in server: the seed catalogue from seed.json, the users it creates, and the JSON shapes built from them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    static final ZoneId JST = ZoneId.of("Asia/Tokyo");
    static final long HOUR = 3_600_000L;
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");

    static final class Member {
        String userId;
        String mail;
        String password;
        String nickname;
        String acDecKey;
        FunUser fun;
        final Set<String> authKeys = new HashSet<>();
    }

    static final class FunUser {
        final String id;
        String terminalId;
        Member member;
        int paidCoin;
        int freeCoin;
        final List<JsonObject> paidHistory = new ArrayList<>();
        final List<JsonObject> freeHistory = new ArrayList<>();
        final List<JsonObject> consumeHistory = new ArrayList<>();
        final Map<String, Long> ownedStories = new LinkedHashMap<>();
        final Map<String, Long> ownedVolumes = new LinkedHashMap<>();
        final Map<String, Long> rentals = new LinkedHashMap<>();
        final Map<String, Long> chargeUsed = new HashMap<>();
        final Map<String, Long> favorites = new LinkedHashMap<>();
        final Map<String, Long> titleViews = new HashMap<>();
        final Map<String, Integer> titleViewType = new HashMap<>();
        final Map<String, Long> storyViews = new HashMap<>();
        final Set<String> goods = new HashSet<>();
        final Set<String> receipts = new HashSet<>();
        final Map<Integer, String> movieCmLogs = new HashMap<>();
        LocalDate passDay;
        int passUsed;
        LocalDate movieCmDay;
        int movieCmUsed;
        boolean missionJoined;
        boolean missionNotDisp;
        final Map<String, Integer> missionCount = new HashMap<>();
        final Set<String> missionGranted = new HashSet<>();
        JsonObject notify;
        boolean tracking;

        FunUser(String id) {
            this.id = id;
        }
    }

    final JsonObject seed;
    final JsonObject settings;
    final Map<String, JsonObject> titles = new LinkedHashMap<>();
    final Map<String, FunUser> funUsers = new HashMap<>();
    final Map<String, FunUser> byTerminal = new HashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Member> oneTimeTokens = new HashMap<>();
    final Map<String, Integer> goodCounts = new HashMap<>();
    /** The common key this server shares with the app for its auth tokens (StubServer.commonKey). */
    String commonKey = "";
    private int nextFunUser = 1;
    private int nextMember = 2;
    int nextId = 1;

    Store() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            titles.put(s(t, "title_id"), t);
            goodCounts.put(s(t, "title_id"), i(t, "good_count"));
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            Member member = newMember(s(m, "user_id"), s(m, "mail"), s(m, "password"), s(m, "nickname"));
            oneTimeTokens.put(s(m, "one_time_token"), member);
            FunUser u = member.fun;
            if (i(m, "paid_coin") > 0) addPaid(u, i(m, "paid_coin"), "コイン購入", "P" + (nextId++));
            if (i(m, "free_coin") > 0) addFree(u, i(m, "free_coin"), "ログインボーナス", setting("free_coin_valid_days"));
            long t0 = System.currentTimeMillis() - 24 * HOUR;
            for (JsonElement k : m.getAsJsonArray("volumes")) u.ownedVolumes.put(k.getAsString(), t0);
            for (JsonElement k : m.getAsJsonArray("stories")) u.ownedStories.put(k.getAsString(), t0);
        }
    }

    // ---------------------------------------------------------------- users

    FunUser newFunUser(String terminalId) {
        FunUser u = new FunUser(String.format("FU%08d", nextFunUser++));
        u.terminalId = terminalId;
        funUsers.put(u.id, u);
        if (!terminalId.isEmpty()) byTerminal.put(terminalId, u);
        return u;
    }

    Member newMember(String userId, String mail, String password, String nickname) {
        Member m = new Member();
        m.userId = userId.isEmpty() ? String.format("TV%06d", nextMember++) : userId;
        m.mail = mail;
        m.password = password;
        m.nickname = nickname;
        m.acDecKey = hex(16) + "." + hex(16);
        m.fun = newFunUser("");
        m.fun.member = m;
        members.put(m.userId, m);
        return m;
    }

    Member memberByMail(String mail) {
        for (Member m : members.values()) if (m.mail.equalsIgnoreCase(mail)) return m;
        return null;
    }

    /**
     * The member an auth token (X-BL-AUTH, x-auth-token) stands for: decrypted with the common key shared
     * with the app (AES/ECB, PKCS#5 padding, which is PKCS#7 for AES), it is Base64 of "authKey|unixTime",
     * and the auth key is one this server issued at login. Anything else (empty, no shared key, or a
     * value this server cannot read) is nobody.
     */
    Member memberByAuth(String auth) {
        String decoded;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(commonKey.getBytes(StandardCharsets.UTF_8), "AES"));
            decoded = new String(Base64.getDecoder().decode(cipher.doFinal(Base64.getDecoder().decode(auth))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
        String key = decoded.substring(0, Math.max(0, decoded.indexOf('|')));
        for (Member m : members.values()) {
            if (m.authKeys.contains(key)) return m;
        }
        return null;
    }

    static boolean loggedIn(Req r) {
        return r.user != null && r.user.member != null && r.user.member.userId.equals(r.header("x-telbevo-id"));
    }

    static String hex(int len) {
        return UUID.randomUUID().toString().replace("-", "").substring(0, len);
    }

    // ---------------------------------------------------------------- coins

    void addPaid(FunUser u, int coin, String name, String id) {
        u.paidCoin += coin;
        u.paidHistory.add(0, o("id", id, "purchase_at", display(now()), "coin", coin, "disp_name", name));
    }

    void addFree(FunUser u, int coin, String name, int validDays) {
        u.freeCoin += coin;
        long expire = now() + validDays * 24 * HOUR;
        u.freeHistory.add(0, o("get_at", display(now()), "coin", coin, "disp_name", name,
                "expired_at", display(expire), "expired_flg", false, "expire_ms", expire));
    }

    /** Spends free coins first; false when the balance is short. */
    boolean spend(FunUser u, int coin, String name) {
        if (u.freeCoin + u.paidCoin < coin) return false;
        int fromFree = Math.min(coin, u.freeCoin);
        u.freeCoin -= fromFree;
        u.paidCoin -= coin - fromFree;
        u.consumeHistory.add(0, o("id", nextId++, "consume_at", display(now()), "coin", coin, "disp_name", name));
        return true;
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject title(String id) {
        return titles.get(id);
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonObject t, String key, String field, String value) {
        for (JsonObject o : list(t, key)) if (s(o, field).equals(value)) return o;
        return null;
    }

    static JsonObject story(JsonObject t, String fileNo) {
        return find(t, "stories", "file_no", fileNo);
    }

    static JsonObject volume(JsonObject t, String volNo) {
        return find(t, "volumes", "vol_no", volNo);
    }

    /** A placeholder for an unknown title id, so error answers still carry the model's shape. */
    static JsonObject unknownTitle(String id) {
        return o("title_id", id, "title_name", "", "genre", "", "abst", "", "authors", List.of(), "tags", List.of(),
                "stories", List.of(), "volumes", List.of(), "good_count", 0, "update_type", 0);
    }

    List<String> authorNames(JsonObject t) {
        List<String> names = new ArrayList<>();
        for (JsonElement a : t.getAsJsonArray("authors")) names.add(s(seed.getAsJsonObject("authors"), a.getAsString()));
        return names;
    }

    List<JsonObject> authorList(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement a : t.getAsJsonArray("authors")) {
            out.add(o("author_id", a.getAsString(), "author_name", s(seed.getAsJsonObject("authors"), a.getAsString())));
        }
        return out;
    }

    List<JsonObject> tagList(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("tags")) {
            out.add(o("detail_tag_seq", e.getAsInt(), "detail_tag_name", s(seed.getAsJsonObject("tags"), e.getAsString())));
        }
        return out;
    }

    int setting(String key) {
        return i(settings, key);
    }

    static String img(Req r, String kind, String key) {
        return r.base + "/img/" + kind + "/" + key + ".png";
    }

    static String storyKey(JsonObject t, JsonObject st) {
        return s(t, "title_id") + ":" + s(st, "file_no");
    }

    static String volumeKey(JsonObject t, JsonObject v) {
        return s(t, "title_id") + ":" + s(v, "vol_no");
    }

    static boolean hasTimerFree(JsonObject t) {
        for (JsonObject st : list(t, "stories")) if (i(st, "sales_type") == 1) return true;
        return false;
    }

    static boolean forSale(JsonObject t) {
        for (JsonObject st : list(t, "stories")) if (i(st, "sales_type") == 2) return true;
        return false;
    }

    boolean chargeReady(FunUser u, JsonObject t) {
        if (!hasTimerFree(t)) return false;
        Long used = u == null ? null : u.chargeUsed.get(s(t, "title_id"));
        return used == null || now() >= used + setting("charge_free_hours") * HOUR;
    }

    JsonObject chargeTime(FunUser u, JsonObject t) {
        if (!hasTimerFree(t) || chargeReady(u, t)) return null;
        long at = u.chargeUsed.get(s(t, "title_id")) + setting("charge_free_hours") * HOUR;
        return o("charge_at", offset(at), "charge_at_before_1min", offset(at - 60_000L), "charge_at_before_1h", offset(at - HOUR));
    }

    int passLeft(FunUser u) {
        int limit = setting("free_pass_per_day");
        if (u == null || !LocalDate.now(JST).equals(u.passDay)) return limit;
        return Math.max(0, limit - u.passUsed);
    }

    void usePass(FunUser u) {
        if (!LocalDate.now(JST).equals(u.passDay)) {
            u.passDay = LocalDate.now(JST);
            u.passUsed = 0;
        }
        u.passUsed++;
    }

    long rentalLeft(FunUser u, String key) {
        Long until = u == null ? null : u.rentals.get(key);
        return until == null ? 0 : Math.max(0, until - now());
    }

    void rent(FunUser u, String key, int hours) {
        u.rentals.put(key, now() + hours * HOUR);
    }

    boolean ownsVolume(FunUser u, JsonObject t, JsonObject v) {
        return u != null && u.ownedVolumes.containsKey(volumeKey(t, v));
    }

    /** DispType: FREE 0, CHARGE_FREE_COMP 1 (waiting), CHARGE_FREE 2 (free now), NOT_PURCHASED 3, READ_LIMIT 4, PURCHASED 5. */
    int dispType(FunUser u, JsonObject t, JsonObject st) {
        String key = storyKey(t, st);
        if (u != null && u.ownedStories.containsKey(key)) return 5;
        if (rentalLeft(u, key) > 0) return 4;
        int sales = i(st, "sales_type");
        if (sales == 0) return 0;
        if (sales == 1) return chargeReady(u, t) ? 2 : 1;
        return 3;
    }

    /** bt_type: 0 no button, 1 price button, 2 read button. */
    int buttonType(FunUser u, JsonObject t, JsonObject v) {
        if (ownsVolume(u, t, v) || i(v, "price") == 0) return 2;
        return b(v, "on_sale") ? 1 : 0;
    }

    /** One title as every list model wants it; each model picks its own names out of these. */
    JsonObject card(Req r, JsonObject t) {
        String id = s(t, "title_id");
        List<String> authors = authorNames(t);
        String thumb = img(r, "title", id);
        boolean chargeFree = hasTimerFree(t);
        boolean freePass = b(t, "free_pass");
        List<JsonObject> tags = tagList(t);
        return o("title_id", id, "title_name", s(t, "title_name"), "genre_name", s(t, "genre"),
                "author_name", authors, "auth_name_list", authors, "author_name_list", authors,
                "extra_image_url", thumb, "thumbnail_url", thumb, "update_type", i(t, "update_type"),
                "charge_free_flg", chargeFree, "is_charge_free", chargeFree, "free_pass_flg", freePass,
                "free_pass_count", freePass ? passLeft(r.user) : 0, "free_pass_end_at", null,
                "cp_free_flg", false, "cp_free_count", 0, "cp_free_end_at", null,
                "abst", s(t, "abst"), "image_height_ratio", 1.4, "good_count", goodCounts.getOrDefault(id, 0),
                "detail_tag_name", tags.isEmpty() ? null : s(tags.get(0), "detail_tag_name"),
                "is_favorite", r.user != null && r.user.favorites.containsKey(id),
                "complete_charge_free_flg", chargeReady(r.user, t), "charge_free_time", chargeTime(r.user, t));
    }

    List<JsonObject> cards(Req r, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) if (title(e.getAsString()) != null) out.add(card(r, title(e.getAsString())));
        return out;
    }

    JsonObject storyJson(Req r, JsonObject t, JsonObject st) {
        int disp = dispType(r.user, t, st);
        Long until = r.user == null ? null : r.user.rentals.get(storyKey(t, st));
        JsonObject v = volume(t, s(st, "vol_no"));
        return o("title_id", s(t, "title_id"), "vol_no", s(st, "vol_no"), "file_no", s(st, "file_no"),
                "extra_image_url", img(r, "wa", s(t, "title_id") + "-" + s(st, "file_no")),
                "title_wa_name", s(st, "name"), "disp_type", disp, "sales_type", i(st, "sales_type"),
                "free_pass_flg", b(t, "free_pass") && i(st, "sales_type") == 1, "cp_free_flg", false,
                "rental_limit_time", disp == 4 ? display(until) : null, "thumbnail_disp_flg", true,
                "price", i(st, "price"), "titleVolumeName", v == null ? "" : s(v, "name"));
    }

    JsonObject volumeJson(Req r, JsonObject t, JsonObject v) {
        return o("vol_no", s(v, "vol_no"), "extra_image_url", img(r, "vol", s(t, "title_id") + "-" + s(v, "vol_no")),
                "title_vol_name", s(t, "title_name") + " " + s(v, "name"), "has_sample", i(v, "has_sample"),
                "price", i(v, "price"), "bt_type", buttonType(r.user, t, v));
    }

    /** The story after the last one the user read, or the first story. */
    JsonObject nextStory(FunUser u, JsonObject t) {
        List<JsonObject> stories = list(t, "stories");
        int last = -1;
        for (int k = 0; k < stories.size(); k++) {
            if (u != null && u.storyViews.containsKey(storyKey(t, stories.get(k)))) last = k;
        }
        if (stories.isEmpty()) return null;
        return stories.get(Math.min(last + 1, stories.size() - 1));
    }

    // ---------------------------------------------------------------- DRM tokens

    /** In the form the app reads the service and user ids back from (ConfigurationInfo broadbandServiceId / Uid). */
    static String registrationToken(String service, String user) {
        return "<ConfigurationInfo type=\"registration\" broadbandServiceId=\"" + service + "\" Uid=\"" + user + "\"/>";
    }

    static String deregistrationToken(String user) {
        return "<ServiceToken type=\"deregistration\" user=\"" + user + "\"/>";
    }

    String licenceToken(List<String> contentIds) {
        long expiration = now() + setting("licence_days") * 24 * HOUR;
        return "<ServiceToken type=\"license\" content_ids=\"" + String.join(",", contentIds)
                + "\" expiration=\"" + expiration + "\"/>";
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis();
    }

    static String display(Long millis) {
        return millis == null ? null : DISPLAY.format(Instant.ofEpochMilli(millis).atZone(JST));
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis).atZone(JST));
    }

    static String offset(long millis) {
        return OFFSET.format(Instant.ofEpochMilli(millis).atZone(JST));
    }

    static String message(String result) {
        switch (result) {
            case "REQUIRED_LOGIN": return "ログインが必要です。";
            case "SESSION_UNAUTHORIZED": return "ユーザー情報が確認できませんでした。";
            case "PARAM_ERROR": return "リクエストの内容が正しくありません。";
            case "NOT_VIEW": return "この作品は現在閲覧できません。";
            case "REQUIRED_PURCHASE": return "この話を読むには購入が必要です。";
            case "NOT_PURCHASED": return "この巻は購入されていません。";
            case "CANNOT_SALE": return "この作品は販売していません。";
            case "CANNOT_SAMPLE": return "この巻には試し読みがありません。";
            case "NOT_ENOUGH_COIN": return "コインが不足しています。";
            case "PURCHASED": return "購入済みです。";
            case "CHARGE_FREE_CONFIRM": return "待てば無料を使って読みますか？";
            case "FREE_PASS_CONFIRM": return "無料パスを使って読みますか？";
            case "FREE_PASS_UPPER_LIMIT": return "本日の無料パスはすべて使いました。";
            case "FREE_PASS_NOT_APPLICABLE": return "この話は無料パスの対象外です。";
            case "ADDRESS_ALREADY_EXISTS": return "このメールアドレスはすでに登録されています。";
            case "NO_MISSION_EVENT": return "開催中のミッションはありません。";
            case "NOT_JOINED_MISSION_EVENT": return "ミッションに参加していません。";
            case "CANNOT_LOGIN": return "ログインできませんでした。";
            default: return null;
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonElement str(String v) {
        return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v);
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) a.add(json(e));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), json(e.getValue()));
            return o;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    /** A JSON object from name/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }
}
