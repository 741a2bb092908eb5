// Stand-in for the app's backend: version check, main popups, home module order and data, barcode data,
// community tab order, weekly-best category settings, benefits, influencer popup (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class HomeHandler {
    private final StubState st;

    HomeHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/versionCheckNew.json", this::versionCheck);
        r.on("/renew/main/mainAllPopup.do", this::mainAllPopup);
        r.on("/renew/main/mainPopup.do", this::mainPopup);
        r.on("/renew/main/introJson.do", this::moduleOrder);
        r.on("/renew/main/mainDataListJson.do", this::mainData);
        r.on("/renew/main/bacodeJson.do", this::barcodeData);
        r.on("/renew/main/communityTabJson.do", this::communityTabs);
        r.on("/renew/main/categoryListJson.do", this::weekBestCategories);
        r.on("/renew/main/categorySaveJson.do", this::weekBestSave);
        r.on("/renew/mypage/benefits/list.do", this::benefits);
        r.on("/renew/copick/influPopup.do", this::influPopup);
    }

    private Object versionCheck(StubRequest r) {
        JsonArray natives = new JsonArray();
        for (Map.Entry<String, String> e : st.nativeUpdates.entrySet()) {
            natives.add(o("native", e.getKey(), "andVersion", e.getValue()));
        }
        return ok("resultMSG", "success",
                "andVersion", st.androidVersion,
                "andNowVersion", st.androidVersion,
                "andUpdateYn", st.androidUpdateYn,
                "updateDate", StubState.now("yyyy.MM.dd"),
                "appHash", "",
                "popupYn", st.emergencyPopupYn,
                "title", st.emergencyTitle,
                "content", st.emergencyContent,
                "receiptUrl", st.baseUrl + "/renew/main/receipt.do",
                "receiptYn", "Y",
                "nativeUpdateList", natives,
                "redirectYn", st.emergencyRedirectYn,
                "redirectUrl", st.emergencyRedirectUrl);
    }

    private JsonObject popupOf(StubState.Member m) {
        List<String[]> pops = banners("POPUP");
        JsonArray personal = new JsonArray();
        if (m != null) {
            if (m.vmCouponCount > 0) {
                personal.add(o("subTitle", "You have " + m.vmCouponCount + " coupon(s)", "linkUrl", "/renew/vendingmachine/app/myCouponInfo.do",
                        "category", "COUPON", "imgFileUrl", st.abs("/img/popup/coupon.png"), "type", "1", "userName", m.nickName));
            }
            if (m.oldPassword) {
                personal.add(o("subTitle", "Time to change your password", "linkUrl", "/my-beautypoint/password.do",
                        "category", "PASSWORD", "imgFileUrl", st.abs("/img/popup/password.png"), "type", "1", "userName", m.nickName));
            }
        }
        boolean any = !pops.isEmpty() || personal.size() > 0;
        JsonObject map = null;
        if (any) {
            String[] b = pops.isEmpty() ? new String[]{"POPUP", "", "", "1", ""} : pops.get(0);
            map = o("subTitle", b[1], "linkUrl", b[4], "seqVar", 1, "linkKindPath", b[3], "imgFileUrl", b[2],
                    "personalPopList", personal);
        }
        JsonObject res = ok("popupYn", any ? "Y" : "N", "popupMap", map);
        // The app reads the personal popups at the top level (MainPopup.personalPopList).
        res.add("personalPopList", personal);
        res.addProperty("resltCode", "200");
        return res;
    }

    private Object mainAllPopup(StubRequest r) {
        StubState.Member m = "Y".equals(r.s("loginYn")) || !r.s("cstmid").isEmpty() ? st.member(r) : null;
        return popupOf(m);
    }

    private Object mainPopup(StubRequest r) {
        return popupOf(st.member(r));
    }

    private Object moduleOrder(StubRequest r) {
        JsonArray list = new JsonArray();
        for (String cd : st.homeModules) {
            list.add(o("typeCd", cd));
        }
        return ok("mainModulList", list);
    }

    private List<String[]> banners(String place) {
        List<String[]> out = new ArrayList<>();
        for (String[] b : st.banners) {
            if (b[0].equals(place)) {
                out.add(b);
            }
        }
        return out;
    }

    private JsonArray bannerList(String place, boolean ordered) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (String[] b : banners(place)) {
            n++;
            JsonObject o = o("imgFileUrl", b[2], "linkPathKind", Integer.parseInt(b[3]), "linkUrl", b[4], "title", b[1], "bannerNo", n);
            if (ordered) {
                o.addProperty("displayOrder", n);
            }
            a.add(o);
        }
        return a;
    }

    private boolean inCategory(StubState.Product p, String categoryCd) {
        if (p.categoryCd.equals(categoryCd)) {
            return true;
        }
        StubState.Category c = st.categories.get(p.categoryCd);
        return c != null && categoryCd.equals(c.uCategoryCd);
    }

    /** Best categories of a kind (P products, R reviews): the member's choice, else the first three level-2 categories. */
    private List<StubState.Category> bestCategories(StubState.Member m, String type) {
        List<StubState.Category> out = new ArrayList<>();
        String chosen = m == null ? "" : m.weekBest.getOrDefault(type, "");
        for (String cd : chosen.split(",")) {
            StubState.Category c = st.categories.get(cd.trim());
            if (c != null) {
                out.add(c);
            }
        }
        if (out.isEmpty()) {
            for (StubState.Category c : st.categories.values()) {
                if (c.level == 2 && out.size() < 3) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    private JsonObject productJson(StubState.Product p) {
        StubState.Brand b = st.brands.get(p.brandCd);
        return o("productCd", p.productCd, "thumbnailPath", p.thumbnailPath, "brandNm", b == null ? "" : b.brandNm,
                "brandCd", p.brandCd, "productNm", p.productNm, "apYn", p.apYn, "categoryCd", p.categoryCd);
    }

    private Object mainData(StubRequest r) {
        StubState.Member m = st.member(r);
        JsonObject res = ok();
        List<StubState.Product> all = new ArrayList<>(st.products.values());
        all.sort(Comparator.comparingInt((StubState.Product p) -> p.sold).reversed());

        // CD01 weekly best products per best category
        JsonArray bestCats = new JsonArray();
        JsonArray bestProducts = new JsonArray();
        for (StubState.Category c : bestCategories(m, "P")) {
            bestCats.add(o("mainType", "P", "categoryNm", c.categoryNm, "categoryCd", c.categoryCd));
            int rnk = 0;
            for (StubState.Product p : all) {
                if (inCategory(p, c.categoryCd) && rnk < 3) {
                    JsonObject o = productJson(p);
                    o.addProperty("categoryCd", c.categoryCd);
                    o.addProperty("rnk", ++rnk);
                    bestProducts.add(o);
                }
            }
        }
        res.add("productBestCategoryList", bestCats);
        res.add("productBestList", bestProducts);

        // CD02 weekly best reviews per best category
        JsonArray reviewCats = new JsonArray();
        JsonArray reviewBest = new JsonArray();
        for (StubState.Category c : bestCategories(m, "R")) {
            reviewCats.add(o("mainType", "R", "categoryNm", c.categoryNm, "categoryCd", c.categoryCd));
            int rnk = 0;
            for (StubState.Review rv : st.reviews.values()) {
                StubState.Product p = st.products.get(rv.productCd);
                if (p == null || !inCategory(p, c.categoryCd) || rnk >= 5) {
                    continue;
                }
                StubState.Member w = st.members.get(rv.cstmid);
                StubState.Brand b = st.brands.get(p.brandCd);
                reviewBest.add(o("reviewNo", rv.reviewNo, "productCd", p.productCd, "productNm", p.productNm,
                        "brandCd", p.brandCd, "brandNm", b == null ? "" : b.brandNm, "thumbnailPath", p.thumbnailPath,
                        "reviewStrength", rv.strength, "satisfaction", rv.satisfaction, "sex", w == null ? "" : w.sxclCd,
                        "ageGroup", w == null ? "" : w.ageGroup, "skinType", w == null ? "" : w.skinType,
                        "inputCstmid", rv.cstmid, "profileImg", w == null ? "" : w.photoPath,
                        "reviewImgCnt", String.valueOf(rv.attachments.size()),
                        "reviewImg", rv.attachments.isEmpty() ? "" : rv.attachments.get(0).imgFileUrl,
                        "rnk", String.valueOf(++rnk), "categoryCd", c.categoryCd, "beautyLv", w == null ? "" : w.beautyLv,
                        "skinBright", w == null ? "" : w.skinBright, "beautyBadgeImg", "", "apYn", p.apYn));
            }
        }
        res.add("reviewBestCategoryList", reviewCats);
        res.add("reviewBestList", reviewBest);

        res.add("bannerTopList", bannerList("TOP", true));
        res.add("bannerBottomList", bannerList("BOTTOM", true));
        res.add("beautyPrivateBannerList", m == null ? new JsonArray() : bannerList("PRIVATE", false));

        // CD04 editor recommendation: the newest products
        JsonArray editor = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && editor.size() < 3; i--) {
            editor.add(productJson(all.get(i)));
        }
        res.add("editorProductList", editor);
        // CD04 editor's pick: the newest editor content; CD05 channel picks: the four newest channel contents
        JsonArray channel = new JsonArray();
        for (int i = st.contents.size() - 1; i >= 0; i--) {
            StubState.Content c = st.contents.get(i);
            if ("EDITOR".equals(c.kind) && !res.has("editorRecom")) {
                res.add("editorRecom", o("thumbnailPath", c.thumbnailPath, "fileDownPath", "", "contentNo", c.contentNo,
                        "contentTitle", c.contentTitle, "seriesNm", c.seriesNm, "seriesCd", c.seriesCd,
                        "editorFstTitle", c.editorFstTitle, "editorScdTitle", c.editorScdTitle));
            } else if ("CHANNEL".equals(c.kind) && channel.size() < 4) {
                channel.add(o("thumbnailPath", c.thumbnailPath, "siriesNm", c.seriesNm, "contentNo", c.contentNo,
                        "contentTitle", c.contentTitle, "runningTime", c.runningTime));
            }
        }
        res.add("channelPickList", channel);

        // CD06 for you: products of categories the member has not reviewed yet
        if (m != null) {
            JsonArray forYou = new JsonArray();
            for (StubState.Product p : all) {
                boolean reviewed = false;
                for (StubState.Review rv : st.reviews.values()) {
                    reviewed |= rv.cstmid.equals(m.cstmid) && rv.productCd.equals(p.productCd);
                }
                if (!reviewed && forYou.size() < 3) {
                    forYou.add(productJson(p));
                }
            }
            res.add("forYouMap", o("ageGroup", m.ageGroup, "skinTruble", m.skinTrouble, "forYouList", forYou,
                    "beautyTrubleYn", "Y".equals(m.agreeYn("appSensiAgreeYn")) ? "Y" : "N", "skinType", m.skinType,
                    "imgUrl", m.photoPath, "nickName", m.nickName));
            int purchases = m.purchases.size();
            res.addProperty("purchaseCnt", String.valueOf(purchases));
            res.add("purchaseMap", o("purchaseCnt", String.valueOf(purchases), "nickName", m.nickName));
        } else {
            res.addProperty("purchaseCnt", "0");
        }

        // CD07 beauty Q&A
        res.add("beautyQnaMap", o("beautyQnaBanner", st.abs("/img/banner/qna.png"), "linkUrl", "/renew/beautyqna/mainList.do"));
        JsonArray qna = new JsonArray();
        for (StubState.Question q : st.questions.values()) {
            qna.add(o("linkUrl", "/renew/beautyqna/mainList.do?sSeq=" + q.sSeq + "&qSeq=" + q.qSeq, "title", q.title));
        }
        res.add("beautyQnaList", qna);

        // notices
        JsonArray noti = new JsonArray();
        for (StubState.InboxMsg msg : st.inbox) {
            if ("notice".equals(msg.category)) {
                noti.add(o("regDate", InboxHandler.display(msg.regDate), "title", msg.title, "notiSeq", Integer.parseInt(msg.seq)));
            }
        }
        res.add("notiList", noti);

        // CD10 rooms, CD09 looks
        JsonArray rooms = new JsonArray();
        for (StubState.Room room : st.rooms.values()) {
            rooms.add(CommunityHandler.roomJson(st, room, m));
        }
        res.add("roomList", rooms);
        JsonArray looks = new JsonArray();
        for (StubState.Look look : st.looks.values()) {
            StubState.Member w = st.members.get(look.cstmid);
            boolean video = false;
            for (StubState.Attachment a : look.attachments) {
                video |= !a.videoId.isEmpty();
            }
            looks.add(o("imgYn", look.attachments.isEmpty() ? "N" : "Y", "videoYn", video ? "Y" : "N",
                    "lookNo", look.lookNo, "lookCont", look.lookCont, "ageGroup", w == null ? "" : w.ageGroup,
                    "skinBright", w == null ? "" : w.skinBright, "skinType", w == null ? "" : w.skinType,
                    "skinTone", w == null ? "" : w.skinTone, "nickName", st.nickOf(look.cstmid),
                    "myPhotoPath", w == null ? "" : w.photoPath,
                    "appSensiAgreeYn", w == null ? "N" : w.agreeYn("appSensiAgreeYn"),
                    "appInfoAgreeYn", w == null ? "N" : w.agreeYn("appInfoAgreeYn"),
                    "infoProfileAgreeYn", w == null ? "N" : w.agreeYn("infoProfileAgreeYn"),
                    "beautyProfileAgreeYn", w == null ? "N" : w.agreeYn("beautyProfileAgreeYn"),
                    "beautyLv", w == null ? "" : w.beautyLv,
                    "atchFileId", look.attachments.isEmpty() ? "" : look.attachments.get(0).imgFileUrl,
                    "inputCstmid", look.cstmid, "beautyBadgeImg", ""));
        }
        res.add("lookList", looks);
        return res;
    }

    private Object barcodeData(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        return ok("cstmid", m.cstmid, "point", String.valueOf(m.point), "beautyLv", m.beautyLv, "gradeNm", m.gradeNm,
                "cardNo", m.cardNo, "vmCouponExist", m.vmCouponCount > 0 ? 1 : 0, "vmCouponCnt", m.vmCouponCount);
    }

    private Object communityTabs(StubRequest r) {
        JsonArray tabs = new JsonArray();
        for (Map.Entry<String, String> e : st.communityTabs.entrySet()) {
            tabs.add(o("typeCd", e.getKey(), "typeNm", e.getValue()));
        }
        return ok("tabList", tabs);
    }

    private Object weekBestCategories(StubRequest r) {
        StubState.Member m = st.member(r);
        JsonArray cats = new JsonArray();
        for (StubState.Category c : st.categories.values()) {
            cats.add(o("categoryOrder", c.order, "uCategoryCd", c.uCategoryCd, "categoryLevel", c.level,
                    "categoryNm", c.categoryNm, "categoryCd", c.categoryCd));
        }
        JsonArray p = new JsonArray();
        for (StubState.Category c : bestCategories(m, "P")) {
            p.add(o("mainType", "P", "categoryNm", c.categoryNm, "categoryCd", c.categoryCd));
        }
        JsonArray rv = new JsonArray();
        for (StubState.Category c : bestCategories(m, "R")) {
            rv.add(o("mainType", "R", "categoryNm", c.categoryNm, "categoryCd", c.categoryCd));
        }
        return ok("categoryList", cats, "productBestCategoryList", p, "reviewBestCategoryList", rv);
    }

    private Object weekBestSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        String type = r.s("mainType");
        if (!"P".equals(type) && !"R".equals(type)) {
            return result("400", "unknown best type");
        }
        String cds = r.s("categoryCd");
        if (cds.isEmpty()) {
            // nothing picked: back to the default categories
            m.weekBest.remove(type);
            return ok();
        }
        for (String cd : cds.split(",")) {
            StubState.Category c = st.categories.get(cd.trim());
            if (c == null || c.level != 2) {
                return result("400", "unknown category " + cd);
            }
        }
        m.weekBest.put(type, cds);
        return ok();
    }

    private Object benefits(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        int gift = 0;
        for (String code : m.usedCoupons) {
            StubState.Coupon c = st.coupons.get(code);
            gift += c == null ? 0 : c.point;
        }
        return ok("gift", String.valueOf(gift), "point", String.valueOf(m.point));
    }

    private Object influPopup(StubRequest r) {
        StubState.Member m = "Y".equals(r.s("loginYn")) ? st.member(r) : null;
        if (m == null) {
            return ok("popupYn", "N");
        }
        List<String[]> pops = banners("POPUP");
        if (pops.isEmpty()) {
            return ok("popupYn", "N");
        }
        String[] b = pops.get(0);
        return ok("popupYn", "Y", "popupMap", o("seqVar", "1", "imgFileUrl", b[2], "linkKindPath", b[3], "linkUrl", b[4], "title", b[1]));
    }
}
