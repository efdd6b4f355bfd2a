package crazy.brain.challenge.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    /**
     * The ids must match FeedbackActivity's fields and activity_feedback.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
        activity.topBar = c.c(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        activity.etContent = c.c(source, R.id.etContent, "field 'etContent'",
                EditText.class);
        activity.etContent1 = c.c(source, R.id.etContent1, "field 'etContent1'",
                EditText.class);
        activity.etContent2 = c.c(source, R.id.etContent2, "field 'etContent2'",
                EditText.class);
        // Only btnSubmit is bound, matching @OnClick. Adding an id there also needs a binding
        // here, since onViewClick dispatches on the view id.
        c.b(source, R.id.btnSubmit, "method 'onViewClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View clicked) {
                        activity.onViewClick(clicked);
                    }
                });
    }
}
