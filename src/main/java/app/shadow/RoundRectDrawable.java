/*
 * Draws a filled rounded rectangle whose paint carries a shadow layer. The shape is inset so the
 * blur and the offset stay inside the drawable's bounds. setShadow stores the shadow settings on
 * the paint. The path is rebuilt only when the bounds change to a non-empty size. For that reason
 * setShadow must be called before the bounds are set for its radius and offsets to shape the path.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {
    private Path path = new Path();
    private RectF bounds = new RectF();
    private int color, offsetX, offsetY;
    private float radius, cornerRadii[];
    private Paint paint;

    public RoundRectDrawable() {
        this.paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void setShadow(int color, float shadowRadius, int offsetX, int offsetY, float[] cornerRadii) {
        this.color = color;
        this.cornerRadii = cornerRadii;
        this.radius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        paint.setColor(this.color);
        // The shadow uses the same colour as the fill.
        paint.setShadowLayer(radius, this.offsetX, this.offsetY, this.color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty or inverted bounds are skipped, and the path keeps its previous shape.
        if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            updatePath(bounds);
        }
    }

    private void updatePath(Rect bounds) {
        if (bounds == null)
            bounds = getBounds();
        // Each side moves in by the radius plus the absolute offset. For example, bounds 0 to 100
        // with radius 8 and offsetX 4 give left 12 and right 88, a shape 76 wide.
        float left = (bounds.left + getRadius() + Math.abs(offsetX));
        float right = (bounds.right - getRadius() - Math.abs(offsetX));
        float top = (bounds.top + getRadius() + Math.abs(offsetY));
        float bottom = (bounds.bottom - getRadius() - Math.abs(offsetY));
        this.bounds.set(left, top, right, bottom);
        path.reset();
        // Path.addRoundRect expects cornerRadii to hold eight values, one x and y pair for each
        // corner.
        path.addRoundRect(this.bounds, cornerRadii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners and the shadow leave partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    public float getRadius() {
        return radius;
    }
}
