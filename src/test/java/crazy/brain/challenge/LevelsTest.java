/*
 * Robolectric tests over MainActivity's level list and ZhaoChaActivity, with level state kept in
 * LitePal's ZhaoChaModel rows. Levels are unlocked by writing isLock straight into the database. A
 * level is opened from its list slot or built directly with type and pos extras. Differences are
 * found by tapping the nine grid points that tapGrid computes from the points area's measured
 * size, with PatternLibrary giving each level's grid indices. Home is held as a controller so
 * pause and resume can reload the list after database changes.
 */
package crazy.brain.challenge;

import static crazy.brain.challenge.TestSupport.dialogShows;
import static crazy.brain.challenge.TestSupport.findText;
import static crazy.brain.challenge.TestSupport.idle;
import static crazy.brain.challenge.TestSupport.launch;
import static crazy.brain.challenge.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import crazy.brain.challenge.activity.ZhaoChaActivity;
import crazy.brain.challenge.ad.AdActivity;
import crazy.brain.challenge.ad.AdConfig;
import crazy.brain.challenge.data.PatternLibrary;
import crazy.brain.challenge.entity.ZhaoChaModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's levels, the interstitial before a level, spot the difference. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void openHome() {
        TestSupport.resetAds(false);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        idle(0);
    }

    private View slot(int id) {
        return slot(0, id);
    }

    private View slot(int row, int id) {
        RecyclerView list = main.findViewById(R.id.list);
        // findViewHolderForAdapterPosition is null for a row not laid out, so only rows already on
        // screen can be reached.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private ZhaoChaActivity level(int pos) {
        Intent intent = new Intent(main, ZhaoChaActivity.class).putExtra("type", "入门").putExtra("pos", pos);
        ActivityController<ZhaoChaActivity> controller = Robolectric.buildActivity(ZhaoChaActivity.class, intent).setup();
        idle(0);
        // Focus is given after setup and idle, as the activity would get it once shown; the tests
        // then read the points area's measured size.
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /** Taps the points area at grid point i (the nine points of ZhaoChaActivity, 20px from the edges). */
    private static void tapGrid(ZhaoChaActivity activity, int i) {
        FrameLayout area = activity.findViewById(ViewIds.layoutPoint);
        int w = area.getMeasuredWidth();
        int h = area.getMeasuredHeight();
        // Clockwise from the top-left corner, then the centre as index 8: for a 400 by 300 area,
        // index 3 is (380, 150) and index 8 is (200, 150).
        int[][] grid = {{20, 20}, {w / 2, 20}, {w - 20, 20}, {w - 20, h / 2}, {w - 20, h - 20},
                {w / 2, h - 20}, {20, h - 20}, {20, h / 2}, {w / 2, h / 2}};
        tap(area, grid[i][0], grid[i][1]);
    }

    private static void tap(View area, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, with down and event time both now; no ACTION_DOWN precedes
        // it.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    private static List<Integer> diffs(int pos) {
        // Each entry is the list of grid indices, for tapGrid, where level pos has its
        // differences.
        return PatternLibrary.buildPatterns().get(pos);
    }

    private static void unlock(int pos) {
        ContentValues values = new ContentValues();
        // An isLock of 1 is what the list and the game treat as open, as the pass test asserts for
        // the next level.
        values.put("isLock", 1);
        LitePal.update(ZhaoChaModel.class, values, LitePal.findAll(ZhaoChaModel.class).get(pos).getId());
    }

    @Test
    public void homeTapOpensAnOpenLevelAndTellsALockedOne() {
        slot(R.id.bg1).performClick();
        idle(0);
        Intent intent = nextStarted();
        assertEquals(ZhaoChaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("入门", intent.getStringExtra("type"));
        assertEquals(0, intent.getIntExtra("pos", -1));
        // In row 0, iv1 is gone and iv2 visible while only level 0 is open; after level 0 is
        // passed, iv2 goes as well.
        assertEquals(View.GONE, slot(R.id.iv1).getVisibility());
        assertEquals(View.VISIBLE, slot(R.id.iv2).getVisibility());

        slot(R.id.bg2).performClick();
        idle(0);
        // A locked slot starts nothing and shows the dialog with that text instead.
        assertNull(nextStarted());
        assertTrue(dialogShows("请先通关上一关卡"));
    }

    @Test
    public void aTapInRowTwoOpensThatLevel() {
        unlock(8);
        home.pause().resume();
        idle(0);
        slot(1, R.id.bg4).performClick();
        idle(0);
        ZhaoChaActivity game = launch(nextStarted());
        ((View) game.findViewById(ViewIds.layoutPoint)).getRootView().dispatchWindowFocusChanged(true);
        assertEquals(8, game.getIntent().getIntExtra("pos", -1));
        // The title counts from 1, so pos 8 shows level 9.
        assertEquals("第9关", ((QMUITopBarLayout) game.findViewById(ViewIds.topBar)).getTitleView().getText().toString());
        assertEquals(R.mipmap.v9q1, shadowOf(((ImageView) game.findViewById(ViewIds.ivFirst)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void interstitialWhenDueThenLevelOpensAfterItCloses() {
        TestSupport.resetAds(true);
        AdConfig.setInterstitialId("x");
        slot(R.id.bg1).performClick();
        idle(0);
        // With ads due, the tap shows the interstitial dialog and holds the level back until the
        // text in that dialog is clicked.
        assertNull(nextStarted());
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭").performClick();
        idle(0);
        assertEquals(ZhaoChaActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Within adIntervalMillis of the last one, the level opens at once, with no ad.
        AdActivity.adIntervalMillis = 60_000;
        Object shown = ShadowDialog.getLatestDialog();
        slot(R.id.bg1).performClick();
        idle(0);
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(ZhaoChaActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void findingEveryDifferencePassesAndUnlocksTheNextLevel() {
        ZhaoChaActivity game = level(0);
        List<Integer> diffs = diffs(0);
        assertEquals("本关卡共有" + diffs.size() + "处不同", ((TextView) game.findViewById(ViewIds.tvDiff)).getText().toString());
        FrameLayout area = game.findViewById(ViewIds.layoutPoint);

        // A wrong tap leaves a mark for one second and counts nothing; a found one counts once.
        tap(area, area.getMeasuredWidth() / 4f, area.getMeasuredHeight() / 4f);
        assertEquals(1, area.getChildCount());
        idle(1000);
        assertEquals(0, area.getChildCount());
        // All but the last difference are tapped twice each; no 确定 dialog shows afterwards, so a
        // repeat did not count again.
        for (int i = 0; i < diffs.size() - 1; i++) {
            tapGrid(game, diffs.get(i));
            tapGrid(game, diffs.get(i));
        }
        assertFalse(dialogShows("确定"));
        tapGrid(game, diffs.get(diffs.size() - 1));
        assertTrue(dialogShows("恭喜成功过关，是否进入第2关"));
        List<ZhaoChaModel> levels = LitePal.findAll(ZhaoChaModel.class);
        // Passing level 0 marks it passed and opens level 1 in the database.
        assertEquals(1, levels.get(0).getIspass());
        assertEquals(1, levels.get(1).getIsLock());

        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming moves the same activity on to the next level, whose count now shows.
        idle(0);
        assertEquals("本关卡共有" + diffs(1).size() + "处不同", ((TextView) game.findViewById(ViewIds.tvDiff)).getText().toString());
        home.pause().resume();
        idle(0);
        assertEquals(View.GONE, slot(R.id.iv2).getVisibility());
    }

    @Test
    public void anotherLevelCountsItsOwnFinds() {
        unlock(1);
        ZhaoChaActivity game = level(1);
        List<Integer> second = diffs(1);
        for (int i = 0; i < second.size() - 1; i++) {
            tapGrid(game, second.get(i));
        }
        game.findViewById(ViewIds.tvPrevious).performClick();
        idle(0);
        // One find in level 0 does not complete it, even with level 1's finds just made: counts
        // are kept per level.
        tapGrid(game, diffs(0).get(0));
        assertFalse(dialogShows("确定"));

        game.findViewById(ViewIds.tvPrevious).performClick();
        assertEquals("已经是第一个关卡了~", ShadowToast.getTextOfLatestToast());
        game.findViewById(ViewIds.btnAnswer).performClick();
        assertEquals(View.GONE, game.findViewById(ViewIds.tvDes).getVisibility());
    }

    @Test
    public void theLastLevelIsUnlockedAndPassingItCongratulates() {
        unlock(14);
        ZhaoChaActivity game = level(14);
        game.findViewById(ViewIds.tvNext).performClick();
        // Level 15 is still locked, so next from 14 only toasts.
        assertEquals("请先通关上一关卡", ShadowToast.getTextOfLatestToast());
        for (int i : diffs(14)) {
            tapGrid(game, i);
        }
        // Passing 14 unlocks the last row, index 15.
        assertEquals(1, LitePal.findAll(ZhaoChaModel.class).get(15).getIsLock());

        ZhaoChaActivity last = level(15);
        for (int i : diffs(15)) {
            tapGrid(last, i);
        }
        assertTrue(dialogShows("恭喜您成功过关"));
        last.findViewById(ViewIds.tvNext).performClick();
        assertEquals("已经是最后一个关卡了~", ShadowToast.getTextOfLatestToast());
        assertFalse(last.isFinishing());
    }
}
