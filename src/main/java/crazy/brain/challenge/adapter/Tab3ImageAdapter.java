package crazy.brain.challenge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.data.LinkCatalog;

import g.b.a.a.a.b;

public class Tab3ImageAdapter extends b<String, BaseViewHolder> {

    public Tab3ImageAdapter() {
        super(R.layout.tab3_item1, LinkCatalog.getImageUrls());
    }

    @Override
    protected void h(BaseViewHolder h, String model) {
        // Every row binds one string from LinkCatalog.getImageUrls() into its img view.
        com.bumptech.glide.b.u(o()).r(model).Q(R.mipmap.ic_launcher).p0((ImageView) h.findView(R.id.img));
    }
}
