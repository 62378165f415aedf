/*
 * Table row of one option and text pair, attached to a disease entry by the plain int
 * diseaseForCultureId, with sortOrder as an int position.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class OptionForDiseases {
    @PrimaryKey
    private int id;
    /**
     * A plain int, not a declared foreign key, so no disease object is loaded with this row.
     */
    @Column
    private int diseaseForCultureId;
    @Column
    private String option;
    @Column
    private String text;
    /**
     * An int with no default set here, so an unset row reads 0.
     */
    @Column
    private int sortOrder;

    public OptionForDiseases() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDiseaseForCultureId() {
        return diseaseForCultureId;
    }

    public void setDiseaseForCultureId(int diseaseForCultureId) {
        this.diseaseForCultureId = diseaseForCultureId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
