/*
 * Base adapter that keeps one selected row index and redraws only the rows whose selection state
 * changes.
 */
package crazy.brain.challenge.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class SingleSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int selectedPosition;

    public SingleSelectAdapter(final int layoutResId, final List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false without redrawing for an index outside 0..getItemCount()-1 or the one already
     * selected; otherwise both rows rebind, e.g. moving from 0 to 3 redraws rows 0 and 3 and
     * returns true.
     */
    public boolean setSelectedPosition(int position) {
        if (position >= getItemCount() || position < 0) {
            return false;
        }
        if (selectedPosition == position) {
            return false;
        }
        int originalSelected = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(originalSelected);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
