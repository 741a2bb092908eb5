/*
 * Tests the weekly-best category setting for a logged-in member against a StubServer. openSetting
 * hosts WeekBestCategoryFragment in a bare FragmentActivity, taps its "more" button through data
 * binding and builds WeekBestSettingActivity from the intent started for result. pick finds
 * category rows by their text, scrolling the list and expanding a group when needed; the tests
 * then check the save request, the result code and the codes stored on the member. One test runs
 * the real MainActivity to see the home reload the saved picks, and others cover an empty category
 * list and a save with fewer than three picks.
 */
package com.alvobex.handset.search;

import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.storeSession;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.search.SearchTestSupport.freshApp;
import static com.alvobex.handset.search.SearchTestSupport.rowWithText;
import static com.alvobex.handset.search.SearchTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.api.AppConstants;
import com.alvobex.handset.binding2.WeekBestSettingActivityBinding;
import com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity;
import com.alvobex.handset.dto.CategoryInfo;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.weekbest.WeekBestCategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The weekly-best category setting, opened from the "more" button of the home screen's weekly-best
 * products module by a logged-in member: three picked categories are saved for the member.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekBestSettingTest {

    /**
     * Used to check requested paths and to edit the server's state.
     */
    private StubServer server;
    /**
     * The logged-in member, whose weekBest map records what a save sent.
     */
    private StubState.Member member;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        freshApp();
        // Every test runs as member "beauty01".
        member = storeSession(server, "beauty01");
    }

    /** The home module's "more" button, then the setting screen it starts, with its list loaded. */
    private WeekBestSettingActivity openSetting() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeekBestCategoryFragment module = WeekBestCategoryFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists for getBinding on the
        // next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        AppTestSupport.tap(((com.alvobex.handset.binding2.BestPickTabBinding) androidx.databinding.DataBindingUtil.getBinding(module.getView())).wbpMoreBtn);
        ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(open);
        assertEquals(WeekBestSettingActivity.class.getName(), open.intent.getComponent().getClassName());
        // The module starts the setting for result with request code 700.
        assertEquals(700, open.requestCode);

        WeekBestSettingActivity setting = Robolectric.buildActivity(WeekBestSettingActivity.class, open.intent).setup().get();
        RecyclerView list = binding(setting).wbsList;
        // rowWithText only sees rows on screen, so "Skin care" showing means the list has loaded
        // and laid out.
        waitFor("categories listed", () -> rowWithText(list, "Skin care") != null);
        return setting;
    }

    private static WeekBestSettingActivityBinding binding(WeekBestSettingActivity setting) {
        ViewGroup content = setting.findViewById(android.R.id.content);
        // The activity's layout root is the first child of the content view, which is where its
        // binding is read from.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Taps the category, scrolling the list down to it or its group and opening the group first when its row is not shown. */
    private static void pick(RecyclerView list, String group, String category) {
        // At most ten half-height scrolls (500 px each for a 1000 px list), stopping once the
        // category or its group is on screen.
        for (int i = 0; i < 10 && rowWithText(list, category) == null && rowWithText(list, group) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        // The category is still hidden only when its group is collapsed, so the group row is
        // tapped to expand it.
        if (rowWithText(list, category) == null) {
            AppTestSupport.tap(rowWithText(list, group));
        }
        View row = rowWithText(list, category);
        // Fails with the category name if the row stays hidden after scrolling and expanding.
        assertNotNull(category + " is not shown", row);
        AppTestSupport.tap(row);
    }

    @Test
    public void threePickedCategoriesAreSavedForTheMember() throws Exception {
        WeekBestSettingActivity setting = openSetting();
        WeekBestSettingActivityBinding binding = binding(setting);
        RecyclerView list = binding.wbsList;

        // Earlier picks are reset, then Toner and Cream (Skin care) and Lip (Make-up) are picked.
        if (binding.wbsInitBtn.isSelected()) {
            // Tapping the selected init button clears the earlier picks, so exactly the three
            // below are chosen.
            AppTestSupport.tap(binding.wbsInitBtn);
        }
        pick(list, "Skin care", "Toner");
        pick(list, "Skin care", "Cream");
        pick(list, "Make-up", "Lip");
        AppTestSupport.pass(500);
        // The init button is selected once any category is picked.
        assertTrue(binding.wbsInitBtn.isSelected());

        AppTestSupport.tap(binding.wbsSaveBtn);
        // The screen finishes only after a successful save, so finishing marks the end of the
        // save.
        waitFor("saved", setting::isFinishing);
        assertTrue(requested(server, "/renew/main/categorySaveJson.do"));
        // A saved setting returns result code 200 to its caller.
        assertEquals(200, shadowOf(setting).getResultCode());
        // The member's picks are stored as codes in pick order: Toner C11, Cream C12, Lip C21.
        assertEquals("C11,C12,C21", member.weekBest.get("P"));
    }

    /** The weekly-best module of the home the main screen shows, or null while it has none. */
    private static WeekBestCategoryFragment homeModule(MainActivity main) {
        // The module sits among the child fragments of the fragment the main screen shows now.
        for (Fragment f : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof WeekBestCategoryFragment) {
                return (WeekBestCategoryFragment) f;
            }
        }
        return null;
    }

    /** The category codes of the weekly-best products the home holds. */
    private static String homeWeekBest() {
        StringBuilder codes = new StringBuilder();
        for (CategoryInfo c : MainDataHolder.getInstance().getMainDataObject().getProductBestCategoryList()) {
            // Codes are joined with commas in list order; three categories give "C11,C12,C21", and
            // an empty list gives "".
            codes.append(codes.length() > 0 ? "," : "").append(c.getCategoryCd());
        }
        return codes.toString();
    }

    @Test
    public void picksSavedFromTheHomeAreShownByTheHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitFor("home modules", () -> homeModule(main) != null);
        // Before any change the home holds C11, C12 and C21, the same codes the first test saves.
        assertEquals("C11,C12,C21", homeWeekBest());
        AppTestSupport.tap(((com.alvobex.handset.binding2.BestPickTabBinding) androidx.databinding.DataBindingUtil.getBinding(homeModule(main).getView())).wbpMoreBtn);
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // The home starts the setting with the request code AppConstants.REQ_WEEK_BEST_SETTING.
        assertEquals(AppConstants.REQ_WEEK_BEST_SETTING, open.requestCode);
        WeekBestSettingActivity setting = Robolectric.buildActivity(WeekBestSettingActivity.class, open.intent).setup().get();
        WeekBestSettingActivityBinding binding = binding(setting);
        waitFor("categories listed", () -> rowWithText(binding.wbsList, "Skin care") != null);
        if (binding.wbsInitBtn.isSelected()) {
            AppTestSupport.tap(binding.wbsInitBtn);
        }
        pick(binding.wbsList, "Skin care", "Toner");
        pick(binding.wbsList, "Make-up", "Cushion");
        // Toner, Cushion and Body lotion are C11, C22 and C31.
        pick(binding.wbsList, "Body", "Body lotion");
        AppTestSupport.pass(500);
        AppTestSupport.tap(binding.wbsSaveBtn);
        waitFor("saved", setting::isFinishing);

        // The setting's own result code and intent are handed back to main, as the system does
        // once the setting finishes.
        shadowOf(main).receiveResult(open.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        // The home has to reload from the server to show the new codes C11, C22 and C31.
        waitFor("home reloaded with the new picks", () -> homeModule(main) != null && "C11,C22,C31".equals(homeWeekBest()));
    }

    @Test
    public void anEmptyCategoryListDoesNotLeaveTheLoadingUp() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeekBestCategoryFragment module = WeekBestCategoryFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        AppTestSupport.tap(((com.alvobex.handset.binding2.BestPickTabBinding) DataBindingUtil.getBinding(module.getView())).wbpMoreBtn);
        // The categories are cleared under the state's lock after the tap but before the setting
        // is built, so its category request gets an empty list.
        synchronized (server.state()) {
            server.state().categories.clear();
        }
        Robolectric.buildActivity(WeekBestSettingActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup();
        waitFor("categories asked", () -> requested(server, "/renew/main/categoryListJson.do"));
        AppTestSupport.pass(500);
        // The loading dialog must be dismissed even though no categories came back.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fewerThanThreePicksAreNotSaved() throws Exception {
        WeekBestSettingActivity setting = openSetting();
        WeekBestSettingActivityBinding binding = binding(setting);
        if (binding.wbsInitBtn.isSelected()) {
            AppTestSupport.tap(binding.wbsInitBtn);
        }
        // A single pick, fewer than the three the save needs.
        pick(binding.wbsList, "Make-up", "Lip");
        AppTestSupport.pass(500);

        AppTestSupport.tap(binding.wbsSaveBtn);
        AppTestSupport.pass(500);
        // The save is refused with the wbs_toast_1 toast: the screen stays open and no save
        // request is sent.
        assertEquals(setting.getString(R.string.wbs_toast_1), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        assertFalse(requested(server, "/renew/main/categorySaveJson.do"));
    }
}
