/*
 * Builds the settings screen: it sets the title, shows the personalized-recommendation toggle and
 * the ICP record text, and places a banner ad in fl_feed. Clicks on feedback, the two privacy
 * entries and the toggle all go to viewClick, which the generated binding class wires up. The
 * toggle's icon follows the flag in AdPrefs: initViews sets it from the stored value, and each
 * click flips the flag and swaps the icon together.
 */
package crazy.brain.challenge.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;
import crazy.brain.challenge.activity.FeedbackActivity;
import crazy.brain.challenge.activity.PrivacyActivity;
import crazy.brain.challenge.ad.AdFragment;
import crazy.brain.challenge.ad.AdPrefs;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    /**
     * Shown in tvProvider by initViews; an empty or null value hides that text view instead.
     */
    private String icpNumber = "粤ICP备0000000000号-1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @OnClick

    public void viewClick(View view) {
        // Dispatches by view id, since this one method serves all four clickable views.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // PrivacyActivity.start takes a mode number: 1 for the policy entry, 0 for the
                // privacy layout.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // Flips the stored flag and updates the icon in the same branch so they stay in
                // step; the toast reports the new state.
                if (AdPrefs.isPersonalized()){
                    // 关闭个性化推荐
                    qib_user_notice.setImageResource( R.mipmap.icon_set_notice_close);
                    AdPrefs.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }else {
                    // 开启个性化推荐
                    qib_user_notice.setImageResource( R.mipmap.icon_set_notice_open);
                    AdPrefs.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");

        if (AdPrefs.isPersonalized()){
            qib_user_notice.setImageResource( R.mipmap.icon_set_notice_open);
        }else {
            qib_user_notice.setImageResource( R.mipmap.icon_set_notice_close);
        }

        // 根据渠道显示/隐藏个性化推荐开关
        if ("xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE); // 小米、百度渠道显示
        } else {
            qib_user_notice.setVisibility(View.GONE); // 其他渠道隐藏
        }

        // 显示ICP备案号
        if (TextUtils.isEmpty(icpNumber)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }

        showBanner(flFeed);
    }
}
