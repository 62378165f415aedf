/*
 * Final calculator step: shows the area, product count and prices computed from the
 * CalculatorCartModel list in the arguments, and turns those models into cart order items. Every
 * input comes from the bundle written by newInstance and is read again from it each time it is
 * needed. Add to cart either saves straight away or, when orders already exist, asks whether to
 * add to them or clear them first, and then opens the cart. Share asks a remote service for an
 * Excel file URL and keeps the parsed response for later clicks. Back returns to step two with the
 * same inputs; its listener is registered in onStart and removed in onStop.
 */
package ua.fendelia.fragment.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.CartProductListAdapter;
import ua.fendelia.data.source.CultureRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.ExcelGenerationApiClient;
import ua.fendelia.data.source.remote.rest.model.ExcelResponse;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.manager.OnBackPressureListener;
import ua.fendelia.manager.OrderManager;
import ua.fendelia.model.CalculatorCartModel;
import ua.fendelia.model.Culture;
import ua.fendelia.model.OrderItem;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.utils.StringUtils;

public class CalculatorStepThreeFragment extends BaseFragment implements OnBackPressureListener {

  /**
   * Bundle keys written by newInstance. Each get...FromArguments helper returns a default when its
   * key is absent: an empty list, 0, or -1 for the culture id.
   */
  private static final String AREA_BUNDLE_KEY = "AREA_BUNDLE_KEY";

  private static final String ORDER_ITEMS_BUNDLE_KEY = "ORDER_ITEMS_BUNDLE_KEY";
  private static final String CULTURE_ID_BUNDLE_KEY = "CULTURE_ID_BUNDLE_KEY";
  private static final String AREA_NORM_BUNDLE_KEY = "AREA_NORM_BUNDLE_KEY";

  @BindView(R.id.tvArea)
  TextView tvArea;

  @BindView(R.id.tvProductsCount)
  TextView tvProductsCount;

  @BindView(R.id.tvSpentForOne)
  TextView tvSpentForLiter;

  @BindView(R.id.tvSpentTotal)
  TextView tvSpentTotal;

  @BindView(R.id.tvCultureName)
  TextView tvCultureName;

  @BindView(R.id.btnAddToCart)
  Button btnAddToCart;

  @BindView(R.id.btnShare)
  RelativeLayout btnShare;

  private NavigationManager navigationManager;
  private ProductRepository productRepository;
  private CultureRepository cultureRepository;
  private ExcelGenerationApiClient excelGenerationApiClient;
  private UserSharedPreferencesRepository userSharedPreferencesRepository;
  /**
   * Product group id that getCountForPackaging sends to the getCountForProts formula.
   */
  private final int PROTS_ID = 33;

  public static CalculatorStepThreeFragment newInstance(ArrayList<CalculatorCartModel> cartItems,
      double area,
      double areaNorm,
      int selectedCulture) {
    CalculatorStepThreeFragment fragment = new CalculatorStepThreeFragment();
    Bundle bundle = new Bundle();
    bundle.putDouble(AREA_BUNDLE_KEY, area);
    bundle.putParcelableArrayList(ORDER_ITEMS_BUNDLE_KEY, cartItems);
    bundle.putInt(CULTURE_ID_BUNDLE_KEY, selectedCulture);
    bundle.putDouble(AREA_NORM_BUNDLE_KEY, areaNorm);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_calculator_step_three,
        container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ContainerActivity activity = (ContainerActivity) getActivity();
    // If the fragment is already detached it returns before anything is set up, so the listeners
    // and fields stay unset.
    if (activity == null) {
      return;
    }

    navigationManager = activity.getNavigationManager();
    productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
    cultureRepository = new CultureRepository();
    excelGenerationApiClient = new ExcelGenerationApiClient(getContext());
    userSharedPreferencesRepository = new UserSharedPreferencesRepository(activity);

    ArrayList<CalculatorCartModel> cartProducts = getCalculatorCartModelsFromArguments();
    double area = getAreaFromArguments();
    int selectedCultureId = getCultureIdFromArguments();
    Culture culture = cultureRepository.getBy(selectedCultureId);

    setupLayout(cartProducts, culture.getName(), area);

    // The lambda captures the list read once here, so later clicks use these same models.
    btnAddToCart.setOnClickListener(v ->
        onAddClicked(getContext(), cartProducts)
    );

  }

