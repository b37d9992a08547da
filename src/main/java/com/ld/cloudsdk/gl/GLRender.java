/*
 * Renders frames for a TextureView on a dedicated GL thread. When the surface appears, it binds a
 * GL context to it and builds a FilterManager. After that, each frame notice from the
 * FilterManager queues a draw, and a successful draw swaps buffers. start() and stop() decide
 * whether frame notices become draws, and stop() also drops draws already queued. Resizes and
 * teardown jump to the front of the GL thread's queue, and teardown ends that thread. One
 * GlListener hears about availability, texture changes, swaps, destruction and errors.
 */
package com.ld.cloudsdk.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.TextureView;

import com.ld.cloudsdk.Logger;
import com.ld.cloudsdk.gl.filter.FilterManager;
import com.ld.cloudsdk.gl.util.GLContext;

public class GLRender implements TextureView.SurfaceTextureListener {
    private static final String TAG = "GLRender";
    /**
     * Both tokens go in Message.obj, so removeCallbacksAndMessages can cancel pending draws or
     * pending resizes by token without touching other messages.
     */
    private final static Object LOOP_DRAW_TOKEN = new Object();
    private static final Object RESIZE_TOKEN = new Object();
    private final GLThread glThread = new GLThread();
    private final GLContext glContext = new GLContext();
    private final Object isStartLock = new Object();
    /**
     * False means onFrameAvailable ignores frame notices. It is read and written under
     * isStartLock.
     */
    private volatile boolean isStart = false;
    private final Context context;
    /**
     * Built and cleared on the GL thread but returned by getFilterManager on any thread. It is
     * null before the surface exists, after a failed setup and after teardown.
     */
    private volatile FilterManager filterManager = null;
    private GlListener glListener = null;

    public GLRender(Context context) {
        this.context = context;
    }

    public FilterManager getFilterManager() {
        return filterManager;
    }

    /**
     * Only sets the flag. Drawing begins with the next frame notice, not right away, and frames
     * missed while stopped are not replayed.
     */
    public void start() {
        synchronized (isStartLock) {
            if (!isStart) {
                isStart = true;
            }
        }
    }

    /**
     * Removes only draws already queued under LOOP_DRAW_TOKEN. Pending resizes and other posted
     * runnables still run.
     */
    public void stop() {
        synchronized (isStartLock) {
            isStart = false;
            glThread.getHandler().removeCallbacksAndMessages(LOOP_DRAW_TOKEN);
        }
    }

    /**
     * Queues r behind the messages already waiting on the GL thread's handler.
     */
    public void runOnGLThread(Runnable r) {
        glThread.getHandler().post(r);
    }

    /**
     * Swaps only when FilterManager.draw() returns true, so a frame with nothing drawn is never
     * presented. The listener hears onSwapBuffer just before the swap.
     */
    private void drawFrame() {
        if (filterManager == null || !filterManager.draw()) {
            return;
        }
        // The local copy means a setGlListener(null) on another thread between the null check and
        // the call cannot cause a null dereference.
        GlListener listener = glListener;
        if (listener != null) {
            listener.onSwapBuffer();
        }
        glContext.swapBuffer();
    }

    /**
     * All setup runs on the GL thread. glContext.init must run first, because the FilterManager is
     * built with that context, the GL handler and the surface size. Any exception is logged and
     * sent to onGLError.
     */
    public void onSurfaceAvailable(Object surface, int width, int height) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    glContext.init(surface);
                    filterManager = new FilterManager(context, glContext, glThread.getHandler(), width, height);
                    filterManager.setFilterListener(new FilterManager.FilterListener() {
                        @Override
                        public void onTextureChange(SurfaceTexture texture) {
                            if (glListener != null) {
                                glListener.onTextureChange(texture);
                            }
                        }

                        @Override
                        public void onFrameAvailable() {
                            synchronized (isStartLock) {
                                // A frame notice that arrives while stopped is dropped rather than
                                // queued.
                                if (!isStart) {
                                    return;
                                }
                            }
                            // Tagged so stop() can drop pending draws
                            Message message = Message.obtain(glThread.getHandler(), () -> drawFrame());
                            message.obj = LOOP_DRAW_TOKEN;
                            glThread.getHandler().sendMessage(message);
                        }
                    });
                    if (glListener != null) {
                        // Passes null as the texture; the texture itself reaches the listener
                        // through onTextureChange.
                        glListener.onGlAvailable(null, width, height);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                    if (glListener != null) {
                        glListener.onGLError(e);
                    }
                }

            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceAvailable(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
        // Removing a still-pending resize means only the latest size is applied; for example,
        // changes to 800x600 and then 1080x720 leave just the 1080x720 task if the first has not
        // run. Sending at the front lets the resize run before queued draws.
        glThread.getHandler().removeCallbacksAndMessages(RESIZE_TOKEN);
        Message message = Message.obtain(glThread.getHandler(), () -> {
            try {
                if (filterManager != null) {
                    // The filter is resized before the context switches to the new surface.
                    filterManager.onSurfaceChange(width, height);
                }
                glContext.changeSurface(surface);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
                GlListener listener = glListener;
                if (listener != null) {
                    listener.onGLError(e);
                }
            }

        });
        message.obj = RESIZE_TOKEN;
        glThread.getHandler().sendMessageAtFrontOfQueue(message);
    }

    /**
     * Teardown goes to the front of the queue, so it runs before any queued draws. After
     * glThread.quit(), later posts to the handler are not run. Returning true tells the
     * TextureView to release the SurfaceTexture itself.
     */
    public boolean onSurfaceDestroyed(Object surface) {
        glThread.getHandler().postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                try {
                    if (glListener != null) {
                        glListener.onGLDestroyed();
                    }
                    // This can be null if setup failed or never ran. It is reset so that drawFrame
                    // and getFilterManager see no manager afterward.
                    if (filterManager != null) {
                        filterManager.destroy();
                        filterManager = null;
                    }
                    glContext.finish();
                    glThread.quit();
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                    if (glListener != null) {
                        glListener.onGLError(e);
                    }
                }
            }
        });
        return true;
    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // stop() runs first, so frame notices stop queuing draws before teardown is posted.
        stop();
        return onSurfaceDestroyed(surface);
    }

    /**
     * Draws are driven by FilterManager's onFrameAvailable, not by this callback.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Plain field write with no lock; GL-thread callbacks read glListener directly.
     */
    public void setGlListener(GlListener glListener) {
        this.glListener = glListener;
    }


    /**
     * onGlAvailable, onSwapBuffer, onGLDestroyed and onGLError are called from runnables on the GL
     * thread. Only onSwapBuffer has a default, empty body.
     */
    public interface GlListener {

        void onGlAvailable(SurfaceTexture surfaceTexture, int width, int height);

        default void onSwapBuffer() {

        }

        void onGLDestroyed();

        void onGLError(Exception e);

        void onTextureChange(SurfaceTexture surfaceTexture);
    }

}
