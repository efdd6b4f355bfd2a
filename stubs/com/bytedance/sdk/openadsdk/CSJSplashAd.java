// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// CSJSplashAd: a full-size view with the text 开屏广告; it reports show, then closes by itself
// after 1.5 s (posted on the main looper).
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {

    static final long SHOW_MILLIS = 1500;

    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdShow(CSJSplashAd ad);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("开屏广告");
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        }, SHOW_MILLIS);
    }
}
