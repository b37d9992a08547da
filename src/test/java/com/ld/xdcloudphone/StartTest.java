/*
 * Drives the app's first start under Robolectric against a stub backend, from the splash screen's
 * privacy agreement to the main screen. Each test builds its activities itself and idles the main
 * looper so posted work runs before views are searched; intents the splash starts are read back
 * and used to build the next activity. The tests check that agreeing, refusing twice or having
 * agreed earlier each route the app differently. They also check that the main screen's fifth tab
 * follows the server's `main.gameLibraryTab` flag.
 */
package com.ld.xdcloudphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ld.stub.server.StubServer;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ld.lib_common.ui.fragment.WebViewFragment;
import com.ld.xdcloudphone.ui.activity.GameLibraryTabFragment;
import com.ld.xdcloudphone.ui.activity.HomeActivity;
import com.ld.xdcloudphone.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import storage.MmkvStore;

/** Launcher -> privacy agreement -> main screen with its four tabs and the game library's. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so every activity built later reaches the same
        // backend.
        StubServer.startAndPoint();
    }

    @Before
    public void firstStart() {
        // Stored before each test so each one starts with the agreement not yet accepted;
        // `acceptedAgreementGoesStraightHome` overrides it before launching.
        MmkvStore.getInstance().putBoolean("key_is_guide", true);
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash posts its work to the main looper, so idling here lets the agreement dialog
        // appear before a test looks for its text.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void agreeingOpensTheMainScreenWithItsTabs() {
        SplashActivity splash = launch();
        View agree = UiTestUtils.findByText("同意并继续");
        assertNotNull("privacy agreement shown", agree);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the started activity instead of launching it; the intent is taken
        // here and reused below to build `HomeActivity` by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.HOME_ACTIVITY, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing must clear the first-start flag, otherwise the next launch would show the
        // agreement again.
        assertTrue(!MmkvStore.getInstance().getBooleanOrDefault("key_is_guide", true));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String tab : new String[]{"云手机", "购买", "福利", "我的"}) {
            assertNotNull("tab " + tab, UiTestUtils.findByText(tab));
        }
        // the client layout (stand-in: on) adds the game library's tab, last
        UiTestUtils.waitFor(() -> UiTestUtils.findByText("游戏库") != null);
        // signed out, the cloud phones tab asks for no devices: no "signed out" refusal shows
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("登录已失效，请重新登录"));
        ViewPager pager = home.findViewById(R.id.vp_main_pager);
        // Four fixed tabs plus the game library's make five pages.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, home.currentTab());
        assertEquals("com.ld.yunphone.fragment.HomeFragment", shownTab(home).getClass().getName());

        // The found view is the tab's label, which is not clickable itself, so the loop climbs to
        // the first clickable ancestor.
        View welfare = UiTestUtils.findByText("福利");
        while (!welfare.isClickable()) welfare = (View) welfare.getParent(); // the navigation item
        welfare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third tab, matching its place in the label array above.
        assertEquals(2, home.currentTab());
        assertTrue(shownTab(home) instanceof WebViewFragment);
    }

    /** The server hides the game library again: its tab leaves, and the main screen falls back to the cloud phones. */
    @Test
    public void gameLibraryTabLeavesWhenTheServerHidesIt() {
        // The controller is kept so that a new intent can be delivered to the same activity later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        UiTestUtils.waitFor(() -> UiTestUtils.findByText("游戏库") != null);
        // Index 4 is the fifth page, the one the game library's tab adds last.
        home.selectTab(4);
        assertTrue(shownTab(home) instanceof GameLibraryTabFragment);
        StubServer.state().extra.put("main.gameLibraryTab", false);
        try {
            controller.newIntent(new Intent()); // back on the main screen: it asks for the client layout again
            UiTestUtils.waitFor(() -> UiTestUtils.findByText("游戏库") == null);
        } finally {
            // Removed in `finally` so a failed wait does not leave the flag hiding the tab for
            // other tests.
            StubServer.state().extra.remove("main.gameLibraryTab");
        }
        ViewPager pager = home.findViewById(R.id.vp_main_pager);
        // With the tab gone, the pager drops back to its four fixed pages, and the selection falls
        // back to the first one.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, home.currentTab());
        assertEquals("com.ld.yunphone.fragment.HomeFragment", shownTab(home).getClass().getName());
    }

    /** The fragment of the tab the pager shows. */
    private static Fragment shownTab(HomeActivity home) {
        // Pager pages are added with the pager's id as their container id; the first of those that
        // is resumed is taken as the shown one.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.vp_main_pager && f.isResumed()) return f;
        }
        throw new AssertionError("no tab shown");
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        SplashActivity splash = launch();
        // The first refusal leads to a second prompt, whose refusal is then tapped.
        UiTestUtils.findByText("不同意").performClick();
        UiTestUtils.findByText("仍不同意").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Closing must not start the main screen; a null next intent shows that nothing was
        // started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void acceptedAgreementGoesStraightHome() {
        // Written after `firstStart`, so this test launches as an app whose agreement was already
        // accepted.
        MmkvStore.getInstance().putBoolean("key_is_guide", false);
        SplashActivity splash = launch();
        assertNull(UiTestUtils.findByText("同意并继续"));
        assertEquals(SplashActivity.HOME_ACTIVITY,
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
