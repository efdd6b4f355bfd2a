// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// TTInterstitialAd: a full-screen dialog with the text 广告 and a 关闭 button; closing it (button or
// back) reports close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTInterstitialAd {

    private AdCloseListener closeListener;

    public interface AdCloseListener {
        void onAdClose();
    }

    public void setAdCloseListener(AdCloseListener listener) {
        this.closeListener = listener;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText("广告");
        text.setTextSize(32);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
        });
        dialog.show();
    }
}
