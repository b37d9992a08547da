/*
 * A download button drawn on top of a ProgressBar. It shows the state of one app package's
 * download as a rounded bar with centered text, and a click starts, pauses, resumes, installs or
 * opens that package. setData copies a DownloadTaskInfo2 into the fields, registers the inner
 * callback with DownloadManager, and maps the FileDownloader status, the install status and the
 * update flag onto mCurrentState. After that, callback events and clicks move mCurrentState and
 * the progress, and each change schedules a redraw so onDraw picks one draw routine per state. A
 * click before setData stops at the empty package-name check, and the callback is only registered
 * inside setData.
 */
package com.ld.lib_common.download;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.brinonex.channel.LdChannelManager;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.R;
import com.ld.lib_common.utils.ApkInstaller;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Collections;

public class DownloadProgressButton2 extends ProgressBar implements View.OnClickListener {

    private static final String TAG = "DownloadProgressButton2";

    private String path;//下载文件路径
    private String packageName;
    private String downloadUrl;//地址
    private int downloadId;
    /**
     * Script value from the task data; when it is non-null, a download at 0% shows the text "下载中"
     * instead of "0%".
     */
    private String mScript;
    /**
     * When true, and the cached gameTool.sh for this package exists, download hands the script to
     * scriptStateListener instead of enqueueing the task.
     */
    private boolean isUseScripts;
    private String name, slt;
    private String channelId; // 渠道商id
    private String sunChannelId; // 子渠道id
    private int gameId, appId, channelAppId;//游戏id，应用id
    private long size;
    private String desc, icprr;
    /**
     * 进场分为：开始下载->下载中->完成
     */
    public static final int STATUS_PROGRESS_BAR_BEGIN = 0;
    /**
     * The drawing states: onDraw picks a routine by these values, and changeButtonState decides
     * what a click does from them.
     */
    public static final int STATUS_PROGRESS_BAR_DOWNLOADING = 1;
    public static final int STATUS_PROGRESS_BAR_PAUSE = 2;
    public static final int STATUS_PROGRESS_BAR_FINISH = 3;
    public static final int STATUS_PROGRESS_BAR_CONNECT = 4;
    public static final int STATUS_PROGRESS_BAR_WAIT_WIFI = 5;
    public static final int STATUS_PROGRESS_BAR_PENDING = 6;
    /**
     * Current drawing and click state. It is written directly by setState, setStartText,
     * setFinishText, download and changeButtonState.
     */
    private int mCurrentState = STATUS_PROGRESS_BAR_BEGIN;

    private int mNormalBackgroundColor;   //普通状态背景色
    private int mNormalTextColor;   //普通状态的文字颜色
    private int mFinishColor;       //加载完成状态背景色
    private int mLoadingBorderColor;    //下载状态下边框颜色
    private int mProgressBarColor;      //下载状态下进度条颜色
    private int mLoadingTextColor;      //下载状态下文字颜色
    private int mInstallColor;      //安装状态下文字颜色

    private float mTextSize;    //字体大小

    /**
     * Width and height inside the padding, set in onSizeChanged; every draw routine first
     * translates by the left and top padding and then works in this area.
     */
    private int mValidWidth;
    private int mValidHeight;

    private Path mRoundRectPath;
    private Path mProgressPath;

    private String startText = "下载";

    /**
     * Text for the FINISH state. Drawing and clicks both branch on its exact value: "打开" opens the
     * app, the failure texts retry, "安装" uses the start look, and any other text installs.
     */
    private String finishText = "安装";

    /**
     * Guards against starting a second install from repeated clicks; it is only cleared again in
     * setData, when the install status reads "安装失败".
     */
    private boolean isInstall;

    /**
     * Count of consecutive non-wifi errors, shared by all callback events of this button;
     * onStarted and the retry limit in onError reset it to 0.
     */
    private int errorCount = 0;


