// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// TTBannerAd: a grey strip 50dp high with the word 广告.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTBannerAd {

    private final TextView view;

    TTBannerAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public View getBannerView() {
        return view;
    }
}
