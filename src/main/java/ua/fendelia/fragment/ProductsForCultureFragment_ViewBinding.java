/*
 * Binds the RecyclerView rv_products_for_culture to ProductsForCultureFragment's recyclerView
 * field. findRequiredViewAsType throws if the view is missing or of another type. unbind clears
 * the field.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class ProductsForCultureFragment_ViewBinding implements Unbinder {
  private ProductsForCultureFragment target;

  @UiThread
  public ProductsForCultureFragment_ViewBinding(ProductsForCultureFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products_for_culture, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsForCultureFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