    /**
     * Receives DownloadManager events for the registered download id. Most handlers act only when
     * the task tag equals this button's packageName, so events for another package leave the
     * drawing unchanged. Because packageName is dereferenced here, the callback relies on setData
     * having set it before registration.
     */
    private final DownloadManager.DownloadCallback callback = new DownloadManager.DownloadCallback() {
        @Override
        public void onPending(Object tag, int soFar, BaseDownloadTask baseDownloadTask) {
            if (packageName.equals(baseDownloadTask.getTag())) {
                setState(STATUS_PROGRESS_BAR_PENDING);
            }

        }

        @Override
        public void onProgress(Object tag, BaseDownloadTask baseDownloadTask, int soFar,
                               int total) {
            // Turns byte counts into a 0–100 progress by dividing total by 100 first. Example:
            // total 1000 becomes 10, and soFar 250 gives 250 / 10 = 25. When total is under 100 it
            // becomes 0, so progress is not updated.
            if (packageName.equals(baseDownloadTask.getTag())) {
                setState(STATUS_PROGRESS_BAR_DOWNLOADING);
                if (total != 0)
                    total = total / 100;
                if (soFar != 0 && total != 0)
                    setProgress(soFar / total);
            }
        }

        @Override
        public void onPaused(Object tag, BaseDownloadTask baseDownloadTask, int soFar, int total) {
            if (packageName.equals(baseDownloadTask.getTag())) {
                setState(STATUS_PROGRESS_BAR_PAUSE);
            }
        }

        @Override
        public void onStarted(Object tag, BaseDownloadTask baseDownloadTask) {
            // Sets the FINISH state with the text "安装中". The tag check covers only this step; the
            // channel write and install below run for whatever task tag arrived.
            if (packageName.equals(baseDownloadTask.getTag())) {
                setFinishText("安装中");
            }
            errorCount = 0;
            // The task is looked up by the event's tag. The channel string
            // "channelId-sunChannelId" is written into the file at details.path only when both ids
            // are non-empty, and a write failure is logged without stopping the install.
            DownloadTaskInfo2 details = DownloadTaskManager.getInstance()
                    .getTaskByPackage((String) baseDownloadTask.getTag());
            if (details != null) {
                if (!TextUtils.isEmpty(details.channelId)
                        && !TextUtils.isEmpty(details.sunChannelId)) {
                    try {

                        LdChannelManager.writeChannel(
                                new File(details.path),
                                Collections.singletonList(details.channelId + "-" + details.sunChannelId),
                                new File(details.path), false, true);
                        LogUtils.error(TAG, "write channel: " + LdChannelManager.getChannel(new File(details.path)));
                    } catch (Exception e) {
                        LogUtils.error(TAG, "write channel error: " + e.getMessage());
                    }
                }
                // Installs using this button's own packageName and path rather than the values of
                // the looked-up task.
                ApkInstaller.getInstance().installApk(DownloadProgressButton2.this.getContext(), packageName, path);
            }
        }

        @Override
        public void onError(Object tag, BaseDownloadTask baseDownloadTask, int soFar,
                            Throwable throwable) {
            String error = throwable.toString();
            // Any error whose text contains "wifi" switches to the wait-wifi look and re-submits a
            // task rebuilt from the current fields.
            if (error.contains("wifi")) {
                setState(STATUS_PROGRESS_BAR_WAIT_WIFI);
                DownloadTaskInfo2 details = DownloadTaskManager.getInstance()
                        .createTaskDetailed(downloadUrl, packageName, name, size, slt, gameId, channelId, sunChannelId);
                DownloadManager.getInstance().download(details, false);
            } else {
                // Other errors restart the same task in place (pause, reuse, start) up to five
                // times. On the sixth consecutive error the count resets, "下载失败" is shown, the
                // task and package are deleted, and a fresh download is queued only for the listed
                // network messages.
                errorCount++;
                if (errorCount > 5) {
                    errorCount = 0;
                    setFinishText("下载失败");
                    DownloadTaskManager.getInstance().deleteTask(packageName);
                    DownloadManager.getInstance().deletePackage(packageName);
                    if (error.contains("No address associated with hostname") ||
                            error.contains("Software caused connection abort") ||
                            error.contains("java.net.ConnectException") ||
                            error.contains("unexpected end of stream")) {
                        DownloadTaskInfo2 details = DownloadTaskManager.getInstance()
                                .createTaskDetailed(downloadUrl, packageName, name, size, slt, gameId, channelId, sunChannelId);
                        DownloadManager.getInstance().download(details, false);
                    }
                } else {
                    baseDownloadTask.pause();
                    baseDownloadTask.reuse();
                    baseDownloadTask.start();
                }
            }
        }

        @Override
        public void onCompleted(Object tag, BaseDownloadTask baseDownloadTask) {
            // A completed download is drawn with the connect look ("连接中"), the same as
            // onConnected.
            if (packageName.equals(baseDownloadTask.getTag())) {
                setState(STATUS_PROGRESS_BAR_CONNECT);
            }
        }

        @Override
        public void onConnected(BaseDownloadTask baseDownloadTask, Object tag,
                                int errCode, int soFar, int total, int connectionCount) {
            if (packageName.equals(baseDownloadTask.getTag())) {
                setState(STATUS_PROGRESS_BAR_CONNECT);
            }
        }

        @Override
        public void onWarn(Object tag, BaseDownloadTask baseDownloadTask) {
            // Restarts the task in place; if that throws, it shows the pause look and queues a
            // task rebuilt from the fields instead.
            try {
                baseDownloadTask.pause();
                baseDownloadTask.reuse();
                baseDownloadTask.start();
            } catch (Exception e) {
                e.printStackTrace();
                setState(STATUS_PROGRESS_BAR_PAUSE);
                DownloadTaskInfo2 details = DownloadTaskManager.getInstance()
                        .createTaskDetailed(downloadUrl, packageName, name, size, slt, gameId, channelId, sunChannelId);
                DownloadManager.getInstance().download(details, false);
            }

        }
    };

