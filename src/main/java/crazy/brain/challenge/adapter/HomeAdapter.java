/*
 * Binds each HomeModel row as five level tiles, one per ZhaoChaModel in its list, and forwards a
 * tap on a tile to one optional listener. convert fills the text, image and ivN visibility of the
 * tiles and installs a click handler on each bg view. Each handler calls the matching slot method,
 * which passes the model at that index and the index itself to the listener.
 */
package crazy.brain.challenge.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.entity.HomeModel;
import crazy.brain.challenge.entity.ZhaoChaModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    /**
     * Read at tap time rather than at bind time, so a listener set after rows are bound still
     * receives taps; while null, taps are ignored.
     */
    private OnZhaoChaClickListener clickListener;

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    private void onSlot1Click(List<ZhaoChaModel> list, View view) {
        if (clickListener != null) {
            clickListener.onZhaoChaClick(list.get(0), 0);
        }
    }

    private void onSlot2Click(List<ZhaoChaModel> list, View view) {
        if (clickListener != null) {
            clickListener.onZhaoChaClick(list.get(1), 1);
        }
    }

    private void onSlot3Click(List<ZhaoChaModel> list, View view) {
        if (clickListener != null) {
            clickListener.onZhaoChaClick(list.get(2), 2);
        }
    }

    private void onSlot4Click(List<ZhaoChaModel> list, View view) {
        if (clickListener != null) {
            clickListener.onZhaoChaClick(list.get(3), 3);
        }
    }

    private void onSlot5Click(List<ZhaoChaModel> list, View view) {
        if (clickListener != null) {
            clickListener.onZhaoChaClick(list.get(4), 4);
        }
    }

    @Override
    protected void convert(BaseViewHolder h, HomeModel item) {
        final List<ZhaoChaModel> mZhaoChaModels = item.mZhaoChaModels;
        // Tiles are filled only when the row holds exactly five models; for any other count the
        // tile views are left as they are.
        if (mZhaoChaModels.size() == 5) {
            h.setText(R.id.level1, mZhaoChaModels.get(0).getLevel());
            h.setImageResource(R.id.img1, mZhaoChaModels.get(0).getImg());
            // The ivN view is set gone when that model's getIsLock() returns 1 and is shown for
            // any other value.
            h.setGone(R.id.iv1, mZhaoChaModels.get(0).getIsLock() == 1);
            h.setText(R.id.level2, mZhaoChaModels.get(1).getLevel());
            h.setImageResource(R.id.img2, mZhaoChaModels.get(1).getImg());
            h.setGone(R.id.iv2, mZhaoChaModels.get(1).getIsLock() == 1);
            h.setText(R.id.level3, mZhaoChaModels.get(2).getLevel());
            h.setImageResource(R.id.img3, mZhaoChaModels.get(2).getImg());
            h.setGone(R.id.iv3, mZhaoChaModels.get(2).getIsLock() == 1);
            h.setText(R.id.level4, mZhaoChaModels.get(3).getLevel());
            h.setImageResource(R.id.img4, mZhaoChaModels.get(3).getImg());
            h.setGone(R.id.iv4, mZhaoChaModels.get(3).getIsLock() == 1);
            h.setText(R.id.level5, mZhaoChaModels.get(4).getLevel());
            h.setImageResource(R.id.img5, mZhaoChaModels.get(4).getImg());
            h.setGone(R.id.iv5, mZhaoChaModels.get(4).getIsLock() == 1);
        }
        // Each lambda captures this row's list, so a tap reports the model bound to the tapped
        // row; tile 1 maps to index 0, through tile 5 to index 4.
        h.getView(R.id.bg1).setOnClickListener(view -> onSlot1Click(mZhaoChaModels, view));
        h.getView(R.id.bg2).setOnClickListener(view -> onSlot2Click(mZhaoChaModels, view));
        h.getView(R.id.bg3).setOnClickListener(view -> onSlot3Click(mZhaoChaModels, view));
        h.getView(R.id.bg4).setOnClickListener(view -> onSlot4Click(mZhaoChaModels, view));
        h.getView(R.id.bg5).setOnClickListener(view -> onSlot5Click(mZhaoChaModels, view));
    }

    /**
     * Returns this adapter so the call can be chained after construction.
     */
    public HomeAdapter setOnZhaoChaClickListener(OnZhaoChaClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public interface OnZhaoChaClickListener {
        void onZhaoChaClick(ZhaoChaModel model, int position);
    }
}
