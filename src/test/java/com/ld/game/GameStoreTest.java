/*
 * Runs the game library's pages end to end under Robolectric, with data and packages served by
 * StubServer: a 'more' list, a category list, the home screen's game-library tab and a feed
 * adapter. Pages open through their jump methods or by taps. launchNext checks the class of the
 * intent Robolectric recorded and builds that activity. waitUntil advances the main looper between
 * short real sleeps until a condition holds or 20 seconds pass. The download test watches
 * DownloadMgr's taskInfoLiveData for the whole download, then checks the saved file's length and
 * the download manager's list.
 */
package com.ld.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ld.game.adapter.RecommendV2Adapter;
import com.ld.game.download.bean.DownloadTaskInfo;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.recom.model.RecommSubscribeInfo;
import com.ld.lib_base.application.BaseApplication;
import com.ld.xdcloudphone.UiTestUtils;
import com.ld.xdcloudphone.ui.activity.HomeActivity;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.ld.phonestore.base.download.DownloadMgr;
import com.ld.phonestore.base.download.SqliteDBMgr;
import com.ld.phonestore.base.download.bean.TasksManagerModel;
import com.ld.phonestore.game.activity.GameDetailsActivity;
import com.ld.phonestore.game.activity.GameManagerActivity;
import com.ld.phonestore.game.activity.HomeLegendPageMoreActivity;
import com.ld.phonestore.game.activity.HomePageMoreActivity;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.routes.GameRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gamemodel.GameModelImpl;
import kotlin.Pair;

