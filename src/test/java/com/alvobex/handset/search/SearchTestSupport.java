package com.alvobex.handset.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.classes.search.model.CategoryManager;
import com.alvobex.handset.stub.StubServer;

import java.lang.reflect.Field;

/**
 * Steps of the search tests on top of AppTestSupport: the stand-in server (one for the whole JVM,
 * because ServerConfig reads its URL once), fresh preferences and category cache, following the
 * screens the app starts and the rows of lists.
 */
final class SearchTestSupport {

    private SearchTestSupport() {
    }

    /**
     * The JVM's stand-in server with its seed data planted afresh. Retrofit picks its Android
     * platform, which answers on the main looper as on a device, when it sees the Android VM (it
     * checks java.vm.name).
     */
    static StubServer startServer() throws Exception {
        AppTestSupport.beforeApp();
        return AppTestSupport.startServer();
    }

    /** Empty preferences and no cached categories, as on a fresh install. */
    static Context freshApp() throws Exception {
        Context context = AppTestSupport.clearPreferences();
        Field categories = CategoryManager.class.getDeclaredField("mInstance");
        categories.setAccessible(true);
        categories.set(null, null);
        return context;
    }

    /** The activity the screen started last, checked against the expected class. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Number of rows a list is showing once laid out. */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row at the position, as a finger on the list on screen would. */
    static void tapRow(RecyclerView list, int position) {
        AppTestSupport.tap(row(list, position));
    }

    /** Taps the view with the id inside the row at the position. */
    static void tapInRow(RecyclerView list, int position, int id) {
        View target = row(list, position).findViewById(id);
        assertNotNull("row " + position + " has no view " + id, target);
        AppTestSupport.tap(target);
    }

    /** The shown row holding a text view with exactly this text, or null. */
    static View rowWithText(RecyclerView list, String text) {
        AppTestSupport.pass(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row at the position as the list shows it on screen, scrolled to. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.pass(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** The first view of the given class under the root. */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
