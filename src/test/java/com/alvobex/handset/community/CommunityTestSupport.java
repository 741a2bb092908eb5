package com.alvobex.handset.community;

import android.graphics.Color;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.stub.StubServer;

import java.io.File;

/** Steps of the community tests on top of AppTestSupport: a logged-in member on a fresh server, photos. */
final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    /** The JVM's stand-in server with fresh data and a member logged in with fresh preferences. */
    static StubServer serverWithMember(String cstmid) throws Exception {
        StubServer server = AppTestSupport.startServer();
        AppTestSupport.clearPreferences();
        AppTestSupport.grantStoragePermissions();
        AppTestSupport.loginAs(server, cstmid);
        return server;
    }

    /** A small JPEG photo as the gallery hands it back. */
    static File photo(String name) throws Exception {
        return AppTestSupport.photo(name, Color.MAGENTA);
    }
}
