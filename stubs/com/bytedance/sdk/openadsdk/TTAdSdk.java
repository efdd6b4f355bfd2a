// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// TTAdSdk: init keeps the config; start reports success on the calling thread, or failure after a
// test has called setInitFails(true).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static boolean failInit;
    private static boolean initSuccess;
    private static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Only tests call this: start fails from now on (or succeeds again); earlier inits are forgotten. */
    public static void setInitFails(boolean fails) {
        failInit = fails;
        initSuccess = false;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(InitCallback callback) {
        if (failInit) {
            callback.fail(4000, "init failed");
            return;
        }
        initSuccess = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
