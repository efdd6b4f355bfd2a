/*
 * Decides when ads are shown and shows them. showInterstitial checks isInterstitialDue, loads an
 * interstitial through the ad SDK and runs onClose either on a load error or when the ad closes;
 * subclasses enter through showAdOrContinue and carry on in onAdDismissed. Banners go through
 * showBanner, which either loads them with loadBanner or, in adMode 2, hands them to the shared
 * AdManager. The static timing fields are read and written both here and through AdFragment.
 */
package crazy.brain.challenge.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInterstitialAd;

import crazy.brain.challenge.base.BaseActivity;

/**
 * Base activity for ads: an interstitial when one is due, then onAdDismissed; banners into the
 * given containers when ads are on. The timing fields are shared with AdFragment.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * The minimum gap between closing one interstitial and showing the next; it starts at 0, so
     * once ads are on every call is due until something sets it. Example: with 60000, a close at
     * time t makes the next one due from t + 60000.
     */
    public static long adIntervalMillis;
    /** When the last interstitial was shown. */
    public static long lastAdShowTime;
    /** When the last interstitial was closed. */
    public static long lastAdCloseTime;
    /** Set by LauncherActivity; off until then. */
    public static boolean adEnabled;

    static boolean isInterstitialDue() {
        // The gap is measured from the last close, not the last show, so the time an ad stays on
        // screen does not count.
        return !AdConfig.adDisabled && adEnabled
                && System.currentTimeMillis() - lastAdCloseTime >= adIntervalMillis;
    }

    /**
     * Shows an interstitial over the activity when one is due and runs onClose when it closes;
     * otherwise runs onClose at once.
     */
    static void showInterstitial(Activity activity, Runnable onClose) {
        if (!isInterstitialDue()) {
            onClose.run();
            return;
        }
        // The accepted size is in dp: the full screen width and the full screen height, each
        // converted from px by ScreenUtils; a 1080 x 2340 px screen at density 3 gives 360 x 780.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialId())
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(activity),
                        ScreenUtils.getExpressHeight(activity, ScreenUtils.getImageHeight(activity)))
                .build();
        AdPrefs.getTtAdManager().createAdNative(activity).loadInterstitialAd(adSlot,
                new TTAdNative.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onClose.run();
                    }

                    @Override
                    public void onInterstitialAdLoad(TTInterstitialAd ad) {
                        // The close listener is set before show, so it is in place when the ad
                        // closes, and it stamps the close time before handing control back.
                        ad.setAdCloseListener(() -> {
                            lastAdCloseTime = System.currentTimeMillis();
                            onClose.run();
                        });
                        // The show time is stamped when show is requested.
                        lastAdShowTime = System.currentTimeMillis();
                        ad.show(activity);
                    }
                });
    }

    /**
     * Puts a banner into the container when ads are on; adMode 2 goes through AdManager.
     */
    static void showBanner(Activity activity, FrameLayout container) {
        // A null container means the screen has no banner slot, so nothing is loaded. Only
        // AdConfig.adDisabled is checked here; adEnabled and the interval do not apply to banners.
        if (AdConfig.adDisabled || container == null) {
            return;
        }
        if (AdConfig.adMode == 2) {
            // The activity is attached first because AdManager.showBanner loads with whichever
            // activity was attached last.
            AdManager manager = AdManager.getInstance();
            manager.attachActivity(activity);
            manager.showBanner(container);
            return;
        }
        loadBanner(activity, container, null);
    }

    /**
     * Loads a banner and puts it into the container; the listener, if any, gets the view.
     */
    static void loadBanner(Activity activity, FrameLayout container, BannerCallback callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerId())
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(activity), 50)
                .build();
        AdPrefs.getTtAdManager().createAdNative(activity).loadBannerAd(adSlot,
                new TTAdNative.BannerAdListener() {
                    // On a load error the container keeps whatever it already held, and the
                    // callback is not called.
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onBannerAdLoad(TTBannerAd ad) {
                        // Clearing the container first makes a reload replace the old banner
                        // instead of stacking a second one; the callback runs only after the view
                        // is in place.
                        container.removeAllViews();
                        container.addView(ad.getBannerView(), new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        if (callback != null) {
                            callback.onBanner(ad);
                        }
                    }
                });
    }

    interface BannerCallback {
        void onBanner(TTBannerAd ad);
    }

    protected void showAdOrContinue() {
        // The method reference binds this instance, so a subclass override of onAdDismissed is the
        // one that runs.
        showInterstitial(this, this::onAdDismissed);
    }

    /**
     * Runs after the interstitial closes, or at once when none is shown.
     */
    protected void onAdDismissed() {
    }

    protected void showBannerIfDue(FrameLayout container) {
        showBanner(this, container);
    }

    /**
     * Each container is handled on its own; a null one is skipped and the other still loads.
     */
    protected void showAdWithBanners(FrameLayout top, FrameLayout bottom) {
        showBanner(this, top);
        showBanner(this, bottom);
    }
}
