/*
 * Renders a rounded-rectangle shadow into a bitmap and shows it through BitmapDrawable.
 * onBoundsChange insets the bounds by the shadow radius and the offsets to get the shape size,
 * then draws a new bitmap of that size. update stores new settings and redraws at the current
 * shape size only when something differs. Each new bitmap is installed by having ReflectUtils
 * invoke a method named setBitmap on this drawable.
 */
package app.shadow;

import app.util.ReflectUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.util.Arrays;

public class ShadowDrawable extends BitmapDrawable {
    private RectF shapeBounds = new RectF();
    private int shadowColor;
    private float shadowRadius;
    private int offsetX;
    private int offsetY;
    private float[] cornerRadii;

    public void update(int shadowColor, float shadowRadius, int offsetX, int offsetY, float[] cornerRadii) {
        // Arrays.equals compares the radii by content, so a new array holding the same values does
        // not trigger a redraw. Before the first update every field is zero or null.
        boolean update =
                !(this.shadowColor == shadowColor
                        && this.shadowRadius == shadowRadius
                        && this.offsetX == offsetX
                        && this.offsetY == offsetY
                        &&Arrays.equals(this.cornerRadii, cornerRadii));

        this.shadowColor = shadowColor;
        this.cornerRadii = cornerRadii;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        if (update) {
            // shapeBounds keeps the insets from the last bounds change. Before any bounds change
            // its width is zero, so a 1x1 placeholder is installed.
            Bitmap bitmap = createShadowBitmap((int)shapeBounds.width(), (int) shapeBounds.height(), shadowRadius, offsetX, offsetY, shadowColor, cornerRadii);
            ReflectUtils.invokeMethod(this, "setBitmap", new Class<?>[]{Bitmap.class}, new Object[]{bitmap});
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            updateShape(bounds);
        }
    }

    private void updateShape(Rect bounds) {
        if (bounds == null)
            bounds = getBounds();
        // Worked example: bounds 0 to 200 with radius 10 and offsetX 5 give left 15 and right 185,
        // a bitmap 170 wide.
        float left = (bounds.left + shadowRadius + Math.abs(offsetX));
        float right = (bounds.right - shadowRadius - Math.abs(offsetX));
        float top = (bounds.top + shadowRadius + Math.abs(offsetY));
        float bottom = (bounds.bottom - shadowRadius - Math.abs(offsetY));
        this.shapeBounds.set(left, top, right, bottom);
        Bitmap bitmap = createShadowBitmap((int)shapeBounds.width(), (int)shapeBounds.height(), shadowRadius, offsetX, offsetY, shadowColor, cornerRadii);
        ReflectUtils.invokeMethod(this, "setBitmap", new Class<?>[]{Bitmap.class}, new Object[]{bitmap});
    }

    /**
     * The bitmap is the size of the shape, and the shape is inset again inside it by the radius
     * and the offsets. For example, width 170 with radius 10 and dx 5 draws from 15 to 155.
     */
    public Bitmap createShadowBitmap(int shapeWidth, int shapeHeight, float shadowRadius, float dx, float dy, int shadowColor, float[] cornerRadii) {
        if (shapeWidth <= 0 || shapeHeight <= 0) {
            // Bitmap.createBitmap rejects zero or negative sizes, so a 1x1 bitmap stands in
            // instead.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        }
        // ARGB_4444 uses 16 bits per pixel, half the memory of ARGB_8888, at the cost of colour
        // precision.
        Bitmap output = Bitmap.createBitmap(shapeWidth, shapeHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        RectF shapeRect = new RectF(shadowRadius, shadowRadius, shapeWidth - shadowRadius, shapeHeight - shadowRadius);
        shapeRect.top += Math.abs(dy);
        shapeRect.bottom -= Math.abs(dy);
        shapeRect.left += Math.abs(dx);
        shapeRect.right -= Math.abs(dx);
        Paint shapePaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(shadowColor);
        // The shadow colour matches the fill, and the offset dx and dy shifts the blur.
        shapePaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        Path path = new Path();
        path.addRoundRect(shapeRect, cornerRadii, Path.Direction.CW);
        canvas.drawPath(path, shapePaint);
        return output;
    }
}
