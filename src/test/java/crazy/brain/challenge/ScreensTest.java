/*
 * Robolectric tests for the me tab, feedback, about, article detail, the image picker fragments,
 * and the dialog timing in BaseFragment and BaseActivity. Screens are reached as a player would,
 * by clicking a row and launching the started intent, or are built directly; picker fragments run
 * in a plain FragmentActivity. shows() searches a view tree for text, covering QMUIQQFaceView as
 * well as TextView, and non-public dialog helpers are called through reflection.
 */
package crazy.brain.challenge;

import static crazy.brain.challenge.TestSupport.idle;
import static crazy.brain.challenge.TestSupport.launch;
import static crazy.brain.challenge.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import crazy.brain.challenge.activity.AboutActivity;
import crazy.brain.challenge.activity.ArticleDetailActivity;
import crazy.brain.challenge.activity.FeedbackActivity;
import crazy.brain.challenge.ad.AdPrefs;
import crazy.brain.challenge.base.BaseActivity;
import crazy.brain.challenge.base.BaseFragment;
import crazy.brain.challenge.entity.ZhaoChaModel;
import crazy.brain.challenge.fragment.Tab4Fragment;
import crazy.brain.challenge.fragment.TestFragment;
import crazy.brain.challenge.view.ProgressWebView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Me tab, feedback, privacy, about, article detail, the picker screens, BaseFragment dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void adsOff() {
        TestSupport.resetAds(false);
    }

    /** MainActivity's tab 3 as the player reaches it: the SettingFragment's view. */
    private static View meTab() {
        // The feedback row's parent stands for the whole tab view, so searches through it reach
        // the other rows.
        return (View) TestSupport.openTab(3).findViewById(R.id.feedback).getParent();
    }

    private static Activity openRow(View me, int row) {
        me.findViewById(row).performClick();
        idle(0);
        // The started intent is launched through TestSupport, so the returned activity is the new
        // screen.
        return launch(nextStarted());
    }

    private static boolean shows(View v, String text) {
        // Views of other kinds count as empty text; children are searched until one matches, by
        // substring.
        CharSequence s = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof QMUIQQFaceView ? ((QMUIQQFaceView) v).getText() : "";
        boolean found = s.toString().contains(text);
        for (int i = 0; !found && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = shows(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    private static int icon(ImageView v) {
        // The resource id the shown drawable was created from, which tells the switch's two icons
        // apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void click(View v) {
        v.performClick();
        idle(0);
    }

    @Test
    public void meTabShowsTitleIcpAndSwitchFlipsAndIsRemembered() {
        View me = meTab();
        assertTrue(shows(me.findViewById(R.id.topBar), "个人中心"));
        // The ICP line must be both shown and contain that marker.
        TextView icp = me.findViewById(R.id.tv_provider);
        assertTrue(icp.isShown() && icp.getText().toString().contains("ICP备"));
        ImageView sw = me.findViewById(R.id.qib_user_notice);
        assertTrue(sw.isShown());
        // One click turns AdPrefs.isPersonalized off, and the icon and toast change with it.
        click(sw);
        assertEquals(R.mipmap.icon_set_notice_close, icon(sw));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdPrefs.isPersonalized());

        // A freshly opened tab reads the stored value and shows the closed icon.
        sw = meTab().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(sw));
        click(sw);
        assertEquals(R.mipmap.icon_set_notice_open, icon(sw));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AdPrefs.isPersonalized());
    }

    @Test
    public void meTabRowsOpenFeedbackAgreementAndPolicy() {
        View me = meTab();
        assertTrue(openRow(me, R.id.feedback) instanceof FeedbackActivity);
        // Pairs of a row id and the string resource its screen must show in tv_content.
        int[][] rows = {{R.id.policy, R.string.user_agreement}, {R.id.layoutPrivacy, R.string.privacy_policy}};
        for (int[] row : rows) {
            Activity shown = openRow(me, row[0]);
            assertTrue(shows(shown.findViewById(R.id.tv_content), shown.getString(row[1])));
        }
    }

    @Test
    public void feedbackRefusesBlankAndAcceptsOneField() {
        Activity feedback = openRow(meTab(), R.id.feedback);
        ((TextView) feedback.findViewById(R.id.etContent)).setText("   ");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((TextView) feedback.findViewById(R.id.etContent2)).setText("more levels");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // An accepted submission finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutAndArticleDetailOpenAndGoBack() {
        Activity about = launch(new Intent(getApplication(), AboutActivity.class));
        assertTrue(shows(about.findViewById(R.id.topbar), "关于我们"));
        assertTrue(shows(about.findViewById(R.id.version), "V1.4"));
        // The top bar's right button closes the about screen.
        click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());

        Activity article = launch(new Intent(getApplication(), ArticleDetailActivity.class)
                .putExtra("model", ZhaoChaModel.getMain1().get(0)));
        // The article's web view is the ProgressWebView subclass.
        assertTrue(article.findViewById(R.id.webView) instanceof ProgressWebView);
        click(article.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(article.isFinishing());
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
        return host;
    }

    @Test
    public void pickerScreenShowsHowManyImagesCameBack() {
        TestFragment screen = new TestFragment();
        FragmentActivity host = host(screen);
        click(screen.getView().findViewById(R.id.button2));
        // The picker is started for a result, so the shadow records it for receiveResult below.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("image/*", asked.getType());
        assertTrue(asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // newRawUri makes a clip with one item and addItem adds a second, so two images come back.
        ClipData picked = ClipData.newRawUri("", Uri.parse("content://media/1"));
        picked.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, answer);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The result dialog counts both items of the clip.
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "选择了2张图片"));
    }

    @Test
    public void quotesTabPicksOneImage() {
        FragmentActivity host = host(new Tab4Fragment());
        click(host.findViewById(R.id.topbar_right_btn));
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("image/*", asked.getType());
        // The quotes tab asks for images without the multiple-selection extra.
        assertFalse(asked.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
    }

    @Test
    public void tipsPendingCloseLeavesANewerErrorDialogOpen() throws Exception {
        TestFragment screen = new TestFragment();
        host(screen);
        // The tip as HomeFrament shows it, then an error dialog through TestFragment's own path.
        View anchor = screen.getView().findViewById(R.id.topBar);
        // showTipDialog is reached through getDeclaredMethod and setAccessible, so it need not be
        // public.
        Method tip = BaseFragment.class.getDeclaredMethod("showTipDialog", View.class, String.class);
        tip.setAccessible(true);
        tip.invoke(screen, anchor, "tip");
        // The tip has shown for 500 ms when the error dialog replaces it.
        idle(500);
        TestFragment.showResult(screen, anchor, "error");
        Dialog error = ShadowDialog.getLatestDialog();
        idle(600);
        // 1100 ms after the tip appeared, the error dialog still shows, so whatever close the tip
        // scheduled did not reach it.
        assertTrue(error.isShowing());
    }

    @Test
    public void aNewLoadingDialogClosesTheOneStillShowing() throws Exception {
        // A second compose tap in the editor shows its loading dialog while the first may still show.
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Method loading = BaseActivity.class.getDeclaredMethod("showLoadingDialog", String.class);
        loading.setAccessible(true);
        // An empty message is enough to show the dialog.
        loading.invoke(screen, "");
        Dialog first = ShadowDialog.getLatestDialog();
        loading.invoke(screen, "");
        // Showing a second loading dialog dismissed the first rather than stacking it.
        assertFalse(first.isShowing());
    }
}
