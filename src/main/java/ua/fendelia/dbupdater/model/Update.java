/*
 * Holds the download URL and the major and minor version numbers of a database release. DbUpdater
 * receives it as the Gson-converted body of the version check and compares its numbers with those
 * stored in preferences. DbDownloadService receives it as a Parcelable intent extra and sends it
 * back in each progress broadcast. Parceling writes the URL and then the two ints, and the Parcel
 * constructor reads them back in that same order.
 */
package ua.fendelia.dbupdater.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Update implements Parcelable {

    private String url;
    private int majorVersion;
    private int minorVersion;

    /**
     * The empty constructor lets an instance be built first and filled afterwards through the
     * setters.
     */
    public Update() {
    }

    public Update(String url, int majorVersion, int minorVersion) {
        this.url = url;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    /**
     * The reads must follow the order of writeToParcel exactly, since a Parcel has no field names.
     */
    protected Update(Parcel in) {
        url = in.readString();
        majorVersion = in.readInt();
        minorVersion = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    /**
     * Android looks up this static field by name to rebuild Update objects from a Parcel.
     */
    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel in) {
            return new Update(in);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(majorVersion);
        dest.writeInt(minorVersion);
    }

    @Override
    public String toString() {
        return "Update{" +
                "url='" + url + '\'' +
                ", majorVersion=" + majorVersion +
                ", minorVersion=" + minorVersion +
                '}';
    }
}