/**
 * The game library, joined to the app (ApplicationUtils.init with the host's hooks), lists a
 * block's games, opens a game's detail page from the list, and its download button fetches the
 * package from the stand-in with progress until it offers to install; the download manager lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameStoreTest {

    @BeforeClass
    public static void server() {
        StubServer.startAndPoint();
    }

    /**
     * Each pass runs 50 ms of posted UI work on the main looper and sleeps 10 ms of real time so
     * other threads can deliver; the deadline is wall-clock time.
     */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Takes the next started intent off the queue and fails if none was started or if it targets
     * another class. It then returns the activity after setup has created, started, resumed and
     * shown it.
     */
    private static <T extends Activity> T launchNext(Application app, Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void moreListOpensDetailWhoseDownloadCompletes() {
        Application app = ApplicationProvider.getApplicationContext();
        // The class runs with a plain Application, so the library is joined to a fresh
        // GameModelImpl by hand.
        ApplicationUtils.init(app, new GameModelImpl());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HomePageMoreActivity.Companion.jump(caller, new Pair<>("id", 101), new Pair<>("title", "新游推荐"), new Pair<>("attr", "game&recommended"));
        HomePageMoreActivity more = launchNext(app, HomePageMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // tv_center shows the title passed through jump, and the first row is Game 1.
        assertEquals("新游推荐", ((TextView) more.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("Game 1", ((TextView) list.getChildAt(0).findViewById(R.id.title_text_id)).getText().toString());

        list.getChildAt(0).performClick();
        GameDetailsActivity detail = launchNext(app, GameDetailsActivity.class);
        // The detail page fills in its title after loading, so the wait is on the title text, not
        // just on the view existing.
        waitUntil(() -> {
            View title = detail.findViewById(R.id.title_text_id);
            return title != null && "Game 1".contentEquals(((TextView) title).getText());
        });

        List<DownloadTaskInfo> seen = new ArrayList<>();
        // observeForever records every value posted during the download, including in-progress
        // ones that the final label no longer shows.
        DownloadMgr.getInstance().taskInfoLiveData.observeForever(seen::add);
        BlueDownloadButton button = detail.findViewById(R.id.download_button);
        Button label = button.findViewById(R.id.downloadBtn);
        assertEquals("下载", label.getText().toString());
        label.performClick();
        waitUntil(() -> "安装".contentEquals(label.getText()));

        boolean progressed = false;
        for (DownloadTaskInfo info : seen) {
            // The flag stays true once any value qualifies: status 3 with some bytes received and
            // no more than the total, for example 4096 of a larger total. Values with zero bytes
            // received leave it false.
            progressed |= info.status == 3 && info.soFarBytes > 0 && info.soFarBytes <= info.totalBytes;
        }
        assertTrue("no progress was reported", progressed);
        TasksManagerModel task = DownloadMgr.getInstance().getTaskByPackageName("com.example.game1");
        // The written file must be the whole package, GameRoutes.APK_SIZE bytes long.
        assertEquals(GameRoutes.APK_SIZE, new File(task.getPath()).length());

        GameManagerActivity.jumpPageFromDownLoad(app);
        GameManagerActivity manager = launchNext(app, GameManagerActivity.class);
        waitUntil(() -> {
            RecyclerView tasks = manager.findViewById(R.id.content_recycler);
            // Exactly one row is awaited, because game 1 is the only download made in this test.
            return tasks != null && tasks.getChildCount() == 1;
        });
        RecyclerView tasks = manager.findViewById(R.id.content_recycler);
        assertEquals("Game 1", ((TextView) tasks.getChildAt(0).findViewById(R.id.download_task_name)).getText().toString());
        assertEquals("安装", ((TextView) tasks.getChildAt(0).findViewById(R.id.downloadBtn)).getText().toString());
        // The task list that SqliteDBMgr holds also has one entry, matching the single row.
        assertEquals(1, SqliteDBMgr.getInstance().mTaskData.getValue().size());
    }

    /** The main screen's game-library tab (shown by the client layout) holds the feed; a feed game opens its details. */
    @Test
    @Config(application = BaseApplication.class)
    public void storeTabFeedGameOpensItsDetails() {
        // This test skips ApplicationUtils.init: it runs with BaseApplication as the Application
        // and opens the home screen directly.
        Application app = ApplicationProvider.getApplicationContext();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> UiTestUtils.findByText("游戏库") != null);
        View tab = UiTestUtils.findByText("游戏库");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // The game-library tab is index 4 of the home screen's tabs.
        assertEquals(4, home.currentTab());
        waitUntil(() -> UiTestUtils.findByText("新游推荐") != null && UiTestUtils.findByText("Game 1") != null);

        View game = UiTestUtils.findByText("Game 1");
        while (!game.isClickable()) game = (View) game.getParent();
        game.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("gameid", 0));
    }

    @Test
    public void categoryListOpensTheChosenGame() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationUtils.init(app, new GameModelImpl());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HomeLegendPageMoreActivity.Companion.jump(caller, new Pair<>("id", 40058), new Pair<>("title", "传奇"));
        HomeLegendPageMoreActivity legend = launchNext(app, HomeLegendPageMoreActivity.class);
        RecyclerView list = legend.findViewById(R.id.recycler_view);
        // At least two children are needed because the check reads the second row.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 1);
        // the legend category's games only: Game 1, Game 4, ...
        assertEquals("Game 4", ((TextView) list.getChildAt(1).findViewById(R.id.title_text_id)).getText().toString());

        // Tapping the second row must start game 4's page, not game 1's from the first row.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("gameid", 0));
    }

    /** A popular-games section of the feed whose games are the given ids, in that order. */
    private static List<BaseNode> popularSection(int... ids) {
        // Each game gets the name "Game <id>" and the package "com.example.game<id>", so id 11
        // gives "Game 11" and "com.example.game11". All games go into one RecommSubscribeInfo node
        // of block 102.
        List<GameInfoBean> games = new ArrayList<>();
        for (int id : ids) {
            GameInfoBean game = new GameInfoBean();
            game.id = id;
            game.gamename = "Game " + id;
            game.app_package_name = "com.example.game" + id;
            games.add(game);
        }
        List<BaseNode> feed = new ArrayList<>();
        feed.add(new RecommSubscribeInfo(102, "热门游戏", "game&popular", 2, "热门游戏", true, "102", games.size(), "0", games, true, 3));
        return feed;
    }

    /** The title of the first game shown in the feed's popular-games row. */
    private static String firstPopularTitle(RecyclerView feed) {
        // rv is the game list inside the popular row; null means it does not exist yet or has no
        // child, which waitUntil treats as not ready.
        RecyclerView games = feed.findViewById(R.id.rv);
        if (games == null || games.getChildCount() == 0) return null;
        return ((TextView) games.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The feed refreshed with other popular games shows them in the row that showed the old ones. */
    @Test
    public void refreshedPopularRowShowsTheNewGames() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationUtils.init(app, new GameModelImpl());
        // The feed adapter is run alone inside a bare FragmentActivity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView feed = new RecyclerView(activity);
        feed.setLayoutManager(new LinearLayoutManager(activity));
        RecommendV2Adapter adapter = new RecommendV2Adapter();
        feed.setAdapter(adapter);
        activity.setContentView(feed);

        // setNewInstance replaces the adapter's whole list; the wait lasts until Game 11 is shown.
        adapter.setNewInstance(popularSection(11, 12, 13));
        waitUntil(() -> "Game 11".equals(firstPopularTitle(feed)));

        // The second section holds games 21 to 23. After 500 ms of looper time the first popular
        // title must read Game 21, so a row still bound to games 11 to 13 fails.
        adapter.setNewInstance(popularSection(21, 22, 23));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Game 21", firstPopularTitle(feed));
    }
}
