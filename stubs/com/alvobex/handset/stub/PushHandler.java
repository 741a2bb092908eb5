// Stand-in for the TMS push server the push SDK talks to (path prefix /msg/): device certification, member
// login/logout, consent config, new-message list, read/click reports. Messages are kept per member (custId).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.alvobex.handset.stub.Json.o;

final class PushHandler {
    private final StubState st;

    PushHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.prefix(StubServer.PUSH_PREFIX, this::dispatch);
    }

    private static JsonObject code(String code, String msg) {
        return o("code", code, "msg", msg);
    }

    /** Adds a message to a member's box (what the push sender would do); returns it. */
    StubState.PushMessage send(String custId, String title, String text, String appLink) {
        StubState.PushMessage m = new StubState.PushMessage();
        m.userMsgId = st.nextPushId();
        m.custId = custId;
        m.msgId = "m-" + m.userMsgId;
        m.pushTitle = title;
        m.pushMsg = text;
        m.msgText = text;
        m.appLink = appLink == null ? "" : appLink;
        m.regDate = StubState.now("yyyyMMddHHmmss");
        st.pushMessages.add(m);
        return m;
    }

    private Object dispatch(StubRequest r) {
        JsonObject in = r.jsonObject();
        if (in.size() == 0 && !r.s("d").isEmpty()) {
            try {
                in = com.google.gson.JsonParser.parseString(r.s("d")).getAsJsonObject();
            } catch (RuntimeException e) {
                return code("104", "cannot parse the request");
            }
        }
        String api = r.path.substring(r.path.lastIndexOf('/') + 1);
        String appKey = str(in, "appKey");
        String uuid = str(in, "uuid");
        if (appKey.isEmpty() || uuid.isEmpty()) {
            return code("100", "appKey and uuid are required");
        }
        StubState.PushDevice dev = st.pushDevices.get(uuid);
        if (dev == null && !"deviceCert.m".equals(api)) {
            return code("105", "unknown device: certify first");
        }
        switch (api) {
            case "deviceCert.m":
                if (dev == null) {
                    dev = new StubState.PushDevice();
                    dev.uuid = uuid;
                    dev.appUserId = "U" + st.nextId();
                    st.pushDevices.put(uuid, dev);
                }
                dev.pushToken = str(in, "pushToken");
                if (!str(in, "custId").isEmpty()) {
                    dev.custId = str(in, "custId");
                }
                return with(code("000", "success"), "appUserId", dev.appUserId, "notiFlag", dev.notiFlag,
                        "mktFlag", dev.mktFlag, "msgFlag", dev.msgFlag, "custId", dev.custId);
            case "login.m": {
                String custId = str(in, "custId");
                if (custId.isEmpty()) {
                    return code("100", "custId is required");
                }
                dev.custId = custId;
                dev.loggedIn = true;
                // the member's consent follows them to this device
                for (StubState.PushDevice other : st.pushDevices.values()) {
                    if (other != dev && custId.equals(other.custId)) {
                        dev.notiFlag = other.notiFlag;
                        dev.mktFlag = other.mktFlag;
                    }
                }
                return with(code("000", "success"), "custId", custId, "notiFlag", dev.notiFlag, "mktFlag", dev.mktFlag);
            }
            case "logout.m":
                dev.loggedIn = false;
                dev.custId = "";
                return code("000", "success");
            case "setConfig.m": {
                String noti = str(in, "notiFlag");
                String mkt = str(in, "mktFlag");
                if (!yn(noti) || !yn(mkt)) {
                    return code("102", "notiFlag and mktFlag must be Y or N");
                }
                dev.notiFlag = noti;
                dev.mktFlag = mkt;
                if (yn(str(in, "msgFlag"))) {
                    dev.msgFlag = str(in, "msgFlag");
                }
                return with(code("000", "success"), "notiFlag", dev.notiFlag, "mktFlag", dev.mktFlag, "msgFlag", dev.msgFlag);
            }
            case "newMsg.m":
                return newMsg(in, dev);
            case "readMsg.m":
                return mark(in, dev, "reads", false);
            case "clickMsg.m":
                return mark(in, dev, "clicks", true);
            case "collectLog.m":
                return code("000", "success");
            case "getSignKey.m":
                return with(code("000", "success"), "signKey", st.randomKey());
            default:
                return code("109", "unknown api " + api);
        }
    }

    private List<StubState.PushMessage> boxOf(StubState.PushDevice dev, String custId) {
        String who = custId.isEmpty() ? dev.custId : custId;
        List<StubState.PushMessage> out = new ArrayList<>();
        for (StubState.PushMessage m : st.pushMessages) {
            if (m.custId.equals(who) || m.custId.isEmpty()) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(b.userMsgId, a.userMsgId));
        return out;
    }

    private Object newMsg(JsonObject in, StubState.PushDevice dev) {
        String type = str(in, "type");
        String grp = str(in, "msgGrpCd");
        List<StubState.PushMessage> box = boxOf(dev, str(in, "custId"));
        List<StubState.PushMessage> pick = new ArrayList<>();
        if ("N".equals(type)) {
            long after = parseLong(str(in, "reqUid"), -1);
            for (StubState.PushMessage m : box) {
                if (m.userMsgId > after) {
                    pick.add(m);
                }
            }
        } else if ("P".equals(type)) {
            int page = (int) Math.max(1, parseLong(str(in, "page"), 1));
            int row = (int) Math.max(1, parseLong(str(in, "row"), 50));
            for (int i = (page - 1) * row; i < Math.min(box.size(), page * row); i++) {
                pick.add(box.get(i));
            }
        } else {
            return code("102", "type must be P or N");
        }
        JsonArray msgs = new JsonArray();
        for (StubState.PushMessage m : pick) {
            if (!grp.isEmpty() && !"-1".equals(grp) && !grp.equals(m.msgGrpCd)) {
                continue;
            }
            msgs.add(o("userMsgId", String.valueOf(m.userMsgId), "msgId", m.msgId, "msgGrpCd", m.msgGrpCd,
                    "msgGrpNm", m.msgGrpNm, "pushTitle", m.pushTitle, "pushMsg", m.pushMsg, "msgText", m.msgText,
                    "appLink", m.appLink, "map1", m.map1, "map2", m.map2, "map3", m.map3, "msgType", m.msgType,
                    "readYn", m.readYn, "expireDate", m.expireDate, "regDate", m.regDate, "iconName", ""));
        }
        return with(code("000", "success"), "total", String.valueOf(box.size()), "msgs", msgs);
    }

    private Object mark(JsonObject in, StubState.PushDevice dev, String key, boolean click) {
        List<String> ids = new ArrayList<>();
        JsonElement list = in.get(key);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    ids.add(str(e.getAsJsonObject(), "msgId"));
                }
            }
        } else if (!str(in, "msgId").isEmpty()) {
            ids.add(str(in, "msgId"));
        }
        if (ids.isEmpty()) {
            return code("100", key + " is required");
        }
        int found = 0;
        for (StubState.PushMessage m : st.pushMessages) {
            if (ids.contains(m.msgId)) {
                m.readYn = "Y";
                m.clicked |= click;
                found++;
            }
        }
        return found == 0 ? code("102", "no such message") : code("000", "success");
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        JsonObject more = o(kv);
        for (String k : more.keySet()) {
            o.add(k, more.get(k));
        }
        return o;
    }

    private static boolean yn(String s) {
        return "Y".equals(s) || "N".equals(s);
    }

    private static long parseLong(String s, long dflt) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
