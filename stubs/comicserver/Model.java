/*
 * Part of ComicServer, the stand-in for the app's own comic server (the backend behind
 * /index.php/appv1/... that api.ComicService calls), which cannot be had or rebuilt here.
 * This file holds the content loaded from data.json and the in-memory state the server keeps.
 */
package comicserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {
    }

    /** data.json as Gson reads it. */
    static class Data {
        List<Map<String, String>> categories, banners, messages, ads, vipPlans, squareTypes, shuTypes;
        List<Comic> comics;
        List<Section> sections;
        List<Task> tasks;
        List<Grade> grades;
        List<User> users;
        List<Seed> booklists, posts, comments;
        List<String> reportReasons;
        Map<String, String> notice, xieyi, adKeys, update;
        Map<String, Integer> jiangli, editCooldownDays, hotWords;
        String weihu, tsemail;
    }

    static class Comic {
        String id, name, author, cid, state, score, pic, addtime, text;
        List<String> tags = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
        boolean youth;
        long hits, rhits, zhits, yhits, reads;
    }

    /** id = comicId*100 + n (n from 1); page ids are id*100 + p (p from 1). */
    static class Chapter {
        String name, addtime;
        int pages;
        boolean vip;
        transient int id, index;
        transient Comic comic;
    }

    /** A home section (paiban): its template (moban) and the comics it shows. */
    static class Section {
        String id, moban, name;
        int type = 1;
        List<String> mids = new ArrayList<>();
    }

    /** need: none (claim at once), ads (reward videos watched), read (seconds read), comment (comments made). */
    static class Task {
        String id, name, text, need;
        int exp, daynum;
    }

    static class Grade {
        String id, name, text;
        int exp;
    }

    /** Seed rows for book lists, square posts and comments; the user is given by account name. */
    static class Seed {
        String user, name, text, cid, mid, addtime;
        int type, bid, post;
        List<String> types = new ArrayList<>(), mids = new ArrayList<>(), anli = new ArrayList<>();
        List<Seed> replies = new ArrayList<>();
    }

    static class User {
        String name, pass, email, nichen, text = "", pic = "0";
        int type, exp;
        transient int id, cishu, commentsMade;
        transient String token, devToken, qsnPass, offMsg;
        transient boolean off, qsn;
        transient long vipUntil, freeUntil, readSeconds;
        transient Map<String, Long> edited = new HashMap<>();
        transient Map<String, Long> shelf = new LinkedHashMap<>();
        transient Map<String, Hist> history = new LinkedHashMap<>();
        transient Set<String> claimed = new HashSet<>();
    }

    static class Hist {
        final int zid;
        final long time;

        Hist(int zid, long time) {
            this.zid = zid;
            this.time = time;
        }
    }

    static class BookList {
        int id, uid;
        String name, text, status;
        long time, views;
        List<String> types = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        Set<Integer> favs = new HashSet<>(), zans = new HashSet<>();
    }

    /** A comic inside a book list; id is the entry id that shu/comic_del takes. */
    static class Entry {
        final int id;
        final String mid;

        Entry(int id, String mid) {
            this.id = id;
            this.mid = mid;
        }
    }

    static class Post {
        int id, uid, type, bid;
        String cid, text;
        long time, views;
        List<String> mids = new ArrayList<>();
        Set<Integer> likes = new HashSet<>();
    }

    /** A top-level comment on a comic (scope "comic", target = comic id) or a square post (scope "post"). */
    static class Comment {
        int id, uid;
        String scope, target, text;
        long time;
        List<String> anli = new ArrayList<>();
        Set<Integer> likes = new HashSet<>();
        List<Reply> replies = new ArrayList<>();
    }

    static class Reply {
        int id, uid, toUid;
        Comment parent;
        String text;
        long time;
        Set<Integer> likes = new HashSet<>();
    }

    /** An interaction message (comments/comment_message) for user uid, caused by user from. */
    static class Msg {
        int id, uid, from;
        String text;
        Comment comment;
        Post post;
        long time;
        boolean read;
    }

    /** A VIP order; it stays unpaid until a test calls ComicServer.markOrderPaid. */
    static class Order {
        String id, pay;
        int uid;
        Map<String, String> plan;
        long time;
        boolean paid;
    }
}
