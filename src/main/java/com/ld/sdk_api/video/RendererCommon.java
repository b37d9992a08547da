/*
 * Declares a drawer interface for OES and YUV textures, plus a helper that turns an Android 2D
 * transform into the 16-float column-major layout that GL matrix uniforms take.
 */
package com.ld.sdk_api.video;

import android.graphics.Matrix;

public class RendererCommon
{
    public static interface GlDrawer
    {
        public void drawOes(int textureId, float[] texMatrix, int width, int height);
        public void drawYuv(int[] yuvTextures, float[] texMatrix, int width, int height);
        public void release();
    }

    // Converts a 3x3 android.graphics.Matrix into a column-major 4x4 matrix.
    public static float[] convertMatrixFromAndroidGraphicsMatrix(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        float[] result = new float[16];
        // values is row-major (index = row*3+col) and result is column-major (index = col*4+row),
        // so 2D row or column 2 moves to 4x4 row or column 3; for example values[2] lands in
        // result[12], and z passes through unchanged via result[10] = 1.
        result[0] = values[0];
        result[4] = values[1];
        result[8] = 0.0F;
        result[12] = values[2];
        result[1] = values[3];
        result[5] = values[4];
        result[9] = 0.0F;
        result[13] = values[5];
        result[2] = 0.0F;
        result[6] = 0.0F;
        result[10] = 1.0F;
        result[14] = 0.0F;
        result[3] = values[6];
        result[7] = values[7];
        result[11] = 0.0F;
        result[15] = values[8];
        return result;
    }
}
