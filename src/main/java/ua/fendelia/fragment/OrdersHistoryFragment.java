/*
 * Shows the user's past orders in a list loaded from the order API. After the view is created, it
 * shows the list, configures the RecyclerView and starts the download for the user id stored in
 * shared preferences. A successful response is reversed and shown, and a tap on an order opens its
 * details. An empty list, an error status or a network failure swaps the list for the
 * empty-history message.
 */
package ua.fendelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.OrdersAdapter;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.OrderApiClient;
import ua.fendelia.data.source.remote.rest.model.UsersOrder;
import ua.fendelia.data.source.remote.rest.model.UsersOrderResponse;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.view.Toolbar;

public class OrdersHistoryFragment extends BaseFragment {

    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.tvEmptyOrderHistory)
    TextView tvEmptyOrderHistory;

    Toolbar toolbar;
    private OrdersAdapter ordersAdapter;

    private NavigationManager navigationManager;
    private OrderApiClient orderApiClient;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderApiClient = new OrderApiClient(getContext());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        // Assumes the host activity is a ContainerActivity.
        navigationManager = ((ContainerActivity)getActivity()).getNavigationManager();
        toolbar = getActivity().findViewById(R.id.toolbar_container);
        changeTitle();
        // Resets visibility to list-shown before the download starts, so a failed or empty result
        // is the only thing that reveals the empty message.
        setupLayout();
        setupRecyclerView(getContext());
    }

    private void setupRecyclerView(Context context) {
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrders.setItemAnimator(new DefaultItemAnimator());
        rvOrders.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        downloadOrderHistory();
    }

    private void downloadOrderHistory() {
        orderApiClient.getOrderService()
                .getUserOrders(userSharedPreferencesRepository.getUserId())
                .enqueue(new Callback<UsersOrderResponse>() {
            @Override
            public void onResponse(Call<UsersOrderResponse> call, Response<UsersOrderResponse> response) {
                // The request may finish after the fragment is detached; in that case the response
                // is ignored.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    UsersOrderResponse usersOrderResponse = response.body();
                    List<UsersOrder> orders = usersOrderResponse.getOrder();
                    setAdapterToRecyclerView(orders);
                } else {
                    Toast.makeText(getContext(), "Failure", Toast.LENGTH_SHORT).show();
                    onErrorOrEmptyList();
                }
            }
            @Override
            public void onFailure(Call<UsersOrderResponse> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
                onErrorOrEmptyList();
            }
        });
    }

    private void onErrorOrEmptyList() {
        rvOrders.setVisibility(View.GONE);
        tvEmptyOrderHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses the server's list in place, then binds it. An empty list still gets an adapter but
     * is hidden behind the empty message.
     */
    private void setAdapterToRecyclerView(List<UsersOrder> orders) {
        reverseList(orders);
        // Each item click is forwarded to goToOrderDetail with the tapped order.
        ordersAdapter = new OrdersAdapter(orders, this::goToOrderDetail);
        rvOrders.setAdapter(ordersAdapter);
        if (orders.isEmpty())
            onErrorOrEmptyList();
    }

    private void reverseList(List<UsersOrder> orders) {
        Collections.reverse(orders);
    }

    private void goToOrderDetail(UsersOrder orders) {
        navigationManager.goToOrderDetails(orders);
    }

    private void changeTitle() {
        ((ContainerActivity)getActivity()).change(getString(R.string.title_order));
    }

    private void setupLayout() {
        tvEmptyOrderHistory.setVisibility(View.GONE);
        rvOrders.setVisibility(View.VISIBLE);
    }
}
