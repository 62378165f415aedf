/*
 * Maps the Product model to the SQLite table `Product` through DBFlow's ModelAdapter. The static
 * Property fields name the 13 columns for typed queries, and the adapter turns a Product into
 * ContentValues or bound statement parameters and fills a Product back from a cursor row. Writes
 * use the fixed INSERT, UPDATE and DELETE strings at the end, whose placeholder order must match
 * the indexes used by the bind methods exactly. The integer id column is the primary key and the
 * only key used by exists, update and delete. Adding or renaming a column means changing the
 * Property fields, getProperty, every bind method, loadFromCursor and the SQL strings together.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Product_Table extends ModelAdapter<Product> {

  public static final Property<Integer> id = new Property<Integer>(Product.class, "id");

  public static final Property<String> name = new Property<String>(Product.class, "name");

  public static final Property<String> additionalInformationLink = new Property<String>(Product.class, "additionalInformationLink");

  public static final Property<Integer> featuresId = new Property<Integer>(Product.class, "featuresId");

  public static final Property<String> cultureId = new Property<String>(Product.class, "cultureId");

  public static final Property<String> listDescription = new Property<String>(Product.class, "listDescription");

  public static final Property<String> longDescription = new Property<String>(Product.class, "longDescription");

  public static final Property<String> picture = new Property<String>(Product.class, "picture");

  public static final Property<Integer> active = new Property<Integer>(Product.class, "active");

  public static final Property<Integer> activeForNorms = new Property<Integer>(Product.class, "activeForNorms");

  public static final Property<Double> price = new Property<Double>(Product.class, "price");

  public static final Property<Integer> treater_type = new Property<Integer>(Product.class, "treater_type");

  public static final Property<Integer> is_comp = new Property<Integer>(Product.class, "is_comp");

  /**
   * Column order matches the INSERT and UPDATE column lists; getAllColumnProperties returns this
   * same array rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, additionalInformationLink, featuresId, cultureId, listDescription, longDescription, picture,
      active, activeForNorms, price, treater_type, is_comp};

  public Product_Table(DatabaseDefinition databaseDefinition){
    super(databaseDefinition);
  }

  @Override
  public final Class<Product> getModelClass() {
    return Product.class;
  }

  @Override
  public final Product newInstance(){
    return new Product();
  }

  @Override
  public final Property getProperty(String name) {
    // The switch compares backtick-quoted names, so the input is quoted first; both "price" and
    // "`price`" resolve to the price property.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // The parameter called name hides the static name column, so the field is reached through
        // this.
        return this.name;
      }
      case "`additionalInformationLink`": {
        return additionalInformationLink;
      }
      case "`featuresId`": {
        return featuresId;
      }
      case "`cultureId`": {
        return cultureId;
      }
      case "`listDescription`": {
        return listDescription;
      }
      case "`longDescription`": {
        return longDescription;
      }
      case "`picture`": {
        return picture;
      }
      case "`active`": {
        return active;
      }
      case "`activeForNorms`": {
        return activeForNorms;
      }
      case "`price`": {
        return price;
      }
      case "`treater_type`": {
        return treater_type;
      }
      case "`is_comp`": {
        return is_comp;
      }
      default: {
        // Any name outside the 13 columns, including a column of another table, ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Product model) {
    // Keys carry the same backtick quoting as the SQL strings; a null String getter result is
    // stored as a NULL value.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`additionalInformationLink`", model.getAdditionalInformationLink());
    values.put("`featuresId`", model.getFeaturesId());
    values.put("`cultureId`", model.getCultureId());
    values.put("`listDescription`", model.getListDescription());
    values.put("`longDescription`", model.getLongDescription());
    values.put("`picture`", model.getPicture());
    values.put("`active`", model.getActive());
    values.put("`activeForNorms`", model.getActiveForNorms());
    values.put("`price`", model.getPrice());
    values.put("`treater_type`", model.getTreaterType());
    values.put("`is_comp`", model.getIsComplect());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Product model, int start) {
    statement.bindLong(1 + start, model.getId());
    // Text columns use bindStringOrNull so a null field becomes SQL NULL instead of failing; the
    // numeric getters are bound directly.
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getAdditionalInformationLink());
    statement.bindLong(4 + start, model.getFeaturesId());
    statement.bindStringOrNull(5 + start, model.getCultureId());
    statement.bindStringOrNull(6 + start, model.getListDescription());
    statement.bindStringOrNull(7 + start, model.getLongDescription());
    statement.bindStringOrNull(8 + start, model.getPicture());
    statement.bindLong(9 + start, model.getActive());
    statement.bindLong(10 + start, model.getActiveForNorms());
    // price is bound as a double to match the REAL column type.
    statement.bindDouble(11 + start, model.getPrice());
    statement.bindLong(12 + start, model.getTreaterType());
    statement.bindLong(13 + start, model.getIsComplect());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Product model) {
    // Slots 1 to 13 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getAdditionalInformationLink());
    statement.bindLong(4, model.getFeaturesId());
    statement.bindStringOrNull(5, model.getCultureId());
    statement.bindStringOrNull(6, model.getListDescription());
    statement.bindStringOrNull(7, model.getLongDescription());
    statement.bindStringOrNull(8, model.getPicture());
    statement.bindLong(9, model.getActive());
    statement.bindLong(10, model.getActiveForNorms());
    statement.bindDouble(11, model.getPrice());
    statement.bindLong(12, model.getTreaterType());
    statement.bindLong(13, model.getIsComplect());
    // Slot 14 is the WHERE id, bound from the same getter as slot 1, so the row is found by the
    // model's current id and keeps that id.
    statement.bindLong(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Product model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Product model) {
    // The OrDefault reads fall back to a default value when a column is absent from the cursor or
    // holds NULL, so a partial projection still loads.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setAdditionalInformationLink(cursor.getStringOrDefault("additionalInformationLink"));
    model.setFeaturesId(cursor.getIntOrDefault("featuresId"));
    model.setCultureId(cursor.getStringOrDefault("cultureId"));
    model.setListDescription(cursor.getStringOrDefault("listDescription"));
    model.setLongDescription(cursor.getStringOrDefault("longDescription"));
    model.setPicture(cursor.getStringOrDefault("picture"));
    model.setActive(cursor.getIntOrDefault("active"));
    model.setActiveForNorms(cursor.getIntOrDefault("activeForNorms"));
    model.setPrice(cursor.getDoubleOrDefault("price"));
    model.setTreaterType(cursor.getIntOrDefault("treater_type"));
    model.setIsComplect(cursor.getIntOrDefault("is_comp"));
  }

  @Override
  public final boolean exists(Product model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; the result is true when at least one row has this
    // model's id.
    return SQLite.selectCountOf()
    .from(Product.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Product model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary condition uses only id, the single key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Product`(`id`,`name`,`additionalInformationLink`,`featuresId`,`cultureId`,`listDescription`,`longDescription`,`picture`,`active`,`activeForNorms`,`price`,`treater_type`,`is_comp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without failing.
    return "CREATE TABLE IF NOT EXISTS `Product`(`id` INTEGER, `name` TEXT, `additionalInformationLink` TEXT, `featuresId` INTEGER, `cultureId` TEXT, `listDescription` TEXT, `longDescription` TEXT, `picture` TEXT, `active` INTEGER, `activeForNorms` INTEGER, `price` REAL, `treater_type` INTEGER, `is_comp` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Product` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Product`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears both in the SET list and in the WHERE clause, which is why the update binding
    // needs 14 values.
    return "UPDATE `Product` SET `id`=?,`name`=?,`additionalInformationLink`=?,`featuresId`=?,`cultureId`=?,`listDescription`=?,`longDescription`=?,`picture`=?,`active`=?,`activeForNorms`=?,`price`=?,`treater_type`=?,`is_comp`=? WHERE `id`=?";
  }
}
