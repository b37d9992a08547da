/*
 * Binds a SurfaceViewRenderer to a native cloud-device client through the LdCloudSdkApi singleton.
 * The constructor sets up the view, a SurfaceTextureHelper with a decoder Surface, the holder
 * callback and an inactivity timer. surfaceCreated starts one of four client variants chosen from
 * the connection info, and surfaceDestroyed and Release close it. Touches become rotation-adjusted
 * ratio records sent to the client, while native callbacks (onNotify, onGetSurface,
 * onVideoDecoderCreated, onRenderYuv) return notifications and frames. mAliveTime_ is shared
 * between the input paths and the timer thread, which reports AVN_TIMEOUT_NOPERATED once the
 * timeout passes.
 */
package com.ld.sdk_api;

import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.ld.sdk_api.utils.Logging;
import com.ld.sdk_api.video.JavaI420Buffer;
import com.ld.sdk_api.video.SurfaceTextureHelper;
import com.ld.sdk_api.video.SurfaceViewRenderer;
import com.ld.sdk_api.video.VideoFrame;
import com.ld.sdk_api.video.VideoSink;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 视频渲染view类
 */
public class LdCloudRenderView implements SurfaceHolder.Callback, VideoSink {
    private static final String TAG = "sdk-LdCloudRenderView"; //日志标志
    private SurfaceViewRenderer mVideoView_ = null; //用于渲染视频的view
    /**
     * Inactivity timeout in milliseconds, 180000 (three minutes) by default, replaced by
     * devInfo.TimeoutNoperated when that is nonzero.
     */
    private int mTimeoutNoperated_ = 180 * 1000;

    private SurfaceTextureHelper mSurfaceTextureHelper_ = null; //GL辅助类
    private Surface mSurface_ = null;  //创建绘制surface对象
    /**
     * Size of the reusable move-event array, one slot per pointer index of a MotionEvent.
     */
    private final static int MAX_NUM_FINGERS = 10;
    /**
     * Last size reported by surfaceChanged; GetXYRatio divides touch coordinates by these and does
     * nothing while either is 0.
     */
    private int mSurfaceWidth_ = 0;
    private int mSurfaceHeight_ = 0;
    private LdCloudSdkApi.ConnectInfo mDevInfo_ = null;
    private LdCloudSdkApi.GameInfo mGameInfo = null;
    private LdCloudSdkApi.DownUpEventData mDuEventData_ = null;
    private LdCloudSdkApi.MoveEventData[] mMvEventData_ = null;
    /**
     * Set in onVideoDecoderCreated to rotation * -90, so it holds 0 or a negative multiple of 90,
     * such as -90 for rotation 1.
     */
    private int mRotation_ = 0;  //视频旋转角度
    private Thread mTimer_ = null;
    /**
     * Keeps the timer loop running until Release clears it.
     */
    private AtomicBoolean mWorkStatus_ = new AtomicBoolean(true);

    /**
     * Last user activity time, written by the input methods and read by the timer thread.
     */
    private AtomicLong mAliveTime_ = new AtomicLong(System.currentTimeMillis());

    /**
     * Copied from mDevInfo_.Viewmode in surfaceCreated; value 1 makes the touch handler consume
     * touches without sending them.
     */
    private int mViewMode_ = 0;

    private String mUcid_ = null;
    private String mDeviceId_ = null;

    /**
     * Direct plane buffers sized for 2560x1440 luma and half-width, full-height chroma;
     * onRenderYuv slices them for every frame, so plane lengths above these capacities make
     * Buffer.limit throw.
     */
    private ByteBuffer mYBuffer_ = ByteBuffer.allocateDirect(2560 * 1440);
    private ByteBuffer mUBuffer_ = ByteBuffer.allocateDirect(1280 * 1440);
    private ByteBuffer mVBuffer_ = ByteBuffer.allocateDirect(1280 * 1440);

    private NotifyCallback mNotifyCb_ = null;

    private OnRenderTouchEvent mOnRenderTouchEvent_ = null;

    /**
     * Receives every raw touch on the view before it is translated, even in view mode 1.
     */
    public interface OnRenderTouchEvent{
        void RenderViewTouch(View view, MotionEvent event);
    }


