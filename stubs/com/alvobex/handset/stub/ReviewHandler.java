// Stand-in for the app's backend: review write limit, product satisfaction items, review detail, review save
// (multipart with media), event review save (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class ReviewHandler {
    private final StubState st;

    ReviewHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/renew/review/limitedYnJson.do", this::limited);
        r.on("/renew/review/productSatisfactionListJson.do", this::productSatisfaction);
        r.on("/renew/review/reviewDetailJson.do", this::detail);
        r.on("/renew/review/reviewSaveJson.do", this::save);
        r.on("/renew/campaign/campaign2/reviewSaveJson.do", this::eventSave);
    }

    static JsonObject productMap(StubState st, StubState.Product p) {
        StubState.Brand b = st.brands.get(p.brandCd);
        return o("productCd", p.productCd, "productNm", p.productNm, "brandNm", b == null ? "" : b.brandNm,
                "brandCd", p.brandCd, "thumbnailPath", p.thumbnailPath, "apYn", p.apYn, "categoryCd", p.categoryCd,
                "hashtags", "#" + p.productNm.replace(" ", ""));
    }

    static JsonArray satisfactionItems(StubState.Product p) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (String s : p.satisfactionItems) {
            a.add(o("orderNo", ++n, "satisfactionStr", s, "satisfactionVal", ""));
        }
        return a;
    }

    static JsonArray satisfactionValues(List<String[]> values) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (String[] s : values) {
            a.add(o("orderNo", ++n, "satisfactionStr", s[0], "satisfactionVal", s[1]));
        }
        return a;
    }

    private Object limited(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        return ok("limitedYn", m.reviewLimited ? "Y" : "N");
    }

    private Object productSatisfaction(StubRequest r) {
        StubState.Product p = st.products.get(r.s("productCd"));
        if (p == null) {
            return result("400", "no such product");
        }
        return ok("productSatisfactionList", satisfactionItems(p), "product", productMap(st, p));
    }

    private Object detail(StubRequest r) {
        StubState.Review rv = st.reviews.get(r.s("reviewNo"));
        if (rv == null) {
            return result("400", "no such review");
        }
        StubState.Member m = st.member(r);
        if (m == null || !m.cstmid.equals(rv.cstmid)) {
            return result("400", "only the writer can edit this review");
        }
        StubState.Product p = st.products.get(rv.productCd);
        JsonObject map = p == null ? new JsonObject() : productMap(st, p);
        map.addProperty("reviewNo", rv.reviewNo);
        map.addProperty("reviewStrength", rv.strength);
        map.addProperty("reviewWeakness", rv.weakness);
        map.addProperty("reviewEtc", rv.etc);
        map.addProperty("hashtags", rv.hashtags.replace(',', '|'));
        map.addProperty("satisfaction", rv.satisfaction);
        map.addProperty("storeKind", rv.storeKind);
        JsonObject res = ok("tempYn", "N", "result", map, "reviewContentsList", Uploads.list(rv.attachments),
                "satisfactionList", satisfactionValues(rv.satisfactions),
                "productSatisfactionList", p == null ? new JsonArray() : satisfactionItems(p));
        res.addProperty("resutMsg", "success");
        return res;
    }

    /** Fills a review from the multipart fields; null when it is complete, else the answer to send. */
    private JsonObject fill(StubRequest r, StubState.Review rv) {
        rv.storeKind = r.s("storeKind");
        rv.custSalCode = r.s("custSalCode");
        rv.satisfaction = r.s("satisfaction");
        rv.strength = r.s("reviewStrength");
        rv.weakness = r.s("reviewWeakness");
        rv.etc = r.s("reviewEtc");
        rv.hashtags = r.s("hashtags");
        rv.reviewer = r.s("reviewer");
        rv.satisfactions.clear();
        int n = r.i("satisfactionTotCnt", 0);
        for (int i = 0; i < n; i++) {
            String title = r.s("satisfactionStr" + i);
            if (!title.isEmpty()) {
                rv.satisfactions.add(new String[]{title, r.s("satisfactionVal" + i)});
            }
        }
        rv.attachments.clear();
        rv.attachments.addAll(Uploads.read(st, r));
        return null;
    }

    private Object save(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        if ("Y".equals(m.blackUserYn) || m.reviewLimited) {
            return result("400", "review writing is limited for this member");
        }
        String bad = st.forbiddenWordIn(r.s("reviewStrength"), r.s("reviewWeakness"), r.s("reviewEtc"), r.s("hashtags"));
        if (bad != null) {
            return result("300", bad);
        }
        String saveType = r.s("saveType");
        StubState.Review rv;
        if ("U".equals(saveType) || saveType.contains("update")) {
            rv = st.reviews.get(r.s("reviewNo"));
            if (rv == null || !rv.cstmid.equals(m.cstmid)) {
                return result("400", "no such review of yours");
            }
        } else {
            StubState.Product p = st.products.get(r.s("productCd"));
            if (p == null) {
                return result("400", "choose a product");
            }
            if (r.s("reviewStrength").isEmpty() && r.s("reviewWeakness").isEmpty()) {
                return result("400", "write your review");
            }
            if (saveType.endsWith("_C") || !r.s("custSalCode").isEmpty()) {
                boolean bought = false;
                for (String[] pur : m.purchases) {
                    bought |= pur[0].equals(p.productCd) && pur[2].equals(r.s("custSalCode"));
                }
                for (StubState.Review other : st.reviews.values()) {
                    if (other.cstmid.equals(m.cstmid) && r.s("custSalCode").equals(other.custSalCode)) {
                        return result("400", "this purchase was already reviewed");
                    }
                }
                if (!bought) {
                    return result("400", "no such purchase");
                }
            }
            rv = new StubState.Review();
            rv.reviewNo = st.nextId();
            rv.productCd = p.productCd;
            rv.cstmid = m.cstmid;
            rv.regDate = StubState.today();
        }
        fill(r, rv);
        boolean first = true;
        for (StubState.Review other : st.reviews.values()) {
            first &= !other.cstmid.equals(m.cstmid) || other == rv;
        }
        boolean isNew = !st.reviews.containsKey(rv.reviewNo);
        st.reviews.put(rv.reviewNo, rv);
        st.drafts.remove(m.cstmid + ":R");
        int gain = isNew ? (first ? 500 : 100) : 0;
        m.point += gain;
        return ok("reviewNo", rv.reviewNo, "firstYn", isNew && first ? "Y" : "N",
                "firstMsg", isNew && first ? "Thanks for your first review: " + gain + " points" : "");
    }

    private Object eventSave(StubRequest r) {
        Object res = save(r);
        JsonObject o = (JsonObject) res;
        return result(o.get("resultCode").getAsString(), o.get("resultMsg").getAsString(), "eventType", r.s("eventType"));
    }
}
