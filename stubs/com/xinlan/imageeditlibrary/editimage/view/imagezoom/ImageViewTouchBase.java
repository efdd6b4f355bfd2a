// Stand-in for the image-edit library's ImageViewTouchBase (library not served here): an image
// view that places its bitmap through a display matrix (fit to the view, centred) times a user
// zoom matrix; getImageViewMatrix() maps bitmap pixels to view coordinates.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    private final Matrix baseMatrix = new Matrix();
    /** Zoom applied on top of the fit, in view coordinates. */
    protected final Matrix suppMatrix = new Matrix();
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        fit();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Target density = the bitmap's own, so the drawable's size is the bitmap's pixel size.
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setTargetDensity(bitmap.getDensity());
        setImageDrawable(drawable);
        fit();
    }

    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fit();
        }
    }

    /** Shows the image with the current zoom. */
    protected void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
    }

    private void fit() {
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0 && displayType != DisplayType.NONE) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float scale = Math.min(getWidth() / width, getHeight() / height);
            if (displayType == DisplayType.FIT_IF_BIGGER) {
                scale = Math.min(scale, 1f);
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        }
        applyMatrix();
    }
}
