/*
 * Runs the launch sequence: it fetches remote config, decides whether and how ads run, initialises
 * the analytics and ad SDKs, may show a splash ad, and then opens MainActivity. initData picks one
 * of two config requests; each writes its results into static AdConfig and AdActivity fields and
 * ends in checkAndStart, which calls initAdSdk after a short delay. Every path out of initAdSdk
 * and the splash callbacks leads to startMainActivity except a null rendered ad. onCreate makes
 * the window fullscreen and untitled before the base setup.
 */
package crazy.brain.challenge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import crazy.brain.challenge.MainActivity;
import crazy.brain.challenge.R;
import crazy.brain.challenge.ad.AdActivity;
import crazy.brain.challenge.ad.AdConfig;
import crazy.brain.challenge.ad.AdPrefs;
import crazy.brain.challenge.ad.ScreenUtils;
import crazy.brain.challenge.base.BaseActivity;
import crazy.brain.challenge.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts request attempts and starts at 1; onError retries while the count is 2 or less, so at
     * most three requests are made (fail at 1→2, fail at 2→3, then 3>2 moves on).
     */
    private int retryCount = 1;

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Removes any splash ad view from the container before the activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Asks the config endpoint for the entry keyed by the stored SDK version string and updates
     * the ad switches from the reply. RxLife.toMain delivers the callbacks on the main thread and
     * ties the subscription to this activity, so checkAndStart's Handler is created on the main
     * looper.
     */
    private void requestAdConfig() {
        RxHttp params = RxHttp.get("api/queryConfigByKey");
        params.add("key", AdConfig.getSdkVersion());
        ((RxHttpNoBodyParam) params)
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel obj) {
                // A non-200 code or a missing map skips all parsing; then closeAd alone decides
                // adDisabled, where 1 turns ads off and any other value turns them on.
                if (obj.getCode() == 200) {
                    Map<String, String> datas = obj.getObj();
                    if (datas != null) {
                        String status = datas.get("status");
                        // Ads are turned off when status is "0" and the value stored under this
                        // build's channel string equals "1.4", ignoring case; a missing key gives
                        // null and leaves the flag unchanged.
                        if ("0".equals(status) && "1.4".equalsIgnoreCase(datas.get(getString(R.string.channel)))) {
                            AdConfig.adDisabled = true;
                        }
                        // In this branch closeAd can only turn ads off; it never clears an earlier
                        // disable.
                        if (obj.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        // vacation gives the default mode; an adMode entry of "1" to "5" overrides
                        // it, and any other or missing value keeps the default.
                        AdConfig.adMode = obj.getVacation();
                        String adMode = datas.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        }else if ("2".equals(adMode)){
                            AdConfig.adMode = 2;
                        }else if ("3".equals(adMode)){
                            AdConfig.adMode = 3;
                        }else if ("4".equals(adMode)){
                            AdConfig.adMode = 4;
                        }else if ("5".equals(adMode)){
                            AdConfig.adMode = 5;
                        }
                        String adDelayMinutes = datas.get("adDelay");
                        if (!TextUtils.isEmpty(adDelayMinutes)) {
                            int delayMinutes = 0;
                            try {
                                delayMinutes = Integer.parseInt(adDelayMinutes);
                                // Minutes become milliseconds, for example "5" gives 5*60*1000 =
                                // 300000; a value that is not a number is logged and leaves the
                                // previous interval.
                                AdActivity.adIntervalMillis = delayMinutes * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                        String value = datas.get("zol");
                        // && binds before ||, so the feature is on whenever isHuaweiChannel() is
                        // false; when it is true, the feature is on only if zol is empty and the
                        // mode is not 3, so a zol of "x" turns it off.
                        if (TextUtils.isEmpty(value)&&AdConfig.adMode!=3 || !AdConfig.isHuaweiChannel()){
                            AdConfig.adFeatureOn = true;
                        }else {
                            AdConfig.adFeatureOn = false;
                        }
                    }else {
                        if (obj.getCloseAd()==1){
                            AdConfig.adDisabled = true;
                        }else {
                            AdConfig.adDisabled = false;
                        }
                    }

                }else {
                    if (obj.getCloseAd()==1){
                        AdConfig.adDisabled = true;
                    }else {
                        AdConfig.adDisabled =false;
                    }
                }
                // Reached for every reply that arrives, whatever its code or content.
                checkAndStart();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // After the third failure the launch continues with whatever AdConfig already
                // holds.
                if (retryCount>2){
                    checkAndStart();
                    return;
                }
                retryCount++;
                requestAdConfig();
            }
        });
    }

    /**
     * 初始化友盟SDK
     */
    private void initUmengSdk(){
        // Completes the analytics setup that App only pre-initialised, using the same app id and
        // the build's channel string, and then turns on automatic page tracking.
        String reportChannelId = getString(R.string.channel);
        UMConfigure.init(this, AdConfig.appId, reportChannelId, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSdk() {
        // When ads are disabled the analytics init is skipped too and MainActivity opens at once.
        if (!AdConfig.adDisabled) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            // The ad SDK is initialised only if it has not succeeded yet in this process;
            // otherwise it goes straight to the splash decision.
            if (!TTAdSdk.isInitSuccess()) {
                AdPrefs.initTtSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.adFeatureOn){
                            showSplashAd();
                        }else {
                            // Navigation is posted with runOnUiThread so startActivity and finish
                            // run on the main thread, whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startMainActivity();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init sets adDisabled, which also makes MainActivity.initBanner
                        // skip its banner.
                        AdConfig.adDisabled = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startMainActivity();
                            }
                        });
                    }
                });
            } else {
                Log.i("广告TAG", "初始化成功1");
                if (AdConfig.adFeatureOn){
                    showSplashAd();
                }else {
                    startMainActivity();
                }
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * Requests one splash ad sized through the ScreenUtils helpers and shows it in the splash
     * container. The slot's code id is AdConfig.getInterstitialId, the same value checkAndStart
     * requires to be non-empty, and the 3500 passed at the end is the load timeout in
     * milliseconds.
     */
    private void showSplashAd() {
        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        int screenW = ScreenUtils.getImageWidth(this);
        int screenH = ScreenUtils.getImageHeight(this);
        float expressViewWidth = ScreenUtils.getExpressWidth(this);
        float expressViewHeight = ScreenUtils.getExpressHeight(this, screenH);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialId()) //广告位id
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenW, screenH)
                .build();
        TTAdNative mTTAdNative = AdPrefs.getTtAdManager().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                //获取SplashView
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Closing the ad, by any close type, continues to MainActivity.
                        startMainActivity();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // If rendering fails, the ad is skipped and MainActivity opens directly.
                startMainActivity();
            }

            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // If loading fails, the same fallback opens MainActivity.
                startMainActivity();
            }
        }, 3500);
    }

    /**
     * Fetches the app-level entry keyed by the package name and stores the ad slot ids it returns,
     * each taken from the map key passed to its setter. The handling of closeAd, adMode, adDelay
     * and zol after that matches requestAdConfig, and failures share the same retry counter.
     */
    private void requestAppConfig() {
        RxHttp params = RxHttp.get("api/queryConfigByKey");
        params.add("key", "crazy.brain.challenge");
        ((RxHttpNoBodyParam) params)
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel obj) {
                if (obj.getCode() == 200) {
                    Map<String, String> datas = obj.getObj();
                    if (datas != null) {
                        // appName becomes the SDK version string, which initData compares with "1"
                        // and requestAdConfig sends as its key.
                        AdConfig.setSdkVersion(datas.get("appName"));
                        AdConfig.setInterstitialId(datas.get("huawei"));
                        AdConfig.setSplashId(datas.get("vivo"));
                        AdConfig.setBannerId(datas.get("xiaomi"));
                        AdConfig.setFeedId(datas.get("oppo"));
                        AdConfig.setRewardId((datas.get("three")));

                        if (obj.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        AdConfig.adMode = obj.getVacation();
                        String adMode = datas.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        }else if ("2".equals(adMode)){
                            AdConfig.adMode = 2;
                        }else if ("3".equals(adMode)){
                            AdConfig.adMode = 3;
                        }else if ("4".equals(adMode)){
                            AdConfig.adMode = 4;
                        }else if ("5".equals(adMode)){
                            AdConfig.adMode = 5;
                        }
                        String adDelayMinutes = datas.get("adDelay");
                        if (!TextUtils.isEmpty(adDelayMinutes)) {
                            int delayMinutes = 0;
                            try {
                                delayMinutes = Integer.parseInt(adDelayMinutes);
                                AdActivity.adIntervalMillis = delayMinutes * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                        String value = datas.get("zol");
                        if (TextUtils.isEmpty(value)&&AdConfig.adMode!=3 || !AdConfig.isHuaweiChannel()){
                            AdConfig.adFeatureOn = true;
                        }else {
                            AdConfig.adFeatureOn = false;
                        }
                    }else {
                        if (obj.getCloseAd()==1){
                            AdConfig.adDisabled = true;
                        }else {
                            AdConfig.adDisabled = false;
                        }
                    }

                }else {
                    if (obj.getCloseAd()==1){
                        AdConfig.adDisabled = true;
                    }else {
                        AdConfig.adDisabled =false;
                    }
                }
                checkAndStart();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount>2){
                    checkAndStart();
                    return;
                }
                retryCount++;
                requestAppConfig();
            }
        });
    }

    /**
     * An empty interstitial id disables ads before initAdSdk runs; for example, on a launch where
     * it started empty and all three app-config requests failed, it is still empty here.
     */
    private void checkAndStart(){
        if (TextUtils.isEmpty(AdConfig.getInterstitialId())){
            AdConfig.adDisabled = true;
        }
        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // here, and initAdSdk runs 500 ms later.
        new Handler().postDelayed(() -> initAdSdk(),500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the system only brings an existing task to the front, this extra launcher instance
        // closes without fetching config or opening MainActivity again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the static ad timestamps and enable flag shared with AdActivity, so each launch
        // starts its ad pacing from zero.
        AdActivity.lastAdShowTime = 0L;
        AdActivity.lastAdCloseTime = 0L;
        AdActivity.adEnabled = true;
        // If the stored version string is "1" or the interstitial id is empty, the package-keyed
        // app config is fetched to fill in the ids; otherwise the ad config keyed by that version
        // is fetched.
        if ("1".equals(AdConfig.getSdkVersion())||TextUtils.isEmpty(AdConfig.getInterstitialId())){
            requestAppConfig();
        }else {
            requestAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations makes the launcher close with no exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate, so the untitled, fullscreen window is set
        // up before the base class adds its content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
