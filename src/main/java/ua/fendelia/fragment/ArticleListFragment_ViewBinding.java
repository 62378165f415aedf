/*
 * Binds ArticleListFragment's list and refresh layout to views in the inflated layout and clears
 * both in unbind; each lookup throws if its id is missing or the view has the wrong type.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws IllegalStateException.
   */
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.rvArticlesList = Utils.findRequiredViewAsType(source, R.id.rvArticlesList, "field 'rvArticlesList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's fields are null, so any later use of them fails.
    target.rvArticlesList = null;
    target.swipeRefreshLayout = null;
  }
}
