/*
 * Hosts the main screen: four bottom tabs drive a non-swipeable pager of four fragments, the
 * AdActivity base may fill a banner area, and level data is seeded into the LitePal database on
 * first launch. initData runs the steps in a fixed order: the tabs are built, then the fragments
 * are attached and the tab segment is bound to the pager, then the banner, then the level check.
 * Tabs and fragments are matched only by position, so the two lists must stay in the same order.
 */
package crazy.brain.challenge;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import crazy.brain.challenge.ad.AdActivity;
import crazy.brain.challenge.ad.AdConfig;
import crazy.brain.challenge.ad.AdManager;
import crazy.brain.challenge.base.BaseFragment;
import crazy.brain.challenge.entity.ZhaoChaModel;
import crazy.brain.challenge.fragment.HomeFrament;
import crazy.brain.challenge.fragment.SettingFragment;
import crazy.brain.challenge.fragment.Tab2Frament;
import crazy.brain.challenge.fragment.Tab3Frament;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
        initModelsIfEmpty();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        // FragmentPagerAdapter keeps each fragment it is given, so all four are created up front
        // and held in this list.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        // false keeps the tabs built in initTabs instead of replacing them with adapter page
        // titles, which MainPagerAdapter does not provide.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs: the typeface, 13sp text size and icon scale set
        // here carry into every later build, and each tab changes only its icons and label.
        com.qmuiteam.qmui.widget.tab.QMUITabBuilder builder = tabSegment.tabBuilder();

        builder.setTypeface(null,
                Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false)
                .setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_sel))
                .setText("连一连")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_sel))
                .setText("脑洞涂鸦")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab4 = builder.build(this);

        // Added in pager order, so indexes 0 to 3 map to HomeFrament, Tab2Frament, Tab3Frament and
        // SettingFragment.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    /**
     * 重置关卡数据
     */
    private void resetModels(){
        // Every entry from getMain1 becomes a new saved row that copies its id, lock and pass
        // flags, image, position and level; this runs only from initModelsIfEmpty.
        List<ZhaoChaModel> imgs = ZhaoChaModel.getMain1();
        for (ZhaoChaModel img : imgs) {
            ZhaoChaModel model = new ZhaoChaModel();
            model.setId(img.getId());
            model.setIsLock(img.getIsLock());
            model.setIspass(img.getIspass());
            model.setImg(img.getImg());
            model.setPos(img.getPos());
            model.setLevel(img.getLevel());
            model.save();
        }
    }

    /**
     * 初始化关卡数据
     */
    private void initModelsIfEmpty(){
        // Seeds only when the table has no rows or the query returns null, so lock and pass
        // progress saved later survives restarts.
        List<ZhaoChaModel> models = LitePal.findAll(ZhaoChaModel.class);
        if (models==null||models.size()==0){
            resetModels();
        }
    }

    private void initBanner() {
        // With ads disabled nothing is attached and the banner container stays as laid out.
        if (AdConfig.adDisabled) {
            return;
        }
        // In mode 2 the shared AdManager is bound to this activity with its own banner hidden, and
        // then the base class is still asked to show one.
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.attachActivity(this);
            manager.setBannerVisible(false);
        }
        // showBannerIfDue comes from AdActivity and receives the bound FrameLayout.
        showBannerIfDue(bannerView);
    }

    /**
     * Serves the fragments from the list it is given: getCount is the list size, 4 here, and
     * getItem returns the stored instance for a position instead of creating a new one.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
