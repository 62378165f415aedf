/*
 * A form screen that turns the order cart into a server request. Once the view is created, it
 * builds the region spinner and then the distributor spinner for the selected region. If the user
 * is registered, it fetches the user's profile to prefill the form; otherwise it redirects to
 * authentication. On send, validateInput sets the shared inputError flag, the form is locked while
 * the request runs, and a successful response empties the cart through OrderManager and moves to
 * the order-sent screen.
 */
package ua.fendelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.ContactsRepository;
import ua.fendelia.data.source.DistributorRepository;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.AuthApiClient;
import ua.fendelia.data.source.remote.rest.OrderApiClient;
import ua.fendelia.data.source.remote.rest.model.UserResponse;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.manager.OrderManager;
import ua.fendelia.model.Distributor;
import ua.fendelia.model.OrderItem;
import ua.fendelia.model.Region;

public class OrderRequestFragment extends BaseFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etHouseholder)
    EditText etHouseholder;
    @BindView(R.id.spinnerRegions)
    Spinner spinnerRegions;
    @BindView(R.id.spinnerDistributors)
    Spinner spinnerDistributors;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private List<Region> regionList;
    private List<Distributor> distributorList;
    private NavigationManager navigationManager;
    private OrderApiClient orderApiClient;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    /**
     * Set by setError and by the empty-distributor check, and reset at the start of every
     * onClickSend, so it only reflects the latest validation pass.
     */
    private boolean inputError = false;
    private AuthApiClient authApiClient;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_request, container, false);
        // Assumes the host activity is a ContainerActivity; any other host fails with a
        // ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeTitle(getActivity());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        orderApiClient = new OrderApiClient(getContext());
        authApiClient = new AuthApiClient(getContext(), userSharedPreferencesRepository.getAuthToken());
        setupRegionSpinner(getContext());
        setupDistributorsSpinner(getContext());
        setupLayout(getContext());
    }

    /**
     * Passing true shows the progress bar and disables every input and both buttons, so no second
     * send can start while one is in flight; passing false reverses this, including re-enabling
     * etPhone after setupLayoutData has locked it.
     */
    private void onNetworkWorking(boolean on) {
        progressBar.setVisibility(on ? View.VISIBLE : View.GONE);
        boolean working = !on;

        etName.setEnabled(working);
        etPhone.setEnabled(working);
        etEmail.setEnabled(working);
        etHouseholder.setEnabled(working);
        spinnerRegions.setEnabled(working);
        spinnerDistributors.setEnabled(working);
        etComment.setEnabled(working);
        btnSend.setEnabled(working);
        btnCancel.setEnabled(working);
    }

    private void changeTitle(Context context) {
        ContainerActivity containerActivity = (ContainerActivity) context;
        containerActivity.change(getString(R.string.title_order_request));
    }

    /**
     * Spinner positions match indexes in regionList, which setupDistributorsSpinner and
     * onClickSend use to map a selection back to a Region id.
     */
    private void setupRegionSpinner(final Context context) {
        regionList = ContactsRepository.getRegions();
        final String[] spinnerNames = new String[regionList.size()];
        int i = 0;
        for (Region r : regionList) {
            spinnerNames[i] = r.getName();
            i++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, spinnerNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRegions.setAdapter(adapter);
        spinnerRegions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each region selection rebuilds the distributor adapter. This includes the first
                // selection the spinner reports and the one made by setupLayoutData, so
                // distributorList always follows the region on screen.
                setupDistributorsSpinner(context);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void setupDistributorsSpinner(Context context) {
        // Reads the region's id through the spinner's current position, then replaces
        // distributorList. A region with no distributors gives an empty adapter, and the
        // distributor spinner's position becomes -1.
        int spinnerId = regionList.get(getSelectedRegionIndex()).getId();
        distributorList = DistributorRepository.getDistributorsByRegionId(spinnerId);
        String[] spinnerStringArray = new String[distributorList.size()];
        int i = 0;
        for (Distributor d : distributorList) {
            spinnerStringArray[i] = d.getName();
            i++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, spinnerStringArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerDistributors.setAdapter(adapter);
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        navigationManager.back(getActivity());
    }

    /**
     * Checks every field rather than stopping at the first empty one. Because setError also
     * requests focus, focus ends on the last empty field in order; for example, if name and email
     * are both empty, etEmail keeps the focus.
     */
    private void validateInput() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String email = etEmail.getText().toString();
        String household = etHouseholder.getText().toString();
        int spinnerPosition = spinnerDistributors.getSelectedItemPosition();

        if (TextUtils.isEmpty(name))
            setError(etName, getString(R.string.required_field_error));

        if (TextUtils.isEmpty(phone))
            setError(etPhone, getString(R.string.required_field_error));

        if (TextUtils.isEmpty(email))
            setError(etEmail, getString(R.string.required_field_error));

        if (TextUtils.isEmpty(household))
            setError(etHouseholder, getString(R.string.required_field_error));

        // A position of -1 means the distributor spinner has no items for the chosen region, so no
        // distributor id can be read later.
        if (spinnerPosition == -1) {
            Toast.makeText(getContext(), R.string.error_empty_distributors_field, Toast.LENGTH_LONG).show();
            inputError = true;
        }
    }

    private void setupLayoutData(UserResponse body) {
        etName.setText(body.getFullName());
        etPhone.setText(body.getPhone());
        // Locks the phone to the value from the profile.
        etPhone.setEnabled(false);

        // Company and email are filled only when the profile has a non-empty value, so the fields
        // otherwise stay as the user left them.
        if (body.getCompany() != null && !body.getCompany().isEmpty())
            etHouseholder.setText(body.getCompany());

        if (body.getEmail() != null && !body.getEmail().isEmpty())
            etEmail.setText(body.getEmail());

        // Changing the region selection fires the region listener, which reloads the distributors
        // for the user's region.
        spinnerRegions.setSelection(getSpinnerPositionByName(body.getRegion()));
    }

    private void setupLayout(final Context context) {
        boolean isUserRegistered = new UserSharedPreferencesRepository(context).isUserRegistered();
        // Unregistered users are sent to authentication with a source tag, and the profile request
        // is skipped.
        if (!isUserRegistered){
            navigationManager.goToAuth("FROM_ORDER_REQUEST");
            return;
        }

        Call<UserResponse> call = authApiClient.getAuthenticationService().getUserInfo();
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // A non-successful status leaves the form empty and editable, with no message.
                if (response.isSuccessful())
                    setupLayoutData(response.body());

            }
            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // The fragment may already be detached when the callback runs; without a context
                // the toast and navigation are skipped.
                if (getContext() == null) return;
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
                navigationManager.back(getActivity());
            }
        });
    }

    /**
     * Searches DistributorRepository.getAllRegions by exact name and returns the first match's
     * index; if nothing matches, it falls back to 0, the first region.
     */
    private int getSpinnerPositionByName(String region) {
        int index = 0;
        for (Region r : DistributorRepository.getAllRegions()) {
            if (r.getName().contentEquals(region))
                return index;
            index++;
        }
        return 0;
    }

    @OnClick(R.id.btnSend)
    public void onClickSend() {
        // The flag must be cleared here, or one failed attempt would block every later send.
        inputError = false;
        validateInput();

        if (inputError)
            return;

        onNetworkWorking(true);

        List<OrderItem> allOrders = OrderManager.getAll();
        UserSharedPreferencesRepository userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        final Integer userId = userSharedPreferencesRepository.getUserId();
        final int regionId = regionList.get(getSelectedRegionIndex()).getId();
        final String comment = etComment.getText().toString();
        // The distributor id is narrowed to int for the request.
        final int mecenasId = (int) distributorList.get(getSelectedDistributorIndex()).getId();
        final String company = etEmail.getText().toString();
        final String phone = etHouseholder.getText().toString();
        // The whole cart is serialised by Gson into one JSON string and sent as a single request
        // field.
        final String listOfProducts = new Gson().toJson(OrderItem.mapAllToRemote(allOrders));

        Call<ResponseBody> responseBodyCall = orderApiClient.getOrderService().
                createOrder(userId, regionId, comment, mecenasId, company, phone, listOfProducts);

        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The form is unlocked on every response, whether it succeeded or not.
                onNetworkWorking(false);
                if (response.isSuccessful()) {
                    // The cart is cleared before the detach check, so a successful order empties
                    // it even if the screen is already gone.
                    clearOrderDatabase();
                    if (getContext() == null) return;
                    closeKeyboard();
                    navigationManager.goToOrderSend();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onNetworkWorking(false);
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Does nothing if no view in the activity holds focus.
     */
    private void closeKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)  getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Marks the current validation pass as failed and shows the message inline on the field.
     */
    private void setError(EditText editText, String error) {
        inputError = true;
        editText.setError(error);
        editText.requestFocus();
    }

    /**
     * Returns -1 when the spinner has no items.
     */
    private int getSelectedRegionIndex() {
        return spinnerRegions.getSelectedItemPosition();
    }

    private int getSelectedDistributorIndex() {
        return spinnerDistributors.getSelectedItemPosition();
    }

    private void clearOrderDatabase() {
        OrderManager.clear();
    }
}
