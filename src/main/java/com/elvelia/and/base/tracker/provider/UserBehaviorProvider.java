package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;

/**
 * Provider that collects user-behaviour data on its own (no wrapped tracker, no backlog
 * listener); AmoreTracker.sendUserBehaviorData hands it a Bundle (which may be null).
 */
public abstract class UserBehaviorProvider extends TrackerProvider<Void> {

    public UserBehaviorProvider() {
        super(null, false);
    }

    public abstract void send(Bundle bundle);
}
