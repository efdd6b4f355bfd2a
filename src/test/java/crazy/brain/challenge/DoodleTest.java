/*
 * Robolectric tests that open MainActivity's tab 2 and drive two lists: a list1 tap passes through
 * the all-files-access check to a preview dialog, and a list2 tap starts EditImageActivity, which
 * is then stroked, composed, undone, redone and saved. Helpers lay views out at a fixed size so
 * RecyclerView holders exist, search view trees, and read the latest dialog through ShadowDialog.
 * Permission is set through the shadow AppOpsManager.
 */
package crazy.brain.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import crazy.brain.challenge.activity.EditImageActivity;
import crazy.brain.challenge.data.LinkCatalog;

import java.io.File;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picturehosts.PictureHosts;

/**
 * The doodle tab (preview, permission) and the doodle editor. LEGACY graphics: its Canvas does
 * not rasterize, so compose is checked on the composed bitmap's record of what was drawn into it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoodleTest {

    private MainActivity main;

    @Before
    public void openDoodleTab() {
        TestSupport.resetAds(false);
        main = TestSupport.openTab(2);
    }

    private void allFilesAccess(int mode) {
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package, the op the tab's
        // permission path is tested against.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), main.getPackageName(), mode);
    }

    /**
     * Depth-first, parent before children: returns the first view that passes, stops scanning once
     * one is found, and gives null when none matches, so a missing view ends the test with a
     * NullPointerException in the caller.
     */
    private static View find(View view, Predicate<View> test) {
        View found = test.test(view) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), test);
        }
        return found;
    }

    private static View laidOut(View view) {
        // An exact 5000 by 5000 px pass gives a RecyclerView room to bind many rows, so
        // findViewHolderForAdapterPosition finds positions like 5 without scrolling.
        int size = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 5000, 5000);
        return view;
    }

    private void tap(int list, int position) {
        RecyclerView recycler = (RecyclerView) laidOut(main.findViewById(list));
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle(0);
    }

    private static void press(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
        TestSupport.idle(0);
    }

    /** The index the preview shows, after a layout pass of its pager. */
    private static int previewed() {
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The pager is laid out first so findFirstVisibleItemPosition reports the position it was
        // scrolled to rather than -1.
        RecyclerView pager = (RecyclerView) laidOut(find(preview.getWindow().getDecorView(), v -> v instanceof RecyclerView));
        return ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void list1TapWithPermissionOpensPreviewAtTappedPicture() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        tap(R.id.list1, 5);
        assertEquals(5, previewed());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void withoutPermissionTheDialogAsksAndThePreviewWaitsForTheGrant() {
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        tap(R.id.list1, 4);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Pressing 是 in the dialog starts the settings screen checked below.
        press("是");
        Intent settings = TestSupport.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TestSupport.idle(0);
        // A cancelled result leaves the request dialog as the latest one, so no preview opened.
        assertSame(ask, ShadowDialog.getLatestDialog());

        tap(R.id.list1, 4);
        press("是");
        // The op turns allowed before the result arrives, so the result is handled with access
        // granted and the preview opens at position 4, tapped earlier.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(TestSupport.nextStarted(), Activity.RESULT_OK, null);
        TestSupport.idle(0);
        assertEquals(4, previewed());
    }

    private static Bitmap shown(ImageViewTouch image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void list2TapOpensEditorWhereStrokesComposeUndoRedoAndSave() throws Exception {
        tap(R.id.list2, 3);
        Intent started = TestSupport.nextStarted();
        assertEquals(3, started.getIntExtra("position", -1));
        EditImageActivity editor = TestSupport.launch(started);
        ImageViewTouch image = editor.findViewById(R.id.image_edit);
        TestSupport.waitUntil(() -> image.getDrawable() != null);
        Bitmap loaded = shown(image);
        // The corner pixel matches the colour PictureHosts assigns to item 3's image, proving the
        // right picture loaded.
        assertEquals(PictureHosts.colorOf(LinkCatalog.getTab3Items().get(3).img), loaded.getPixel(0, 0));
        View undo = editor.findViewById(R.id.undo);
        View redo = editor.findViewById(R.id.redo);
        // With only the loaded picture in the history, undo starts disabled.
        assertFalse(undo.isEnabled());

        View panel = editor.findViewById(R.id.paint_panel);
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0));
        editor.findViewById(R.id.qib_graffiti_compose).performClick();
        // Identity comparison: the compose is asynchronous and counts as done once a new bitmap
        // instance is shown.
        TestSupport.waitUntil(() -> shown(image) != loaded);
        Bitmap composed = shown(image);
        // The paint layer went into the picture through the inverse of the view's fit.
        float back = 1 / image.getImageViewMatrix().mapRadius(1);
        String merged = shadowOf(composed).getDescription();
        // The description lists each draw into the bitmap; a bitmap of the panel's size drawn at
        // the back scale is the paint layer.
        assertTrue(merged, merged.contains("Bitmap (" + panel.getWidth() + " x " + panel.getHeight() + ")"));
        assertTrue(merged, merged.contains("scaled by (" + back + "," + back + ")"));
        assertTrue(undo.isEnabled() && !redo.isEnabled());

        undo.performClick();
        assertSame(loaded, shown(image));
        assertTrue(!undo.isEnabled() && redo.isEnabled());
        redo.performClick();
        assertSame(composed, shown(image));

        // A stroke not yet composed is merged in before the save, however long that takes.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 80, 80, 0));
        editor.findViewById(R.id.topbar_right_btn).performClick();
        // Holding the main queue keeps the compose thread from posting its result, as a slow
        // compose would.
        synchronized (Looper.getMainLooper().getQueue()) {
            // A post from another thread needs this monitor, so for these 100 ms it waits, and the
            // save has to wait for the compose rather than finish early.
            TestSupport.idle(100);
        }
        TestSupport.waitUntil(editor::isFinishing);
        // The stroke added after the redo was composed into a new picture before the activity
        // finished.
        assertNotSame(composed, shown(image));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(App.getInstance().getPicturesPath()).listFiles();
        // Exactly one file in the pictures folder: the save ran once.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals("64x48", png.getWidth() + "x" + png.getHeight());
    }
}
