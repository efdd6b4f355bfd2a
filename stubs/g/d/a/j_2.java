// Stand-in for the permission library the app calls as g.d.a.j_2 (not served here): d() tells
// whether a permission is held; i() is the app's global switch, kept as given.
package g.d.a;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public class j_2 {

    private static boolean flag;

    public static void i(boolean on) {
        flag = on;
    }

    public static boolean d(Context context, String permission) {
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
