// Stand-in for the app's user and news server (not the real one), for tests and the start script:
// paths under /api/; users, SMS codes, tokens and feedback kept in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.*;

public final class Users implements Http.Route {
    /** One feedback message as received. */
    public static final class Feedback {
        public final String mobile, content;

        Feedback(String mobile, String content) {
            this.mobile = mobile;
            this.content = content;
        }
    }

    private final Map<String, String> passwords = new HashMap<>(); // mobile -> MD5 hex as sent by the app
    private final Map<String, String> codes = new HashMap<>();     // mobile -> latest unconsumed SMS code
    private final Map<String, String> tokens = new HashMap<>();    // token -> mobile
    private final List<Feedback> feedback = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final List<JsonObject> notes = newestFirst(Http.seed("notes").getAsJsonArray());
    private final JsonObject news = Http.seed("news").getAsJsonObject();

    @Override
    public synchronized Object serve(Http.Req r) {
        switch (r.method + " " + r.path) {
            case "POST users/verifyCode": return verifyCode(r.param("mobile"), r.param("type"));
            case "POST users/register": return register(r.param("mobile"), r.param("code"), r.param("password"));
            case "POST users/password": return reset(r.param("mobile"), r.param("code"), r.param("password"));
            case "PUT users/password": return change(r.header("token"), r.param("oldPassword"), r.param("newPassword"));
            case "POST users/login": return login(r.param("mobile"), r.param("password"));
            case "POST users/login/verify": return loginVerify(r.param("username"));
            case "POST users/feedback": return addFeedback(r.param("mobile"), r.param("content"));
            case "GET notes/note": return notes(r.param("lastTime"), Integer.parseInt(r.param("size")));
            case "GET news/item/list": return news.get("items");
            case "GET news/article/list": return articles(r, Integer.parseInt(r.param("itemId")), r.param("lastTime"));
            default: throw Http.notFound();
        }
    }

    private Object verifyCode(String mobile, String type) {
        if (!mobile.matches("1\\d{10}")) throw new Http.Fail(400, "手机号格式错误");
        if ("REGISTER".equals(type)) {
            if (passwords.containsKey(mobile)) throw new Http.Fail(400, "该手机号已注册");
        } else if ("PASSWORD".equals(type)) {
            if (!passwords.containsKey(mobile)) throw new Http.Fail(400, "该手机号未注册");
        } else {
            throw new Http.Fail(400, "验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
        return Http.obj();
    }

    private Object register(String mobile, String code, String password) {
        checkCode(mobile, code);
        if (passwords.containsKey(mobile)) throw new Http.Fail(400, "该手机号已注册");
        passwords.put(mobile, password);
        codes.remove(mobile);
        return Http.obj();
    }

    private Object reset(String mobile, String code, String password) {
        if (!passwords.containsKey(mobile)) throw new Http.Fail(400, "该手机号未注册");
        checkCode(mobile, code);
        passwords.put(mobile, password);
        codes.remove(mobile);
        return Http.obj();
    }

    private Object change(String token, String oldPassword, String newPassword) {
        String mobile = token == null ? null : tokens.get(token);
        if (mobile == null) throw new Http.Fail(401, "请先登录");
        if (!passwords.get(mobile).equals(oldPassword)) throw new Http.Fail(400, "原密码错误");
        passwords.put(mobile, newPassword);
        return Http.obj();
    }

    private Object login(String mobile, String password) {
        if (!password.equals(passwords.get(mobile))) throw new Http.Fail(400, "手机号或密码错误");
        return newToken(mobile);
    }

    /** The app sends what was typed in its 验证号 field: a registered mobile, or a code sent to one. */
    private Object loginVerify(String username) {
        if (passwords.containsKey(username)) return newToken(username);
        for (Iterator<Map.Entry<String, String>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(username) && passwords.containsKey(e.getKey())) {
                it.remove();
                return newToken(e.getKey());
            }
        }
        throw new Http.Fail(400, "用户不存在");
    }

    private Object addFeedback(String mobile, String content) {
        if (content.trim().isEmpty()) throw new Http.Fail(400, "反馈内容不能为空");
        feedback.add(new Feedback(mobile, content));
        System.out.println("[stand-in] feedback from " + mobile + ": " + content);
        return Http.obj();
    }

    /** Messages strictly older than lastTime ("" = from the newest), newest first, at most size of them. */
    private Object notes(String lastTime, int size) {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject note : notes) {
            if (page.size() < size && (lastTime.isEmpty() || note.get("createTime").getAsString().compareTo(lastTime) < 0)) {
                page.add(note);
            }
        }
        return page;
    }

    /** The item's articles strictly older than lastTime ("" = from the newest), newest first, 10 a page. */
    private Object articles(Http.Req r, int itemId, String lastTime) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (JsonObject a : newestFirst(news.getAsJsonArray("articles"))) {
            String time = a.get("createTime").getAsString();
            if (a.get("itemId").getAsInt() == itemId && page.size() < 10 && (lastTime.isEmpty() || time.compareTo(lastTime) < 0)) {
                String image = a.get("image").getAsString();
                page.add(Http.obj("id", a.get("id").getAsInt(), "title", a.get("title").getAsString(),
                        "subtitle", a.get("subtitle").getAsString(), "url", a.get("url").getAsString(), "createTime", time,
                        "imageUrl", image.isEmpty() ? "" : Pictures.url(r, "news/" + image)));
            }
        }
        return page;
    }

    private static List<JsonObject> newestFirst(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return list;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Http.Fail(400, "验证码错误");
    }

    private Object newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return Http.obj("value", token);
    }

    // ---- for tests ----

    /** The latest unconsumed SMS code sent to mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Registers a user directly; password is the MD5 hex the app would send. */
    public synchronized void addUser(String mobile, String md5Password) {
        passwords.put(mobile, md5Password);
    }

    /** The stored password (MD5 hex) of mobile, or null if not registered. */
    public synchronized String passwordOf(String mobile) {
        return passwords.get(mobile);
    }

    /** The mobile a token was issued to, or null. */
    public synchronized String mobileOf(String token) {
        return tokens.get(token);
    }

    /** A copy of the feedback received so far, oldest first. */
    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }
}
