/*
 * Holds one calculator cart entry: a product id plus its liters, area, norm, price, count, liquid
 * quantity and an int flag. It can travel between Android components as a Parcelable. The product
 * itself is not kept. Instead, getProduct and getProductGroup look it up on each call from a fresh
 * ProductRepository over the local data source, keyed by productId.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;

public class CalculatorCartModel implements Parcelable {


    /**
     * Parcelable requires this public static CREATOR; it rebuilds each entry through the Parcel
     * constructor.
     */
    public static final Creator<CalculatorCartModel> CREATOR = new Creator<CalculatorCartModel>() {
        @Override
        public CalculatorCartModel createFromParcel(Parcel in) {
            return new CalculatorCartModel(in);
        }

        @Override
        public CalculatorCartModel[] newArray(int size) {
            return new CalculatorCartModel[size];
        }
    };


    public CalculatorCartModel() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing that order or a
     * field type on one side only would shift every later value.
     */
    protected CalculatorCartModel(Parcel in) {
        productId=in.readInt();
        liters=in.readDouble();
        area=in.readDouble();
        count=in.readInt();
        norm=in.readDouble();
        price=in.readDouble();
        quantityLiters=in.readDouble();
        isComplect=in.readInt();
    }

     /**
      * Builds a new repository on every call, so each call goes back to the local source instead
      * of caching the result.
      */
     public ProductGroup getProductGroup() {

        return new ProductRepository(new ProductsLocalDataSourceImp())
                .getProductGroup(productId);

    }
    public Product getProduct() {

        return new ProductRepository(new ProductsLocalDataSourceImp())
                .getProductBy(productId);

    }

    private int count;
    private int productId;
    private double liters;
    /**
     * количество жидкости
     */
    private double quantityLiters;
    private double area;
    private double norm;
    private double price;
    private int isComplect;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getLiters() {
        return liters;
    }

    public void setLiters(double liters) {
        this.liters = liters;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getNorm() {
        return norm;
    }

    public void setNorm(double norm) {
        this.norm = norm;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getQuantityLiters() {
        return quantityLiters;
    }

    public void setQuantityLiters(double quantityLiters) {
        this.quantityLiters = quantityLiters;
    }

    public int getIsComplect() {
        return isComplect;
    }

    public void setIsComplect(int isComplect) {
        this.isComplect = isComplect;
    }

    @Override
    public String toString() {
        return "CalculatorCartModel{" +
                ", productId=" + productId +
                ", liters=" + liters +
                ", area=" + area +
                ", norm-=" + norm +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            // The flags argument is ignored. This sequence is the contract with the Parcel
            // constructor and must stay in step with it.
            parcel.writeInt(productId);
            parcel.writeDouble(liters);
            parcel.writeDouble(area);
            parcel.writeInt(count);
            parcel.writeDouble(norm);
            parcel.writeDouble(price);
            parcel.writeDouble(quantityLiters);
            parcel.writeInt(isComplect);
    }
}
