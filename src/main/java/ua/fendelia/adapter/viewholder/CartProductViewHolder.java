/*
 * Binds one cart entry to a RecyclerView row and keeps that entry's count, selected packaging and
 * total price in step with user edits. bind fills the texts, image and packaging buttons from the
 * CartItem, then attaches a text watcher to the count field. That watcher and the radio group
 * callback both write into the same CartItem. Each then recomputes the total through
 * recalculatePriceOnly and reports the adapter position through OnRecalculated. The cartItem,
 * productRepository and packaging fields hold the current binding's state that those callbacks
 * read, so every bind replaces them when the holder is recycled.
 */
package ua.fendelia.adapter.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.CartProductListAdapter;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.utils.StringUtils;
import ua.fendelia.view.tararadiobutton.RadioGroupController;
import ua.fendelia.view.tararadiobutton.RadioGroupItem;
import ua.fendelia.view.tararadiobutton.TaraRadioButton;

public class CartProductViewHolder extends RecyclerView.ViewHolder {

    private TextView tvProductGroupName;
    private TextView tvProductName;
    private TextView tvPriceForLiter;
    private TextView tvPriceForLiterTitle;
    private TextView tvPriceForItem;
    private TextView tvTotalPrice;

    private ImageView ivProductImage;
    private ImageView ivDelete;

    private TaraRadioButton radioButtonTwoLiters;
    private TaraRadioButton radioButtonFiveLiters;

    private RadioGroupController radioGroupController;

    private CartProductListAdapter.OnDeleteClicked onDeleteClicked;

    private EditText etProductCount;

    /**
     * Tracks whether mTextWatcher is attached, so add and remove each take effect at most once and
     * the watcher is never registered twice on the field.
     */
    private boolean isTextWatcherSetted = false;

    private CartProductListAdapter.CartItem cartItem;

    private ProductRepository productRepository;

    /**
     * Packaging chosen for the current item; the count watcher reads it when recomputing the
     * total, and a new radio selection replaces it.
     */
    private Packaging packaging;

    private OnRecalculated onRecalculatedListener;

    public CartProductViewHolder(@NonNull View itemView,
                                 CartProductListAdapter.OnDeleteClicked onDeleteClicked,
                                 OnRecalculated onRecalculated) {
        super(itemView);
        this.onDeleteClicked = onDeleteClicked;
        this.onRecalculatedListener = onRecalculated;
        initialize();
    }

    public void bind(final CartProductListAdapter.CartItem cartItem, ProductRepository productRepository) {
        // Detaching the watcher first stops the count setText below from firing it and
        // recalculating while the fields may still point at the item this recycled holder showed
        // before.
        removeTextWatcher();
        final Product product = cartItem.getProduct();
        // The product group is looked up through a new repository over the local data source, not
        // through the repository passed in.
        ProductRepository tempRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        final ProductGroup productGroup = tempRepository.getProductGroup(product.getId());
        this.cartItem = cartItem;
        this.productRepository = productRepository;
        this.packaging = cartItem.getPackagingList().get(cartItem.getSelectedPackagingIndex());
        tvProductName.setText(product.getName());
        tvProductGroupName.setTextColor(ContextCompat.getColor(itemView.getContext(), ProductGroupColorContract.getColor(productGroup)));
        tvPriceForLiterTitle.setText(itemView.getContext().getString(R.string.text_for_one_liter,
                getFormattedPackagingUnit(packaging.getUnitName())));
        tvPriceForLiter.setText(getFormattedPrice(product.getPrice()));
        tvProductGroupName.setText(productGroup.getName());
        final String imagePath = ImagePathBuilder.bulidProductPicture(product.getPicture());
        setImage(imagePath);
        setItemPrice(cartItem);
        setTotalPrice(cartItem);
        // setup radio group controller
        setRadioGroupController(cartItem, productRepository);
        // Must run after setRadioGroupController, because its last step selects the current index
        // through the newly built controller.
        setupRadioButtons(cartItem);
        // product count
        etProductCount.setText(String.valueOf(cartItem.getCount()));
        // on delete clicked
        ivDelete.setOnClickListener(v -> onDeleteClicked.onDelete(cartItem));
        // Puts the cursor after the last digit, so typing appends to the shown count.
        etProductCount.setSelection(etProductCount.getText().toString().length());

        //add listener on count change
        addTextWatcher();
    }

