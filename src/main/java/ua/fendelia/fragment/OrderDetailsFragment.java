/*
 * Shows one past order. The UsersOrder arrives through the arguments. The header combines the
 * order's id with its creation time formatted by DataUtils.fromLong. The items go to an
 * OrderItemAdapter, and the total shown at the bottom is the value that adapter computes.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.OrderItemAdapter;
import ua.fendelia.data.source.remote.rest.model.UsersOrder;
import ua.fendelia.utils.DataUtils;

/**
 * One past order: its number and date, its items, and the sum of their totals.
 */
public class OrderDetailsFragment extends BaseFragment {

    private static final String KEY_ARG_ORDER = "key-order";

    /**
     * The order travels in the arguments, so a re-created fragment can still read it.
     */
    public static OrderDetailsFragment newInstance(UsersOrder order) {
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_ORDER, order);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments exist only when the fragment was built by newInstance.
        UsersOrder order = getArguments().getParcelable(KEY_ARG_ORDER);
        ((ContainerActivity) getActivity()).change(getString(R.string.title_order));

        ((TextView) view.findViewById(R.id.tvOrderHeader)).setText(getString(R.string.order_details_header,
                order.getId(), DataUtils.fromLong(order.getCreatedAt())));
        RecyclerView rvOrderItems = view.findViewById(R.id.rvOrderItems);
        rvOrderItems.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the host's navigation manager along with the order's items.
        OrderItemAdapter adapter = new OrderItemAdapter(order.getItems(),
                ((ContainerActivity) getActivity()).getNavigationManager());
        // The total text is set only after the adapter is built, because the value comes from the
        // adapter.
        rvOrderItems.setAdapter(adapter);
        ((TextView) view.findViewById(R.id.tvOrderTotal)).setText(getString(R.string.text_order_total, adapter.getTotalValue()));
    }
}
