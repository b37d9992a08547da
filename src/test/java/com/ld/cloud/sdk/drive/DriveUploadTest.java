/*
 * Runs the drive's upload path from start to finish against the local server, with objects written
 * into a temporary directory. The first test hands a picked file to the transfer screen, waits for
 * the upload worker to empty its file list, checks that the object's bucket directory exists, and
 * then waits for the drive list to show the file with the same name and size. The second test
 * checks that dialog text set from resource ids before show() is what the shown dialog displays.
 * Both tests call configureDrive first, because every drive screen depends on that configuration.
 */
package com.ld.cloud.sdk.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ld.cloud.sdk.base.LDConfig;
import com.ld.cloud.sdk.base.base.LDDriveType;
import com.ld.cloud.sdk.base.bean.MineFileRecord;
import com.ld.cloud.sdk.base.net.LDApi;
import com.ld.cloud.sdk.drive.activity.CloudDiskActivity;
import com.ld.cloud.sdk.drive.activity.TransmissionActivity;
import com.ld.cloud.sdk.drive.adapter.CloudDiskAdapter;
import com.ld.cloud.sdk.drive.view.SelectDialog;
import com.ld.cloud.sdk.drive.worker.UploadFilesWorker;
import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.lib_common.bean.UploadFileType;
import com.ld.stub.server.StubServer;
import com.obs.services.ObsClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * A picked file goes through the transfer screen's worker (md5 check, storage credentials,
 * object upload, save) and then shows in the drive's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveUploadTest {

    /**
     * Runs once for the class: the server keeps running across tests, and ld.obs.dir names a new
     * temporary directory for stored objects.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
        System.setProperty("ld.obs.dir", Files.createTempDirectory("obs").toString());
    }

    /**
     * Drive configuration for user 10001, with requests sent to the local server's URL.
     */
    private static void configureDrive() {
        LDApi.setConfig(new LDConfig.Builder()
                .withUserId("10001")
                .withToken("t")
                .withLdDriveType(LDDriveType.LD_XD_CLOUD)
                .setCustomBaseUrl(StubServer.url())
                .build());
    }

    /**
     * Background work posts to the main looper, so it is idled every 20 ms until the check passes
     * or 20 seconds go by; the last idle runs anything posted by the final step.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedFileUploadsAndIsListed() throws Exception {
        configureDrive();
        // As the app's process does at start: the manifest's androidx.startup provider initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ld.xdcloudphone.androidx-startup");
        Application app = ApplicationProvider.getApplicationContext();
        File file = new File(app.getCacheDir(), "notes.txt");
        Files.write(file.toPath(), "hello drive".getBytes(StandardCharsets.UTF_8));
        // "hello drive" is 11 bytes in UTF-8, which matches the size label passed here.
        UploadFileInfo info = new UploadFileInfo(file.getPath(), (int) file.length(), "11 B", file.getName(),
                UploadFileType.FILE);

        ArrayList<UploadFileInfo> picked = new ArrayList<>();
        picked.add(info);
        // The picked list goes to the transfer screen under key_transmission, the extra the screen
        // reads its files from.
        Intent transfer = new Intent(app, TransmissionActivity.class).putParcelableArrayListExtra("key_transmission", picked);
        ActivityController<TransmissionActivity> transmission = Robolectric.buildActivity(TransmissionActivity.class, transfer).setup();
        // The worker takes files off its list as they finish, so an empty list means the upload is
        // done.
        idleUntil(() -> UploadFilesWorker.getFiles(app).isEmpty());
        // Closes the screen before a new drive screen is opened, so only one of them is running.
        transmission.pause().stop().destroy();

        // The uploaded object is expected under the "cloud-disk" bucket inside the temporary
        // storage root.
        File bucket = new File(ObsClient.rootDir(), "cloud-disk");
        assertTrue("object stored", bucket.isDirectory());

        // A new drive screen loads the file list from the server, so it includes the upload that
        // just finished.
        ActivityController<CloudDiskActivity> disk = Robolectric.buildActivity(CloudDiskActivity.class).setup();
        RecyclerView list = disk.get().findViewById(R.id.rv_cloud_disk);
        assertNotNull(list);
        CloudDiskAdapter adapter = (CloudDiskAdapter) list.getAdapter();
        // The adapter fills in only when the list request comes back, so the test waits for data
        // before reading it.
        idleUntil(() -> !adapter.getData().isEmpty());
        MineFileRecord record = adapter.getData().get(0);
        assertEquals("notes.txt", record.getFileName());
        // The listed size must equal the 11 bytes written to the file.
        assertEquals(file.length(), record.getSize());
    }

    /** A drive dialog whose title and buttons are named by string resources before it is shown shows them. */
    @Test
    public void aDialogNamedByResourcesBeforeItIsShownShowsTheNames() {
        configureDrive();
        CloudDiskActivity activity = Robolectric.buildActivity(CloudDiskActivity.class).setup().get();
        // The texts are set by resource id before show(), before the dialog's views exist, so the
        // dialog must apply them once it is built.
        SelectDialog dialog = new SelectDialog().setTitleText(R.string.drive_tip)
                .setLeftButtonText(R.string.drive_cancel).setRightButtonText(R.string.drive_continue);
        dialog.show(activity.getSupportFragmentManager(), "ask");
        // Idling the looper lets the fragment transaction run, so the dialog and its views exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = dialog.getDialog().findViewById(R.id.tv_title);
        TextView left = dialog.getDialog().findViewById(R.id.btn_left);
        TextView right = dialog.getDialog().findViewById(R.id.btn_right);
        assertEquals(activity.getString(R.string.drive_tip), title.getText().toString());
        assertEquals(activity.getString(R.string.drive_cancel), left.getText().toString());
        assertEquals(activity.getString(R.string.drive_continue), right.getText().toString());
    }
}
