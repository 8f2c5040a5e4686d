package com.lanrivio.qhsenc.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A Java class, so that the app's Kotlin code can read each field in all the forms it uses: the
 * field (x.ID), the bean property (x.id) and the accessor (x.getID()). Gson reads and writes the
 * fields by these names. equals and hashCode cover the constructor fields, as a data class does.
 */
public final class PictureHeaderEnt implements DefaultParcelable {
    public String ID;
    public String DocID;
    public String NonConformanceHeaderID;
    public String Description;
    public String imagePath;
    public String Status;
    public String Pengubah;

    public PictureHeaderEnt(String ID, String DocID, String NonConformanceHeaderID, String Description, String imagePath, String Status, String Pengubah) {
        this.ID = ID;
        this.DocID = DocID;
        this.NonConformanceHeaderID = NonConformanceHeaderID;
        this.Description = Description;
        this.imagePath = imagePath;
        this.Status = Status;
        this.Pengubah = Pengubah;
    }

    public String getID() { return ID; }
    public String getDocID() { return DocID; }
    public String getNonConformanceHeaderID() { return NonConformanceHeaderID; }
    public String getDescription() { return Description; }
    public String getImagePath() { return imagePath; }
    public String getStatus() { return Status; }
    public void setStatus(String Status) { this.Status = Status; }
    public String getPengubah() { return Pengubah; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PictureHeaderEnt)) return false;
        PictureHeaderEnt that = (PictureHeaderEnt) o;
        return Objects.equals(ID, that.ID)
                && Objects.equals(DocID, that.DocID)
                && Objects.equals(NonConformanceHeaderID, that.NonConformanceHeaderID)
                && Objects.equals(Description, that.Description)
                && Objects.equals(imagePath, that.imagePath)
                && Objects.equals(Status, that.Status)
                && Objects.equals(Pengubah, that.Pengubah);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ID, DocID, NonConformanceHeaderID, Description, imagePath, Status, Pengubah);
    }

    // Values go out in this order and CREATOR reads them back by position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeValue(DocID);
        dest.writeValue(NonConformanceHeaderID);
        dest.writeValue(Description);
        dest.writeValue(imagePath);
        dest.writeValue(Status);
        dest.writeValue(Pengubah);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PictureHeaderEnt> CREATOR =
            DefaultParcelable.Companion.generateCreator(it -> new PictureHeaderEnt(
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader())));
}
