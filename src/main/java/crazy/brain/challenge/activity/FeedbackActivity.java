/*
 * Collects three free-text answers. On submit it checks that at least one is filled, then confirms
 * with a toast and closes; if all three are blank it warns and stays open.
 */
package crazy.brain.challenge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;
import crazy.brain.challenge.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

    private void onBackClick(View v) {
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    /**
     * Attached by FeedbackActivity_ViewBinding, which routes only the submit button here.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // etContent1 is read as the first answer and etContent as the second; the order
                // does not affect the check below.
                String q1 = etContent1.getText().toString();
                String q2 = etContent.getText().toString();
                String other = etContent2.getText().toString();
                // Each field is trimmed, so input that is only whitespace counts as empty; typing
                // "a" into any one of the three fields is enough to pass.
                if (q1.trim().isEmpty()&&q2.trim().isEmpty()&&other.trim().isEmpty()){
                    Toast.makeText(activity,"未输入内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity,"提交成功",Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
