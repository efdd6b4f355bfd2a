/*
 * Robolectric tests that open the link game from tab 1 and play it. open() follows the started
 * LinkLineImageActivity, reads its data extra of ten LinkDataBean entries, and checks five
 * pictures on the left and five titles on the right against it. link() taps a left row and the
 * right row found for a key. lines() renders the line view into a fresh canvas and maps each drawn
 * line back to the rows its ends reach, and result() reads the verdict text.
 */
package crazy.brain.challenge;

import static crazy.brain.challenge.TestSupport.idle;
import static crazy.brain.challenge.TestSupport.launch;
import static crazy.brain.challenge.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.activity.LinkLineImageActivity;
import crazy.brain.challenge.entity.LinkDataBean;
import crazy.brain.challenge.fragment.Tab2Frament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import picturehosts.PictureHosts;

/** The link tab opens a category, and the link game's rules. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    private ArrayList<LinkDataBean> data;
    private LinkLineImageActivity game;

    @Before
    public void adsOff() {
        TestSupport.resetAds(false);
    }

    private static View linkTab() {
        // Tab2Frament is found among the fragments and its view returned; with none the test
        // fails.
        MainActivity main = TestSupport.openTab(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Frament) {
                return f.requireView();
            }
        }
        throw new AssertionError("no link tab");
    }

    /** Taps the view, follows the started game and checks its title and its ten entries. */
    @SuppressWarnings("unchecked")
    private void open(View tap, String title) {
        tap.performClick();
        Intent intent = waitForStarted();
        game = launch(intent);
        data = (ArrayList<LinkDataBean>) intent.getSerializableExtra("data");
        assertEquals(title, ((QMUITopBarLayout) game.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(10, data.size());
        // Five left children: one picture per left row.
        assertEquals(5, left().getChildCount());
        for (LinkDataBean bean : data) {
            if (bean.col == 0) {
                assertEquals(bean.key, bean.row); // pictures in row order, each the one at its address
                ImageView image = (ImageView) left().getChildAt(bean.row);
                // Pictures load asynchronously; the wait ends when the corner pixel has the colour
                // PictureHosts gives that content.
                TestSupport.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == PictureHosts.colorOf(bean.content));
            } else {
                // Titles sit in the right column at their row, showing their content as text.
                assertEquals(bean.content, ((TextView) right().getChildAt(bean.row)).getText().toString());
            }
        }
    }

    private ViewGroup left() {
        return game.findViewById(R.id.layout_left);
    }

    private ViewGroup right() {
        return game.findViewById(R.id.layout_right);
    }

    /** Taps left row leftRow, then the title that carries key titleKey. */
    private void link(int leftRow, int titleKey) {
        left().getChildAt(leftRow).performClick();
        right().getChildAt(titleRow(titleKey)).performClick();
    }

    private String result() {
        TextView result = game.findViewById(R.id.tv_result);
        // A hidden result reads as null, so tests can tell no verdict from an empty one.
        return result.getVisibility() == View.VISIBLE ? result.getText().toString() : null;
    }

    private int titleRow(int titleKey) {
        for (LinkDataBean bean : data) {
            if (bean.col == 1 && bean.key == titleKey) {
                return bean.row;
            }
        }
        // A key that no title carries fails the test here.
        throw new AssertionError();
    }

    /** The row of the column at window height y, -1 if none. */
    private static int rowAt(ViewGroup column, float y) {
        for (int row = 0; row < column.getChildCount(); row++) {
            View child = column.getChildAt(row);
            int[] at = new int[2];
            child.getLocationInWindow(at);
            // Both edges are inclusive, so a y on the border of two rows goes to the upper one,
            // which is checked first.
            if (y >= at[1] && y <= at[1] + child.getHeight()) {
                return row;
            }
        }
        return -1;
    }

    /** The lines drawn, each as "left row>right row" of the items its two ends reach. */
    private ArrayList<String> lines() {
        View view = game.findViewById(R.id.line_view);
        // Drawing into a new canvas gives a line history holding only this draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 0; i < shadow.getLinePaintHistoryCount(); i++) {
            ShadowCanvas.LinePaintHistoryEvent line = shadow.getDrawnLine(i);
            // Line ends are in the view's coordinates; adding its window y compares them with row
            // positions, so a view at window y 200 and a start y of 40 looks for the left row
            // spanning 240.
            lines.add(rowAt(left(), at[1] + line.startY) + ">" + rowAt(right(), at[1] + line.stopY));
        }
        return lines;
    }

    @Test
    public void rowTapAndMenuButtonOpenTheirCategory() {
        View tab = linkTab();
        RecyclerView list = tab.findViewById(R.id.list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        open(row.itemView.findViewById(R.id.bg1), "花卉");
        open(tab.findViewById(R.id.menu2), "瓜果");
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            titles.add(((TextView) right().getChildAt(i)).getText().toString());
        }
        // A set, so the check does not depend on the order of the right column.
        assertEquals(new HashSet<>(Arrays.asList("樱桃", "葡萄", "猕猴桃", "水蜜桃", "油桃")), titles);
    }

    @Test
    public void linksAreCountedRelinkReplacesAndAgainResets() {
        open(linkTab().findViewById(R.id.menu1), "蔬菜");
        link(0, 1);
        // One line, from left row 0 to the title row carrying key 1.
        assertEquals(Arrays.asList("0>" + titleRow(1)), lines());
        link(0, 0); // relinked: its old line goes
        assertEquals(Arrays.asList("0>" + titleRow(0)), lines());
        link(1, 1);
        link(2, 2);
        link(3, 4);
        // No verdict until all five left rows are linked.
        assertEquals(null, result());
        link(4, 3);
        assertEquals(5, lines().size());
        // Rows 3 and 4 went to each other's keys, so 3 of 5 are right.
        assertEquals("答对了3个，共5个", result());

        game.findViewById(R.id.btn_again).performClick();
        assertEquals(null, result());
        // Again clears both the verdict and every line.
        assertTrue(lines().isEmpty());
        for (int i = 0; i < 5; i++) {
            // Each row linked to its own key makes all five right.
            link(i, i);
        }
        assertEquals("答对了5个，共5个", result());
    }
}
