/*
 * Shows the image URLs from LinkCatalog.getImageUrls(), one per row, loading each into R.id.img
 * with Glide and showing the launcher icon until the image arrives.
 */
package crazy.brain.challenge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.data.LinkCatalog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Tab3ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab3ImageAdapter() {
        super(R.layout.tab3_item1, LinkCatalog.getImageUrls());
    }

    @Override
    protected void convert(BaseViewHolder h, String model) {
        com.bumptech.glide.Glide.with(getContext()).load(model).placeholder(R.mipmap.ic_launcher).into((ImageView) h.findView(R.id.img));
    }
}
