// Part of the Google Fit stand-in (play-services-fitness is not served by any registry). Not in the
// real SDK: this is the stand-in's "fitness platform", the step and distance readings recorded on the
// device (a test records them with record(...)), the recording subscriptions and the live sensor
// registrations. The clients read and aggregate from here; a new reading is also delivered to the
// live listeners of its data type on the main thread, as the sensors API does.
package com.google.android.gms.fitness;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FitnessStore {
    /** Google Fit's status code for a call made without the OAuth scopes of its data types. */
    public static final int NEEDS_OAUTH_PERMISSIONS = 5000;

    private static final List<DataPoint> points = new ArrayList<>();
    private static final Set<DataType> subscriptions = new LinkedHashSet<>();
    private static final Map<OnDataPointListener, SensorRequest> listeners = new LinkedHashMap<>();

    private FitnessStore() {
    }

    /**
     * Records one reading of a data type over [startMillis, endMillis): steps as a whole number,
     * distance in metres. Live listeners of that type receive it.
     */
    public static void record(DataType dataType, long startMillis, long endMillis, float value) {
        final DataPoint point = new DataPoint(new DataSource(dataType, DataSource.TYPE_RAW, "recorded"), startMillis, endMillis, value);
        List<OnDataPointListener> targets = new ArrayList<>();
        synchronized (FitnessStore.class) {
            points.add(point);
            for (Map.Entry<OnDataPointListener, SensorRequest> e : listeners.entrySet()) {
                if (dataType.equals(e.getValue().getDataType())) {
                    targets.add(e.getKey());
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (final OnDataPointListener l : targets) {
            main.post(() -> l.onDataPoint(point));
        }
    }

    /** Forgets every reading, subscription and listener. */
    public static synchronized void clear() {
        points.clear();
        subscriptions.clear();
        listeners.clear();
    }

    /** The readings of a type that start in [startMillis, endMillis). */
    static synchronized List<DataPoint> points(DataType dataType, long startMillis, long endMillis) {
        List<DataPoint> out = new ArrayList<>();
        for (DataPoint p : points) {
            long start = p.getStartTime(java.util.concurrent.TimeUnit.MILLISECONDS);
            if (p.getDataType().equals(dataType) && start >= startMillis && start < endMillis) {
                out.add(p);
            }
        }
        return out;
    }

    static synchronized boolean subscribe(DataType dataType) {
        return subscriptions.add(dataType);
    }

    public static synchronized Set<DataType> subscriptions() {
        return new LinkedHashSet<>(subscriptions);
    }

    static synchronized void addListener(OnDataPointListener listener, SensorRequest request) {
        listeners.put(listener, request);
    }

    static synchronized boolean removeListener(OnDataPointListener listener) {
        return listeners.remove(listener) != null;
    }

    /** What disableFit drops: the app's subscriptions and registrations. */
    static synchronized void disable() {
        subscriptions.clear();
        listeners.clear();
    }

    /**
     * Null when the account was granted the read or write scope of every type; otherwise the
     * failure Google Fit reports (NEEDS_OAUTH_PERMISSIONS).
     */
    static ApiException checkAccess(GoogleSignInAccount account, List<DataType> dataTypes) {
        Set<Scope> granted = account.getGrantedScopes();
        for (DataType t : dataTypes) {
            if (!granted.contains(new Scope(t.scope(false))) && !granted.contains(new Scope(t.scope(true)))) {
                return new ApiException(new Status(NEEDS_OAUTH_PERMISSIONS, "NEEDS_OAUTH_PERMISSIONS: " + t.getName()));
            }
        }
        return null;
    }
}
