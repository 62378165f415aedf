/*
 * Shows the signed-in user's profile and offers links to edit it, change the password, view order
 * history or sign out. Once the view exists, the fragment builds an API client from the stored
 * auth token and requests the profile asynchronously. A successful reply is kept in userResponse
 * and fills the text rows. Both edit actions read that kept reply, so they do nothing until it
 * arrives, while history and sign-out work at once. A failed request shows a short error and
 * leaves the screen.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.ContactsRepository;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.AuthApiClient;
import ua.fendelia.data.source.remote.rest.model.UserResponse;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.view.Toolbar;

public class PersonalOfficeFragment extends BaseFragment {

    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvHousehold)
    TextView tvHousehold;
    @BindView(R.id.tvRegion)
    TextView tvRegion;

    @BindView(R.id.btnEditCredentials)
    LinearLayout btnEditCredentials;
    @BindView(R.id.btnEditPassword)
    LinearLayout btnEditPassword;
    @BindView(R.id.btnGoToHistory)
    LinearLayout btnGoToHistory;

    /**
     * Rows that wrap each value; setupLayout hides a row together with its text view when the
     * value is missing.
     */
    @BindView(R.id.pibContainer)
    LinearLayout pibContainer;
    @BindView(R.id.phoneContainer)
    LinearLayout phoneContainer;
    @BindView(R.id.emailContainer)
    LinearLayout emailContainer;
    @BindView(R.id.householdContainer)
    LinearLayout householdContainer;
    @BindView(R.id.regionContainer)
    LinearLayout regionContainer;

    @BindView(R.id.tvExitFromCabinet)
    TextView tvExitFromCabinet;

    /**
     * Set in onViewCreated, so none of these may be used before the view has been created.
     */
    private NavigationManager navigationManager;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    private AuthApiClient authApiClient;

    Toolbar toolbar;

    /**
     * Stays null until the profile request succeeds; until then the edit buttons do nothing.
     */
    private UserResponse userResponse = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_cabinet, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        toolbar = getActivity().findViewById(R.id.toolbar_container);
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        // Must exist before downloadUserInfo below, which enqueues its request on this client
        // using the token stored at this moment.
        authApiClient = new AuthApiClient(getContext(), userSharedPreferencesRepository.getAuthToken());
        changeTitle();
        downloadUserInfo();

    }

    /**
     * Hands the current profile to the edit screen; the region travels as an id, found by looking
     * up the region name from the reply in ContactsRepository.
     */
    private void goToEditCredentials() {
        if (userResponse == null) return;
        String email = userResponse.getEmail();
        String fullName = userResponse.getFullName();
        String household = userResponse.getCompany();
        int region = ContactsRepository.getRegionByName(userResponse.getRegion()).getId();
        navigationManager.goToChangePersonalInformation(fullName, email, household, region);
    }

    private void setupLayout(UserResponse response) {
        // Stored first, so the edit buttons become active even when some displayed fields turn out
        // to be missing.
        userResponse = response;
        // Email, full name and company follow the same rule: a null or empty value hides both the
        // text view and its container row rather than showing a blank line, so an empty email
        // leaves only the other rows visible.
        if (response.getEmail() != null && !response.getEmail().isEmpty()) {
            tvEmail.setText(response.getEmail());
        } else {
            tvEmail.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }

        if (response.getFullName() != null && !response.getFullName().isEmpty()) {
            tvFullName.setText(response.getFullName());
        } else {
            tvFullName.setVisibility(View.GONE);
            pibContainer.setVisibility(View.GONE);
        }

        if (response.getCompany() != null && !response.getCompany().isEmpty()) {
            tvHousehold.setText(response.getCompany());
        } else {
            tvHousehold.setVisibility(View.GONE);
            householdContainer.setVisibility(View.GONE);
        }

        // Region and phone are set without the empty check, so their rows always stay visible.
        tvRegion.setText(response.getRegion());
        tvPhone.setText(response.getPhone());
    }

    private void downloadUserInfo() {
        // The callback runs later; until then userResponse stays null.
        authApiClient.getAuthenticationService().getUserInfo().enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // A non-successful HTTP reply is neither shown nor reported, so the fields keep
                // their layout defaults and the edit buttons stay inactive.
                if (response.isSuccessful()) {
                    setupLayout(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // getContext() and getActivity() may already be null if the fragment was detached
                // before the callback arrived; then nothing is shown.
                if (getContext() == null) return;
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
                // Leaves the screen, since there is no profile to show.
                navigationManager.back(getActivity());
            }
        });
    }

    private void changeTitle() {
        ((ContainerActivity) getActivity()).change(getString(R.string.title_menu_cabinet));
    }

    @OnClick(R.id.btnEditPassword)
    public void onClickEditPassword() {
        if (userResponse == null) return;
        // Opens the password-restore step for the profile's phone number, with the flag set to
        // true.
        navigationManager.goToRestorePasswordStepThree(userResponse.getPhone(), true);
    }

    @OnClick(R.id.btnGoToHistory)
    public void onClickGoTOOrderHistory() {
        navigationManager.goToOrdersHistory();
    }

    @OnClick(R.id.btnEditCredentials)
    public void onClickEditCredentials() {
        goToEditCredentials();
    }

    @OnClick(R.id.tvExitFromCabinet)
    public void onClickExitFromCabinet() {
        // Asks for confirmation first; only the positive button signs out, while the negative
        // button just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.dialog_exit_cabinet))
                .setPositiveButton(R.string.dialog_exit_cabinet_yes, (dialog, which) -> {
                    // Stored user data is cleared before navigating back, so it is already gone
                    // when navigation runs.
                    userSharedPreferencesRepository.unregister();
                    navigationManager.back(getActivity());
                })
                .setNegativeButton(R.string.dialog_exit_cabinet_no, (dialog, which) -> {
                })
                .create()
                .show();
    }
}
