/*
 * Shows a banner, a horizontal strip of images and a vertical list of editable items. After an
 * interstitial ad, a strip tap opens a preview of the image set at that index, and a list tap
 * opens the image editor for that position. pickPos and editPos record which action is pending,
 * with -1 meaning none; onAdDismissed checks pickPos first, then editPos, and resets both. Picking
 * needs MANAGE_EXTERNAL_STORAGE: without it a dialog explains why, and on consent PermissionHelper
 * requests it with setPickPos as the callback.
 */
package crazy.brain.challenge.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import crazy.brain.challenge.R;
import crazy.brain.challenge.activity.EditImageActivity;
import crazy.brain.challenge.ad.AdFragment;
import crazy.brain.challenge.adapter.Tab3ImageAdapter;
import crazy.brain.challenge.adapter.Tab3MultiTypeAdapter;
import crazy.brain.challenge.data.LinkCatalog;
import crazy.brain.challenge.data.PermissionHelper;
import crazy.brain.challenge.decoration.GridSpacingItemDecoration;

import com.hjq.permissions.XXPermissions;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Position of the list2 item waiting for the editor, or -1.
     */
    private int editPos = -1;
    /**
     * Position of the list1 image waiting for the preview, or -1; it is checked before editPos.
     */
    private int pickPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        showBanner(fl);

        initList1();
        initList2();

    }

    /**
     * Called from the dialog's confirm action. The dialog is dismissed as soon as the request
     * starts, and setPickPos is passed as the helper's callback to queue the preview.
     */
    private void grantAndPick(int position, QMUIDialog dialog, int which) {
        PermissionHelper.requestPermissions(activity, () -> setPickPos(position), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void onPickItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // When the permission is already granted, the dialog is skipped and the preview is queued
        // directly.
        if (XXPermissions.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            pickPos = position;
            showInterstitial();
        } else {
            new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("授权提醒：使用该功能需要以下权限：")
                    .setMessage("存储权限:用于保存脑洞图片")
                    .addAction("否", (dialog, which) -> dialog.dismiss())
                    .addAction("是", (dialog, which) -> grantAndPick(position, dialog, which))
                    .show();
        }
    }

    private void onEditItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        editPos = position;
        showInterstitial();
    }

    private void initList1() {
        list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = new Tab3ImageAdapter();
        list1.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> onPickItemClick(adapter, view, position));
    }

    private void initList2() {
        list2.setLayoutManager(new LinearLayoutManager(context));
        list2.addItemDecoration(new GridSpacingItemDecoration(1, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, -50), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 0)));
        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = new Tab3MultiTypeAdapter();
        list2.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> onEditItemClick(adapter, view, position));
        mAdapter.setList(LinkCatalog.getTab3Items());
    }

    private void setPickPos(int position) {
        pickPos = position;
        showInterstitial();
    }

    @Override
    protected void onAdDismissed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // If both positions were set, only the preview runs because pickPos is tested
                // first. For example, pickPos 2 with editPos -1 opens the preview at index 2 of
                // getImageUrls().
                if (pickPos != -1) {
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(requireContext());
                    // The preview starts at the tapped strip position, so list1's order must match
                    // LinkCatalog.getImageUrls().
                    preview.setIndex(pickPos);
                    preview.setImageList(LinkCatalog.getImageUrls());
                    preview.setShowIndicator(true);
                    preview.setEnableClickClose(true);
                    preview.start();
                } else if (editPos != -1) {
                    EditImageActivity.Launcher.start(context, editPos);
                }

                // Both are reset so that a later dismissal with no new tap does nothing.
                pickPos = -1;
                editPos = -1;
            }
        });
    }
}
