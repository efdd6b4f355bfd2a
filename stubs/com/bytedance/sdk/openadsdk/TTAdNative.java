// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// TTAdNative: loads the plain ads at once, on the calling thread; a slot without a code id fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(TTInterstitialAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot.getCodeId() != null && !slot.getCodeId().isEmpty();
    }

    /** The timeout is not used: nothing is fetched. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (!hasCodeId(slot)) {
            listener.onSplashLoadFail(new CSJAdError(1, "no code id"));
            return;
        }
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd());
    }

    public void loadInterstitialAd(AdSlot slot, InterstitialAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(1, "no code id");
            return;
        }
        listener.onInterstitialAdLoad(new TTInterstitialAd());
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(1, "no code id");
            return;
        }
        listener.onBannerAdLoad(new TTBannerAd(context));
    }
}
