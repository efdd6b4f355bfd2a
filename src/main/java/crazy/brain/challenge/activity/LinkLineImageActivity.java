/*
 * Runs the picture-to-title matching game. initData reads the beans passed in through start, sorts
 * them by col into two arrays indexed by row, and builds one picture view and one title view per
 * row. Taps go to onLeftClick and onRightClick, which edit the links array; refresh then recolours
 * the pictures, recounts the right answers and asks LineView to redraw. LineView holds the same
 * array object, so it sees every change, but it must receive setup before its first draw.
 */
package crazy.brain.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.R;
import crazy.brain.challenge.base.BaseActivity;
import crazy.brain.challenge.entity.LinkDataBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Link game: pictures (col 0) on the left in row order, titles (col 1) on the right at their
 * row. Tapping a picture and then a title links them with a line; once every picture is linked
 * the screen tells how many links are right (same key) and offers to play again.
 */
public class LinkLineImageActivity extends BaseActivity {

    /**
     * NORMAL is the background of every title and of each picture that is not waiting; SELECTED
     * marks the one picture waiting for a title.
     */
    private static final int NORMAL = Color.parseColor("#EEEEEE");
    private static final int SELECTED = Color.parseColor("#FFE082");

    private LinearLayout layoutLeft;
    private LinearLayout layoutRight;
    private LineView lineView;
    private TextView tvResult;
    private View btnAgain;
    private LinkDataBean[] lefts;
    private LinkDataBean[] rights;
    /**
     * Right row linked to each left row, -1 when none.
     */
    private int[] links;
    /**
     * -1 means no picture is waiting; onRightClick ignores title taps until a picture has been
     * chosen.
     */
    private int selectedLeft = -1;

    /**
     * The list goes in as a Serializable extra, which works because ArrayList and LinkDataBean are
     * both Serializable; initData reads it back under the same "title" and "data" keys.
     */
    public static void start(Context context, String title, ArrayList<LinkDataBean> data) {
        Intent intent = new Intent(context, LinkLineImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_line;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        layoutLeft = findViewById(R.id.layout_left);
        layoutRight = findViewById(R.id.layout_right);
        lineView = findViewById(R.id.line_view);
        tvResult = findViewById(R.id.tv_result);
        btnAgain = findViewById(R.id.btn_again);

        ArrayList<LinkDataBean> data = (ArrayList<LinkDataBean>) getIntent().getSerializableExtra("data");
        // Half the beans are taken as pictures and half as titles; for example 8 beans give 4
        // rows, so each bean's row must lie in 0 to 3, because it is used directly as the array
        // index.
        int count = data.size() / 2;
        lefts = new LinkDataBean[count];
        rights = new LinkDataBean[count];
        // If two beans in one column share a row, the later one wins and the earlier is dropped.
        for (LinkDataBean bean : data) {
            if (bean.col == 0) {
                lefts[bean.row] = bean;
            } else {
                rights[bean.row] = bean;
            }
        }
        // The zeros Java puts in this new array are replaced with -1 by the reset call at the end
        // of initData, before any tap can arrive.
        links = new int[count];
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        // Child i of each column is row i; refresh and LineView both rely on this order when they
        // call getChildAt.
        for (int i = 0; i < count; i++) {
            // The lambdas need an effectively final copy of the loop index.
            final int row = i;
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(padding, padding, padding, padding);
            image.setOnClickListener(v -> onLeftClick(row));
            layoutLeft.addView(image, itemParams());
            Glide.with(this).load(lefts[i].content).placeholder(R.mipmap.ic_launcher).into(image);

            TextView text = new TextView(this);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.parseColor("#333333"));
            text.setBackgroundColor(NORMAL);
            text.setText(rights[i].content);
            text.setOnClickListener(v -> onRightClick(row));
            layoutRight.addView(text, itemParams());
        }
        // LineView keeps this exact array, and reset refills it in place with Arrays.fill rather
        // than replacing it, so the view always reads the current links.
        lineView.setup(layoutLeft, layoutRight, links);
        btnAgain.setOnClickListener(v -> reset());
        reset();
    }

    private LinearLayout.LayoutParams itemParams() {
        // Height 0 with weight 1 splits each column's height equally, so picture i and title i sit
        // at the same height when the two columns are equally tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        params.setMargins(0, margin, 0, margin);
        return params;
    }

    private void onLeftClick(int row) {
        // Choosing another picture replaces the selection; a picture that already has a link keeps
        // it until a new title is tapped.
        selectedLeft = row;
        refresh();
    }

    /**
     * Links the selected picture to this title; a title holds one link, so an older link to it
     * is dropped.
     */
    private void onRightClick(int row) {
        if (selectedLeft == -1) {
            return;
        }
        // A title holds at most one picture. Example: picture 0 links to title 2, then picture 1
        // is chosen and title 2 tapped: links[0] becomes -1 and links[1] becomes 2. Relinking a
        // picture drops its old title because its slot is overwritten.
        for (int i = 0; i < links.length; i++) {
            if (links[i] == row) {
                links[i] = -1;
            }
        }
        links[selectedLeft] = row;
        selectedLeft = -1;
        refresh();
    }

    private void reset() {
        Arrays.fill(links, -1);
        selectedLeft = -1;
        refresh();
    }

    private void refresh() {
        // done stays true only when every picture has a title; correct counts links whose two
        // beans share a key. With 4 rows and 3 links the result stays hidden; after the fourth
        // link, with 3 right, it shows 3 out of 4.
        boolean done = true;
        int correct = 0;
        for (int i = 0; i < links.length; i++) {
            layoutLeft.getChildAt(i).setBackgroundColor(i == selectedLeft ? SELECTED : NORMAL);
            if (links[i] == -1) {
                done = false;
            } else if (lefts[i].key == rights[links[i]].key) {
                correct++;
            }
        }
        // The text is rebuilt on every refresh but is visible only once done is true.
        tvResult.setText("答对了" + correct + "个，共" + links.length + "个");
        tvResult.setVisibility(done ? View.VISIBLE : View.GONE);
        btnAgain.setVisibility(done ? View.VISIBLE : View.GONE);
        // LineView does not watch the array, so every change to links needs this redraw.
        lineView.invalidate();
    }

    /**
     * Draws the links over the two columns; it lies on top of them in the same parent and lets
     * taps through.
     */
    public static class LineView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private ViewGroup left;
        private ViewGroup right;
        private int[] links;

        public LineView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.parseColor("#FF5722"));
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        void setup(ViewGroup left, ViewGroup right, int[] links) {
            this.left = left;
            this.right = right;
            this.links = links;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Bounds are measured in the parent's coordinates, which match this view's own
            // coordinates only while it sits at the parent's top left corner.
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < links.length; i++) {
                if (links[i] == -1) {
                    continue;
                }
                Rect from = bounds(parent, left.getChildAt(i));
                Rect to = bounds(parent, right.getChildAt(links[i]));
                // Each line runs from the right edge of the picture's box to the left edge of the
                // title's box, at the vertical centre of each; the picture's padding lies inside
                // its box.
                canvas.drawLine(from.right, from.exactCenterY(), to.left, to.exactCenterY(), paint);
            }
        }

        private Rect bounds(ViewGroup parent, View child) {
            // offsetDescendantRectToMyCoords adds each offset on the way up from child to parent;
            // the child must be a descendant of the parent, or the call throws
            // IllegalArgumentException.
            Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
            parent.offsetDescendantRectToMyCoords(child, rect);
            return rect;
        }
    }
}
