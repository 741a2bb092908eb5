// Stand-in for the app's web hosts: plain HTML pages for the paths the WebViews load (API host /renew/... .do
// pages, web host pages, members host sign-up/find pages), each built from state and carrying the links and
// toapp::: commands its job needs; also serves uploaded files and placeholder images.
package com.alvobex.handset.stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

final class WebPageHandler {
    private final StubState st;

    WebPageHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.prefix("/files/", this::file);
        r.prefix("/img/", this::image);
        r.prefix("/pb/", this::image);
        r.on("/common/file/getAbPathImage.do", this::fileById);
        r.on("/renew/main/newMainDataList.do", this::webHome);
        r.on("/renew/review/reviewList.do", this::reviewList);
        r.on("/renew/product/reviewListAll.do", this::reviewList);
        r.on("/renew/product/productDetailNew.do", this::productDetail);
        r.on("/renew/review/reviewDetail.do", this::reviewDetail);
        r.on("/renew/review/searchProduct.do", this::searchProduct);
        r.on("/renew/look/lookList.do", this::lookList);
        r.on("/renew/look/lookDetail.do", this::lookDetail);
        r.on("/renew/room/listPost.do", this::roomPosts);
        r.on("/renew/room/listMember.do", this::roomMembers);
        r.on("/renew/mypage/myBeautyRoom.do", this::myRooms);
        r.on("/renew/beautyqna/mainList.do", this::qnaList);
        r.on("/front/webview/beautyQna/mainList.do", this::qnaList);
        r.on("/renew/mypage/mainNew.do", this::myPage);
        r.on("/renew/mypage/myPoint.do", this::myPoint);
        r.on("/renew/mypage/agreePersonalSensitive.do", this::sensitiveConsent);
        r.on("/renew/mypage/agreePersonalSensitiveSave.do", this::sensitiveConsentSave);
        r.on("/renew/search/unifiedSearchNew.do", this::searchResult);
        r.on("/renew/search/unifiedSearchNewHashTagTab.do", this::searchResult);
        r.on("/renew/search/brandDetailNew.do", this::searchResult);
        r.on("/renew/search/categoryProductNew.do", this::searchResult);
        r.on("/renew/customer/notice/noticeList.do", this::noticeList);
        r.on("/renew/customer/appevent/eventList.do", this::eventList);
        r.on("/renew/step/counter/feed/list.do", this::feedList);
        r.on("/renew/mypage/myPurchaseHistory.do", this::purchases);
        r.on("/renew/customer/appevent/eventDetail.do", this::eventDetail);
        r.on("/renew/step/counter/event/myFriends.do", this::friends);
        r.on("/renew/step/counter/event/myContacts.do", this::friends);
        r.on("/renew/step/counter/event/ranking.do", this::ranking);
        r.on("/member/step1.do", this::joinForm);
        r.on("/member/join.do", this::join);
        r.on("/member/findId.do", this::findId);
        r.on("/member/findPw.do", this::findPw);
        r.on("/auth/api/phoneLogin.do", this::phoneLoginPage);
        r.on("/sns/login.do", this::snsLogin);
        r.on("/header/restore.do", this::restore);
        // Every path not registered above, on any host, gets a page from generic rather than a
        // not-found error. The exception is a path ending in .json or json.do, which gets a JSON
        // 404 result.
        r.fallback(this::generic);
    }

    // ---- helpers ----

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static String a(String href, String label) {
        return "<li><a href=\"" + esc(href) + "\">" + esc(label) + "</a></li>\n";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>\n<h1>"
                + esc(title) + "</h1>\n" + body + "<ul>\n" + a("toapp:::viewClose", "Close") + "</ul>\n</body></html>";
    }

    private static String viewMove(String title, String path) {
        return "toapp:::viewMove:::" + title + ":::left:::" + path;
    }

    private String brandNm(StubState.Product p) {
        StubState.Brand b = st.brands.get(p.brandCd);
        return b == null ? "" : b.brandNm;
    }

    /** toapp:::reviewWrite:::code:::name:::brand:::image:::ratings:::hashTag:::protocolType (as SubWebViewActivity reads it). */
    private String reviewWrite(StubState.Product p, String protocol) {
        return "toapp:::reviewWrite:::" + p.productCd + ":::" + p.productNm + ":::" + brandNm(p) + ":::" + p.thumbnailPath
                + ":::" + String.join(",", p.satisfactionItems) + ":::#" + p.productNm.replace(" ", "") + ":::" + protocol;
    }

    private String loginLinks(StubState.Member m) {
        return m == null ? "<p>Not logged in.</p><ul>" + a("toapp:::appLogin", "Log in") + "</ul>\n"
                : "<p>Logged in as " + esc(m.nickName) + ".</p>\n";
    }

    private String productItems(Iterable<StubState.Product> products, StubState.Member m, String protocol) {
        StringBuilder b = new StringBuilder("<ul class=\"products\">\n");
        for (StubState.Product p : products) {
            b.append(a(viewMove(p.productNm, "/renew/product/productDetailNew.do?index=" + p.productCd), p.productNm + " (" + brandNm(p) + ")"));
            if (m != null) {
                b.append(a(reviewWrite(p, protocol), "Write a review of " + p.productNm));
            }
        }
        return b.append("</ul>\n").toString();
    }

    private String reviewItems(Iterable<StubState.Review> reviews, StubState.Member m) {
        StringBuilder b = new StringBuilder("<ul class=\"reviews\">\n");
        for (StubState.Review rv : reviews) {
            StubState.Product p = st.products.get(rv.productCd);
            b.append(a(viewMove("Review", "/renew/review/reviewDetail.do?reviewNo=" + rv.reviewNo),
                    (p == null ? rv.productCd : p.productNm) + ": " + rv.strength + " by " + st.nickOf(rv.cstmid)));
            if (m != null && m.cstmid.equals(rv.cstmid)) {
                b.append(a("toapp:::reviewUpdate:::" + rv.reviewNo, "Edit review " + rv.reviewNo));
            }
        }
        return b.append("</ul>\n").toString();
    }

    // ---- files and images ----

    private Object file(StubRequest r) {
        String rest = r.path.substring("/files/".length());
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        return served(st.files.get(id));
    }

    /** A kept file named by its id (atchFileId), as the app's image addresses name it. */
    private Object fileById(StubRequest r) {
        return served(st.files.get(r.s("atchFileId")));
    }

    private static Object served(StubState.StoredFile f) {
        if (f == null) {
            return StubResponse.text(404, "no such file");
        }
        return new StubResponse(200, f.contentType, f.data);
    }

    /** A 1x1 PNG for every image path the seed data names (placeholder art). */
    private Object image(StubRequest r) {
        return new StubResponse(200, "image/png", StubState.PNG);
    }

    // ---- main, reviews, products ----

    private Object webHome(StubRequest r) {
        StubState.Member m = st.member(r);
        StringBuilder b = new StringBuilder(loginLinks(m));
        b.append("<h2>Weekly best</h2>").append(productItems(st.products.values(), m, "V"));
        b.append("<h2>Reviews</h2>").append(reviewItems(st.reviews.values(), m));
        b.append("<ul>").append(a("toapp:::goReview", "All reviews")).append(a("toapp:::goLook", "Looks"))
                .append(a("toapp:::goRoom", "Beauty rooms")).append(a("toapp:::goBeautyQna", "Beauty Q&A"))
                .append(a("toapp:::goSurvey", "Survey")).append(a("toapp:::barCode", "Membership barcode"))
                .append(a("toapp:::hideNavi", "Hide navigation")).append(a("toapp:::showNavi", "Show navigation")).append("</ul>\n");
        return page("Home", b.toString());
    }

    private Object reviewList(StubRequest r) {
        StubState.Member m = st.member(r);
        String productCd = r.s("productCd");
        java.util.List<StubState.Review> list = new java.util.ArrayList<>();
        for (StubState.Review rv : st.reviews.values()) {
            if (productCd.isEmpty() || rv.productCd.equals(productCd)) {
                list.add(rv);
            }
        }
        if ("2".equals(r.s("searchCntSort"))) {
            list.sort((x, y) -> y.attachments.size() - x.attachments.size());
        } else {
            list.sort((x, y) -> y.reviewNo.compareTo(x.reviewNo));
        }
        StringBuilder b = new StringBuilder(loginLinks(m));
        b.append(reviewItems(list, m));
        StubState.Product p = st.products.get(productCd);
        b.append("<ul>");
        if (m != null) {
            if (p != null) {
                b.append(a(reviewWrite(p, "L"), "Write a review"));
            } else {
                b.append(a("toapp:::reviewWrite", "Write a review"));
            }
        }
        b.append(a("toapp:::reviewReload", "Reload")).append(a("toapp:::hideNaviReview", "Hide navigation"))
                .append(a("toapp:::showNaviReview", "Show navigation")).append("</ul>\n");
        return page(p == null ? "Reviews" : "Reviews of " + p.productNm, b.toString());
    }

    private Object productDetail(StubRequest r) {
        StubState.Product p = st.products.get(r.any("index", "productCd"));
        if (p == null) {
            return page("Product", "<p>No such product.</p>");
        }
        StubState.Member m = st.member(r);
        StringBuilder b = new StringBuilder("<p class=\"brand\">" + esc(brandNm(p)) + "</p><img src=\"" + esc(p.thumbnailPath) + "\">\n");
        int count = 0;
        for (StubState.Review rv : st.reviews.values()) {
            count += rv.productCd.equals(p.productCd) ? 1 : 0;
        }
        b.append("<p>").append(count).append(" review(s)</p><ul>\n");
        b.append(a("toapp:::appMove:::REVIEW_LIST_ALL:::" + p.productNm + ":::" + p.productCd, "All reviews"));
        if (m != null) {
            b.append(a(reviewWrite(p, "V"), "Write a review"));
            b.append(a("toapp:::snsShare:::product:::" + p.productCd + ":::kakao:::" + st.randomKey(), "Share"));
        } else {
            b.append(a("toapp:::appLogin", "Log in to write a review"));
        }
        return page(p.productNm, b.append("</ul>\n").toString());
    }

    private Object reviewDetail(StubRequest r) {
        StubState.Review rv = st.reviews.get(r.s("reviewNo"));
        if (rv == null) {
            return page("Review", "<p>No such review.</p>");
        }
        StubState.Member m = st.member(r);
        StubState.Product p = st.products.get(rv.productCd);
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"product\">").append(esc(p == null ? rv.productCd : p.productNm)).append("</p>\n");
        b.append("<p>Rating ").append(esc(rv.satisfaction)).append("</p><p>").append(esc(rv.strength)).append("</p><p>")
                .append(esc(rv.weakness)).append("</p><p>").append(esc(rv.hashtags)).append("</p>\n");
        for (StubState.Attachment at : rv.attachments) {
            b.append(at.imgFileUrl.isEmpty() ? "<a href=\"" + esc(at.contentsUrl) + "\">media</a>\n" : "<img src=\"" + esc(at.imgFileUrl) + "\">\n");
        }
        b.append("<ul>");
        if (m != null && m.cstmid.equals(rv.cstmid)) {
            b.append(a("toapp:::reviewUpdate:::" + rv.reviewNo, "Edit"));
        }
        b.append(a("toapp:::blackUser:::" + st.nickOf(rv.cstmid) + ":::", "Report")).append("</ul>\n");
        return page("Review " + rv.reviewNo, b.toString());
    }

    /** Product picker for the write screens: each row answers toapp:::reviewWrite with the chosen product. */
    private Object searchProduct(StubRequest r) {
        String q = r.s("searchText").toLowerCase(Locale.ROOT);
        StringBuilder b = new StringBuilder("<form action=\"/renew/review/searchProduct.do\"><input name=\"searchText\" value=\""
                + esc(q) + "\"><input type=\"hidden\" name=\"menuCd\" value=\"" + esc(r.s("menuCd")) + "\"></form>\n<ul>\n");
        for (StubState.Product p : st.products.values()) {
            if (q.isEmpty() || p.productNm.toLowerCase(Locale.ROOT).contains(q) || brandNm(p).toLowerCase(Locale.ROOT).contains(q)) {
                b.append(a(reviewWrite(p, r.s("menuCd")), p.productNm));
            }
        }
        return page("Choose a product", b.append("</ul>\n").toString());
    }

    // ---- community ----

    private Object lookList(StubRequest r) {
        StubState.Member m = st.member(r);
        StringBuilder b = new StringBuilder(loginLinks(m)).append("<ul>\n");
        for (StubState.Look look : st.looks.values()) {
            b.append(a(viewMove("Look", "/renew/look/lookDetail.do?lookNo=" + look.lookNo), look.lookCont + " by " + st.nickOf(look.cstmid)));
            if (m != null && m.cstmid.equals(look.cstmid)) {
                b.append(a("toapp:::lookUpdate:::" + look.lookNo, "Edit look " + look.lookNo));
            }
        }
        b.append(a(m == null ? "toapp:::appLogin" : "toapp:::lookWrite", "Post a look"));
        return page("Looks", b.append("</ul>\n").toString());
    }

    private Object lookDetail(StubRequest r) {
        StubState.Look look = st.looks.get(r.s("lookNo"));
        if (look == null) {
            return page("Look", "<p>No such look.</p>");
        }
        StubState.Member m = st.member(r);
        StringBuilder b = new StringBuilder("<p>" + esc(look.lookCont) + "</p><p>" + esc(look.hashtags) + "</p>\n<ul>\n");
        for (String cd : look.productCds) {
            StubState.Product p = st.products.get(cd);
            if (p != null) {
                b.append(a(viewMove(p.productNm, "/renew/product/productDetailNew.do?index=" + cd), p.productNm));
            }
        }
        if (m != null && m.cstmid.equals(look.cstmid)) {
            b.append(a("toapp:::lookUpdate:::" + look.lookNo, "Edit"));
        }
        return page("Look " + look.lookNo, b.append("</ul>\n").toString());
    }

    private Object roomPosts(StubRequest r) {
        StubState.Room room = st.rooms.get(r.s("groupNo"));
        if (room == null) {
            return page("Room", "<p>No such room.</p>");
        }
        StubState.Member m = st.member(r);
        boolean member = m != null && room.members.contains(m.cstmid);
        StringBuilder b = new StringBuilder("<p>" + esc(room.description) + "</p>\n<ul class=\"posts\">\n");
        for (StubState.Post p : room.posts) {
            b.append("<li>").append(esc(st.nickOf(p.cstmid))).append(": ").append(esc(p.description)).append("</li>\n");
            if (m != null && m.cstmid.equals(p.cstmid)) {
                b.append(a("toapp:::roomPostUpdate:::" + p.postNo + ":::" + room.groupNo, "Edit post " + p.postNo));
            }
        }
        b.append("</ul><ul>\n").append(a("toapp:::roomReload", "Reload")).append(a("toapp:::roomFilter:::all", "All posts"));
        if (!member) {
            b.append("<li>Join the room to write.</li>\n");
        }
        if (m != null && m.cstmid.equals(room.managerCstmid)) {
            b.append(a("toapp:::roomDelete:::" + room.groupNo, "Delete room"));
        }
        return page(room.groupNm, b.append("</ul>\n").toString());
    }

    private Object roomMembers(StubRequest r) {
        StubState.Room room = st.rooms.get(r.s("groupNo"));
        if (room == null) {
            return page("Members", "<p>No such room.</p>");
        }
        StringBuilder b = new StringBuilder("<ul>\n");
        for (String id : room.members) {
            b.append(a(viewMove(st.nickOf(id), "/renew/mypage/userMain.do?cstmId=" + id), st.nickOf(id)));
        }
        return page("Members of " + room.groupNm, b.append("</ul>\n").toString());
    }

    private Object myRooms(StubRequest r) {
        StubState.Member m = st.member(r);
        StringBuilder b = new StringBuilder(loginLinks(m)).append("<ul>\n");
        for (StubState.Room room : st.rooms.values()) {
            if (m != null && room.members.contains(m.cstmid)) {
                b.append(a("toapp:::room:::" + room.groupNo, room.groupNm));
            }
        }
        return page("My beauty rooms", b.append("</ul>\n").toString());
    }

    private Object qnaList(StubRequest r) {
        StubState.Member m = st.member(r);
        String sSeq = r.s("sSeq").isEmpty() ? "1" : r.s("sSeq");
        StringBuilder b = new StringBuilder(loginLinks(m)).append("<ul>\n");
        for (StubState.Question q : st.questions.values()) {
            b.append("<li class=\"question\">").append(esc(q.title)).append(" (").append(q.answers.size()).append(" answers)</li>\n");
            if (m != null) {
                b.append(a("toapp:::AppViewMove:::BeautyQnA:::AnswerWrite:::" + q.sSeq + ":::" + q.qSeq, "Answer " + q.qSeq));
                if (m.cstmid.equals(q.cstmid)) {
                    b.append(a("toapp:::AppViewMove:::BeautyQnA:::QuestionEdit:::" + q.sSeq + ":::" + q.qSeq, "Edit question " + q.qSeq));
                }
                for (StubState.Answer ans : q.answers) {
                    if (m.cstmid.equals(ans.cstmid)) {
                        b.append(a("toapp:::AppViewMove:::BeautyQnA:::AnswerEdit:::" + q.sSeq + ":::" + q.qSeq + ":::" + ans.aSeq,
                                "Edit answer " + ans.aSeq));
                    }
                }
            }
        }
        b.append(a(m == null ? "toapp:::appLogin" : "toapp:::AppViewMove:::BeautyQnA:::QuestionWrite:::" + sSeq, "Ask a question"));
        b.append(a("toapp:::beautyQnaSeq:::" + sSeq, "Board " + sSeq));
        return page("Beauty Q&A", b.append("</ul>\n").toString());
    }

    // ---- my page ----

    private Object myPage(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return page("My page", loginLinks(null));
        }
        StringBuilder b = new StringBuilder("<p class=\"point\">" + m.point + " P</p><p>" + esc(m.gradeNm) + "</p>\n");
        if ("point".equals(r.s("menuCd"))) {
            b.append("<p class=\"menu\">point</p>\n");
        }
        java.util.List<StubState.Review> mine = new java.util.ArrayList<>();
        for (StubState.Review rv : st.reviews.values()) {
            if (rv.cstmid.equals(m.cstmid)) {
                mine.add(rv);
            }
        }
        b.append("<h2>My reviews</h2>").append(reviewItems(mine, m));
        b.append("<ul>").append(a("toapp:::barCode:::" + m.vmCouponCount, "Membership barcode"))
                .append(a(viewMove("Points", "/renew/mypage/myPoint.do"), "Point history"))
                .append(a("toapp:::appMove:::SETTING:::Settings:::", "Settings")).append("</ul>\n");
        return page("My page", b.toString());
    }

    private Object myPoint(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return page("Points", loginLinks(null));
        }
        StringBuilder b = new StringBuilder("<p class=\"point\">" + m.point + " P</p>\n<ul>\n");
        for (String c : m.usedCoupons) {
            StubState.Coupon cp = st.coupons.get(c);
            b.append("<li>Coupon ").append(esc(c)).append(": +").append(cp == null ? 0 : cp.point).append(" P</li>\n");
        }
        return page("Points", b.append("</ul>\n").toString());
    }

    private Object sensitiveConsent(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return page("Beauty profile consent", loginLinks(null));
        }
        String q = "?sessionKey=" + enc(r.s("sessionKey")) + "&cstmid=" + enc(m.cstmid);
        return page("Beauty profile consent", "<p>Current: " + m.agreeYn("appSensiAgreeYn") + "</p><ul>\n"
                + a("/renew/mypage/agreePersonalSensitiveSave.do" + q + "&agreeYn=Y", "Agree")
                + a("/renew/mypage/agreePersonalSensitiveSave.do" + q + "&agreeYn=N", "Disagree") + "</ul>\n");
    }

    private Object sensitiveConsentSave(StubRequest r) {
        StubState.Member m = st.member(r);
        String yn = r.s("agreeYn");
        if (m == null || !("Y".equals(yn) || "N".equals(yn))) {
            return page("Beauty profile consent", "<p>Not saved.</p>");
        }
        m.agree.put("appSensiAgreeYn", yn);
        return page("Beauty profile consent", "<p>Saved: " + yn + "</p><ul>" + a("toapp:::viewClose", "Done") + "</ul>\n");
    }

    // ---- search ----

    private Object searchResult(StubRequest r) {
        StubState.Member m = st.member(r);
        String text = r.s("searchText").toLowerCase(Locale.ROOT);
        String brandCd = r.s("brandCd");
        String categoryCd = r.s("categoryCd");
        java.util.List<StubState.Product> found = new java.util.ArrayList<>();
        for (StubState.Product p : st.products.values()) {
            StubState.Category c = st.categories.get(p.categoryCd);
            boolean ok = (text.isEmpty() || p.productNm.toLowerCase(Locale.ROOT).contains(text)
                    || brandNm(p).toLowerCase(Locale.ROOT).contains(text))
                    && (brandCd.isEmpty() || p.brandCd.equals(brandCd))
                    && (categoryCd.isEmpty() || p.categoryCd.equals(categoryCd) || (c != null && categoryCd.equals(c.uCategoryCd)));
            if (ok) {
                found.add(p);
            }
        }
        String title = !brandCd.isEmpty() ? r.s("brandNm").isEmpty() ? brandCd : r.s("brandNm")
                : !categoryCd.isEmpty() ? r.s("categoryNm").isEmpty() ? categoryCd : r.s("categoryNm") : "Search: " + text;
        StringBuilder b = new StringBuilder("<p class=\"count\">" + found.size() + " product(s)</p>\n");
        b.append(productItems(found, m, "V"));
        if (found.isEmpty()) {
            b.append("<ul>").append(a("toapp:::AppFunction:::FileUpload", "Request this product with a photo")).append("</ul>\n");
        }
        return page(title, b.toString());
    }

    // ---- customer centre ----

    private Object noticeList(StubRequest r) {
        StringBuilder b = new StringBuilder("<ul>\n");
        for (StubState.InboxMsg msg : st.inbox) {
            if ("notice".equals(msg.category)) {
                b.append(a(viewMove("Notice", "/renew/customer/notice/noticeDetail.do?noticeSeq=" + msg.seq), msg.title));
            }
        }
        return page("Notices", b.append("</ul>\n").toString());
    }

    private Object eventList(StubRequest r) {
        StringBuilder b = new StringBuilder("<ul>\n");
        for (String[] banner : st.banners) {
            if (banner[4].contains("eventDetail.do")) {
                b.append(a(viewMove(banner[1], banner[4]), banner[1]));
            }
        }
        return page("Events", b.append("</ul>\n").toString());
    }

    /** Store purchases; one not yet reviewed carries toapp:::custReviewWrite:::productCd:::storeKind:::custSalCode. */
    private Object purchases(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return page("Purchase history", loginLinks(null));
        }
        StringBuilder b = new StringBuilder("<ul>\n");
        for (String[] p : m.purchases) {
            StubState.Product prod = st.products.get(p[0]);
            boolean reviewed = false;
            for (StubState.Review rv : st.reviews.values()) {
                reviewed |= rv.cstmid.equals(m.cstmid) && p[2].equals(rv.custSalCode);
            }
            String name = prod == null ? p[0] : prod.productNm;
            b.append(reviewed ? "<li>" + esc(name) + " (reviewed)</li>\n"
                    : a("toapp:::custReviewWrite:::" + p[0] + ":::" + p[1] + ":::" + p[2], "Review " + name));
        }
        return page("Purchase history", b.append("</ul>\n").toString());
    }

    /** An event page: app commands a campaign page sends (coupon, steps, search, share, toast, title). */
    private Object eventDetail(StubRequest r) {
        StubState.Member m = st.member(r);
        String seq = r.s("eventSeq");
        String title = "Event " + seq;
        String image = "/img/banner/popup1.png";
        for (String[] banner : st.banners) {
            if (banner[4].endsWith("eventSeq=" + seq)) {
                title = banner[1];
                image = banner[2].replace(st.baseUrl, "");
            }
        }
        StringBuilder b = new StringBuilder(loginLinks(m)).append("<ul>\n");
        b.append(a("toapp:::setTitle:::" + title, "Set title"));
        b.append(a("toapp:::appMove:::COUPON:::Coupon:::", "Register a coupon"));
        b.append(a("toapp:::appMove:::STEP_COUNT:::Let's walk:::", "Walk"));
        b.append(a("toapp:::appMove:::SEARCH:::Search:::", "Search"));
        b.append(a("toapp:::appToast:::" + title + " joined", "Join"));
        // friendKakaoShare:::nick:::page path:::image path (the app puts its server address before both)
        b.append(a("toapp:::friendKakaoShare:::" + (m == null ? "" : m.nickName) + ":::/renew/customer/appevent/eventDetail.do?eventSeq="
                + seq + ":::" + image, "Invite a friend"));
        b.append(a("toapp:::Openevent:::GoJamLive", "Live quiz"));
        b.append(a("toapp:::urlMove:::" + st.baseUrl + "/renew/customer/appevent/eventList.do", "Open in browser"));
        return page(title, b.append("</ul>\n").toString());
    }

    // ---- steps ----

    private Object feedList(StubRequest r) {
        StubState.Member m = st.member(r);
        String eventId = r.s("event_id");
        boolean mine = "my".equals(r.s("listType"));
        StringBuilder b = new StringBuilder(loginLinks(m)).append("<ul>\n");
        for (StubState.Feed f : st.feeds.values()) {
            if ((eventId.isEmpty() || f.eventId.equals(eventId)) && (!mine || (m != null && m.cstmid.equals(f.cstmid)))) {
                b.append("<li class=\"feed\">").append(esc(f.contents)).append("</li>\n");
                if (m != null && m.cstmid.equals(f.cstmid)) {
                    b.append(a("toapp:::feedUpdate:::" + f.eventId + ":::" + total(m) + ":::" + f.seq, "Edit feed " + f.seq));
                }
            }
        }
        if (m != null) {
            b.append(a("toapp:::feedWrite:::" + eventId + ":::" + total(m), "Certify my walk"));
        }
        return page("Walk feed", b.append("</ul>\n").toString());
    }

    private static int total(StubState.Member m) {
        int t = 0;
        for (int s : m.steps.values()) {
            t += s;
        }
        return t;
    }

    private Object friends(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return page("Friends", loginLinks(null));
        }
        StringBuilder b = new StringBuilder("<p>Contacts consent: " + m.agreeYn("appContactsAgreeYn") + "</p><ul>\n");
        for (String f : m.invitedBy) {
            b.append("<li>").append(esc(st.nickOf(f))).append("</li>\n");
        }
        for (StubState.Member other : st.members.values()) {
            if (other != m) {
                b.append(a("toapp:::sendMMS:::" + other.phone + ":::Walk with me! code " + m.ucstmid, "Invite " + other.nickName));
            }
        }
        return page("Friends", b.append("</ul>\n").toString());
    }

    private Object ranking(StubRequest r) {
        java.util.List<StubState.Member> all = new java.util.ArrayList<>(st.members.values());
        all.sort((x, y) -> total(y) - total(x));
        StringBuilder b = new StringBuilder("<ol>\n");
        for (StubState.Member m : all) {
            b.append("<li>").append(esc(m.nickName)).append(" ").append(total(m)).append("</li>\n");
        }
        return page("Ranking", b.append("</ol>\n").toString());
    }

    // ---- members host ----

    private Object joinForm(StubRequest r) {
        String ret = r.s("returnUrl");
        return page("Join", "<form method=\"post\" action=\"/member/join.do\">\n"
                + "<input name=\"cstmId\"><input name=\"pswd\" type=\"password\"><input name=\"name\"><input name=\"phone\">\n"
                + "<input type=\"hidden\" name=\"returnUrl\" value=\"" + esc(ret) + "\"><button>Join</button></form>\n");
    }

    /** Creates the member and answers with the page that hands its identity key back to the app (returnUrl:::CI). */
    private Object join(StubRequest r) {
        String id = r.s("cstmId");
        String pw = r.s("pswd");
        String name = r.s("name");
        String phone = r.s("phone").replaceAll("\\D", "");
        if (id.isEmpty() || pw.length() < 8 || name.isEmpty() || !phone.matches("01\\d{8,9}")) {
            return page("Join", "<p class=\"error\">Fill in id, a password of 8 or more characters, name and phone.</p>");
        }
        if (st.members.containsKey(id)) {
            return page("Join", "<p class=\"error\">This id is taken.</p>");
        }
        // The new member's number starts just past 100000 plus the member count and steps up until
        // no member holds it, so two members never share a ucstmid. For example, with 3 members it
        // tries 100004 first.
        int u = 100000 + st.members.size() + 1;
        while (st.byUcstmid(String.valueOf(u)) != null) {
            u++;
        }
        StubState.Member m = st.addMember(id, u, pw, name, id, phone, "9410" + st.randomDigits(12));
        String ret = r.s("returnUrl").isEmpty() ? "toapp:::AppFunction:::AutoAppLogin" : r.s("returnUrl");
        if (ret.endsWith(":::")) {
            ret = ret.substring(0, ret.length() - 3);
        }
        return page("Welcome", "<p>Welcome, " + esc(name) + ".</p><ul>" + a(ret + ":::" + m.ci, "Continue") + "</ul>\n");
    }

    private Object findId(StubRequest r) {
        String name = r.s("name");
        String phone = r.s("phone").replaceAll("\\D", "");
        if (name.isEmpty() || phone.isEmpty()) {
            return page("Find your id", "<form action=\"/member/findId.do\"><input name=\"name\"><input name=\"phone\"></form>\n");
        }
        StubState.Member m = st.byPhone(name, phone);
        return page("Find your id", m == null ? "<p class=\"error\">No member found.</p>"
                : "<p class=\"result\">" + esc(m.cstmid.substring(0, Math.min(4, m.cstmid.length()))) + "****</p>");
    }

    private Object findPw(StubRequest r) {
        String id = r.s("cstmId");
        String phone = r.s("phone").replaceAll("\\D", "");
        if (id.isEmpty() || phone.isEmpty()) {
            return page("Reset your password", "<form action=\"/member/findPw.do\"><input name=\"cstmId\"><input name=\"phone\"></form>\n");
        }
        StubState.Member m = st.members.get(id);
        if (m == null || !m.phone.equals(phone)) {
            return page("Reset your password", "<p class=\"error\">No member found.</p>");
        }
        // No SMS is sent here. The stub only replaces the stored password with a fresh random one,
        // and that password appears on no page, so it cannot be read back through the web pages.
        m.pswd = "tmp" + st.randomDigits(6) + "!";
        return page("Reset your password", "<p class=\"result\">A temporary password was sent by SMS.</p>");
    }

    private Object phoneLoginPage(StubRequest r) {
        String name = r.s("name");
        String phone = r.s("phone").replaceAll("\\D", "");
        String ret = r.s("returnUrl").isEmpty() ? "toapp:::AppFunction:::AutoAppLogin" : r.s("returnUrl");
        if (name.isEmpty() || phone.isEmpty()) {
            return page("Phone login", "<form action=\"/auth/api/phoneLogin.do\"><input name=\"name\"><input name=\"phone\">"
                    + "<input type=\"hidden\" name=\"returnUrl\" value=\"" + esc(ret) + "\"></form>\n");
        }
        StubState.Member m = st.byPhone(name, phone);
        return page("Phone login", m == null ? "<p class=\"error\">No member found.</p>"
                : "<ul>" + a(ret + ":::" + m.ci, "Continue") + "</ul>\n");
    }

    /** SNS login: a linked account hands the member's identity key back like the phone login does. */
    private Object snsLogin(StubRequest r) {
        String kakaoId = r.s("kakaoId");
        if (kakaoId.isEmpty()) {
            return page("SNS login", "<form action=\"/sns/login.do\"><input name=\"kakaoId\"></form>\n");
        }
        for (StubState.Member m : st.members.values()) {
            if (kakaoId.equals(m.kakaoId)) {
                return page("SNS login", "<ul>" + a("toapp:::AppFunction:::AutoAppLogin:::" + m.ci, "Continue") + "</ul>\n");
            }
        }
        return page("SNS login", "<p class=\"error\">This account is not linked to a member.</p><ul>"
                + a("/member/step1.do?returnUrl=" + enc("toapp:::AppFunction:::AutoAppLogin"), "Join") + "</ul>\n");
    }

    private Object restore(StubRequest r) {
        StubState.Member m = st.byUcstmid(r.s("ucstmid"));
        String ret = r.s("returnUrl").isEmpty() ? "toapp:::AppFunction:::AppLogin" : r.s("returnUrl");
        if (m != null && "D".equals(m.gradeCd)) {
            m.gradeCd = "G1";
        }
        return page("Restore account", "<p>" + (m == null ? "Log in again." : "Account restored.") + "</p><ul>" + a(ret, "Continue") + "</ul>\n");
    }

    /** Any other page of the three web hosts: a plain page naming the path and its parameters, with login state. */
    private Object generic(StubRequest r) {
        String p = r.path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".json") || p.endsWith("json.do")) {
            return StubResponse.json(Json.result("404", "no such service: " + r.path));
        }
        StubState.Member m = st.member(r);
        StringBuilder b = new StringBuilder(loginLinks(m)).append("<dl>\n");
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            if (!"sessionKey".equals(e.getKey())) {
                b.append("<dt>").append(esc(e.getKey())).append("</dt><dd>").append(esc(e.getValue())).append("</dd>\n");
            }
        }
        b.append("</dl>\n");
        if (m != null && p.contains("/mypage/")) {
            b.append("<p class=\"point\">").append(m.point).append(" P</p>\n");
        }
        return page(r.path, b.toString());
    }
}
