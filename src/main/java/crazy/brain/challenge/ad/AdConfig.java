/*
 * Holds the process-wide ad flags and keeps the ad slot ids and sdkVersion in a private
 * preferences file named "ad_config". Setters write with apply, which updates the in-memory value
 * at once and saves to disk in the background, so a getter right after a setter sees the new
 * value. getInterstitialId and getBannerId return null until something has stored an id, and
 * AdActivity passes them straight to the ad slot builder.
 */
package crazy.brain.challenge.ad;

import android.content.Context;
import android.content.SharedPreferences;

import crazy.brain.challenge.App;
import crazy.brain.challenge.R;

/**
 * Ad settings. The flags live for the process and are set by LauncherActivity; the ids and the
 * sdkVersion are kept in SharedPreferences, so a later launch asks for the config by sdkVersion.
 */
public class AdConfig {

    /** Umeng app key (placeholder). */
    public static String appId = "000000000000000000000000";
    /**
     * AdActivity checks adDisabled before every interstitial and banner; adMode 2 sends banners
     * through AdManager.
     */
    public static boolean adDisabled;
    public static int adMode;
    public static boolean adFeatureOn;

    /**
     * App.getInstance must already be set before any getter or setter here is called.
     */
    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** "1" until the app config has stored one. */
    public static String getSdkVersion() {
        return prefs().getString("sdkVersion", "1");
    }

    public static void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    public static String getInterstitialId() {
        return prefs().getString("interstitialId", null);
    }

    public static void setInterstitialId(String id) {
        put("interstitialId", id);
    }

    public static void setSplashId(String id) {
        put("splashId", id);
    }

    public static String getBannerId() {
        return prefs().getString("bannerId", null);
    }

    public static void setBannerId(String id) {
        put("bannerId", id);
    }

    public static void setFeedId(String id) {
        put("feedId", id);
    }

    public static void setRewardId(String id) {
        put("rewardId", id);
    }

    /**
     * The comparison is on the channel string resource; calling equals on the literal gives false
     * rather than throwing if the resource is null.
     */
    public static boolean isHuaweiChannel() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }
}
