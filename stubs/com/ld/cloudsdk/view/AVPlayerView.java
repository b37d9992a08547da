// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the view a device renders into. A renderer is not rebuilt: this is a plain View that fills itself
// with a frame (with the device id and picture size) while its device plays,
// reports its life (ready once it has a size, destroyed when detached), and turns touches into
// TouchEvent/MoveEvent (pointer positions as fractions of the view) that go to the bound device and
// to every OnTouchCallback.
package com.ld.cloudsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloudsdk.Device;
import com.ld.cloudsdk.entity.MoveEvent;
import com.ld.cloudsdk.entity.RealPlayParam;
import com.ld.cloudsdk.entity.TouchEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVPlayerView extends View {

    public interface OnViewLifeCallback {
        void onReady(AVPlayerView view, int width, int height);

        void onDestroy(AVPlayerView view);

        void onError(Exception exception);
    }

    public interface OnTouchCallback {
        void onTouchEvent(TouchEvent event);

        void onMoveEvent(MoveEvent[] events);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnTouchCallback> touchCallbacks = new CopyOnWriteArrayList<>();
    private OnViewLifeCallback lifeCallback;
    private Device device;
    private boolean showingFrame;
    private int framesDrawn;

    public AVPlayerView(Context context) {
        this(context, null);
    }

    public AVPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    public void setOnViewLifeCallback(OnViewLifeCallback callback) {
        lifeCallback = callback;
        // A view that already has its size reports ready at once.
        if (callback != null && isAttachedToWindow() && getWidth() > 0 && getHeight() > 0) {
            callback.onReady(this, getWidth(), getHeight());
        }
    }

    public void addOnTouchCallback(OnTouchCallback callback) {
        if (callback != null && !touchCallbacks.contains(callback)) {
            touchCallbacks.add(callback);
        }
    }

    public void removeOnTouchCallback(OnTouchCallback callback) {
        touchCallbacks.remove(callback);
    }

    /** Called by Device.bindRenderView. */
    public void attachDevice(Device device) {
        this.device = device;
        invalidate();
    }

    /** Called by Device.unbindRenderView. */
    public void detachDevice(Device device) {
        if (this.device == device) {
            this.device = null;
            showingFrame = false;
            invalidate();
        }
    }

    public Device getDevice() {
        return device;
    }

    /** The device plays: draw its frame. */
    public void showFrame(Device device) {
        if (this.device == device) {
            showingFrame = true;
            invalidate();
        }
    }

    public void clearFrame() {
        showingFrame = false;
        invalidate();
    }

    public boolean isShowingFrame() {
        return showingFrame;
    }

    public int getFramesDrawn() {
        return framesDrawn;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && lifeCallback != null) {
            lifeCallback.onReady(this, w, h);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifeCallback != null) {
            lifeCallback.onDestroy(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Device d = device;
        if (!showingFrame || d == null) {
            return;
        }
        RealPlayParam p = d.getPlayParam();
        // A renderer stretches the picture over its surface: the frame fills the view, whose size
        // the app sets (its screen size setting).
        float fw = getWidth();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(40, 44, 52));
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12f, fw / 18f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(d.getDeviceId(), getWidth() / 2f, getHeight() / 2f, paint);
        if (p != null && p.capture_size != null) {
            canvas.drawText(p.capture_size.width + "x" + p.capture_size.height + " " + p.bit_rate + "kbps",
                    getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
        }
        framesDrawn++;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        MoveEvent[] moves = new MoveEvent[event.getPointerCount()];
        for (int i = 0; i < moves.length; i++) {
            float x = getWidth() > 0 ? event.getX(i) / getWidth() : 0f;
            float y = getHeight() > 0 ? event.getY(i) / getHeight() : 0f;
            moves[i] = new MoveEvent(event.getPointerId(i), clamp(x), clamp(y));
        }
        TouchEvent touch = null;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            touch = touchEvent(TouchEvent.KeyStatus.kKeyDown, event.getEventTime());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            touch = touchEvent(TouchEvent.KeyStatus.kKeyUp, event.getEventTime());
        }
        Device d = device;
        // Down: press, then where. Move: where. Up: where, then release.
        if (touch != null && touch.keyStatus == TouchEvent.KeyStatus.kKeyDown.value) {
            send(d, touch, null);
            send(d, null, moves);
        } else if (touch != null) {
            send(d, null, moves);
            send(d, touch, null);
        } else {
            send(d, null, moves);
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void send(Device d, TouchEvent touch, MoveEvent[] moves) {
        if (touch != null) {
            if (d != null) {
                d.sendTouchEvent(touch);
            }
            for (OnTouchCallback callback : touchCallbacks) {
                callback.onTouchEvent(touch);
            }
        } else {
            if (d != null) {
                d.sendMoveEvent(moves);
            }
            for (OnTouchCallback callback : touchCallbacks) {
                callback.onMoveEvent(moves);
            }
        }
    }

    private static TouchEvent touchEvent(TouchEvent.KeyStatus status, long time) {
        TouchEvent touch = new TouchEvent();
        touch.keyStatus = status.value;
        touch.timeStamp = time;
        return touch;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
