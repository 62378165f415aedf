/*
 * Binds ContainerActivity's annotated view fields and the menu button's click handler, and clears
 * them in unbind. The one-argument constructor uses the window's decor view as the root, and each
 * lookup throws if the id is missing or the view has the wrong type. unbind can run once, because
 * a second call finds target already null and throws.
 */
package ua.fendelia.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import ua.fendelia.R;
import ua.fendelia.view.Toolbar;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  /**
   * Keeps the menu button so unbind can detach its click listener.
   */
  private View view2131296649;

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerActivity_ViewBinding(final ContainerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_btn_menu, "method 'onMenuClick'");
    view2131296649 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // toggle the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.toolbarTitle = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.toolbar = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
