package com.ld.game;

import static com.ld.xdcloudphone.UiTestUtils.findByText;
import static com.ld.xdcloudphone.UiTestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ld.commonlib.utils.LibApplicationUtils;
import com.ld.gamemodel.R;
import com.ld.phonestore.game.activity.GameDetailsActivity;
import com.ld.phonestore.game.activity.GameManagerActivity;
import com.ld.phonestore.game.activity.SearchActivity;
import com.ld.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Game search: the store's search page (opened through the host's hook, in the app as it starts) sends the
 * typed name to the stand-in backend, lists the games found with their count, and a found game opens
 * its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSearchTest {

    @BeforeClass
    public static void server() {
        StubServer.startAndPoint();
    }

    @Test
    public void searchListsTheFoundGamesAndOpensOne() {
        // The store's title bar asks the host (the app's GameModelImpl, joined at start) to open the
        // search page; here from the store's download manager.
        GameManagerActivity store = Robolectric.buildActivity(GameManagerActivity.class).setup().get();
        LibApplicationUtils.getGameLibInterface().startSearchActivity(store);
        Intent next = shadowOf(store).getNextStartedActivity();
        assertNotNull("the search page did not open", next);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        EditText box = page.findViewById(R.id.search_et);
        box.setText("Game 2");
        page.findViewById(R.id.search_tv).performClick();

        // The catalogue's "Game 2" and "Game 20".."Game 25" match.
        waitFor(() -> {
            RecyclerView list = page.findViewById(R.id.content_recycler);
            return findByText("游戏（7个结果）") != null && list != null && list.getChildCount() > 0;
        });

        RecyclerView results = page.findViewById(R.id.content_recycler);
        View row = results.getChildAt(0);
        assertEquals("Game 2", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertNotNull("the game's page did not open", detail);
        assertEquals(GameDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("gameid", 0));
    }

    @Test
    public void aSecondPageOfResultsIsLeftToLoad() throws Exception {
        GameManagerActivity store = Robolectric.buildActivity(GameManagerActivity.class).setup().get();
        LibApplicationUtils.getGameLibInterface().startSearchActivity(store);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.search_et)).setText("Game");
        page.findViewById(R.id.search_tv).performClick();
        // all 25 games match: the first page of 20 comes with the answer, the second is loaded on demand
        waitFor(() -> {
            RecyclerView list = page.findViewById(R.id.content_recycler);
            return findByText("游戏（25个结果）") != null && list != null && list.getAdapter().getItemCount() >= 20;
        });
        View layout = page.findViewById(R.id.content_recycler);
        while (!(layout instanceof SmartRefreshLayout)) layout = (View) layout.getParent();
        Field noMoreData = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        noMoreData.setAccessible(true);
        assertFalse("load-more was closed before page 2", noMoreData.getBoolean(layout));
    }
}
