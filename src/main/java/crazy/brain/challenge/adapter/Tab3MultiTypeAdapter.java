package crazy.brain.challenge.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.entity.Tab3Model;

import g.b.a.a.a.a;

public class Tab3MultiTypeAdapter extends a<Tab3Model, BaseViewHolder> {

    public Tab3MultiTypeAdapter() {
        R(1, R.layout.tab3_type1);
        R(2, R.layout.tab3_type2);
    }

    @Override
    protected void h(BaseViewHolder h, Tab3Model model) {
        // Every item is bound the same way, so every layout this adapter inflates must contain a
        // view with id img.
        b.u(o()).r(model.img).Q(R.mipmap.ic_launcher).p0((ImageView) h.findView(R.id.img));
    }
}
