/*
 * Shows an app-update dialog built from an UpdateRsp in the "update" argument, and on confirm
 * downloads and installs the new APK. Confirm first requests the two storage permissions through
 * RxPermissions; a combined grant starts a FileDownloader task whose listener drives the progress
 * bar and hands the finished file to ApkInstaller, while a permanent denial opens a dialog leading
 * to the app settings page. A "force" update hides close and ignore and turns Back into a jump to
 * the home screen.
 */
package com.ld.lib_common.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.ToastUtils2;
import com.ld.lib_common.R;
import com.ld.lib_common.bean.UpdateRsp;
import com.ld.lib_common.ui.view.NumberProgressBar;
import com.ld.lib_common.ui.view.ErrorCallback;
import com.ld.lib_common.ui.view.GlobalErrorHandler;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.utils.ApkInstaller;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ruffian.library.widget.RTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {


    private UpdateRsp updateInfo;
    /**
     * Static, so it is shared by all instances and rewritten by each onCreate; after that it ends
     * with a file separator.
     */
    public static String apkDirectory = "";
    public static String APK_SUFFIX = ".apk";
    /**
     * Target file for both download and install, formed as <apkDirectory><packageName>4.0.10.apk;
     * the fixed version text means every download writes to the same path.
     */
    private String apkPath;

    private ImageView closeButton;
    private TextView ignoreButton;
    private TextView updateInfoView;
    private TextView titleView;
    private RTextView confirmButton;
    private NumberProgressBar progressBar;
    public static UpdateDialogFragment newInstance(Bundle bundle) {
        UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
        if (bundle != null) {
            dialogFragment.setArguments(bundle);
        }
        return dialogFragment;
    }


    /**
     * Settings-guidance dialog from the last permanent denial, kept so a second one is not stacked
     * and so onDestroy can call stopCountDown on it.
     */
    private SelectDialog permissionDialog;
    private RxPermissions permissions;
    /**
     * Holds only the latest permission request; each confirm click replaces it, and onDestroy
     * disposes the one held at that time.
     */
    private Disposable permissionSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is done in onCreate.
        setStyle(STYLE_NO_TITLE,R.style.CommonUpdateAppDialog);
        apkDirectory = createApkDirectory();
        apkPath = apkDirectory
                + BaseApplication.getInstance().getApplication().getPackageName()
                + "4.0.10"
                + UpdateDialogFragment.APK_SUFFIX;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onBackKey(dialog,keyCode,event));
        setStatusBarColor(ContextCompat.getColor(BaseApplication.getInstance().getApplication(),R.color.common_white));

    }

    /**
     * For a "force" update both the down and up events of Back return true, so the dialog is not
     * dismissed, and only ACTION_UP launches the home screen, so one press starts it once. Other
     * keys, or Back on a non-forced update, return false and get default handling.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.updateInfo != null && "force".equals(this.updateInfo.updateType)) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Intent intent = new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
                return true;
            }
        }
        return false;
    }

    public void setStatusBarColor(int color) {
        // Returns early while there is no dialog or window; a status bar colour takes effect only
        // with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getDialog().getWindow().setStatusBarColor(color);
        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lib_update_app_dialog, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views loadArguments writes to are already bound.
        loadArguments();
    }

    private void loadArguments() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // A missing bundle or "update" entry leaves the layout's default text and all buttons
        // visible; otherwise versionName is placed after the "V" in the title.
        updateInfo = (UpdateRsp) arguments.getSerializable("update");
        if (updateInfo != null) {
            titleView.setText(String.format("新版本V%s", updateInfo.versionName));
            updateInfoView.setText(updateInfo.updateContent);
            updateInfoView.setMovementMethod(ScrollingMovementMethod.getInstance());
            if ("force".equals(updateInfo.updateType)) {
                closeButton.setVisibility(View.GONE);
                ignoreButton.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view) {
        updateInfoView = view.findViewById(R.id.tv_update_info);
        titleView = view.findViewById(R.id.tv_title);
        confirmButton = view.findViewById(R.id.btn_ok);
        progressBar = view.findViewById(R.id.npb);
        closeButton = view.findViewById(R.id.iv_close);
        ignoreButton = view.findViewById(R.id.tv_ignore);
        bindClickListeners();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A destroyed manager cannot take a new fragment, so the call is dropped. Exceptions from
        // super.show, such as committing after state is saved, go to the global error callback if
        // one is set and are otherwise swallowed.
        if(manager.isDestroyed()){
            return;
        }
        try {
            super.show(manager, tag);
        }catch (Exception e){
            ErrorCallback errorCallback = GlobalErrorHandler.getCallback();
            if(errorCallback != null){
                errorCallback.onError(e);
            }
        }
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ignoreButton.setOnClickListener(this);
    }

    private void requestStoragePermission() {
        if (getActivity() == null) {
            return;
        }
        if (permissions == null) {
            // Created once on first use and reused for later clicks; it needs the host Activity,
            // hence the null check above.
            permissions = new RxPermissions(getActivity());
            permissions.setLogging(false);
        }

        // requestEachCombined emits one Permission for both: granted only when both are granted,
        // and the rationale flag set when a denied one may still be asked again.
        permissionSubscription = permissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::handlePermissionResult);
    }

    /**
     * A full grant starts the download; a denial that may be asked again only shows a toast; a
     * permanent denial shows the settings dialog unless the fragment is detached or that dialog is
     * already showing.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        if (permission.granted) {//允许
            startDownload();
        } else if (permission.shouldShowRequestPermissionRationale) { //拒绝（可再次询问）
            ToastUtils2.showShort(getString(R.string.common_storage_permission_dialog));
        } else {
            if (isDetached()) {
                return;
            }
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return;
            }
            permissionDialog = showPermissionDialog(getString(R.string.common_storage_permission_dialog));
        }

    }

    /**
     * Not cancelable, so it closes only through its buttons, and confirm opens the app settings
     * page; returns null without showing when there is no Activity.
     */
    public SelectDialog showPermissionDialog(String message) {
        if (getActivity() != null){

            SelectDialog dialog = new SelectDialog(true, true)
                    .setTitle("提示")
                    .setMessage(message)
                    .setCancelText("取消")
                    .setConfirmText("去设置")
                    .setConfirmListener(this::onSettingsClick);
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), getTag());
            return dialog;
        }
        return null;
    }

    private void onSettingsClick(View view) {

        openAppSettings();
    }

    //跳转应用设置界面
    public void openAppSettings(){
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details-settings action needs a package URI of the form package:<packageName> to
            // open this app's own page.
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(permissions != null){
            permissions = null;
        }
        if(permissionSubscription != null){
            permissionSubscription.dispose();
        }
        if(permissionDialog != null){
            permissionDialog.stopCountDown();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            requestStoragePermission();
        } else if (id == R.id.iv_close) {
            this.dismiss();
        } else if (id == R.id.tv_ignore) {
            this.dismiss();
        }
    }

    private void startDownload() {
        // Speed is recomputed at most once per 1000 ms, failed attempts are retried up to 3 times
        // before error is called, and the no-cache header asks servers not to serve a cached copy.
        this.progressBar.setVisibility(View.VISIBLE);
        FileDownloader.getImpl()
                .create(updateInfo.downloadUrl)
                .setPath(apkPath)
                .setMinIntervalUpdateSpeed(1000)
                .setListener(downloadListener)
                .setAutoRetryTimes(3)
                .setTag("4.0.10")
                .addHeader("Cache-Control", "no-cache")
                .start();
    }


    private final FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            confirmButton.setText("正在更新");
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Bytes per percent; zero when the total is unknown or below 100 bytes
            int percentUnit = totalBytes / 100;
            // Example: 5,000,000 total bytes give a unit of 50,000, so 1,250,000 bytes received
            // sets progress 25 on the 0 to 100 scale.
            if (soFarBytes != 0 && percentUnit != 0) {
                progressBar.setProgress(soFarBytes / percentUnit);
            }
            progressBar.setMax(100);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The installer gets the application context, this app's package name and the same
            // apkPath the download wrote to.
            progressBar.setVisibility(View.GONE);
            confirmButton.setText("安装");
            ApkInstaller.getInstance().install(BaseApplication.getInstance().getApplication(),
                    BaseApplication.getInstance().getApplication().getPackageName(),
                    apkPath);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            showDownloadError(e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    /**
     * Prefers the external cache, falling back to the internal cache when getExternalCacheDir
     * returns null or mkdirs fails; the fallback path is returned whatever its own mkdirs returns.
     * The trailing separator lets callers append a file name directly.
     */
    private String createApkDirectory() {
        final Application application = BaseApplication.getInstance().getApplication();
        File root = application.getExternalCacheDir();
        if (root==null)root = application.getCacheDir();
        File saveDirectory = new File(root, "example_save/apk");
        if (!saveDirectory.exists()) {
            boolean isSuccess = saveDirectory.mkdirs();
            if (!isSuccess) {
                saveDirectory = new File(application.getCacheDir(), "example_save/apk");
                if (!saveDirectory.exists()) {
                    saveDirectory.mkdirs();
                }
            }
        }
        return saveDirectory.getAbsolutePath() + File.separator;
    }

    private void showDownloadError(Throwable e) {
        // A null throwable or a null or empty message yields the generic retry toast; a message
        // containing "too large to store" maps to the out-of-space toast, and any other message is
        // shown as is.
        String errMsg = e == null ? "" : e.getMessage();
        if (errMsg != null && errMsg.contains("too large to store")) {
            ToastUtils2.showShort("存储空间不足，请清理缓存后重试");
        } else if (errMsg != null && errMsg.length() != 0) {
            ToastUtils2.showShort(errMsg);
        } else {
            ToastUtils2.showShort("下载失败，请稍后重试");
        }
    }

}
