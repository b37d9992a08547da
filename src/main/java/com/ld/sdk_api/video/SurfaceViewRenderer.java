/*
 * A SurfaceView that hands its surface lifecycle and every incoming frame to one EglRenderer. The
 * constructor registers that renderer as the holder callback, init sets it up with
 * EglBase14Impl.CONFIG_PLAIN and a new GlGenericDrawer, and onFrame and getEglContext delegate to
 * it. release frees the surface, unregisters the callback, and then releases the renderer.
 */
package com.ld.sdk_api.video;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ld.sdk_api.gles.EglBase14Impl;
import com.ld.sdk_api.utils.Logging;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private static final String TAG = "sdk-" + "SurfaceViewRenderer";

    private EglRenderer mEglRenderer_ = null;

    public SurfaceViewRenderer(Context context) {
        this(context, null);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logging.i(TAG, "SurfaceViewRenderer construct in");
        mEglRenderer_ = new EglRenderer();
        getHolder().addCallback(mEglRenderer_);

        Logging.i(TAG, "SurfaceViewRenderer construct out");
    }

    public void init() {
        Logging.i(TAG, "init in");

        mEglRenderer_.init(EglBase14Impl.CONFIG_PLAIN, new GlGenericDrawer());
    }

    public void release() {
        Logging.i(TAG, "release in");
        getHolder().getSurface().release();
        // The callback is removed before the renderer is released, so later surface events from
        // the holder no longer reach it.
        getHolder().removeCallback(mEglRenderer_);
        mEglRenderer_.release();

        Logging.i(TAG, "release out");
    }
    public android.opengl.EGLContext getEglContext() {
        return mEglRenderer_.getEglContext();
    }

    @Override
    public void onFrame(VideoFrame frame){
        mEglRenderer_.onFrame(frame);
    }
}
