/*
 * Shows one download button over a progress bar for a single game and moves it through the
 * download lifecycle. setDownloadData stores the game's fields. updateButtonText then picks a
 * label from DownloadManager's task records, the installed-app check and the game state, and a
 * TextWatcher restyles the button whenever that label changes. Clicks pass a storage-permission
 * check and reach buttonClick, which acts on the current label text: start, pause, install, launch
 * or reserve. Progress arrives through one observer on DownloadController's LiveData, registered
 * once per button, which reacts to this package only while the view is visible.
 */
package com.ld.base.widget.button;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ld.base.R;
import com.ld.base.bean.DownloadTaskInfo;
import com.ld.base.bean.TasksManagerModel;
import com.ld.base.download.DownloadController;
import com.ld.base.download.DownloadManager;
import com.ld.base.dialog.DownloadErrorDialog;
import com.ld.base.dialog.PermissionDialog;
import com.ld.base.utils.AppChecker;
import com.ld.base.utils.AppLauncher;
import com.ld.base.utils.PermissionUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.utils.ToastUtils;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.listener.RequestListener;
import com.liulishuo.filedownloader.FileDownloader;

import dt.DownloadStarter;

/**
 * 普通下载按钮
 */

public class BlueDownloadButton extends FrameLayout {
    private Context mContext;
    private Button mDownloadBtn;
    private ProgressBar mProgressBar;

    /**
     * FileDownloader task id for mPackageName, loaded from the stored task record by setTaskId and
     * updateButtonText; 0 means no task is known.
     */
    private int mTaskId;//任务id
    private String mDownloadUrl;//下载地址
    private String mPackageName;//包名
    private int mAppSize;//游戏大小
    /**
     * Read by updateButtonText: 4 or 5 shows "查看", 3 shows the reservation labels. It stays null
     * until setDownloadData runs.
     */
    private Integer mGameState;//游戏状态
    private String mDownloadSlt;
    private String mDownloadName;//游戏名称
    private int mVersionCode;//版本号
    /**
     * Set only together with mTaskId from the stored task record and passed to FileDownloader
     * status queries; it is null until a record is found.
     */
    private String mDownloadPath;//下载路径
    private int mGameId;//游戏id
    private String mAppType;//游戏类型
    private String mEindex;
    /**
     * Set true at the start of every click and cleared once the click passes the permission gate,
     * so it stays true after a click refused for missing storage permission.
     */
    public boolean isClickForGameDetail = false;
    private LifecycleOwner mLifecycleOwner;
    private int download_bg;
    /**
     * Text colour the TextWatcher uses for the "试玩" and "预约" labels; isDetailsBtn changes it to
     * white.
     */
    private int download_text_color;

    /**
     * Gates the LiveData observer: events for this package are ignored while false. That is why
     * the label is rebuilt when the window becomes visible again.
     */
    private boolean isVisibility;
    /**
     * Single observer instance, created lazily by getObserver so that repeated registration calls
     * hand over the same object.
     */
    private Observer<DownloadTaskInfo> observer;

    /**
     * One-shot flag set by downloadBtnClick(Boolean) and cleared by the next click that reaches
     * buttonClick.
     */
    private Boolean isAutoClick = false;
    private DownloadStatusListener mDownloadStatusListener;

    public BlueDownloadButton(Context context) {
        this(context, null);
    }

