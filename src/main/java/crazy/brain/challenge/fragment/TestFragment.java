/*
 * Drives the media picker from four buttons: one image, up to nine images, up to nine videos and
 * up to nine audio files, tagged with request types 1 to 4. The launcher is registered in onAttach
 * before any view exists, and once initData has wired the buttons they reach it through
 * getPickLauncher. Views are found through getCachedView, which remembers findViewById results by
 * id until onDestroyView clears the map. The result callback checks the returned request type and
 * reports the single file's path or a count through showResult, which opens the base class's error
 * dialog anchored on the top bar.
 */
package crazy.brain.challenge.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import crazy.brain.challenge.R;
import crazy.brain.challenge.ViewIds;
import crazy.brain.challenge.base.BaseFragment;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    /**
     * Raw map from view id to the View found for it; created lazily and emptied when the view is
     * destroyed, so views from an old layout are not returned after the view is recreated.
     */
    private HashMap viewCache;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // getCachedView returns null when getView() is null, so initData must run after the view
        // has been created.
        QMUITopBarLayout topBar = (QMUITopBarLayout) getCachedView(ViewIds.topBar);
        topBar.setTitle(R.string.app_name);
        getCachedView(ViewIds.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Null only if onAttach has not run yet; in that case the click is ignored.
                ActivityResultLauncher pickLauncher = TestFragment.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickerMediaParameter p = new PickerMediaParameter();
                    p.image();
                    p.requestType(1);
                    pickLauncher.launch(p);
                }
            }
        });
        getCachedView(ViewIds.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher pickLauncher = TestFragment.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickerMediaParameter p = new PickerMediaParameter();
                    p.image();
                    p.max(9);
                    p.requestType(2);
                    pickLauncher.launch(p);
                }
            }
        });
        getCachedView(ViewIds.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher pickLauncher = TestFragment.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickerMediaParameter p = new PickerMediaParameter();
                    p.video();
                    p.max(9);
                    p.requestType(3);
                    pickLauncher.launch(p);
                }
            }
        });
        getCachedView(ViewIds.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher pickLauncher = TestFragment.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickerMediaParameter p = new PickerMediaParameter();
                    p.audio();
                    p.max(9);
                    p.requestType(4);
                    pickLauncher.launch(p);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering during onAttach meets the Activity Result API rule that registration happen
        // before the fragment is created.
        ActivityResultLauncher<PickerMediaParameter> launcher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult it) {
                // When it.isPicked() is false, nothing is shown.
                if (it.isPicked()) {
                    int type = it.getRequestType();
                    // Type 1 shows the first file's path; types 2 to 4 show a count. For example,
                    // three images picked under type 2 give 选择了3张图片. Any other type shows nothing.
                    if (type != 1) {
                        StringBuilder builder;
                        String count;
                        if (type == 2) {
                            builder = new StringBuilder().append("选择了");
                            count = Integer.toString(it.getResultData().size());
                            showResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), builder.append(count).append("张图片").toString());
                        } else if (type == 3) {
                            builder = new StringBuilder().append("选择了");
                            count = Integer.toString(it.getResultData().size());
                            showResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), builder.append(count).append("个视频").toString());
                        } else if (type == 4) {
                            builder = new StringBuilder().append("选择了");
                            count = Integer.toString(it.getResultData().size());
                            showResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), builder.append(count).append("个音频").toString());
                        }
                    } else {
                        // Assumes the result list has at least one entry whenever isPicked() is
                        // true.
                        showResult(TestFragment.this, TestFragment.this.getCachedView(ViewIds.topBar), it.getResultData().get(0).getPath());
                    }
                }
            }
        });
        pickLauncher = launcher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the layout is gone, so a recreated view is looked up afresh.
        clearViewCache();
    }

    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null looks the same as a miss, so an id absent from the layout is searched
        // again on every call.
        View findViewById = (View) viewCache.get(Integer.valueOf(i));
        if (findViewById != null) {
            return findViewById;
        }
        // With no root view (before onCreateView or after onDestroyView), null is returned and
        // nothing is cached.
        View view = getView();
        if (view == null) {
            return null;
        }
        findViewById = view.findViewById(i);
        viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Static accessor used by the anonymous click listeners; it returns null until onAttach has
     * registered the launcher.
     */
    public static final ActivityResultLauncher getPickLauncher(TestFragment testFragment) {
        return testFragment.pickLauncher;
    }

    /**
     * Delegates to the base class's showErrorDialog; every caller here passes the cached top bar
     * as the view.
     */
    public static final void showResult(TestFragment fragment, View view, String text) {
        fragment.showErrorDialog(view, text);
    }
}
