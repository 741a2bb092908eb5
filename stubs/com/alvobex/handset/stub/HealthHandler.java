// Stand-in for the app's backend: step saving, weekly step check, week-goal points, donation campaign,
// auto-donation and contacts consent, friend invite, step feed certification (API host).
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class HealthHandler {
    static final int GOAL_3 = 30000;
    static final int GOAL_7 = 70000;
    static final int POINT_3 = 100;
    static final int POINT_7 = 300;

    private final StubState st;

    HealthHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/renew/step/counter/save.do", this::save);
        r.on("/renew/step/counter/check.do", this::check);
        r.on("/renew/step/counter/setPoint.do", this::setPoint);
        r.on("/renew/step/counter/event/donate_app.do", this::donate);
        r.on("/renew/step/counter/event/autoDonationAgreeSave.do", this::autoDonation);
        r.on("/renew/step/counter/event/contactsAgreeSave.do", this::contactsAgree);
        r.on("/renew/step/counter/event/inviteSave.do", this::invite);
        r.on("/renew/step/counter/feed/detailJson.do", this::feedDetail);
        r.on("/renew/step/counter/feed/saveJson.do", this::feedSave);
    }

    private StubState.Member loggedIn(StubRequest r) {
        if ("N".equals(r.s("loginYn"))) {
            return null;
        }
        return st.member(r);
    }

    private static String day(String start, int plus) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(start));
            c.add(Calendar.DATE, plus);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    private static int weekSteps(StubState.Member m, String start, String end) {
        int sum = 0;
        for (Map.Entry<String, Integer> e : m.steps.subMap(start, true, end, true).entrySet()) {
            sum += e.getValue();
        }
        return sum;
    }

    private static String km(int steps) {
        return String.format(Locale.ROOT, "%.2f", steps * 0.0007);
    }

    private int donated(StubState.Member m, String eventId, String week) {
        int sum = 0;
        for (String d : m.donations) {
            String[] p = d.split(":");
            if (p[0].equals(eventId) && (week == null || p[1].equals(week))) {
                sum += Integer.parseInt(p[2]);
            }
        }
        return sum;
    }

    private int ranking(StubState.Member m) {
        int mine = donated(m, st.donationEventId, null);
        int rank = 1;
        for (StubState.Member other : st.members.values()) {
            if (other != m && donated(other, st.donationEventId, null) > mine) {
                rank++;
            }
        }
        return rank;
    }

    private Object save(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        JsonElement list = r.jsonObject().get("stepCountList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return result("400", "no step data");
        }
        int saved = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String date = s.has("preStepDate") ? s.get("preStepDate").getAsString().replaceAll("\\D", "") : "";
            String count = s.has("preStepCount") ? s.get("preStepCount").getAsString().trim() : "";
            if (date.length() >= 8 && count.matches("\\d+")) {
                m.steps.put(date.substring(0, 8), Integer.parseInt(count));
                saved++;
            }
        }
        return saved == 0 ? result("400", "no valid step data") : ok("savedCnt", String.valueOf(saved));
    }

    private Object check(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        String start = r.s("stepDateStart");
        String end = r.s("stepDateEnd");
        if (!start.matches("\\d{8}") || !end.matches("\\d{8}")) {
            return result("400", "wrong date range");
        }
        int week = weekSteps(m, start, end);
        JsonObject days = new JsonObject();
        for (int i = 0; i < 7; i++) {
            int s = m.steps.getOrDefault(day(start, i), 0);
            days.addProperty("stepData" + (i + 1), String.valueOf(s));
            days.addProperty("stepKm" + (i + 1), km(s));
        }
        JsonArray list = new JsonArray();
        list.add(days);
        boolean got3 = m.stepPointWeeks.contains(start + ":3");
        boolean got7 = m.stepPointWeeks.contains(start + ":7");
        int total = donated(m, st.donationEventId, null);
        String totalText = String.format(Locale.ROOT, "%,d steps", total);
        String rank = String.valueOf(ranking(m));
        JsonObject invite = o("openYN", "N", "f_cstmid", "", "f_ucstmid", "", "message1", "", "message2", "");
        if (!m.invitedBy.isEmpty()) {
            StubState.Member f = st.members.get(m.invitedBy.iterator().next());
            if (f != null) {
                invite = o("openYN", "Y", "f_cstmid", f.cstmid, "f_ucstmid", String.valueOf(f.ucstmid),
                        "message1", f.nickName + " invited you", "message2", "Walk together");
            }
        }
        return ok("stepCountWeek", String.valueOf(week), "stepCountKmWeek", km(week),
                "stepPoint", got7 ? "7" : got3 ? "3" : "0", "stepPoint3", got3 ? "Y" : "N", "stepPoint7", got7 ? "Y" : "N",
                "stepCountList", list,
                "filter", o("donation", o("myTotalText", totalText, "openYN", total > 0 ? "Y" : "N")),
                "donationEvent", o("myWeekDonation", String.valueOf(donated(m, st.donationEventId, start)),
                        "event_id", st.donationEventId, "myTotalDonation", String.valueOf(total), "myTotalText", totalText,
                        "button2Text", "See ranking", "title1", "Walk and give", "title2", "Donate your steps",
                        "openYN", "Y", "eventopenYN", "Y", "myRanking", rank,
                        "button2Link", "/renew/step/counter/event/ranking.do"),
                "invitePopup", invite,
                "autoDonationYn", m.agreeYn("autoDonationYn"));
    }

    private Object setPoint(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        String level = r.s("stepPoint");
        String start = r.s("stepDateStart");
        String end = r.s("stepDateEnd");
        if (!"3".equals(level) && !"7".equals(level)) {
            return result("400", "unknown goal");
        }
        if (!start.matches("\\d{8}") || !end.matches("\\d{8}")) {
            return result("400", "wrong date range");
        }
        if (m.stepPointWeeks.contains(start + ":" + level)) {
            return result("400", "this reward was already received");
        }
        int goal = "3".equals(level) ? GOAL_3 : GOAL_7;
        int week = Math.max(weekSteps(m, start, end), parseInt(r.s("stepCountWeek")));
        if (week < goal) {
            return result("400", "walk " + (goal - week) + " more steps to reach the goal");
        }
        boolean vip = m.gradeCd.startsWith("V");
        int points = ("3".equals(level) ? POINT_3 : POINT_7) * (vip ? 2 : 1);
        m.point += points;
        m.stepPointWeeks.add(start + ":" + level);
        return ok("vipYn", vip ? "Y" : "N", "savePoint", String.valueOf(points),
                "popMsg", points + " points saved. Balance " + m.point);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object donate(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        if (!st.donationEventId.equals(r.s("event_id"))) {
            return result("403", "this campaign has ended");
        }
        String date = r.s("stepDate").replaceAll("\\D", "");
        String week = date.length() >= 8 ? date.substring(0, 8) : StubState.today();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(week));
        } catch (ParseException e) {
            return result("400", "wrong date");
        }
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String monday = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
        int steps = Math.max(parseInt(r.s("stepCountWeek")), weekSteps(m, monday, day(monday, 6)));
        int available = steps - donated(m, st.donationEventId, monday);
        if (available <= 0) {
            return result("403", "no new steps to donate this week");
        }
        m.donations.add(st.donationEventId + ":" + monday + ":" + available);
        int total = donated(m, st.donationEventId, null);
        return ok("myWeekDonation", String.valueOf(donated(m, st.donationEventId, monday)),
                "myTotalDonation", String.valueOf(total),
                "myTotalText", String.format(Locale.ROOT, "%,d steps", total),
                "myRanking", String.valueOf(ranking(m)));
    }

    private Object autoDonation(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        String yn = r.s("autoDonationYn");
        if (!"Y".equals(yn) && !"N".equals(yn)) {
            return result("400", "autoDonationYn must be Y or N");
        }
        m.agree.put("autoDonationYn", yn);
        return ok();
    }

    private Object contactsAgree(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        String yn = r.s("appContactsAgreeYn");
        if (!"Y".equals(yn) && !"N".equals(yn)) {
            return result("400", "appContactsAgreeYn must be Y or N");
        }
        m.agree.put("appContactsAgreeYn", yn);
        return ok();
    }

    private Object invite(StubRequest r) {
        StubState.Member m = loggedIn(r);
        if (m == null) {
            return result("400", "login required");
        }
        StubState.Member friend = st.members.get(r.s("f_cstmid"));
        if (friend == null) {
            friend = st.byUcstmid(r.s("f_ucstmid"));
        }
        if (friend == null || friend == m) {
            return result("400", "no such friend");
        }
        if ("Y".equals(r.s("inviteYn"))) {
            m.invitedBy.add(friend.cstmid);
        } else {
            m.invitedBy.remove(friend.cstmid);
        }
        return ok("goUrl", "/renew/step/counter/event/myFriends.do");
    }

    private JsonObject feedJson(StubState.Feed f) {
        StubState.Member w = st.members.get(f.cstmid);
        JsonArray contents = new JsonArray();
        for (StubState.Attachment a : f.attachments) {
            String url = a.imgFileUrl;
            String id = url.contains("/files/") ? url.substring(url.indexOf("/files/") + 7, url.lastIndexOf('/')) : url;
            contents.add(o("detail_kind", a.detailKind, "atch_file_id", id, "imgFileUrl", url, "contents_url", a.contentsUrl));
        }
        return ok("result", o("reg_date", f.regDate, "event_id", parseInt(f.eventId), "contents", f.contents,
                "ucstmid", w == null ? 0 : w.ucstmid, "recommend", 0, "seq", f.seq, "cstmid", f.cstmid, "like_cnt", 0,
                "update_date", f.regDate, "comment_cnt", 0, "del_yn", "N"), "feedContentsList", contents);
    }

    private Object feedDetail(StubRequest r) {
        StubState.Feed f = st.feeds.get(r.s("seq"));
        if (f == null || (!r.s("event_id").isEmpty() && !f.eventId.equals(r.s("event_id")))) {
            return result("400", "no such feed");
        }
        return feedJson(f);
    }

    private Object feedSave(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        if (r.s("contents").isEmpty()) {
            return result("400", "write something");
        }
        String bad = st.forbiddenWordIn(r.s("contents"));
        if (bad != null) {
            return result("300", bad);
        }
        StubState.Feed f;
        if ("U".equals(r.s("saveType"))) {
            f = st.feeds.get(r.s("seq"));
            if (f == null || !f.cstmid.equals(m.cstmid)) {
                return result("400", "no such feed of yours");
            }
        } else {
            f = new StubState.Feed();
            f.seq = Integer.parseInt(st.nextId());
            f.eventId = r.s("event_id");
            f.cstmid = m.cstmid;
            f.regDate = StubState.now("yyyy-MM-dd HH:mm:ss");
        }
        f.contents = r.s("contents");
        java.util.List<StubState.Attachment> media = Uploads.read(st, r);
        boolean keep = "IU".equals(r.s("arrayType0"));
        if (!keep) {
            f.attachments.clear();
            f.attachments.addAll(media);
        }
        if (f.attachments.isEmpty()) {
            return result("400", "add a photo");
        }
        st.feeds.put(String.valueOf(f.seq), f);
        return ok("seq", String.valueOf(f.seq));
    }
}
