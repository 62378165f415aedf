/*
 * Assigns the news detail fragment's seven view fields by id. It also routes the share button's
 * clicks to onClickShareFab through a DebouncingOnClickListener, which ignores repeated clicks
 * that arrive in quick succession. The button view is kept in its own field so unbind can remove
 * the listener as well as null the fields. Like the other bindings, it allows only one unbind.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ua.fendelia.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  /**
   * The share button view, kept so unbind can detach its click listener.
   */
  private View view7f090144;

  @UiThread
  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img_news_article_detail, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_article_detail_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_news_article_detail_date, "field 'txtDate'", TextView.class);
    target.txtHtmlContent = Utils.findRequiredViewAsType(source, R.id.txt_news_article_detail_content_text, "field 'txtHtmlContent'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_content_detail, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View first because the same view backs both the fab field and the click
    // method, so the cast is done separately.
    view = Utils.findRequiredView(source, R.id.fab_share_content, "field 'fab' and method 'onClickShareFab'");
    target.fab = Utils.castView(view, R.id.fab_share_content, "field 'fab'", FloatingActionButton.class);
    view7f090144 = view;
    // The anonymous listener captures target, so it holds the fragment until it is removed in
    // unbind.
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
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.txtHtmlContent = null;
    target.progressBar = null;
    target.fab = null;
    target.scrollView = null;

    // Detaching the listener drops the button's reference to the fragment captured by the click
    // callback.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
