/*
 * Stand-in for the app's own comic server (the backend behind /index.php/appv1/... that
 * api.ComicService calls), which cannot be had or rebuilt here. It serves the content of
 * data.json and keeps accounts and user state in memory, answering in the JSON shapes the app's
 * beans parse (code 0 = success, except kxapps/notice where code 1 = "show the notice").
 * It ignores `sign`, logs every request, sends no mail (e-mail codes go to stderr and
 * lastEmailCode) and takes no money: pay/save records an unpaid order and only a test's call to
 * markOrderPaid makes it paid.
 */
package comicserver;

import static comicserver.Model.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Runs an HTTP server on the loopback address whose in-memory state the constructor builds once
 * from data.json; after that only requests and the test-facing methods change it. handle sorts
 * each request by path prefix: API calls pass the endpoint and decoded query to route while
 * holding the instance lock, /img/ returns a fixed picture, and /upload/ and /pay/ answer with
 * fixed-shape replies. route resolves the caller through me, enforces login and switches on the
 * endpoint, building replies from the ok, fail, m, with and page helpers that Gson then writes.
 * The public accessors take the same lock, so tests see consistent state; call start first and
 * stop last.
 */
public class ComicServer {
    private static final String API = "/index.php/appv1/";
    private static final long DAY = 86_400_000L;
    /**
     * The raw PNG bytes returned for every /img/ path that does not end in .gif, whatever comic,
     * chapter or page the path names.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    /** A .gif address (the mine tab's ad) is loaded as a GIF: a solid 20x4 one. */
    private static final byte[] GIF = Base64.getDecoder().decode(
            "R0lGODlhFAAEAIAAAJV1zf///ywAAAAAFAAEAAACPQRBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEARBEAUAOw==");
    /**
     * Only these four sort keys select a counter in sorted(Collection, String); anything else,
     * including an empty sort, falls back to newest addtime first.
     */
    private static final Set<String> SORTS = Set.of("hits", "rhits", "zhits", "yhits");
    /** Endpoints that need a valid user_id + user_token (besides every user/, cases/, read/ and task/ path). */
    private static final Set<String> LOGIN = Set.of("comic/read_info_comic", "comic/get_vip", "comic/qiushu", "comic/baocuo",
            "pay/save", "shu/add", "shu/index", "shu/fav_index", "shu/fav", "shu/zan", "shu/del", "shu/add_comic", "shu/comic_del",
            "square/zan", "square/add_posts", "square/posts_add", "square/posts_comment_zan", "comments/add", "comments/zan",
            "comments/report_add", "comments/comment_message", "comments/message_init", "comments/message_init_all",
            "comments/message_del", "comments/message_del_all", "comments/barrage_add");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One shared generator serves captchas, e-mail codes and the section shuffle; it is used only
     * inside route, so always under the instance lock.
     */
    private final Random rnd = new Random();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Data d;
    /**
     * Added to from handle before the instance lock is taken, so it needs its own synchronisation.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * A plain list guarded by the instance lock: route appends to it and submissions() copies it,
     * both under that lock.
     */
    private final List<String> submissions = new ArrayList<>();
    private final Map<String, Comic> comics = new LinkedHashMap<>();
    /**
     * Keyed by the derived chapter id (comic id * 100 + position + 1) that the constructor
     * assigns, so a chapter can be found without its comic.
     */
    private final Map<Integer, Chapter> chapters = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, BookList> lists = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    /**
     * Holds every reply by id, so like and addComment can look one up from a rid or sid and then
     * check that its parent is the named comment.
     */
    private final Map<Integer, Reply> replies = new HashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    /**
     * Entries are only added, by pay, and flipped to paid by markOrderPaid; insertion order keeps
     * the creation order.
     */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * Barrage entries per page id (chapter id * 100 + page number); readChapter attaches each
     * page's list and barrage appends to it.
     */
    private final Map<Long, List<Object>> danmu = new HashMap<>();
    /**
     * captchas is keyed by device id, and each entry is consumed by one registration attempt;
     * emailCodes holds the code still valid per address and is cleared once used, while sentCodes
     * keeps the last code sent per address for lastEmailCode.
     */
    private final Map<String, String> captchas = new HashMap<>(), emailCodes = new HashMap<>(), sentCodes = new HashMap<>();
    /**
     * searches counts each non-empty comic/data key for the hot-search list; ids holds one running
     * counter per kind for next.
     */
    private final Map<String, Integer> searches = new HashMap<>(), ids = new HashMap<>();
    /**
     * Written inside route and read by the synchronized accessors, so both sides hold the instance
     * lock.
     */
    private String lastCaptcha, lastOrderId;

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ComicServer start(int port) {
        // The constructor only creates and binds the server; nothing is served until http.start()
        // runs here.
        try {
            ComicServer s = new ComicServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            // An IOException from binding (for example, a port already in use) or from reading
            // data.json is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        // The first argument, if given, is the port; without one a free port is picked, and the
        // printed base URL tells which.
        ComicServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    /** For example "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        // Reads the port actually bound, so the URL is right even when start was given 0.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // A zero delay closes the listener at once without waiting for open exchanges; shutdownNow
        // then interrupts the pool's workers.
        http.stop(0);
        pool.shutdownNow();
    }

    /** Path and query of every request received, in order. */
    public List<String> requests() {
        // Copies while holding the list's own lock, because iterating a synchronized list is not
        // itself synchronized and the pool may be adding at the same moment.
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last code "mailed" to this address (login/emailcode), or null. */
    public synchronized String lastEmailCode(String email) {
        // Reads sentCodes, not emailCodes, so the code is still returned after it has been used to
        // reset a password or edit the profile.
        return sentCodes.get(email);
    }

    /** The last captcha text login/captcha issued. */
    public synchronized String lastCaptcha() {
        // Set by login/captcha for whichever device asked last; with several devices, only the
        // latest captcha is visible here.
        return lastCaptcha;
    }

    /** The id of the last order pay/save created (it is also the last part of its payurl). */
    public synchronized String lastOrderId() {
        // Null until the first pay/save; each later one overwrites it.
        return lastOrderId;
    }

    /** Billing stand-in: marks the order paid, which extends the buyer's VIP time and adds the plan's exp. */
    public synchronized void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        // An unknown id is a caller error and throws rather than failing quietly.
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        // A second call for the same order returns here, so VIP days and exp are granted only
        // once.
        if (o.paid) return;
        o.paid = true;
        User u = users.get(o.uid);
        // VIP time stacks from the later of now and the current expiry: with a plan day of 30, an
        // expired user gets now + 30 days, and an active one expiring in 5 days ends up 35 days
        // from now.
        u.vipUntil = Math.max(now(), u.vipUntil) + Long.parseLong(o.plan.get("day")) * DAY;
        // Plan values are strings and are parsed here; a non-numeric day or exp throws
        // NumberFormatException.
        u.exp += Integer.parseInt(o.plan.get("exp"));
    }

    /** What users sent in: error reports, comment reports, book requests, account deletion requests. */
    public synchronized List<String> submissions() {
        // A copy, so the caller can keep it while requests go on appending.
        return new ArrayList<>(submissions);
    }

    // ---------------------------------------------------------------- set-up and HTTP

    private ComicServer(int port) throws IOException {
        // Data must be loaded first, because every map below is filled from it.
        d = load();
        for (Comic c : d.comics) {
            comics.put(c.id, c);
            // Position in the comic's list becomes the chapter index, which readChapter and hist
            // use to find neighbours and the 1-based read_name.
            for (int i = 0; i < c.chapters.size(); i++) {
                Chapter ch = c.chapters.get(i);
                ch.index = i;
                ch.comic = c;
                // Chapter ids are derived, not read: the comic id times 100 plus the 1-based
                // position, so the third chapter (i = 2) of comic 7 gets 703. A comic id that is
                // not a number throws here.
                ch.id = Integer.parseInt(c.id) * 100 + i + 1;
                chapters.put(ch.id, ch);
            }
        }
        // Users are stored before the book list, post and comment seeds, because each seed names
        // its author and byName looks it up; next hands out ids 1, 2, 3 and so on in file order.
        for (User u : d.users) users.put(u.id = next("user"), u);
        for (Seed s : d.booklists) {
            BookList b = new BookList();
            b.id = next("list");
            b.uid = byName(s.user).id;
            b.name = s.name;
            b.text = s.text;
            // Seeded lists are public (status "0"); visible() hides only status "1" lists from
            // non-owners.
            b.status = "0";
            b.types.addAll(s.types);
            // Each entry gets its own id from the entry counter; shu/comic_del removes entries by
            // this id, not by comic id.
            for (String mid : s.mids) b.entries.add(new Entry(next("entry"), mid));
            b.time = now();
            lists.put(b.id, b);
        }
        for (Seed s : d.posts) {
            Post p = new Post();
            p.id = next("post");
            p.uid = byName(s.user).id;
            p.cid = s.cid;
            p.type = s.type;
            p.text = s.text;
            p.mids.addAll(s.mids);
            p.bid = s.bid;
            // parse accepts three date layouts and yields 0 for a missing or unreadable addtime.
            p.time = parse(s.addtime);
            posts.put(p.id, p);
        }
        for (Seed s : d.comments) {
            // A seed with mid comments on that comic; otherwise it comments on post number s.post,
            // stored as a string target so both scopes compare alike. comment() keeps only anli
            // ids that are known comics and stamps the current time, which the next line replaces.
            Comment c = comment(s.mid != null ? "comic" : "post", s.mid != null ? s.mid : "" + s.post, byName(s.user).id, s.text, s.anli);
            c.time = parse(s.addtime);
            // Seeded replies have toUid 0 (addressed to nobody in particular) and are dated one
            // minute after their comment.
            for (Seed r : s.replies) reply(c, byName(r.user).id, 0, r.text).time = c.time + 60_000;
        }
        // Bound to the loopback address only; a backlog of 0 lets the system pick its default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Four daemon threads: requests are accepted in parallel up to the route lock, and the
        // pool's threads do not keep the JVM alive on their own.
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "comicserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        // One context for every path; handle does its own prefix dispatch.
        http.createContext("/", this::handle);
    }

    private Data load() throws IOException {
        // The classpath copy wins; the file fallback resolves against the working directory, so it
        // is found only when run from the project root.
        InputStream in = ComicServer.class.getResourceAsStream("/comicserver/data.json");
        if (in == null) in = new FileInputStream("stubs/comicserver/data.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(r, Data.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // Recorded before dispatch, so failing and unknown requests also appear in requests().
        requests.add(uri.toString());
        System.err.println("[comicserver] " + ex.getRequestMethod() + " " + uri);
        String path = uri.getPath(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] body;
        try {
            if (path.startsWith(API)) {
                Object r;
                // Only route runs under the lock; encoding and sending the reply happen after it
                // is released.
                synchronized (this) {
                    r = route(path.substring(API.length()), query(uri.getRawQuery()));
                }
                // route returns null only from its default branch, which becomes a 404 with a JSON
                // body naming the path.
                if (r == null) {
                    status = 404;
                    r = m("code", 404, "msg", "no such endpoint: " + path);
                }
                body = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                boolean gif = path.endsWith(".gif");
                type = gif ? "image/gif" : "image/png";
                body = gif ? GIF : PNG;
            } else if (path.startsWith("/upload/")) { // the avatar upload host user/user_info names: stores nothing, answers a picture address
                // The body is read and dropped; the returned address is made distinct by the
                // current request count, e.g. img/avatar-42.png, and like any /img/ path it serves
                // the fixed PNG.
                ex.getRequestBody().readAllBytes();
                body = gson.toJson(m("code", 0, "data", url("img/avatar-" + requests.size() + ".png"))).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/pay/")) {
                type = "text/html; charset=utf-8";
                // substring(5) strips "/pay/", leaving the order id: /pay/VIP10001 gives VIP10001.
                body = payPage(path.substring(5)).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any runtime failure in route or a helper becomes a 500 carrying the exception text,
            // so the app receives a JSON error rather than a dropped connection.
            status = 500;
            body = gson.toJson(m("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // The length is the exact byte count, so the body goes out with a fixed Content-Length
        // rather than chunked.
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /**
     * Splits on & and the first =, then decodes key and value separately; a key without = maps to
     * "", empty segments are skipped and a repeated key keeps its last value. For example,
     * "a=1&b&a=x%20y" gives a = "x y" and b = "".
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return q;
    }

    private static String dec(String s) {
        // URLDecoder also turns + into a space, as form encoding does; a malformed % escape throws
        // IllegalArgumentException, which handle reports as a 500.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- routing

    private Object route(String ep, Map<String, String> q) {
        // me returns null for a missing id or a wrong token; endpoints outside the login rule
        // still run with u null and must check it themselves, as comic/info and square/info do.
        User u = me(q);
        boolean needsLogin = LOGIN.contains(ep) || ep.startsWith("user/") || ep.startsWith("cases/")
                || ep.startsWith("read/") || ep.startsWith("task/");
        // If user_id names a real account but the token does not match, a later login (session
        // replaces the token) has ended this one, hence the different message.
        if (needsLogin && u == null)
            return fail(users.containsKey(num(q, "user_id", -1)) ? "您的账号已在其他设备登录，请重新登录" : "请先登录哦~");
        switch (ep) {
            // ---- comics
            case "comic/data": return comicList(q);
            case "comic/search_index": {
                String key = s(q, "key").trim();
                // An all-blank key yields no results rather than every comic; at most ten matches
                // are returned, most hits first.
                List<Comic> l = key.isEmpty() ? List.of() : filter(comics.values(), c -> matches(c, key));
                return ok("data", map(sorted(l, "hits").stream().limit(10).collect(Collectors.toList()), this::item));
            }
            // type defaults to 1; each matching section's mids are expanded into full comic items.
            case "comic/paiban": return ok("data", map(filter(d.sections, x -> x.type == num(q, "type", 1)), x ->
                    m("id", x.id, "moban", x.moban, "name", x.name, "book", map(x.mids, mid -> item(comics.get(mid))))));
            case "comic/paiban_suiji": {
                Section x = section(s(q, "recommend_id"));
                if (x == null) return fail("栏目不存在");
                List<Comic> all = new ArrayList<>(comics.values());
                // The shuffle makes this section differ per call; it returns as many comics as the
                // section lists, capped at the catalogue size.
                Collections.shuffle(all, rnd);
                return ok("data", map(all.subList(0, Math.min(x.mids.size(), all.size())), this::item), "recommend_id", x.id);
            }
            case "comic/panban_details": {
                Section x = section(s(q, "recommend_id"));
                if (x == null) return fail("栏目不存在");
                List<Object> l = map(x.mids, mid -> item(comics.get(mid)));
                // nums is the section's own item count, not a paged total.
                return ok("title", x.name, "moban", x.moban, "nums", l.size(), "data", l);
            }
            case "comic/info": return comicInfo(comics.get(s(q, "id")), u);
            case "comic/chapter": {
                Comic c = comics.get(s(q, "id"));
                // Chapter lists default to pages of 5000, so the whole list normally comes back at
                // once.
                return c == null ? fail("漫画不存在") : page(map(c.chapters, this::chapterJson), q, 5000, "list");
            }
            case "comic/read_info_comic": return readChapter(q, u);
            case "comic/banner": return ok("list", map(d.banners, b -> m("url", url(b.get("pic")), "host", b.getOrDefault("link", ""),
                    "mid", b.get("mid"), "status", b.get("status"))));
            case "comic/qingshaonian": return ok("data", map(sorted(filter(comics.values(), c -> c.youth), "hits"), this::item));
            case "comic/update_app":
            case "init/update": return ok("data", d.update);
            case "comic/get_vip": {
                // guankan caps how far cishu may grow, and shichang is the minutes granted each
                // time, both read from the jiangli config.
                int max = d.jiangli.get("guankan"), minutes = d.jiangli.get("shichang");
                if (u.cishu >= max) return fail("今日观看次数已用完（" + max + "次）");
                u.cishu++;
                // Free time stacks like VIP time: with shichang 30, an expired user gets 30
                // minutes from now, and one with 10 minutes left gets 40.
                u.freeUntil = Math.max(now(), u.freeUntil) + minutes * 60_000L;
                return ok("msg", "获得" + minutes + "分钟免费阅读时间", "cishu", "" + u.cishu);
            }
            case "comic/qiushu": {
                String name = s(q, "name").trim();
                if (name.isEmpty()) return fail("请输入漫画名");
                // Only an exact name match counts as already present; a partial match is still
                // accepted as a request.
                if (!filter(comics.values(), c -> c.name.equals(name)).isEmpty()) return fail("本站已收录《" + name + "》");
                submissions.add("qiushu uid=" + u.id + " name=" + name + " status=" + s(q, "status"));
                return ok("msg", "求书已提交，上架后会通知您");
            }
            case "comic/baocuo": {
                // num gives -1 for a missing or non-numeric cid, and no chapter has that id, so
                // such requests fail here.
                if (!chapters.containsKey(num(q, "cid", -1))) return fail("章节不存在");
                submissions.add("baocuo uid=" + u.id + " cid=" + s(q, "cid") + " msg=" + s(q, "msg"));
                return ok("msg", "感谢反馈，我们会尽快修复");
            }
            // ---- app content
            case "kxapps/type": return ok("list", d.categories);
            case "kxapps/hits_search": return hotSearch();
            case "kxapps/notice": return "1".equals(d.notice.get("show"))
                    ? m("code", 1, "msg", "", "data", d.notice.get("text"), "host", d.notice.get("host")) : m("code", 0, "msg", "暂无公告");
            // Newest first by comparing the addtime strings, which orders correctly while every
            // addtime uses the same zero-padded layout.
            case "kxapps/message": return ok("data", map(sorted(d.messages, x -> x.get("addtime")),
                    x -> m("id", x.get("id"), "title", x.get("title"), "addtime", x.get("addtime"))));
            case "kxapps/message_info": {
                Map<String, String> x = find(d.messages, y -> y.get("id").equals(s(q, "id")));
                if (x == null) return fail("消息不存在");
                return ok("data", m("id", x.get("id"), "title", x.get("title"), "addtime", x.get("addtime"), "content", x.get("content")));
            }
            case "kxapps/weihu": return ok("data", d.weihu);
            case "init/xieyi": {
                String text = d.xieyi.get(s(q, "type"));
                // A missing agreement type answers code 1 with an empty data string instead of the
                // usual fail shape.
                return text == null ? m("code", 1, "msg", "协议不存在", "data", "") : ok("data", text);
            }
            case "init/ads": {
                Map<String, String> a = find(d.ads, x -> x.get("status").equals(s(q, "status")));
                // Picks the ad whose status equals the query's status; none gives a bare code 1.
                // The ad's fields sit under msg, not data.
                return a == null ? m("code", 1) : ok("msg", m("img", url(a.get("img")), "type", a.get("type"), "url", a.get("url")));
            }
            // The ad keys are sent as Base64 of their JSON rather than as a JSON object.
            case "init/ads_key": return ok("data", b64(gson.toJson(d.adKeys)));
            case "init/jianglis": return ok("user", d.jiangli);
            case "comments/report_class": return ok("data", map(d.reportReasons, r -> m("name", r, "select", false)));
            // ---- accounts
            case "login/captcha": {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 4; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
                // A new captcha for the same device replaces the old one; lastCaptcha keeps the
                // latest for tests.
                captchas.put(s(q, "deviceid"), lastCaptcha = b.toString());
                return ok("data", lastCaptcha, "msg", "");
            }
            case "login/reg": return register(q);
            case "login/index": {
                // The login name may be the account name or a bound e-mail (matched
                // case-insensitively); passwords are compared as stored, in plain text.
                User t = byName(s(q, "name").trim());
                if (t == null) t = byEmail(s(q, "name").trim());
                return t == null || !t.pass.equals(s(q, "pass")) ? fail("账号或密码错误") : session(t, "登录成功");
            }
            case "login/emailcode": return emailCode(q);
            case "login/pass": {
                String email = s(q, "email").trim(), name = s(q, "name").trim();
                User t = byEmail(email);
                if (t == null) return fail("该邮箱未绑定账号");
                // name is optional here; when given, it must be the account name or the e-mail
                // itself.
                if (!name.isEmpty() && !name.equals(t.name) && !name.equals(email)) return fail("账号与邮箱不匹配");
                if (!codeOk(email, s(q, "code"))) return fail("验证码错误");
                if (s(q, "pass").length() < 6) return fail("密码至少6位");
                t.pass = s(q, "pass");
                // Removing the code after a successful reset makes it single-use.
                emailCodes.remove(email);
                return ok("msg", "密码重置成功，请重新登录");
            }
            case "user/index": return ok("user", userJson(u));
            // host is where the app uploads avatars; each field says whether it may be edited now
            // and how many cooldown days remain (see editable).
            case "user/user_info": return ok("host", url("upload/"), "user", m(
                    "name", editable(u, "nichen", "u_name", u.nichen), "pic", editable(u, "pic", "pic", u.pic),
                    "email", editable(u, "email", "email", u.email == null ? "请绑定邮箱" : u.email), "text", editable(u, "text", "text", u.text)));
            case "user/edit_save": return editSave(u, q);
            case "user/log_off": {
                // status 1 files a deletion request; any other value withdraws it and clears the
                // message.
                u.off = num(q, "status", 0) == 1;
                u.offMsg = u.off ? s(q, "msg") : null;
                if (u.off) submissions.add("log_off uid=" + u.id + " msg=" + s(q, "msg"));
                return ok("msg", u.off ? "注销申请已提交，72小时内将注销" : "已取消注销");
            }
            case "user/qsn": return ok("data", m("is_qsn", u.qsn ? "1" : "0", "is_qsn_pass", u.qsnPass != null ? "1" : "0"));
            case "user/qsn_pass": {
                String p = s(q, "pass");
                // Once a qsn password exists, this endpoint only checks it; the first call stores
                // a six-digit one.
                if (u.qsnPass != null) return p.equals(u.qsnPass) ? ok("msg", "密码正确") : fail("密码错误");
                if (!p.matches("\\d{6}")) return fail("请输入6位数字密码");
                u.qsnPass = p;
                return ok("msg", "密码设置成功");
            }
            case "user/qsn_switch": {
                if (u.qsnPass == null) return fail("请先设置青少年模式密码");
                if (!s(q, "pass").equals(u.qsnPass)) return fail("密码错误");
                // type 1 switches qsn on and anything else switches it off, but only with the
                // right password.
                u.qsn = num(q, "type", 0) == 1;
                return ok("msg", u.qsn ? "青少年模式已开启" : "青少年模式已关闭");
            }
            case "user/grade": return ok("data", map(d.grades, g -> m("id", g.id, "name", g.name, "text", g.text, "exp", g.exp)));
            // Newest order first; unpaid orders say so in their text.
            case "user/order": return ok("list", map(sorted(filter(orders.values(), o -> o.uid == u.id), o -> o.time), o -> m("dd", o.id,
                    "addtime", time(o.time), "rmb", o.plan.get("rmb"), "status", o.paid ? "1" : "0",
                    "text", "VIP" + o.plan.get("name") + (o.paid ? "" : "（待支付）"))));
            case "pay/init": return ok("viplist", d.vipPlans);
            case "pay/save": return pay(u, q);
            // ---- bookshelf and history
            case "cases/add": {
                Comic c = comics.get(s(q, "id"));
                if (c == null) return fail("漫画不存在");
                // Re-adding a comic keeps its original time, so its place on the shelf does not
                // change.
                if (u.shelf.containsKey(c.id)) return ok("msg", "已在书架中");
                u.shelf.put(c.id, now());
                return ok("msg", "收藏成功");
            }
            case "cases/del":
            case "cases/del/comic": {
                // ids are comic ids and unknown ones are ignored; two routes share this branch.
                List<String> l = csv(q, "ids");
                if (l.isEmpty()) return fail("请选择要删除的漫画");
                u.shelf.keySet().removeAll(l);
                return ok("msg", "删除成功");
            }
            // The shelf lists the newest additions first, while each row's read position comes
            // from the history map.
            case "cases/index": return page(map(sorted(new ArrayList<>(u.shelf.keySet()), id -> u.shelf.get(id)),
                    id -> hist(u, comics.get(id), u.shelf.get(id))), q, 1000, "list");
            case "read/add": {
                Chapter ch = chapters.get(num(q, "zid", -1));
                if (ch == null || !ch.comic.id.equals(s(q, "id"))) return fail("章节不存在");
                u.history.remove(ch.comic.id);
                // Only the last chapter read per comic is kept, with the time it was reported.
                u.history.put(ch.comic.id, new Hist(ch.id, now()));
                return ok("msg", "");
            }
            // History pages default to 12 rows, most recently read first.
            case "read/index": return page(map(sorted(new ArrayList<>(u.history.keySet()), id -> u.history.get(id).time),
                    id -> hist(u, comics.get(id), u.history.get(id).time)), q, 12, "list");
            case "read/del": {
                List<String> l = csv(q, "ids");
                if (l.isEmpty()) return fail("请选择要删除的记录");
                u.history.keySet().removeAll(l);
                return ok("msg", "删除成功");
            }
            case "read/qingkong": {
                u.history.clear();
                return ok("msg", "已清空");
            }
            // ---- tasks
            case "task/index": return ok("read_time", "" + u.readSeconds, "list", map(d.tasks, t -> m("id", t.id, "name", t.name,
                    "exp", "" + t.exp, "text", t.text, "daynum", "" + t.daynum, "nums", "" + progress(u, t), "init", init(u, t))));
            case "task/renwu":
            case "task/add": {
                Task t = find(d.tasks, x -> x.id.equals(s(q, "tid")));
                if (t == null) return fail("任务不存在");
                if (u.claimed.contains(t.id)) return fail("今日已领取过该奖励");
                // Tasks whose need is none can be claimed at once; the others need progress of at
                // least daynum.
                if (!"none".equals(t.need) && progress(u, t) < t.daynum) return fail("任务还未完成");
                u.claimed.add(t.id);
                u.exp += t.exp;
                return ok("msg", "领取成功，经验+" + t.exp);
            }
            case "task/readtimes": {
                // Negative or unparseable durations add nothing.
                u.readSeconds += Math.max(0, num(q, "duration", 0));
                return ok("msg", "");
            }
            // ---- book lists
            case "shu/type": return ok("list", map(d.shuTypes, t -> m("id", t.get("id"), "name", t.get("name"), "type_name", t.get("name"))));
            case "shu/add": {
                String name = s(q, "name").trim();
                if (name.isEmpty()) return fail("请输入书单名称");
                BookList b = new BookList();
                b.id = next("list");
                b.uid = u.id;
                b.name = name;
                b.text = s(q, "text");
                // Only "1" makes a list private; any other value is public.
                b.status = "1".equals(s(q, "status")) ? "1" : "0";
                b.types.addAll(csv(q, "type_id"));
                b.time = now();
                lists.put(b.id, b);
                return ok("msg", "创建成功", "id", "" + b.id);
            }
            case "shu/index": return page(map(sorted(filter(lists.values(), b -> b.uid == u.id), b -> b.time), b -> listJson(b, u)), q, 5000, "list");
            // A favourited list that is now private is left out, since a user cannot favourite
            // their own list.
            case "shu/fav_index": return page(map(filter(lists.values(), b -> b.favs.contains(u.id) && visible(b, u)), b -> listJson(b, u)), q, 5000, "list");
            case "shu/comic_index": {
                BookList b = lists.get(num(q, "booklist_id", -1));
                if (b == null || !visible(b, u)) return fail("书单不存在");
                // Every open counts as a view, including the owner's own.
                b.views++;
                Map<String, Object> rows = listJson(b, u);
                rows.put("list", map(b.entries, e -> with(item(comics.get(e.mid)), "id", "" + e.id, "mid", e.mid)));
                return ok("rows", rows);
            }
            case "shu/fav":
            case "shu/zan": {
                BookList b = lists.get(num(q, "booklist_id", -1));
                if (b == null || !visible(b, u)) return fail("书单不存在");
                boolean fav = ep.equals("shu/fav");
                if (fav && b.uid == u.id) return fail("不能收藏自己的书单");
                Set<Integer> set = fav ? b.favs : b.zans;
                // Set.add returns false when the user had already set it, so that call removes it
                // instead: each call toggles.
                boolean on = set.add(u.id);
                if (!on) set.remove(u.id);
                return ok("msg", (on ? "" : "已取消") + (fav ? "收藏" : "点赞") + (on ? "成功" : ""));
            }
            case "shu/del": {
                int n = 0;
                for (String id : csv(q, "id")) {
                    BookList b = lists.get(toInt(id));
                    // The owner's list is deleted outright; for someone else's list the call only
                    // drops the user's favourite, and n counts lists affected either way.
                    if (b != null && b.uid == u.id) n += lists.remove(b.id) != null ? 1 : 0;
                    else if (b != null && b.favs.remove(u.id)) n++;
                }
                return n == 0 ? fail("书单不存在") : ok("msg", "删除成功");
            }
            case "shu/add_comic": {
                BookList b = lists.get(num(q, "booklist_id", -1));
                if (b == null || b.uid != u.id) return fail("书单不存在");
                // Unknown comic ids are dropped, and the loop below skips comics already in the
                // list, so adding twice keeps one entry.
                List<String> mids = filter(csv(q, "mid"), comics::containsKey);
                if (mids.isEmpty()) return fail("请选择漫画");
                for (String mid : mids)
                    if (find(b.entries, e -> e.mid.equals(mid)) == null) b.entries.add(new Entry(next("entry"), mid));
                return ok("msg", "添加成功");
            }
            case "shu/comic_del": {
                List<String> l = csv(q, "id");
                int n = 0;
                for (BookList b : lists.values())
                    if (b.uid == u.id) n += b.entries.removeIf(e -> l.contains("" + e.id)) ? 1 : 0;
                return n == 0 ? fail("漫画不在书单中") : ok("msg", "移除成功");
            }
            // ---- square
            case "square/type": return ok("list", d.squareTypes);
            case "square/data": {
                String cid = s(q, "cid"), type = s(q, "type");
                // cid must match exactly; an empty type shows posts of every type.
                List<Post> l = filter(posts.values(), p -> p.cid.equals(cid) && (type.isEmpty() || type.equals("" + p.type)));
                // The hot score is likes plus comments: 3 likes and 2 comments score 5. Any sort
                // other than hits means newest first.
                Function<Post, Long> hot = p -> (long) p.likes.size() + countComments("post", "" + p.id), newest = p -> p.time;
                return page(map(sorted(l, "hits".equals(s(q, "sort")) ? hot : newest), p -> postJson(p, u)), q, 12, "list");
            }
            case "square/info": {
                Post p = posts.get(num(q, "id", -1));
                if (p == null) return fail("帖子不存在");
                p.views++;
                // square/info is open to guests, so u may be null, and zan is then 0.
                return ok("info", with(postJson(p, u), "zan", u != null && p.likes.contains(u.id) ? 1 : 0));
            }
            case "square/zan": {
                Post p = posts.get(num(q, "id", -1));
                if (p == null) return fail("帖子不存在");
                boolean on = p.likes.add(u.id);
                if (!on) p.likes.remove(u.id);
                return ok("msg", on ? "点赞成功" : "已取消点赞");
            }
            case "square/add_posts": return addPost(u, q);
            case "square/posts_comment": return posts.containsKey(num(q, "pid", -1)) ? commentList("post", s(q, "pid"), q, u) : fail("帖子不存在");
            case "square/posts_add": return posts.containsKey(num(q, "pid", -1)) ? addComment("post", s(q, "pid"), q, u) : fail("帖子不存在");
            case "square/posts_comment_zan": return like("post", s(q, "pid"), q, u);
            case "square/reply": return replyList("post", s(q, "pid"), q, u);
            // ---- comic comments and messages
            case "comments/index": return comics.containsKey(s(q, "mid")) ? commentList("comic", s(q, "mid"), q, u) : fail("漫画不存在");
            case "comments/add": return comics.containsKey(s(q, "mid")) ? addComment("comic", s(q, "mid"), q, u) : fail("漫画不存在");
            case "comments/zan": return like("comic", s(q, "mid"), q, u);
            case "comments/reply": return replyList("comic", s(q, "mid"), q, u);
            case "comments/report_add": {
                submissions.add("report uid=" + u.id + " j_uid=" + s(q, "j_uid") + " mpid=" + s(q, "mpid") + " status=" + s(q, "status")
                        + " bid=" + s(q, "bid") + " msg=" + s(q, "msg"));
                return ok("msg", "举报成功，我们会尽快处理");
            }
            case "comments/comment_message": {
                List<Msg> mine = sorted(filter(msgs, x -> x.uid == u.id), x -> x.time);
                // nums counts every unread message of the user, not just those on this page.
                return with(page(map(mine, this::msgJson), q, 12, "list"), "nums", filter(mine, x -> !x.read).size());
            }
            case "comments/message_init":
            case "comments/message_del":
            case "comments/message_init_all":
            case "comments/message_del_all": {
                // Four routes share this branch: names ending in _all act on all the user's
                // messages, names containing del delete, and the rest mark as read. A
                // single-message call with an unknown id, or someone else's, fails.
                boolean all = ep.endsWith("_all"), del = ep.contains("del");
                List<Msg> hit = filter(msgs, x -> x.uid == u.id && (all || ("" + x.id).equals(s(q, "id"))));
                if (!all && hit.isEmpty()) return fail("消息不存在");
                if (del) msgs.removeAll(hit);
                else hit.forEach(x -> x.read = true);
                return ok("msg", del ? "删除成功" : "已读");
            }
            case "comments/barrage_add": return barrage(u, q);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- comics and reading

    private Object comicList(Map<String, String> q) {
        String key = s(q, "key").trim(), cid = s(q, "cid"), state = s(q, "state"), sort = s(q, "sort");
        List<Comic> l = new ArrayList<>(comics.values());
        if (!key.isEmpty()) {
            l = filter(l, c -> matches(c, key));
            // Each searched key is counted for hotSearch, even when it matches nothing.
            searches.merge(key, 1, Integer::sum);
        }
        // An empty cid or "0" means every category.
        if (!cid.isEmpty() && !cid.equals("0")) l = filter(l, c -> c.cid.equals(cid));
        // state 1 keeps ongoing comics and 2 finished ones, as serial classes them; other values
        // keep all.
        if (state.equals("1") || state.equals("2")) l = filter(l, c -> serial(c).equals(state));
        // With no sort, a keyword search ranks by hits, and a plain listing shows newest first.
        return page(map(sorted(l, sort.isEmpty() && !key.isEmpty() ? "hits" : sort), this::item), q, 12, "list");
    }

    private Object comicInfo(Comic c, User u) {
        if (c == null) return fail("漫画不存在");
        // Opening a comic bumps all four hit counters together.
        c.hits++;
        c.rhits++;
        c.zhits++;
        c.yhits++;
        Hist h = u == null ? null : u.history.get(c.id);
        // The last chapter read, taken from history, supplies read_name (1-based) and zid; without
        // history both are null.
        Chapter at = h == null ? null : chapters.get(h.zid);
        Map<String, Object> r = item(c);
        // contents reads like 共N话 · state; loveList holds other comics of the same category, most
        // hits first; fav counts users with the comic on their shelf; vip is 2 for an active VIP
        // and 1 otherwise.
        r.putAll(m("contents", "共" + c.chapters.size() + "话 · " + c.state, "shits", "" + c.reads,
                "type", map(c.tags, t -> m("type", t)), "chapter_list", map(c.chapters, this::chapterJson),
                "loveList", map(sorted(filter(comics.values(), o -> o != c && o.cid.equals(c.cid)), "hits"),
                        o -> m("id", o.id, "name", o.name, "author", o.author, "pic", url(o.pic), "picx", url(o.pic), "score", o.score)),
                "isCollected", u != null && u.shelf.containsKey(c.id), "collectTime", u != null && u.shelf.containsKey(c.id) ? u.shelf.get(c.id) : 0,
                "user", m("cion", "0", "log", u == null ? 0 : 1, "ticket", "0", "vip", u != null && vip(u) ? 2 : 1),
                "commentNums", countComments("comic", c.id), "fav", filter(users.values(), x -> x.shelf.containsKey(c.id)).size(),
                "read_name", at == null ? null : "" + (at.index + 1), "zid", at == null ? null : at.id, "current_page", 0, "pid", 0,
                "comic_status", 0, "comic_image", "", "comic_download", "", "cion", "0", "ticket", "0", "ticket_rank", "0",
                "shareTxt", "我在看《" + c.name + "》", "shareUrl", url("share/" + c.id)));
        return ok("comic", r);
    }

    private Object readChapter(Map<String, String> q, User u) {
        Comic c = comics.get(s(q, "mid"));
        Chapter ch = chapters.get(num(q, "zid", -1));
        String dt = s(q, "deviceid_token");
        // A device token is checked only when sent; an outdated one means a later login replaced
        // this session.
        if (!dt.isEmpty() && !dt.equals(u.devToken)) return fail("您的账号已在其他设备登录，请重新登录");
        // ch.comic != c compares instances, so the zid must belong to the mid given.
        if (c == null || ch == null || ch.comic != c) return fail("章节不存在");
        // VIP chapters open for active VIPs or for users whose free time from comic/get_vip has
        // not run out.
        if (ch.vip && !vip(u) && u.freeUntil < now()) return fail("本话为VIP章节，开通VIP或观看广告领取免费时间后阅读");
        c.reads++;
        List<Object> pics = new ArrayList<>();
        for (int p = 1; p <= ch.pages; p++) {
            // Page ids are chapter id * 100 + page, so page 4 of chapter 703 is 70304, which
            // barrage splits back apart.
            long pid = ch.id * 100L + p;
            pics.add(m("id", "" + pid, "pic", url("img/" + c.id + "/" + ch.id + "_" + p + ".jpg"), "list", danmu.getOrDefault(pid, List.of())));
        }
        Chapter prev = ch.index > 0 ? c.chapters.get(ch.index - 1) : null;
        Chapter nxt = ch.index + 1 < c.chapters.size() ? c.chapters.get(ch.index + 1) : null;
        // piclist is Base64 of the pages' JSON; szid and xzid are the previous and next chapter
        // ids, or "0" at either end.
        return ok("data", m("id", "" + ch.id, "mid", c.id, "name", ch.name, "chapters", c.chapters.size(),
                "szid", prev == null ? "0" : "" + prev.id, "xzid", nxt == null ? "0" : "" + nxt.id, "piclist", b64(gson.toJson(pics))));
    }

    private Object barrage(User u, Map<String, String> q) {
        Chapter ch = chapters.get(num(q, "cid", -1));
        long pid;
        try {
            // An unparseable pid becomes -1, which the page check below rejects.
            pid = Long.parseLong(s(q, "pid"));
        } catch (NumberFormatException e) {
            pid = -1;
        }
        if (ch == null || !ch.comic.id.equals(s(q, "mid"))) return fail("章节不存在");
        // Splits the page id back: 70304 / 100 = 703 must be the chapter, and 70304 % 100 = 4 must
        // lie between 1 and its page count.
        if (pid / 100 != ch.id || pid % 100 < 1 || pid % 100 > ch.pages) return fail("页面不存在");
        if (s(q, "text").trim().isEmpty()) return fail("弹幕不能为空");
        // Barrage ids come from their own counter; the text is stored trimmed.
        danmu.computeIfAbsent(pid, k -> new ArrayList<>()).add(m("id", "" + next("danmu"), "uid", "" + u.id,
                "text", s(q, "text").trim(), "addtime", time(now())));
        return ok("msg", "发送成功");
    }

    private Object hotSearch() {
        // Seed counts from hotWords plus live search counts; a word in both is summed, so 5 seeded
        // and 2 searched gives 7.
        Map<String, Integer> counts = new HashMap<>(d.hotWords);
        searches.forEach((k, v) -> counts.merge(k, v, Integer::sum));
        List<String> words = sorted(new ArrayList<>(counts.keySet()), w -> (long) counts.get(w));
        List<Object> out = new ArrayList<>();
        // Takes the ten highest counts, each with the most-hit comic it matches, or "" when none;
        // ids are the 1-based rank.
        for (String w : words.subList(0, Math.min(10, words.size()))) {
            List<Comic> hit = sorted(filter(comics.values(), c -> matches(c, w)), "hits");
            out.add(m("id", "" + (out.size() + 1), "mname", w, "mid", hit.isEmpty() ? "" : hit.get(0).id));
        }
        return ok("data", out);
    }

    private Map<String, Object> item(Comic c) {
        // Reads the last chapter for news_name, so every comic needs at least one chapter; an
        // empty list throws here, which handle turns into a 500.
        Chapter last = c.chapters.get(c.chapters.size() - 1);
        return m("id", c.id, "name", c.name, "author", c.author, "pic", url(c.pic), "picx", url(c.pic), "cid", c.cid,
                "state", c.state, "serialize", serial(c), "score", c.score, "addtime", c.addtime, "text", c.text, "tags", c.tags,
                "news_name", last.name, "nums", "" + c.chapters.size(), "hits", "" + c.hits, "rhits", "" + c.rhits,
                "zhits", "" + c.zhits, "yhits", "" + c.yhits);
    }

    private Map<String, Object> chapterJson(Chapter ch) {
        // Counts go out as strings; the cover img is always the chapter's first page.
        return m("id", "" + ch.id, "name", ch.name, "addtime", ch.addtime, "vip", ch.vip ? "1" : "0", "pnum", "" + ch.pages,
                "img", url("img/" + ch.comic.id + "/" + ch.id + "_1.jpg"), "cion", "0");
    }

    /** A HistoryBean.ListBean row: the comic and where the user is in it (first chapter if unread). */
    private Map<String, Object> hist(User u, Comic c, long time) {
        Hist h = u.history.get(c.id);
        // Without history the position is the first chapter; read_name is 1-based, so index 0
        // reads "1".
        Chapter at = h != null ? chapters.get(h.zid) : c.chapters.get(0);
        return m("mid", Integer.parseInt(c.id), "name", c.name, "author", c.author, "pic", url(c.pic), "state", c.state,
                "nums", "" + c.chapters.size(), "news_name", c.chapters.get(c.chapters.size() - 1).name, "addtime", time(time),
                "zid", at.id, "read_name", "" + (at.index + 1), "pid", 0);
    }

    private static boolean matches(Comic c, String key) {
        // Name and author match case-insensitively in the ROOT locale, tags by case-sensitive
        // substring of the raw key.
        String k = key.toLowerCase(Locale.ROOT);
        return c.name.toLowerCase(Locale.ROOT).contains(k) || c.author.toLowerCase(Locale.ROOT).contains(k)
                || c.tags.stream().anyMatch(t -> t.contains(key));
    }

    private static String serial(Comic c) {
        // Only the exact state 完结 counts as finished ("2"); every other state is "1".
        return "完结".equals(c.state) ? "2" : "1";
    }

    /** Sorted by one of hits/rhits/zhits/yhits (descending), otherwise newest update first. */
    private static List<Comic> sorted(Collection<Comic> l, String sort) {
        // The switch picks one counter or the parsed addtime as the descending key; an unparseable
        // addtime becomes 0 and sorts last.
        return sorted(l, c -> switch (SORTS.contains(sort) ? sort : "addtime") {
            case "hits" -> c.hits;
            case "rhits" -> c.rhits;
            case "zhits" -> c.zhits;
            case "yhits" -> c.yhits;
            default -> parse(c.addtime);
        });
    }

    private Section section(String id) {
        // First matching section, or null.
        return find(d.sections, x -> x.id.equals(id));
    }

    // ---------------------------------------------------------------- accounts

    private User me(Map<String, String> q) {
        User u = users.get(num(q, "user_id", -1));
        // The sent token must equal the stored one exactly; a null stored token never matches.
        return u != null && u.token != null && u.token.equals(q.get("user_token")) ? u : null;
    }

    private User byName(String name) {
        // First match in id order; byEmail below compares ignoring case, and a user without an
        // e-mail never matches.
        return find(users.values(), u -> u.name.equals(name));
    }

    private User byEmail(String email) {
        return find(users.values(), u -> email.equalsIgnoreCase(u.email));
    }

    /** Logs the user in: a new token and device token, which ends any earlier session. */
    private Map<String, Object> session(User u, String msg) {
        // Both tokens are fresh random UUIDs without dashes, so the previous token stops matching
        // in me and the previous device token fails readChapter's check.
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.devToken = UUID.randomUUID().toString().replace("-", "");
        return ok("msg", msg, "uid", "" + u.id, "token", u.token, "deviceid_token", u.devToken);
    }

    private Object register(Map<String, String> q) {
        String name = s(q, "name").trim(), pass = s(q, "pass");
        if (name.isEmpty()) return fail("请输入账号");
        if (pass.length() < 6) return fail("密码至少6位");
        // The captcha is removed before comparing, so a wrong answer also uses it up and the app
        // must fetch a new one.
        String want = captchas.remove(s(q, "deviceid"));
        if (want == null || !want.equalsIgnoreCase(s(q, "code").trim())) return fail("验证码错误");
        // A name is refused if it is already an account name or a bound e-mail.
        if (byName(name) != null || byEmail(name) != null) return fail("该账号已被注册");
        User u = new User();
        users.put(u.id = next("user"), u);
        u.name = name;
        u.pass = pass;
        u.nichen = "漫友" + u.id;
        // An e-mail-shaped login name is bound as the account's e-mail at once.
        if (name.contains("@")) u.email = name;
        return session(u, "注册成功");
    }

    private Object emailCode(Map<String, String> q) {
        String email = s(q, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("邮箱格式不正确");
        User owner = byEmail(email);
        // Type bangding needs an address no one has bound; every other type needs one already
        // bound.
        if ("bangding".equals(s(q, "type")) && owner != null) return fail("该邮箱已被绑定");
        if (!"bangding".equals(s(q, "type")) && owner == null) return fail("该邮箱未绑定账号");
        // Six digits, zero-padded, so 4213 becomes 004213.
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        emailCodes.put(email, code);
        sentCodes.put(email, code);
        System.err.println("[comicserver] e-mail code for " + email + ": " + code);
        return ok("msg", "验证码已发送至" + email);
    }

    private boolean codeOk(String email, String code) {
        // The sent code is trimmed and must equal the stored one; an empty code always fails.
        return email != null && !code.isEmpty() && code.trim().equals(emailCodes.get(email));
    }

    /** type pic needs no code; pass, nichen, text and email need the code mailed to the bound address (or, when binding, to the new one). */
    private Object editSave(User u, Map<String, String> q) {
        String type = s(q, "type");
        if (type.equals("pic")) {
            if (s(q, "pic").isEmpty()) return fail("请上传头像");
            // Avatar changes skip the e-mail code but still respect the pic cooldown.
            if (daysLeft(u, "pic") > 0) return fail(daysLeft(u, "pic") + "天后才能再次修改头像");
            u.pic = s(q, "pic");
            u.edited.put("pic", now());
            return ok("msg", "头像修改成功");
        }
        String email = s(q, "email").trim(), xemail = s(q, "xemail").trim();
        // The code is checked against the bound address when there is one; only an unbound user
        // binding an e-mail uses the new address (xemail, or email when xemail is empty).
        String target = u.email != null ? u.email : type.equals("email") ? (xemail.isEmpty() ? email : xemail) : null;
        if (target == null) return fail("请先绑定邮箱");
        // A bound user who sends email must send the bound one.
        if (u.email != null && !email.isEmpty() && !email.equalsIgnoreCase(u.email)) return fail("邮箱与绑定邮箱不一致");
        if (!codeOk(target, s(q, "code"))) return fail("验证码错误");
        switch (type) {
            case "pass" -> {
                if (s(q, "pass").length() < 6) return fail("密码至少6位");
                u.pass = s(q, "pass");
            }
            case "nichen" -> {
                String n = s(q, "nichen").trim();
                if (n.isEmpty()) return fail("昵称不能为空");
                if (daysLeft(u, "nichen") > 0) return fail(daysLeft(u, "nichen") + "天后才能再次修改昵称");
                u.nichen = n;
            }
            case "text" -> u.text = s(q, "text");
            case "email" -> {
                // When already bound, the new address is xemail, while the code was checked
                // against the old one.
                String nu = u.email == null ? target : xemail;
                if (!nu.contains("@")) return fail("邮箱格式不正确");
                User other = byEmail(nu);
                if (other != null && other != u) return fail("该邮箱已被绑定");
                u.email = nu;
            }
            default -> {
                return fail("不支持的修改类型");
            }
        }
        // Every successful edit records its time, but daysLeft enforces a cooldown only for fields
        // listed in editCooldownDays.
        u.edited.put(type, now());
        // The code is spent only after a successful edit; a failed field check leaves it usable.
        emailCodes.remove(target);
        return ok("msg", "修改成功");
    }

    private int daysLeft(User u, String field) {
        Integer days = d.editCooldownDays.get(field);
        Long at = u.edited.get(field);
        // For example, a 7-day cooldown begun 6.5 days ago leaves half a day.
        long left = days == null || at == null ? 0 : at + days * DAY - now();
        // Rounds up to whole days, so half a day left reports 1.
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    private Map<String, Object> editable(User u, String field, String key, String value) {
        int left = daysLeft(u, field);
        // type 1 means editable now; 0 means locked for date more days.
        return m(key, value, "type", left == 0 ? 1 : 0, "date", left);
    }

    private boolean vip(User u) {
        return u.vipUntil > now();
    }

    private Map<String, Object> userJson(User u) {
        // hd_nums counts unread interaction messages and rw_num the tasks ready to claim.
        return m("id", "" + u.id, "name", u.name, "u_name", u.nichen, "pic", u.pic, "text", u.text, "email", u.email == null ? "" : u.email,
                "tsemail", d.tsemail, "vip", vip(u) ? "2" : "1", "viptime", vip(u) ? time(u.vipUntil) : "未开通",
                "freetime", u.freeUntil > now() ? time(u.freeUntil) : "", "cishu", "" + u.cishu,
                "hd_nums", "" + filter(msgs, x -> x.uid == u.id && !x.read).size(),
                "rw_num", "" + filter(d.tasks, t -> init(u, t) == 1).size(), "is_off", u.off ? "1" : "0", "vip_info", vipInfo(u));
    }

    /** Grade from exp: vip_user_exp = exp into the current grade, vip_exp_num = exp still needed for the next one. */
    private Map<String, Object> vipInfo(User u) {
        int g = 0;
        // Takes the last grade whose exp threshold the user has reached, which is the current one
        // while grades ascend by exp; below the first threshold it stays at index 0. With
        // thresholds 0, 100 and 300 and 150 exp: index 1, vip_user_exp 50, vip_exp_num 150.
        for (int i = 0; i < d.grades.size(); i++) if (u.exp >= d.grades.get(i).exp) g = i;
        // At the top grade there is no next one, and vip_exp_num is 0.
        Grade cur = d.grades.get(g), nxt = g + 1 < d.grades.size() ? d.grades.get(g + 1) : null;
        return m("vip_id", cur.id, "vip_grade", cur.id, "vip_name", cur.name, "vip_text", cur.text, "vip_exp", "" + u.exp,
                "vip_exp_num", "" + (nxt == null ? 0 : nxt.exp - u.exp), "vip_user_exp", "" + (u.exp - cur.exp));
    }

    private static Map<String, Object> userInfo(User u) {
        // The short author card used in lists, posts, comments and messages.
        return m("uid", "" + u.id, "u_name", u.nichen, "pic", u.pic, "type", u.type);
    }

    private int progress(User u, Task t) {
        // ads counts comic/get_vip uses, read the seconds reported by task/readtimes, and comment
        // the comments and replies made; any other need gives 0.
        return switch (t.need) {
            case "ads" -> u.cishu;
            case "read" -> (int) u.readSeconds;
            case "comment" -> u.commentsMade;
            default -> 0;
        };
    }

    /** 0 = to do, 1 = done and claimable, 2 = claimed. */
    private int init(User u, Task t) {
        // A task whose need is none never shows as claimable (1), though task/add lets it be
        // claimed.
        return u.claimed.contains(t.id) ? 2 : !"none".equals(t.need) && progress(u, t) >= t.daynum ? 1 : 0;
    }

    private Object pay(User u, Map<String, String> q) {
        // Only VIP orders; the plan must match both day and rmb as sent.
        if (!"vip".equals(s(q, "type"))) return fail("不支持的订单类型");
        if (s(q, "pay").isEmpty()) return fail("请选择支付方式");
        Map<String, String> plan = find(d.vipPlans, p -> p.get("day").equals(s(q, "day")) && p.get("rmb").equals(s(q, "rmb")));
        if (plan == null) return fail("套餐不存在");
        Order o = new Order();
        // Order ids start at VIP10001 and rise by one per order.
        o.id = "VIP" + (10000 + next("order"));
        o.uid = u.id;
        o.plan = plan;
        o.pay = s(q, "pay");
        o.time = now();
        // Created unpaid; only markOrderPaid changes that.
        orders.put(lastOrderId = o.id, o);
        return ok("msg", "订单已创建，请完成支付", "payurl", url("pay/" + o.id), "order_id", o.id);
    }

    private synchronized String payPage(String id) {
        Order o = orders.get(id);
        // An unknown id still gets a page with status 200, since handle sets the status for /pay/.
        return o == null ? "<html><meta charset=utf-8><body><h1>订单不存在</h1></body></html>"
                : "<html><meta charset=utf-8><body><h1>订单 " + id + "</h1><p>VIP" + o.plan.get("name") + " ¥" + o.plan.get("rmb")
                + "</p><p>" + (o.paid ? "已支付" : "待支付") + "</p></body></html>";
    }

    // ---------------------------------------------------------------- book lists, posts, comments

    private static boolean visible(BookList b, User u) {
        // Status "1" lists are visible only to their owner; every other list is public, guests
        // included.
        return !"1".equals(b.status) || u != null && b.uid == u.id;
    }

    private Map<String, Object> listJson(BookList b, User u) {
        List<Object> types = new ArrayList<>();
        for (String t : b.types) {
            Map<String, String> x = find(d.shuTypes, y -> y.get("id").equals(t));
            if (x != null) types.add(m("id", t, "type_name", x.get("name")));
        }
        // The cover is the first entry's comic picture, or a fixed placeholder for an empty list.
        String pic = b.entries.isEmpty() ? url("img/shudan/empty.jpg") : url(comics.get(b.entries.get(0).mid).pic);
        boolean fav = u != null && b.favs.contains(u.id), zan = u != null && b.zans.contains(u.id);
        return m("id", "" + b.id, "uid", "" + b.uid, "name", b.name, "text", b.text, "pic", pic, "nums", "" + b.entries.size(),
                "shits", "" + b.favs.size(), "zhits", b.zans.size(), "status", b.status, "type", types, "user_info", userInfo(users.get(b.uid)),
                "is_fav", fav ? "1" : "0", "is_zan", zan ? "1" : "0", "addtime", time(b.time));
    }

    private Map<String, Object> card(BookList b) {
        // Builds the full listJson with no viewer only to reuse its cover choice.
        return m("id", "" + b.id, "name", b.name, "text", b.text, "pic", listJson(b, null).get("pic"));
    }

    private List<Object> comicCards(List<String> mids) {
        // Unknown comic ids are dropped before mapping.
        return map(filter(mids, comics::containsKey), id -> {
            Comic c = comics.get(id);
            return m("id", c.id, "mid", c.id, "name", c.name, "author", c.author, "pic", url(c.pic), "text", c.text, "hits", "" + c.hits);
        });
    }

    private Map<String, Object> postJson(Post p, User u) {
        User a = users.get(p.uid);
        // When p.bid names no list, info and shudan are null.
        BookList b = lists.get(p.bid);
        return m("id", "" + p.id, "cid", p.cid, "type", p.type, "uid", "" + p.uid, "text", p.text, "addtime", time(p.time),
                "nums", "" + countComments("post", "" + p.id), "zhits", "" + p.likes.size(), "zan", p.likes.size(),
                "is_zan", u != null && p.likes.contains(u.id) ? 1 : 0, "views", p.views, "user_info", userInfo(a), "vip_info", vipInfo(a),
                "user_name", a.nichen, "unichen", a.nichen, "lists", comicCards(p.mids), "img_url", "",
                "info", b == null ? null : card(b), "shudan", b == null ? null : card(b));
    }

    /** type 0 posts up to 3 comics (mid, comma-separated); any other type posts a book list (bid). */
    private Object addPost(User u, Map<String, String> q) {
        String cid = s(q, "cid"), text = s(q, "text").trim();
        if (find(d.squareTypes, t -> t.get("id").equals(cid)) == null) return fail("分类不存在");
        if (text.isEmpty()) return fail("内容不能为空");
        Post p = new Post();
        // A missing type means 0, a comic post.
        p.type = num(q, "type", 0);
        if (p.type == 0) {
            p.mids.addAll(filter(csv(q, "mid"), comics::containsKey));
            // The limit counts only known comic ids, so extra unknown ids do not trip it.
            if (p.mids.size() > 3) return fail("最多推荐3部漫画");
        } else {
            BookList b = lists.get(num(q, "bid", -1));
            // A post may share a public list or the poster's own private one.
            if (b == null || !visible(b, u)) return fail("书单不存在");
            p.bid = b.id;
        }
        p.id = next("post");
        p.uid = u.id;
        p.cid = cid;
        p.text = text;
        p.time = now();
        posts.put(p.id, p);
        return ok("msg", "发布成功");
    }

    private int countComments(String scope, String target) {
        // Scope and target are both strings, so post targets are the post id as text.
        return filter(comments.values(), c -> c.scope.equals(scope) && c.target.equals(target)).size();
    }

    private Comment comment(String scope, String target, int uid, String text, List<String> anli) {
        Comment c = new Comment();
        c.id = next("comment");
        c.scope = scope;
        c.target = target;
        c.uid = uid;
        c.text = text;
        // anli keeps only ids of known comics.
        c.anli.addAll(filter(anli, comics::containsKey));
        c.time = now();
        comments.put(c.id, c);
        return c;
    }

    private Reply reply(Comment c, int uid, int toUid, String text) {
        Reply r = new Reply();
        r.id = next("reply");
        r.parent = c;
        r.uid = uid;
        r.toUid = toUid;
        r.text = text;
        r.time = now();
        // Replies are kept in creation order on their comment, and in the global map for lookup by
        // id.
        c.replies.add(r);
        replies.put(r.id, r);
        return r;
    }

    private Comment comment(String scope, String target, Map<String, String> q) {
        Comment c = comments.get(num(q, "cid", -1));
        // The cid must name a comment on this very target, so an id cannot reach another comic's
        // or post's comments.
        return c != null && c.scope.equals(scope) && c.target.equals(target) ? c : null;
    }

    /** Newest first; the comment named by message_id (a comment id or an interaction message id) comes first. */
    private Object commentList(String scope, String target, Map<String, String> q, User u) {
        List<Comment> l = sorted(filter(comments.values(), c -> c.scope.equals(scope) && c.target.equals(target)), c -> c.time);
        String mid = s(q, "message_id");
        Msg msg = find(msgs, x -> ("" + x.id).equals(mid) && x.comment != null);
        // message_id may be the comment's own id or an interaction message pointing at it; a match
        // is moved to the top before paging, so it lands on page 1.
        Comment first = find(l, c -> ("" + c.id).equals(mid) || msg != null && c == msg.comment);
        if (first != null) {
            l.remove(first);
            l.add(0, first);
        }
        return page(map(l, c -> commentJson(c, u)), q, 12, "list");
    }

    /** Without cid: a new comment (anli = comma-separated comic ids). With cid: a reply to that comment, and to reply sid if given. */
    private Object addComment(String scope, String target, Map<String, String> q, User u) {
        String text = s(q, "text").trim();
        if (text.isEmpty()) return fail("内容不能为空");
        Post post = scope.equals("post") ? posts.get(toInt(target)) : null;
        // An empty or "0" cid means a top-level comment.
        if (!s(q, "cid").isEmpty() && !s(q, "cid").equals("0")) {
            Comment c = comment(scope, target, q);
            if (c == null) return fail("评论不存在");
            Reply to = replies.get(num(q, "sid", -1));
            // sid counts only when that reply belongs to the same comment; otherwise toUid is 0.
            Reply r = reply(c, u.id, to != null && to.parent == c ? to.uid : 0, text);
            // The reply's addressee, or the comment author when there is none, gets an interaction
            // message.
            notify(r.toUid != 0 ? r.toUid : c.uid, u, text, c, post);
        } else {
            Comment c = comment(scope, target, u.id, text, csv(q, "anli"));
            // A new top-level comment notifies the post author only on posts; comic comments
            // notify nobody.
            if (post != null) notify(post.uid, u, text, c, post);
        }
        // Counts toward the comment task, replies included.
        u.commentsMade++;
        return ok("msg", "评论成功");
    }

    private void notify(int to, User from, String text, Comment c, Post p) {
        // No message is created for acting on one's own comment or post.
        if (to == from.id) return;
        Msg x = new Msg();
        x.id = next("msg");
        x.uid = to;
        x.from = from.id;
        x.text = text;
        x.comment = c;
        x.post = p;
        x.time = now();
        msgs.add(x);
    }

    /** Toggles the like on reply rid (when it is a reply of comment cid) or else on comment cid. */
    private Object like(String scope, String target, Map<String, String> q, User u) {
        Comment c = comment(scope, target, q);
        if (c == null) return fail("评论不存在");
        Reply r = replies.get(num(q, "rid", -1));
        // A rid from another comment falls back to liking the comment itself.
        Set<Integer> set = r != null && r.parent == c ? r.likes : c.likes;
        boolean on = set.add(u.id);
        if (!on) set.remove(u.id);
        return ok("msg", on ? "点赞成功" : "已取消点赞");
    }

    private Object replyList(String scope, String target, Map<String, String> q, User u) {
        Comment c = comment(scope, target, q);
        if (c == null) return fail("评论不存在");
        // row repeats the parent comment with reply set to null, so its replies are not sent
        // twice.
        return with(page(map(c.replies, r -> replyJson(r, u)), q, 12, "list"), "row", with(commentJson(c, u), "reply", null));
    }

    private Map<String, Object> commentJson(Comment c, User u) {
        User a = users.get(c.uid);
        return m("id", "" + c.id, "uid", "" + c.uid, "text", c.text, "addtime", time(c.time), "zan", c.likes.size(),
                "is_zan", u != null && c.likes.contains(u.id) ? 1 : 0, "reply_num", "" + c.replies.size(), "nums", "" + c.replies.size(),
                "user_info", userInfo(a), "vip_info", vipInfo(a), "user_name", a.nichen, "unichen", a.nichen,
                "reply", map(c.replies, r -> replyJson(r, u)), "lists", comicCards(c.anli));
    }

    private Map<String, Object> replyJson(Reply r, User u) {
        // toUid 0 gives no addressee, and the reply_ fields are then null or "".
        User a = users.get(r.uid), to = users.get(r.toUid);
        return m("id", "" + r.id, "cid", "" + r.parent.id, "uid", "" + r.uid, "text", r.text, "addtime", time(r.time),
                "zan", r.likes.size(), "is_zan", u != null && r.likes.contains(u.id) ? 1 : 0, "user_info", userInfo(a),
                "vip_info", vipInfo(a), "user_name", a.nichen, "unichen", a.nichen,
                "reply_user_info", to == null ? null : userInfo(to), "reply_vip_info", to == null ? null : vipInfo(to),
                "reply_user_name", to == null ? "" : to.nichen);
    }

    private Map<String, Object> msgJson(Msg x) {
        User a = users.get(x.from);
        Comment c = x.comment;
        // status is 1 for a comic comment and 2 for a post; comment_info.mid is set only for comic
        // comments.
        return m("id", "" + x.id, "status", x.post == null ? "1" : "2", "uid", "" + x.from, "text", x.text,
                "is_state", x.read ? "1" : "0", "addtime", time(x.time), "user_info", userInfo(a), "vip_info", vipInfo(a),
                "comment_info", m("id", "" + c.id, "text", c.text, "uid", "" + c.uid, "mid", c.scope.equals("comic") ? c.target : ""),
                "posts_info", x.post == null ? null : m("id", "" + x.post.id, "text", x.post.text, "uid", "" + x.post.uid, "cid", x.post.cid));
    }

    // ---------------------------------------------------------------- small helpers

    private int next(String kind) {
        // merge starts each kind at 1 and returns the new value: the first user gets 1, the second
        // 2, independent of other kinds.
        return ids.merge(kind, 1, Integer::sum);
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** One page of an already-built list, with the paging keys the list beans carry (nums, page, size, pagejs). */
    private static Map<String, Object> page(List<?> all, Map<String, String> q, int defSize, String key) {
        // size and page are at least 1; a page past the end gives an empty list. With 25 items and
        // size 12, page 3 holds only item 25 and pagejs is 3.
        int size = Math.max(1, num(q, "size", defSize)), page = Math.max(1, num(q, "page", 1));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        // The slice is copied, so the reply holds no view onto the source list.
        return ok("page", page, "size", size, "nums", all.size(), "pagejs", (all.size() + size - 1) / size,
                key, new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Arguments alternate key and value; keys must be Strings, and an odd count throws. A
        // LinkedHashMap keeps the key order in the JSON.
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> with(Map<String, Object> r, Object... kv) {
        // Adds to and returns the same map; a repeated key replaces the earlier value.
        r.putAll(m(kv));
        return r;
    }

    private static Map<String, Object> ok(Object... kv) {
        // code 0 comes first, followed by the given pairs.
        return with(m("code", 0), kv);
    }

    private static Map<String, Object> fail(String msg) {
        // The failure shape: code 1 with the message for the app to show.
        return m("code", 1, "msg", msg);
    }

    private static String s(Map<String, String> q, String k) {
        String v = q.get(k);
        // Missing parameters read as "", so callers can trim and compare without null checks.
        return v == null ? "" : v;
    }

    private static int num(Map<String, String> q, String k, int def) {
        String v = q.get(k);
        // A missing value gives def, and so does one that is present but not a number.
        return v == null ? def : toInt(v, def);
    }

    private static int toInt(String v) {
        return toInt(v, -1);
    }

    private static int toInt(String v, int def) {
        try {
            // Surrounding spaces are allowed.
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<String> csv(Map<String, String> q, String k) {
        // Splits on commas, drops blank pieces and trims: " 3, ,5" gives ["3", "5"]; a missing
        // parameter gives an empty list.
        return filter(Arrays.asList(s(q, k).split(",")), x -> !x.trim().isEmpty()).stream().map(String::trim).collect(Collectors.toList());
    }

    private static <T> List<T> filter(Collection<T> l, java.util.function.Predicate<T> p) {
        // Always returns a new mutable ArrayList, which callers such as commentList reorder.
        return l.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    private static <T> T find(Collection<T> l, java.util.function.Predicate<T> p) {
        // First match in the collection's iteration order, or null.
        return l.stream().filter(p).findFirst().orElse(null);
    }

    private static <T> List<Object> map(Collection<T> l, Function<T, Object> f) {
        return l.stream().map(f).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Descending by the key; ties keep their order. */
    private static <T, K extends Comparable<K>> List<T> sorted(Collection<T> l, Function<T, K> key) {
        List<T> r = new ArrayList<>(l);
        // Comparing b to a gives descending order; List.sort is stable, so equal keys keep their
        // input order.
        r.sort((a, b) -> key.apply(b).compareTo(key.apply(a)));
        return r;
    }

    private static String b64(String s) {
        // UTF-8 bytes in the standard Base64 alphabet, with padding.
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long t) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the JVM's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static long parse(String s) {
        // Tried from most to least precise; a null string throws NullPointerException, which is
        // caught like a parse error, and if all fail the result is 0.
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (java.text.ParseException | NullPointerException e) {
                // try the next format
            }
        }
        return 0;
    }
}
