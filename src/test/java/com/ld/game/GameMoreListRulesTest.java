/*
 * Opens the 'more' page of block 101 and the category page of 40058 through each activity's
 * Companion.jump, then builds the activity Robolectric recorded. idleUntil waits until rows exist.
 * opensItsOwnGame then checks three things: the adapter's full item count, the first game's id and
 * title, and that tapping the first row starts a page for game 1. The expected counts, 10 and 9,
 * are the sizes of the single short page each list receives.
 */
package com.ld.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.utils.ApplicationUtils;
import com.ld.gamemodel.R;
import com.ld.phonestore.game.activity.HomeLegendPageMoreActivity;
import com.ld.phonestore.game.activity.HomePageMoreActivity;
import com.ld.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gamemodel.GameModelImpl;
import kotlin.Pair;

/**
 * The 'more' and category lists' last-page rule: a page shorter than the page size ends the list,
 * and every game of it stays listed in its place (the row shows and opens its own game).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameMoreListRulesTest {

    @BeforeClass
    public static void server() {
        StubServer.startAndPoint();
    }

    /**
     * Rows arrive from a server answer, so the loop alternates 50 ms of main-looper time with a
     * real 10 ms sleep, giving threads outside the looper time to deliver; it fails after 20
     * seconds of wall-clock time.
     */
    private static void idleUntil(RecyclerView list) {
        long end = System.currentTimeMillis() + 20_000;
        while (list.getAdapter() == null || list.getChildCount() == 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Another 500 ms of looper time after the first row lets work posted later run before
        // anything is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The titles of the listed rows, top down. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a title_text_id view add nothing, so the result holds only titles that
            // are shown.
            View title = list.getChildAt(i).findViewById(R.id.title_text_id);
            if (title != null) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    private static void opensItsOwnGame(Application app, RecyclerView list, int games) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // getData is the adapter's full list, so the count covers every game whether or not its
        // row is laid out.
        assertEquals(games, data.size());
        assertEquals(1, ((GameInfoBean) data.get(0)).id);
        assertEquals("Game 1", titles(list).get(0));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // getIntExtra falls back to 0, so an intent without "gameid" fails this check instead of
        // throwing.
        assertEquals(1, next.getIntExtra("gameid", 0));
    }

    @Test
    public void aShortLastPageKeepsEveryGameInPlace() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationUtils.init(app, new GameModelImpl());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // the block's 10 games, the category's 9: each one short page
        HomePageMoreActivity.Companion.jump(caller, new Pair<>("id", 101), new Pair<>("title", "新游推荐"), new Pair<>("attr", "game&recommended"));
        // jump only records the intent on the Application; building the activity from that intent
        // starts the page with the extras jump put in.
        HomePageMoreActivity more = Robolectric.buildActivity(HomePageMoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView moreList = more.findViewById(R.id.recycler_view);
        idleUntil(moreList);
        opensItsOwnGame(app, moreList, 10);

        HomeLegendPageMoreActivity.Companion.jump(caller, new Pair<>("id", 40058), new Pair<>("title", "传奇"));
        HomeLegendPageMoreActivity legend = Robolectric.buildActivity(HomeLegendPageMoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView legendList = legend.findViewById(R.id.recycler_view);
        idleUntil(legendList);
        opensItsOwnGame(app, legendList, 9);
    }
}
