// Stand-in for the common UI library's DisplayUtils (library not served here): dp to pixels by the
// screen density. The dp is an int because the Kotlin caller passes an Int literal.
package common.lib.ui.util;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
