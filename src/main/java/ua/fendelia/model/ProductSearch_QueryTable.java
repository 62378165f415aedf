/*
 * A read-only DBFlow adapter for the ProductSearch query model. It has no table, SQL strings or
 * insert, update or delete bindings; it only copies the result columns id, name and
 * activeSubstanceName into a fresh instance. A query used with it must give its columns exactly
 * these names.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class ProductSearch_QueryTable extends QueryModelAdapter<ProductSearch> {
  public static final Property<Integer> id = new Property<Integer>(ProductSearch.class, "id");

  public static final Property<String> name = new Property<String>(ProductSearch.class, "name");

  public static final Property<String> activeSubstanceName = new Property<String>(ProductSearch.class, "activeSubstanceName");

  public ProductSearch_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductSearch> getModelClass() {
    return ProductSearch.class;
  }

  @Override
  public final ProductSearch newInstance() {
    return new ProductSearch();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductSearch model) {
    // A column the query does not return gives 0 or null, so a query without activeSubstanceName
    // leaves that field null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setActiveSubstanceName(cursor.getStringOrDefault("activeSubstanceName"));
  }
}
