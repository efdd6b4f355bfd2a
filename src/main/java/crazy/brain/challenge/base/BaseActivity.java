/*
 * Common base for screens: onCreate sets the status bar mode and slide-in animation, then inflates
 * the subclass layout, binds it with ButterKnife and calls initData, while finish plays the
 * matching exit animation. Subclasses can show a loading dialog or a self-closing success tip.
 * Results for request code 1025 reach onSystemPermissionBack, and onDestroy unregisters from the
 * default EventBus and cancels any dialog still held.
 */
package crazy.brain.challenge.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import crazy.brain.challenge.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both fields point at this instance once onCreate has run and are null before that.
     */
    protected BaseActivity activity;
    protected Context context;
    /**
     * Loading dialog from showLoadingDialog; only one is tracked at a time.
     */
    private QMUITipDialog dialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //沉浸式状态栏
    public boolean isImmersive() {
        return true;
    }

    /**
     * 注意：
     * 这个方法中，一般不写代码，仅用于初始化部分数据
     */
    protected void initBeforeView() {

    }

    protected void showLoadingDialog(final String text) {
        // A dialog that is still showing is dismissed first, so none is left behind unreachable.
        dismissDialog();
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(text);
        dialog = builder.create();
        dialog.show();
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showTipDialog(final View view, final String tip) {
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // Closes this particular dialog after 1000 ms through a task posted on the given view.
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    /**
     * 请求码为 1025 的页面返回后回调
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isImmersive returns true here, so light status bar mode applies unless a subclass
        // overrides it.
        if (isImmersive()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // initBeforeView runs before the layout exists; ButterKnife.bind needs the content view
        // set first, and initData comes last so it can use the bound views.
        initBeforeView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // The check skips screens that never registered with the default EventBus.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
