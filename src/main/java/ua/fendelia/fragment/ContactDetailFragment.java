/*
 * Shows a contact's card. newInstance puts the Contact into the fragment's arguments.
 * onViewCreated reads it back, blurs the static BlurUtil.background snapshot into the backdrop,
 * fills four texts and wires the taps. onResume then animates the backdrop. The snapshot is shared
 * state: the list screens store it just before they navigate here.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Contact;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.utils.IntentUtils;

/**
 * Contact card for a contact person; the contact counterpart of DistributorDetailFragment, on the
 * same layout. Tapping the blurred backdrop goes back; the texts and buttons call, email or save
 * the contact.
 */
public class ContactDetailFragment extends BaseFragment {

    private static final String KEY_ARG_CONTACT = "key-contact";

    private ImageView imgBackground;

    private NavigationManager navigationManager;

    private Contact contact;

    /**
     * Keeping the contact in the arguments rather than in a field lets it survive when the
     * framework re-creates the fragment.
     */
    public static ContactDetailFragment newInstance(Contact contact) {
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_CONTACT, contact);
        ContactDetailFragment fragment = new ContactDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the toolbar for this screen before the layout is inflated.
        ContainerActivity.setToolbarWithTitle(this.getActivity());
        return inflater.inflate(R.layout.fragment_distributor_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is ContainerActivity; any other host throws
        // ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        contact = getArguments().getParcelable(KEY_ARG_CONTACT);
        imgBackground = view.findViewById(R.id.img_distributor_detail_background);
        // The snapshot is null when no screen stored one. The backdrop then keeps whatever the
        // layout gives it.
        if (BlurUtil.background != null) {
            BlurUtil.blur(getContext(), BlurUtil.background, imgBackground);
        }
        ((TextView) view.findViewById(R.id.txt_distributor_name)).setText(contact.getName());
        ((TextView) view.findViewById(R.id.txt_distributor_email)).setText(contact.getEmail());
        ((TextView) view.findViewById(R.id.txt_distributor_phone)).setText(contact.getPhone());
        ((TextView) view.findViewById(R.id.txt_distributor_address)).setText(contact.getAddress());

        imgBackground.setOnClickListener(v -> navigationManager.back(getActivity()));
        // Each lambda reads the contact field at click time, so it uses the value set just above.
        // A button and its text share one listener, so both do the same thing.
        View.OnClickListener call = v -> IntentUtils.callPhone(getContext(), contact.getPhone());
        View.OnClickListener mail = v -> IntentUtils.sendMail(getContext(), contact.getEmail());
        View.OnClickListener save = v -> IntentUtils.addContact(getContext(), contact);
        view.findViewById(R.id.fab_phone).setOnClickListener(call);
        view.findViewById(R.id.txt_distributor_phone).setOnClickListener(call);
        view.findViewById(R.id.fab_email).setOnClickListener(mail);
        view.findViewById(R.id.txt_distributor_email).setOnClickListener(mail);
        view.findViewById(R.id.fab_add_contact).setOnClickListener(save);
        view.findViewById(R.id.txt_distributor_add_contact).setOnClickListener(save);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dialer or mail app, so the backdrop
        // animates again.
        BlurUtil.animate(imgBackground);
    }
}
