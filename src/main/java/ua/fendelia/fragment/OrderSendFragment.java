/*
 * The confirmation screen after an order is sent. ButterKnife.bind in onCreateView sets btnToMain
 * and attaches the click method, which asks the host's navigation manager to go to the main
 * screen.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;

/**
 * Thanks the user once an order has been sent; the button leads back to the main screen.
 */
public class OrderSendFragment extends BaseFragment {

    @BindView(R.id.btnToMain)
    Button btnToMain;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_send, container, false);
        // The bind must run before the view is returned, or the button and click handler stay
        // unwired. The returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Butter Knife calls this method from generated code in the same package, so it cannot be
     * private.
     */
    @OnClick(R.id.btnToMain)
    void onClickToMain() {
        ((ContainerActivity) getActivity()).getNavigationManager().goToMain(getActivity());
    }
}
