/*
 * Shows one of two long texts from string resources under a matching title; start stores the
 * choice in the intent as "type", and initData reads it back to pick both the title and the text.
 */
package crazy.brain.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;
import crazy.brain.challenge.base.BaseActivity;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        TextView tvContent = findViewById(R.id.tv_content);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Only 1 selects the user agreement; 0, any other number or a missing extra all fall
        // through to the privacy policy.
        if (getIntent().getIntExtra("type", 0) == 1) {
            topBar.setTitle("用户协议");
            tvContent.setText(R.string.user_agreement);
        } else {
            topBar.setTitle("隐私政策");
            tvContent.setText(R.string.privacy_policy);
        }
    }
}
