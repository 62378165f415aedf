/*
 * Binds ArticleDetailFragment's fields to views in the inflated layout, wires the share button to
 * onClickShareFab, and undoes both in unbind. Each instance can be unbound once: unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ua.fendelia.R;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the already-unbound check.
   */
  private ArticleDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener after target.fab has been nulled.
   */
  private View fabShareView;

  @UiThread
  public ArticleDetailFragment_ViewBinding(ArticleDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws at bind time, and the
    // message names the field, for example "field 'img'".
    target.img = Utils.findRequiredViewAsType(source, R.id.img_news_article_detail, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_article_detail_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_news_article_detail_date, "field 'txtDate'", TextView.class);
    target.wvContentText = Utils.findRequiredViewAsType(source, R.id.txt_news_article_detail_content_text, "field 'wvContentText'", WebView.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.fab_share_content, "field 'fab' and method 'onClickShareFab'");
    target.fab = Utils.castView(view, R.id.fab_share_content, "field 'fab'", FloatingActionButton.class);
    fabShareView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // processed, so a quick burst shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFab();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content_detail, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call fails fast.
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.wvContentText = null;
    target.fab = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    fabShareView.setOnClickListener(null);
    fabShareView = null;
  }
}
