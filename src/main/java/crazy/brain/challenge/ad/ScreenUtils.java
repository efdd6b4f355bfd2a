/*
 * Reads screen sizes from the display metrics: pixel values as they are, and the express sizes
 * divided by density to turn px into dp. Example: 1080 px at density 2.75 gives about 392.7 dp.
 */
package crazy.brain.challenge.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad slots: image sizes in px, express sizes in dp.
 */
public class ScreenUtils {

    public static int getImageWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getImageHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Any px value can be converted; AdActivity passes the full screen height.
     */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
