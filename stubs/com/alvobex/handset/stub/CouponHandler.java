// Stand-in for the app's backend: coupon code registration (members host) and the vending-machine coupon
// barcode check (API host).
package com.alvobex.handset.stub;

import java.util.Locale;

import static com.alvobex.handset.stub.Json.o;
import static com.alvobex.handset.stub.Json.ok;
import static com.alvobex.handset.stub.Json.result;

final class CouponHandler {
    private final StubState st;

    CouponHandler(StubState st) {
        this.st = st;
    }

    void register(StubServer.Router r) {
        r.on("/api/coupon/use.do", this::use);
        r.on("/renew/vendingmachine/app/barcodeCheck.do", this::barcodeCheck);
    }

    private static Object fail(String code, String message) {
        return o("RESULT", "FAIL", "CODE", code, "GAIN_POINT", "0", "LEFT_POINT", "", "MESSAGE", message);
    }

    /** RESULT SUCCESS + CODE USED = registered now; RESULT FAIL + CODE NO_PARAM/NO_EXISTS/USED/EXPIRED/LIMIT. */
    private Object use(StubRequest r) {
        String code = r.s("cpnNo").toUpperCase(Locale.ROOT);
        StubState.Member m = st.members.get(r.s("cstmId"));
        if (m == null) {
            m = st.byUcstmid(r.s("uCstmId"));
        }
        if (code.isEmpty() || m == null) {
            return fail("NO_PARAM", "coupon number and member are required");
        }
        StubState.Coupon c = st.coupons.get(code);
        if (c == null) {
            return fail("NO_EXISTS", "no such coupon");
        }
        if (m.usedCoupons.contains(code)) {
            return fail("USED", "this coupon was already used");
        }
        if (c.expired) {
            return fail("EXPIRED", "this coupon has expired");
        }
        if (c.uses <= 0) {
            return fail("LIMIT", "this coupon has run out");
        }
        c.uses--;
        m.usedCoupons.add(code);
        m.point += c.point;
        return o("RESULT", "SUCCESS", "CODE", "USED", "GAIN_POINT", String.valueOf(c.point),
                "LEFT_POINT", String.valueOf(m.point), "MESSAGE", c.point + " points added");
    }

    private Object barcodeCheck(StubRequest r) {
        StubState.Member m = st.member(r);
        if (m == null) {
            return result("400", "login required");
        }
        return ok("cardNo", m.cardNo, "vmCouponExist", m.vmCouponCount > 0 ? "Y" : "N", "vmCouponCnt", m.vmCouponCount);
    }
}
