/*
 * Sets up process-wide state at startup: multidex is installed first, a static handle to the app
 * is kept, and the permission, database, swipe-back, networking and analytics libraries are
 * initialised in onCreate. getPicturesPath builds a folder path under the shared Pictures
 * directory from the app name.
 */
package crazy.brain.challenge;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import crazy.brain.challenge.ad.AdConfig;
import crazy.brain.challenge.data.NetworkSetup;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files are loaded before onCreate runs any
        // library code.
        androidx.multidex.MultiDex.install(this);
    }

    public String getPicturesPath(){
        String dir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        // Only prints whether the folder exists; it is never created here, and the path is
        // returned either way.
        System.out.println( FileUtils.isDirectory(dir));
        return dir;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate, so getInstance returns null until onCreate has run.
        instance = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkSetup.init(this);
        // This only pre-initialises analytics; LauncherActivity.initUmengSdk completes the init,
        // and only when ads are enabled.
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
