/*
 * Binds the search screen's views to the fields of a SearchFragment and routes clicks on ten views
 * to its handler methods. The constructor looks up every view in the given source view and assigns
 * the typed ones to the fragment's fields. It attaches a debounced click listener to each
 * clickable view and keeps that view in a field of its own. unbind() later nulls the fragment's
 * fields and detaches those listeners, and it can run only once per binding.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.GroupView;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private SearchFragment target;

  /**
   * Each of these ten view fields holds a view that got a click listener, so unbind() can remove
   * that listener again.
   */
  private View view2131296938;

  private View view2131296678;

  private View view2131296679;

  private View view2131296677;

  private View view2131296789;

  private View view2131296843;

  private View view2131296550;

  private View view2131296547;

  private View view2131296898;

  private View view2131296897;

  /**
   * Runs on the UI thread; each lookup is required, so a layout lacking any of these ids fails
   * here with an error naming the field or method in the description string.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'searchRoot'", RelativeLayout.class);
    target.txtSearchParamsTitle = Utils.findRequiredViewAsType(source, R.id.txt_search_layout_title, "field 'txtSearchParamsTitle'", TextView.class);
    target.etActiveSubstances = Utils.findRequiredViewAsType(source, R.id.et_active_substance_chip, "field 'etActiveSubstances'", AutoCompleteTextView.class);
    target.etCultures = Utils.findRequiredViewAsType(source, R.id.et_culture, "field 'etCultures'", AutoCompleteTextView.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", AutoCompleteTextView.class);
    target.rlSearchParamsRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_layout_params, "field 'rlSearchParamsRoot'", RelativeLayout.class);
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_search_layout_params, "field 'rvParams'", RecyclerView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.img_background_search, "field 'imgBlurBackground' and method 'onBackgroundClick'");
    target.imgBlurBackground = Utils.castView(view, R.id.img_background_search, "field 'imgBlurBackground'", ImageView.class);
    // Kept so unbind() can clear the listener set just below.
    view2131296938 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    // The three chip text views follow the same pattern: field, kept reference and a click handler
    // that removes that chip.
    view = Utils.findRequiredView(source, R.id.txt_culture_chip, "field 'txtCultureChip' and method 'onRemoveCultureChip'");
    target.txtCultureChip = Utils.castView(view, R.id.txt_culture_chip, "field 'txtCultureChip'", TextView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCultureChip();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_problem_chip, "field 'txtProblemChip' and method 'onRemoveProblemChip'");
    target.txtProblemChip = Utils.castView(view, R.id.txt_problem_chip, "field 'txtProblemChip'", TextView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveProblemChip();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_active_substance_chip, "field 'txtActiveSubstanceChip' and method 'onRemoveActiveSubstanceChip'");
    target.txtActiveSubstanceChip = Utils.castView(view, R.id.txt_active_substance_chip, "field 'txtActiveSubstanceChip'", TextView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveActiveSubstanceChip();
      }
    });
    // These two views are bound as fields only and get no listener.
    target.groupViewProblems = Utils.findRequiredViewAsType(source, R.id.group_view_problems, "field 'groupViewProblems'", GroupView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_params_header, "field 'llHeader'", LinearLayout.class);
    // From here on the views are click targets only: no fragment field is set, and the kept
    // reference is the only handle to them.
    view = Utils.findRequiredView(source, R.id.img_btn_menu_active_substance, "method 'onActiveSubstanceParamsClick'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveSubstanceParamsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_search_problems_list, "method 'onProblemParamsClick'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProblemParamsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_search_culture_list, "method 'onCultureParamsClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCultureParamsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_close_search, "method 'onCloseSearchClick'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_close_search_layout, "method 'onCloseSearchParamsLayoutClick'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSearchParamsLayoutClick();
      }
    });
    // The search button is the last binding; its click goes to onSearchClick.
    view = Utils.findRequiredView(source, R.id.rl_search_btn, "method 'onSearchClick'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  /**
   * Clears everything the constructor set; calling it a second time throws instead of silently
   * doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the state reads as already unbound even if a later step
    // fails.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected after the fragment's view is
    // destroyed.
    target.searchRoot = null;
    target.txtSearchParamsTitle = null;
    target.etActiveSubstances = null;
    target.etCultures = null;
    target.etProblem = null;
    target.rlSearchParamsRoot = null;
    target.rvParams = null;
    target.imgBlurBackground = null;
    target.txtCultureChip = null;
    target.txtProblemChip = null;
    target.txtActiveSubstanceChip = null;
    target.groupViewProblems = null;
    target.llHeader = null;

    // Removing each listener drops the anonymous listener that captures the fragment, then the
    // kept view reference is released.
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
