// Stand-in for the app's backend: the inbox list (notices for everyone plus the member's own news) (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class InboxHandler {
    private final StubState st;

    InboxHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/renew/setting/inboxNewJson.do", this::inbox);
    }

    /** yyyyMMddHHmmss -> yyyy.MM.dd for display. */
    static String display(String stamp) {
        String d = stamp.replaceAll("\\D", "");
        return d.length() >= 8 ? d.substring(0, 4) + "." + d.substring(4, 6) + "." + d.substring(6, 8) : stamp;
    }

    /** Adds a message for one member (cstmid) or everyone (""), newest first. */
    StubState.InboxMsg add(String cstmid, String category, String title, String subTitle, String linkUrl) {
        StubState.InboxMsg m = new StubState.InboxMsg();
        m.seq = st.nextId();
        m.cstmid = cstmid;
        m.category = category;
        m.title = title;
        m.subTitle = subTitle;
        m.linkPathKind = "1";
        m.linkUrl = linkUrl;
        m.eventType = "";
        m.regDate = StubState.now("yyyyMMddHHmmss");
        st.inbox.add(0, m);
        return m;
    }

    private Object inbox(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        String today = StubState.now("yyyyMMddHHmmss");
        JsonArray list = new JsonArray();
        for (StubState.InboxMsg msg : st.inbox) {
            if (!msg.cstmid.isEmpty() && !msg.cstmid.equals(m.cstmid)) {
                continue;
            }
            list.add(o("colorText", "", "subTitle", msg.subTitle, "orderRegDate", msg.regDate, "today", today,
                    "cstmid", msg.cstmid, "seq", msg.seq, "title", msg.title, "eventType", msg.eventType,
                    "linkPathKind", msg.linkPathKind, "linkUrl", msg.linkUrl, "regDate", display(msg.regDate),
                    "category", msg.category, "viewType", msg.viewType));
        }
        return ok("inboxList", list);
    }
}
