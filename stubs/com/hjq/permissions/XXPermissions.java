// Stand-in for the XXPermissions library (not served here): isGranted() tells whether a permission
// is held; setScopedStorage() is the app's global switch, kept as given.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public class XXPermissions {

    private static boolean scopedStorage;

    public static void setScopedStorage(boolean on) {
        // Only kept: nothing in this stub reads the flag, unlike XXPermissions, which consults it
        // for storage permissions.
        scopedStorage = on;
    }

    public static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // All-files access exists from Android 11; before it, writing storage is the same right.
            // The primary storage is named, which is what isExternalStorageManager() looks up itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