    private String getFormattedPrice(double price) {
        return itemView.getContext().getString(R.string.price_text,
                StringUtils.getDoubleFormattedString(2, price)
        );
    }


    /**
     * Price of one package is the unit price times the packaging quantity parsed from its string;
     * e.g. price 40.0 and quantity "5" give 200.0, and a quantity that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    private void setItemPrice(CartProductListAdapter.CartItem cartItem) {
        Packaging packaging = cartItem.getPackagingList().get(cartItem.getSelectedPackagingIndex());
        double packagingQuantity = Double.parseDouble(packaging.getQuantity());

        double priceVal = cartItem.getProduct().getPrice() * packagingQuantity;
        tvPriceForItem.setText(getFormattedPrice(priceVal));
    }

    private void setTotalPrice(CartProductListAdapter.CartItem cartItem) {
        tvTotalPrice.setText(getFormattedPrice(cartItem.getTotalPrice()));
    }

    /**
     * Index 0 maps to the first packaging and any other index to the second, so only positions 0
     * and 1 are ever returned.
     */
    private Packaging getPackaging(CartProductListAdapter.CartItem item) {
        if (item.getSelectedPackagingIndex() == 0) {
            return item.getPackagingList().get(0);
        }
        return item.getPackagingList().get(1);
    }

    private void setImage(String imagePath) {
        // An empty path loads the placeholder directly; otherwise the placeholder appears only if
        // loading the path fails.
        if (!imagePath.isEmpty()) {
            Picasso.with(itemView.getContext()).load(imagePath)
                    .error(R.drawable.ic_noimage).into(ivProductImage);
        } else {
            Picasso.with(itemView.getContext()).load(R.drawable.ic_noimage).into(ivProductImage);
        }
    }

    /**
     * Drops the last character of names two or more characters long, e.g. "abc" becomes "ab";
     * shorter names come back unchanged.
     */
    private String getFormattedPackagingUnit(String unitName) {
        if (unitName.length() >= 2) {
            return unitName.substring(0, unitName.length() - 1);
        } else {
            return unitName;
        }
    }

    private void initialize() {
        tvProductGroupName = itemView.findViewById(R.id.tvProductGroupName);
        tvProductName = itemView.findViewById(R.id.tvProductName);
        tvPriceForLiter = itemView.findViewById(R.id.tvPriceForLiter);
        tvPriceForItem = itemView.findViewById(R.id.tvPriceForItem);
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
        ivProductImage = itemView.findViewById(R.id.ivProductImage);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        radioButtonTwoLiters = itemView.findViewById(R.id.radioButtonTwoLiters);
        radioButtonFiveLiters = itemView.findViewById(R.id.radioButtonFiveLiters);
        etProductCount = itemView.findViewById(R.id.etProductCount);
        tvPriceForLiterTitle = itemView.findViewById(R.id.tvPriceForLiterTitle);
    }


