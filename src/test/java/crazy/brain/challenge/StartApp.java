/*
 * Drives one full start of the app inside Robolectric and prints each screen it reaches. The order
 * of steps matters: the server address goes into the config.server.url property before
 * NetworkSetup.init runs and before LauncherActivity is built. LauncherActivity then runs until it
 * either puts an ad view into splash_container or finishes. The intent it fires is replayed into a
 * newly built MainActivity, whose decor view is drawn into a bitmap and written as a PNG. The
 * server is stopped in finally, so a failed wait or file write still shuts it down.
 */
package crazy.brain.challenge;

import static crazy.brain.challenge.TestSupport.waitForStarted;
import static crazy.brain.challenge.TestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import configserver.ConfigServer;

import crazy.brain.challenge.activity.LauncherActivity;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not one of the tests): runs the config server stand-in on this
 * machine, launches App and LauncherActivity as the launcher would, follows the app to MainActivity,
 * prints the screens reached and saves a picture of the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Serves the shipped configs.json as it is, unlike StartTest, which serves a temp copy
        // that it rewrites.
        ConfigServer server = ConfigServer.start(0, Paths.get("stubs/configserver/configs.json"));
        System.out.println("config server: " + server.baseUrl());
        try {
            // The app reads its server address at start; this run points it at the server above.
            System.setProperty("config.server.url", server.baseUrl());
            crazy.brain.challenge.data.NetworkSetup.init(App.getInstance());
            // No outside picture host is reached from here: the hosts' stand-in answers the app's addresses.
            picturehosts.PictureHosts.install(App.getInstance());
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            System.out.println("screen: " + launcher.getClass().getSimpleName());
            FrameLayout splash = launcher.findViewById(R.id.splash_container);
            // Two exits are needed: with ads off the launcher goes on without ever filling
            // splash_container. Waiting only on the child count would then fail after waitUntil's
            // 20 s limit.
            waitUntil(() -> splash.getChildCount() > 0 || launcher.isFinishing());
            if (splash.getChildCount() > 0) {
                System.out.println("screen: splash ad in splash_container");
            }
            // Robolectric records the started intent but does not create the activity, so
            // MainActivity is built from that intent here.
            Intent next = waitForStarted();
            MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // 500 ms of looper time lets work that MainActivity posted run before the tabs are
            // counted and the screen is drawn.
            TestSupport.idle(500);
            System.out.println("screen: " + main.getClass().getSimpleName() + " with " + main.tabSegment.getTabCount() + " tabs");
            View root = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. On this 360x640 dp xhdpi (2x)
            // screen that is about 720x1280 px, and native graphics mode makes draw write real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, because FileOutputStream does not create
            // directories. PNG is lossless, so the quality value 100 is ignored.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/main-screen.png");
        } finally {
            server.stop();
        }
    }
}
