/*
 * Wires FeedbackActivity to its layout: the top bar and three text fields are found by id and
 * cast, and the submit button gets a click listener that calls onViewClick. Each lookup throws,
 * naming the field or method, if its view is absent.
 */
package crazy.brain.challenge.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        activity.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'",
                EditText.class);
        activity.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'",
                EditText.class);
        activity.etContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'etContent2'",
                EditText.class);
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClick only once.
        Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        activity.onViewClick(clicked);
                    }
                });
    }

    @Override
    public void unbind() {}
}
