/*
 * Turns one game's data and its DownloadMgr task into a single button label and acts on taps by
 * that label. setDownloadData stores the game's fields and calls updateButtonText, which picks the
 * label from an existing task, then the game state, the installed package and the reservation
 * state. buttonClick later dispatches on that same text, and a TextWatcher restyles each new
 * label. Once a task exists or the app is installed, the button observes DownloadMgr's shared
 * taskInfoLiveData through its LifecycleOwner, acting only on events for its own package while
 * visible.
 */
package com.ld.game.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ld.game.download.bean.DownloadTaskInfo;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.interfacewrap.IGameModelInterface;
import com.ld.game.utils.PackageUtils;
import com.ld.game.utils.ApplicationUtils;
import com.ld.gamemodel.R;
import com.ld.gamemodel.databinding.OrginBlueDownloadBtnLayout2Binding;
import com.ld.lib_common.utils.ApkInstaller;
import com.ld.phonestore.base.download.DownloadMgr;
import com.ld.phonestore.base.download.bean.TasksManagerModel;

/**
 * The store's download button: its label follows the game's task in DownloadMgr (下载 / n% /
 * 继续 / 安装 / 启动 / 更新 / 预约 / 试玩 / 查看) and a tap does what the label says. The store's
 * version of the older com.ld.base button, on the store's download manager and host hooks.
 */
public class BlueDownloadButton extends FrameLayout {
    /**
     * Its text is both what the user sees and the state that buttonClick and downloadBtnClick read
     * back.
     */
    private final Button mDownloadBtn;
    private final ProgressBar mProgressBar;

    /**
     * DownloadMgr task id for mPackageName, 0 when none is known; setDownloadData resets it, and
     * startDownload, setTaskId and updateButtonText fill it.
     */
    private int mTaskId;
    private String mDownloadUrl;
    private String mPackageName;
    private long mAppSize;
    /**
     * The game's state from its data: 4 or 5 gives "查看", 3 gives the reservation labels; null
     * skips both checks.
     */
    private Integer mGameState;
    private String mDownloadSlt;
    private String mDownloadName;
    private int mVersionCode;
    private int mGameId;
    /**
     * A "40106" in it makes startDownload ask for third-party consent first; "default" marks
     * consent as given.
     */
    private String mAppType;
    private LifecycleOwner mLifecycleOwner;
    /**
     * Observer events are dropped while this is false; both visibility callbacks keep it current.
     */
    private boolean isVisibility;
    private Observer<DownloadTaskInfo> observer;
    /**
     * Set once the observer is registered; nothing resets it, so later setDownloadData calls keep
     * the first registration and its LifecycleOwner.
     */
    private boolean isAddObserve = false;
    /**
     * One-shot flag set by downloadBtnClick(Boolean) and cleared by the next buttonClick.
     */
    private Boolean isAutoClick = false;
    private boolean isDetails = false;
    private DownloadStatusListener mDownloadStatusListener;

    public BlueDownloadButton(Context context) {
        this(context, null);
    }

