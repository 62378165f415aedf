/*
 * Binds a field row holder to its layout by looking up the text, title and date text views and the
 * culture image view by id, then clears those four references on unbind.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class FieldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FieldAdapter.ViewHolder target;

  @UiThread
  public FieldAdapter$ViewHolder_ViewBinding(FieldAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, and the quoted string names the
    // field in that error.
    target.txtText = Utils.findRequiredViewAsType(source, R.id.previewTextView, "field 'txtText'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'txtDate'", TextView.class);
    target.imgCulture = Utils.findRequiredViewAsType(source, R.id.photoCultureImageView, "field 'imgCulture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldAdapter.ViewHolder target = this.target;
    // Because the target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.imgCulture = null;
  }
}
