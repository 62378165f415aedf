/*
 * Builds a horizontal schema of stage columns, each with a picture, a name and a vertical list of
 * colored product-group cards. init inflates the root layout and prepares the layout parameters;
 * addStages then builds one column per stage and appends it to the root row. When an Order was set
 * beforehand with setOrder, each column is first filled with blank placeholder cards. Each real
 * card then replaces the placeholder at its group's index, so a given group sits in the same row
 * in every column. Card clicks are forwarded, with the stage id, to the listener if one is set.
 */
package ua.fendelia.view.schema;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.fendelia.R;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.utils.ViewUtils;

public class SchemaView extends LinearLayout {


    // constant
    private static final String TAG = SchemaView.class.getSimpleName();
    /**
     * Column width in dp, converted to pixels once in init.
     */
    public static final int WIDTH_STAGE_LAYOUT = 124;
    /**
     * Card margin in dp, used on the left, right and top only; with no bottom margin, the vertical
     * gap between cards comes from the top margins alone.
     */
    public static final int MARGIN_ITEM_PRODUCT_DP = 6;

    // layout
    private LinearLayout llColumns;
    /**
     * One params object built in init is handed to every stage column, and another to every real
     * product card, so changing either affects all views that share it.
     */
    private LinearLayout.LayoutParams stageLayoutParams;
    private LinearLayout.LayoutParams itemLayoutParams;

    // click listener for card groups
    private OnClickProductGroupListener onClickProductGroupListener;

    // order card group
    private Order order;


    public SchemaView(Context context) {
        super(context);
        init();
    }

    public SchemaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SchemaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SchemaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflates the root layout into this view. llColumns can only be found after this, and
        // addStages appends columns to it.
        inflate(getContext(), R.layout.shema_culture, this);

