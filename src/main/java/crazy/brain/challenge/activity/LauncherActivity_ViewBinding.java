/*
 * Binds LauncherActivity's splash container by id, and throws with the field name quoted if the
 * layout has no FrameLayout with that id.
 */
package crazy.brain.challenge.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crazy.brain.challenge.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity activity, View view) {
        activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {}
}
