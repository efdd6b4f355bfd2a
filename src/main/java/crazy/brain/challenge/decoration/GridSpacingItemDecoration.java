/*
 * Works out every item's offsets from its adapter position and the item count alone, so an item
 * gets the same box whichever views are on screen.
 */
package crazy.brain.challenge.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list laid out in spanCount columns: spacing between rows and between columns,
 * edgeSpacing along the outer edges. Every column keeps the same width. A negative spacing makes
 * rows overlap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int edgeSpacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (state.getItemCount() - 1) / spanCount;
        // Each item takes the same share of the horizontal gaps.
        int share = (2 * edgeSpacing + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edgeSpacing + column * (spacing - share);
        outRect.right = share - outRect.left;
        // The first row gets the edge above it and every other row gets one spacing above it, so
        // each row gap is counted once.
        outRect.top = row == 0 ? edgeSpacing : spacing;
        // Only the last row gets the edge below it. With no items, (0 - 1) / spanCount is 0 in
        // Java, so lastRow is 0.
        outRect.bottom = row == lastRow ? edgeSpacing : 0;
    }
}