    public BlueDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per button.
     */
    public BlueDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        isAutoClick = false;
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.blue_download_btn_layout, this);
        mDownloadBtn = findViewById(R.id.downloadBtn);
        mProgressBar = findViewById(R.id.downloadProgressBar2);
        // Progress values computed in this class are percentages from 0 to 100, matching this
        // maximum.
        mProgressBar.setMax(100);

        download_bg = R.drawable.download_white_bg;
        download_text_color = Color.parseColor("#00AAEF");

        mDownloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickForGameDetail = true;
                String text = ((TextView) v).getText().toString();
                // Labels containing "预约" (which includes "已预约") skip the storage check. Otherwise
                // checkPermission may show its dialog and return false, and the click then ends
                // here.
                if (text.contains("预约") || (checkPermission())) {
                    isClickForGameDetail = false;
                    // A task already at status 3 (downloading) is paused right here, whatever the
                    // label says; every other status goes to the label-based dispatch in
                    // buttonClick.
                    int status = FileDownloader.getImpl().getStatus(mTaskId, mDownloadPath);
                    if (status == 3) {
                        DownloadController.getInstance().pauseDownload(mTaskId, mPackageName);
                    } else {
                        buttonClick(v);
                    }
                }
            }
        });

        // Because styling follows the text, any setText call anywhere in this class also restyles
        // the button.
        mDownloadBtn.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only these labels are restyled. Percentages, "继续", "连接中", "等待中" and "查看" keep
            // whatever colour, typeface and background were set before.
            switch (editable.toString()) {
                case "安装":
                case "更新":
                    mDownloadBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    mDownloadBtn.setBackgroundResource(R.drawable.download_blue_bg);
                    break;
                case "下载":
                case "启动":
                    mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mDownloadBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    mDownloadBtn.setBackgroundResource(R.drawable.download_low_blue_bg);
                    break;
                case "试玩":
                case "预约":
                    mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mDownloadBtn.setTextColor(download_text_color);
                    mDownloadBtn.setBackgroundResource(R.drawable.download_air_low_blow_stroke_bg);
                    break;
                case "已预约":
                    mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                    mDownloadBtn.setBackgroundResource(R.drawable.download_blue_bg);
                    break;
            }
        }
    };

    /**
     * Switches the reservation/trial text colour to white, then rebuilds the label.
     */
    public void isDetailsBtn() {
        download_bg = R.drawable.download_blue_bg;
        download_text_color = Color.parseColor("#FFFFFF");
        updateButtonText();
    }

    /**
     * Passed as the first argument to DownloadController.startDownload; only setDetails turns it
     * on.
     */
    private boolean isDetails = false;

    private void buttonClick(View v) {
        String text = ((TextView) v).getText().toString();
        // For automatic clicks, only the labels that start a download do anything. The flag is
        // cleared on every automatic click, whatever the label.
        if (isAutoClick) {
            isAutoClick = false;
            // For example, an automatic click on "安装" or "启动" does nothing except clear the flag.
            if (text.equals("更新") || text.equals("下载") || text.equals("继续")) {
                startDownload();
            }
        } else {
            if (text.equals("更新") || text.equals("下载") || text.equals("继续")) {
                //开始下载
                startDownload();
            } else if (text.equals("安装")) {
                // The record is read before installApk runs. When one exists, DownloadStarter is
                // also started with that record's URL, name, path and package.
                TasksManagerModel model = DownloadManager.getInstance().getTaskByPackageName(mPackageName);
                DownloadController.getInstance().installApk(getContext(), mPackageName);
                if (model != null) {
                    DownloadStarter.getInstance().start(mContext, model.getUrl(), model.getName(), model.getPath(), model.getPackageName());
                }
            } else if (text.equals("启动") || text.equals("启动")) {
                //启动游戏
                AppLauncher.launchApp(mContext, mPackageName);
            } else if (text.equals("预约")) {
                // Reserving needs a logged-in account. On success the label is rebuilt, so it then
                // reflects the account's reservation state for mGameId.
                if (AccountApiImpl.getInstance().isLogin()) {
                    AccountApiImpl.getInstance().onBespeak(mGameId + "", new RequestListener() {
                        @Override
                        public void callback(int errorCode, String data) {
                            if (errorCode == 0) {
                                ToastUtils.show("预约成功");
                                updateButtonText();
                            } else {
                                ToastUtils.show(data);
                            }
                        }
                    });
                } else {
                    ToastUtils.show("需要先登录");
                }
            } else if (text.equals("试玩")) {
                //开始下载
                startDownload();
            } else {
                // Fallback for labels such as percentages, "等待中" and "连接中": it pauses when the
                // task is at status 3 or the label shows waiting or connecting, and otherwise does
                // nothing.
                int status = FileDownloader.getImpl().getStatus(mTaskId, null);
                if (status == 3 || text.equals("等待中") || text.equals("连接中")) {
                    DownloadController.getInstance().pauseDownload(mTaskId, mPackageName);
                }
            }
        }
    }

    /**
     * Programmatic click that does nothing while the label is "启动", so callers cannot launch the
     * app through it. Any other label goes through the normal click path, including the permission
     * check.
     */
    public void downloadBtnClick() {
        if (mDownloadBtn != null && mDownloadBtn.getText().toString().equals("启动")) {
            return;
        }
        if (mDownloadBtn != null) {
            mDownloadBtn.performClick();
        }
    }

    /**
     * The flag is set before the click. If the permission check then stops the click, the flag
     * stays set and still restricts the next click that gets through.
     */
    public void downloadBtnClick(Boolean isAutoClick) {
        this.isAutoClick = isAutoClick;
        if (mDownloadBtn != null) {
            mDownloadBtn.performClick();
        }
    }

    public void setDetails() {
        this.isDetails = true;
    }

    private void startDownload() {
        // The URL must be non-empty and contain "http"; otherwise only a toast is shown and no
        // download starts.
        if (StringUtils.isEmpty(mDownloadUrl)
                || !(mDownloadUrl.contains("http") || mDownloadUrl.contains("https"))) {
            ToastUtils.show("下载地址为空，请联系官方客服处理");
        } else {
            // App types containing "40106", other than "default", first ask for confirmation.
            // Confirming sets mAppType to "default" and calls this method again, so the second
            // pass goes straight to the download.
            if (mAppType != null && !mAppType.equals("default") && mAppType.contains("40106")) {
                showThirdPartyDialog();
            } else {
                DownloadController.getInstance().startDownload(isDetails, mDownloadUrl, mDownloadName, mDownloadSlt, mPackageName, mAppSize, mAppType, mEindex, mGameId);
                // The observer is registered before the UI changes, so progress events for the new
                // task reach this button; setViewState(0) then shows the progress bar.
                setDownloadListener();
                //设置UI状态
                setViewState(0);
            }
        }
    }

    public void setDownloadData(LifecycleOwner lifecycleOwner, int gameId, int size, int gameState, int version, String apkType,
                                String url, String name, String slt, String packageName, String eindex) {
        // Must be stored before setDownloadListener runs below, since it is the owner passed to
        // LiveData.observe.
        mLifecycleOwner = lifecycleOwner;

        // mPackageName still holds the previous game's package here, so a reused button drops the
        // old task id before the new fields replace it.
        if (!StringUtils.isEmpty(mPackageName)) {
            mTaskId = 0;
        }

        this.mDownloadUrl = url;
        this.mPackageName = packageName;
        this.mAppSize = size;
        this.mGameState = gameState;
        this.mDownloadSlt = slt;
        this.mDownloadName = name;
        // Trimming happens before any lookup below, so records and installed apps are matched on
        // the trimmed package name.
        if (mPackageName != null && !mPackageName.equals("")) {
            mPackageName = mPackageName.trim();
        }
        this.mAppType = apkType;
        this.mVersionCode = version;
        this.mGameId = gameId;
        this.mEindex = eindex;

        // Only games with a stored task or an installed app register the observer and load the
        // task id now. Others register later, when a download starts or updateButtonText finds a
        // task.
        if (DownloadManager.getInstance().hasTask(mPackageName) || AppChecker.isInstalled(mPackageName)) {
            setDownloadListener();
            setTaskId();
        }
        // The button is only made visible here; setViewState hides it again on any call while the
        // URL is empty.
        if (!StringUtils.isEmpty(mDownloadUrl)) {
            setVisibility(VISIBLE);
        }
        updateButtonText();
    }

    private boolean isAddObserve = false;

    private void setDownloadListener() {
        // isAddObserve is never reset, so later setDownloadData calls with another lifecycle owner
        // keep the first registration.
        if (isAddObserve) {
            return;
        }
        isAddObserve = true;
        DownloadController.getInstance().taskInfoLiveData.observe(mLifecycleOwner, getObserver());
    }

    private Observer<DownloadTaskInfo> getObserver() {
        if (observer != null) {
            return observer;
        }

        observer = new Observer<DownloadTaskInfo>() {
            @Override
            public void onChanged(DownloadTaskInfo info) {
                // The first matching branch wins. Status 3 updates the percentage. Status 1123, or
                // any status once DownloadManager no longer holds the task, rebuilds the label.
                // Status 6 reloads the task id, -1 goes to the error handler, and anything else
                // goes to setDownloadState.
                if (info.packageName.equals(mPackageName) && isVisibility) {
                    if (info.status == 3) {//下载中 更新进度
                        setDownloadProgress(info.soFarBytes, info.totalBytes, info.speed);
                    } else if (info.status == 1123 || !DownloadManager.getInstance().hasTask(mPackageName)) { //重置按钮状态
                        updateButtonText();
                    } else if (info.status == 6) {
                        setTaskId();
                    } else if (info.status == -1) { //下载错误
                        downloadError(info.errorCode);
                    } else {
                        setDownloadState(info.status);
                    }
                } else if (info.packageName.equals(mGameId + "")) {
                    updateButtonText();
                }
            }
        };

        return observer;
    }

    private void downloadError(int errorCode) {
        // Only error code 1 opens a dialog, and only when a stored record exists. The dialog's
        // choice either redownloads after deleting the file or continues the existing download;
        // other codes leave the label unchanged.
        if (errorCode == 1) {
            TasksManagerModel model = DownloadManager.getInstance().getTaskByPackageName(mPackageName);
            if (model != null) {
                new DownloadErrorDialog(mContext, model, new DownloadErrorDialog.ErrorDialogCallback() {
                    @Override
                    public void callBack(boolean deleteApk) {
                        if (deleteApk) {
                            DownloadController.getInstance().redownload(model);
                        } else {
                            DownloadController.getInstance().continueDownload(model, false, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * With no record, mTaskId falls back to 0 while mDownloadPath keeps its previous value.
     */
    private void setTaskId() {
        TasksManagerModel model = DownloadManager.getInstance().getTaskByPackageName(mPackageName);
        if (model != null) {
            mTaskId = model.getId();
            mDownloadPath = model.getPath();
        } else {
            mTaskId = 0;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            updateButtonText();
        }
        isVisibility = visibility == VISIBLE;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        isVisibility = visibility == VISIBLE;
    }


    /**
     * Host-chosen styling flags that only turn on. For the "下载" label the background is chosen in
     * this order: card, then banner, then single card, then the default.
     */
    private boolean CardDownType = false;

    public void isCardDownType() {
        this.CardDownType = true;
    }

    private boolean singleCardDownType = false;

    public void isSingleCardDownType(boolean singleCardDownType) {
        this.singleCardDownType = singleCardDownType;
    }

    private boolean BannerDownType = false;

    public void isBannerDownType() {
        this.BannerDownType = true;
    }

    /**
     * Picks the label in this order. A stored task shows its download state. Otherwise game state
     * 4 or 5 shows "查看". An installed app shows "启动", or "更新" when needsUpdate is true and a URL
     * exists. Game state 3 shows "预约" or "已预约", replaced by "试玩" when both URL and package exist.
     * Anything else shows "下载".
     */
    public void updateButtonText() {
        // Re-enables first because the "已预约" path disables the button, and hides the progress bar
        // until a task state shows it again.
        mDownloadBtn.setEnabled(true);
        setViewState(4);
        if (DownloadManager.getInstance().hasTask(mPackageName)) {
            //根据进度显示
            TasksManagerModel model = DownloadManager.getInstance().getTaskByPackageName(mPackageName);
            // If hasTask is true but no record comes back, the label is left as it was.
            if (model != null) {
                mTaskId = model.getId();
                int status = FileDownloader.getImpl().getStatus(mTaskId, mDownloadPath);
                setDownloadState(status);
                setDownloadListener();
            }
        } else {
            if (mGameState != null && (mGameState == 4 || mGameState == 5)) {
                mDownloadBtn.setText("查看");
            } else {
                if (AppChecker.isInstalled(mPackageName) && !DownloadManager.getInstance().hasTask(mPackageName)) {
                    String btnText = "启动";
                    if (AppChecker.needsUpdate(mPackageName, mVersionCode) && !StringUtils.isEmpty(mDownloadUrl)) {
                        btnText = "更新";
                    }
                    mDownloadBtn.setText(btnText);
                } else {
                    //默认
                    if (mGameState != null && mGameState == 3) {
                        //预约
                        String btnText = "预约";
                        if (AccountApiImpl.getInstance().isBespeak(mGameId)) {
                            mDownloadBtn.setEnabled(false);
                            btnText = "已预约";
                            mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        }

                        // "试玩" replaces "已预约" as text, but setEnabled(false) from the reserved
                        // case still applies.
                        if (!StringUtils.isEmpty(mDownloadUrl)
                                && !StringUtils.isEmpty(mPackageName)) {
                            btnText = "试玩";
                        }
                        mDownloadBtn.setText(btnText);
                    } else {
                        // Clears any leftover progress from a previous game shown on this button.
                        mProgressBar.setProgress(0);
                        mDownloadBtn.setText("下载");
                        if (CardDownType) {
                            mDownloadBtn.setBackgroundResource(R.drawable.download_air_bg);
                        } else if (BannerDownType) {
                            mDownloadBtn.setTextColor(Color.WHITE);
                            mDownloadBtn.setBackgroundResource(R.drawable.download_blue_bg);
                        } else {
                            if (singleCardDownType) {
                                mDownloadBtn.setBackgroundResource(R.drawable.download_low_blue_white_bg);
                            } else {
                                mDownloadBtn.setBackgroundResource(R.drawable.download_low_blue_bg);
                            }
                        }
                        mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    }
                }
            }
        }
    }

    //更新进度
    private void setDownloadProgress(long soFarBytes, long totalBytes, int speed) {
        // At zero bytes, or while the total size is unknown, the current label is kept.
        if (soFarBytes == 0 || totalBytes <= 0) {
            return;
        }

        // Float division keeps fractions before the cast truncates: 300 of 1200 bytes gives 0.25,
        // which becomes 25, so the label reads "25%".
        int progress = (int) ((soFarBytes / (float) totalBytes) * 100);

        mDownloadBtn.setText(progress + "%");
        mDownloadBtn.setTextColor(Color.parseColor("#00ABE0"));
        mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        mProgressBar.setProgress(progress);
        // The listener receives status 3 together with the event's speed.
        if (mDownloadStatusListener != null) {
            mDownloadStatusListener.listener(3, soFarBytes, totalBytes, speed);
        }
    }

    private void setDownloadState(int status) {
        // Sizes are read from FileDownloader by task id, not from an event, so this also works for
        // an initial label build.
        long soFarBytes = FileDownloader.getImpl().getSoFar(mTaskId);
        long totalBytes = FileDownloader.getImpl().getTotal(mTaskId);

        // The percentage shown here stays only when no branch below sets a label, as in status 3.
        // For example, 512 of 2048 bytes shows "25%". It is skipped while the total is unknown.
        if (soFarBytes != 0 && totalBytes > 0) {
            setViewState(0);
            int progress = (int) ((soFarBytes / (float) totalBytes) * 100);
            mProgressBar.setMax(100);
            mProgressBar.setProgress(progress);
            mDownloadBtn.setText(progress + "%");
        }

        // Base style for every task state: dark bold text with no background. The branches below
        // override it per status.
        setViewState(0);
        mDownloadBtn.setTextColor(Color.parseColor("#131313"));
        mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        mDownloadBtn.setBackground(null);
        // Statuses -2, -1 and 5 show "继续", which buttonClick treats like "下载" and uses to start
        // the download again.
        if (status == -2 || -1 == status || 5 == status) {
            mDownloadBtn.setTextColor(Color.parseColor("#00ABE0"));
            mDownloadBtn.setText("继续");
            mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else if (2 == status || 6 == status) {
            mDownloadBtn.setTextColor(Color.parseColor("#00ABE0"));
            mDownloadBtn.setText("连接中");
        } else if (1 == status) {//等待中
            mDownloadBtn.setTextColor(Color.parseColor("#00ABE0"));
            mDownloadBtn.setText("等待中");
            mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else if (-3 == status && DownloadManager.getInstance().isFileExists(mPackageName)) {
            // Status -3 with the file present shows "安装" and hides the bar. Status -3 with no file
            // and a total of 0 falls to "下载" below. With no file and a nonzero total, no branch
            // matches and the label keeps the percentage or its previous text.
            mDownloadBtn.setText("安装");
            setViewState(4);
        } else if (3 == status) {//下载中
            setViewState(0);
        } else if (status == 0 || (-3 == status) && (totalBytes == 0)) {
            // Uses the same host-type background choice as the "下载" case in updateButtonText.
            mDownloadBtn.setText("下载");
            if (CardDownType) {
                mDownloadBtn.setBackgroundResource(R.drawable.download_air_bg);
            } else if (BannerDownType) {
                mDownloadBtn.setTextColor(Color.WHITE);
                mDownloadBtn.setBackgroundResource(R.drawable.download_blue_bg);
            } else {
                if (singleCardDownType) {
                    mDownloadBtn.setBackgroundResource(R.drawable.download_low_blue_white_bg);
                } else {
                    mDownloadBtn.setBackgroundResource(R.drawable.download_low_blue_bg);
                }
            }
        }

        // The listener gets every status handled here, with speed always 0.
        if (mDownloadStatusListener != null) {
            mDownloadStatusListener.listener(status, soFarBytes, totalBytes, 0);
        }
    }

    /**
     * 设置进度条是否显示
     */
    private void setViewState(int state) {
        // 4 hides the bar (INVISIBLE keeps its layout space) and 0 shows it. Any other value only
        // runs the URL check below.
        if (state == 4) {
            mProgressBar.setVisibility(INVISIBLE);
        } else if (state == 0) {
            if (CardDownType) {
                // The replacement drawable takes the current drawable's bounds so the bar keeps
                // its size.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_blue_air_bg_progressbar);
                drawable.setBounds(mProgressBar.getProgressDrawable().getBounds());
                mProgressBar.setProgressDrawable(drawable);
            }
            mProgressBar.setVisibility(VISIBLE);
        }
        if (StringUtils.isEmpty(mDownloadUrl)) {
            setVisibility(GONE);
        }
    }

    public void setDownloadStatusListener(DownloadStatusListener downloadStatusListener) {
        this.mDownloadStatusListener = downloadStatusListener;
    }

    /**
     * Called from setDownloadProgress with status 3 and the event speed, and from setDownloadState
     * with any status and speed 0.
     */
    public interface DownloadStatusListener {
        void listener(int status, long soFarBytes, long totalBytes, int speed);
    }

    private void showThirdPartyDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("下载资源来自第三方提供，若该资源侵犯了您的合法权益或违反相关法规，请联系我们。\n\n是否下载游戏？")
                .setPositiveButton("下载游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Must be set before calling startDownload again, or the same dialog would
                        // open once more.
                        mAppType = "default";
                        startDownload();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create();
        alertDialog.show();

        // Applied after show(): stretches the dialog window to the display's real width, which
        // getRealSize measures including system decoration areas.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = point.x;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns the current permission state at once. The dialog and any request run afterwards, so
     * the click that triggered them is dropped and the user must tap again after granting.
     */
    private boolean checkPermission() {
        boolean permission = PermissionUtils.hasStoragePermission(getContext());
        if (!permission) {
            PermissionDialog permissionDialog = new PermissionDialog(getContext());
            permissionDialog.show()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm button requests both storage permissions when the host
                            // is a FragmentActivity and otherwise only shows a toast; the cancel
                            // button only shows the toast.
                            if (v.getId() == R.id.sure_btn) {
                                if (getContext() instanceof FragmentActivity) {
                                    PermissionUtils.requestPermissions((FragmentActivity) getContext(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, true,
                                            "授予存储权限才能下载");
                                } else {
                                    Toast.makeText(getContext(), "授予存储权限才能下载", Toast.LENGTH_SHORT).show();
                                }
                            } else if (v.getId() == R.id.cancel_btn) {
                                Toast.makeText(getContext(), "授予存储权限才能下载", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        return permission;
    }

}
