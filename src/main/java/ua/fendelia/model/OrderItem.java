/*
 * Holds one cart line, a product, a chosen packaging, a quantity and a unit price, saved locally
 * through DBFlow. It converts itself into the REST model for sending an order, and into the cart
 * adapter's item by loading the product and its packagings from the local repository.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.adapter.CartProductListAdapter;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;

public class OrderItem extends BaseModel {

    private int id;
    private int productId;
    private int packagingId;
    private int count;
    /**
     * Persisted in the `price` column, not a column named after the field.
     */
    private double productPriceForOneLiter;

    public OrderItem() {

    }

    public OrderItem(int id, int productId, int packagingId, int count, double productPriceForOneLiter) {
        this.id = id;
        this.productId = productId;
        this.packagingId = packagingId;
        this.count = count;
        this.productPriceForOneLiter = productPriceForOneLiter;
    }

    /**
     * id stays 0 here; OrderItem_Table.exists treats 0 as unsaved, so saving inserts a row and
     * writes the generated id back.
     */
    public OrderItem(int productId, int packagingId, int count, double productPriceForOneLiter) {
        this.productId = productId;
        this.packagingId = packagingId;
        this.count = count;
        this.productPriceForOneLiter = productPriceForOneLiter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getPackagingId() {
        return packagingId;
    }

    public void setPackagingId(int packagingId) {
        this.packagingId = packagingId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getProductPriceForOneLiter() {
        return productPriceForOneLiter;
    }

    public void setProductPriceForOneLiter(double productPriceForOneLiter) {
        this.productPriceForOneLiter = productPriceForOneLiter;
    }

    /**
     * The local id is not passed on; only product, packaging, count and price reach the remote
     * model.
     */
    public ua.fendelia.data.source.remote.rest.model.OrderItem mapToRemote() {
        return new ua.fendelia.data.source.remote.rest.model.OrderItem(productId, packagingId, count, productPriceForOneLiter);
    }

    /**
     * Output keeps the input order, one remote item per local item, and an empty list gives an
     * empty list.
     */
    public static List<ua.fendelia.data.source.remote.rest.model.OrderItem> mapAllToRemote(List<OrderItem> orderItems) {
        List<ua.fendelia.data.source.remote.rest.model.OrderItem> remoteOrderItems = new ArrayList<>();
        for (OrderItem orderItem : orderItems) {
            remoteOrderItems.add(orderItem.mapToRemote());
        }
        return remoteOrderItems;
    }

    /**
     * Opens a fresh repository over the local data source on each call, then reads the product,
     * all its packagings and the stored packaging by id.
     */
    public CartProductListAdapter.CartItem mapToCartITem() {
        ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());

        List<Packaging> packagingList = productRepository.getProductsPackaging(productId);
        Product product = productRepository.getProductBy(productId);
        Packaging selectedPackaging = productRepository.getPackagingById(packagingId);

        // Total is count times product price times the packaging's quantity value; for count 2,
        // price 150.0 and quantity value 5 that is 1500.0.
        CartProductListAdapter.CartItem item = new CartProductListAdapter.CartItem(id, product, packagingList, count,
                count * product.getPrice() * selectedPackaging.getQuantityValue()
        );
        // The stored packaging is selected again, so the choice made in the cart is kept.
        for (int i = 0; i < packagingList.size(); i++) {
            // If several packagings share this id the last index wins; if none does, the index is
            // left as CartItem set it.
            if (packagingList.get(i).getId() == packagingId) {
                item.setSelectedPackagingIndex(i);
            }
        }
        return item;
    }
}
