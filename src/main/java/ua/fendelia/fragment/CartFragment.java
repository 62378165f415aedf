/*
 * Shows the cart held by OrderManager as a list, keeps a count and total line in sync, and hands
 * the items on to the order screen. onViewCreated builds the adapter from OrderManager.getAll,
 * then switches between the list and an empty-cart message. The adapter reports removed rows and
 * new totals back through callbacks. Its item list is the working copy: it is written back to
 * OrderManager on pause and replaces OrderManager's contents when the order button is pressed.
 * While the fragment is started, the toolbar's cart icon is hidden.
 */
package ua.fendelia.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.CartProductListAdapter;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.manager.OrderManager;
import ua.fendelia.model.OrderItem;
import ua.fendelia.utils.StringUtils;
import ua.fendelia.view.Toolbar;

public class CartFragment extends BaseFragment {
    @BindView(R.id.rvProductsCart)
    RecyclerView rvProducts;

    @BindView(R.id.btnOrder)
    Button btnOrder;

    @BindView(R.id.tvProductsCount)
    TextView tvProductsCount;

    @BindView(R.id.tvProductTotal)
    TextView tvProductTotal;

    @BindView(R.id.tvEmptyCart)
    TextView tvEmptyCart;

    private CartProductListAdapter adapter;
    private NavigationManager navigationManager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();

        changeTitle(getActivity());

        // Must run before checkForEmptyCart and before the order button can be pressed, since both
        // read adapter.
        setupRecyclerView();

        checkForEmptyCart();

        btnOrder.setOnClickListener(view1 -> {
            // Clearing first makes OrderManager hold exactly the adapter's current items rather
            // than a merge with earlier entries.
            OrderManager.clear();
            OrderManager.saveAll(adapter.getOrderItems());

            navigationManager.goToOrderFragment();
        });
    }

    /**
     * Disabling the order button when the cart is empty keeps an empty list from reaching the
     * order screen.
     */
    private void checkForEmptyCart() {
        if (adapter.getOrderItems().isEmpty()) {
            btnOrder.setEnabled(false);
            this.rvProducts.setVisibility(View.GONE);
            this.tvEmptyCart.setVisibility(View.VISIBLE);
        } else {
            btnOrder.setEnabled(true);
            this.rvProducts.setVisibility(View.VISIBLE);
            this.tvEmptyCart.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));

        // The lambdas route the adapter's per-item callback to deleteItem and its count and price
        // callback to updateBottomValues.
        adapter = new CartProductListAdapter(
                getCartITemList(),
                item -> deleteItem(item),
                (proctuctCount, totalPrice) -> updateBottomValues(proctuctCount, totalPrice));

        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setAdapter(adapter);
    }

    /**
     * Converts each stored OrderItem with mapToCartITem, keeping OrderManager's order. An empty
     * store gives an empty list and so the empty-cart view.
     */
    private List<CartProductListAdapter.CartItem> getCartITemList() {
        List<OrderItem> orderItems = OrderManager.getAll();

        List<CartProductListAdapter.CartItem> cartITems = new ArrayList<>();
        for (OrderItem orderItem : orderItems) {
            cartITems.add(orderItem.mapToCartITem());
        }

        return cartITems;
    }

    private void changeTitle(Activity activity) {
        ((ContainerActivity) activity).change(getString(R.string.text_cart_title));
    }

    private void updateBottomValues(int proctuctCount, double totalPrice) {
        tvProductsCount.setText(String.valueOf(proctuctCount));
        tvProductTotal.setText(getFormattedPrice(totalPrice));
    }

    /**
     * The price is formatted by StringUtils with 2 as its first argument and inserted into the
     * text_amount_with_pdv string resource.
     */
    private String getFormattedPrice(double price) {
        return getString(R.string.text_amount_with_pdv,
                StringUtils.getDoubleFormattedString(2, price));
    }

    /**
     * Deletes from OrderManager by product id, then rechecks, so removing the last item switches
     * to the empty message.
     */
    private void deleteItem(CartProductListAdapter.CartItem item) {
        OrderManager.deleteWithId(item.getProduct().getId());
        checkForEmptyCart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the adapter's items so that leaving the screen keeps the cart as it was shown.
        OrderManager.updateAll(adapter.getOrderItems());
    }

    @Override
    public void onStart() {
        super.onStart();
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_container);
        // Paired with onStop, which shows the cart icon again.
        toolbar.hideCart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_container);
        toolbar.showCart();
    }
}
