/*
 * Data holder that ties a crop-processing id to one PerformMethods object under its own int id.
 * DescriptionForCropProcessing_Table stores the PerformMethods as its id in the descriptionId
 * column.
 */
package ua.fendelia.model;

public class DescriptionForCropProcessing {
    private int id;

    /**
     * May be null; the table adapter then writes NULL and reads it back as null.
     */
    private PerformMethods performMethods;

    private int cropProcessingId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PerformMethods getPerformMethods() {
        return performMethods;
    }

    public void setPerformMethods(PerformMethods performMethods) {
        this.performMethods = performMethods;
    }

    public int getCropProcessingId() {
        return cropProcessingId;
    }

    public void setCropProcessingId(int cropProcessingId) {
        this.cropProcessingId = cropProcessingId;
    }

    @Override
    public String toString() {
        return "DescriptionForCropProcessing{" +
                "id=" + id +
                ", performMethods=" + performMethods +
                ", cropProcessingId=" + cropProcessingId +
                '}';
    }
}
