package com.alvobex.handset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper while the app's network answers (on OkHttp threads) come back. */
public final class Launch {
    private Launch() {}

    /** Idles the main looper until the activity starts another one, or the time is up (then null). */
    public static Intent waitForStart(Activity from, long millis) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Idles the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idleFor also moves the paused looper's clock, so delayed posts run as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    public static void idleFor(long millis) throws InterruptedException {
        until(() -> false, millis);
    }
}