    /**
     * AVN_ and PM_ values overlap (AVN_TIMEOUT_NOPERATED and PM_CLOSE_CAMERA_FRONT are both 5,
     * AVN_PUSH_MSG and PM_CLOSE_CAMERA_BACK both 4), so a number is only unique within its own
     * prefix group.
     */
    public interface NotifyCallback{
        int AVN_PING_VALUE = 0;
        int AVN_FIRST_VIDEO_FRAME = 1;
        int AVN_NETWORK_DISCONNECT = 2;
        int AVN_FRAME_ROTATION = 3;
        int AVN_PUSH_MSG = 4;
        int PM_CLOSE_CAMERA_BACK = 4;
        int PM_CLOSE_CAMERA_FRONT = 5;
        int AVN_TIMEOUT_NOPERATED = 5;
        int PM_RESTART_SELF = 6;
        int PM_NETWORK_LAG = 7;
        int PM_START_INPUT_VIEW = 8;
        int PM_FINISH_INPUT_VIEW = 9;

        int PM_NOT_ENOUGH_DISK_SPACE = 10;
        int PM_SYSTEM_INITIALIZING = 11;

        int PM_START_RECORD = 12;
        int PM_STOP_RECORD = 13;
        int PM_NEED_IDENTIFY = 14;
        int PM_RESTART = 1;
        int PM_START_CAMERA_BACK = 2;
        int PM_START_CAMERA_FRONT = 3;
        int PM_START_SENSORS = 15;
        int PM_STOP_SENSORS = 16;
        int PM_LOGIN_ACCESS_FAILED = 17;
        int PM_LOGIN_KICKED = 18;
        int PM_NETWORK_SUGGEST_REDUCE_QUALITY = 19;

        int AVN_PUSH_MSGEX = 40;
        int AVN_INPUT_TEXT = 102;
        int AVN_PUSH_CLIP_DATA = 112;
        int AVN_INPUT_KEYEVENT = 103;

        int AVN_INPUT_TOUCH_UPDOWN = 104;
        int AVN_INPUT_TOUCH_MOVE = 105;
        int AVN_PREVIEW_DATA = 106;
        int AVN_PACKET_LOSS_RATE = 107;
        int AVN_PEER_PACKET_LOSS_RATE = 108;
        int AVN_VIDEO_STREAM_TIMEOUT = 109;
        int AVN_NETWORK_CONNECT = 110;

