/*
 * Connects the seven view fields of PoleOnlineMessageListFragment to views in its inflated layout,
 * and clears them again. The constructor looks each field up by resource ID. The list, image and
 * text views are type-checked against their declared classes, while emptyTextView and
 * subscribeView are fetched as plain Views. unbind sets every field back to null, and it can run
 * only once.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.EmptyRecyclerView;

public class PoleOnlineMessageListFragment_ViewBinding implements Unbinder {
  private PoleOnlineMessageListFragment target;

  @UiThread
  public PoleOnlineMessageListFragment_ViewBinding(PoleOnlineMessageListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view is not of the given class,
    // so a layout mismatch fails at bind time.
    target.poleOnlineList = Utils.findRequiredViewAsType(source, R.id.messagesRecyclerView, "field 'poleOnlineList'", EmptyRecyclerView.class);
    // findRequiredView checks only that the view exists, which is enough because the field is
    // declared as View.
    target.emptyTextView = Utils.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    target.subscribeImageView = Utils.findRequiredViewAsType(source, R.id.subscribeImageView, "field 'subscribeImageView'", ImageView.class);
    target.subscribeTextView = Utils.findRequiredViewAsType(source, R.id.subscribeTextView, "field 'subscribeTextView'", TextView.class);
    target.fieldNameTextView = Utils.findRequiredViewAsType(source, R.id.fieldNameTextView, "field 'fieldNameTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // subscribeView is the container whose click listener in the fragment opens the subscribe
    // dialog.
    target.subscribeView = Utils.findRequiredView(source, R.id.subscribeLayout, "field 'subscribeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PoleOnlineMessageListFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poleOnlineList = null;
    target.emptyTextView = null;
    target.subscribeImageView = null;
    target.subscribeTextView = null;
    target.fieldNameTextView = null;
    target.swipeRefreshLayout = null;
    target.subscribeView = null;
  }
}
