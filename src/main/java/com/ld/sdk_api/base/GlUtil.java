package com.ld.sdk_api.base;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Helper class for OpenGL operations.
 */
public class GlUtil {

    /**
     * Checks for GLES20 error and throws exception if one is found.
     *
     * @param func Message describing the failed function.
     */
    public static void checkNoGLES2Error(String func) {
        // glGetError returns and clears one error flag per call, so only one pending error is
        // reported.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(func + ": GLES20 error: " + error);
        }
    }

    /**
     * Creates direct GL float buffer holding vertice data.
     *
     * @param array Vertices array.
     * @return Direct GL float buffer.
     */
    public static FloatBuffer createFloatBuffer(float[] array) {
        ByteBuffer bbuf = ByteBuffer.allocateDirect(array.length * 4); //alloc 4 bytes for each float value
        // Native byte order is required for GL to read the floats correctly.
        bbuf.order(ByteOrder.nativeOrder());
        FloatBuffer fbuf = bbuf.asFloatBuffer();
        fbuf.put(array);
        // Rewinds so GL reads from the first element rather than the end.
        fbuf.position(0);
        return fbuf;
    }

    /**
     * Generates a new texture ID.
     *
     * @param type Texture type.
     * @return The generated texture ID.
     */
    public static int generateTexture(int type) {
        // Must run on a thread with a current GL context. The new texture stays bound to type,
        // with linear filtering and clamp-to-edge wrapping. Throws RuntimeException if any GL
        // error is pending.
        int[] textureId = new int[1];
        GLES20.glGenTextures(1, textureId, 0);
        int textureHandle = textureId[0];
        GLES20.glBindTexture(type, textureHandle);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkNoGLES2Error("generateTexture");
        return textureHandle;
    }

}
