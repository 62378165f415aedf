package ua.fendelia.fragment.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.fragment.BaseFragment;

/**
 * Shown once the SMS code of a new registration is confirmed; the user is signed in by then, so
 * Next opens the personal office.
 */
public class RegistrationCompleteFragment extends BaseFragment {

    @BindView(R.id.btnNext)
    Button btnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares fragment_complete with RestorePasswordFourFragment. Only the text set here
        // differs.
        View view = inflater.inflate(R.layout.fragment_complete, container, false);
        // Binding wires the Next button to onClickNext.
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.tvText)).setText(R.string.text_registration_complete);
        return view;
    }

    /**
     * The host must be a ContainerActivity. The personal office opens without a further sign-in
     * step.
     */
    @OnClick(R.id.btnNext)
    void onClickNext() {
        ((ContainerActivity) getActivity()).getNavigationManager().goToPersonalOffice();
    }
}
