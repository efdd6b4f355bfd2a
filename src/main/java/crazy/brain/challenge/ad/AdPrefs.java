/*
 * Stores the personalised-ads choice in a private preferences file named "ad_prefs" and starts the
 * ad SDK with that choice and AdConfig.appId.
 */
package crazy.brain.challenge.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import crazy.brain.challenge.App;

/**
 * The personalised-ads switch (on by default) and the ad SDK start.
 */
public class AdPrefs {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalized() {
        // A user who has never chosen counts as opted in.
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalized(boolean personalized) {
        prefs().edit().putBoolean("personalized", personalized).apply();
    }

    /**
     * The personalised value passed to the SDK is the one read at this call, so a later
     * setPersonalized is passed on only when this runs again.
     */
    public static void initTtSdk(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .personalized(isPersonalized())
                .build();
        TTAdSdk.init(App.getInstance(), config);
        TTAdSdk.start(callback);
    }

    /**
     * AdActivity calls this for every load, so the SDK must have been initialised first.
     */
    public static TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }
}
