/*
 * A progress-bar button that shows one app package's download and install state and turns taps
 * into download, pause, resume, install or launch actions. setData copies a task's fields, reads
 * the stored status from FileDownloader, registers the inner listener and maps that status onto
 * one of seven display states. Listener callbacks and click handling both write the shared state,
 * finishText and progress fields. onDraw picks a draw routine from state, and each routine draws a
 * padded, pill-shaped path, an optional clipped progress fill and centred text.
 */
package com.ld.mine.view;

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
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.utils.AppInstallUtils;
import com.ld.mine.R;
import com.ld.mine.bean.DownloadTaskInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import downloadtask.DownloadTaskManager;
import downloadservice.DownloadServiceManager;

public class DownloadProgressButton2 extends ProgressBar implements View.OnClickListener {

    /**
     * The seven display states are read by the onDraw switch; an int outside 0 to 6 makes onDraw
     * draw nothing.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_CONNECTING = 4;
    public static final int STATE_WAITING_WIFI = 5;
    public static final int STATE_QUEUED = 6;

    /**
     * Download parameters copied in setData; click and error handling pass them back into
     * createTaskInfo to rebuild a task.
     */
    private String script, packageName, appName, thumbnailUrl, downloadUrl, savePath,description, icpRecord;
    private long fileSize;
    private int gameId, appId, channelAppId;

    private BtnListener btnListener;
    private ScriptListener scriptListener;
    /**
     * Written by setState, setStartText, setFinishText, startDownload, onButtonClick and the
     * listener; onDraw and onButtonClick branch on it.
     */
    private int state = STATE_IDLE;
    private String startText = "下载";
    private String finishText = "安装";
    /**
     * Set from info.id in setData and passed to pauseTask when a tap pauses a running or queued
     * download.
     */
    private int taskId;
    //下载失败次数
    private int failCount = 0;
    /**
     * Together with an existing gameTool.sh file, a true value makes startDownload hand off to
     * scriptListener instead of starting the task.
     */
    private boolean useScripts;
    /**
     * Set on an install tap so later taps do nothing until setFinishText receives any text other
     * than "安装中".
     */
    private boolean installing;

    public DownloadProgressButton2(Context context) {
        this(context, null);
    }

    public DownloadProgressButton2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton2(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read before the Paint is built because the text size comes from
        // downloadTextSize.
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(downloadTextSize);
        setState(STATE_IDLE);
        // Routes every tap on the view to onButtonClick.
        setOnClickListener(this);
    }

