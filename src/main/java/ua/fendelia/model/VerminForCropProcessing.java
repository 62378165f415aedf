/*
 * Plain holder for one VerminForCropProcessing row. The vermin and features references are
 * persisted by VerminForCropProcessing_Table as verminId and featuresId, while cropProcessingId is
 * kept as a bare number.
 */
package ua.fendelia.model;

public class VerminForCropProcessing {
    private int id;

    private Vermin vermin;

    /**
     * Stored as a plain integer column; the creation query declares no foreign key for it.
     */
    private int cropProcessingId;

    private Features features;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCropProcessingId() {
        return cropProcessingId;
    }

    public void setCropProcessingId(int cropProcessingId) {
        this.cropProcessingId = cropProcessingId;
    }

    public Vermin getVermin() {
        return vermin;
    }

    public void setVermin(Vermin vermin) {
        this.vermin = vermin;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    @Override
    public String toString() {
        // Nested vermin and features are printed through their own toString, or as "null".
        return "VerminForCropProcessing{" +
                "id=" + id +
                ", vermin=" + vermin +
                ", cropProcessingId=" + cropProcessingId +
                ", features=" + features +
                '}';
    }
}
