/*
 * Checks the app's start path against one local config server whose served file each test may
 * rewrite. The class starts the server on a temp file and sets config.server.url once. Before
 * every test, freshInstall copies the shipped config back into that file and resets the static ad
 * state, so a test's edits affect only itself. A start test builds LauncherActivity, waits for the
 * intent it fires, then checks AdConfig's statics and, through launch, the MainActivity that
 * intent opens. The last test skips the launcher and reads the LitePal level table directly.
 */
package crazy.brain.challenge;

import static crazy.brain.challenge.TestSupport.launch;
import static crazy.brain.challenge.TestSupport.waitForStarted;
import static crazy.brain.challenge.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import crazy.brain.challenge.activity.LauncherActivity;
import crazy.brain.challenge.ad.AdConfig;
import crazy.brain.challenge.data.NetworkSetup;
import crazy.brain.challenge.entity.ZhaoChaModel;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start and remote config, the main screen and the level store, and when interstitials show. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Read once when the class loads. Tests build variants by plain text replacement, so each
     * replaced snippet must match this file's exact spacing, for example "\"closeAd\": 0".
     */
    private static final String SHIPPED;
    private static Path data;
    private static ConfigServer server;

    static {
        try {
            SHIPPED = new String(Files.readAllBytes(Paths.get("stubs/configserver/configs.json")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A missing or unreadable file fails class initialisation, so every test in the class
            // errors instead of running.
            throw new ExceptionInInitializerError(e);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // A temp copy lets tests rewrite the served config without touching the shipped file.
        data = Files.createTempFile("configs", ".json");
        server = ConfigServer.start(0, data);
        System.setProperty("config.server.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this server's address, dead after stop, out of later test
        // classes in the same JVM.
        System.clearProperty("config.server.url");
    }

    @Before
    public void freshInstall() throws Exception {
        // Rewritten before each test because an earlier test may have left an edited copy behind.
        Files.write(data, SHIPPED.getBytes(StandardCharsets.UTF_8));
        TestSupport.resetAds(true);
    }

    private LauncherActivity launcher() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void adsOnShowSplashThenMainWithFourTabsAndBanner() {
        FrameLayout splash = launcher().findViewById(R.id.splash_container);
        // With ads on, the splash ad view must appear before the launcher starts the next
        // activity.
        waitUntil(() -> splash.getChildCount() > 0);
        Intent intent = waitForStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("stub-interstitial-1", AdConfig.getInterstitialId());
        assertFalse(AdConfig.adDisabled);

        MainActivity main = launch(intent);
        assertEquals(4, main.tabSegment.getTabCount());
        assertTrue(main.bannerView.getChildCount() > 0);
    }

    @Test
    public void closeAdGoesStraightToMainWithoutBanner() throws Exception {
        // replaceFirst takes a regex; this pattern has no special characters, so only the first
        // literal match changes. If the text does not match, the unchanged config is served and
        // the asserts fail.
        Files.write(data, SHIPPED.replaceFirst("\"closeAd\": 0", "\"closeAd\": 1").getBytes(StandardCharsets.UTF_8));
        FrameLayout splash = launcher().findViewById(R.id.splash_container);
        Intent intent = waitForStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, splash.getChildCount());
        assertTrue(AdConfig.adDisabled);
        assertEquals(0, ((MainActivity) launch(intent)).bannerView.getChildCount());
    }

    @Test
    public void adSdkInitFailureGoesOnToMainWithAdsOff() {
        // Must come after freshInstall, whose resetAds(true) sets this flag back to false.
        TTAdSdk.setInitFails(true);
        FrameLayout splash = launcher().findViewById(R.id.splash_container);
        Intent intent = waitForStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, splash.getChildCount());
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void serverDownTriesThreeTimesThenMainWithAdsOff() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 gives a free port. Every path gets a 500 with no body (length -1), and each
        // request is counted.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            System.setProperty("config.server.url", "http://127.0.0.1:" + down.getAddress().getPort() + "/");
            // Rerun after the property changes, so the app's network setup is made with the
            // failing address.
            NetworkSetup.init(RuntimeEnvironment.getApplication());
            launcher();
            Intent intent = waitForStarted();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // Exactly three requests reach the server, then the launcher still goes to
            // MainActivity, with ads off.
            assertEquals(3, hits.get());
            assertTrue(AdConfig.adDisabled);
        } finally {
            down.stop(0);
            // Restored even when an assert fails, so later tests in the class again use the shared
            // server's address.
            System.setProperty("config.server.url", server.baseUrl());
        }
    }

    @Test
    public void secondLaunchAsksUnderTheStoredSdkVersion() throws Exception {
        launcher();
        waitForStarted();
        assertEquals("brain_v14", AdConfig.getSdkVersion());
        // Only the sdkVersion entry can turn ads off through status 0 and this channel's "1.4".
        Files.write(data, SHIPPED.replace("\"status\": \"1\"", "\"status\": \"0\"").getBytes(StandardCharsets.UTF_8));
        // resetAds touches only the ad statics and the SDK flag, so whatever the first launch
        // stored carries over into the second.
        TestSupport.resetAds(true);
        launcher();
        waitForStarted();
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void levelsAreSeededOnceAndKeepTheirFlagsAcrossRestart() {
        // No launcher runs in this test; MainActivity is built directly with the ad statics in
        // their ads-off state.
        TestSupport.resetAds(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        List<ZhaoChaModel> levels = LitePal.findAll(ZhaoChaModel.class);
        // Level 0 has isLock 1 and level 1 has 0 after the first build.
        assertEquals(16, levels.size());
        assertEquals(1, levels.get(0).getIsLock());
        assertEquals(0, levels.get(1).getIsLock());

        android.content.ContentValues values = new android.content.ContentValues();
        values.put("isLock", 1);
        // Flipping level 1's flag and building MainActivity again shows that seeding does not
        // rerun: still 16 rows, and the flipped flag is kept.
        LitePal.update(ZhaoChaModel.class, values, levels.get(1).getId());
        Robolectric.buildActivity(MainActivity.class).setup();
        levels = LitePal.findAll(ZhaoChaModel.class);
        assertEquals(16, levels.size());
        assertEquals(1, levels.get(1).getIsLock());
    }
}
