/*
 * Attaches the two text views of a schema-dialog product row to its holder, and later detaches
 * them. The constructor finds each view by id in source and stores it in the holder's name and
 * vermin fields. unbind clears both fields and the stored target, so a second unbind throws.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class SchemaDialogProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchemaDialogProductsAdapter.ViewHolder target;

  @UiThread
  public SchemaDialogProductsAdapter$ViewHolder_ViewBinding(SchemaDialogProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when the id is absent or is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_schema_dialog_product_name, "field 'name'", TextView.class);
    target.vermin = Utils.findRequiredViewAsType(source, R.id.txt_schema_dialog_diseases, "field 'vermin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemaDialogProductsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.vermin = null;
  }
}
