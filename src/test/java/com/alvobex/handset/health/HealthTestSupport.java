package com.alvobex.handset.health;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.selection.PopUpFlag;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host side of the step tests: a device with Play services, the member's Google account after
 * the Fit consent screen, the member logged in to the app, and waits that let network answers,
 * worker threads and animations finish.
 */
final class HealthTestSupport {

    private HealthTestSupport() {
    }

    /** The device has Google Play services installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Fresh app preferences, no Fit data, no Google account; the member logged in. */
    static StubState.Member freshLogin(StubServer server, String cstmid) throws Exception {
        // The device clock shows today's date (the framework's date checks read it).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Context context = AppTestSupport.clearPreferences();
        FitnessStore.clear();
        // No popup of an earlier screen is still marked open.
        PopUpFlag.getInstance().setPopUpYN(false);
        zzp.zzd(context).clear();
        return AppTestSupport.loginAs(server, cstmid);
    }

    /**
     * What the Fit consent screen leaves behind when the member accepts: the signed-in Google
     * account, granted the scopes of the given data types.
     */
    static void acceptFitConsent(DataType... types) throws Exception {
        FitnessOptions.Builder options = FitnessOptions.builder();
        for (DataType t : types) {
            options.addDataType(t);
        }
        JSONArray scopes = new JSONArray();
        for (Scope s : options.build().getImpliedScopes()) {
            scopes.put(s.getScopeUri());
        }
        JSONObject json = new JSONObject()
                .put("id", "100001")
                .put("email", "mina@example.com")
                .put("displayName", "Kim Mina")
                .put("expirationTime", "4102444800")
                .put("obfuscatedIdentifier", "100001")
                .put("grantedScopes", scopes);
        GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
        zzp.zzd(RuntimeEnvironment.getApplication()).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
    }

    /** Runs the main looper (moving its clock on, so animations end) until the condition holds. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }
}
