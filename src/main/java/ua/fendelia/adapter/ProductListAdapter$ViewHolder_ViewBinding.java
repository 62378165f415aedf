/*
 * Binds a ProductListAdapter.ViewHolder to its row view by finding the name, description and image
 * views by id, and clears all three fields on unbind.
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

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ViewHolder target;

  @UiThread
  public ProductListAdapter$ViewHolder_ViewBinding(ProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if no view has this id or the view has another type; the quoted field name goes into
    // that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_item_product_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.txt_item_product_description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_item_product, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.image = null;
  }
}
