// Stand-in for the image-edit library's CustomPaintView (library not served here): touch strokes
// drawn into its own ARGB bitmap of the view's size; the eraser clears pixels (PorterDuff CLEAR).
package com.xinlan.imageeditlibrary.editimage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomPaintView extends View {

    private final Paint paint = stroke(20f);
    private final Paint eraser = stroke(40f);
    private boolean eraserOn;
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private float lastX;
    private float lastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint stroke(float width) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(width);
        return p;
    }

    /** The strokes so far; null until the view has a size. */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public float getPaintWidth() {
        return paint.getStrokeWidth();
    }

    public void setPaintWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public float getEraserWidth() {
        return eraser.getStrokeWidth();
    }

    public void setEraserWidth(float width) {
        eraser.setStrokeWidth(width);
    }

    public void setEraser(boolean on) {
        eraserOn = on;
    }

    /** Whether the eraser is on. */
    public boolean isEraser() {
        return eraserOn;
    }

    /** Clears all strokes. */
    public void reset() {
        if (paintBit != null) {
            paintBit.eraseColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        if (paintCanvas != null) {
            // A segment from the last point; on ACTION_DOWN it is a dot.
            paintCanvas.drawLine(lastX, lastY, x, y, eraserOn ? eraser : paint);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
