// Stand-in for the Fun server (login, member check, DRM tokens), the content server, the payment server, the EPUBs and images they point at, and the store's withdrawal pages.
package stubserver;

import static stubserver.Store.i;
import static stubserver.Store.list;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.story;
import static stubserver.Store.volume;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import stubserver.Store.FunUser;
import stubserver.Store.Member;

final class FunApi {
    private final Store st;

    private FunApi(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        FunApi a = new FunApi(s.store);
        for (String prefix : new String[] {"/fun/", "/"}) {
            s.route("POST", prefix + "fun-api/login", a::login);
            s.route("GET", prefix + "fun-api/member-check", a::memberCheck);
        }
        s.route("GET", "/fun/fun-deliv/registration-token", a::registrationToken);
        s.route("GET", "/fun-deliv/license-token", a::licenceToken);
        s.route("GET", "/fun-deliv/contents", a::contents);
        s.route("POST", "/v1/android/payment/verify", a::verify);
        s.route("GET", "/epub/", a::epub);
        s.route("GET", "/img/", r -> r.send(200, "image/png", Epub.png(r.path)));
        s.route("GET", "/profile/quit", a::quitPage);
        s.route("POST", "/profile/quit-complete", a::quitComplete);
    }

    /** The Fun server's answers sit in the envelope's data: result_cd "0" is success. */
    private static void fun(Req r, String code, String message, JsonObject result) throws IOException {
        r.ok(o("result_cd", code, "message", message, "result", result));
    }

    private static void unauthorized(Req r) throws IOException {
        fun(r, "10005", "認証情報が確認できませんでした。", null);
    }

    private void login(Req r) throws IOException {
        Member m;
        if (r.form.containsKey("one_time_token")) {
            m = st.oneTimeTokens.remove(r.form.get("one_time_token"));
        } else {
            m = st.memberByMail(r.form.getOrDefault("mail_addr", ""));
            if (m != null && (m.password.isEmpty() || !m.password.equals(r.form.getOrDefault("pswd", "")))) m = null;
        }
        if (m == null) {
            fun(r, "10104", "メールアドレスまたはパスワードが正しくありません。", null);
            return;
        }
        String key = Store.hex(32);
        m.authKeys.add(key);
        fun(r, "0", null, o("user_id", m.userId, "auth_key", key));
    }

    private void memberCheck(Req r) throws IOException {
        Member m = st.memberByAuth(r.header("X-BL-AUTH"));
        if (m == null) {
            unauthorized(r);
            return;
        }
        fun(r, "0", null, o("is_member", 1, "mail_addr", m.mail, "nickname", m.nickname, "user_id", m.userId));
    }

    private void registrationToken(Req r) throws IOException {
        Member m = st.memberByAuth(r.header("X-BL-AUTH"));
        if (m == null) {
            unauthorized(r);
            return;
        }
        fun(r, "0", null, o("token", Store.registrationToken("fun-volume", m.fun.id)));
    }

    /** Null when the member behind X-BL-AUTH may read this volume (or its sample), else the refusal. */
    private String refusal(Req r, Member m, JsonObject t, JsonObject v, boolean sample) {
        if (m == null) return "10005";
        if (v == null) return "20000";
        if (sample) return i(v, "has_sample") == 1 ? null : "20000";
        return st.ownsVolume(m.fun, t, v) || i(v, "price") == 0 ? null : "20000";
    }

    private void licenceToken(Req r) throws IOException {
        Member m = st.memberByAuth(r.header("X-BL-AUTH"));
        JsonObject t = st.title(r.q("title_id"));
        JsonObject v = t == null ? null : volume(t, r.q("vol_no"));
        boolean sample = r.flag("sample_flg");
        String refusal = refusal(r, m, t, v, sample);
        if (refusal != null) {
            fun(r, refusal, refusal.equals("10005") ? "認証情報が確認できませんでした。" : "この巻のライセンスは発行できません。", null);
            return;
        }
        String id = s(t, "title_id") + s(v, "vol_no");
        List<String> ids = new ArrayList<>(List.of("urn:telbevo:cid:" + id, id + "true"));
        if (!sample) ids.add(id + "false");
        fun(r, "0", null, o("token", st.licenceToken(ids)));
    }

