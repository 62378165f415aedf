package ua.fendelia.model;

import androidx.annotation.DrawableRes;

/**
 * One entry of a common list: an id, a name and either a drawable resource or an image path.
 * A drawable of 0 means the image path is used.
 */
public class CommonItem {
    private int id;
    private String name;
    private String imagePath;
    @DrawableRes
    private int drawableRes;

    /**
     * With this constructor the id stays 0 and drawableRes stays 0, so imagePath is the image.
     */
    public CommonItem(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    /**
     * drawableRes stays 0 here, so imagePath is used.
     */
    public CommonItem(int id, String name, String imagePath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
    }

    /**
     * imagePath stays null here, so a drawableRes of 0 leaves the item with no image.
     */
    public CommonItem(int id, String name, @DrawableRes int drawableRes) {
        this.id = id;
        this.name = name;
        this.drawableRes = drawableRes;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }

    @Override
    public String toString() {
        return "CommonItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", drawableRes=" + drawableRes +
                '}';
    }
}
