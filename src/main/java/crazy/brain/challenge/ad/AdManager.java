/*
 * A singleton, created on first use, that keeps the activity banners are loaded in and the view of
 * the last banner that loaded; AdActivity.showBanner attaches the activity before asking for a
 * banner.
 */
package crazy.brain.challenge.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner owner for adMode 2: loads banners for the attached activity and shows or hides the last
 * one.
 */
public class AdManager {

    private static AdManager instance;

    private Activity activity;
    private View bannerView;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerVisible(boolean visible) {
        if (bannerView != null) {
            bannerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    void showBanner(FrameLayout container) {
        // bannerView is set only after a banner loads, so setBannerVisible does nothing until the
        // first banner arrives and afterwards affects only the latest one.
        AdActivity.loadBanner(activity, container, ad -> bannerView = ad.getBannerView());
    }
}