    /**
     * The first button shows packaging 0 and the second packaging 1, labelled as quantity followed
     * by unit name. A button with no matching entry is hidden, so an empty list hides both and a
     * one-element list hides the second. Entries past index 1 get no button.
     */
    private void setupRadioButtons(CartProductListAdapter.CartItem item) {
        final List<Packaging> packagings = item.getPackagingList();
        if (packagings.isEmpty()) {
            radioButtonTwoLiters.setVisibility(View.GONE);
            radioButtonFiveLiters.setVisibility(View.GONE);
        }
        if (packagings.size() > 0) {
            radioButtonTwoLiters.setVisibility(View.VISIBLE);
            radioButtonTwoLiters.setText(packagings.get(0).getQuantity()
                    + packagings.get(0).getUnitName());
        } else {
            radioButtonTwoLiters.setVisibility(View.GONE);
        }
        if (packagings.size() > 1) {
            radioButtonFiveLiters.setVisibility(View.VISIBLE);
            radioButtonFiveLiters.setText(packagings.get(1).getQuantity()
                    + packagings.get(1).getUnitName());
        } else {
            radioButtonFiveLiters.setVisibility(View.GONE);
        }
        // select the current packaging
        radioGroupController.setSelected(item.getSelectedPackagingIndex());
    }


    /**
     * A new controller over both buttons is built and registered on each bind. Its callback stores
     * index 0 when the first button is enabled and 1 otherwise, then refreshes the per-package
     * price, recomputes the total and notifies the listener.
     */
    private void setRadioGroupController(CartProductListAdapter.CartItem item, ProductRepository productRepository) {
        List<RadioGroupItem> radioButtons = new ArrayList<>();
        radioButtons.add(radioButtonTwoLiters);
        radioButtons.add(radioButtonFiveLiters);
        radioGroupController = new RadioGroupController(radioButtons, () -> {
            if(radioButtonTwoLiters.isEnabled()){
                item.setSelectedPackagingIndex(0);
            }else {
                item.setSelectedPackagingIndex(1);
            }

            this.packaging=getPackaging(item);
            setItemPrice(item);
            recalculatePriceOnly(item, productRepository, packaging);
            onRecalculatedListener.recalculated(getAdapterPosition());
        });
        radioGroupController.register();
    }

    /**
     * Total is count times the product's current repository price times the packaging quantity;
     * e.g. count 3, price 40.0 and quantity 5 give 600.0. The result is written into the item
     * only, and the total text view is not touched here.
     */
    private void recalculatePriceOnly(CartProductListAdapter.CartItem dto, ProductRepository productRepository
            , Packaging packaging) {
        Product product = productRepository.getProductBy(dto.getProduct().getId());
        double cartModelPrice = getPriceForCartModel(
                dto.getCount(),
                getPriceForItem(
                        product.getPrice(),
                        packaging.getQuantityValue()
                )
        );
        dto.setTotalPrice(0 + cartModelPrice);
    }


    private double getPriceForCartModel(int count, double pricePerProduct) {
        return pricePerProduct * count;
    }


    private void addTextWatcher() {
        if (!isTextWatcherSetted) {
            etProductCount.addTextChangedListener(mTextWatcher);
            isTextWatcherSetted = true;
        }
    }

    private void removeTextWatcher() {
        if (isTextWatcherSetted) {
            etProductCount.removeTextChangedListener(mTextWatcher);
            isTextWatcherSetted = false;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignore removal of a single leading character
            if (start == 0 && before == 1 && count == 0) {
                // A single character removed at position 0 returns early, so clearing "5" to an
                // empty field leaves count and total unchanged and the watcher attached.
                return;
            }
            // The watcher is detached while the new count is applied; the catch branch attaches it
            // again when the text is not an integer.
            removeTextWatcher();
            String valueToSet = s.toString();
            try {
                // parseInt rejects empty text and values outside int range, e.g. "" or
                // "99999999999"; such input leaves count and total as they were.
                int value = Integer.parseInt(valueToSet);
                cartItem.setCount(value);
                recalculatePriceOnly(cartItem, productRepository, packaging);
                if (onRecalculatedListener != null) {
                    onRecalculatedListener.recalculated(getAdapterPosition());
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                addTextWatcher();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private double getPriceForItem(double price, double count) {
        return price * count;
    }


    public interface OnRecalculated {
        void recalculated(int position);
    }

}
