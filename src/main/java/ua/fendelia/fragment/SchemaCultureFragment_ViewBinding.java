/*
 * Binds SchemaCultureFragment's schemaView field and routes clicks on the share image to
 * onFabClick. unbind undoes both, and a second unbind throws IllegalStateException.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.schema.SchemaView;

public class SchemaCultureFragment_ViewBinding implements Unbinder {
  private SchemaCultureFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener, because the fragment keeps no
   * field for the share image.
   */
  private View view7f090186;

  @UiThread
  public SchemaCultureFragment_ViewBinding(final SchemaCultureFragment target, View source) {
    this.target = target;

    View view;
    target.schemaView = Utils.findRequiredViewAsType(source, R.id.schema_culture, "field 'schemaView'", SchemaView.class);
    // The view is required even though only its click is bound, so a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.img_schema_culture_image_share, "method 'onFabClick'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemaCultureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schemaView = null;

    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