        llColumns = findViewById(R.id.ll_schema_view_root);
        stageLayoutParams = new LinearLayout.LayoutParams
                (ViewUtils.convertDpToPixels(getContext(), WIDTH_STAGE_LAYOUT),
                        LayoutParams.MATCH_PARENT);


        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        itemLayoutParams.rightMargin = ViewUtils.convertDpToPixels(getContext(), MARGIN_ITEM_PRODUCT_DP);
        itemLayoutParams.leftMargin = ViewUtils.convertDpToPixels(getContext(), MARGIN_ITEM_PRODUCT_DP);
        itemLayoutParams.topMargin = ViewUtils.convertDpToPixels(getContext(), MARGIN_ITEM_PRODUCT_DP);
    }

    /**
     * Affects only columns built by later addStages calls; columns already built keep their
     * layout. Passing null returns addStages to plain appending.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Appends after any columns already present and clears nothing, so a second call adds more
     * columns rather than replacing them. A stage whose product list is null throws when that list
     * is iterated.
     */
    public void addStages(@NonNull List<Stage> stages) {

        for (Stage stage : stages) {

            // add stage container
            LinearLayout stageLayout = (LinearLayout) inflate(getContext(),
                    R.layout.item_shema_stage_column, null);
            stageLayout.setLayoutParams(stageLayoutParams);

            addImage(stage, stageLayout);

            addStageName(stage, stageLayout);

            // get linear layout for add card groups to stage
            LinearLayout llProduct = (LinearLayout) stageLayout.findViewById
                    (R.id.ll_schema_products);

            // if order filled
            if (order != null) {
                // add empty items
                for (int i = 0; i <  order.getMaxGroups(); i++) {
                    // With an Order of three groups, each column first gets three blank cards at
                    // indexes 0, 1 and 2, even when the stage has fewer groups, so that rows line
                    // up across columns.
                    addEmptyItem(llProduct);
                }
            }

            for (ProductGroup productGroup : stage.getProductGroups()) {
                // add item product group
                RelativeLayout item = (RelativeLayout) inflate(getContext(),
                        R.layout.item_schema_stage_product, null);


                // set layout params
                item.setLayoutParams(itemLayoutParams);

                // keep the stage id, passed to the listener on click
                item.setTag(stage.getId());
                item.setBackgroundResource(R.drawable.rounded_background);

                item.setOnClickListener(v -> {
                    if (onClickProductGroupListener != null) {
                        // The stage id is read back from the tag set above and unboxed from
                        // Integer.
                        onClickProductGroupListener.onClick((Integer) item.getTag(),
                                productGroup);
                    }
                });


                // Tints the rounded background with the group's color resource; SRC_IN keeps the
                // drawable's shape and replaces its color.
                item.getBackground().setColorFilter(ContextCompat.getColor
                        (getContext(), ProductGroupColorContract.getColor(productGroup)),
                        PorterDuff.Mode.SRC_IN);

                // set name card group
                TextView productName = (TextView) item.findViewById(R.id.txt_schema_product_name);
                productName.setText(productGroup.getName());

                // if order filled
                if (order != null) {
                    // remove empty view
                    llProduct.removeViewAt
                            (order.getOrder().get(productGroup));

                    // add view card group
                    llProduct.addView(item,
                            order.getOrder().get(productGroup));
                    // if order doesn't fill
                } else {
                    // Without an Order, cards are appended in list order. With one, the
                    // placeholder at the group's index is removed and the card is inserted at that
                    // same index, so the count stays at getMaxGroups; for example, a group at
                    // index 1 replaces the second blank. A group missing from the Order map yields
                    // null, and the unboxing throws.
                    llProduct.addView(item);
                }
            }
            // add stage to the linear layout
            llColumns.addView(stageLayout);
        }
    }

    /**
     * Adds a blank card from the product-card layout with no text, tint, tag or click listener. It
     * gets its own params with the same 6 dp margins as the real cards.
     */
    private void addEmptyItem(LinearLayout llProduct) {
        LinearLayout.LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ViewUtils.convertDpToPixels(getContext(),
                MARGIN_ITEM_PRODUCT_DP);
        layoutParams.leftMargin = ViewUtils.convertDpToPixels(getContext(),
                MARGIN_ITEM_PRODUCT_DP);

        layoutParams.topMargin = ViewUtils.convertDpToPixels(getContext(),
                MARGIN_ITEM_PRODUCT_DP);
        RelativeLayout item = (RelativeLayout) inflate(getContext(),
                R.layout.item_schema_stage_product, null);
        item.setLayoutParams(layoutParams);
        llProduct.addView(item);
    }

    /**
     * @param stage a stage
     * @param container a container with views
     */
    private void addStageName(Stage stage, LinearLayout container) {
        TextView stageName = (TextView) container.findViewById(R.id.txt_schema_stage);
        stageName.setText(stage.getName());
    }


    private void addImage(Stage stage, LinearLayout stageLayout) {
        ImageView img = stageLayout.findViewById(R.id.img_schema_stage);
        loadImage(stage, img);
    }


    /**
     *
     * @param imageView is a view where image will be load
     */
    private void loadImage(Stage stage, ImageView imageView) {
        // A null or empty path leaves the image view as inflated; otherwise Picasso loads the
        // picture into it asynchronously.
        String pathImage = ImagePathBuilder.buildGrowStagePicture(stage.getImageName());
        if (pathImage == null || pathImage.isEmpty()) {
            return;
        }

        Picasso.with(getContext())
                .load(pathImage)
                .into(imageView);
    }

    /**
     * The listener is read at click time, so it may be set before or after addStages; while it is
     * null, clicks do nothing.
     */
    public void setOnClickProductGroupListener(OnClickProductGroupListener onClickProductGroupListener) {
        this.onClickProductGroupListener = onClickProductGroupListener;
    }

    /**
     * callback for receiving the clicked card group
     */
    public interface OnClickProductGroupListener {
        /**
         * stageId is the id of the stage whose column holds the clicked card.
         */
        void onClick(int stageId, ProductGroup productGroup);
    }

    /**
     * data class stage
     */
    public static class Stage {
        /**
         * id is what click callbacks receive as stageId, while name and imageName feed the column
         * header.
         */
        private int id;
        private int stage;
        private String name;
        private List<ProductGroup> products;
        private String imageName;

        public Stage(int id, int stage, String name, String imageName, List<ProductGroup> products) {
            this.id = id;
            this.stage = stage;
            this.name = name;
            this.imageName = imageName;
            this.products = products;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProductGroup> getProductGroups() {
            return products;
        }

        public void setProducts(List<ProductGroup> products) {
            this.products = products;
        }
    }

    /**
     * the class for rearrange some items.
     * core: must have a place for all groups even for result empty results
     */
    @SuppressLint("UseSparseArrays")
    public static class Order {
        /**
         * Maps each group to its row index, shared by every column.
         */
        private Map<ProductGroup, Integer> order = new HashMap<>();
        private int maxGroups;

        /**
         * Indexes follow the set's iteration order, so a set of A, B and C gives 0, 1 and 2 with
         * maxGroups 3. An empty set gives maxGroups 0, so no placeholders are added and any group
         * then fails the lookup in addStages.
         */
        public Order(Set<ProductGroup> groups) {
            int i = 0;
            for (ProductGroup productGroup : groups) {
                order.put(productGroup, i++);
            }
            maxGroups = i;
        }

        public int getMaxGroups() {
            return maxGroups;
        }

        /**
         * Returns the field itself, so changes made through it alter the positions addStages uses.
         */
        public Map<ProductGroup, Integer> getOrder() {
            return order;
        }


    }

}
