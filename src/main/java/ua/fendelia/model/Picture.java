/*
 * Wraps a single image path so it can travel between Android components as a Parcelable. The three
 * static factories turn lists of disease, pest and vermin picture records into Picture objects,
 * each resolving the stored picture name to a path through the matching ImagePathBuilder method.
 * Parceling writes and reads only the path string.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.utils.ImagePathBuilder;

public class Picture implements Parcelable {
    private String path;

    public Picture(String path) {
        this.path = path;
    }

    public Picture() {
    }

    /**
     * Keeps the input order and returns an empty list for an empty input; a null list fails at the
     * loop.
     */
    public static List<Picture> factoryDisease(List<PictureForDiseases> pictures) {
        List<Picture> pictureList = new ArrayList<>();
        for (PictureForDiseases picture : pictures) {
            pictureList.add(new Picture(ImagePathBuilder.buildDiseasePicture(picture.getPictureName())));
        }
        return pictureList;
    }

    /**
     * Same pattern as factoryDisease, with the pest path builder.
     */
    public static List<Picture> factoryPests(List<PictureForPests> pictures) {
        List<Picture> pictureList = new ArrayList<>();
        for (PictureForPests picture : pictures) {
            pictureList.add(new Picture(ImagePathBuilder.buildPestPicture(picture.getPictureName())));
        }
        return pictureList;
    }

    public static List<Picture> factoryVermin(List<PictureForVermins> pictures) {
        List<Picture> pictureList = new ArrayList<>();
        for (PictureForVermins picture : pictures) {
            pictureList.add(new Picture(ImagePathBuilder.buildVerminPicture(picture.getPictureName())));
        }
        return pictureList;
    }

    /**
     * Reads the one string written by writeToParcel, so both must change together.
     */
    protected Picture(Parcel in) {
        path = in.readString();
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Picture{" +
                "path='" + path + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }
}
