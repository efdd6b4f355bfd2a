/*
 * Checks the requested permissions and calls back once all of them are held. When any are missing,
 * requestPermissions adds a headless RequestFragment, which asks through the all-files settings
 * screen and then through the runtime dialog. After each return it checks again, and at the end it
 * removes itself. If anything is still missing at the end, the callback is never called.
 */
package crazy.brain.challenge.data;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.XXPermissions;

/**
 * Asks the system for permissions and calls back once all of them are held. All-files access
 * goes through its settings screen, the others through the runtime permission request.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * When everything is already held, the callback runs at once, on this call, and no fragment is
     * added. commitAllowingStateLoss lets the fragment be added even after the activity has saved
     * its state.
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        if (missing(activity, permissions).isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private static List<String> missing(android.content.Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // The returned list keeps the order of the requested permissions.
            if (!XXPermissions.isGranted(context, permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * Headless fragment that asks once through each route, checks again on return and then
     * removes itself.
     */
    public static class RequestFragment extends Fragment {

        /**
         * requestPermissions sets callback and permissions before the fragment is added, and
         * askNext reads both of them from onCreate onwards.
         */
        PermissionCallback callback;
        String[] permissions;
        private boolean settingsAsked;
        private boolean runtimeAsked;

        /**
         * The launchers are registered as field initialisers, so they exist before onCreate, which
         * the Activity Result API requires. Both results lead back to askNext, which checks again
         * instead of reading the result.
         */
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> askNext());
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> askNext());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The first request starts as soon as the fragment is created.
            askNext();
        }

        private void askNext() {
            List<String> missing = missing(requireContext(), permissions);
            // remove reports whether all-files access was missing and also takes it out of the
            // list, so the runtime dialog is never asked for it.
            boolean needsAllFilesAccess = missing.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // Settings go first. Example: all-files access and camera both missing. The settings
            // screen opens; if access is granted, only camera is left, so the runtime dialog
            // opens; if that is granted, the last branch runs the callback. The two flags keep
            // each route to a single use.
            if (needsAllFilesAccess && !settingsAsked) {
                settingsAsked = true;
                settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else if (!needsAllFilesAccess && !missing.isEmpty() && !runtimeAsked) {
                runtimeAsked = true;
                runtimeLauncher.launch(missing.toArray(new String[0]));
            } else {
                // Every final case removes the fragment, but the callback runs only when nothing
                // is missing.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (!needsAllFilesAccess && missing.isEmpty()) {
                    callback.onGranted();
                }
            }
        }
    }
}
