/*
 * Opens a screen with a top bar that has a back button, a progress web view and a banner area, and
 * reads a level model passed in the launching intent.
 */
package crazy.brain.challenge.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;
import crazy.brain.challenge.ad.AdActivity;
import crazy.brain.challenge.entity.ZhaoChaModel;
import crazy.brain.challenge.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }


    @Override
    protected void initData() {
        //顶部导航栏
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The "model" extra must be a serialized ZhaoChaModel or the cast throws; if the extra is
        // absent the result is null.
        ZhaoChaModel model = (ZhaoChaModel) getIntent().getSerializableExtra("model");
    }

}
