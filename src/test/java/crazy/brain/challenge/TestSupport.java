/*
 * Helpers that the Robolectric tests share, all driving the main looper by hand. resetAds puts the
 * ad statics back before a launch. waitUntil and idle move the looper's clock, so posted and
 * delayed work such as a splash ad's timed close can run. waitForStarted and launch carry the
 * intent one activity starts into a newly built activity, since Robolectric only records the
 * start. findText and dialogShows search a dialog's view tree for text.
 */
package crazy.brain.challenge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import crazy.brain.challenge.ad.AdActivity;
import crazy.brain.challenge.ad.AdConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the tests: static state back to a fresh install, waiting on the main looper. */
final class TestSupport {

    private TestSupport() {
    }

    /** Statics outlive a test under Robolectric; a new launch starts from these values. */
    static void resetAds(boolean adsOn) {
        // AdConfig.adDisabled and AdActivity.adEnabled both follow adsOn, in opposite senses, so
        // the two flags agree after a reset.
        AdConfig.adDisabled = !adsOn;
        AdConfig.adMode = 0;
        AdConfig.adFeatureOn = false;
        AdActivity.adIntervalMillis = 0;
        AdActivity.lastAdCloseTime = 0;
        AdActivity.adEnabled = adsOn;
        // Also clears the SDK's remembered init success, so a test that forced failure does not
        // carry it into the next one.
        TTAdSdk.setInitFails(false);
    }

    /** Runs the main looper (its clock moving on) until the condition holds, at most 20 s. */
    static void waitUntil(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, not looper time. Each round moves the looper 50 ms,
        // so a post delayed 1.5 s runs after about 30 rounds.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives background threads, such as those answering HTTP
                // requests, time to post their results to the looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * idle(0) runs only tasks already due, without moving the clock.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        // Robolectric removes the start it returns, so each start is seen once; null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity started by the app and returns its intent. */
    static Intent waitForStarted() {
        // The one-element array lets the lambda keep the intent it consumed; calling nextStarted
        // again would return the next start or null.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** MainActivity with the given tab open, as a tap on the tab shows it; pictures come from the hosts' stand-in. */
    static MainActivity openTab(int index) {
        picturehosts.PictureHosts.install(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) then runs the work the page change posted, before the caller looks at the tab.
        main.viewPager.setCurrentItem(index);
        idle(0);
        return main;
    }

    /** The first view under root showing this text, or null. */
    static android.view.View findText(android.view.View root, String text) {
        // contentEquals compares the content of any CharSequence, so styled text equal to the
        // string also matches.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // Depth-first, parent before children; the first match in child order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text is on the latest dialog still showing. */
    static boolean dialogShows(String text) {
        // Only the most recent dialog is checked; an older one still showing underneath is not.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name a component, or getComponent gives null here. The cast is
            // unchecked, so a class that is not a T fails only where the caller assigns the
            // result.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
