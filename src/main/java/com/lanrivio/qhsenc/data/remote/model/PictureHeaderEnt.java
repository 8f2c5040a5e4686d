/*
 * Holds one picture record (ids, description, image path, status and editor) as a value that moves
 * between Gson, Android Parcels and the app's Kotlin code. The constructor sets all seven fields.
 * writeToParcel and CREATOR mirror each other value by value, so a Parcel round trip rebuilds an
 * equal object. Only Status has a setter, though every field is public and can be assigned
 * directly.
 */
package com.lanrivio.qhsenc.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A Java class, so that the app's Kotlin code can read each field in all the forms it uses: the
 * field (x.ID), the bean property (x.id) and the accessor (x.getID()). Gson reads and writes the
 * fields by these names. equals and hashCode cover the constructor fields, as a data class does.
 */
public final class PictureHeaderEnt implements DefaultParcelable {
    /**
     * The nullness annotations are hints for Kotlin callers and lint, and nothing here checks
     * them. Gson or a Parcel can still leave ID, imagePath or Status null.
     */
    public @NonNull String ID;
    public @Nullable String DocID;
    public @Nullable String NonConformanceHeaderID;
    public @Nullable String Description;
    public @NonNull String imagePath;
    public @NonNull String Status;
    public @Nullable String Pengubah;

    public PictureHeaderEnt(@NonNull String ID, @Nullable String DocID, @Nullable String NonConformanceHeaderID, @Nullable String Description, @NonNull String imagePath, @NonNull String Status, @Nullable String Pengubah) {
        this.ID = ID;
        this.DocID = DocID;
        this.NonConformanceHeaderID = NonConformanceHeaderID;
        this.Description = Description;
        this.imagePath = imagePath;
        this.Status = Status;
        this.Pengubah = Pengubah;
    }

    public @NonNull String getID() { return ID; }
    public @Nullable String getDocID() { return DocID; }
    public @Nullable String getNonConformanceHeaderID() { return NonConformanceHeaderID; }
    public @Nullable String getDescription() { return Description; }
    public @NonNull String getImagePath() { return imagePath; }
    public @NonNull String getStatus() { return Status; }
    /**
     * Status is part of equals and hashCode, so change it only while the object is not a key in a
     * hash-based map or set, or lookups will miss it.
     */
    public void setStatus(@NonNull String Status) { this.Status = Status; }
    public @Nullable String getPengubah() { return Pengubah; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PictureHeaderEnt)) return false;
        PictureHeaderEnt that = (PictureHeaderEnt) o;
        // Objects.equals treats two nulls as equal, so two records that both lack, say, DocID
        // still compare equal on that field.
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
        // Built from the same seven fields that equals compares, so equal objects always hash
        // alike.
        return Objects.hash(ID, DocID, NonConformanceHeaderID, Description, imagePath, Status, Pengubah);
    }

    // Values go out in this order and CREATOR reads them back by position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null field goes out as a null and CREATOR
        // reads it back as null.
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