    public DownloadProgressButton2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton2(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read before the Paint is built so that mTextSize is already set when it is
     * applied.
     */
    public DownloadProgressButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);

        setState(STATUS_PROGRESS_BAR_BEGIN);

        setOnClickListener(this);

    }

    /**
     * Reads colors and text size from the DownloadProgressButton2 styleable, falling back to theme
     * colors and dp_15. The TypedArray is recycled once every value is read.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton2);


        mNormalBackgroundColor = array.getColor(R.styleable.DownloadProgressButton2_normal_background_color
                , ContextCompat.getColor(context, R.color.common_theme));
        mNormalTextColor = array.getColor(R.styleable.DownloadProgressButton2_normal_text_color
                , ContextCompat.getColor(context, R.color.common_white));
        mFinishColor = array.getColor(R.styleable.DownloadProgressButton2_finish_color
                , ContextCompat.getColor(context, R.color.common_theme_10));
        mLoadingTextColor = array.getColor(R.styleable.DownloadProgressButton2_loading_text_color
                , ContextCompat.getColor(context, R.color.common_theme));
        mLoadingBorderColor = array.getColor(R.styleable.DownloadProgressButton2_loading_border_color
                , ContextCompat.getColor(context, R.color.common_theme_10));
        mProgressBarColor = array.getColor(R.styleable.DownloadProgressButton2_loading_progress_color
                , ContextCompat.getColor(context, R.color.common_theme_33));
        mInstallColor = array.getColor(
                R.styleable.DownloadProgressButton2_install_color,
                ContextCompat.getColor(context, R.color.common_theme));

        mTextSize = array.getDimension(R.styleable.DownloadProgressButton2_download_textSize,
                context.getResources().getDimension(R.dimen.dp_15));


        array.recycle();
    }

    private final Paint mPaint;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted here so the shapes and centered text stay inside the padded area.
        mValidWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mValidHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    synchronized protected void onDraw(Canvas canvas) {
        switch (mCurrentState) {
            case STATUS_PROGRESS_BAR_BEGIN:
                drawProgressOnStart(canvas);
                break;
            case STATUS_PROGRESS_BAR_DOWNLOADING:
                drawProgressOnDownload(canvas);
                break;
            case STATUS_PROGRESS_BAR_PAUSE:
                drawProgressOnPause(canvas);
                break;
            case STATUS_PROGRESS_BAR_FINISH:
                drawProgressOnFinished(canvas);
                break;
            case STATUS_PROGRESS_BAR_CONNECT:
                drawProgressOnConnect(canvas);
                break;
            case STATUS_PROGRESS_BAR_WAIT_WIFI:
                drawProgressOnWaitWifi(canvas);
                break;
            case STATUS_PROGRESS_BAR_PENDING:
                drawProgressOnPending(canvas);
                break;
        }
    }

    private void drawProgressOnStart(Canvas canvas) {

        drawStartBackground(canvas, mNormalBackgroundColor);
        drawStartText(canvas, startText);
    }


    private void drawProgressOnDownload(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);

        drawProgressRectWithClip(canvas);

        // Percent shown as an integer. Example: progress 37 of max 100 gives (int)(37/100*100) =
        // 37, drawn as "37%".
        float now = getProgress();
        float max = getMax();
        int progress = (int) (now * 1.0f / max * 100);
        CharSequence text = TextUtils.concat(String.valueOf(progress), "%");
        if (mScript != null && progress == 0) {
            text = "下载中";
        }
        // At 99% of max or more (99 or above when max is 100), the finish-style "安装中" label
        // replaces the percentage.
        if (getProgress() >= getMax() - (getMax() * 0.01)) {
            drawFinishText(canvas, "安装中");
        } else {
            drawProgressText(canvas, text.toString());
        }
    }

    private void drawProgressOnPause(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        drawProgressRectWithClip(canvas);
        drawProgressText(canvas, "继续");
    }


    /**
     * The text decides the look: "安装" reuses the start background and text color, while every
     * other text gets the finish background. drawFinishText also paints that background again
     * itself.
     */
    private void drawProgressOnFinished(Canvas canvas) {
        // 打开背景
        if ("打开".equals(finishText)) {
            drawProgressRectBackground(canvas, mFinishColor);
            drawFinishText(canvas, finishText);
        } else if ("下载失败".equals(finishText) || "安装失败".equals(finishText)) {
            drawProgressRectBackground(canvas, mFinishColor);
            drawFinishText(canvas, finishText);
        } else if ("安装".equals(finishText)) {
            drawStartBackground(canvas, mNormalBackgroundColor);
            drawStartText(canvas, finishText);
        } else {
            drawProgressRectBackground(canvas, mFinishColor);
            drawFinishText(canvas, finishText);
        }
    }

    private void drawProgressOnWaitWifi(Canvas canvas) {
        drawStartBackground(canvas, mNormalBackgroundColor);
        drawStartText(canvas, "等待wifi");
    }

    private void drawProgressOnConnect(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        drawProgressRectWithClip(canvas);
        drawProgressText(canvas, "连接中");
    }

    private void drawProgressOnPending(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        drawProgressRectWithClip(canvas);
        drawProgressText(canvas, "排队中");
    }

    /**
     * Besides changing the label, this forces the BEGIN state, so calling it is how the start text
     * becomes visible.
     */
    public void setStartText(String text) {
        startText = text;
        mCurrentState = STATUS_PROGRESS_BAR_BEGIN;
        postInvalidate();
    }

    /**
     * Besides changing the label, this forces the FINISH state; the callbacks and setData use it
     * to move the button to a finish look.
     */
    public void setFinishText(String text) {
        finishText = text;
        mCurrentState = STATUS_PROGRESS_BAR_FINISH;
        postInvalidate();
    }

    private void drawStartBackground(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(color);
        drawRoundRectPath();
        canvas.drawPath(mRoundRectPath, mPaint);
        canvas.restore();
    }

    /**
     * Draws the same filled rounded shape as drawStartBackground; only the color passed in
     * differs.
     */
    private void drawProgressRectBackground(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(color);
        drawRoundRectPath();
        canvas.drawPath(mRoundRectPath, mPaint);
        canvas.restore();
    }

    /**
     * Rebuilds one reused Path as a stadium shape: half circles on the left and right, each with
     * diameter mValidHeight, joined by straight top and bottom lines. Example for 200 by 40: the
     * left arc runs within x 0–40, a line goes to (180, 0), the right arc runs within x 160–200,
     * and lines lead back to (20, 40) before closing.
     */
    private void drawRoundRectPath() {
        if (mRoundRectPath == null) {
            mRoundRectPath = new Path();
        } else {
            mRoundRectPath.reset();
        }
        int r = mValidHeight;
        // 左半圆
        mRoundRectPath.moveTo(r / 2, mValidHeight);
        mRoundRectPath.arcTo(new RectF(0, 0, mValidHeight, mValidHeight), 90, 180);
        // 顶部横线
        mRoundRectPath.lineTo(mValidWidth - r / 2, 0);
        // 右半圆
        mRoundRectPath.arcTo(new RectF(mValidWidth - mValidHeight, 0, mValidWidth, mValidHeight), -90, 180);
        // 低部横线
        mRoundRectPath.lineTo(mValidWidth - r / 2, mValidHeight);
        // The previous lineTo already ends at the right arc's end point, so this bottom line is
        // what spans the width back to the left arc.
        mRoundRectPath.lineTo(r / 2, mValidHeight);
        mRoundRectPath.close();// 闭合
    }


    /**
     * Fills the progress part by clipping first to the stadium shape and then to a rectangle from
     * the left edge of the progress width, and drawColor fills only that intersection. Example:
     * width 200 and progress 30 of 100 give a 60 px fill with a rounded left end.
     */
    private void drawProgressRectWithClip(Canvas canvas) {

        mPaint.setColor(mProgressBarColor);
        mPaint.setStyle(Paint.Style.FILL);

        float now = getProgress();
        float max = getMax();
        // The factor now/max is between 0 and 1 while progress stays within max; the cast to int
        // drops the fractional pixel.
        int rectWidth = (int) (mValidWidth * (now * 1.0f / max));
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawRoundRectPath();
        canvas.clipPath(mRoundRectPath);
        drawProgressPath(rectWidth);

        canvas.clipPath(mProgressPath, Region.Op.INTERSECT); // Intersect 交叉部分
        canvas.drawColor(mProgressBarColor);
        canvas.restore();
    }

    /**
     * Reuses one Path for the progress rectangle, which is reset on each draw instead of being
     * created again.
     */
    private void drawProgressPath(int rectWidth) {
        if (mProgressPath == null) {
            mProgressPath = new Path();
        } else {
            mProgressPath.reset();
        }
        RectF rectF = new RectF(0, 0, rectWidth, mValidHeight);

        mProgressPath.addRect(rectF, Path.Direction.CCW);
    }

    private void drawStartText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        mPaint.setColor(mNormalTextColor);
        int measureText = (int) mPaint.measureText(text);
        // ascent is negative, so this sum is minus the text's visual height. Subtracting half of
        // it moves the baseline below the center so the text is vertically centered. Example:
        // ascent -14 and descent 4 give -10, placing the baseline at height/2 + 5.
        int fontHeight = (int) (mPaint.descent() + mPaint.ascent());
        // The x value centers the measured text in the valid width; integer division can shift it
        // left by up to one pixel.
        canvas.drawText(text, mValidWidth / 2 - measureText / 2,
                mValidHeight / 2 - fontHeight / 2, mPaint);
        canvas.restore();
    }

    private void drawProgressText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        // Same centering as drawStartText, but with the loading text color over the progress bar.
        mPaint.setColor(mLoadingTextColor);
        int measureText = (int) mPaint.measureText(text);
        int fontHeight = (int) (mPaint.descent() + mPaint.ascent());
        canvas.drawText(text, mValidWidth / 2 - measureText / 2,
                mValidHeight / 2 - fontHeight / 2, mPaint);
        canvas.restore();
    }

    private void drawFinishText(Canvas canvas, String text) {
        // Paints its own finish background first, so callers get the background and the text in
        // one call.
        drawStartBackground(canvas, mFinishColor);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setColor(mInstallColor);

        int measureText = (int) mPaint.measureText(text);
        int fontHeight = (int) (mPaint.descent() + mPaint.ascent());
        canvas.drawText(text, mValidWidth / 2 - measureText / 2,
                mValidHeight / 2 - fontHeight / 2, mPaint);
        canvas.restore();
    }

    @Override
    public void onClick(View v) {
        changeButtonState();
    }

    /**
     * Each click checks that packageName and downloadUrl are set, builds a task from the current
     * fields and acts on mCurrentState. The state set here takes effect on screen through the
     * delayed redraw at the end.
     */
    public void changeButtonState() {
        int now = getProgress();
        int max = getMax();
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.O00000Oo("包名为空");
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.O00000Oo("下载链接为空");
            return;
        }
        LogUtils.error("待下载的url = " + downloadUrl);
        DownloadTaskInfo2 details = DownloadTaskManager.getInstance()
                .createTaskDetailed(downloadUrl, packageName, name, size, slt, gameId, channelId, sunChannelId);
        switch (this.mCurrentState) {
            case STATUS_PROGRESS_BAR_WAIT_WIFI: {
                download(details);
            }
            break;
            case STATUS_PROGRESS_BAR_BEGIN: {
                // Both branches start the download; only a first start from progress 0 notifies
                // btnListener.
                if (now == 0) {
                    download(details);
                    if (btnListener != null) btnListener.onButtonAction();
                } else {
                    download(details);
                }
            }
            break;
            case STATUS_PROGRESS_BAR_DOWNLOADING: {
                // Pausing sets the PAUSE state before the manager is asked, and is skipped once
                // progress has reached max.
                if (now >= 0 && now < max) {
                    mCurrentState = STATUS_PROGRESS_BAR_PAUSE;
                    DownloadManager.getInstance().pauseTask(downloadId);
                }
            }
            break;
            case STATUS_PROGRESS_BAR_PENDING:
                mCurrentState = STATUS_PROGRESS_BAR_PAUSE;
                DownloadManager.getInstance().pauseTask(downloadId);
                break;
            case STATUS_PROGRESS_BAR_PAUSE: {
                if (now >= 0 && now < max) {
                    download(details);
                }
            }
            break;
            case STATUS_PROGRESS_BAR_FINISH: {
                // 打开应用
                if ("打开".equals(finishText)) {
                    // Opens the installed app through the application context.
                    ApkInstaller.getInstance().openApp(BaseApplication.getInstance().getApplication(), packageName);
                } else if ("下载失败".equals(finishText) || "下载错误".equals(finishText)) {
                    download(details);
                    if (btnListener != null) btnListener.onButtonAction();
                } else {
                    // 防止重复点击
                    if (!isInstall) {
                        // The flag is set before installing, so later clicks in this state do
                        // nothing until setData sees "安装失败".
                        isInstall = true;
                        setFinishText("安装中");
                        ApkInstaller.getInstance().installApk(getContext(), packageName, path);
                    }
                }

            }
            break;
        }
        postInvalidateDelayed(10);
    }

    private void download(DownloadTaskInfo2 details) {
        // The button shows DOWNLOADING only when the manager's task list is empty; otherwise it
        // shows PENDING as it joins the queue. This state is set even when the script branch below
        // enqueues nothing.
        if (DownloadManager.getInstance().tasks.size() == 0) {
            mCurrentState = STATUS_PROGRESS_BAR_DOWNLOADING;
        } else {
            mCurrentState = STATUS_PROGRESS_BAR_PENDING;
        }
        Application application = BaseApplication.getInstance().getApplication();
        File externalCacheDir = application.getExternalCacheDir();
        if (externalCacheDir == null) {
            // Without an external cache dir there is no script path to check, so the task is
            // always enqueued and the returned data is fed back through setData.
            DownloadTaskInfo2 downloadData = DownloadManager.getInstance().enqueue(details);
            setData(downloadData);
        } else {
            // Script location: <external cache>/<packageName>/gameTool.sh. When it exists and
            // isUseScripts is set, the listener receives it and no download is enqueued.
            String scriptPath = externalCacheDir.getAbsolutePath() + "/" + packageName + "/gameTool.sh";
            if (new File(scriptPath).exists() && isUseScripts) {
                if (scriptStateListener != null) {
                    scriptStateListener.onScriptReady(name, packageName, scriptPath);
                }
            } else {
                DownloadTaskInfo2 downloadData = DownloadManager.getInstance().enqueue(details);
                setData(downloadData);
            }
        }
    }

    /**
     * Sets the state and schedules a redraw 10 ms later; the progress and texts stay as they are.
     */
    final public void setState(int state) {
        this.mCurrentState = state;
        postInvalidateDelayed(10);
    }

    /**
     * Also schedules a redraw, so reading the state repaints the button.
     */
    final public int getState() {
        postInvalidateDelayed(10);
        return mCurrentState;
    }

    private boolean isUpdate = false;

    /**
     * Read at the end of setData: when true and the download is not in progress, the button is
     * reset to the update text.
     */
    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
        Log.e("btn", "isUpdate: " + this.isUpdate);
    }

    /**
     * Copies every task field, registers the callback when the task manager knows the package, and
     * then derives the state in steps, each later step able to override an earlier one:
     * FileDownloader status, download id 0, install status, update flag.
     */
    public void setData(DownloadTaskInfo2 downloadData) {
        mScript = downloadData.script;
        packageName = downloadData.packageName;
        name = downloadData.name;
        slt = downloadData.slt;
        size = downloadData.size;
        downloadUrl = downloadData.url;
        downloadId = downloadData.id;
        path = downloadData.path;
        gameId = downloadData.gameId;
        appId = downloadData.appId;
        channelAppId = downloadData.channelAppId;
        desc = downloadData.desc;
        icprr = downloadData.icprr;

        isUseScripts = downloadData.isUseScripts;


        channelId = downloadData.channelId;
        sunChannelId = downloadData.sunChannelId;
        // FileDownloader status for this id and path; 0 is its invalid or unknown value and leads
        // to BEGIN below.
        byte status = FileDownloader.getImpl().getStatus(downloadData.id, downloadData.path);
        // The callback is only added for packages that the task manager has a task for, so other
        // buttons receive no events.
        if (DownloadTaskManager.getInstance().hasTaskByPackage(downloadData.packageName)) {
            DownloadManager.getInstance().addCallback(downloadData.id, this, callback, this);
        }
        // 处理状态（status 为 FileDownloader 的下载状态值）
        if (status != 0
                && DownloadManager.getInstance().ensureServiceConnected()
                && mCurrentState == STATUS_PROGRESS_BAR_BEGIN) {
            // Restores the progress except for the completed (-3) and block-complete (4) statuses.
            // Example: 30 MB of 120 MB gives 0.25 and progress 25. When nothing has arrived yet,
            // the start text is re-applied instead.
            if (status != -3 && status != 4) {
                long soFarBytes = FileDownloader.getImpl().getSoFar(downloadData.id);
                long totalBytes = FileDownloader.getImpl().getTotal(downloadData.id);
                float progress = (float) soFarBytes / (float) totalBytes;
                if (soFarBytes == 0) { // 初始值
                    setStartText(startText);
                } else {
                    this.setProgress((int) (progress * 100));
                }
            }
            // Maps FileDownloader statuses to states: warn, paused and retry go to PAUSE; error
            // goes to the failure text; completed and block-complete go to FINISH; pending goes to
            // PENDING; connected and started go to CONNECT; progress goes to DOWNLOADING.
            switch (status) {
                case -4:
                case -2:
                case 5:
                    setState(STATUS_PROGRESS_BAR_PAUSE);
                    break;
                case -1:
                    setFinishText("下载失败");
                    break;
                case -3:
                case 4:
                    setState(STATUS_PROGRESS_BAR_FINISH);
                    break;
                case 1:
                    setState(STATUS_PROGRESS_BAR_PENDING);
                    break;
                case 2:
                case 6:
                    setState(STATUS_PROGRESS_BAR_CONNECT);
                    break;
                case 3:
                    setState(STATUS_PROGRESS_BAR_DOWNLOADING);
                    break;
                default:
                    setState(STATUS_PROGRESS_BAR_BEGIN);
                    break;
            }
        } else if (status != 0
                && DownloadManager.getInstance().ensureServiceConnected()) {

            // When the button is no longer in BEGIN, only a completed download in the FINISH state
            // is updated, getting the install text from resources.
            if (status == -3
                    && mCurrentState == STATUS_PROGRESS_BAR_FINISH) {
                setFinishText(getContext().getString(R.string.common_install));
            }
        } else {
            setState(STATUS_PROGRESS_BAR_BEGIN);
        }


        // Download id 0 is treated as no download, whatever status was read.
        if (downloadId == 0) {
            setState(STATUS_PROGRESS_BAR_BEGIN);
        }

        String installStatus = ApkInstaller.getInstance().getInstallStatus(downloadData.packageName);
        // A non-empty install status from ApkInstaller replaces the finish text; "安装失败" also
        // clears isInstall so that a click can install again.
        if (!"".equals(installStatus)) {
            setFinishText(installStatus);
            if (installStatus.equals("安装失败")) {
                isInstall = false;
            }
        }

        // Status 3 is FileDownloader's in-progress value, so an update button keeps its running
        // download; setStartText already sets BEGIN again.
        if (isUpdate && status != 3) {
            setState(STATUS_PROGRESS_BAR_BEGIN);
            setStartText(getContext().getString(R.string.common_update));
        }
    }

    private ButtonListener btnListener;

    public void setBtnListener(ButtonListener listener) {
        this.btnListener = listener;
    }

    /**
     * Notified when a click starts a download from BEGIN with progress 0, or restarts one after a
     * failure text.
     */
    public interface ButtonListener {
        void onButtonAction();
    }

    private ScriptStateListener scriptStateListener;

    public void setOnScriptListener(ScriptStateListener listener) {
        this.scriptStateListener = listener;
    }

    /**
     * Receives the name, package and script path when download finds a usable gameTool.sh in place
     * of enqueueing the task.
     */
    public interface ScriptStateListener {
        void onScriptReady(String name, String packageName, String path);
    }
}
