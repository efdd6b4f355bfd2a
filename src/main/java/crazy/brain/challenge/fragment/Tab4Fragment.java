/*
 * Sets up a quotes screen whose top bar has a right-hand button that launches the media picker for
 * a single image with request type 1. The launcher is registered in initViews after the button
 * listener is attached; the listener reads pickLauncher only when clicked, and by then it has been
 * assigned.
 */
package crazy.brain.challenge.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import crazy.brain.challenge.R;
import crazy.brain.challenge.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Assigned in initViews; the top bar button needs it to be non-null when clicked.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerMediaParameter p = new PickerMediaParameter();
                p.image();
                // Request type 1 is returned with the result; TestFragment's callback uses the
                // same value to tell its requests apart.
                p.requestType(1);
                pickLauncher.launch(p);
            }
        });

        pickLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                result.isPicked();
            }
        });
    }

    @Override
    protected void onAdDismissed() {
    }
}
