package com.alvobex.handset.main;

import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.selection.PromotionPopup;
import com.alvobex.handset.selection.ReceiptFlags;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the main screen tests: fresh server data and preferences, and starting the main screen. */
final class MainTestSupport {

    private MainTestSupport() {
    }

    /** Run from @After: the main screens of these tests are not destroyed; later tests must not see one as running. */
    static void leaveNoMainScreen() {
        ReceiptFlags.getInstance().setMainYN(false);
        MainActivity.globalContext = null;
        MainActivity.mGlobalContext = null;
    }

    /** Run from @Before: the server's seed data afresh, empty preferences, no popup or main data kept, group A. */
    static void freshState() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.clearPreferences();
        PromotionPopup.getInstance().initSingleton();
        MainDataHolder.getInstance().initSingleton();
        // Group A shows the native home.
        prefs().setPREF_APP_AB_TEST("A");
    }

    static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Builds and shows the main screen for the intent and lets its first answers come in. */
    static MainActivity startMain(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Launch.idleFor(500);
        return activity;
    }

    static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }
}
