/*
 * Holds one product's crop-processing data as a plain bean: ids as ints, consumption norms,
 * treatment limits and units as strings, and a Features object. Setters store values as given,
 * with no checks or conversion, and toString prints every field.
 */
package ua.fendelia.model;

public class TechnologyCropProcessing {
    private int id;
    private int productId;
    /**
     * The norm bounds are kept as text and this class does no parsing, so a value such as "0.5" is
     * stored and returned as that string.
     */
    private String consumptionNormMin;
    private String consumptionNormMax;
    private String lastTreatmentTerm;
    private String maxTreatmentCount;
    private String experience;
    private String amountUnit;
    private String areaUnit;
    /**
     * Held by reference, so the getter returns the same Features instance the setter received and
     * changes to it show through this object.
     */
    private Features features;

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

    public String getConsumptionNormMin() {
        return consumptionNormMin;
    }

    public void setConsumptionNormMin(String consumptionNormMin) {
        this.consumptionNormMin = consumptionNormMin;
    }

    public String getConsumptionNormMax() {
        return consumptionNormMax;
    }

    public void setConsumptionNormMax(String consumptionNormMax) {
        this.consumptionNormMax = consumptionNormMax;
    }

    public String getLastTreatmentTerm() {
        return lastTreatmentTerm;
    }

    public void setLastTreatmentTerm(String lastTreatmentTerm) {
        this.lastTreatmentTerm = lastTreatmentTerm;
    }

    public String getMaxTreatmentCount() {
        return maxTreatmentCount;
    }

    public void setMaxTreatmentCount(String maxTreatmentCount) {
        this.maxTreatmentCount = maxTreatmentCount;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints inside them, as in
        // consumptionNormMin='0.5' or consumptionNormMin='null'. features is printed through its
        // own toString.
        return "TechnologyCropProcessing{" +
                "id=" + id +
                ", productId=" + productId +
                ", consumptionNormMin='" + consumptionNormMin + '\'' +
                ", consumptionNormMax='" + consumptionNormMax + '\'' +
                ", lastTreatmentTerm='" + lastTreatmentTerm + '\'' +
                ", maxTreatmentCount='" + maxTreatmentCount + '\'' +
                ", experience='" + experience + '\'' +
                ", amountUnit='" + amountUnit + '\'' +
                ", areaUnit='" + areaUnit + '\'' +
                ", features=" + features +
                '}';
    }
}
