/*
 * Tests CommonCleanActivity, the result pages and their ads through the pages' own code. The clean
 * page runs 2 s of animation, then opens the result page for its module type, showing a
 * full-screen ad first when that unit is served and its interval allows. Result pages render the
 * native ad the clean page loaded, show an interstitial on back when reached without an ad, and
 * offer one recommendation card. setUp creates the ad manager, empties the ad cache and resets the
 * home item data. tearDown registers again every unit a test may have unregistered, so later tests
 * are served all units.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The common clean page, the result pages and the ads they show, through the pages' own code with
 * the ad SDK stand-in serving the app's units.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /** The unit of the in-app full-screen placements 30002-30010 (AdUnitIds.InterstitialUnits). */
    private static final String FULL_SCREEN_UNIT = "947475140";
    /** The unit of the scenes' full-screen placements 300002-300010 (AdSlotConfig.InterstitialSlotIds). */
    private static final String SCENES_FULL_SCREEN_UNIT = "947475141";
    /** The unit of the native placements 20002-20010 (AdUnitIds.TemplateUnits). */
    private static final String TEMPLATE_UNIT = "947475139";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The return value is unused; the call only makes sure the manager exists before any page
        // asks for ads.
        AdManager.getInstance();
        // Emptied so an ad loaded by an earlier test cannot be shown or rendered in this one.
        WrapperAdCache.getInstance().clearAll();
        MainSceneItemFactory.getInstance().initItemData();
    }

    @After
    public void tearDown() {
        // Done after each test, so even a test that fails midway leaves all three units served.
        AdDefaults.register(FULL_SCREEN_UNIT);
        AdDefaults.register(SCENES_FULL_SCREEN_UNIT);
        AdDefaults.register(TEMPLATE_UNIT);
    }

    private static void idle(long millis) {
        // One jump of the clock rather than frames; idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent cleanPage(int type, int openType) {
        // The three text extras and the module type are what the clean page reads. The "title"
        // passed here is the one the result intent must carry on.
        return new Intent(app, CommonCleanActivity.class)
                .putExtra("common_clean_arg_nav_title", "nav")
                .putExtra("common_clean_arg_title", "title")
                .putExtra("common_clean_arg_summary", "summary")
                .putExtra("key_module_type", type)
                .putExtra("args_open_type_i", openType);
    }

    /** Runs the clean page through its 2-s animation, with no full-screen unit served. */
    private Intent runCleanPage(int type, int openType) {
        // Only for runs where no full-screen ad may show: it asserts that no dialog is showing and
        // the page has finished, then returns the intent the page started.
        ActivityController<CommonCleanActivity> page = Robolectric.buildActivity(CommonCleanActivity.class, cleanPage(type, openType)).setup();
        idle(2000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad == null || !ad.isShowing());
        assertTrue(page.get().isFinishing());
        return shadowOf(page.get()).getNextStartedActivity();
    }

    private static void layOut(View view) {
        // A 4000 px height leaves room for every result row, including the ad container and the
        // card, to be bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static <T extends Activity> T resultPage(Class<T> page, int type) {
        // Builds a result page directly, without a clean page before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("common_clean_result_arg_title", "title")
                .putExtra("key_module_type", type);
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        layOut(activity.findViewById(R.id.rv_clean_result));
        return activity;
    }

    /** The position of the one recommendation card in a result list. */
    private static int cardPosition(RecyclerView list) {
        BoostAdapter adapter = (BoostAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof MainCommonItem) {
                return i;
            }
        }
        throw new AssertionError("no card");
    }

    @Test
    public void eachModuleTypeOpensItsResultPage() {
        AdDefaults.unregister(FULL_SCREEN_UNIT);
        AdDefaults.unregister(SCENES_FULL_SCREEN_UNIT);
        // Each case is module type, open type and expected page: types 5 and 8 share
        // GarbageResultPage, and type 9 picks the scenes page when the open type is 1. With no
        // full-screen unit every result gets has_ad false.
        Object[][] cases = {
                {1, 0, BoostResultActivity.class}, {2, 0, OptimizationResultPage.class},
                {3, 0, CoolDownResultPage.class}, {4, 0, WxResultPage.class},
                {5, 0, GarbageResultPage.class}, {8, 0, GarbageResultPage.class},
                {6, 0, BoostResultPage.class}, {7, 0, PowerSaveResultPage.class},
                {9, 0, VirusResultPage.class}, {9, 1, VirusScenesResultPage.class},
                {11, 0, SpaceDebrisResultPage.class}};
        for (Object[] c : cases) {
            int type = (Integer) c[0];
            Intent next = runCleanPage(type, (Integer) c[1]);
            assertEquals("type " + type, ((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("key_module_type", -1));
            assertEquals("title", next.getStringExtra("common_clean_result_arg_title"));
            assertFalse(next.getBooleanExtra("common_clean_result_has_ad", true));
        }
    }

    @Test
    public void cleanPageShowsTheFullScreenAdBeforeTheResult() {
        // With the unit served, after 2 s an ad is showing and no result page has been started
        // until it closes.
        ActivityController<CommonCleanActivity> page = Robolectric.buildActivity(CommonCleanActivity.class, cleanPage(3, 0)).setup();
        idle(2000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        ad.dismiss();
        // Runs the close handling posted by the dismiss; the result page then starts with has_ad
        // true.
        idle(0);
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(CoolDownResultPage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("common_clean_result_has_ad", false));
    }

    @Test
    public void afterCleanAdClosedWithTheHomeScreenOpenOpensTheResult() {
        // The home screen as the launcher opens it: its interstitial shows, and the user closes it.
        ShadowChoreographer.setPaused(true);
        // Launching MainActivity with a plain intent makes its own interstitial show; it is closed
        // before the clean page runs.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle(100);
        Dialog homeAd = ShadowDialog.getLatestDialog();
        assertTrue(homeAd.isShowing());
        homeAd.dismiss();
        ActivityController<CommonCleanActivity> page = Robolectric.buildActivity(CommonCleanActivity.class, cleanPage(8, 0)).setup();
        idle(2000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        ad.dismiss();
        idle(100); // with frames paused, the close is told after the next frame
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(GarbageResultPage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("common_clean_result_has_ad", false));
        home.destroy();
    }

    @Test
    public void placementJustShownIsNotShownAgainWithinItsInterval() {
        // A one-hour interval: the first clean page shows its ad, so a second one inside the hour
        // gets none and its result has has_ad false.
        PrefsProvider.getPreferences().edit().putLong(AdControlConfig.KEY_INTERSTITIAL_INTERVAL, 3_600_000L).apply();
        Robolectric.buildActivity(CommonCleanActivity.class, cleanPage(3, 0)).setup();
        idle(2000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);

        Intent next = runCleanPage(3, 0);
        assertEquals(CoolDownResultPage.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("common_clean_result_has_ad", true));
    }

    @Test
    public void resultPageRendersTheNativeAdTheCleanPageLoaded() {
        Robolectric.buildActivity(CommonCleanActivity.class, cleanPage(3, 0)).setup();
        // idle(0) lets the native load the clean page started complete before the result page is
        // built.
        idle(0);
        CoolDownResultPage page = resultPage(CoolDownResultPage.class, 3);

        View adView = page.findViewById(R.id.ad_container);
        assertNotNull(adView);
        // The rendered container shows the title text the native ad carries.
        assertEquals("广告", ((TextView) adView.findViewById(R.id.textview_title)).getText().toString());
    }

    @Test
    public void resultPageWithoutNativeUnitShowsNoAd() {
        // With no template unit the result list holds no template ad item and no ad container is
        // inflated.
        AdDefaults.unregister(TEMPLATE_UNIT);
        Robolectric.buildActivity(CommonCleanActivity.class, cleanPage(3, 0)).setup();
        idle(0);
        CoolDownResultPage page = resultPage(CoolDownResultPage.class, 3);

        RecyclerView list = page.findViewById(R.id.rv_clean_result);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertFalse(((BoostAdapter) list.getAdapter()).getItem(i) instanceof ResultTemplateAdItem);
        }
        assertNull(page.findViewById(R.id.ad_container));
    }

    @Test
    public void backFromAResultReachedWithoutAdShowsTheInterstitial() {
        // The clean page's ad did not come in time; the common placement (32) was loaded since.
        ActionHandlerFactory.findLoader(AdTypeCodes.selectPlacement(32, 0))
                .load(AdTypeCodes.selectPlacement(32, 0), null, null, true);
        CoolDownResultPage page = resultPage(CoolDownResultPage.class, 3);

        // Without has_ad, back finishes the page and starts AdPageActivity from the application.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        Intent adScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(AdPageActivity.class.getName(), adScreen.getComponent().getClassName());

        ActivityController<AdPageActivity> ad = Robolectric.buildActivity(AdPageActivity.class, adScreen).setup();
        ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(ad.get().isFinishing());
        ad.destroy();
        // Once the interstitial is over, the common placement is loaded again for the next page.
        assertTrue(ActionHandlerFactory.hasAd(AdTypeCodes.selectPlacement(32, 0)));
    }

    @Test
    public void backFromAResultReachedThroughAnAdShowsNoSecondAd() {
        ActionHandlerFactory.findLoader(AdTypeCodes.selectPlacement(32, 0))
                .load(AdTypeCodes.selectPlacement(32, 0), null, null, true);
        // has_ad true marks a result reached through an ad: back finishes with no second ad, and
        // placement 32's ad is still loaded.
        Intent intent = new Intent(app, CoolDownResultPage.class)
                .putExtra("key_module_type", 3)
                .putExtra("common_clean_result_has_ad", true);
        CoolDownResultPage page = Robolectric.buildActivity(CoolDownResultPage.class, intent).setup().get();

        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ActionHandlerFactory.hasAd(AdTypeCodes.selectPlacement(32, 0)));
    }

    @Test
    public void resultCardTapOpensItsToolAndClosesThePage() {
        // Registers home item 1 with an adapter so the result page has a card; tapping it starts
        // BoostSelectActivity and closes the page.
        MainSceneItemFactory.getInstance().setMainItem(1, new BoostAdapter(app));
        CoolDownResultPage page = resultPage(CoolDownResultPage.class, 3);

        RecyclerView list = page.findViewById(R.id.rv_clean_result);
        list.findViewHolderForAdapterPosition(cardPosition(list)).itemView.performClick();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("app.cleaner.BoostSelectActivity", next.getComponent().getClassName());
    }

    @Test
    public void resultPageRecommendsAnotherToolThanTheOneJustUsed() {
        // Three tools are registered, yet the boost result page shows exactly one card, spanning 3
        // columns.
        BoostAdapter home = new BoostAdapter(app);
        MainSceneItemFactory.getInstance().setMainItem(1, home);
        MainSceneItemFactory.getInstance().setMainItem(2, home);
        MainSceneItemFactory.getInstance().setMainItem(3, home);
        BoostResultActivity page = resultPage(BoostResultActivity.class, 1);

        RecyclerView list = page.findViewById(R.id.rv_clean_result);
        BoostAdapter adapter = (BoostAdapter) list.getAdapter();
        int cards = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof MainCommonItem) {
                cards++;
                assertEquals(3, ((MainCommonItem) adapter.getItem(i)).getSpanCount());
            }
        }
        assertEquals(1, cards);
    }

    @Test
    public void homeRowRefreshedWithTheOptimizationEntryWaitingKeepsTheRows() {
        // Group 100 shows two rows; the optimization entry (2), which has no home row, waits.
        BoostAdapter home = new BoostAdapter(app);
        MainSceneItemFactory.getInstance().setMainItem(1, home);
        MainSceneItemFactory.getInstance().setMainItem(3, home);
        MainSceneItemFactory.getInstance().setMainItem(2, home);
        // Three entries were set but only two rows show, since entry 2 has no home row.
        assertEquals(2, home.getItemCount());

        // As the home screen does on key_main_item_state 1.
        MainSceneItemFactory.getInstance().updateItemData(1, home);
        // The refresh keeps both rows, with the first row spanning one column.
        assertEquals(2, home.getItemCount());
        assertEquals(1, ((MainCommonItem) home.getItem(0)).getSpanCount());
    }
}
