/*
 * ButterKnife binding for CultureMenuFragment: the constructor finds both menu RecyclerViews and
 * the header TextView in the inflated view and assigns them to the fragment, and unbind sets all
 * three fields back to null.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CultureMenuFragment_ViewBinding implements Unbinder {
  private CultureMenuFragment target;

  @UiThread
  public CultureMenuFragment_ViewBinding(CultureMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a view of the wrong type, so the layout
    // must provide all three.
    target.menuFirst = Utils.findRequiredViewAsType(source, R.id.recycle_view_culture_menu, "field 'menuFirst'", RecyclerView.class);
    target.menuSecond = Utils.findRequiredViewAsType(source, R.id.recycle_view_harmful_object, "field 'menuSecond'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.txt_item_common_header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CultureMenuFragment target = this.target;
    // A second unbind fails here because the first cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuFirst = null;
    target.menuSecond = null;
    target.header = null;
  }
}
