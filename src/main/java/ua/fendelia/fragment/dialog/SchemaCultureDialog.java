/*
 * Shows a dialog that lists the products used at one grow stage for one product group, loaded from
 * a local repository. newInstance stores the stage id and group in the arguments, and onCreate
 * builds the repository. onCreateDialog sets the layout and keeps references to the title and
 * list. onCreateView then reads the arguments, fills the list and title, and links item taps to
 * the product detail screen. Each time the dialog starts, onStart passes the static BlurUtil
 * bitmap and the background image to BlurUtil.blur.
 */
package ua.fendelia.fragment.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.SchemaDialogProductsAdapter;
import ua.fendelia.view.RecyclerItemClickListener;
import ua.fendelia.data.source.GrowStageRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.ProductInGrowStage;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.BlurUtil;

public class SchemaCultureDialog extends DialogFragment {

    public static final String KEY_EXTRA_BACKGROUND_PARCEABLE = "key-background";
    public static final String KEY_EXTRA_STAGE_ID = "key-id";
    public static final String KEY_EXTRA_GROUP_PARCEABLE = "key-group";
    private static final String TAG = "SchemaCultureDialog";

    private ImageView imgBlurBackground;
    private TextView title;
    private GrowStageRepository repository;
    private RecyclerView rvProducts;

    /**
     * The group is stored as a Parcelable next to the stage id, so both survive fragment
     * recreation, and onCreateView reads them back under the same keys.
     */
    public static SchemaCultureDialog newInstance(int stageId, ProductGroup group) {

        Bundle args = new Bundle();
        args.putInt(KEY_EXTRA_STAGE_ID, stageId);
        args.putParcelable(KEY_EXTRA_GROUP_PARCEABLE, group);

        SchemaCultureDialog fragment = new SchemaCultureDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is created here and not in onCreateView, because onCreateView uses it at once to
        // load the products.
        repository = new GrowStageRepository(new ProductRepository(new ProductsLocalDataSourceImp()));
        this.setShowsDialog(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext(), R.style.AppTheme_Dialog);
        dialog.setContentView(R.layout.dialog_schema);

        this.imgBlurBackground = dialog.findViewById(R.id.img_schema_dialog_blur_background);
        // Tapping the background image cancels the dialog, just like the close button below.
        this.imgBlurBackground.setOnClickListener(view -> dialog.cancel());

        this.title = dialog.findViewById(R.id.txt_schema_dialog_group_name);

        ImageButton imgBtnCancel = dialog.findViewById(R.id.img_btn_schema_dialog_close);
        imgBtnCancel.setOnClickListener(view -> dialog.cancel());

        this.rvProducts = dialog.findViewById(R.id.rv_schema_dialog_products_list);
        // The list tells RecyclerView that item changes never resize the list view itself, so it
        // can skip measuring itself again.
        this.rvProducts.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.rvProducts.setLayoutManager(layoutManager);

        // A transparent window background lets the layout, blurred image included, fill the window
        // instead of the theme's default background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setStatusBarColorIfPossible(dialog, ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));

        return dialog;
    }

    /**
     * Status bar colouring needs API 21, so on older versions this does nothing. Without the flag
     * the window does not draw the system bar background, and setStatusBarColor would have no
     * visible effect.
     */
    public void setStatusBarColorIfPossible(Dialog dialog, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            dialog.getWindow().setStatusBarColor(color);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d(TAG, "onStart: ");
        // BlurUtil.background is shared static state. When it is null, the background image keeps
        // what the layout gives it.
        Bitmap background = BlurUtil.background;
        if (background != null) {
            BlurUtil.blur(getContext(), background, this.imgBlurBackground);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rvProducts and title are assigned in onCreateDialog, which DialogFragment runs before
        // onCreateView, so they are set here. The dialog already has its content view, so this
        // method only fills views and returns null.
        int stageId = this.getArguments().getInt(KEY_EXTRA_STAGE_ID);

        ProductGroup group = getArguments().getParcelable(KEY_EXTRA_GROUP_PARCEABLE);
        List<ProductInGrowStage> products = repository.getProductInStageBy(stageId, group);
        SchemaDialogProductsAdapter adapter = new SchemaDialogProductsAdapter(products, getContext());
        this.rvProducts.setAdapter(adapter);

        // The tapped position indexes the adapter's product list. For example, a tap on the third
        // row takes get(2) and opens the detail screen for that entry's Product.
        this.rvProducts.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            Log.d(TAG, "onCreateView: position - " + position);
            NavigationManager manager = new NavigationManager(getFragmentManager());
            manager.goToProductDetail(getActivity(), adapter.getProducts().get(position).getProduct());
        }));

        // With no group, the title keeps the text and colour from the layout. The colour contract
        // maps the group to a colour resource, and ContextCompat resolves that resource to a
        // colour int.
        if (group != null) {
            title.setText(group.getName());
            title.setTextColor(ContextCompat.getColor(getContext(), ProductGroupColorContract.getColor(group)));
        }
        return null;
    }
}