    /**
     * Callback set registered in setData; onPending, onProgress, onPaused, onConnecting and
     * onConnected react only when task.G() equals packageName, while onError and onInterrupted act
     * on any task they receive.
     */
    private final DownloadServiceManager.DownloadTaskListener downloadListener = new DownloadServiceManager.DownloadTaskListener() {
        @Override
        public void onPending(Object o, int i, BaseDownloadTask task) {
            if (packageName.equals(task.G()))
                setState(STATE_QUEUED);
        }

        @Override
        public void onProgress(Object o, BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (packageName.equals(task.G())) {
                setState(STATE_DOWNLOADING);
                // Turns the byte total into bytes per percent, so progress is a percentage: 1000
                // total and 250 done give 10 and 25. A total below 100 becomes 0, and the guard
                // below then leaves the progress unchanged.
                if (totalBytes != 0)
                    totalBytes = totalBytes / 100;
                if (soFarBytes != 0 && totalBytes != 0)
                    setProgress(soFarBytes / totalBytes);
            }
        }

        @Override
        public void onPaused(Object o, BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (packageName.equals(task.G()))
                setState(STATE_PAUSED);
        }

        @Override
        public void onCompleted(Object o, BaseDownloadTask task) {
            if (packageName.equals(task.G())) {
                // setFinishText also switches state to STATE_FINISHED, and because the text is
                // "安装中" the installing flag is left as it is.
                setFinishText("安装中");
            }
            failCount = 0;
            // The install starts only while DownloadTaskManager still holds a task for the key in
            // task.G().
            if (DownloadTaskManager.getInstance().findTask((String) task.G()) != null)
                AppInstallUtils.getInstance().installApk(getContext(), packageName, savePath);
        }

        @Override
        public void onError(Object o, BaseDownloadTask task, int errorCode, Throwable e) {
            String error = e.toString();
            // An error message containing "wifi" re-adds the same task with false as the second
            // argument and shows the waiting state instead of counting a failure.
            if (error.contains("wifi")) {
                setState(STATE_WAITING_WIFI);
                DownloadTaskInfo info = DownloadTaskManager.getInstance().createTaskInfo(
                        script, downloadUrl, packageName, appName, fileSize, thumbnailUrl,
                        gameId, appId, channelAppId, description, icpRecord, useScripts);
                DownloadServiceManager.getInstance().addTask(info, false);
            } else {
                failCount++;
                // failCount is shared across errors, so the sixth error since the last reset takes
                // this branch: the count goes back to 0, the task is deleted from both managers,
                // and only the listed connection messages add it again.
                if (failCount > 5) {
                    failCount = 0;
                    setFinishText("下载失败");
                    DownloadTaskManager.getInstance().deleteTask(packageName);
                    DownloadServiceManager.getInstance().removeTask(packageName);
                    if (error.contains("No address associated with hostname")
                            || error.contains("Software caused connection abort")
                            || error.contains("java.net.ConnectException")
                            || error.contains("unexpected end of stream")) {
                        DownloadTaskInfo info = DownloadTaskManager.getInstance().createTaskInfo(
                                script, downloadUrl, packageName, appName,
                                fileSize, thumbnailUrl, gameId, appId, channelAppId, description, icpRecord, useScripts);
                        DownloadServiceManager.getInstance().addTask(info, false);
                    }
                } else {
                    // Below the limit the task calls i(), d() and h() in that order, the same
                    // sequence onInterrupted uses.
                    task.i();
                    task.d();
                    task.h();
                }
            }
        }

        @Override
        public void onConnecting(Object o, BaseDownloadTask task) {
            if (packageName.equals(task.G()))
                setState(STATE_CONNECTING);
        }

        @Override
        public void onConnected(BaseDownloadTask task, Object o, int retryingTimes, int soFarBytes, int totalBytes, int changedBytes) {
            if (packageName.equals(task.G()))
                setState(STATE_CONNECTING);
        }

        @Override
        public void onInterrupted(Object o, BaseDownloadTask task) {
            // If the i(), d(), h() sequence throws, the button falls back to paused and the task
            // is added again from the stored fields.
            try {
                task.i();
                task.d();
                task.h();
            } catch (Exception e) {
                e.printStackTrace();
                setState(STATE_PAUSED);
                DownloadTaskInfo info = DownloadTaskManager.getInstance().createTaskInfo(script, downloadUrl, packageName,
                        appName, fileSize, thumbnailUrl, gameId, appId, channelAppId, description, icpRecord, useScripts);
                DownloadServiceManager.getInstance().addTask(info, false);
            }
        }
    };
    private boolean isUpdate = false;

    private void initAttributes(Context context, AttributeSet attribute) {
        TypedArray ta = getContext()
                .obtainStyledAttributes(attribute, R.styleable.DownloadProgressButton2);
        // Each attribute falls back to a common theme colour when not set in XML.
        normalBackgroundColor = ta.getColor(R.styleable.DownloadProgressButton2_normal_background_color, ContextCompat.getColor(context, R.color.common_theme));
        normalTextColor = ta.getColor(R.styleable.DownloadProgressButton2_normal_text_color, ContextCompat.getColor(context, R.color.common_white));
        finishColor = ta.getColor(R.styleable.DownloadProgressButton2_finish_color, ContextCompat.getColor(context, R.color.common_theme_10));
        loadingTextColor = ta.getColor(R.styleable.DownloadProgressButton2_loading_text_color, ContextCompat.getColor(context, R.color.common_theme));
        loadingBorderColor = ta.getColor(R.styleable.DownloadProgressButton2_loading_border_color, ContextCompat.getColor(context, R.color.common_theme_10));
        loadingProgressColor = ta.getColor(R.styleable.DownloadProgressButton2_loading_progress_color, ContextCompat.getColor(context, R.color.common_text_color_normal));
        installColor = ta.getColor(R.styleable.DownloadProgressButton2_install_color, ContextCompat.getColor(context, R.color.common_theme));
        // The default text size is the dp_15 dimension resource.
        downloadTextSize = ta.getDimension(R.styleable.DownloadProgressButton2_download_textSize, context.getResources().getDimension(R.dimen.dp_15));
        // The TypedArray must be recycled once every attribute has been read.
        ta.recycle();
    }

