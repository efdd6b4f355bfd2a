/*
 * Shows Tab3Model items in two row layouts chosen by item type 1 or 2, binding both the same way
 * by loading model.img into R.id.img with Glide.
 */
package crazy.brain.challenge.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.entity.Tab3Model;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class Tab3MultiTypeAdapter extends BaseMultiItemQuickAdapter<Tab3Model, BaseViewHolder> {

    public Tab3MultiTypeAdapter() {
        addItemType(1, R.layout.tab3_type1);
        addItemType(2, R.layout.tab3_type2);
    }

    @Override
    protected void convert(BaseViewHolder h, Tab3Model model) {
        // This lookup is shared by both item types, so each layout needs a view with id img.
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_launcher).into((ImageView) h.findView(R.id.img));
    }
}
