/*
 * Builds Google Analytics screen-view and event hits that carry fifteen custom dimensions filled
 * from the login state and stored preferences, plus optional dimensions 16 to 70 from a JSON
 * object, and sends them through AmoreTracker. Each of the four public methods creates a fresh
 * builder, skips all work when no tracker was obtained, and passes that builder to one of two
 * private builders. buildEventHit and buildScreenViewHit compute the dimensions with the same
 * steps; only the event version also sets category, action and label, so a change to the dimension
 * logic has to be made in both to keep hits consistent.
 */
package com.alvobex.handset.analytics;

import android.content.Context;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

/**
 * @title Google Analytics 기능
 */
public class GoogleAnalyticsHelper {
    /**
     * Kept for the login check and the preference reads made on every hit.
     */
    private Context context;
    private Tracker tracker;

    public GoogleAnalyticsHelper(Context context) {
        this.context = context;
        // The application context is cast to MainApplication, so any other Application class
        // throws here; the tracker comes from its cached getter and is shared with the rest of the
        // process.
        tracker = ((MainApplication) context.getApplicationContext()).getDefaultTracker();
    }

    /**
     * GA 용 비즈니스 로직 ::: buildEventHit()
     */
    private void buildEventHit(HitBuilders.EventBuilder event_builder, String sUrl, String sEventCategory, String sEventAction, String sEventLabel, JSONObject json) {

        // 가장 마지막에 열렸던 addpage명 유지
        tracker.setScreenName(sUrl);

        // Null or empty category, action and label are left unset on the builder rather than sent
        // as empty strings. The screen name set just above stays on the shared tracker after this
        // hit.
        if (sEventCategory != null && !"".equals(sEventCategory))
            event_builder.setCategory(sEventCategory);            //분류명

        if (sEventAction != null && !"".equals(sEventAction))
            event_builder.setAction(sEventAction);

        if (sEventLabel != null && !"".equals(sEventLabel))
            event_builder.setLabel(sEventLabel);

        SLog.i("GA:::ScreenName:::" + sUrl);
        SLog.i("GA:::Event:::" + sEventCategory + "/" + sEventAction + "/" + sEventLabel);

        // Defaults for a logged-out user or a missing value: d1 empty, d2 to d9 "U", d14 the
        // screen name, and d10 to d13 and d15 fixed for every hit.
        String d1 = "";
        String d2 = "U";
        String d3 = "U";
        String d4 = "U";
        String d5 = "U";
        String d6 = "U";
        String d7 = "U";
        String d8 = "U";
        String d9 = "U";
        String d10 = "BEAUTYPOINT";
        String d11 = "APP";
        String d12 = "KOR";
        String d13 = "KO";
        String d14 = sUrl;
        String d15 = "beautypoint-kr";

        // Logged-in branch: d4 becomes "Y" and d3 "O", and the other values come from
        // AppPreferences.
        if (AppUtils.isAppLogin(context)) {
            d4 = "Y";
            d3 = "O";
            d1 = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            String csti = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            String autoYn = AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN();
            d6 = AppPreferences.getInstance(context).getPREF_APP_AGE();
            d7 = AppPreferences.getInstance(context).getPREF_APP_BRTHDATE();
            d8 = AppPreferences.getInstance(context).getPREF_APP_SXCLCD();
            d9 = AppPreferences.getInstance(context).getPREF_APP_GRADECD();
            String loginForm = AppPreferences.getInstance(context).getPREF_GA_LOGIN_TYPE();

            // The customer id is sent only in encrypted form; a missing id or a failed encryption
            // leaves d1 empty instead of sending the raw value.
            if (d1 == null || "".equals(d1)) {
                d1 = "";
            } else {
                try {

                    d1 = StringUtils.encrypt(d1);
                } catch (Exception e) {

                    SLog.e(e.toString());
                    d1 = "";
                }
            }

            // d2 keeps its default "U" when the stored id is empty, and goes back to "U" if
            // encryption throws.
            if (csti == null || "".equals(csti)) {

            } else {
                try {
                    d2 = StringUtils.encrypt(csti);
                } catch (Exception e) {
                    SLog.e(e.toString());
                    d2 = "U";
                }
            }

            // d5 combines the auto-login flag with the stored login type. For example autoYn "Y"
            // with loginForm "MO" gives MOBILE, "Y" with an unknown or null form gives AUTO, "N"
            // with an unknown form gives NORMAL, and an empty autoYn gives U whatever the form.
            // Any non-empty autoYn other than "Y" takes the second branch.
            if (autoYn == null || "".equals(autoYn)) {
                d5 = "U";
            } else {
                if ("Y".equals(autoYn)) {
                    if ("NO".equals(loginForm)) {
                        d5 = "NORMAL";
                    } else if ("MO".equals(loginForm)) {
                        d5 = "MOBILE";
                    } else if ("KA".equals(loginForm)) {
                        d5 = "KAKAO";
                    } else {
                        d5 = "AUTO";
                    }
                } else {
                    if ("NO".equals(loginForm)) {
                        d5 = "NORMAL";
                    } else if ("MO".equals(loginForm)) {
                        d5 = "MOBILE";
                    } else if ("KA".equals(loginForm)) {
                        d5 = "KAKAO";
                    } else {
                        d5 = "NORMAL";
                    }
                }
            }

            // Missing age, birth date, sex and grade become "U", so dimensions 6 to 9 are never
            // sent empty for a logged-in user.
            if (d6 == null || "".equals(d6)) {
                d6 = "U";
            }
            if (d7 == null || "".equals(d7)) {
                d7 = "U";
            }
            if (d8 == null || "".equals(d8)) {
                d8 = "U";
            }
            if (d9 == null || "".equals(d9)) {
                d9 = "U";
            }

        } else {
            // Logged out: d4 is "N", d1 stays empty, and d2, d3 and d5 to d9 are "U".
            d2 = "U";
            d3 = "U";
            d4 = "N";
            d5 = "U";
            d6 = "U";
            d7 = "U";
            d8 = "U";
            d9 = "U";
        }

        // Each dN goes to custom dimension index N; the indices start at 1, and each call sets a
        // different index, so their order does not matter.
        event_builder.setCustomDimension(1, d1);
        event_builder.setCustomDimension(2, d2);
        event_builder.setCustomDimension(3, d3);
        event_builder.setCustomDimension(4, d4);
        event_builder.setCustomDimension(5, d5);
        event_builder.setCustomDimension(6, d6);
        event_builder.setCustomDimension(7, d7);
        event_builder.setCustomDimension(8, d8);
        event_builder.setCustomDimension(9, d9);
        event_builder.setCustomDimension(10, d10);
        event_builder.setCustomDimension(11, d11);
        event_builder.setCustomDimension(12, d12);
        event_builder.setCustomDimension(13, d13);
        event_builder.setCustomDimension(14, d14);
        event_builder.setCustomDimension(15, d15);

        // Optional extra dimensions: for i from 16 to 70 inclusive (55 keys), a JSON key
        // "dimension" + i sets index i, so {"dimension20":"x"} sets dimension 20 to "x". Keys
        // outside that range or named differently are ignored, and each key has its own try, so a
        // bad value skips only that index.
        if (json != null) {
            int m = 16;
            for (int i = m; i < 71; i++) {
                String dimensionName = "";
                try {
                    dimensionName = "dimension" + String.valueOf(i);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    if (json.has(dimensionName)) {
                        event_builder.setCustomDimension(i, json.getString(dimensionName));
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        }

        try {
            // build() is called here for the log and again for sending; this call is wrapped so a
            // failure while logging cannot stop the send.
            SLog.d("GA:::event_builder:::" + event_builder.build().toString());
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // GA에 전송되는 데이터 및 이벤트 발생을 build 하여 전송!!
        AmoreTracker.getInstance().sendTrackingData(event_builder.build());

        // Logged after sending; d1 and d2 are the encrypted values here, and dimensions 9 onward
        // are not included.
        SLog.i("GA:::APP:::", "d1 : " + d1 + ", d2 : " + d2 + ", d3 : " + d3 + ", d4 : " + d4 + ", d5 : " + d5 + ", d6 : " + d6 + ", d7 : " + d7 + ", d8 : " + d8 + ", ScName : " + sUrl);
    }

    /**
     * GA 용 비즈니스 로직 ::: buildScreenViewHit()
     */
    private void buildScreenViewHit(HitBuilders.ScreenViewBuilder event_builder, String sUrl, JSONObject json) {

        // 가장 마지막에 열렸던 addpage명 유지
        tracker.setScreenName(sUrl);

        // Uses the same dimension steps as buildEventHit but sets no category, action or label.
        SLog.i("GA:::ScreenName:::" + sUrl);

        // Defaults match buildEventHit, including d14 as the screen name.
        String d1 = "";
        String d2 = "U";
        String d3 = "U";
        String d4 = "U";
        String d5 = "U";
        String d6 = "U";
        String d7 = "U";
        String d8 = "U";
        String d9 = "U";
        String d10 = "BEAUTYPOINT";
        String d11 = "APP";
        String d12 = "KOR";
        String d13 = "KO";
        String d14 = sUrl;
        String d15 = "beautypoint-kr";

        // The login check, the preference reads, the encryption of d1 and d2 and the fallbacks to
        // "U" follow the same rules as in buildEventHit.
        if (AppUtils.isAppLogin(context)) {
            d4 = "Y";
            d3 = "O";
            d1 = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            String csti = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            String autoYn = AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN();
            d6 = AppPreferences.getInstance(context).getPREF_APP_AGE();
            d7 = AppPreferences.getInstance(context).getPREF_APP_BRTHDATE();
            d8 = AppPreferences.getInstance(context).getPREF_APP_SXCLCD();
            d9 = AppPreferences.getInstance(context).getPREF_APP_GRADECD();
            String loginForm = AppPreferences.getInstance(context).getPREF_GA_LOGIN_TYPE();

            if (d1 == null || "".equals(d1)) {
                d1 = "";
            } else {
                try {

                    d1 = StringUtils.encrypt(d1);
                } catch (Exception e) {
                    SLog.e(e.toString());
                    d1 = "";
                }
            }

            if (csti == null || "".equals(csti)) {

            } else {
                try {
                    d2 = StringUtils.encrypt(csti);
                } catch (Exception e) {
                    SLog.e(e.toString());
                    d2 = "U";
                }
            }

            // Same d5 mapping as in buildEventHit: for example autoYn "N" with loginForm "MO"
            // gives MOBILE, and an empty autoYn gives U.
            if (autoYn == null || "".equals(autoYn)) {
                d5 = "U";
            } else {
                if ("Y".equals(autoYn)) {
                    if ("NO".equals(loginForm)) {
                        d5 = "NORMAL";
                    } else if ("MO".equals(loginForm)) {
                        d5 = "MOBILE";
                    } else if ("KA".equals(loginForm)) {
                        d5 = "KAKAO";
                    } else {
                        d5 = "AUTO";
                    }
                } else {
                    if ("NO".equals(loginForm)) {
                        d5 = "NORMAL";
                    } else if ("MO".equals(loginForm)) {
                        d5 = "MOBILE";
                    } else if ("KA".equals(loginForm)) {
                        d5 = "KAKAO";
                    } else {
                        d5 = "NORMAL";
                    }
                }
            }

            if (d6 == null || "".equals(d6)) {
                d6 = "U";
            }
            if (d7 == null || "".equals(d7)) {
                d7 = "U";
            }
            if (d8 == null || "".equals(d8)) {
                d8 = "U";
            }
            if (d9 == null || "".equals(d9)) {
                d9 = "U";
            }
        } else {
            d2 = "U";
            d3 = "U";
            d4 = "N";
            d5 = "U";
            d6 = "U";
            d7 = "U";
            d8 = "U";
            d9 = "U";
        }

        event_builder.setCustomDimension(1, d1);
        event_builder.setCustomDimension(2, d2);
        event_builder.setCustomDimension(3, d3);
        event_builder.setCustomDimension(4, d4);
        event_builder.setCustomDimension(5, d5);
        event_builder.setCustomDimension(6, d6);
        event_builder.setCustomDimension(7, d7);
        event_builder.setCustomDimension(8, d8);
        event_builder.setCustomDimension(9, d9);
        event_builder.setCustomDimension(10, d10);
        event_builder.setCustomDimension(11, d11);
        event_builder.setCustomDimension(12, d12);
        event_builder.setCustomDimension(13, d13);
        event_builder.setCustomDimension(14, d14);
        event_builder.setCustomDimension(15, d15);

        // Reads dimension16 to dimension70 from the JSON in the same way as the event builder; a
        // null json adds nothing.
        if (json != null) {
            int m = 16;
            for (int i = m; i < 71; i++) {
                String dimensionName = "";
                try {
                    dimensionName = "dimension" + String.valueOf(i);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    if (json.has(dimensionName)) {
                        event_builder.setCustomDimension(i, json.getString(dimensionName));
                    }

                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }

        }

        // The log of the built map is guarded on its own so a failure there does not stop the send
        // below.
        try {
            SLog.d("GA:::Screenview_Builder:::" + event_builder.build().toString());
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // GA에 전송되는 데이터 및 이벤트 발생을 build 하여 전송!!
        AmoreTracker.getInstance().sendTrackingData(event_builder.build());

        SLog.i("GA:::APP:::", "d1 : " + d1 + ", d2 : " + d2 + ", d3 : " + d3 + ", d4 : " + d4 + ", d5 : " + d5 + ", d6 : " + d6 + ", d7 : " + d7 + ", d8 : " + d8 + ", ScName : " + sUrl);
    }
    /**
     * GA ScreenView 용 Action ::: sendScreenName()
     */
    public void sendScreenName(final String addpage) {
        // Any exception from building or sending is caught and logged, so callers never see a
        // failure; this includes a null from AmoreTracker.getInstance(), which MainApplication
        // allows for. Without a tracker, nothing is built or sent.
        try {
            if (tracker != null) {
                HitBuilders.ScreenViewBuilder event_builder = null;
                event_builder = new HitBuilders.ScreenViewBuilder();
                buildScreenViewHit(event_builder, addpage, null);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * GA Event 용 Action ::: sendEvent()
     */
    public void sendEvent(final String addpage, final String cateName, final String actionName, final String labelName) {
        // Sends an event hit with no extra dimensions; a null or empty category, action or label
        // is left unset.
        try {
            if (tracker != null) {
                HitBuilders.EventBuilder event_builder = null;
                event_builder = new HitBuilders.EventBuilder();
                buildEventHit(event_builder, addpage, cateName, actionName, labelName, null);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * GA용 dimension Event정보 Action ::: sendEvent()
     */
    public void sendEvent(final String addpage, final String cateName, final String actionName, final String labelName, final JSONObject json) {
        // Like the four-argument sendEvent, but forwards json, whose keys dimension16 to
        // dimension70 become custom dimensions.
        try {
            if (tracker != null) {
                HitBuilders.EventBuilder event_builder = null;
                event_builder = new HitBuilders.EventBuilder();
                buildEventHit(event_builder, addpage, cateName, actionName, labelName, json);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * GA용 dimension ScreenName Action ::: sendScreenName()
     */
    public void sendScreenName(final String addpage, final JSONObject json) {
        // Screen-view variant that forwards json for dimensions 16 to 70; with a null json it
        // behaves like sendScreenName(addpage).
        try {
            if (tracker != null) {
                HitBuilders.ScreenViewBuilder event_builder = null;
                event_builder = new HitBuilders.ScreenViewBuilder();
                buildScreenViewHit(event_builder, addpage, json);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
