/*
 * Stores favorite products in a local DBFlow table and answers questions about it, matching rows
 * by product id. save wraps a product in a new FavoriteProduct row; delete and isSaved look rows
 * up by productId; getAll and isEmpty read the whole table.
 */
package ua.fendelia.manager;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import ua.fendelia.model.FavoriteProduct;
import ua.fendelia.model.FavoriteProduct_Table;
import ua.fendelia.model.Product;

public class FavoritesManager {
    private static final String TAG = "FavoritesManager";

    /**
     * Inserts unconditionally; nothing here checks isSaved first.
     */
    public static void save(Product product) {
        FavoriteProduct favoriteProduct = new FavoriteProduct();
        favoriteProduct.setProduct(product);
        favoriteProduct.insert();
        Log.d(TAG, "save: product - " + favoriteProduct.toString());
    }

    /**
     * querySingle yields at most one row, so each call removes at most one matching favorite.
     */
    public static void delete(Product product) {
        FavoriteProduct favoriteProduct = SQLite.select().from(FavoriteProduct.class)
                .where(FavoriteProduct_Table.productId.eq(product.getId())).querySingle();
        if (favoriteProduct != null) {
            favoriteProduct.delete();
        }
    }

    public static boolean isSaved(Product product) {
        return SQLite.select().from(FavoriteProduct.class)
                .where(FavoriteProduct_Table.productId.eq(product.getId())).queryList().size() > 0;
    }

    public static List<FavoriteProduct> getAll() {
        return SQLite.select().from(FavoriteProduct.class).queryList();
    }

    public static boolean isEmpty() {
        return SQLite.select().from(FavoriteProduct.class).queryList().size() == 0;
    }
}
