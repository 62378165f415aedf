package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.QueryModel;

/**
 * One row of a product search result: the product and the name of one of its active substances.
 */
@QueryModel(database = MyDatabase.class)
public class ProductSearch {
    /**
     * Filled from query columns by name. A product with two active substances gives two rows with
     * the same id.
     */
    @Column
    private int id;
    @Column
    private String name;
    @Column
    private String activeSubstanceName;

    public ProductSearch() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActiveSubstanceName(String activeSubstanceName) {
        this.activeSubstanceName = activeSubstanceName;
    }
}
