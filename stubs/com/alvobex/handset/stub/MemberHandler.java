// Stand-in for the app's backend: session keys, login/auto login/logout, phone code login, SMS join codes,
// password change, settings and consents, sensitive-info/blacklist check (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonObject;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class MemberHandler {
    private final StubState st;

    MemberHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/front/main.do", this::sessionKey);
        r.on("/front/webserviceMember.do", this::autoLogin);
        r.on("/front/loginProcNew.do", this::login);
        r.on("/front/logout.do", this::logout);
        r.on("/renew/main/lnbDataJson.do", this::navigation);
        r.on("/front/password/change.do", this::changePw);
        r.on("/renew/setting/dataJson.do", this::settingInfo);
        r.on("/renew/setting/memberAgreeSave.do", this::agreeSave);
        r.on("/front/smsReq.do", this::smsReq);
        r.on("/front/reSmsReq.do", this::reSmsReq);
        r.on("/front/smsRes.do", this::smsRes);
        r.on("/front/phoneAuth.do", this::phoneAuth);
        r.on("/front/phoneAuthCheck.do", this::phoneAuthCheck);
        r.on("/renew/review/appSensiAgreeYnJson.do", this::sensiAgree);
        r.on("/renew/main/receiptJson.do", this::receiptKey);
    }

    /** GET: page with the hidden sessionKey input (read by SessionKeyTask); POST: JSON {sessionKey}. */
    private Object sessionKey(StubRequest r) {
        String key = st.randomKey();
        st.sessions.put(key, "");
        if (r.isGet()) {
            return "<html><body><form><input type=\"hidden\" name=\"sessionKey\" value=\"" + key + "\"></form></body></html>";
        }
        return o("sessionKey", key);
    }

    private void bind(StubRequest r, StubState.Member m) {
        String key = r.s("sessionKey");
        if (!key.isEmpty()) {
            st.sessions.put(key, m.cstmid);
        }
    }

    /** Profile fields shared by LoginResponse (auto login) and CustomerProfile (login). */
    private JsonObject profile(StubState.Member m, String code, String msg, String sessionKey, boolean ucstmidAsNumber) {
        JsonObject p = result(code, msg,
                "cstmid", m.cstmid,
                "cstmNm", m.name,
                "sessionKey", sessionKey,
                "eventChk", m.friendEventYn,
                "sxclCd", m.sxclCd,
                "cardNo", m.cardNo,
                "friendEventYn", m.friendEventYn,
                "appinfoAgreeYn", m.agreeYn("appInfoAgreeYn"),
                "brthDate", m.brthDate,
                "gradeCd", m.gradeCd,
                "firstLogin", m.firstLogin ? "Y" : "N",
                "ipinAuthCi", m.ci,
                "age", m.ageGroup,
                "beautyLv", m.beautyLv,
                "beautyScore", m.beautyScore,
                "skinTrouble", m.skinTrouble,
                "skinTone", m.skinTone,
                "skinType", m.skinType,
                "skinBright", m.skinBright,
                "appSensiAgreeYn", m.agreeYn("appSensiAgreeYn"),
                "eventMsg", "",
                "vmCouponExist", m.vmCouponCount > 0 ? 1 : 0,
                "vmCouponCount", m.vmCouponCount,
                "appReceiptAgreeYn", m.agreeYn("appReceiptAgreeYn"),
                "appStepcntAgreeYn", m.agreeYn("stepCounterAgreeYn"),
                "appPushMarketingAgreeYn", m.agreeYn("appPushMarketingAgreeYn"),
                "appPushAgreeYn", m.agreeYn("appPushAgreeYn"));
        if (ucstmidAsNumber) {
            p.addProperty("ucstmid", m.ucstmid);
        } else {
            p.addProperty("ucstmid", String.valueOf(m.ucstmid));
        }
        return p;
    }

    /** Auto login by identity key (cino); 460 = password due for change, 201 = dormant, 400 = no such member. */
    private Object autoLogin(StubRequest r) {
        String ci = r.s("cino");
        if (ci.isEmpty()) {
            return result("400", "identity key is required");
        }
        StubState.Member m = st.byCi(ci);
        if (m == null) {
            return result("400", "no member with this identity");
        }
        if ("D".equals(m.gradeCd)) {
            return result("201", "dormant member");
        }
        bind(r, m);
        JsonObject p = profile(m, m.oldPassword ? "460" : "200", m.oldPassword ? "please change your password" : "success",
                r.s("sessionKey"), false);
        m.firstLogin = false;
        return p;
    }

    private Object login(StubRequest r) {
        String id = r.s("cstmId");
        String pw = r.s("pswd");
        // LoginActivity sends both Base64-encoded (UtilString.encrypt)
        String decodedId = unBase64(id);
        if (decodedId != null && st.members.containsKey(decodedId)) {
            id = decodedId;
            pw = unBase64(pw) == null ? pw : unBase64(pw);
        }
        if (id.isEmpty() || pw.isEmpty()) {
            return result("400", "enter your id and password");
        }
        StubState.Member m = st.members.get(id);
        if (m == null) {
            return result("400", "no member with this id");
        }
        if (!m.pswd.equals(pw)) {
            return result("400", "wrong password");
        }
        bind(r, m);
        JsonObject p = profile(m, m.oldPassword ? "460" : "200", m.oldPassword ? "please change your password" : "success",
                r.s("sessionKey"), true);
        m.firstLogin = false;
        return p;
    }

    private static String unBase64(String v) {
        try {
            return new String(java.util.Base64.getDecoder().decode(v), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Object logout(StubRequest r) {
        String key = r.s("sessionKey");
        if (st.sessions.containsKey(key)) {
            st.sessions.put(key, "");
        }
        return ok();
    }

    private Object navigation(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        String since = r.s("inboxDate").replaceAll("\\D", "");
        boolean newInbox = false;
        for (StubState.InboxMsg msg : st.inbox) {
            if (msg.cstmid.isEmpty() || msg.cstmid.equals(m.cstmid)) {
                String d = msg.regDate.replaceAll("\\D", "");
                if (since.isEmpty() || d.compareTo(since.substring(0, Math.min(8, since.length()))) >= 0) {
                    newInbox = true;
                }
            }
        }
        int joined = 0;
        for (StubState.Room room : st.rooms.values()) {
            if (room.members.contains(m.cstmid)) {
                joined++;
            }
        }
        int videos = 0;
        for (StubState.Review rv : st.reviews.values()) {
            if (rv.cstmid.equals(m.cstmid)) {
                for (StubState.Attachment a : rv.attachments) {
                    if (!a.videoId.isEmpty() || a.contentsUrl.endsWith(".mp4")) {
                        videos++;
                    }
                }
            }
        }
        int coupons = m.vmCouponCount;
        return ok("point", String.valueOf(m.point),
                "beautyQnaLink", "/renew/beautyqna/mainList.do",
                "cstmid", m.cstmid,
                "beautyLv", m.beautyLv,
                "myphotoPath", m.photoPath,
                "inboxYn", newInbox ? "Y" : "N",
                "nickName", m.nickName,
                "youtubeReceiptUrl", st.baseUrl + "/renew/customer/service/bpGuide.do",
                "gradeNm", m.gradeNm,
                "joinCount", String.valueOf(joined),
                "videoCount", String.valueOf(videos),
                "couponCount", String.valueOf(coupons));
    }

    private Object changePw(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "no such member");
        }
        // "changeLate" = remind later: the reminder is dropped either way
        m.oldPassword = false;
        return ok();
    }

    private Object settingInfo(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        JsonObject map = new JsonObject();
        for (java.util.Map.Entry<String, String> e : m.agree.entrySet()) {
            map.addProperty(e.getKey(), e.getValue());
        }
        map.addProperty("appStepcntAgreeYn", m.agreeYn("stepCounterAgreeYn"));
        return ok("resultMap", map);
    }

    private static final String[] AGREE_KEYS = {"appMandAgreeYn", "appPushAgreeYn", "appLocAgreeYn", "appInfoAgreeYn",
            "infoProfileAgreeYn", "beautyProfileAgreeYn", "myActionAgreeYn", "appReceiptAgreeYn", "stepCounterAgreeYn",
            "appPushMarketingAgreeYn", "appSensiAgreeYn"};

    private Object agreeSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        int changed = 0;
        for (String k : AGREE_KEYS) {
            String v = r.s(k).toUpperCase(java.util.Locale.ROOT);
            if ("Y".equals(v) || "N".equals(v)) {
                m.agree.put(k, v);
                changed++;
            }
        }
        if (changed == 0) {
            return result("400", "nothing to save");
        }
        return ok("saveDate", StubState.now("yyyy.MM.dd HH:mm"));
    }

    // ---- SMS join codes (sign-up by phone) ----

    private Object smsReq(StubRequest r) {
        String phone = r.s("mobileNo1") + r.s("mobileNo2") + r.s("mobileNo3");
        if (r.s("name").isEmpty() || !phone.matches("\\d{10,11}")) {
            return o("resObj", o("resultCode", "400", "result", "name and phone number are required"));
        }
        String req = st.randomKey();
        st.phoneCodes.put(req, phone + ":" + st.randomDigits(6));
        return o("resObj", o("check_1", req, "check_2", phone, "check_3", r.s("name"), "resultCode", "200", "result", "sent"));
    }

    private Object reSmsReq(StubRequest r) {
        String entry = st.phoneCodes.get(r.s("check_1"));
        if (entry == null) {
            return o("resObj", o("resultCode", "400", "result", "no pending request"));
        }
        String phone = entry.substring(0, entry.indexOf(':'));
        st.phoneCodes.put(r.s("check_1"), phone + ":" + st.randomDigits(6));
        return o("resObj", o("check_1", r.s("check_1"), "check_2", r.s("check_2"), "check_3", r.s("check_3"),
                "resultCode", "200", "result", "sent again"));
    }

    private Object smsRes(StubRequest r) {
        String entry = st.phoneCodes.get(r.s("check_1"));
        if (entry == null) {
            return o("resObj", o("resultCode", "400", "result", "no pending request"));
        }
        String code = entry.substring(entry.indexOf(':') + 1);
        if (!code.equals(r.s("authNo"))) {
            return o("resObj", o("resultCode", "400", "result", "wrong code"));
        }
        st.phoneCodes.remove(r.s("check_1"));
        String phone = entry.substring(0, entry.indexOf(':'));
        StubState.Member m = st.byPhone("", phone);
        String ci = m != null ? m.ci : "CI" + phone;
        return o("resObj", o("DI", "DI" + phone, "CI", ci, "resultCode", "200", "result", "verified"));
    }

    // ---- phone number simple login ----

    private static String phone(StubRequest r) {
        return r.s("mobileNo1") + r.s("mobileNo2") + r.s("mobileNo3");
    }

    private Object phoneAuth(StubRequest r) {
        String phone = phone(r);
        if (r.s("name").isEmpty()) {
            return result("400", "enter your name");
        }
        if (!phone.matches("01\\d{8,9}")) {
            return result("400", "check the phone number");
        }
        String code = st.randomDigits(6);
        st.phoneCodes.put(phone, code);
        return ok("randomStr", st.randomKey());
    }

    private Object phoneAuthCheck(StubRequest r) {
        String phone = phone(r);
        String sent = st.phoneCodes.get(phone);
        if (sent == null) {
            return result("400", "request a code first");
        }
        if (r.s("authCd").isEmpty()) {
            return result("400", "enter the code");
        }
        if (!sent.equals(r.s("authCd"))) {
            return result("400", "the code does not match");
        }
        st.phoneCodes.remove(phone);
        StubState.Member m = st.byPhone(r.s("name"), phone);
        if (m == null) {
            // verified, but not a member: the identity key lets the app offer sign-up
            return ok("ciNo", "CI" + phone, "cstmid", "");
        }
        return ok("ciNo", m.ci, "cstmid", m.cstmid);
    }

    /** Sensitive-info consent and blacklist: 200 + appSensiAgreeYn, 300 = blacklisted, 400 = not logged in. */
    private Object sensiAgree(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        if ("Y".equals(m.blackUserYn)) {
            return result("300", "activity limited", "appSensiAgreeYn", m.agreeYn("appSensiAgreeYn"),
                    "appBlackUserYn", "Y", "appBlackUserDate", m.blackUserDate, "appBlackUserRes", m.blackUserRes);
        }
        return ok("appSensiAgreeYn", m.agreeYn("appSensiAgreeYn"), "appBlackUserYn", "N",
                "appBlackUserDate", "", "appBlackUserRes", "");
    }

    private Object receiptKey(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        return ok("receiptYn", m.agreeYn("appReceiptAgreeYn"), "receiptKey", Integer.toHexString((m.cstmid + m.ucstmid).hashCode()));
    }
}
