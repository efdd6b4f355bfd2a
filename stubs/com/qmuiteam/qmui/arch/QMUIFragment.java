// Stand-in for QMUI arch's QMUIFragment (the arch library is not served here): the root view made
// by onCreateView() is kept and given back when the view is created again; onViewCreated(View)
// runs only for a new root.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    private View rootView;
    private boolean rootIsNew;

    /**
     * Makes the root view.
     */
    protected abstract View onCreateView();

    /**
     * Called after a newly made root view is attached.
     */
    protected void onViewCreated(View rootView) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootIsNew = rootView == null;
        if (rootIsNew) {
            // The root is returned as made, with no swipe-back layout around it, unlike QMUI's
            // QMUIFragment, which wraps its root in one.
            rootView = onCreateView();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootIsNew) {
            onViewCreated(view);
        }
    }
}
