/*
 * Lets the user subscribe to or unsubscribe from one field. The subscribed field ids are kept both
 * on a remote service and in SharedPreferences. onViewCreated loads the stored set and picks the
 * main button's action from whether the field id is in it. It then registers the click handlers. A
 * click sends an asynchronous request with the device's Firebase token. Only a successful response
 * updates and saves the set, notifies the optional listener and dismisses the dialog.
 */
package ua.fendelia.fragment.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.data.source.remote.rest.PoleOnlineApiClient;
import ua.fendelia.data.source.remote.rest.service.PoleOnlineService;

public class SubscribeDialogFragment extends DialogFragment {

    public static final String KEY_EXTRA_FIELD_ID = "key-id";
    public static final String KEY_SHARED_PREF_SUBSCRIBE = "subscribe";
    public static final String KEY_EXTRA_SUBSCRIPTION_SET = "subscription_set";

    public static final String TAG = "SubscribeDialogFragment";

    /**
     * This is set to true only when the field id is found in the stored set, and it decides
     * whether the main button removes or adds the subscription.
     */
    private boolean isSubscribe = false;

    @BindView(R.id.btn_dialog_subscribe)
    Button btnDialogSubscribe;

    @BindView(R.id.btn_dialog_subscribe_cancel)
    Button btnDialogCancelSubscribe;

    @BindView(R.id.txt_dialog_subscribe)
    TextView dialogSubscribeTextView;

    PoleOnlineService poleOnlineService;
    OnSubscribeDialogListener listener;
    SharedPreferences preferences;
    /**
     * Field ids are held as decimal strings; for example, field 42 is stored as "42".
     */
    HashSet<String> subscriptions;

    int fieldId;

    /**
     * The listener is set on this instance instead of being put in the arguments, so every use
     * checks it for null.
     */
    public static SubscribeDialogFragment newInstance(int fieldId, OnSubscribeDialogListener listener) {

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EXTRA_FIELD_ID, fieldId);

        SubscribeDialogFragment dialog = new SubscribeDialogFragment();
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_subscribe, container);

        // Binding happens right after inflation, so the annotated view fields are set before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getInt gives 0 when the argument is missing.
        fieldId = getArguments().getInt(KEY_EXTRA_FIELD_ID);
        poleOnlineService = new PoleOnlineApiClient(getContext()).getPoleOnlineService();
        preferences = getContext().getSharedPreferences(KEY_SHARED_PREF_SUBSCRIBE, Context.MODE_PRIVATE);
        // copy: the set returned by SharedPreferences must not be modified in place
        subscriptions = new HashSet<>(preferences.getStringSet(KEY_EXTRA_SUBSCRIPTION_SET, new HashSet<String>()));

        // Only the subscribed case changes the texts; otherwise the layout's subscribe texts stay.
        if (subscriptions.contains(String.valueOf(fieldId))) {
            isSubscribe = true;
            btnDialogSubscribe.setText(getString(R.string.unsubscribe_text));
            dialogSubscribeTextView.setText(getString(R.string.title_dialog_unsubscribe));
        }

        btnDialogSubscribe.setOnClickListener((v) -> {
            if (isSubscribe) {
                // The request carries the Firebase token and the field id as a string. Its
                // callback runs later, after this click handler has returned.
                poleOnlineService.deleteSubscribe(FirebaseInstanceId.getInstance().getToken(), String.valueOf(fieldId)).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Any other HTTP status changes nothing and leaves the dialog open. commit
                        // writes the preferences synchronously before the listener is told.
                        if (response.isSuccessful()) {
                            subscriptions.remove(String.valueOf(fieldId));
                            preferences.edit().putStringSet(KEY_EXTRA_SUBSCRIPTION_SET, subscriptions).commit();
                            if (listener != null) listener.onUnsubscribe();
                            SubscribeDialogFragment.this.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // getContext returns null once the fragment is detached, so in that case
                        // no toast is shown.
                        if (getContext() != null) Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The subscribe request also sends the platform string "Android" along with the
                // token and field id.
                poleOnlineService.addSubscribe(FirebaseInstanceId.getInstance().getToken(), String.valueOf(fieldId), "Android").enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            subscriptions.add(String.valueOf(fieldId));
                            preferences.edit().putStringSet(KEY_EXTRA_SUBSCRIPTION_SET, subscriptions).commit();
                            if (listener != null) listener.onSubscribe();
                            SubscribeDialogFragment.this.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (getContext() != null) Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Cancel only dismisses the dialog; it sends no request and stores nothing.
        btnDialogCancelSubscribe.setOnClickListener((v) -> {
            SubscribeDialogFragment.this.dismiss();
        });
    }

    public void setListener(OnSubscribeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller, this is told after a successful subscribe or unsubscribe, just
     * before the dialog dismisses itself.
     */
    public interface OnSubscribeDialogListener {
        void onSubscribe();

        void onUnsubscribe();
    }
}