        /**
         * The timer thread and onVideoDecoderCreated pass an empty buffer here, while onNotify
         * forwards whatever buffer it receives.
         */
        void notify(int type, int param, ByteBuffer dataBuf);
    }
    /**
     * The other three constructors all delegate here. devInfo must be non-null, as it is read
     * right after the null check on the view.
     */
    public LdCloudRenderView(SurfaceViewRenderer videoView, LdCloudSdkApi.ConnectInfo devInfo, LdCloudSdkApi.GameInfo game_info){
        mVideoView_ = videoView;
        // A null view returns before anything is created, leaving helper, surface and timer null,
        // which Release checks for.
        if (mVideoView_ == null) {
            Logging.e(TAG, "mVideoView is null");
            return;
        }

        mDevInfo_ = devInfo;

        mGameInfo = game_info;
        if(mGameInfo==null)
            mGameInfo = new LdCloudSdkApi.GameInfo();

        Logging.i(TAG, "mDevInfo TimeoutNoperated: " + mDevInfo_.TimeoutNoperated);
        // Zero keeps the three-minute default.
        if (mDevInfo_.TimeoutNoperated != 0){
            mTimeoutNoperated_ = mDevInfo_.TimeoutNoperated;
        }

        // Allocated once and refilled for every touch event instead of per event.
        mDuEventData_ = new LdCloudSdkApi.DownUpEventData();
        mMvEventData_ = new LdCloudSdkApi.MoveEventData[MAX_NUM_FINGERS];
        for(int i = 0; i < MAX_NUM_FINGERS; i++)
        {
            mMvEventData_[i] = new LdCloudSdkApi.MoveEventData();
        }


        //初始化视频显示控件
        mVideoView_.init();
        // The lambda returns _surfaceOnTouchEvent's result, which is always true, so the view
        // consumes every touch.
        mVideoView_.setOnTouchListener((View v, MotionEvent ev) -> _surfaceOnTouchEvent(v, ev));

        // 创建SurfaceTextureHelper，内部创建一个线程
        mSurfaceTextureHelper_ = SurfaceTextureHelper.create("decoder-texture-thread",  mVideoView_.getEglContext());
        // On failure the holder callback is never registered and the timer never starts, so
        // surfaceCreated never runs and no client is started for this instance.
        if (mSurfaceTextureHelper_ == null) {
            Logging.e(TAG, "SurfaceTextureHelper create failure");
            return;
        }
        //创建一个surface
        mSurface_ = new Surface(mSurfaceTextureHelper_.getSurfaceTexture());
        //启动监听，帧可用时回调onFrame
        mSurfaceTextureHelper_.startListening(this);
        //设置监听; surfaceCreated()，surfaceChanged()，surfaceDestroyed()
        mVideoView_.getHolder().addCallback(this);
        // Polls every 500 ms. mDevInfo_ is always non-null at this point, so the loop exits after
        // the first expiry, notifying once if a callback is set. With the default timeout the
        // notice comes 180000 to 180500 ms after the last activity.
        mTimer_ = new Thread(new Runnable() {
            @Override
            public void run() {
                while(mWorkStatus_.get()){
                    try {
                        // An interrupt is only printed; the loop keeps running until the flag or a
                        // timeout ends it.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    long curTime = System.currentTimeMillis();
                    if (curTime - mAliveTime_.get() >= mTimeoutNoperated_){
                        if (mNotifyCb_ != null){
                            Logging.i(TAG, "Long time no do, notify timeout noperated");
                            mNotifyCb_.notify(NotifyCallback.AVN_TIMEOUT_NOPERATED, 0, ByteBuffer.allocate(0));
                        }
                        if(mDevInfo_!=null){
                            Logging.i(TAG, "Long time no do, return");
                            break;
                        }
                    }
                }
            }});
        // Started during construction, so the idle period is measured from when mAliveTime_ was
        // initialised, before any surface exists.
        mTimer_.start();
    }

    //注册通知回调
    public void SetNotifyCallback(NotifyCallback notify){
        mNotifyCb_ = notify;
    }

    //设置渲染view触摸事件回调
    public void SetOnRenderTouchEvent(OnRenderTouchEvent render_touch_event){
        mOnRenderTouchEvent_ = render_touch_event;
    }

    //使用连接信息创建渲染view
    public LdCloudRenderView(SurfaceViewRenderer videoView, LdCloudSdkApi.ConnectInfo devInfo){
        this(videoView, devInfo, null);
        // Setting both ids lets surfaceCreated take the tob path when neither IsBGP nor a nonzero
        // Game_Id applies.
        mUcid_ = devInfo.Ucid;
        mDeviceId_ = devInfo.DeviceId;
    }

    public LdCloudRenderView(SurfaceViewRenderer videoView, String ucid, String deviceId, LdCloudSdkApi.ConnectInfo devInfo){
        this(videoView, devInfo);
        mUcid_ = ucid;
        mDeviceId_ = deviceId;
        mGameInfo = new LdCloudSdkApi.GameInfo();
    }

    // 调用指定设备的LdCloudRenderView
    public LdCloudRenderView(SurfaceViewRenderer videoView, String ucid, String deviceId){
        // Delegates with a freshly built ConnectInfo, then sets ucid and deviceId, which override
        // the ids the delegated constructor copied from it.
        this(videoView, new LdCloudSdkApi.ConnectInfo());
        mUcid_ = ucid;
        mDeviceId_ = deviceId;
    }

    /**
     * The start variant is chosen by priority: IsBGP first, then a game with nonzero Game_Id, then
     * a non-null ucid and deviceId pair, otherwise the plain uid/token login. Since
     * surfaceDestroyed closes the client, each new surface starts it again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logging.i(TAG, "surfaceCreated in");
        // Read here, so a changed Viewmode only takes effect at the next surface creation.
        mViewMode_ = mDevInfo_.Viewmode;

        if(mDevInfo_.IsBGP){
            LdCloudSdkApi.instance().native_start_client_ex(mDevInfo_.Ucid, mDevInfo_.Token, mDevInfo_.Ip, mDevInfo_.Port,
                    this,mDevInfo_.VideoQuality,mDevInfo_.DeviceType,mDevInfo_.Locale,mDevInfo_.Silence,mDevInfo_.Force_Software,
                    mDevInfo_.SysLocal,mDevInfo_.AuthParams);
        }
        else if(mGameInfo!=null&&mGameInfo.Game_Id!=0)
            LdCloudSdkApi.instance().native_start_client_game(mDevInfo_,mGameInfo,this);
        else if ((null != mUcid_) && (null != mDeviceId_))
        {
            // The last three arguments are always 0, null and 0 on this path.
            LdCloudSdkApi.instance().native_start_client_tob(mUcid_, mDeviceId_, this,
                    mDevInfo_.VideoQuality,mDevInfo_.DeviceType,mDevInfo_.Locale,mDevInfo_.Silence,mDevInfo_.Force_Software,
                    mDevInfo_.SysLocal,mDevInfo_.AuthParams,mDevInfo_.IsOversea,0,null,0);
        }
        else
        {

            LdCloudSdkApi.instance().native_start_client(mDevInfo_.Uid, mDevInfo_.Token, mDevInfo_.Ip, mDevInfo_.Port, this,
                    mDevInfo_.VideoQuality,mDevInfo_.DeviceType,mDevInfo_.Locale,mDevInfo_.Silence,mDevInfo_.Force_Software,
                    mDevInfo_.SysLocal);

        }
        // Runs after whichever start branch was taken.
        LdCloudSdkApi.instance().SendClipData(this);
        Logging.i(TAG, "surfaceCreated end");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int surfaceWidth, int surfaceHeight) {
        Logging.i(TAG, "surfaceChanged format:" + format + " surfaceWidth:" + surfaceWidth + " surfaceHeight:" + surfaceHeight);
        // Stored for GetXYRatio's normalisation; the helper's texture size is kept equal to the
        // surface.
        mSurfaceWidth_ = surfaceWidth;
        mSurfaceHeight_ = surfaceHeight;
        if (mSurfaceTextureHelper_ != null) {
            mSurfaceTextureHelper_.setTextureSize(surfaceWidth, surfaceHeight);
        }
        Logging.i(TAG, "surfaceChanged end");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logging.i(TAG, "surfaceDestroyed in");
        // Closing here means every surface loss drops the connection, and surfaceCreated
        // reconnects later.
        LdCloudSdkApi.instance().native_close_client(this);
        Logging.i(TAG, "surfaceDestroyed end");
    }

    //设备释放
    public void Release(){
        // Cleared first so the timer loop ends; the join below then waits at most about one 500 ms
        // sleep.
        mWorkStatus_.set(false);
        // Called even if surfaceDestroyed already closed the client.
        LdCloudSdkApi.instance().native_close_client(this);
        if (mSurfaceTextureHelper_ != null) {
            mSurfaceTextureHelper_.stopListening();
            mSurfaceTextureHelper_.dispose();
        }
        if (mSurface_ != null) {
            mSurface_.release();
            mSurface_ = null;
        }
        if (mVideoView_ != null) {
            mVideoView_.release();
            mVideoView_.getHolder().removeCallback(this);
            // With the view null, onFrame and onRenderYuv log and drop any later frames.
            mVideoView_ = null;
        }
        // 构造失败时计时线程未创建
        if (mTimer_ != null) {
            try {
                mTimer_.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // 切换视频质量
    public void SwitchVideoQuality(int quality)
    {
        // Stored in mDevInfo_ so a later reconnect in surfaceCreated asks for the same quality.
        mDevInfo_.VideoQuality = quality;
        LdCloudSdkApi.instance().native_switch_video_quality(quality, this);
    }

    // 重置最后操作时间
    public void ResetOprationTime() {
        // Postpones the timer's timeout without sending anything.
        mAliveTime_.set(System.currentTimeMillis());
    }

    //发送功能键命令给终端
    //参数：
    //    1：功能键
    public void SendFunctionKey(short value){
        // Every send method refreshes the activity time the same way before calling the native
        // client.
        mAliveTime_.set(System.currentTimeMillis());
        LdCloudSdkApi.instance().native_send_function_key(value, this);
    }

    //发送文字命令给终端
    //参数：
    //    1：文字
    public void SendText(String text){
        mAliveTime_.set(System.currentTimeMillis());
        LdCloudSdkApi.instance().native_send_text(text, this);
    }

    //发送keyboard消息给终端
    //参数：
    //    1：键盘码
    public void SendKeyEvent(int code){
        mAliveTime_.set(System.currentTimeMillis());
        LdCloudSdkApi.instance().native_send_keyevent(code, this);
    }

    //设置静音
    public void SetSlience(boolean slience){
        mAliveTime_.set(System.currentTimeMillis());
        LdCloudSdkApi.instance().native_set_slience(this, slience);
    }

    //模拟摇一摇
    public void SimulateShake(){
        mAliveTime_.set(System.currentTimeMillis());
        LdCloudSdkApi.instance().native_simulate_shake(this);
    }


    //获取x，y按下时对应的屏幕比率
    private void GetXYRatio(LdCloudSdkApi.MoveEventData mvEvData, MotionEvent event, int index){
        // With no size yet, the slot keeps its previous ratios and those are sent unchanged.
        if ((mSurfaceWidth_ == 0) || (mSurfaceHeight_ == 0))
        {
            Logging.e(TAG,"GetXYRatio mSurfaceWidth_ or mSurfaceHeight_ is 0");
            return;
        }
        // Ratios range over 0 to 1 across the surface; for example, x 540 on a 1080-wide surface
        // gives 0.5.
        float x = event.getX(index) / mSurfaceWidth_;
        float y = event.getY(index) / mSurfaceHeight_;

        // Java's % keeps the sign, so -90, -180 and -270 stay negative and reach their cases. Only
        // 0, -90, -180 and -270 write the ratios.
        int rotateDegree = mRotation_ % 360;
        switch (rotateDegree) {
            //SURFACE_ROTATION_0
            case 0:
                mvEvData.Xratio = x;
                mvEvData.Yratio = y;
                break;
            //SURFACE_ROTATION_90
            case  -90:
                // Maps view coordinates back to the unrotated device frame; for example, x 0.25
                // and y 0.1 give Xratio 0.9 and Yratio 0.25.
                mvEvData.Xratio = 1 - y;
                mvEvData.Yratio = x;
                break;
            //SURFACE_ROTATION_180
            case -180:
                mvEvData.Xratio = 1 - x;
                mvEvData.Yratio = 1 - y;
                break;
            //SURFACE_ROTATION_270
            case -270:
                mvEvData.Xratio = y;
                mvEvData.Yratio = 1 - x;
                break;

            // Any other rotation leaves the slot's previous ratios in place.
            default:
                break;
        }
    }
    //发送移动触摸消息给终端
    private void SendActionMove(MotionEvent event){
        // Slot i gets the id and position of pointer index i, and the send uses only the first
        // fingers slots.
        int fingers = event.getPointerCount();
        int cur_pointer_id = 0;
        for(int i=0; i < fingers; i++) {
            cur_pointer_id = event.getPointerId(i);
            mMvEventData_[i].Index = cur_pointer_id;
            GetXYRatio(mMvEventData_[i], event, i);
        }

        LdCloudSdkApi.instance().SendMoveEventData(mMvEventData_, fingers, this);
    }
    //发送抬起单指触摸消息给终端
    private void SendPointerUp(MotionEvent event){
        // Packs every pointer except the lifting one into the front slots; ids 0, 1 and 2 with id
        // 1 lifting fill slots 0 and 1 with ids 0 and 2 and send a count of 2.
        int fingers = event.getPointerCount();
        int pointer_index = 0;
        int cur_pointer_id = 0;
        int real_fingers_num = 0;
        int up_pointer_id = event.getPointerId(event.getActionIndex());
        for(int i=0; i < fingers; i++) {
            cur_pointer_id = event.getPointerId(i);
            if (up_pointer_id != cur_pointer_id) {
                mMvEventData_[pointer_index].Index = cur_pointer_id;
                GetXYRatio(mMvEventData_[pointer_index], event, i);
                pointer_index++;
                real_fingers_num++;
            }
        }


        LdCloudSdkApi.instance().SendMoveEventData(mMvEventData_, real_fingers_num, this);
    }

    //surfaceview回调
    private boolean _surfaceOnTouchEvent(View v, MotionEvent ev){
        // The listener runs before the view-mode check, so it sees touches that are not forwarded.
        if(mOnRenderTouchEvent_ != null)
            mOnRenderTouchEvent_.RenderViewTouch(v, ev);

        // Any touch, forwarded or not, postpones the inactivity timeout.
        mAliveTime_.set(System.currentTimeMillis());
        if (mViewMode_ == 1){
            return true;
        }

        switch (ev.getActionMasked())
        {
            //触屏按下事件
            case MotionEvent.ACTION_DOWN:
                mDuEventData_.Code = 330;  //BTN_TOUCH
                mDuEventData_.UpDown = 1;  //DOWN
                // A down record is sent first, then the pointer positions, so the client gets
                // contact before coordinates.
                LdCloudSdkApi.instance().SendDownUpEventData(mDuEventData_, this);
                SendActionMove(ev);
                break;

            //触屏抬起事件
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mDuEventData_.Code = 330;  //BTN_TOUCH
                mDuEventData_.UpDown = 0;  //UP
                LdCloudSdkApi.instance().SendDownUpEventData(mDuEventData_, this);
                break;

            //触屏移动事件
            case MotionEvent.ACTION_MOVE:
                SendActionMove(ev);
                break;

            //触屏按下事件
            case MotionEvent.ACTION_POINTER_DOWN:
                // The new pointer is included in the full move list sent for every pointer.
                SendActionMove(ev);
                break;

            //触屏抬起事件
            case MotionEvent.ACTION_POINTER_UP:
                SendPointerUp(ev);
                break;

            default:
                break;
        }
        // Returning true claims ACTION_DOWN, which Android requires for the rest of the gesture to
        // be delivered here.
        return true;
    }

    //消息回调
    public void onNotify(int type, int param, ByteBuffer dataBuf)
    {
        // Notifications are dropped when no callback has been set.
        if (mNotifyCb_ != null) {
            mNotifyCb_.notify(type, param, dataBuf);
        }
    }
    //OnGetSurface回调
    public Surface onGetSurface() {
        Logging.i(TAG, "OnGetSurface");
        // Both checks only log, so the caller gets null in those cases.
        if (mSurfaceTextureHelper_ == null) {
            Logging.e(TAG, "surfaceTextureHelper is null");
        }

        if (mSurface_ == null) {
            Logging.e(TAG, "surface is null");
        }

        return mSurface_;
    }

    //视频解码创建回调
    public void onVideoDecoderCreated(int rotation, int width, int height)
    {
        Logging.i(TAG, "onVideoDecoderCreated rotation:" + rotation + " width:" + width + " height:" + height);
        // For example, rotation 2 becomes -180, which GetXYRatio and the YUV frames then use.
        mRotation_ = rotation*(-90);
        Logging.i(TAG, "set rotation : " + mRotation_);

        // First-frame and rotation notices go out in this order, with the raw, unscaled rotation
        // as param.
        if (mNotifyCb_ != null){
            mNotifyCb_.notify(NotifyCallback.AVN_FIRST_VIDEO_FRAME, 0, ByteBuffer.allocate(0));
            mNotifyCb_.notify(NotifyCallback.AVN_FRAME_ROTATION, rotation, ByteBuffer.allocate(0));
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Frames from the helper's listener that arrive after Release are dropped here.
        if (mVideoView_ == null) {
            Logging.e(TAG, "onFrame mVideoView is null");
            return;
        }
        mVideoView_.onFrame(frame);
    }
    //YUV数据渲染回调
    public void onRenderYuv(int width, int height, int yStride, int yLen, int uLen, int vLen)
    {
        if (mVideoView_ == null) {
            Logging.e(TAG, "onRenderYuv mVideoView is null");
            return;
        }

        ((Buffer) mYBuffer_).position(0);
        ((Buffer) mYBuffer_).limit(yLen);
        ByteBuffer yPlanme = mYBuffer_.slice();

        ((Buffer) mUBuffer_).position(0);
        ((Buffer) mUBuffer_).limit(uLen);
        ByteBuffer uPlanme = mUBuffer_.slice();

        ((Buffer) mVBuffer_).position(0);
        ((Buffer) mVBuffer_).limit(vLen);
        ByteBuffer vPlanme = mVBuffer_.slice();

        // The frame width is taken from width and rows are read with yStride, so row padding is skipped.
        // Chroma planes use half the luma stride. For example, yStride 1280 and height 720 give a
        // 921600-byte Y plane with U and V stride 640.
        JavaI420Buffer buffer = JavaI420Buffer.wrap(width, height, yPlanme, yStride,
                uPlanme, yStride / 2, vPlanme, yStride / 2);

        // Carries mRotation_ so the renderer draws the frame rotated to match the touch mapping.
        VideoFrame videoFrame = new VideoFrame(buffer, mRotation_);
        mVideoView_.onFrame(videoFrame);
        // Released right after hand-off; the next call slices the same backing buffers again.
        videoFrame.release();
    }
}
