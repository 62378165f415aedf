/*
 * Connects ten clickable views in MainActivity's layout to its menu handlers, and undoes that on
 * unbind. The constructor looks up each id under a root view, stores the view in a field and sets
 * a debouncing listener that calls the matching handler. unbind then clears every listener and
 * field, so the views stop holding references to the activity. Binding has to happen after
 * setContentView, because the lookups need the inflated layout.
 */
package ua.fendelia.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is cleared first in unbind and serves as the already-unbound marker.
   */
  private MainActivity target;

  private View menuItemProductsView;
  private View menuItemCulturesView;
  private View menuItemCalculatorView;
  private View menuItemInfoAndServicesView;
  private View menuItemNewsView;
  private View menuItemContactsDistributorsView;
  private View menuItemCabinetView;
  private View btnFavouritesView;
  private View btnCartView;
  private View menuItemVideoView;

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity's content.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the handler in that failure message.
    view = Utils.findRequiredView(source, R.id.menu_item_products, "method 'onClickProducts'");
    menuItemProductsView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled. A fast double tap therefore starts one ContainerActivity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickProducts is the only handler that receives the clicked view.
        target.onClickProducts(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_culture_protection, "method 'onClickCultures'");
    menuItemCulturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCultures();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_calculator, "method 'onClickCalculator'");
    menuItemCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalculator();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_info_and_services, "method 'onClickInformationAndServices'");
    menuItemInfoAndServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInformationAndServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_news, "method 'onClickNews'");
    menuItemNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_contacts_distributors, "method 'onClickContactsAndDistributors'");
    menuItemContactsDistributorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactsAndDistributors();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_cabinet, "method 'onClickPersonalOffice'");
    menuItemCabinetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonalOffice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavourites, "method 'onClickFavourites'");
    btnFavouritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavourites();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCart, "method 'onClickCart'");
    btnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_video, "method 'onClickVideo'");
    menuItemVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target. Every stored
   * view must still be set here, since each is dereferenced without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    menuItemProductsView.setOnClickListener(null);
    menuItemProductsView = null;
    menuItemCulturesView.setOnClickListener(null);
    menuItemCulturesView = null;
    menuItemCalculatorView.setOnClickListener(null);
    menuItemCalculatorView = null;
    menuItemInfoAndServicesView.setOnClickListener(null);
    menuItemInfoAndServicesView = null;
    menuItemNewsView.setOnClickListener(null);
    menuItemNewsView = null;
    menuItemContactsDistributorsView.setOnClickListener(null);
    menuItemContactsDistributorsView = null;
    menuItemCabinetView.setOnClickListener(null);
    menuItemCabinetView = null;
    btnFavouritesView.setOnClickListener(null);
    btnFavouritesView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    menuItemVideoView.setOnClickListener(null);
    menuItemVideoView = null;
  }
}
