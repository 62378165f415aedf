/*
 * Fills FavoriteFragment's three bound view fields from its inflated layout and sends clicks on
 * the share button to onShareClick. The button view is kept in a field so unbind can detach its
 * listener. unbind then nulls the fields and throws IllegalStateException if it is called a second
 * time.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ua.fendelia.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  /**
   * Holds the share button so unbind can remove the click listener set on it.
   */
  private View view2131296571;

  @UiThread
  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.txtEmptyState = Utils.findRequiredViewAsType(source, R.id.txt_favorites_empty_state, "field 'txtEmptyState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_favorites, "field 'recyclerView'", RecyclerView.class);
    // The view is found once and then cast separately, because the same view is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.fab_favorites, "field 'fab' and method 'onShareClick'");
    target.fab = Utils.castView(view, R.id.fab_favorites, "field 'fab'", FloatingActionButton.class);
    view2131296571 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmptyState = null;
    target.recyclerView = null;
    target.fab = null;

    // Removing the listener ends the button's hold on the fragment through the anonymous listener.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
