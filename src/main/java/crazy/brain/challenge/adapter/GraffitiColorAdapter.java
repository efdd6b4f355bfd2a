/*
 * Lists the colors from LinkCatalog.getColors() as swatches for single selection, painting each
 * row's v_item background with its color value and starting with the first row selected; selection
 * moves through the parent's setSelectedPosition.
 */
package crazy.brain.challenge.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import crazy.brain.challenge.R;
import crazy.brain.challenge.data.LinkCatalog;

public class GraffitiColorAdapter extends SingleSelectAdapter<Integer, BaseViewHolder> {

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, LinkCatalog.getColors());
        selectedPosition = 0;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Integer item) {
        helper.setBackgroundColor(R.id.v_item, item);
        // Only an item whose getItemPosition(item) equals selectedPosition shows the qiv2_item view.
        helper.setVisible(R.id.qiv2_item, getItemPosition(item) == selectedPosition);
    }
}
