/*
 * Binds each Tab2Model row as two image tiles loaded with Glide from its two LinkModels, and hands
 * the LinkModel of a tapped tile to an optional listener; bg1 maps to the first model and bg2 to
 * the second.
 */
package crazy.brain.challenge.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.entity.LinkModel;
import crazy.brain.challenge.entity.Tab2Model;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    /**
     * Null until setOnLinkClickListener is called; taps are ignored until then.
     */
    private OnLinkClickListener clickListener;

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    private void onLinkClick1(Tab2Model item, View view) {
        if (clickListener != null) {
            clickListener.onLinkClick(item.mLinkModels.get(0));
        }
    }

    private void onLinkClick2(Tab2Model item, View view) {
        if (clickListener != null) {
            clickListener.onLinkClick(item.mLinkModels.get(1));
        }
    }

    @Override
    protected void convert(BaseViewHolder h, Tab2Model item) {
        // Images load only when the row holds exactly two link models; the click handlers below
        // are installed for any count and capture this row's item.
        if (item.mLinkModels.size() == 2) {
            com.bumptech.glide.Glide.with(getContext()).load(item.mLinkModels.get(0).img).into((ImageView) h.findView(R.id.img1));
            com.bumptech.glide.Glide.with(getContext()).load(item.mLinkModels.get(1).img).into((ImageView) h.findView(R.id.img2));
        }
        h.getView(R.id.bg1).setOnClickListener(view -> onLinkClick1(item, view));
        h.getView(R.id.bg2).setOnClickListener(view -> onLinkClick2(item, view));
    }

    /**
     * Returns this adapter for chaining.
     */
    public Tab2Adapter setOnLinkClickListener(OnLinkClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public interface OnLinkClickListener {
        void onLinkClick(LinkModel model);
    }
}
