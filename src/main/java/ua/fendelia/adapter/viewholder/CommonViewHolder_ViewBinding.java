/*
 * Performs the ButterKnife binding for CommonViewHolder. The constructor finds each required view
 * by id in the source view and assigns it to the matching public field of the target. unbind nulls
 * those fields and forgets the target. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CommonViewHolder_ViewBinding implements Unbinder {
  private CommonViewHolder target;

  @UiThread
  public CommonViewHolder_ViewBinding(CommonViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.txt_item_common_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_item_common, "field 'image'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.arrow = Utils.findRequiredViewAsType(source, R.id.img_btn_disclosure_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.divider = null;
    target.arrow = null;
  }
}
