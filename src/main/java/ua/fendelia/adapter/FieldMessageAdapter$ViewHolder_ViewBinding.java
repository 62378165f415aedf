/*
 * Attaches a field message row holder to its layout. The constructor resolves the preview, author,
 * date and view count text views and the culture image view by id, and unbind releases all five.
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

public class FieldMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FieldMessageAdapter.ViewHolder target;

  @UiThread
  public FieldMessageAdapter$ViewHolder_ViewBinding(FieldMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and quotes the field name in the error.
    target.txtText = Utils.findRequiredViewAsType(source, R.id.previewTextView, "field 'txtText'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'txtAuthor'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'txtDate'", TextView.class);
    target.imgCulture = Utils.findRequiredViewAsType(source, R.id.photoCultureImageView, "field 'imgCulture'", ImageView.class);
    target.viewCountTextView = Utils.findRequiredViewAsType(source, R.id.view_count_text_view, "field 'viewCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldMessageAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeated call ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;
    target.txtAuthor = null;
    target.txtDate = null;
    target.imgCulture = null;
    target.viewCountTextView = null;
  }
}