    /** The content server answers with a redirect to the volume's EPUB. */
    private void contents(Req r) throws IOException {
        Member m = st.memberByAuth(r.header("X-BL-AUTH"));
        JsonObject t = st.title(r.q("title_id"));
        JsonObject v = t == null ? null : volume(t, r.q("vol_no"));
        boolean sample = r.flag("sample_flg");
        String refusal = refusal(r, m, t, v, sample);
        if (refusal != null) {
            r.status(refusal.equals("10005") ? 401 : 403, refusal.equals("10005") ? "SESSION_UNAUTHORIZED" : "NOT_PURCHASED");
            return;
        }
        r.redirect(r.base + "/epub/vol/" + s(t, "title_id") + "/" + s(v, "vol_no") + "/" + (sample ? "sample" : "full") + ".epub");
    }

    private static void page(Req r, int status, String body) throws IOException {
        r.send(status, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The store's withdrawal page for the member behind X-BL-AUTH; its form sends the same token back. */
    private void quitPage(Req r) throws IOException {
        Member m = st.memberByAuth(r.header("X-BL-AUTH"));
        if (m == null) {
            page(r, 401, "<p>ログインしてください。</p>");
            return;
        }
        page(r, 200, "<p>" + m.mail + " を退会します。</p><form method=\"post\" action=\"/profile/quit-complete\">"
                + "<input type=\"hidden\" name=\"auth\" value=\"" + r.header("X-BL-AUTH") + "\"><button>退会する</button></form>");
    }

    /** Withdraws the member (the account and its auth keys are gone); the page links to the app's logout. */
    private void quitComplete(Req r) throws IOException {
        Member m = st.memberByAuth(r.form.getOrDefault("auth", ""));
        if (m == null) {
            page(r, 401, "<p>ログインしてください。</p>");
            return;
        }
        st.members.remove(m.userId);
        m.authKeys.clear();
        page(r, 200, "<p>退会が完了しました。</p><a href=\"store.example://logout\">ログアウト</a>");
    }

    /** Receipt verification: credits the product's coins once per transaction. */
    private void verify(Req r) throws IOException {
        FunUser u = st.funUsers.get(r.header("x-fun-user-id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(r.body, "purchase")) {
            JsonObject receipt = JsonParser.parseString(s(p, "json")).getAsJsonObject();
            String transaction = receipt.has("orderId") ? s(receipt, "orderId") : s(receipt, "purchaseToken");
            JsonObject product = Store.find(st.seed, "coin_products", "product_id", s(receipt, "productId"));
            String result = "success";
            if (u == null || product == null) {
                result = "failure";
            } else if (u.receipts.add(transaction)) {
                st.addPaid(u, Integer.parseInt(s(product, "coin")), "コイン購入 " + s(product, "coin") + "コイン", transaction);
            }
            out.add(o("result", result, "transaction_id", transaction));
        }
        r.reply(u == null ? "SESSION_UNAUTHORIZED" : "OK", out);
    }

    /** /epub/vol/{title}/{vol}/{full|sample}.epub and /epub/wa/{title}/{vol}/{file}.epub */
    private void epub(Req r) throws IOException {
        String[] p = r.path.replace(".epub", "").split("/");
        JsonObject t = p.length == 6 ? st.title(p[3]) : null;
        byte[] bytes = null;
        if (t != null && p[2].equals("vol") && volume(t, p[4]) != null) {
            boolean sample = p[5].equals("sample");
            bytes = Epub.build(p[3] + p[4] + sample, s(t, "title_name"), s(volume(t, p[4]), "name") + (sample ? "（試し読み）" : ""),
                    st.setting(sample ? "sample_pages" : "volume_pages"));
        } else if (t != null && p[2].equals("wa") && story(t, p[5]) != null) {
            bytes = Epub.build(p[3] + p[4] + p[5], s(t, "title_name"), s(story(t, p[5]), "name"), st.setting("story_pages"));
        }
        if (bytes == null) {
            r.status(404, "NOT_FOUND");
        } else {
            r.send(200, "application/epub+zip", bytes);
        }
    }
}
