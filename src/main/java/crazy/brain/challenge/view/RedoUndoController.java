/*
 * Keeps the edited pictures in a list with an index to the one shown, so undo and redo only move
 * the index and hand that bitmap back to the activity. addBitmap cuts off any redo steps first.
 * The buttons are enabled only while setActive(true) holds and a step exists in that direction.
 */
package crazy.brain.challenge.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;

import crazy.brain.challenge.R;
import crazy.brain.challenge.activity.EditImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * History of the edited picture behind the undo and redo buttons of the given panel. A step
 * puts the picture back through activity.applyResultBitmap(bitmap, false).
 */
public class RedoUndoController {

    private final EditImageActivity activity;
    private final ImageButton undoBtn;
    private final ImageButton redoBtn;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Index of the picture now shown; -1 while the history is empty.
     */
    private int current = -1;
    private boolean active;

    public RedoUndoController(EditImageActivity activity, View panel) {
        this.activity = activity;
        undoBtn = panel.findViewById(R.id.undo);
        redoBtn = panel.findViewById(R.id.redo);
        undoBtn.setOnClickListener(v -> undo());
        redoBtn.setOnClickListener(v -> redo());
        updateButtons();
    }

    /**
     * Drops the steps that could still be redone and makes the bitmap the current one.
     */
    public void addBitmap(Bitmap bitmap) {
        // With four bitmaps and current 1 after two undos, indices 3 and 2 are removed and the new
        // bitmap lands at 2; from an empty history, current -1 removes nothing.
        while (bitmaps.size() > current + 1) {
            bitmaps.remove(bitmaps.size() - 1);
        }
        bitmaps.add(bitmap);
        current = bitmaps.size() - 1;
        updateButtons();
    }

    public void undo() {
        if (current > 0) {
            current--;
            activity.applyResultBitmap(bitmaps.get(current), false);
        }
        updateButtons();
    }

    public void redo() {
        if (current < bitmaps.size() - 1) {
            current++;
            activity.applyResultBitmap(bitmaps.get(current), false);
        }
        updateButtons();
    }

    public void setActive(boolean active) {
        this.active = active;
        updateButtons();
    }

    /**
     * Leaves the buttons as they were; they follow the empty history only after the next add, step
     * or setActive.
     */
    public void release() {
        bitmaps.clear();
        current = -1;
    }

    private void updateButtons() {
        undoBtn.setEnabled(active && current > 0);
        redoBtn.setEnabled(active && current < bitmaps.size() - 1);
    }
}