    private int normalBackgroundColor;
    private int normalTextColor;
    private int finishColor;
    private int loadingTextColor;
    //loading边框颜色
    private int loadingBorderColor;
    //loading进度颜色
    private int loadingProgressColor;
    //安装按钮背景颜色
    private int installColor;
    //字体大小
    private float downloadTextSize;
    //画笔
    private final Paint paint;
    //按钮内容区域宽
    private int contentWidth;
    //按钮内容区域高
    private int contentHeight;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size excludes padding; every draw helper translates by the left and top padding
        // and then draws within these bounds. Both stay 0 until the first size change, so paths
        // drawn before that are empty.
        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Each state maps to one draw routine; the text and colours come from the fields set by
        // setState, setStartText and setFinishText.
        switch (state) {
            case STATE_IDLE:
                drawIdle(canvas);
                break;
            case STATE_DOWNLOADING:
                drawDownloading(canvas);
                break;
            case STATE_PAUSED:
                drawPaused(canvas);
                break;
            case STATE_FINISHED:
                drawFinished(canvas);
                break;
            case STATE_CONNECTING:
                drawConnecting(canvas);
                break;
            case STATE_WAITING_WIFI:
                drawWaitingWifi(canvas);
                break;
            case STATE_QUEUED:
                drawQueued(canvas);
                break;
        }
    }

    private void drawIdle(Canvas canvas) {
        //画背景
        drawRoundBackground(canvas, normalBackgroundColor);
        //画字
        drawNormalText(canvas, startText);
    }

    private void drawDownloading(Canvas canvas) {
        //画边框
        drawRoundBorder(canvas, loadingBorderColor);
        //画进度
        drawProgressFill(canvas);
        //画字
        int progress = (int) ((getProgress() * 1.0f / getMax()) * 100);
        CharSequence progressStr = TextUtils.concat(String.valueOf(progress), "%");
        // When a script is set and the percentage is still 0, "下载中" replaces "0%".
        if(script!=null){
            if(progress==0)
                progressStr = "下载中";
        }
        // Within 1% of max, for example 99 or more of 100, the install label is shown instead of
        // the percentage.
        if (getProgress() >= getMax() - getMax() * 0.01) {
            drawInstallText(canvas, "安装中");
        } else {
            drawLoadingText(canvas, progressStr.toString());
        }
    }

    private void drawPaused(Canvas canvas) {
        //画边框
        drawRoundBorder(canvas, loadingBorderColor);
        //画进度
        drawProgressFill(canvas);
        //画字
        drawLoadingText(canvas, "继续");
    }

    private void drawFinished(Canvas canvas) {
        // The "打开" branch, the two failure texts and the final else all draw a border plus install
        // text; only "安装" uses the solid background with normal text colour.
        if ("打开".equals(finishText)) {
            drawRoundBorder(canvas, finishColor);
            drawInstallText(canvas, finishText);
        } else if ("下载失败".equals(finishText) || "安装失败".equals(finishText)) {
            drawRoundBorder(canvas, finishColor);
            drawInstallText(canvas, finishText);
        } else if ("安装".equals(finishText)) {
            drawRoundBackground(canvas, normalBackgroundColor);
            drawNormalText(canvas, finishText);
        } else {
            drawRoundBorder(canvas, finishColor);
            drawInstallText(canvas, finishText);
        }
    }

    private void drawWaitingWifi(Canvas canvas) {
        //画背景
        drawRoundBackground(canvas, normalBackgroundColor);
        //画字
        drawNormalText(canvas, "等待wifi");
    }

    private void drawConnecting(Canvas canvas) {
        //画边框
        drawRoundBorder(canvas, loadingBorderColor);
        //画进度
        drawProgressFill(canvas);
        //画字
        drawLoadingText(canvas, "连接中");
    }

    private void drawQueued(Canvas canvas) {
        //画边框
        drawRoundBorder(canvas, loadingBorderColor);
        //画进度
        drawProgressFill(canvas);
        //画字
        drawLoadingText(canvas, "排队中");
    }

    /**
     * 设置初始显示文字
     */
    public void setStartText(String text) {
        this.startText = text;
        // Forces the idle state, so the idle draw path shows the new text on the next redraw.
        state = STATE_IDLE;
        postInvalidate();
    }

    /**
     * 设置最终显示文字
     */
    public void setFinishText(String text) {
        this.finishText = text;
        // Setting finish text always moves the button to STATE_FINISHED, so onDraw uses
        // drawFinished.
        state = STATE_FINISHED;
        // Any text but "安装中" (安装失败, or 安装 after a cancel) ends the install, so a tap can retry it.
        if (!"安装中".equals(text)) installing = false;
        postInvalidate();
    }

    //保存按钮背景区域路径
    private Path roundPath;

    /**
     * 绘制实心圆角背景
     */
    private void drawRoundBackground(Canvas canvas, int color) {
        // The save and restore pair keeps the padding translate from leaking into later draw calls
        // on the same canvas.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        buildRoundPath();
        canvas.drawPath(roundPath, paint);
        canvas.restore();
    }

    /**
     * 绘制圆角边框
     */
    private void drawRoundBorder(Canvas canvas, int color) {
        // Uses the same fill steps as drawRoundBackground; the look depends only on the colour
        // each caller passes.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        buildRoundPath();
        canvas.drawPath(roundPath, paint);
        canvas.restore();
    }

    /**
     * 构建圆角矩形路径
     */
    private void buildRoundPath() {
        // The Path is reused between frames and reset rather than reallocated.
        if (roundPath == null) {
            roundPath = new Path();
        } else {
            roundPath.reset();
        }
        //根据矩形高度二分之一绘制圆角半径
        int radius = contentHeight / 2;
        //起点：左下角
        roundPath.moveTo(radius, contentHeight);
        //左侧弧型
        roundPath.arcTo(new RectF(0, 0, contentHeight, contentHeight), 90f, 180f);
        //顶部线段
        roundPath.lineTo(contentWidth - radius, 0);
        //右侧弧型
        roundPath.arcTo(new RectF(contentWidth - contentHeight, 0, contentWidth, contentHeight), -90f, 180f);
        //底部线段
        roundPath.lineTo(contentWidth - radius, contentHeight);
        // The path is a pill shape: for 200 by 60 content the radius is 30, the left arc uses
        // RectF(0,0,60,60), the top line runs to x=170 and the right arc uses RectF(140,0,200,60).
        roundPath.lineTo(radius, contentHeight);
        roundPath.close();
    }

    //保存进度路径
    private Path progressPath;

    /**
     * 绘制进度
     */
    private void drawProgressFill(Canvas canvas) {
        paint.setColor(loadingProgressColor);
        paint.setStyle(Paint.Style.FILL);
        // Fill width scales with progress: 200 px of content at 40 of 100 gives 80 px.
        int width = (int) (contentWidth * (getProgress() * 1.0f / getMax()));
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        //先裁剪画布为圆角矩形，方便绘制进度的时候自带圆角边框，省去测量及绘制不规则形状控件宽高的麻烦
        buildRoundPath();
        // Clipping to the pill path first and then intersecting with the 0 to width rectangle
        // gives a fill with rounded left and right ends.
        canvas.clipPath(roundPath);
        buildProgressPath(width);
        //最后相交方式裁剪出和当前进度匹配的矩形区域
        canvas.clipPath(progressPath, Region.Op.INTERSECT);
        // drawColor fills the whole clip area, so the Paint style set above does not affect the
        // fill.
        canvas.drawColor(loadingProgressColor);
        canvas.restore();
    }

    /**
     * 根据进度构建路径
     */
    private void buildProgressPath(int width) {
        if (progressPath == null) {
            progressPath = new Path();
        } else {
            progressPath.reset();
        }
        RectF rectF = new RectF(0, 0, width, contentHeight);
        // The rectangle always starts at x=0, so the fill grows from the left edge.
        progressPath.addRect(rectF, Path.Direction.CCW);
    }

    private void drawNormalText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(normalTextColor);
        int dx = (int) paint.measureText(text);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the text vertically; integer division can shift it by a pixel.
        int dy = (int) ((paint.descent() + paint.ascent()));
        canvas.drawText(text, contentWidth / 2 - dx / 2, contentHeight / 2 - dy / 2, paint);
        canvas.restore();
    }

    private void drawLoadingText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(loadingTextColor);
        int dx = (int) paint.measureText(text);
        int dy = (int) ((paint.descent() + paint.ascent()));
        canvas.drawText(text, contentWidth / 2 - dx / 2, contentHeight / 2 - dy / 2, paint);
        canvas.restore();
    }

    private void drawInstallText(Canvas canvas, String text) {
        // The install text is drawn on top of a solid finishColor pill, so callers that draw a
        // border first have it painted over.
        drawRoundBackground(canvas, finishColor);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(installColor);
        int dx = (int) paint.measureText(text);
        int dy = (int) ((paint.descent() + paint.ascent()));
        canvas.drawText(text, contentWidth / 2 - dx / 2, contentHeight / 2 - dy / 2, paint);
        canvas.restore();
    }

    @Override
    public void onClick(View v) {
        onButtonClick();
    }

    public void onButtonClick() {
        int progress = getProgress();
        int max = getMax();
        // Taps do nothing except show a toast until setData has provided a package name and a
        // download URL.
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.b( "包名为空");
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.b("下载链接为空");
            return;
        }
        LogUtils.log("待下载的url = " + downloadUrl);
        // The task info is rebuilt from the stored fields on every tap, even by branches that do
        // not use it.
        DownloadTaskInfo info = DownloadTaskManager.getInstance().createTaskInfo(
                script, downloadUrl, packageName, appName, fileSize, thumbnailUrl,
                gameId, appId, channelAppId, description, icpRecord, useScripts);
        // The order of the checks matters: the waiting-for-wifi state is tested first, and an idle
        // button with progress 0 also notifies btnListener, while an idle button with saved
        // progress starts without notifying it.
        if (this.state == STATE_WAITING_WIFI) {//等待wifi
            startDownload(info);

        } else if (progress == 0 && state == STATE_IDLE) {//下载未开始
            startDownload(info);
            if(btnListener!=null)
                btnListener.onComplete();

        } else if (state == STATE_IDLE) {//下载未开始
            startDownload(info);

        } else if (progress >= 0 && progress < max && state == STATE_DOWNLOADING) {//下载中
            // The pause branches set state directly without invalidating; the
            // postInvalidateDelayed call at the end of the method redraws for every branch.
            this.state = STATE_PAUSED;
            DownloadServiceManager.getInstance().pauseTask(taskId);

        } else if (this.state == STATE_QUEUED) {
            this.state = STATE_PAUSED;
            DownloadServiceManager.getInstance().pauseTask(taskId);

        } else if (progress >= 0 && progress < max && state == STATE_PAUSED) {//继续下载
            startDownload(info);

        } else if (state == STATE_FINISHED) {//安装
            // In the finished state finishText picks the action: "打开" launches the app, the two
            // failure texts restart the download, and any other text starts an install unless one
            // is already marked as running.
            if ("打开".equals(finishText)) {
                AppInstallUtils.getInstance().launchApp(BaseApplication.getInstance().getApplication(), packageName);
            } else if ("下载失败".equals(finishText) || "下载错误".equals(finishText)) {
                startDownload(info);
                if(btnListener!=null)
                    btnListener.onComplete();
            }else if(!installing){
                installing = true;
                setFinishText("安装中");
                AppInstallUtils.getInstance().installApk(getContext(), packageName, savePath);
            }
        }
        postInvalidateDelayed(10);
    }

    private void startDownload(DownloadTaskInfo info) {
        // An empty service queue shows downloading at once; otherwise the button shows queued.
        if(DownloadServiceManager.getInstance().taskQueue.size()==0){//当没有队列时，显示立刻开始下载
            state = STATE_DOWNLOADING;
        }else {//有队列，其他下载排队中
            state = STATE_QUEUED;
        }
        // Without an external cache directory the script check is skipped and the task starts
        // straight away.
        File dir = BaseApplication.getInstance().getApplication().getExternalCacheDir();
        if(dir==null){
            setData(DownloadServiceManager.getInstance().startTask(info));
            return;
        }
        // A script file at <cache>/<package>/gameTool.sh, with useScripts true, sends the name,
        // package and path to scriptListener and starts no task, though state was already changed
        // above.
        String path = dir.getAbsolutePath() + "/" + packageName + "/gameTool.sh";
        File file = new File(path);
        if (file.exists() && useScripts) {
            if(scriptListener!=null)
                scriptListener.onScript(appName, packageName, path);
        }else {
            // setData rebinds the button to the info returned by startTask, including its id and
            // listener registration.
            setData(DownloadServiceManager.getInstance().startTask(info));
        }
    }

    public interface BtnListener {
        /**
         * Called after a tap starts a download from the idle state at progress 0 or from a failed
         * finish text.
         */
        void onComplete();
    }

    public interface ScriptListener {
        /**
         * Receives app name, package and script path when startDownload finds a script instead of
         * starting the download.
         */
        void onScript(String appName, String packageName, String path);
    }

    public final void setState(int state) {
        this.state = state;
        // The redraw is posted 10 ms later, so it may be called from threads other than the UI
        // thread.
        postInvalidateDelayed(10);
    }

    public final int getState() {
        // Reading the state also posts a redraw.
        postInvalidateDelayed(10);
        return state;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
        Log.e("dev", "isUpdate: " + this.isUpdate);
    }

    public void setData(DownloadTaskInfo info) {
        this.script = info.script;
        this.packageName = info.packageName;
        this.appName = info.name;
        this.thumbnailUrl = info.slt;
        this.fileSize = info.size;
        this.downloadUrl = info.url;
        this.taskId = info.id;
        this.savePath = info.path;
        this.gameId = info.gameId;
        this.appId = info.appId;
        this.channelAppId = info.channelAppId;
        this.description = info.desc;
        this.icpRecord = info.icprr;
        this.useScripts = info.isUseScripts;
        // The saved status is read before the listener is registered and decides which of the
        // three branches below runs.
        byte status = FileDownloader.getImpl().getStatus(info.id, info.path);
        // The listener is added only when DownloadTaskManager already holds a task for this
        // package.
        if (DownloadTaskManager.getInstance().containsTask(info.packageName)) {
            DownloadServiceManager.getInstance().addListener(info.id, this, downloadListener, this);
        }
        // Only an idle button restores progress and state from the saved status; a status of 0 or
        // a service that is not ready falls through to idle.
        if (status != 0 && DownloadServiceManager.getInstance().isReady() && state == STATE_IDLE) {
            //状态为-3或4时不读取进度
            if (status != -3 && status != 4) {
                long totalDownloadSize = FileDownloader.getImpl().getSoFar(info.id);
                long totalFileSize = FileDownloader.getImpl().getTotal(info.id);
                // Progress is restored as a percentage: 30 of 120 units gives 0.25 and a progress
                // of 25; zero bytes downloaded instead calls setStartText, which resets to idle
                // with the current start text.
                float m = (float) totalDownloadSize / totalFileSize;
                if (totalDownloadSize == 0) {
                    setStartText(startText);
                } else {
                    setProgress((int) (m * 100));//设置当前进度
                }
            }
            // setFinishText for -1 shows "下载失败" and sets the finished state; any value not listed
            // resets to idle.
            switch (status) {
                case -4:
                case -2:
                case 5:
                    setState(STATE_PAUSED);
                    break;
                case -1:
                    setFinishText("下载失败");
                    break;
                case -3:
                case 4:
                    setState(STATE_FINISHED);
                    break;
                case 1:
                    setState(STATE_QUEUED);
                    break;
                case 2:
                case 6:
                    setState(STATE_CONNECTING);
                    break;
                case 3:
                    setState(STATE_DOWNLOADING);
                    break;
                default:
                    setState(STATE_IDLE);
                    break;
            }
        } else if (status != 0 && DownloadServiceManager.getInstance().isReady()) {
            //已是完成状态时直接安装
            if (status == -3) {
                // A button already finished with status -3 starts the install, provided the task
                // is still held by DownloadTaskManager.
                if (state == STATE_FINISHED) {
                    if (DownloadTaskManager.getInstance().findTask(packageName) != null)
                        AppInstallUtils.getInstance().installApk(getContext(), packageName, savePath);
                }
            }
        } else {
            setState(STATE_IDLE);
        }
        // A task id of 0 overrides every branch above and leaves the button idle.
        if(taskId==0)
        setState(STATE_IDLE);

    }

    public void setBtnListener(BtnListener listener) {
        // Only the last listener set is kept; a null value turns off the callbacks.
        this.btnListener = listener;
    }

    public void setOnScriptListener(ScriptListener listener){
        // Only the last listener set is kept; with none, a found script starts nothing.
        this.scriptListener = listener;
    }

}
