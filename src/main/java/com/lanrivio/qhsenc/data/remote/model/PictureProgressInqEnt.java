/*
 * Holds one progress picture of a finding: its ids, sequence number Urut, description, image path,
 * status, editor and a local isSyncPending flag. It travels through Gson, Java serialization and
 * Android Parcels. The Parcel path writes and reads nine values in a fixed order, while
 * isSyncPending is carried only by Gson and serialization. Every field has a getter and a setter,
 * so instances are freely mutable.
 */
package com.lanrivio.qhsenc.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A Java class, so that the app's Kotlin code can read each field in all the forms it uses: the
 * field (x.ID), the bean property (x.id) and the accessor (x.getID()). Gson reads and writes the
 * fields by these names. equals and hashCode cover the constructor fields, as a data class does.
 */
public final class PictureProgressInqEnt implements DefaultParcelable, Serializable {
    public @NonNull String ID;
    /**
     * Urut is a primitive int, so a record Gson builds without it holds 0, never null.
     */
    public int Urut;
    public @Nullable String DocID;
    public @Nullable String NonConformityDetailID;
    public @Nullable String NonConformanceHeaderID;
    public @Nullable String Description;
    public @NonNull String imagePath;
    public @NonNull String Status;
    public @Nullable String Pengubah;
    /**
     * Not part of the Parcel form, but it is a plain non-transient field, so Gson output and Java
     * serialization both include it.
     */
    public boolean isSyncPending;

    public PictureProgressInqEnt(@NonNull String ID, int Urut, @Nullable String DocID, @Nullable String NonConformityDetailID, @Nullable String NonConformanceHeaderID, @Nullable String Description, @NonNull String imagePath, @NonNull String Status, @Nullable String Pengubah, boolean isSyncPending) {
        this.ID = ID;
        this.Urut = Urut;
        this.DocID = DocID;
        this.NonConformityDetailID = NonConformityDetailID;
        this.NonConformanceHeaderID = NonConformanceHeaderID;
        this.Description = Description;
        this.imagePath = imagePath;
        this.Status = Status;
        this.Pengubah = Pengubah;
        this.isSyncPending = isSyncPending;
    }

    /**
     * Delegates to the main constructor with isSyncPending false. CREATOR calls this nine-argument
     * form.
     */
    public PictureProgressInqEnt(@NonNull String ID, int Urut, @Nullable String DocID, @Nullable String NonConformityDetailID, @Nullable String NonConformanceHeaderID, @Nullable String Description, @NonNull String imagePath, @NonNull String Status, @Nullable String Pengubah) {
        this(ID, Urut, DocID, NonConformityDetailID, NonConformanceHeaderID, Description, imagePath, Status, Pengubah, false);
    }

    public @NonNull String getID() { return ID; }
    public void setID(@NonNull String ID) { this.ID = ID; }
    public int getUrut() { return Urut; }
    public void setUrut(int Urut) { this.Urut = Urut; }
    public @Nullable String getDocID() { return DocID; }
    public void setDocID(@Nullable String DocID) { this.DocID = DocID; }
    public @Nullable String getNonConformityDetailID() { return NonConformityDetailID; }
    public void setNonConformityDetailID(@Nullable String NonConformityDetailID) { this.NonConformityDetailID = NonConformityDetailID; }
    public @Nullable String getNonConformanceHeaderID() { return NonConformanceHeaderID; }
    public void setNonConformanceHeaderID(@Nullable String NonConformanceHeaderID) { this.NonConformanceHeaderID = NonConformanceHeaderID; }
    public @Nullable String getDescription() { return Description; }
    public void setDescription(@Nullable String Description) { this.Description = Description; }
    public @NonNull String getImagePath() { return imagePath; }
    public void setImagePath(@NonNull String imagePath) { this.imagePath = imagePath; }
    public @NonNull String getStatus() { return Status; }
    /**
     * Status and every other field feed hashCode, so none of these setters should be called while
     * the object is a key in a hash-based map or set.
     */
    public void setStatus(@NonNull String Status) { this.Status = Status; }
    public @Nullable String getPengubah() { return Pengubah; }
    public void setPengubah(@Nullable String Pengubah) { this.Pengubah = Pengubah; }
    public boolean isSyncPending() { return isSyncPending; }
    public void setSyncPending(boolean isSyncPending) { this.isSyncPending = isSyncPending; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PictureProgressInqEnt)) return false;
        PictureProgressInqEnt that = (PictureProgressInqEnt) o;
        // isSyncPending takes part in equality. A record with the flag true is therefore not equal
        // to its own Parcel round trip: the copy comes back with false and equals returns false.
        return Objects.equals(ID, that.ID)
                && Urut == that.Urut
                && Objects.equals(DocID, that.DocID)
                && Objects.equals(NonConformityDetailID, that.NonConformityDetailID)
                && Objects.equals(NonConformanceHeaderID, that.NonConformanceHeaderID)
                && Objects.equals(Description, that.Description)
                && Objects.equals(imagePath, that.imagePath)
                && Objects.equals(Status, that.Status)
                && Objects.equals(Pengubah, that.Pengubah)
                && isSyncPending == that.isSyncPending;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, isSyncPending included, so flipping the
        // flag changes the hash.
        return Objects.hash(ID, Urut, DocID, NonConformityDetailID, NonConformanceHeaderID, Description, imagePath, Status, Pengubah, isSyncPending);
    }

    // Values go out in this order and CREATOR reads them back by position. isSyncPending is not
    // parcelled: a copy read back from a Parcel has it false.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        // writeValue boxes Urut as an Integer. CREATOR reads it with the Integer cast and Java
        // unboxes it into the int constructor parameter, so 3 goes out and comes back as 3.
        dest.writeValue(Urut);
        dest.writeValue(DocID);
        dest.writeValue(NonConformityDetailID);
        dest.writeValue(NonConformanceHeaderID);
        dest.writeValue(Description);
        dest.writeValue(imagePath);
        dest.writeValue(Status);
        dest.writeValue(Pengubah);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    /**
     * Reads the nine values in writeToParcel's order. Each cast must match the type written in the
     * same slot, or a ClassCastException follows, e.g. reading slot two (the Integer) as a String.
     */
    public static final Parcelable.Creator<PictureProgressInqEnt> CREATOR =
            DefaultParcelable.Companion.generateCreator(it -> new PictureProgressInqEnt(
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader())));
}
