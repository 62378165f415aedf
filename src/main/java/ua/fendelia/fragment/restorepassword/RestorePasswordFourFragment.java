package ua.fendelia.fragment.restorepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.fragment.BaseFragment;

/**
 * Last restore step, reached from both flows once the server has accepted the new password and
 * its session has been stored; Next opens the personal office.
 */
public class RestorePasswordFourFragment extends BaseFragment {

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.btnNext)
    Button btnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same fragment_complete layout as RegistrationCompleteFragment.
        View view = inflater.inflate(R.layout.fragment_complete, container, false);
        ButterKnife.bind(this, view);
        // tvText is null until bind runs, so the text is set after it.
        tvText.setText(R.string.text_password_changed);
        return view;
    }

    /**
     * The host must be a ContainerActivity. The stored session lets the personal office open
     * directly.
     */
    @OnClick(R.id.btnNext)
    void onClickNext() {
        ((ContainerActivity) getActivity()).getNavigationManager().goToPersonalOffice();
    }
}
