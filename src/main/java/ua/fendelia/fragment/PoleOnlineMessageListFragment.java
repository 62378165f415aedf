/*
 * Shows the messages posted for one field, with pull-to-refresh and a subscribe toggle. The field
 * ID, name and image path come from the arguments. The loader lives in the activity's
 * LoaderManager under the field ID plus 6, is restarted on swipe, and is destroyed in onDestroy
 * unless the activity is only changing configuration. Subscription state is read once from the
 * "subscribe" SharedPreferences string set to pick the icon and text. After that, the
 * SubscribeDialogFragment callbacks switch them. A tap wraps the message ID in a
 * ContentAdapter.Item and passes it to the NavigationManager.
 */
package ua.fendelia.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ua.fendelia.R;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.adapter.FieldMessageAdapter;
import ua.fendelia.data.source.remote.rest.model.FieldMessageList;
import ua.fendelia.fragment.dialog.SubscribeDialogFragment;
import ua.fendelia.loader.FieldMessageListLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.view.EmptyRecyclerView;
import ua.fendelia.view.RecyclerItemClickListener;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class PoleOnlineMessageListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<FieldMessageList> {
    private static final String TAG = "PoleOnlineMesListFrag";

    /**
     * ButterKnife binds these through PoleOnlineMessageListFragment_ViewBinding. emptyTextView and
     * subscribeView are plain Views, so they are bound without a type check.
     */
    @BindView(R.id.messagesRecyclerView) EmptyRecyclerView poleOnlineList;
    @BindView(R.id.emptyTextView) View emptyTextView;
    @BindView(R.id.subscribeImageView) ImageView subscribeImageView;
    @BindView(R.id.subscribeTextView) TextView subscribeTextView;
    @BindView(R.id.fieldNameTextView) TextView fieldNameTextView;
    @BindView(R.id.subscribeLayout) View subscribeView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    public static String KEY_EXTRA_FIELD_ID = "key-field-id";
    public static String KEY_EXTRA_FIELD_NAME = "key-field-name";
    public static String KEY_EXTRA_FIELD_IMAGE = "key-field-image";

    /**
     * Added to fieldId to form the loader ID, so field 12 gets loader 18. onActivityCreated, the
     * refresh listener and onDestroy must all compute it the same way.
     */
    public static final int ID_LOADER_MESSAGE_LIST = 6;

    private int fieldId;
    private String imagePath;

    private NavigationManager navigationManager;

    private SharedPreferences preferences;

    FieldMessageAdapter adapter;

    public static PoleOnlineMessageListFragment newInstance(int id, String name, String imagePath) {
        Bundle args = new Bundle();
        args.putInt(KEY_EXTRA_FIELD_ID, id);
        args.putString(KEY_EXTRA_FIELD_NAME, name);
        args.putString(KEY_EXTRA_FIELD_IMAGE, imagePath);
        PoleOnlineMessageListFragment fragment = new PoleOnlineMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pole_messages_list, container,false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is built from this fragment's FragmentManager rather than taken from the activity.
        navigationManager = new NavigationManager(getFragmentManager());

        ((OnChangeToolbar)getActivity()).change(getString(R.string.title_fields_online));

        fieldId = getArguments().getInt(KEY_EXTRA_FIELD_ID);
        fieldNameTextView.setText(getArguments().getString(KEY_EXTRA_FIELD_NAME));
        imagePath = getArguments().getString(KEY_EXTRA_FIELD_IMAGE);

        setupRecycleView();

        preferences = getContext().getSharedPreferences("subscribe", Context.MODE_PRIVATE);
        // Subscribed field IDs are stored as strings, and the empty default means not subscribed.
        // Field 42 is matched against "42".
        Set<String> subscriptionSet = preferences.getStringSet("subscription_set", new HashSet<>());

        // This choice runs only here. Later changes come from the dialog callbacks, and this
        // fragment never writes to the set.
        if (subscriptionSet.contains(String.valueOf(fieldId))){
            subscribeImageView.setImageResource(R.drawable.ic_unsubscribe);
            subscribeTextView.setText(R.string.unsubscribe_text);
        } else {
            subscribeImageView.setImageResource(R.drawable.ic_subscription);
            subscribeTextView.setText(R.string.subscribe_text);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        final PoleOnlineMessageListFragment fragment = this;
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // This uses the activity's LoaderManager and the same ID as onActivityCreated, so the
            // existing loader for this field is replaced.
            fragment.getActivity().getSupportLoaderManager().restartLoader(fragment.fieldId + ID_LOADER_MESSAGE_LIST, new Bundle(), fragment);
            fragment.adapter.clear();
        });

        subscribeView.setOnClickListener(v -> {
            // The dialog receives the field ID. Its callbacks here only change the icon and text.
            SubscribeDialogFragment dialogFragment = SubscribeDialogFragment.newInstance(this.fieldId, new SubscribeDialogFragment.OnSubscribeDialogListener() {
                @Override
                public void onSubscribe() {
                    subscribeImageView.setImageResource(R.drawable.ic_unsubscribe);
                    subscribeTextView.setText(R.string.unsubscribe_text);
                }

                @Override
                public void onUnsubscribe() {
                    subscribeImageView.setImageResource(R.drawable.ic_subscription);
                    subscribeTextView.setText(R.string.subscribe_text);
                }
            });
            // The dialog is shown on the child FragmentManager, which ties it to this fragment.
            dialogFragment.show(fragment.getChildFragmentManager(), "SubscribeDialogFragment");
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The loader belongs to the activity, so it would outlive this fragment. It is kept during
        // a configuration change so that the recreated fragment's initLoader gets it back along
        // with its last result.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            getActivity().getSupportLoaderManager().destroyLoader(fieldId + ID_LOADER_MESSAGE_LIST);
        }
        super.onDestroy();
    }

    private void setupRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        poleOnlineList.setLayoutManager(layoutManager);
        poleOnlineList.setEmptyView(emptyTextView);

        adapter = new FieldMessageAdapter(getContext(), new ArrayList<>(), imagePath);
        poleOnlineList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), poleOnlineList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The message ID arrives as a string and is parsed to an int; a non-numeric ID
                // throws NumberFormatException.
                ContentAdapter.Item item = new ContentAdapter.Item(Integer.parseInt(adapter.getItems().get(position).getId()));
                item.setImagePath(imagePath);
                navigationManager.goToFieldMessage(item);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        poleOnlineList.setAdapter(adapter);
    }

    @Override
    public Loader<FieldMessageList> onCreateLoader(int i, Bundle bundle) {
        // This runs on the first initLoader and on every restart, showing loading and hiding the
        // empty view.
        swipeRefreshLayout.setRefreshing(true);
        emptyTextView.setVisibility(View.GONE);
        Log.d(TAG, "onCreateLoader: ");
        return new FieldMessageListLoader(getContext(), fieldId);
    }

    @Override
    public void onLoadFinished(Loader<FieldMessageList> loader, FieldMessageList fieldMessageList) {
        swipeRefreshLayout.setRefreshing(false);

        poleOnlineList.checkIfEmpty();
        // A null result means the load failed. It shows a toast and leaves the list unchanged, as
        // does a result with a null item list.
        if(fieldMessageList == null){
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
        } else {
            if(fieldMessageList.getItems() != null) {
                adapter.replace(fieldMessageList.getItems());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<FieldMessageList> loader) {
        Log.d(TAG, "onLoaderReset: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fieldId was set in onViewCreated before this runs. If the activity already holds a
        // loader with this ID, initLoader reuses it.
        getActivity().getSupportLoaderManager().initLoader(fieldId + ID_LOADER_MESSAGE_LIST, new Bundle(), this);
    }
}
