package crazy.brain.challenge.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import crazy.brain.challenge.R;

/**
 * Binds list and fl, and sends menu1, menu2 and menu3 clicks to onClick. Its switch covers exactly
 * these three ids.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.fl = c.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
    View view;
    // Each view gets its own listener, and all of them call the same method.
    view = c.b(source, R.id.menu1, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.b(source, R.id.menu2, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.b(source, R.id.menu3, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

}
