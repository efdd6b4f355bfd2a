/*
 * Common base for fragments: onCreateView inflates the subclass layout, binds it with ButterKnife
 * and calls initViews, and onViewCreated calls initData the first time a view is created. It shows
 * self-closing tip dialogs, routes results for request code 1025 to onSystemPermissionBack, and on
 * destroy unregisters from the default EventBus and cancels tracked dialogs.
 */
package crazy.brain.challenge.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    protected Context context;
    protected FragmentActivity activity;
    private QMUITipDialog dialog;
    private QMUITipDialog tipDialog;
    //是否需要懒加载
    private boolean lazyLoadPending = true;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();

        // With a null parent the root view is inflated without layout params from a container.
        final View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding comes before initViews so the bound fields are ready there.
        ButterKnife.bind(this, rootView);
        /**初始化数据和值*/
        initViews();

        return rootView;
    }

    /**
     * 得到要加载的Layout
     *
     * @return result
     */
    protected abstract int getLayoutId();

    /**
     * 每一项的初始化
     */
    protected void initViews() {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (lazyLoadPending) {
            initData();
            lazyLoadPending = false;
        }
    }

    /**
     * 单独方法处理
     */
    protected void initData() {

    }

    /**
     * The dialog is dismissed 1000 ms later through a task posted on the given view, bound to that
     * dialog.
     */
    protected void showTipDialog(final View view, final String tip) {
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        // Uses the fail icon; showErrorDialog below differs only in using the info icon.
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    /**
     * Both dialog methods share tipDialog; each pending close is bound to its own dialog, so it
     * cannot close a newer one early.
     */
    protected void showErrorDialog(final View view, final String tip) {
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 is the only one handled here; every other code goes only to the
        // superclass.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Same cleanup as in BaseActivity: the default EventBus drops this fragment if it
        // registered, then each tracked dialog is cancelled and released.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

}
