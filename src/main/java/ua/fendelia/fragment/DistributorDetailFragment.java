/*
 * Shows one Distributor's name, email, phone and address over a blurred snapshot of the previous
 * screen. onAttach reads the distributor from the arguments, and onViewCreated fills the texts and
 * blurs BlurUtil.background into imgBackground. onResume animates that background. Tapping the
 * background goes back, and the phone, email and add-contact controls hand off to IntentUtils.
 */
package ua.fendelia.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Distributor;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.utils.IntentUtils;

public class DistributorDetailFragment extends BaseFragment {

    private static final String TAG = "ContactDetailFragment";

    /**
     * Argument key used by newInstance and read back in onAttach.
     */
    public static final String KEY_ARG_DISTRIBUTOR = "key-contact";
    public static final String KEY_ARG_BACKGROUND = "key-background";

    /**
     * Full-screen backdrop that receives the blurred snapshot; clicking it navigates back.
     */
    @BindView(R.id.img_distributor_detail_background)
    ImageView imgBackground;

    @BindView(R.id.txt_distributor_name)
    TextView txtName;

    @BindView(R.id.txt_distributor_email)
    TextView txtEmail;

    @BindView(R.id.txt_distributor_phone)
    TextView txtPhone;

    @BindView(R.id.txt_distributor_address)
    TextView txtAddress;

    private NavigationManager navigationManager;

    /**
     * Set in onAttach and null if the arguments lack it. onViewCreated checks it, but the click
     * handlers use it directly.
     */
    private Distributor distributor;

    public static DistributorDetailFragment newInstance(Distributor distributor) {
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_DISTRIBUTOR, distributor);
        DistributorDetailFragment fragment = new DistributorDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, so the distributor is available before the view is created.
        this.distributor = getArguments().getParcelable(KEY_ARG_DISTRIBUTOR);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributor_detail, container, false);
        // Sets up the activity toolbar before the fields are bound.
        ContainerActivity.setToolbarWithTitle(this.getActivity());
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // The static bitmap is stored by the screen that navigated here. When it is null the
        // backdrop stays as the layout defines it.
        Bitmap bitmap = BlurUtil.background;
        if (bitmap != null) {
            BlurUtil.blur(this.getContext(), bitmap, imgBackground);
        }
        // The texts are filled only when a distributor was passed; otherwise they keep their
        // layout defaults.
        if (this.distributor != null) {
            this.txtName.setText(this.distributor.getName());
            this.txtEmail.setText(this.distributor.getEmail());
            this.txtPhone.setText(this.distributor.getPhone());
            this.txtAddress.setText(this.distributor.getAddress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the backdrop animates again each time the screen returns to the
        // foreground.
        BlurUtil.animate(imgBackground);
    }

    @OnClick(R.id.img_distributor_detail_background)
    public void onClickBackground() {
        // Leaving through the backdrop uses the same back navigation as the rest of the app's
        // NavigationManager.
        navigationManager.back(getActivity());
    }

    @OnClick({R.id.fab_phone, R.id.txt_distributor_phone})
    public void onPhoneClick() {
        // The ViewBinding attaches this to both the phone button and the phone text, so either one
        // starts the call.
        IntentUtils.callPhone(this.getContext(), this.distributor.getPhone());
    }

    @OnClick({R.id.fab_email, R.id.txt_distributor_email})
    public void onEmailClick() {
        // Reached from both the email button and the email text.
        IntentUtils.sendMail(this.getContext(), this.distributor.getEmail());
    }

    @OnClick({R.id.fab_add_contact, R.id.txt_distributor_add_contact})
    public void onAddContactlick() {
        // Hands the whole distributor to IntentUtils.addContact, from either the add-contact
        // button or its text.
        IntentUtils.addContact(this.getContext(), this.distributor);
    }
}
