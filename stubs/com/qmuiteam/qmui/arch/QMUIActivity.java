// Stand-in for QMUI arch's QMUIActivity (the arch library is not served here; QMUI widgets and
// util are): an AppCompatActivity that makes the status bar translucent when created and is
// registered with QMUI's skin manager while started, so skin tints (the top bar's back arrow) apply.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * No swipe-back layout wraps the content here, unlike QMUI's QMUIActivity, whose setContentView
 * adds one.
 */
public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager.defaultInstance(this).unRegister(this);
    }
}
