/*
 * Shows a banner and a single-column list of link groups from LinkCatalog, and opens
 * LinkLineImageActivity for a chosen group after an interstitial ad. List taps and the three menu
 * buttons both set selectedLink and then request the interstitial. onAdDismissed reads
 * selectedLink and starts the activity with its title and link data.
 */
package crazy.brain.challenge.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import crazy.brain.challenge.R;
import crazy.brain.challenge.activity.LinkLineImageActivity;
import crazy.brain.challenge.ad.AdFragment;
import crazy.brain.challenge.adapter.Tab2Adapter;
import crazy.brain.challenge.data.LinkCatalog;
import crazy.brain.challenge.decoration.GridSpacingItemDecoration;
import crazy.brain.challenge.entity.LinkModel;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Set before the showInterstitial calls in onLinkSelected and onClick; onAdDismissed reads it
     * but does not clear it.
     */
    private LinkModel selectedLink;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showBanner(fl);
        list.setLayoutManager(new LinearLayoutManager(context));
        // One column; both spacing values are converted from dp to pixels for this screen's
        // density.
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 0)));
        Tab2Adapter adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        adapter.setOnLinkClickListener(model -> onLinkSelected(model));
        adapter.setList(LinkCatalog.getTab2Groups());
    }

    private void onLinkSelected(LinkModel model) {
        selectedLink = model;
        showInterstitial();
    }

    @Override
    protected void onAdDismissed() {
        // Posted so the activity starts on the UI thread after the dismissal callback returns.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedLink != null) {
                    LinkLineImageActivity.start(context, selectedLink.title, selectedLink.mLinkDataBeans);
                }
            }
        });
    }

    @OnClick
    public void onClick(View view) {

        // The menu buttons map to fixed indices 0, 1 and 2 of LinkCatalog.getCategories(), so that
        // list needs at least three entries or get throws IndexOutOfBoundsException.
        switch (view.getId()) {
            case R.id.menu1: {
                selectedLink = LinkCatalog.getCategories().get(0);
                break;
            }
            case R.id.menu2: {
                selectedLink = LinkCatalog.getCategories().get(1);
                break;
            }
            case R.id.menu3: {
                selectedLink = LinkCatalog.getCategories().get(2);
                break;
            }
        }
        showInterstitial();
    }
}
