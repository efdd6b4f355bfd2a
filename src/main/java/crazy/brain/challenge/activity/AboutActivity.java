/*
 * Shows a static about screen with a fixed title, a fixed version label and a top-bar button that
 * closes it.
 */
package crazy.brain.challenge.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;
import crazy.brain.challenge.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;


    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }


    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        // The close button sits on the right with the back icon and only finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.4");
    }
}
