/*
 * Drives BlueDownloadButton and DownloadMgr under Robolectric, with package addresses built from
 * StubServer.url(); StubServer is started once for the whole class. Each test first passes a fresh
 * GameModelImpl to ApplicationUtils.init. It then places a button alone in a plain activity with
 * button() and reads its text through label(). setDownloadData sets the state that picks the
 * label, and downloadUntilInstallable taps the button and advances the main looper until the label
 * reads "安装". Both downloading tests remove their task again through DownloadMgr.clear.
 */
package com.ld.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ld.game.utils.ApplicationUtils;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.ld.phonestore.base.download.DownloadMgr;
import com.ld.phonestore.base.download.SqliteDBMgr;
import com.ld.phonestore.base.download.bean.TasksManagerModel;
import com.ld.phonestore.game.activity.GameManagerActivity;
import com.ld.xdcloudphone.UiTestUtils;
import com.ld.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import gamemodel.GameModelImpl;

/**
 * The store's download button and download manager rules: what the label offers for a game's
 * state, and that deleting a task removes its record and file and resets the button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDownloadRulesTest {

    @BeforeClass
    public static void server() {
        StubServer.startAndPoint();
    }

    /**
     * Makes the button the activity's only content, so its inner views sit in the activity's
     * window before data is set or clicks are made.
     */
    private static BlueDownloadButton button(AppCompatActivity activity) {
        BlueDownloadButton button = new BlueDownloadButton(activity);
        activity.setContentView(button);
        return button;
    }

    /**
     * The text sits on the inner Button with id downloadBtn, not on BlueDownloadButton itself.
     */
    private static String label(BlueDownloadButton button) {
        return ((Button) button.findViewById(R.id.downloadBtn)).getText().toString();
    }

    @Test
    public void labelFollowsTheGameState() {
        // Robolectric gives each test a new Application, so each test repeats the library's init
        // before it builds the button.
        ApplicationUtils.init(ApplicationProvider.getApplicationContext(), new GameModelImpl());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlueDownloadButton b = button(activity);
        String url = StubServer.url() + "api/game/apk/3";

        // Between these calls the fourth argument selects the label: 0 gives "下载", 4 gives "查看",
        // and 3 gives "试玩" or "预约" depending on the tenth argument, the package name.
        b.setDownloadData(activity, 3, 10, 0, 1, "", url, "Game 3", "", "com.example.game3", "");
        assertEquals("下载", label(b));
        // reservable: with a package to fetch it can be tried, else only reserved
        b.setDownloadData(activity, 3, 10, 3, 1, "", url, "Game 3", "", "com.example.game3", "");
        assertEquals("试玩", label(b));
        b.setDownloadData(activity, 3, 10, 3, 1, "", url, "Game 3", "", "", "");
        assertEquals("预约", label(b));
        // states 4 and 5 only show the game
        b.setDownloadData(activity, 3, 10, 4, 1, "", url, "Game 3", "", "com.example.game3", "");
        assertEquals("查看", label(b));
        // no download address: the button is hidden
        b.setDownloadData(activity, 3, 10, 0, 1, "", "", "Game 3", "", "com.example.game3", "");
        // With the seventh argument, the address, empty, the whole BlueDownloadButton goes GONE,
        // not just its label.
        assertEquals(View.GONE, b.getVisibility());
    }

    /**
     * A reservable game with no package name shows "预约", so the automatic click
     * downloadBtnClick(true) has nothing to start; the manual tap after it must still be handled.
     */
    @Test
    public void anAutomaticClickThatStartsNothingLeavesTheNextTapToThePerson() {
        ApplicationUtils.init(ApplicationProvider.getApplicationContext(), new GameModelImpl());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlueDownloadButton b = button(activity);
        b.setDownloadData(activity, 3, 10, 3, 1, "", StubServer.url() + "api/game/apk/3", "Game 3", "", "", "");
        assertEquals("预约", label(b));
        // the detail page's one-shot automatic download finds nothing to start
        b.downloadBtnClick(true);
        ((Button) b.findViewById(R.id.downloadBtn)).performClick();
        // ShadowToast keeps the newest toast, so this checks the text shown once both clicks are
        // done: the login-required message.
        assertEquals("需要先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Downloads game 5 to completion and clears its task. The file on disk, the DownloadMgr entry,
     * the SqliteDBMgr record and the button label must then all be back to the not-downloaded
     * state.
     */
    @Test
    public void deletingATaskRemovesItsFileAndResetsTheButton() {
        ApplicationUtils.init(ApplicationProvider.getApplicationContext(), new GameModelImpl());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlueDownloadButton b = button(activity);
        b.setDownloadData(activity, 5, 10, 0, 1, "", StubServer.url() + "api/game/apk/5", "Game 5", "", "com.example.game5", "");
        downloadUntilInstallable(b);
        // The task is found by the package name given to setDownloadData; its path is where the
        // finished package was written.
        TasksManagerModel task = DownloadMgr.getInstance().getTaskByPackageName("com.example.game5");
        File file = new File(task.getPath());
        assertTrue(file.exists());

        DownloadMgr.getInstance().clear(task.getId(), "com.example.game5");
        // Runs the work that clear queued on the main looper, so the checks below see its result
        // rather than the state from before.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertNull(DownloadMgr.getInstance().getTaskByPackageName("com.example.game5"));
        assertFalse(SqliteDBMgr.getInstance().isDownloadTask("com.example.game5"));
        // "下载" is the label for state 0, the state this button was given, so the button is back
        // where it started.
        assertEquals("下载", label(b));
    }

    /**
     * Opens the download manager with game 7 listed and long-presses its row with hand-made touch
     * events. The delete option must appear, and no other page may open.
     */
    @Test
    public void longPressingATaskOffersItsDeletionAndOpensNothingElse() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationUtils.init(app, new GameModelImpl());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlueDownloadButton b = button(activity);
        b.setDownloadData(activity, 7, 10, 0, 1, "", StubServer.url() + "api/game/apk/7", "Game 7", "", "com.example.game7", "");
        downloadUntilInstallable(b);
        GameManagerActivity.jumpPageFromDownLoad(app);
        // getNextStartedActivity also takes the manager's intent off Robolectric's queue, so the
        // null check further down sees only pages started after this point.
        GameManagerActivity manager = Robolectric.buildActivity(GameManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Rows are read only once the task list has at least one child.
        UiTestUtils.waitFor(() -> {
            RecyclerView tasks = manager.findViewById(R.id.content_recycler);
            return tasks != null && tasks.getChildCount() > 0;
        });
        View row = ((RecyclerView) manager.findViewById(R.id.content_recycler)).getChildAt(0);
        try {
            long down = SystemClock.uptimeMillis();
            float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
            // Both events carry the same down time at the row's centre, so the row treats them as
            // one gesture; the up event's later event time ends the press.
            row.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Advancing the main looper's clock by 1000 ms, longer than the default long-press
            // timeout, lets the row's pending long-press check run while the finger is still down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            row.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("no delete offered", UiTestUtils.findByText("删除下载"));
            assertNull("the long press also opened a page", shadowOf(app).getNextStartedActivity());
        } finally {
            // Runs whether or not the checks pass, removing game 7's task and file.
            TasksManagerModel task = DownloadMgr.getInstance().getTaskByPackageName("com.example.game7");
            DownloadMgr.getInstance().clear(task.getId(), "com.example.game7");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps download and lets the stand-in's download run until the button offers to install. */
    private static void downloadUntilInstallable(BlueDownloadButton b) {
        ((Button) b.findViewById(R.id.downloadBtn)).performClick();
        // The deadline is 20 seconds of wall-clock time from the tap; if the label never changes,
        // the assertion fails the test instead of letting the loop spin forever.
        long end = System.currentTimeMillis() + 20_000;
        while (!"安装".equals(label(b))) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the main looper's clock on by 50 ms, running callbacks posted
            // meanwhile, until the label reads "安装".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
