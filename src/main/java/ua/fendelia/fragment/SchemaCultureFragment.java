/*
 * Draws a growing schema for one culture: its growth stages, each with the product groups used at
 * that stage, plus an action that opens the culture's full schema picture. The culture comes from
 * the fragment arguments. GrowStageRepository turns the culture into stages and each stage into a
 * set of product groups, which become SchemaView.Stage entries. Tapping a group opens a dialog for
 * that stage and group. Both that dialog and the image viewer are opened after a screen snapshot
 * has been stored in BlurUtil.background.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ua.fendelia.R;
import ua.fendelia.data.source.GrowStageRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureGrowStage;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.schema.SchemaView;

public class SchemaCultureFragment extends BaseFragment {

    public static final String KEY_EXTRA_CULTURE = "key-culture";
    private static final String TAG = "SchemaCultureFragment";

    @BindView(R.id.schema_culture)
    SchemaView schemaView;
    private NavigationManager navigationManager;
    /**
     * Kept as a field because onFabClick needs the culture's picture after onViewCreated has
     * returned.
     */
    private Culture culture;

    public static SchemaCultureFragment newInstance(Culture culture) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_EXTRA_CULTURE, culture);
        SchemaCultureFragment fragment = new SchemaCultureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schema_culture, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigationManager = new NavigationManager(getFragmentManager());

        // A new pair of repositories is built on each view creation; GrowStageRepository takes the
        // product repository as its source.
        ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        GrowStageRepository growStageRepository = new GrowStageRepository(productRepository);
        culture = getArguments().getParcelable(KEY_EXTRA_CULTURE);
        List<CultureGrowStage> cultureGrowStageList = growStageRepository.getListBy(culture);
        List<SchemaView.Stage> stages = new ArrayList<>();
        // With no stages, nothing is added to the view, no group listener is set and no snapshot
        // is taken.
        if (cultureGrowStageList != null && cultureGrowStageList.size() > 0) {
            for (CultureGrowStage stage : cultureGrowStageList) {
                Log.d(TAG, "onViewCreated: stage - " + stage.toString());
                // getListBy(stage) fetches the stage's entries, and getGroupsBy folds them into a
                // Set, so each group appears at most once per stage under ProductGroup's equality.
                Set<ProductGroup> groups = growStageRepository.getGroupsBy(growStageRepository.getListBy(stage));
                // The Set is copied into a list for SchemaView.Stage, so the groups keep the set's
                // iteration order.
                stages.add(new SchemaView.Stage(stage.getId(), stage.getStageOrder(), stage.getName(), stage.getImage(),
                        new ArrayList<>(groups)));
            }
            schemaView.addStages(stages);

            // Captured once, when the schema is first drawn; every later group tap reuses this
            // same snapshot.
            BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
            schemaView.setOnClickProductGroupListener((step, productGroup) -> {
                navigationManager.openSchemaProductGroupDialog(step, productGroup);
            });
        }
    }

    @OnClick(R.id.img_schema_culture_image_share)
    public void onFabClick() {
        // The snapshot is taken again here, so the image viewer's backdrop shows the screen as it
        // is at the moment of the click.
        String picture = ImagePathBuilder.buildSchemaFullPicture(culture.getPicture());
        BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
        navigationManager.goToImageViewer(picture);
    }
}
