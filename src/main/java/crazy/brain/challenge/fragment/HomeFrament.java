/*
 * Lists level entries read from the LitePal database and opens a chosen level after an
 * interstitial ad. A tap stores the chosen model and position, then requests the interstitial.
 * onAdDismissed later reads that stored choice: it shows a tip for a locked level (isLock 0) or
 * starts ZhaoChaActivity with the model's pos, then resets the selection. The list is rebuilt in
 * initList and again on every onResume, so it shows the current database rows each time the
 * fragment returns.
 */
package crazy.brain.challenge.fragment;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import crazy.brain.challenge.R;
import crazy.brain.challenge.activity.ZhaoChaActivity;
import crazy.brain.challenge.ad.AdFragment;
import crazy.brain.challenge.adapter.HomeAdapter;
import crazy.brain.challenge.data.LinkCatalog;
import crazy.brain.challenge.entity.ZhaoChaModel;

import org.litepal.LitePal;

public class HomeFrament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    private HomeAdapter adapter;
    private ZhaoChaModel selectedModel;
    /**
     * -1 means no pending selection; it is set back to -1 after each dismissal.
     */
    private int selectedPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadModels();
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeAdapter();
        list.setAdapter(adapter);
        adapter.setOnZhaoChaClickListener(this::onModelClick);
        loadModels();
    }

    private void onModelClick(ZhaoChaModel mode, int position) {
        selectedModel = mode;
        selectedPos = position;
        showInterstitial();
    }

    private void loadModels() {
        // Reads every stored ZhaoChaModel row and passes them through LinkCatalog's grouping
        // before replacing the adapter's list.
        adapter.setList(LinkCatalog.groupIntoHomeModels(LitePal.findAll(ZhaoChaModel.class)));
    }

    @Override
    protected void onAdDismissed() {
        // Posted to the list's message queue so the check and navigation run on the UI thread
        // after the dismissal callback has returned.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    // isLock 0 counts as locked: the tip dialog is shown instead of opening the
                    // level.
                    if (selectedModel.getIsLock() == 0) {
                        showTipDialog(list, "请先通关上一关卡");
                    } else {
                        Intent intent = new Intent(getContext(), ZhaoChaActivity.class);
                        intent.putExtra("type", "入门");
                        intent.putExtra("pos", selectedModel.getPos());
                        startActivity(intent);
                    }
                }
                // Cleared in both branches, so a later dismissal without a new tap does nothing.
                selectedModel = null;
                selectedPos = -1;
            }
        });
    }
}
