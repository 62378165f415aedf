/*
 * Shows the distributors from DistributorRepository in two vertical lists, split by dealer type
 * into official (0) and certificated (1) entries. onViewCreated takes the navigation manager from
 * the hosting ContainerActivity and sets up the toolbar. It then filters the full list twice with
 * getDistributors, hides each section label whose list is empty, and gives each list its own
 * DistributorAdapter. A tap on any row goes through goToDistributorDetail, which saves a bitmap of
 * the container layout into BlurUtil.background before navigating. The host activity must be a
 * ContainerActivity that also implements OnChangeToolbar, because both casts are unchecked.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.DistributorAdapter;
import ua.fendelia.data.source.DistributorRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Distributor;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class DistributorsListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the container id in the fragment's arguments.
     */
    private static final String CONTAINER_ID_BUNDLE_KEY = "CONTAINER_ID_BUNDLE_KEY";

    @BindView(R.id.recycle_view_off_distributors)
    RecyclerView recyclerViewOfficial;
    @BindView(R.id.recycle_view_sert_distributors)
    RecyclerView recyclerViewSerfificated;

    @BindView(R.id.sertificated_distributors_label)
    TextView tvSertificatedLabel;
    @BindView(R.id.official_distributors_label)
    TextView tvOfficialLabel;

    @BindView(R.id.fl_overlay)
    FrameLayout overlay;

    private NavigationManager navigationManager;


    /**
     * Puts the container id into a fresh argument bundle and sets it on the new fragment before
     * any activity is attached.
     */
    public static DistributorsListFragment newInstance(@IdRes int containerId) {
        Bundle bundle = new Bundle();
        bundle.putInt(CONTAINER_ID_BUNDLE_KEY, containerId);
        DistributorsListFragment fragment = new DistributorsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // Binding right after inflating fills the @BindView fields before onViewCreated uses them.
        View view = inflater.inflate(R.layout.fragment_distributors_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the host activity is not a ContainerActivity.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();

        ContainerActivity.setupToolbarForList(getActivity());
        ((OnChangeToolbar) getActivity()).change(getString(R.string.title_list_distributors));

        List<Distributor> distributors = DistributorRepository.getAll();

        // dealer type 0 is official, 1 is certificated
        List<Distributor> official = getDistributors(distributors, 0);
        List<Distributor> sertificated = getDistributors(distributors, 1);

        // A label is GONE when its list is empty. For example, if every distributor has type 0,
        // the certificated label disappears and its RecyclerView gets an adapter with no rows.
        tvOfficialLabel.setVisibility(official.isEmpty() ? View.GONE : View.VISIBLE);
        tvSertificatedLabel.setVisibility(sertificated.isEmpty() ? View.GONE : View.VISIBLE);

        setupOfficialRecycleView(official);
        setupSertificatedRecycleView(sertificated);

    }

    /**
     * A linear scan that keeps only the entries whose dealer type equals type, in their original
     * order. An empty input gives an empty list, and types other than 0 and 1 appear in neither
     * section.
     */
    private List<Distributor> getDistributors(List<Distributor> distributors, int type) {
        List<Distributor> result = new ArrayList<>();
        for (Distributor distributor : distributors) {
            if (distributor.getDealerType() == type) {
                result.add(distributor);
            }
        }

        return result;
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because a layout manager can serve only
     * one RecyclerView at a time.
     */
    private void setupOfficialRecycleView(final List<Distributor> distributors) {
        recyclerViewOfficial.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewOfficial.setLayoutManager(linearLayoutManager);

        DistributorAdapter distributorAdapter = new DistributorAdapter(distributors, recyclerViewOfficial);

        // The row position is ignored; only the tapped Distributor is forwarded.
        distributorAdapter.setListener((position, item) -> goToDistributorDetail(item));

        recyclerViewOfficial.setAdapter(distributorAdapter);
    }

    /**
     * Same setup as the official list, applied to the certificated RecyclerView and its filtered
     * list.
     */
    private void setupSertificatedRecycleView(final List<Distributor> distributors) {
        recyclerViewSerfificated.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSerfificated.setLayoutManager(linearLayoutManager);

        DistributorAdapter distributorAdapter = new DistributorAdapter(distributors, recyclerViewSerfificated);

        distributorAdapter.setListener((position, item) -> goToDistributorDetail(item));

        recyclerViewSerfificated.setAdapter(distributorAdapter);
    }

    private void goToDistributorDetail(final Distributor distributor) {
        // The snapshot is taken while the list is still on screen. It is stored in the static
        // BlurUtil.background field, where it stays after this fragment is gone.
        BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));

        navigationManager.goToDistributorDetail(distributor);
    }


}
