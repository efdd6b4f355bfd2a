// Stand-in for the image-edit library's ImageViewTouch (library not served here): pinch zoom
// around the fingers' focus while scaling is enabled.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {

    private final ScaleGestureDetector scaleDetector;
    private boolean scaleEnabled = true;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                suppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled) {
            return super.onTouchEvent(event);
        }
        // This handles pinch only, with no limit on zoom, whereas ImageViewTouch also pans, zooms
        // on double tap and keeps zoom between its min and max scale.
        return scaleDetector.onTouchEvent(event);
    }
}
