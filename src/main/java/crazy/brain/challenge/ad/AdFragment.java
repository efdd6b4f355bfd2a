/*
 * Lets fragments use the same interstitial and banner paths as AdActivity, with their host
 * activity as the context, so the due check and the timing fields are shared with activities.
 */
package crazy.brain.challenge.ad;

import android.widget.FrameLayout;

import crazy.brain.challenge.base.BaseFragment;

/**
 * Base fragment for ads; same rules and timing as AdActivity.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached.
     */
    protected void showInterstitial() {
        AdActivity.showInterstitial(requireActivity(), this::onAdDismissed);
    }

    /**
     * Runs after the interstitial closes, or at once when none is shown. Not abstract:
     * SettingFragment does not override it.
     */
    protected void onAdDismissed() {
    }

    protected void showBanner(FrameLayout container) {
        AdActivity.showBanner(requireActivity(), container);
    }
}
