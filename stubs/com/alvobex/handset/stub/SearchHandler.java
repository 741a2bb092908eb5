// Stand-in for the app's backend: autocomplete, recommended words, brand list, category list, search banners,
// image upload from web pages (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;

import java.util.Locale;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class SearchHandler {
    private final StubState st;

    SearchHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/renew/search/productNmAutoCompleteJson.do", this::autoComplete);
        r.on("/renew/search/recommendSearchWordList.do", this::recommendWords);
        r.on("/renew/search/brandListJson.do", this::brandList);
        r.on("/renew/search/categoryListJson.do", this::categoryList);
        r.on("/renew/search/eventBannerListJson.do", this::eventBanners);
        r.on("/renew/product/insertRequestFileUpload.do", this::upload);
    }

    private Object autoComplete(StubRequest r) {
        String q = r.s("searchText").toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return result("400", "enter a search word");
        }
        JsonArray items = new JsonArray();
        JsonArray brands = new JsonArray();
        JsonArray names = new JsonArray();
        for (StubState.Brand b : st.brands.values()) {
            if (b.brandNm.toLowerCase(Locale.ROOT).contains(q)) {
                items.add(o("categoryDepth", "", "code", b.brandCd, "imageUrl", b.brandImage, "name", b.brandNm,
                        "name2", "", "tabNm", "B"));
                brands.add(b.brandNm);
            }
        }
        for (StubState.Category c : st.categories.values()) {
            if (c.categoryNm.toLowerCase(Locale.ROOT).contains(q)) {
                // depth 1: name is the category; depth 2: name is "Parent > Child", name2 the category's own name
                StubState.Category parent = st.categories.get(c.uCategoryCd);
                String shown = c.level == 2 && parent != null ? parent.categoryNm + " > " + c.categoryNm : c.categoryNm;
                items.add(o("categoryDepth", String.valueOf(c.level), "code", c.categoryCd, "imageUrl", "",
                        "name", shown, "name2", c.level == 2 ? c.categoryNm : "", "tabNm", "C"));
            }
        }
        for (StubState.Product p : st.products.values()) {
            if (p.productNm.toLowerCase(Locale.ROOT).contains(q)) {
                names.add(o("productNm", p.productNm));
            }
        }
        if (!st.searchWords.contains(q)) {
            st.searchWords.add(q);
        }
        return ok("autoItemList", items, "brandNmList", brands, "productNmList", names);
    }

    private Object recommendWords(StubRequest r) {
        JsonArray words = new JsonArray();
        int n = 0;
        for (String w : st.searchWords) {
            words.add(o("no", String.valueOf(++n), "recommendSearchKeyword", w));
        }
        return ok("recommendSearchWordList", words);
    }

    private Object brandList(StubRequest r) {
        JsonArray list = new JsonArray();
        st.brands.values().stream()
                .sorted((a, b) -> a.brandNm.compareToIgnoreCase(b.brandNm))
                .forEach(b -> list.add(o("brandCd", b.brandCd, "brandImage", b.brandImage, "brandNm", b.brandNm, "nmGroup", b.nmGroup)));
        return ok("brandList", list);
    }

    private Object categoryList(StubRequest r) {
        JsonArray list = new JsonArray();
        for (StubState.Category c : st.categories.values()) {
            int cnt = 0;
            for (StubState.Product p : st.products.values()) {
                StubState.Category pc = st.categories.get(p.categoryCd);
                if (p.categoryCd.equals(c.categoryCd) || (pc != null && c.categoryCd.equals(pc.uCategoryCd))) {
                    cnt++;
                }
            }
            list.add(o("brandLevel", String.valueOf(c.level), "brandOrder", String.valueOf(c.order), "categoryCd", c.categoryCd,
                    "categoryNm", c.categoryNm, "cnt", String.valueOf(cnt), "uCategoryCd", c.uCategoryCd));
        }
        return ok("categoryList", list);
    }

    private Object eventBanners(StubRequest r) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (String[] b : st.banners) {
            if ("SEARCH".equals(b[0])) {
                list.add(o("displayOrder", String.valueOf(++n), "imgFileUrl", b[2], "linkPathKind", b[3], "linkUrl", b[4], "title", b[1]));
            }
        }
        return ok("eventBannerList", list);
    }

    /** Keeps the uploaded file; atchFileId names it for the page (Agree.albumImageSelect). */
    private Object upload(StubRequest r) {
        if (r.files.isEmpty()) {
            return result("400", "no file");
        }
        StubRequest.FilePart f = r.files.values().iterator().next();
        if (f.data.length == 0) {
            return result("400", "empty file");
        }
        String url = st.storeFile(f);
        String id = url.substring(url.indexOf("/files/") + 7, url.lastIndexOf('/'));
        return ok("atchFileId", id, "fileUrl", url);
    }
}
