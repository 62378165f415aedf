/*
 * Plain record for a disease picture holding its id, the stored picture file name and a
 * diseasesForCultureId link. It is persisted by PictureForDiseases_Table and can be passed between
 * Android components as a Parcelable.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureForDiseases implements Parcelable {
  private int id;
  private String pictureName;
  private int    diseasesForCultureId;

  /**
   * Reads id, pictureName and diseasesForCultureId in the exact order writeToParcel writes them;
   * reordering either side corrupts the restored object.
   */
  protected PictureForDiseases(Parcel in) {
    id = in.readInt();
    pictureName = in.readString();
    diseasesForCultureId = in.readInt();
  }

  public static final Creator<PictureForDiseases> CREATOR = new Creator<PictureForDiseases>() {
    @Override
    public PictureForDiseases createFromParcel(Parcel in) {
      return new PictureForDiseases(in);
    }

    @Override
    public PictureForDiseases[] newArray(int size) {
      return new PictureForDiseases[size];
    }
  };

  /**
   * No-argument constructor used by PictureForDiseases_Table.newInstance before loadFromCursor
   * fills the fields.
   */
  public PictureForDiseases() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getPictureName() {
    return pictureName;
  }

  public void setPictureName(String pictureName) {
    this.pictureName = pictureName;
  }

  public int getDiseasesForCultureId() {
    return diseasesForCultureId;
  }

  public void setDiseasesForCultureId(int diseasesForCultureId) {
    this.diseasesForCultureId = diseasesForCultureId;
  }

  @Override
  public String toString() {
    return "PictureForDiseases{" +
        "id=" + id +
        ", pictureName='" + pictureName + '\'' +
        ", diseasesForCultureId=" + diseasesForCultureId +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(pictureName);
    dest.writeInt(diseasesForCultureId);
  }

}