    public BlueDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlueDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OrginBlueDownloadBtnLayout2Binding binding = OrginBlueDownloadBtnLayout2Binding.inflate(LayoutInflater.from(context), this, true);
        mDownloadBtn = binding.downloadBtn;
        mProgressBar = binding.downloadProgressBar2;
        // With a maximum of 100, the integer percentages computed below go onto the bar unchanged.
        mProgressBar.setMax(100);
        // performClick from downloadBtnClick also lands here, so a programmatic click on a
        // downloading task pauses it too.
        mDownloadBtn.setOnClickListener(v -> {
            // While the task is downloading, a tap pauses it.
            if (mTaskId != 0 && DownloadMgr.getInstance().getStatus(mTaskId) == 3) {
                DownloadMgr.getInstance().pause(mTaskId);
            } else {
                buttonClick(mDownloadBtn.getText().toString());
            }
        });
        mDownloadBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlisted labels such as "继续", "等待中" or a percentage keep the last style. Because
                // this fires on every setText, a colour set just before is replaced for listed
                // labels: setDownloadState sets #00ABE0, then "下载" turns it white.
                switch (editable.toString()) {
                    case "安装":
                    case "更新":
                    case "下载":
                    case "启动":
                        mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        mDownloadBtn.setTextColor(Color.WHITE);
                        break;
                    case "试玩":
                    case "预约":
                        mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        mDownloadBtn.setTextColor(Color.parseColor("#00AAEF"));
                        break;
                    case "已预约":
                        mDownloadBtn.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        mDownloadBtn.setTextColor(Color.parseColor("#999999"));
                        break;
                    default:
                }
            }
        });
    }

    /**
     * The host's game-model interface, used for login and reservation checks and to report started
     * downloads.
     */
    private IGameModelInterface host() {
        return ApplicationUtils.getGameModelInterface();
    }

    private void buttonClick(String text) {
        boolean starts = text.equals("更新") || text.equals("下载") || text.equals("继续");
        // An automatic click on any other label, such as "安装", only clears the flag.
        if (isAutoClick) {
            isAutoClick = false;
            // An automatic click only starts downloads.
            if (starts) {
                startDownload();
            }
            return;
        }
        if (starts || text.equals("试玩")) {
            startDownload();
        } else if (text.equals("安装")) {
            DownloadMgr.getInstance().install(getContext(), mPackageName);
        } else if (text.equals("启动")) {
            ApkInstaller.getInstance().openApp(getContext(), mPackageName);
        } else if (text.equals("预约")) {
            // Reserving needs a logged-in user; onBespeakSuccess is handed to the host as its
            // callback.
            if (host().isLogin()) {
                host().onBespeak(String.valueOf(mGameId), this::onBespeakSuccess, null);
            } else {
                Toast.makeText(getContext(), "需要先登录", Toast.LENGTH_SHORT).show();
            }
        } else if (text.equals("等待中") || text.equals("连接中")) {
            DownloadMgr.getInstance().pause(mTaskId);
        }
    }

    /** A reservation succeeded: the label follows. */
    protected void onBespeakSuccess() {
        updateButtonText();
    }

    public void downloadBtnClick() {
        // A programmatic click never launches an installed game.
        if (mDownloadBtn.getText().toString().equals("启动")) {
            return;
        }
        mDownloadBtn.performClick();
    }

    public void downloadBtnClick(Boolean isAutoClick) {
        // The flag is set before the click so buttonClick sees it; if the task is downloading, the
        // click pauses it instead and the flag waits for the next buttonClick.
        this.isAutoClick = isAutoClick;
        mDownloadBtn.performClick();
    }

    public void setDetails() {
        this.isDetails = true;
    }

    private void startDownload() {
        // Without a URL containing "http", only a toast shows.
        if (TextUtils.isEmpty(mDownloadUrl) || !mDownloadUrl.contains("http")) {
            Toast.makeText(getContext(), "下载地址为空，请联系官方客服处理", Toast.LENGTH_SHORT).show();
        } else if (mAppType != null && !mAppType.equals("default") && mAppType.contains("40106")) {
            showThirdPartyDialog();
        } else {
            TasksManagerModel model = DownloadMgr.getInstance().startDownload(mDownloadUrl, mDownloadName, mDownloadSlt, mPackageName, mAppSize, mGameId);
            mTaskId = model.getId();
            host().onDownload(String.valueOf(mGameId), mDownloadName, mPackageName, mDownloadUrl);
            // Subscribes now if the game had neither task nor installed app when its data was set.
            setDownloadListener();
            mProgressBar.setVisibility(VISIBLE);
        }
    }

    public void setDownloadData(LifecycleOwner lifecycleOwner, GameInfoBean bean) {
        setDownloadData(lifecycleOwner, bean.id, bean.game_size, bean.status, bean.version_code, bean.app_type_list,
                bean.app_download_url, bean.gamename, bean.game_slt_url, bean.app_package_name, "");
    }

    public void setDownloadData(LifecycleOwner lifecycleOwner, int gameId, long size, int gameState, int version, String apkType,
                                String url, String name, String slt, String packageName, String eindex) {
        mLifecycleOwner = lifecycleOwner;
        // Cleared so the previous game's task id does not carry over when the button is bound
        // again; it is looked up anew below.
        mTaskId = 0;
        mDownloadUrl = url;
        mPackageName = packageName == null ? null : packageName.trim();
        mAppSize = size;
        mGameState = gameState;
        mDownloadSlt = slt;
        mDownloadName = name;
        mAppType = apkType;
        mVersionCode = version;
        mGameId = gameId;
        // Other games subscribe once a download starts or updateButtonText finds a task.
        if (DownloadMgr.getInstance().hasTask(mPackageName) || PackageUtils.isInstallApp(mPackageName)) {
            setDownloadListener();
            setTaskId();
        }
        updateButtonText();
    }

    /** As above; fid: the zone the list was opened from (the search page's 10001). */
    public void setDownloadData(LifecycleOwner lifecycleOwner, int gameId, long size, int gameState, int version, String apkType,
                                String url, String name, String slt, String packageName, String eindex, int fid) {
        setDownloadData(lifecycleOwner, gameId, size, gameState, version, apkType, url, name, slt, packageName, eindex);
    }

    private void setDownloadListener() {
        // Registers at most once, and only after setDownloadData supplied a LifecycleOwner;
        // LiveData stops delivering when that owner is destroyed.
        if (isAddObserve || mLifecycleOwner == null) {
            return;
        }
        isAddObserve = true;
        DownloadMgr.getInstance().taskInfoLiveData.observe(mLifecycleOwner, getObserver());
    }

    private Observer<DownloadTaskInfo> getObserver() {
        if (observer == null) {
            observer = info -> {
                // All tasks' events share one LiveData, so events for other packages are dropped,
                // as are events while hidden; onWindowVisibilityChanged recomputes the label on
                // return.
                if (info.packageName != null && info.packageName.equals(mPackageName) && isVisibility) {
                    if (info.status == 3) {
                        setDownloadProgress(info.soFarBytes, info.totalBytes, info.speed);
                    } else if (info.status == DownloadMgr.STATUS_RESET || !DownloadMgr.getInstance().hasTask(mPackageName)) {
                        updateButtonText();
                    } else if (info.status == 6) {
                        // Status 6 only refreshes the task id, leaving the label as it is.
                        setTaskId();
                    } else if (info.status == -1) {
                        setDownloadState(info.status);
                    } else {
                        setDownloadState(info.status);
                    }
                }
            };
        }
        return observer;
    }

    private void setTaskId() {
        TasksManagerModel model = DownloadMgr.getInstance().getTaskByPackageName(mPackageName);
        mTaskId = model != null ? model.getId() : 0;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Events were dropped while hidden, so the label is recomputed on becoming visible, before
        // the flag is set.
        if (visibility == VISIBLE) {
            updateButtonText();
        }
        isVisibility = visibility == VISIBLE;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Tracks this view's or an ancestor's visibility; unlike the window callback, it does not
        // refresh the label.
        isVisibility = visibility == VISIBLE;
    }

    /**
     * Order of checks: an existing task wins, then game states 4 and 5, then an installed app,
     * then game state 3, and finally the plain "下载".
     */
    public void updateButtonText() {
        // Reset first, since an earlier "已预约" disabled the button and a download showed the bar.
        mDownloadBtn.setEnabled(true);
        mProgressBar.setVisibility(INVISIBLE);
        TasksManagerModel model = DownloadMgr.getInstance().getTaskByPackageName(mPackageName);
        if (model != null) {
            mTaskId = model.getId();
            setDownloadState(DownloadMgr.getInstance().getStatus(mTaskId));
            setDownloadListener();
        } else if (mGameState != null && (mGameState == 4 || mGameState == 5)) {
            mDownloadBtn.setText("查看");
        } else if (PackageUtils.isInstallApp(mPackageName)) {
            // An installed app shows "更新" only when a newer version exists and a URL to fetch it.
            mDownloadBtn.setText(PackageUtils.isUpdate(mPackageName, mVersionCode) && !TextUtils.isEmpty(mDownloadUrl) ? "更新" : "启动");
        } else if (mGameState != null && mGameState == 3) {
            String btnText = "预约";
            if (host().isBespeak(mGameId)) {
                mDownloadBtn.setEnabled(false);
                btnText = "已预约";
            }
            // With both a URL and a package name, the reservable game offers "试玩" instead.
            if (!TextUtils.isEmpty(mDownloadUrl) && !TextUtils.isEmpty(mPackageName)) {
                mDownloadBtn.setEnabled(true);
                btnText = "试玩";
            }
            mDownloadBtn.setText(btnText);
        } else {
            mProgressBar.setProgress(0);
            mDownloadBtn.setText("下载");
        }
        // Runs after every branch, so an empty URL hides the button whatever its label, even a
        // reservable game's "预约".
        if (TextUtils.isEmpty(mDownloadUrl)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private void setDownloadProgress(long soFarBytes, long totalBytes, int speed) {
        // Nothing downloaded yet, or an unknown total, leaves label and bar as they were.
        if (soFarBytes == 0 || totalBytes <= 0) {
            return;
        }
        // Truncates: 5,242,880 of 20,971,520 bytes gives 0.25 × 100 = "25%", and 99.9% gives
        // "99%".
        int progress = (int) ((soFarBytes / (float) totalBytes) * 100);
        mDownloadBtn.setText(progress + "%");
        mDownloadBtn.setTextColor(Color.parseColor("#00ABE0"));
        mProgressBar.setVisibility(VISIBLE);
        mProgressBar.setProgress(progress);
        if (mDownloadStatusListener != null) {
            // Only this path passes a speed to the listener; setDownloadState passes 0.
            mDownloadStatusListener.listener(3, soFarBytes, totalBytes, speed);
        }
    }

    private void setDownloadState(int status) {
        long soFarBytes = DownloadMgr.getInstance().getSoFar(mTaskId);
        long totalBytes = DownloadMgr.getInstance().getTotal(mTaskId);
        // The percentage set here is overwritten by the label branches below; a status that none
        // of them matches keeps it.
        if (soFarBytes != 0 && totalBytes > 0) {
            int progress = (int) ((soFarBytes / (float) totalBytes) * 100);
            mProgressBar.setVisibility(VISIBLE);
            mProgressBar.setProgress(progress);
            mDownloadBtn.setText(progress + "%");
        }
        mDownloadBtn.setTextColor(Color.parseColor("#00ABE0"));
        if (status == -2 || status == -1 || status == 5) {
            mDownloadBtn.setText("继续");
        } else if (status == 2 || status == 6) {
            mDownloadBtn.setText("连接中");
        } else if (status == 1) {
            mDownloadBtn.setText("等待中");
        } else if (status == -3 && DownloadMgr.getInstance().isFileExists(mPackageName)) {
            mDownloadBtn.setText("安装");
            mProgressBar.setVisibility(INVISIBLE);
        } else if (status == 0 || (status == -3 && totalBytes == 0)) {
            mDownloadBtn.setText("下载");
        }
        if (mDownloadStatusListener != null) {
            mDownloadStatusListener.listener(status, soFarBytes, totalBytes, 0);
        }
    }

    public void setDownloadStatusListener(DownloadStatusListener downloadStatusListener) {
        this.mDownloadStatusListener = downloadStatusListener;
    }

    /**
     * Receives DownloadMgr's status codes with byte counts; speed comes only with status 3
     * progress events and is 0 otherwise.
     */
    public interface DownloadStatusListener {
        void listener(int status, long soFarBytes, long totalBytes, int speed);
    }

    private void showThirdPartyDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("下载资源来自第三方提供，若该资源侵犯了您的合法权益或违反相关法规，请联系我们。\n\n是否下载游戏？")
                .setPositiveButton("下载游戏", (DialogInterface dialog, int which) -> {
                    // Marks consent so the retried startDownload passes the 40106 check; it holds
                    // until the next setDownloadData.
                    mAppType = "default";
                    startDownload();
                })
                .setNeutralButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