  private void sendShareUrlIntent(String url) {
    Intent shareIntent  = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
    shareIntent.setType("text/plain");
    // Uses a null title, so the system chooser shows its default heading.
    startActivity(Intent.createChooser(shareIntent,null));
  }

  /**
   * Parsed result of the first successful share request. Later clicks share its URL without a new
   * request, for as long as this fragment instance exists.
   */
  private ExcelResponse excelResponse = null;

  @OnClick(R.id.btnShare)
  public void onClickBtnShare() {

    if (excelResponse != null) {
      // file already created, just share
      sendShareUrlIntent(excelResponse.getUrl());
      return;
    }

    Gson gson = new GsonBuilder().create();

    // Sends the culture id, area and norm, plus the cart models serialized by Gson as a JSON array
    // of ExcelItem objects whose keys are the field names.
    Call<ResponseBody> excelResponseCall = excelGenerationApiClient.getExcelService().generateExcel(
        getCultureIdFromArguments(),
        getAreaFromArguments(),
        getAreaNormFromArguments(),
        gson.toJson(
            mapCalculatorCartModelsToExcelModels(
                getCalculatorCartModelsFromArguments())));

    excelResponseCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(
          Call<ResponseBody> call, Response<ResponseBody> response) {
        // The callback can arrive after the fragment has detached, and a null context means there
        // is no UI left to update.
        if (getContext() == null) return;
        if (response.isSuccessful()) {
            try {
              // The body is read once as a string and then parsed. An IOException is only logged
              // and excelResponse stays null, so the next click sends the request again.
              String body = response.body().string();
              excelResponse = new GsonBuilder().create().fromJson(body, ExcelResponse.class);
              sendShareUrlIntent(excelResponse.getUrl());
            } catch (IOException e) {
              e.printStackTrace();
            }
        } else {
          Toast.makeText(getContext(), "Error" , Toast.LENGTH_SHORT).show();
        }

      }
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * One row of the exported sheet. totalPrice is fixed when the row is built as priceHectare ×
   * area: for example 120 per hectare over 15 hectares gives 1800.
   */
  public static class ExcelItem {

    private final String productName;
    private final double userNorma;
    private final double priceLiterKg;
    private final double area;
    private final double quantity;
    private final double priceHectare;
    private final double totalPrice;

    public ExcelItem(String productName,
      double userNorma,
      double priceLiterKg,
      double priceHectare,
      double area,
      double quantity) {
      this.productName = productName;
      this.userNorma = userNorma;
      this.priceLiterKg = priceLiterKg;
      this.area = area;
      this.quantity = quantity;
      this.priceHectare = priceHectare;
      // Must stay after the assignments of priceHectare and area, because calculateTotalPrice
      // reads both.
      this.totalPrice = calculateTotalPrice();
    }

    private double calculatePriceForHectare() {
      return priceLiterKg * userNorma;
    }
    private double calculateTotalPrice() {
      return priceHectare * area;
    }

    public String getProductName() {
      return productName;
    }

    public double getUserNorma() {
      return userNorma;
    }

    public double getPriceLiterKg() {
      return priceLiterKg;
    }

    public double getArea() {
      return area;
    }

    public double getPriceHectare() {
      return priceHectare;
    }

    public double getTotalPrice() {
      return totalPrice;
    }

    public double getQuantity() {
      return quantity;
    }

    /**
     * Maps the model's liters to userNorma, the product price to priceLiterKg, the model price to
     * priceHectare, and quantityLiters to quantity.
     */
    public static ExcelItem mapFromCalculatorCartModel(CalculatorCartModel model) {
      Product product = model.getProduct();
      return new ExcelItem(
        product.getName(),
        model.getLiters(),
        product.getPrice(),
        model.getPrice(),
        model.getArea(),
        model.getQuantityLiters()
      );
    }

  }

  private List<ExcelItem> mapCalculatorCartModelsToExcelModels(List<CalculatorCartModel> calculatorCartModels) {
    List<ExcelItem> result = new ArrayList<>();
    for (CalculatorCartModel model : calculatorCartModels) {
      result.add(ExcelItem.mapFromCalculatorCartModel(model));
    }
    return result;
  }

  private ArrayList<CalculatorCartModel> getCalculatorCartModelsFromArguments() {
    Bundle bundle = getArguments();
    if (bundle != null && bundle.containsKey(ORDER_ITEMS_BUNDLE_KEY)) {
      return bundle.getParcelableArrayList(ORDER_ITEMS_BUNDLE_KEY);
    }
    return new ArrayList<>();
  }

  private double getAreaFromArguments() {
    Bundle bundle = getArguments();
    if (bundle != null && bundle.containsKey(AREA_BUNDLE_KEY)) {
      return bundle.getDouble(AREA_BUNDLE_KEY);
    }
    return 0;
  }

  private double getAreaNormFromArguments() {
    Bundle bundle = getArguments();
    if (bundle != null && bundle.containsKey(AREA_NORM_BUNDLE_KEY)) {
      return bundle.getDouble(AREA_NORM_BUNDLE_KEY);
    }
    return 0;
  }

  private int getCultureIdFromArguments() {
    Bundle bundle = getArguments();
    if (bundle != null && bundle.containsKey(CULTURE_ID_BUNDLE_KEY)) {
      return bundle.getInt(CULTURE_ID_BUNDLE_KEY);
    }
    return -1;
  }

  private List<CartProductListAdapter.CartItem> transferToCartItem(
      ArrayList<CalculatorCartModel> calculatorCartModels) {
    List<CartProductListAdapter.CartItem> items = new ArrayList<>();
    for (CalculatorCartModel calculatorCartModel : calculatorCartModels) {
      items.add(transformItemsToCartItem(calculatorCartModel));
    }
    return items;
  }

  private List<OrderItem> transformToOrderItem(List<CartProductListAdapter.CartItem> items) {
    List<OrderItem> orderItems = new ArrayList<>();
    for (CartProductListAdapter.CartItem item : items) {
      orderItems.add(item.toOrderItem());
    }
    return orderItems;
  }

  /**
   * Counts are computed against the first packaging only, so the product needs at least one
   * packaging or get(0) throws; the whole list is still passed to CartItem.
   */
  private CartProductListAdapter.CartItem transformItemsToCartItem(CalculatorCartModel item) {

    Product product = productRepository.getProductBy(item.getProductId());
    List<Packaging> packagingList = productRepository.getProductsPackaging(item.getProductId());
    Packaging packaging = packagingList.get(0);

    int count = getCountForPackaging(item, packaging);
    // The cart price is the per-hectare price times the area, the same product getTotalPrice forms
    // for the summary.
    double price = getPriceForCartModel(item);

    return new CartProductListAdapter.CartItem(
        product, packagingList, count, price
    );
  }

  private double getPriceForCartModel(CalculatorCartModel item) {
    return item.getPrice() * item.getArea();
  }

  private int getCountForPackaging(CalculatorCartModel item, Packaging packaging) {

    ProductGroup productGroup = productRepository.getProductGroup(item.getProductId());
    // The complect flag is checked before the group, so an item with isComplect 1 is counted by
    // getCountForPackages whatever its group.
    if (item.getIsComplect() == 1) {
      return getCountForPackages(item);
    }
    if (productGroup.getId() == PROTS_ID) {
      return getCountForProts(item, packaging);
    }

    return getCountForDefaultProduct(item, packaging);
  }

  private int getCountForProts(CalculatorCartModel item, Packaging packaging) {
    double area = item.getArea();
    // Liters are divided by 1000, multiplied by norm and area, divided by the package quantity
    // parsed from its string, and rounded up. For liters 200, norm 50 and area 10: 0.2 × 50 × 10 =
    // 100, which is 5 packs of 20 or ceil(3.33) = 4 packs of 30. A non-numeric quantity throws
    // NumberFormatException.
    double result = Math.ceil(
        ((item.getLiters() / 1000D) * item.getNorm() * area) / Double.parseDouble(packaging.getQuantity())
    );
    return (int) result;
  }

  private int getCountForDefaultProduct(CalculatorCartModel item, Packaging packaging) {
    // Area times liters, divided by the package size and rounded up: 12 ha × 1.5 = 18, which with
    // packages of 5 gives ceil(3.6) = 4.
    double result = Math.ceil(item.getArea() * item.getLiters() / Double.parseDouble(packaging.getQuantity()));
    return (int) result;
  }

  private int getCountForPackages(CalculatorCartModel item) {
    // Area divided by liters and rounded up: 25 / 10 gives 3. With liters 0 the double division
    // gives infinity, and the int cast turns that into Integer.MAX_VALUE.
    double result = Math.ceil(item.getArea() / item.getLiters());
    return (int) result;
  }

  private void setupLayout(ArrayList<CalculatorCartModel> cartProducts,
      String name,
      double area) {
    // Shown through String.valueOf, so an area of 12 appears as "12.0".
    tvArea.setText(String.valueOf(area));
    tvProductsCount.setText(String.valueOf(cartProducts == null ? 0 : cartProducts.size()));

    // The value shown per unit is the plain sum of the items' per-hectare prices, which is not
    // multiplied by the area.
    double priceForLiter = getPriceForLiter(cartProducts);
    tvSpentForLiter.setText(getFormattedPriceString(priceForLiter));

    double totalPrice = getTotalPrice(cartProducts == null ? new ArrayList<>() : cartProducts, area);
    tvSpentTotal.setText(getFormattedPriceString(totalPrice));

    tvCultureName.setText(name);
  }

  private String getFormattedPriceString(double price) {
    return getString(R.string.text_amount_with_pdv,
        StringUtils.getDoubleFormattedString(2, price));
  }

  /**
   * Summing and then multiplying gives the same result as multiplying each price by the area:
   * prices 100 and 50 over 4 ha give 600.
   */
  private double getTotalPrice(List<CalculatorCartModel> cartProducts, double area) {
    double totalPrice = 0;
    for (CalculatorCartModel calculatorCartModel : cartProducts) {
      totalPrice += calculatorCartModel.getPrice();
    }
    return  totalPrice * area;
  }

  private double getPriceForLiter(ArrayList<CalculatorCartModel> cartProducts) {
    if (cartProducts == null) {
      return 0;
    }
    double sum = 0;
    for (CalculatorCartModel item : cartProducts) {
      sum += item.getPrice();
    }
    return sum;
  }

  private boolean isNeedToShowCartDialog() {
    // The dialog is shown only when OrderManager already holds orders; with an empty order the
    // items are added without asking.
    if (OrderManager.getOrdersCount() == 0) {
      return false;
    }
    return true;
  }

  private void showAddToCartDialogFragment(Context context, ArrayList<CalculatorCartModel> cartModels) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle(R.string.text_dialog_title_add_to_cart)
        .setMessage(R.string.text_dialog_message_add_to_cart);

    // Positive keeps the existing orders and saves or updates on top of them; negative clears
    // every order before adding, and both then open the cart.
    builder.setPositiveButton(R.string.btn_dialog_add, (dialogInterface, i) -> {
      addElements(cartModels);
      goToCart();
    });
    builder.setNegativeButton(R.string.btn_dialog_clear, (dialogInterface, i) -> {
      OrderManager.clear();
      addElements(cartModels);
      goToCart();
    });

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void goToCart() {
    navigationManager.goToCart();
  }

  /**
   * Converts each model to a CartItem, which involves repository lookups and package counts, then
   * to an OrderItem, and passes the whole list to OrderManager in one saveOrUpdate call.
   */
  private void addElements(ArrayList<CalculatorCartModel> cartModels) {
    List<CartProductListAdapter.CartItem> cartItems = transferToCartItem(cartModels);
    List<OrderItem> orderItems = transformToOrderItem(cartItems);
    OrderManager.saveOrUpdate(orderItems);
  }

  private void onAddClicked(Context context, ArrayList<CalculatorCartModel> cartModels) {
    if (isNeedToShowCartDialog()) {
      showAddToCartDialogFragment(context, cartModels);
    } else {
      addElements(cartModels);
      goToCart();
    }
  }

  @Override
  public void back() {
    // Step two is rebuilt from this fragment's own arguments, so its culture, area, norm and items
    // come back as they were passed in.
    navigationManager.goToStepTwoCalculator(getCultureIdFromArguments(),
        getAreaFromArguments(),
        getAreaNormFromArguments(),
        getCalculatorCartModelsFromArguments());
  }
  /**
   * Set on every start, because onStop clears it, for example while the share chooser is open.
   */
  @Override
  public void onStart() {
    super.onStart();
    ((ContainerActivity) getActivity()).setOnBackPressureListener(this::back);
  }

  @Override
  public void onStop() {
    // Removed here so back presses are not sent to this fragment while it is stopped; onStart
    // registers it again.
    super.onStop();
    ((ContainerActivity) getActivity()).setOnBackPressureListener(null);
  }
}
