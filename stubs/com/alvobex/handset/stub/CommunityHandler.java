// Stand-in for the app's backend: beauty rooms (list, all, detail, join/leave, share count, open request,
// categories, posts), member search, looks, beauty Q&A questions and answers, and the server-side drafts of
// the four write screens (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class CommunityHandler {
    private final StubState st;

    CommunityHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/renew/room/mainJson.do", this::roomMain);
        r.on("/renew/room/allListJson.do", this::roomAll);
        r.on("/renew/room/detailJson.do", this::roomDetail);
        r.on("/renew/room/reqJson.do", this::roomJoin);
        r.on("/renew/room/groupShareJson.do", this::roomShare);
        r.on("/renew/room/openJson.do", this::roomOpen);
        r.on("/renew/community/roomCategoryJson.do", this::roomCategories);
        r.on("/renew/room/getPostJson.do", this::postDetail);
        r.on("/renew/room/addPostJson.do", this::postSave);
        r.on("/renew/community/getMemberJson.do", this::memberSearch);
        r.on("/renew/look/lookDetailJson.do", this::lookDetail);
        r.on("/renew/look/lookSaveJson.do", this::lookSave);
        r.on("/renew/beautyqna/qDetail.do", this::questionDetail);
        r.on("/renew/beautyqna/qSave.do", this::questionSave);
        r.on("/renew/beautyqna/aDetail.do", this::answerDetail);
        r.on("/renew/beautyqna/aSave.do", this::answerSave);
        r.on("/renew/community/tempSaveJson.do", this::draftSave);
        r.on("/renew/community/tempDetailJson.do", this::draftDetail);
    }

    private static final String[][] ROOM_CATEGORIES = {{"SKIN", "Skin care"}, {"MAKEUP", "Make-up"}, {"BODY", "Body"}, {"ETC", "Other"}};

    static JsonObject roomJson(StubState st, StubState.Room room, StubState.Member viewer) {
        StubState.Member mgr = st.members.get(room.managerCstmid);
        return o("groupNo", room.groupNo, "groupNm", room.groupNm, "groupInitial", room.groupNm.substring(0, 1).toUpperCase(Locale.ROOT),
                "iconImgUrl", room.iconImgUrl, "thumbnailPath", room.thumbnailPath, "description", room.description,
                "joinCnt", String.valueOf(room.members.size()), "postCnt", String.valueOf(room.posts.size()),
                "beautyBadgeImg", "", "badgeImgUrl", "", "managerImgUrl", mgr == null ? "" : mgr.photoPath,
                "managerCstmid", room.managerCstmid, "managerNickName", st.nickOf(room.managerCstmid),
                "joinYn", viewer != null && room.members.contains(viewer.cstmid) ? "Y" : "N");
    }

    // ---- rooms ----

    private Object roomMain(StubRequest r) {
        StubState.Member m = st.member(r);
        JsonArray mine = new JsonArray();
        JsonArray recommend = new JsonArray();
        for (StubState.Room room : st.rooms.values()) {
            if (m != null && room.members.contains(m.cstmid)) {
                mine.add(o("groupNo", room.groupNo, "groupNm", room.groupNm, "iconImgUrl", room.iconImgUrl));
            } else {
                recommend.add(roomJson(st, room, m));
            }
        }
        JsonObject res = ok("myRoomList", mine, "recommendRoomList", recommend);
        res.addProperty("resutMsg", "success");
        return res;
    }

    private Object roomAll(StubRequest r) {
        StubState.Member m = st.member(r);
        List<StubState.Room> rooms = new ArrayList<>(st.rooms.values());
        rooms.sort((a, b) -> a.groupNm.compareToIgnoreCase(b.groupNm));
        JsonArray all = new JsonArray();
        for (StubState.Room room : rooms) {
            all.add(roomJson(st, room, m));
        }
        return ok("allRoomList", all);
    }

    private Object roomDetail(StubRequest r) {
        StubState.Room room = st.rooms.get(r.s("groupNo"));
        if (room == null) {
            return result("400", "no such room");
        }
        StubState.Member m = st.member(r);
        JsonObject detail = roomJson(st, room, m);
        StubState.Member mgr = st.members.get(room.managerCstmid);
        detail.addProperty("userLinkYn", mgr != null && "Y".equals(mgr.agreeYn("infoProfileAgreeYn")) ? "Y" : "N");
        JsonObject res = ok("room", detail);
        res.addProperty("resutMsg", "success");
        return res;
    }

    /** flag 1 = join, 2 = leave. */
    private Object roomJoin(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        StubState.Room room = st.rooms.get(r.s("groupNo"));
        if (room == null) {
            return result("400", "no such room");
        }
        String flag = r.s("flag");
        if ("1".equals(flag)) {
            if (room.members.contains(m.cstmid)) {
                return result("400", "you are already a member");
            }
            room.members.add(m.cstmid);
        } else if ("2".equals(flag)) {
            if (m.cstmid.equals(room.managerCstmid)) {
                return result("400", "the manager cannot leave the room");
            }
            if (!room.members.remove(m.cstmid)) {
                return result("400", "you are not a member");
            }
        } else {
            return result("400", "unknown request");
        }
        return ok("joinCnt", String.valueOf(room.members.size()));
    }

    private Object roomShare(StubRequest r) {
        StubState.Room room = st.rooms.get(r.s("groupNo"));
        if (room == null) {
            return result("400", "no such room");
        }
        room.shareCnt++;
        return ok("shareCnt", String.valueOf(room.shareCnt));
    }

    private Object roomOpen(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        String name = r.s("groupNm");
        String category = r.s("category");
        if (name.isEmpty() || r.s("description").isEmpty()) {
            return result("400", "enter the room name and description");
        }
        boolean known = false;
        for (String[] c : ROOM_CATEGORIES) {
            known |= c[0].equals(category);
        }
        if (!known) {
            return result("400", "choose a category");
        }
        for (StubState.Room room : st.rooms.values()) {
            if (room.groupNm.equalsIgnoreCase(name)) {
                return result("300", "a room with this name exists");
            }
        }
        String bad = st.forbiddenWordIn(name, r.s("description"));
        if (bad != null) {
            return result("300", bad);
        }
        StubState.Room room = new StubState.Room();
        room.groupNo = "G" + st.nextId();
        room.groupNm = name;
        room.description = r.s("description");
        room.category = category;
        room.managerCstmid = "Y".equals(r.s("managerYn")) ? m.cstmid : "";
        room.members.add(m.cstmid);
        StubRequest.FilePart img = r.files.isEmpty() ? null : r.files.values().iterator().next();
        room.iconImgUrl = img != null && img.data.length > 0 ? st.storeFile(img) : "";
        room.thumbnailPath = room.iconImgUrl;
        st.rooms.put(room.groupNo, room);
        return ok("groupNo", room.groupNo);
    }

    private Object roomCategories(StubRequest r) {
        JsonArray list = new JsonArray();
        for (String[] c : ROOM_CATEGORIES) {
            list.add(o("codeCd", c[0], "codeNm", c[1]));
        }
        return ok("roomCategoryList", list);
    }

    private StubState.Post findPost(String postNo) {
        for (StubState.Room room : st.rooms.values()) {
            for (StubState.Post p : room.posts) {
                if (p.postNo.equals(postNo)) {
                    return p;
                }
            }
        }
        return null;
    }

    private JsonObject postJson(StubState.Post p, StubState.Member viewer) {
        StubState.Room room = st.rooms.get(p.groupNo);
        JsonArray details = new JsonArray();
        int n = 0;
        for (StubState.Attachment a : p.attachments) {
            details.add(o("imgFileUrl", a.imgFileUrl, "postNo", p.postNo, "detailNo", ++n, "cstmid", p.cstmid,
                    "contentsUrl", a.contentsUrl, "detailKind", Integer.parseInt(a.detailKind), "videoId", a.videoId));
        }
        StubState.Member w = st.members.get(p.cstmid);
        return o("groupNo", p.groupNo, "postNo", p.postNo, "details", details,
                "adminYn", viewer != null && room != null && viewer.cstmid.equals(room.managerCstmid) ? "Y" : "N",
                "hashtags", p.hashtags.replace(',', '|'), "arrayTotCnt", String.valueOf(p.attachments.size()), "addNumber", p.attachments.size(),
                "noticeYn", p.noticeYn, "posterCstmid", p.cstmid, "managerCstmid", room == null ? "" : room.managerCstmid,
                "postKind", p.type, "ucstmid", w == null ? "" : String.valueOf(w.ucstmid), "useYn", "Y",
                "description", p.description);
    }

    private Object postDetail(StubRequest r) {
        StubState.Post p = findPost(r.s("postNo"));
        if (p == null || (!r.s("groupNo").isEmpty() && !p.groupNo.equals(r.s("groupNo")))) {
            return result("400", "no such post");
        }
        return ok("tempYn", "N", "post", postJson(p, st.member(r)));
    }

    private Object postSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        if ("Y".equals(m.blackUserYn)) {
            return result("400", "writing is limited for this member");
        }
        StubState.Room room = st.rooms.get(r.s("groupNo"));
        if (room == null) {
            return result("400", "no such room");
        }
        if (!room.members.contains(m.cstmid)) {
            return result("400", "join the room first");
        }
        if (r.s("description").isEmpty()) {
            return result("400", "write something");
        }
        String bad = st.forbiddenWordIn(r.s("description"), r.s("hashtags"));
        if (bad != null) {
            return result("300", bad);
        }
        StubState.Post p;
        if ("U".equals(r.s("type"))) {
            p = findPost(r.s("postNo"));
            if (p == null || !p.cstmid.equals(m.cstmid)) {
                return result("400", "no such post of yours");
            }
        } else {
            p = new StubState.Post();
            p.postNo = st.nextId();
            p.groupNo = room.groupNo;
            p.cstmid = m.cstmid;
            p.type = "I";
            p.regDate = StubState.today();
            room.posts.add(0, p);
        }
        p.description = r.s("description");
        p.hashtags = r.s("hashtags");
        p.attachments.clear();
        p.attachments.addAll(Uploads.read(st, r));
        st.drafts.remove(m.cstmid + ":O");
        return ok("postNo", p.postNo);
    }

    private Object memberSearch(StubRequest r) {
        StubState.Member me = st.member(r);
        String word = r.s("searchWord").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (StubState.Member m : st.members.values()) {
            if (me != null && me.cstmid.equals(m.cstmid)) {
                continue;
            }
            if (m.nickName.toLowerCase(Locale.ROOT).contains(word)) {
                list.add(o("nickName", m.nickName, "cstmid", m.cstmid, "memberImgUrl", m.photoPath, "beautyBadgeImg", "",
                        "beautyLv", m.beautyLv, "ageGroup", m.ageGroup, "skinType", m.skinType, "skinBright", m.skinBright));
            }
        }
        return ok("memberList", list);
    }

    // ---- looks ----

    private JsonObject lookJson(StubState.Look look, String tempYn) {
        JsonArray products = new JsonArray();
        for (String cd : look.productCds) {
            StubState.Product p = st.products.get(cd);
            if (p != null) {
                StubState.Brand b = st.brands.get(p.brandCd);
                products.add(o("productCd", p.productCd, "thumbnailPath", p.thumbnailPath, "brandNm", b == null ? "" : b.brandNm,
                        "productNm", p.productNm));
            }
        }
        JsonArray contents = new JsonArray();
        int n = 0;
        for (StubState.Attachment a : look.attachments) {
            contents.add(o("imgFileUrl", a.imgFileUrl, "detailNo", ++n, "detailKind", Integer.parseInt(a.detailKind),
                    "contentsUrl", a.contentsUrl, "contentsUrlView", a.contentsUrl, "videoId", a.videoId));
        }
        StubState.Member w = st.members.get(look.cstmid);
        return ok("tempYn", tempYn, "result", o("lookNo", look.lookNo, "lookCont", look.lookCont, "hashtags", look.hashtags.replace(',', '|'),
                "inputCstmid", look.cstmid, "inputUcstmid", w == null ? "" : String.valueOf(w.ucstmid)),
                "productList", products, "lookContentsList", contents);
    }

    private Object lookDetail(StubRequest r) {
        StubState.Look look = st.looks.get(r.s("lookNo"));
        if (look == null) {
            return result("400", "no such look");
        }
        return lookJson(look, "N");
    }

    private void fillLook(StubRequest r, StubState.Look look) {
        look.lookCont = r.s("lookCont");
        look.hashtags = r.s("hashtags");
        look.productCds.clear();
        look.productCds.addAll(Uploads.numbered(r, "arryProductCd", r.i("productCdTotCnt", 0)));
        look.attachments.clear();
        look.attachments.addAll(Uploads.read(st, r));
    }

    private Object lookSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        if ("Y".equals(m.blackUserYn)) {
            return result("400", "writing is limited for this member");
        }
        String bad = st.forbiddenWordIn(r.s("lookCont"), r.s("hashtags"));
        if (bad != null) {
            return result("300", bad);
        }
        StubState.Look look;
        if ("U".equals(r.s("saveType"))) {
            look = st.looks.get(r.s("lookNo"));
            if (look == null || !look.cstmid.equals(m.cstmid)) {
                return result("400", "no such look of yours");
            }
        } else {
            look = new StubState.Look();
            look.lookNo = st.nextId();
            look.cstmid = m.cstmid;
            look.regDate = StubState.today();
        }
        fillLook(r, look);
        if (look.attachments.isEmpty()) {
            return result("400", "add at least one photo or video");
        }
        st.looks.put(look.lookNo, look);
        st.drafts.remove(m.cstmid + ":L");
        return ok("lookNo", look.lookNo);
    }

    // ---- beauty Q&A ----

    private Object questionDetail(StubRequest r) {
        StubState.Question q = st.questions.get(r.s("qSeq"));
        if (q == null) {
            return result("400", "no such question");
        }
        JsonObject res = ok("tempYn", "N", "result", o("sSeq", q.sSeq, "qSeq", q.qSeq, "title", q.title, "contents", q.contents,
                "hashTag", q.hashTag), "imgFileList", Uploads.list(q.attachments));
        res.addProperty("resutMsg", "success");
        return res;
    }

    private Object questionSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        if (r.s("title").isEmpty() || r.s("contents").isEmpty()) {
            return result("400", "enter a title and your question");
        }
        String bad = st.forbiddenWordIn(r.s("title"), r.s("contents"), r.s("hashTag"));
        if (bad != null) {
            return result("300", bad);
        }
        StubState.Question q;
        if ("U".equals(r.s("saveType"))) {
            q = st.questions.get(r.s("qSeq"));
            if (q == null || !q.cstmid.equals(m.cstmid)) {
                return result("400", "no such question of yours");
            }
        } else {
            q = new StubState.Question();
            q.qSeq = st.nextId();
            q.sSeq = r.s("sSeq").isEmpty() ? "1" : r.s("sSeq");
            q.cstmid = m.cstmid;
            q.regDate = StubState.today();
        }
        q.title = r.s("title");
        q.contents = r.s("contents");
        q.hashTag = r.s("hashTag");
        q.attachments.clear();
        q.attachments.addAll(Uploads.read(st, r));
        st.questions.put(q.qSeq, q);
        st.drafts.remove(m.cstmid + ":Q");
        return ok("sSeq", q.sSeq, "qSeq", q.qSeq);
    }

    private Object answerDetail(StubRequest r) {
        StubState.Question q = st.questions.get(r.s("qSeq"));
        StubState.Answer a = null;
        if (q != null) {
            for (StubState.Answer x : q.answers) {
                if (x.aSeq.equals(r.s("aSeq"))) {
                    a = x;
                }
            }
        }
        if (a == null) {
            return result("400", "no such answer");
        }
        JsonObject map = o("aSeq", a.aSeq, "contents", a.contents, "productCd", a.productCd);
        // Names, brands and thumbnails as comma lists in the order of the codes, as the reply screen reads them.
        List<String> names = new ArrayList<>();
        List<String> brands = new ArrayList<>();
        List<String> thumbs = new ArrayList<>();
        for (String cd : (a.productCd == null ? "" : a.productCd).split(",")) {
            StubState.Product p = st.products.get(cd);
            if (p != null) {
                StubState.Brand b = st.brands.get(p.brandCd);
                names.add(p.productNm);
                brands.add(b == null ? "" : b.brandNm);
                thumbs.add(p.thumbnailPath);
            }
        }
        if (!names.isEmpty()) {
            map.addProperty("productNm", String.join(",", names));
            map.addProperty("brandNm", String.join(",", brands));
            map.addProperty("thumbnailPath", String.join(",", thumbs));
        }
        JsonObject res = ok("result", map, "imgFileList", new JsonArray());
        res.addProperty("resutMsg", "success");
        return res;
    }

    private Object answerSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        StubState.Question q = st.questions.get(r.s("qSeq"));
        if (q == null) {
            return result("400", "no such question");
        }
        if (r.s("contents").isEmpty()) {
            return result("400", "write your answer");
        }
        String bad = st.forbiddenWordIn(r.s("contents"));
        if (bad != null) {
            return result("300", bad);
        }
        for (String cd : r.s("productCd").split(",")) {
            if (!cd.isEmpty() && !st.products.containsKey(cd)) {
                return result("400", "no such product");
            }
        }
        StubState.Answer a = null;
        if ("U".equals(r.s("saveType"))) {
            for (StubState.Answer x : q.answers) {
                if (x.aSeq.equals(r.s("aSeq")) && x.cstmid.equals(m.cstmid)) {
                    a = x;
                }
            }
            if (a == null) {
                return result("400", "no such answer of yours");
            }
        } else {
            a = new StubState.Answer();
            a.aSeq = st.nextId();
            a.cstmid = m.cstmid;
            a.regDate = StubState.today();
            q.answers.add(a);
        }
        a.contents = r.s("contents");
        a.productCd = r.s("productCd");
        return ok("aSeq", a.aSeq);
    }

    // ---- drafts (temp save), one per member and writer: R review, O room post, L look, Q question ----

    private static String kindOf(StubRequest r) {
        String t = r.s("tempType");
        if (t.equals("O") || t.equals("L") || t.equals("Q") || t.equals("R")) {
            return t;
        }
        if (r.fields.containsKey("lookCont")) {
            return "L";
        }
        if (r.fields.containsKey("title")) {
            return "Q";
        }
        if (r.fields.containsKey("groupNo")) {
            return "O";
        }
        return "R";
    }

    private Object draftSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        String kind = kindOf(r);
        StubState.Draft d = new StubState.Draft();
        d.tempType = kind;
        for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) {
            if (!e.getKey().startsWith("array") && !e.getKey().startsWith("arry")) {
                d.fields.put(e.getKey(), e.getValue());
            }
        }
        d.attachments.addAll(Uploads.read(st, r));
        int n = r.i("satisfactionTotCnt", 0);
        for (int i = 0; i < n; i++) {
            if (!r.s("satisfactionStr" + i).isEmpty()) {
                d.satisfactions.add(new String[]{r.s("satisfactionStr" + i), r.s("satisfactionVal" + i)});
            }
        }
        d.productCds.addAll(Uploads.numbered(r, "arryProductCd", r.i("productCdTotCnt", 0)));
        st.drafts.put(m.cstmid + ":" + kind, d);
        return ok("tempYn", "Y");
    }

    private Object draftDetail(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        String kind = kindOf(r);
        StubState.Draft d = st.drafts.get(m.cstmid + ":" + kind);
        if (d == null) {
            JsonObject none = ok("tempYn", "N");
            none.addProperty("resutMsg", "no draft");
            return none;
        }
        switch (kind) {
            case "O": {
                StubState.Post p = new StubState.Post();
                p.postNo = d.fields.getOrDefault("postNo", "");
                p.groupNo = d.fields.getOrDefault("groupNo", "");
                p.cstmid = m.cstmid;
                p.type = d.fields.getOrDefault("type", "I");
                p.description = d.fields.getOrDefault("description", "");
                p.hashtags = d.fields.getOrDefault("hashtags", "");
                p.attachments.addAll(d.attachments);
                return ok("tempYn", "Y", "post", postJson(p, m));
            }
            case "L": {
                StubState.Look look = new StubState.Look();
                look.lookNo = d.fields.getOrDefault("lookNo", "");
                look.cstmid = m.cstmid;
                look.lookCont = d.fields.getOrDefault("lookCont", "");
                look.hashtags = d.fields.getOrDefault("hashtags", "");
                look.productCds.addAll(d.productCds);
                look.attachments.addAll(d.attachments);
                return lookJson(look, "Y");
            }
            case "Q": {
                JsonObject res = ok("tempYn", "Y", "result", o("sSeq", d.fields.getOrDefault("sSeq", ""),
                        "qSeq", d.fields.getOrDefault("qSeq", ""), "title", d.fields.getOrDefault("title", ""),
                        "contents", d.fields.getOrDefault("contents", ""), "hashTag", d.fields.getOrDefault("hashTag", "")),
                        "imgFileList", Uploads.list(d.attachments));
                res.addProperty("resutMsg", "success");
                return res;
            }
            default: {
                StubState.Product p = st.products.get(d.fields.getOrDefault("productCd", ""));
                JsonObject map = p == null ? new JsonObject() : ReviewHandler.productMap(st, p);
                for (String k : new String[]{"reviewNo", "storeKind", "satisfaction", "reviewStrength", "reviewWeakness",
                        "reviewEtc", "custSalCode"}) {
                    map.addProperty(k, d.fields.getOrDefault(k, ""));
                }
                map.addProperty("hashtags", d.fields.getOrDefault("hashtags", "").replace(',', '|'));
                JsonObject res = ok("tempYn", "Y", "result", map, "reviewContentsList", Uploads.list(d.attachments),
                        "satisfactionList", ReviewHandler.satisfactionValues(d.satisfactions),
                        "productSatisfactionList", p == null ? new JsonArray() : ReviewHandler.satisfactionItems(p));
                res.addProperty("resutMsg", "success");
                return res;
            }
        }
    }
}
