/*
 * Keeps cart items in a local DBFlow table, matched by product id. saveOrUpdate merges incoming
 * items into stored ones by adding counts and saves only unmatched items as new rows. The other
 * methods read, count, delete one item or clear every row.
 */
package ua.fendelia.manager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.model.OrderItem;
import ua.fendelia.model.OrderItem_Table;

public class OrderManager {

    public static List<OrderItem> getAll() {
        return SQLite.select()
                .from(OrderItem.class).queryList();
    }

    /**
     * Returns null when no row has this product id; if several match, querySingle yields just one.
     */
    public static OrderItem getWithProductId(int id) {
        return SQLite.select()
                .from(OrderItem.class)
                .where(OrderItem_Table.product_id.withTable()
                        .eq(id)).querySingle();
    }

    public static void saveAll(List<OrderItem> items) {
        for (OrderItem item : items) {
           item.save();
        }
    }

    /**
     * Example: stored product 5 with count 2 plus incoming product 5 with count 3 updates the
     * stored row to 5, and the incoming item is not saved. Incoming product 7 with no stored match
     * is saved as a new row.
     */
    public static void saveOrUpdate(List<OrderItem> list) {
        List<OrderItem> all = getAll();
        List<OrderItem> items = new ArrayList<>();

        for (OrderItem item : list) {
            boolean isNew = true;
            for (OrderItem orderItem : all) {
                // Every stored row with this product id gets the count added, not just the first.
                if (orderItem.getProductId() == item.getProductId()) {
                    orderItem.setCount(orderItem.getCount() + item.getCount());
                    orderItem.update();
                    isNew = false;
                }
            }
            if (isNew) items.add(item);
        }

        saveAll(items);
    }

    public static void updateAll(List<OrderItem> items) {
        for (OrderItem item : items) {
            item.update();
        }
    }

    /**
     * count() returns a long, narrowed here to int.
     */
    public static int getOrdersCount() {
        return (int) SQLite.select()
                .from(OrderItem.class).count();
    }

    /**
     * Loads every row and deletes each one individually.
     */
    public static void clear() {
        List<OrderItem> items = SQLite.select()
                .from(OrderItem.class).queryList();
        for (OrderItem item : items) {
            item.delete();
        }
    }

    public static boolean isProductInCart(int productId) {
        return SQLite.select()
                .from(OrderItem.class)
                .where(OrderItem_Table.product_id.withTable()
                .eq(productId))
                .querySingle() != null;
    }

    public static void deleteWithId(int productId) {
        OrderItem item = getWithProductId(productId);
        if (item != null) {
            item.delete();
        }
    }

}
