// Stand-in for the app's backend servers: the in-memory data every handler reads and changes, with a small seed.
package com.alvobex.handset.stub;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class StubState {

    public static final class Member {
        public String cstmid;          // login id
        public int ucstmid;            // numeric member number
        public String pswd;
        public String name;
        public String nickName;
        public String phone;           // digits only, e.g. 01012345678
        public String ci;              // identity key used by auto login
        public String kakaoId = "";    // linked SNS account
        public String cardNo;          // membership barcode number
        public String gradeCd = "G1";
        public String gradeNm = "NORMAL";
        public String sxclCd = "F";
        public String brthDate = "19950101";
        public int point;
        public String beautyLv = "1";
        public String beautyScore = "10";
        public String skinType = "dry";
        public String skinTone = "light";
        public String skinTrouble = "none";
        public String skinBright = "21";
        public String ageGroup = "20s";
        public String photoPath = "";
        public boolean oldPassword;    // password not changed for long: login answers 460
        public boolean firstLogin = true;
        public String friendEventYn = "N";
        public String blackUserYn = "N";
        public String blackUserDate = "";
        public String blackUserRes = "";
        public boolean reviewLimited;
        public boolean friendCodeUsed;
        public final Map<String, String> agree = new LinkedHashMap<>();
        public final Map<String, String> weekBest = new LinkedHashMap<>();   // mainType -> categoryCd
        public final TreeMap<String, Integer> steps = new TreeMap<>();       // yyyyMMdd -> steps
        public final Set<String> stepPointWeeks = new LinkedHashSet<>();
        public final List<String> donations = new ArrayList<>();            // event ids donated to
        public final Set<String> invitedBy = new LinkedHashSet<>();
        public final Set<String> usedCoupons = new LinkedHashSet<>();
        /** Store purchases: {productCd, storeKind, custSalCode}; each may be reviewed once (custReviewWrite). */
        public final List<String[]> purchases = new ArrayList<>();
        public int vmCouponCount;

        public String agreeYn(String key) {
            return agree.getOrDefault(key, "N");
        }
    }

    public static final class Brand {
        public String brandCd, brandNm, nmGroup, brandImage;
    }

    public static final class Category {
        public String categoryCd, categoryNm, uCategoryCd;
        public int level, order;
    }

    public static final class Product {
        public String productCd, productNm, brandCd, categoryCd, thumbnailPath, apYn = "Y";
        public final List<String> satisfactionItems = new ArrayList<>();
        public int sold;
    }

    /** An image, video or link attached to a review, post, look, question or feed. */
    public static final class Attachment {
        public String detailKind;      // as sent by the app (arrayType)
        public String imgFileUrl = "";
        public String contentsUrl = "";
        public String videoId = "";
    }

    public static final class Review {
        public String reviewNo, productCd, cstmid, storeKind, custSalCode;
        public String satisfaction, strength, weakness, etc, hashtags, reviewer, regDate;
        public final List<String[]> satisfactions = new ArrayList<>();   // {title, value}
        public final List<Attachment> attachments = new ArrayList<>();
    }

    public static final class Post {
        public String postNo, groupNo, cstmid, type, description, hashtags, regDate, noticeYn = "N";
        public final List<Attachment> attachments = new ArrayList<>();
    }

    public static final class Room {
        public String groupNo, groupNm, description, iconImgUrl, thumbnailPath, category, managerCstmid;
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> requests = new LinkedHashSet<>();
        public int shareCnt;
        public final List<Post> posts = new ArrayList<>();
    }

    public static final class Look {
        public String lookNo, cstmid, lookCont, hashtags, regDate;
        public final List<String> productCds = new ArrayList<>();
        public final List<Attachment> attachments = new ArrayList<>();
    }

    public static final class Answer {
        public String aSeq, cstmid, contents, productCd, regDate;
    }

    public static final class Question {
        public String sSeq, qSeq, cstmid, title, contents, hashTag, regDate;
        public final List<Attachment> attachments = new ArrayList<>();
        public final List<Answer> answers = new ArrayList<>();
    }

    /** A server-side draft ("temp save") of one writer per member and tempType. */
    public static final class Draft {
        public String tempType;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<Attachment> attachments = new ArrayList<>();
        public final List<String[]> satisfactions = new ArrayList<>();
        public final List<String> productCds = new ArrayList<>();
    }

    public static final class InboxMsg {
        public String seq, cstmid, category, title, subTitle, linkPathKind, linkUrl, eventType, regDate, viewType = "1";
    }

    public static final class Coupon {
        public String cpnNo;
        public int point;
        public int uses;               // how many members may still use it
        public boolean expired;
    }

    public static final class Feed {
        public int seq;
        public String eventId, cstmid, contents, regDate;
        public final List<Attachment> attachments = new ArrayList<>();
    }

    /** Editor or channel content (kind EDITOR or CHANNEL) for the home's editor pick and channel picks. */
    public static final class Content {
        public int contentNo;
        public String kind, contentTitle, seriesCd, seriesNm, thumbnailPath, runningTime = "", editorFstTitle = "", editorScdTitle = "";
    }

    public static final class StoredFile {
        public String id, name, contentType;
        public byte[] data;
    }

    /** A device known to the push server. */
    public static final class PushDevice {
        public String appUserId, uuid, pushToken, custId = "", notiFlag = "Y", mktFlag = "N", msgFlag = "Y";
        public boolean loggedIn;
    }

    /** A push message kept by the push server for a member (custId). */
    public static final class PushMessage {
        public long userMsgId;
        public String custId, msgId, msgGrpCd = "10", msgGrpNm = "notice", pushTitle, pushMsg, msgText, appLink = "";
        public String map1 = "", map2 = "", map3 = "", msgType = "T", readYn = "N", regDate, expireDate = "29991231235959";
        public boolean clicked;
    }

    /** A 1x1 PNG: the art of every image the seed names. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    public String baseUrl = "http://127.0.0.1";
    public final List<String> log = new ArrayList<>();
    public final Map<String, Member> members = new LinkedHashMap<>();        // by cstmid
    public final Map<String, String> sessions = new LinkedHashMap<>();       // sessionKey -> cstmid ("" = anonymous)
    public final Map<String, String> phoneCodes = new LinkedHashMap<>();     // phone -> code sent
    public final Map<String, Brand> brands = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Review> reviews = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Look> looks = new LinkedHashMap<>();
    public final Map<String, Question> questions = new LinkedHashMap<>();    // by qSeq
    public final Map<String, Draft> drafts = new LinkedHashMap<>();          // cstmid + ":" + tempType
    public final List<InboxMsg> inbox = new ArrayList<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, Feed> feeds = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final List<Content> contents = new ArrayList<>();
    public final Map<String, PushDevice> pushDevices = new LinkedHashMap<>(); // by appUserId
    public final List<PushMessage> pushMessages = new ArrayList<>();
    public final List<String> forbiddenWords = new ArrayList<>();
    public final List<String> searchWords = new ArrayList<>();
    public final Map<String, String> arsFiles = new LinkedHashMap<>();        // path under the ARS prefix -> text
    public final List<Map<String, String>> arsReports = new ArrayList<>();
    /** Smart ARS site: code, title, number, version and the addresses the site info hands out. */
    public String arsSite = "handset";
    public String arsSiteTitle = "Handset";
    public String arsSiteNumber = "15880000";
    public String arsVersion = "1.0#1.0#1.0";
    public String arsHost = "127.0.0.1";
    public int arsPort = 9510;
    public int arsUpdatePort = 9511;
    public int arsSslPort = 9443;
    public final Map<String, Map<String, String>> arsRegistered = new LinkedHashMap<>();  // phonekey -> report
    public final Map<String, byte[]> arsSessionKeys = new LinkedHashMap<>();              // phonekey -> key
    public final List<String> arsReceived = new ArrayList<>();                             // packets from phones
    public String arsStartTemplate = "02-001-01-menu.xml";                                 // first screen of a call
    public final Map<String, String> arsFlow = new LinkedHashMap<>();                       // screen data / DTMF -> next template
    public final Map<String, String> arsServiceTemplates = new LinkedHashMap<>();           // agent service code -> template
    public final List<String> arsAddresses = new ArrayList<>();                             // "lot address;road address;building"
    public String arsAddressTemplate = "10-001-01-address.xml";                             // the screen listing an address search's matches
    public final List<String> trackerHits = new ArrayList<>();
    public String androidVersion = "1.0.0";
    public String androidUpdateYn = "N";
    public String emergencyPopupYn = "N";
    public String emergencyTitle = "";
    public String emergencyContent = "";
    public String emergencyRedirectYn = "N";
    public String emergencyRedirectUrl = "";
    public final Map<String, String> nativeUpdates = new LinkedHashMap<>();   // native key -> min version
    public String donationEventId = "7";
    /** Home module order (MainModulItem.typeCd) and community tab order (Tab typeCd -> typeNm). */
    public final List<String> homeModules = new ArrayList<>(List.of("CD01", "CD04", "CD02", "CD06", "CD05", "CD07", "CD09", "CD10", "CD08", "CD03"));
    public final Map<String, String> communityTabs = new LinkedHashMap<>();
    /** Banners: {place (TOP, BOTTOM, PRIVATE, SEARCH, POPUP), title, image, linkPathKind, linkUrl}. */
    public final List<String[]> banners = new ArrayList<>();
    private int seq = 1000;
    private long pushSeq = 1;
    private final SecureRandom random = new SecureRandom();

    public StubState() {
        seed();
    }

    /** Drops everything kept so far and plants the seed again (the server keeps running). */
    public synchronized void reset() {
        log.clear();
        members.clear();
        sessions.clear();
        phoneCodes.clear();
        brands.clear();
        categories.clear();
        products.clear();
        reviews.clear();
        rooms.clear();
        looks.clear();
        questions.clear();
        drafts.clear();
        inbox.clear();
        coupons.clear();
        feeds.clear();
        files.clear();
        contents.clear();
        pushDevices.clear();
        pushMessages.clear();
        forbiddenWords.clear();
        searchWords.clear();
        arsFiles.clear();
        arsReports.clear();
        arsRegistered.clear();
        arsSessionKeys.clear();
        arsReceived.clear();
        arsFlow.clear();
        arsServiceTemplates.clear();
        arsAddresses.clear();
        trackerHits.clear();
        nativeUpdates.clear();
        communityTabs.clear();
        banners.clear();
        homeModules.clear();
        homeModules.addAll(List.of("CD01", "CD04", "CD02", "CD06", "CD05", "CD07", "CD09", "CD10", "CD08", "CD03"));
        androidVersion = "1.0.0";
        androidUpdateYn = "N";
        emergencyPopupYn = "N";
        emergencyTitle = "";
        emergencyContent = "";
        emergencyRedirectYn = "N";
        emergencyRedirectUrl = "";
        seed();
        absolutize();
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public synchronized long nextPushId() {
        return pushSeq++;
    }

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    public String randomKey() {
        StringBuilder b = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 24; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    public static String today() {
        return now("yyyyMMdd");
    }

    /** The member a request names by cstmid/cstmId/inputCstmid, else the member bound to its session key. */
    public Member member(StubRequest r) {
        String id = r.any("cstmid", "cstmId", "inputCstmid", "custId");
        Member m = id.isEmpty() ? null : members.get(id);
        if (m == null && !id.isEmpty()) {
            m = byUcstmid(id);
        }
        if (m == null) {
            String u = r.any("ucstmid", "ucstmId", "uCstmId");
            if (!u.isEmpty()) {
                m = byUcstmid(u);
            }
        }
        if (m == null && id.isEmpty()) {
            String bound = sessions.get(r.s("sessionKey"));
            if (bound != null && !bound.isEmpty()) {
                m = members.get(bound);
            }
        }
        return m;
    }

    public Member byUcstmid(String u) {
        for (Member m : members.values()) {
            if (String.valueOf(m.ucstmid).equals(u)) {
                return m;
            }
        }
        return null;
    }

    public Member byCi(String ci) {
        for (Member m : members.values()) {
            if (m.ci.equals(ci)) {
                return m;
            }
        }
        return null;
    }

    public Member byPhone(String name, String phone) {
        for (Member m : members.values()) {
            if (m.phone.equals(phone) && (name.isEmpty() || m.name.equals(name))) {
                return m;
            }
        }
        return null;
    }

    public String nickOf(String cstmid) {
        Member m = members.get(cstmid);
        return m == null ? cstmid : m.nickName;
    }

    /** The first forbidden word found in the texts (write endpoints answer 300 with it), or null. */
    public String forbiddenWordIn(String... texts) {
        for (String t : texts) {
            if (t == null) {
                continue;
            }
            for (String w : forbiddenWords) {
                if (t.contains(w)) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    public String storeFile(StubRequest.FilePart part) {
        return storeFile(part.fileName, part.contentType, part.data);
    }

    /** Keeps a file (name, content type, bytes) and returns the URL it is served under. */
    public String storeFile(String fileName, String contentType, byte[] data) {
        StoredFile f = new StoredFile();
        f.id = nextId();
        f.name = fileName == null || fileName.isEmpty() ? "file" + f.id : fileName.replaceAll(".*[/\\\\]", "");
        f.contentType = contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType;
        f.data = data;
        files.put(f.id, f);
        return fileUrl(f);
    }

    /** Where a kept file is served; the app keeps a photo already on the server by the atchFileId in its URL. */
    public String fileUrl(StoredFile f) {
        return baseUrl + "/files/" + f.id + "/" + f.name + "?atchFileId=" + f.id;
    }

    public String describeMembers() {
        StringBuilder b = new StringBuilder();
        for (Member m : members.values()) {
            b.append(m.cstmid).append('/').append(m.pswd).append(' ');
        }
        return b.toString().trim();
    }

    public Member addMember(String cstmid, int ucstmid, String pswd, String name, String nick, String phone, String cardNo) {
        Member m = new Member();
        m.cstmid = cstmid;
        m.ucstmid = ucstmid;
        m.pswd = pswd;
        m.name = name;
        m.nickName = nick;
        m.phone = phone;
        m.ci = "CI" + ucstmid + Integer.toHexString(cstmid.hashCode());
        m.cardNo = cardNo;
        m.agree.put("appMandAgreeYn", "Y");
        m.agree.put("appPushAgreeYn", "Y");
        m.agree.put("appPushMarketingAgreeYn", "N");
        m.agree.put("appLocAgreeYn", "N");
        m.agree.put("appInfoAgreeYn", "Y");
        m.agree.put("appSensiAgreeYn", "Y");
        m.agree.put("infoProfileAgreeYn", "Y");
        m.agree.put("beautyProfileAgreeYn", "Y");
        m.agree.put("myActionAgreeYn", "Y");
        m.agree.put("appReceiptAgreeYn", "N");
        m.agree.put("stepCounterAgreeYn", "N");
        m.agree.put("appContactsAgreeYn", "N");
        m.agree.put("autoDonationYn", "N");
        members.put(cstmid, m);
        return m;
    }

    private Brand brand(String cd, String nm, String group) {
        Brand b = new Brand();
        b.brandCd = cd;
        b.brandNm = nm;
        b.nmGroup = group;
        b.brandImage = "/img/brand/" + cd + ".png";
        brands.put(cd, b);
        return b;
    }

    private Category category(String cd, String nm, String parent, int level, int order) {
        Category c = new Category();
        c.categoryCd = cd;
        c.categoryNm = nm;
        c.uCategoryCd = parent;
        c.level = level;
        c.order = order;
        categories.put(cd, c);
        return c;
    }

    private Product product(String cd, String nm, String brandCd, String categoryCd, int sold, String... satisfaction) {
        Product p = new Product();
        p.productCd = cd;
        p.productNm = nm;
        p.brandCd = brandCd;
        p.categoryCd = categoryCd;
        p.thumbnailPath = "/img/product/" + cd + ".png";
        p.sold = sold;
        for (String s : satisfaction) {
            p.satisfactionItems.add(s);
        }
        products.put(cd, p);
        return p;
    }

    private Content content(int no, String kind, String title, String seriesCd, String seriesNm) {
        Content c = new Content();
        c.contentNo = no;
        c.kind = kind;
        c.contentTitle = title;
        c.seriesCd = seriesCd;
        c.seriesNm = seriesNm;
        c.thumbnailPath = "/img/content/" + no + ".png";
        contents.add(c);
        return c;
    }

    public static Attachment image(String url) {
        Attachment a = new Attachment();
        a.detailKind = "0";
        a.imgFileUrl = url;
        return a;
    }

    private void seed() {
        Member a = addMember("beauty01", 100001, "pass1234!", "Kim Mina", "mina", "01012345678", "9410123412341234");
        a.point = 3500;
        a.gradeCd = "G2";
        a.gradeNm = "SILVER";
        a.firstLogin = false;
        a.vmCouponCount = 1;
        a.agree.put("stepCounterAgreeYn", "Y");
        a.kakaoId = "kakao-100001";
        a.purchases.add(new String[]{"P1002", "STORE", "S20261201-0001"});
        a.purchases.add(new String[]{"P3001", "STORE", "S20261205-0002"});
        Member b = addMember("beauty02", 100002, "pass5678!", "Lee Jisu", "jisu", "01098765432", "9410567856785678");
        b.point = 800;
        b.oldPassword = true;
        b.agree.put("appSensiAgreeYn", "N");
        Member c = addMember("blocked01", 100003, "pass0000!", "Park Hana", "hana", "01055554444", "9410999988887777");
        c.blackUserYn = "Y";
        c.blackUserDate = "2099.12.31";
        c.blackUserRes = "repeated spam posts";
        c.reviewLimited = true;

        brand("B001", "Aurora Skin", "A");
        brand("B002", "Bloom Lab", "B");
        brand("B003", "Cielo", "C");
        brand("B004", "Dewdrop", "D");
        category("C10", "Skin care", "", 1, 1);
        category("C11", "Toner", "C10", 2, 1);
        category("C12", "Cream", "C10", 2, 2);
        category("C20", "Make-up", "", 1, 2);
        category("C21", "Lip", "C20", 2, 1);
        category("C22", "Cushion", "C20", 2, 2);
        category("C30", "Body", "", 1, 3);
        category("C31", "Body lotion", "C30", 2, 1);
        product("P1001", "Aurora Hydra Toner", "B001", "C11", 120, "Moisture", "Scent", "Absorption");
        product("P1002", "Aurora Night Cream", "B001", "C12", 95, "Moisture", "Texture", "Scent");
        product("P2001", "Bloom Velvet Lip", "B002", "C21", 210, "Color", "Lasting", "Moisture");
        product("P2002", "Bloom Glow Cushion", "B002", "C22", 180, "Coverage", "Lasting", "Finish");
        product("P3001", "Cielo Body Lotion", "B003", "C31", 60, "Moisture", "Scent", "Absorption");
        product("P4001", "Dewdrop Aqua Cream", "B004", "C12", 150, "Moisture", "Texture", "Scent");
        a.weekBest.put("P", "C11,C12,C21");
        a.weekBest.put("R", "C21,C22,C31");

        Review r = new Review();
        r.reviewNo = nextId();
        r.productCd = "P1001";
        r.cstmid = "beauty02";
        r.storeKind = "ONLINE";
        r.satisfaction = "5";
        r.strength = "Very hydrating";
        r.weakness = "Small bottle";
        r.etc = "";
        r.hashtags = "#toner#hydration";
        r.regDate = today();
        r.satisfactions.add(new String[]{"Moisture", "5"});
        r.attachments.add(image("/img/review/" + r.reviewNo + ".jpg"));
        reviews.put(r.reviewNo, r);

        Room room = new Room();
        room.groupNo = "G1";
        room.groupNm = "Dry skin club";
        room.description = "Tips for dry skin";
        room.category = "SKIN";
        room.managerCstmid = "beauty02";
        room.iconImgUrl = "/img/room/G1.png";
        room.thumbnailPath = "/img/room/G1_thumb.png";
        room.members.add("beauty02");
        room.members.add("beauty01");
        rooms.put(room.groupNo, room);
        Room room2 = new Room();
        room2.groupNo = "G2";
        room2.groupNm = "Lip lovers";
        room2.description = "Lip colours of the season";
        room2.category = "MAKEUP";
        room2.managerCstmid = "beauty02";
        room2.iconImgUrl = "/img/room/G2.png";
        room2.thumbnailPath = "/img/room/G2_thumb.png";
        room2.members.add("beauty02");
        rooms.put(room2.groupNo, room2);
        Post post = new Post();
        post.postNo = nextId();
        post.groupNo = "G1";
        post.cstmid = "beauty02";
        post.type = "I";
        post.description = "Welcome to the room";
        post.hashtags = "#welcome";
        post.regDate = today();
        room.posts.add(post);

        Look look = new Look();
        look.lookNo = nextId();
        look.cstmid = "beauty02";
        look.lookCont = "Spring look";
        look.hashtags = "#spring";
        look.regDate = today();
        look.productCds.add("P2001");
        look.attachments.add(image("/img/look/" + look.lookNo + ".jpg"));
        looks.put(look.lookNo, look);

        Question q = new Question();
        q.sSeq = "1";
        q.qSeq = nextId();
        q.cstmid = "beauty02";
        q.title = "Best toner for dry skin?";
        q.contents = "Looking for a gentle toner.";
        q.hashTag = "#toner";
        q.regDate = today();
        Answer ans = new Answer();
        ans.aSeq = nextId();
        ans.cstmid = "beauty01";
        ans.contents = "Try the hydra toner.";
        ans.productCd = "P1001";
        ans.regDate = today();
        q.answers.add(ans);
        questions.put(q.qSeq, q);

        InboxMsg n = new InboxMsg();
        n.seq = nextId();
        n.cstmid = "";
        n.category = "notice";
        n.title = "Service notice";
        n.subTitle = "Maintenance on Sunday";
        n.linkPathKind = "1";
        n.linkUrl = "/renew/customer/notice/noticeDetail.do?noticeSeq=" + n.seq;
        n.eventType = "";
        n.regDate = now("yyyyMMddHHmmss");
        inbox.add(n);
        InboxMsg e = new InboxMsg();
        e.seq = nextId();
        e.cstmid = "beauty01";
        e.category = "news";
        e.title = "Your review got a like";
        e.subTitle = "Aurora Hydra Toner";
        e.linkPathKind = "1";
        e.linkUrl = "/renew/review/reviewDetail.do?reviewNo=" + r.reviewNo;
        e.eventType = "";
        e.regDate = now("yyyyMMddHHmmss");
        inbox.add(e);

        Coupon cp = new Coupon();
        cp.cpnNo = "WELCOME1000";
        cp.point = 1000;
        cp.uses = 100;
        coupons.put(cp.cpnNo, cp);
        Coupon cp2 = new Coupon();
        cp2.cpnNo = "ONCE500";
        cp2.point = 500;
        cp2.uses = 1;
        coupons.put(cp2.cpnNo, cp2);
        Coupon cp3 = new Coupon();
        cp3.cpnNo = "OLD2020";
        cp3.point = 300;
        cp3.uses = 100;
        cp3.expired = true;
        coupons.put(cp3.cpnNo, cp3);

        communityTabs.put("look", "Look");
        communityTabs.put("room", "Beauty room");
        communityTabs.put("qna", "Beauty Q&A");
        communityTabs.put("survey", "Survey");
        banners.add(new String[]{"TOP", "Spring sale", "/img/banner/top1.png", "1", "/renew/customer/appevent/eventDetail.do?eventSeq=11"});
        banners.add(new String[]{"TOP", "New arrivals", "/img/banner/top2.png", "2", "SEARCH"});
        banners.add(new String[]{"BOTTOM", "Membership guide", "/img/banner/bottom1.png", "1", "/renew/customer/service/bpGuide.do"});
        banners.add(new String[]{"PRIVATE", "Your coupon", "/img/banner/private1.png", "1", "/renew/mypage/myPoint.do"});
        banners.add(new String[]{"SEARCH", "Search event", "/img/banner/search1.png", "1", "/renew/customer/appevent/eventDetail.do?eventSeq=12"});
        banners.add(new String[]{"POPUP", "Welcome event", "/img/banner/popup1.png", "1", "/renew/customer/appevent/eventDetail.do?eventSeq=13"});
        Content pick = content(301, "EDITOR", "Winter hydration", "S1", "Weekly");
        pick.editorFstTitle = "Our picks";
        pick.editorScdTitle = "of the week";
        content(302, "CHANNEL", "How to layer skin care", "S2", "Beauty talk").runningTime = "03:20";
        content(303, "CHANNEL", "Five-minute make-up", "S2", "Beauty talk").runningTime = "04:10";
        // The image the developer demo screen names by its file id.
        StoredFile card = new StoredFile();
        card.id = "202361";
        card.name = "card.png";
        card.contentType = "image/png";
        card.data = PNG;
        files.put(card.id, card);
        forbiddenWords.add("badword");
        searchWords.add("toner");
        searchWords.add("cushion");
        searchWords.add("lip");
        nativeUpdates.put("SETTING", "0.0.1");
        nativeUpdates.put("BARCODE", "0.0.1");

        PushMessage pm = new PushMessage();
        pm.userMsgId = nextPushId();
        pm.custId = "100001";
        pm.msgId = "M" + pm.userMsgId;
        pm.pushTitle = "Welcome";
        pm.pushMsg = "Thanks for joining";
        pm.msgText = "Thanks for joining";
        pm.regDate = now("yyyyMMddHHmmss");
        pushMessages.add(pm);

        arsFiles.put("02-001-01-menu.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<template id=\"02\" addons=\"\">\n"
                + "  <textview content=\"Choose a menu\" color=\"#000000\" size=\"15\" background=\"\"/>\n"
                + "  <button text=\"Orders\" action=\"move`02-001-02-orders.xml\" submit=\"server`data\" code=\"1\" text_color=\"#FFFFFF\" text_size=\"15\" on_img=\"\" off_img=\"\"/>\n"
                + "  <button text=\"Address search\" action=\"empty\" submit=\"server`data\" code=\"address\"/>\n"
                + "  <button text=\"End\" action=\"close\" submit=\"\"/>\n</template>\n");
        arsFiles.put("02-001-02-orders.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<template id=\"02\" addons=\"\">\n"
                + "  <textview content=\"Your orders\" color=\"#000000\" size=\"15\" background=\"\"/>\n"
                + "  <list_item image=\"\" text=\"Order 1\" sub_text=\"Shipped\" text_color=\"\" text_size=\"\" dtmf=\"1\" action=\"close\" submit=\"server`data\" data_xml=\"\"/>\n"
                + "  <button text=\"End\" action=\"close\" submit=\"\"/>\n</template>\n");
        arsFlow.put("1", "02-001-02-orders.xml");
        arsFlow.put("orders", "02-001-02-orders.xml");
        arsFlow.put("menu", "02-001-01-menu.xml");
        arsFlow.put("address", "address-001-01-search.xml");
        arsFiles.put("address-001-01-search.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<template id=\"address\" addons=\"\"/>\n");
        arsFiles.put(arsAddressTemplate, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<template id=\"10\" addons=\"\">\n"
                + "  <textview content=\"Addresses found\" color=\"#000000\" size=\"15\" background=\"\"/>\n"
                + "  <button text=\"End\" action=\"close\" submit=\"\"/>\n</template>\n");
        arsAddresses.add("서울 강남구 역삼동 737;서울 강남구 테헤란로 152;강남파이낸스센터");
        arsAddresses.add("서울 중구 소공동 1;서울 중구 을지로 30;롯데백화점 본점");
        arsAddresses.add("부산 해운대구 우동 1495;부산 해운대구 센텀남대로 35;신세계 센텀시티");
        arsServiceTemplates.put("S100", "02-001-01-menu.xml");
        arsFiles.put("Data_orders.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data><code value=\"C1\"/>"
                + "<item value=\"img.png;Order 1;2026-01-01;10:00;1\"/></data>\n");
    }

    /** Seed image paths ("/img/...") become absolute once the server knows its address. */
    public void absolutize() {
        for (Brand b : brands.values()) {
            b.brandImage = abs(b.brandImage);
        }
        for (Product p : products.values()) {
            p.thumbnailPath = abs(p.thumbnailPath);
        }
        for (Room r : rooms.values()) {
            r.iconImgUrl = abs(r.iconImgUrl);
            r.thumbnailPath = abs(r.thumbnailPath);
            for (Post p : r.posts) {
                for (Attachment a : p.attachments) {
                    a.imgFileUrl = abs(a.imgFileUrl);
                }
            }
        }
        for (Review r : reviews.values()) {
            for (Attachment a : r.attachments) {
                a.imgFileUrl = abs(a.imgFileUrl);
            }
        }
        for (Look l : looks.values()) {
            for (Attachment a : l.attachments) {
                a.imgFileUrl = abs(a.imgFileUrl);
            }
        }
        for (String[] b : banners) {
            b[2] = abs(b[2]);
        }
        for (Content c : contents) {
            c.thumbnailPath = abs(c.thumbnailPath);
        }
    }

    public String abs(String path) {
        return path != null && path.startsWith("/img/") ? baseUrl + path : path;
    }

    public static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
