/*
 * Holds one point record with float coordinates and text fields, plus a local isSyncPending flag,
 * and carries it through an Android Parcel or through Java serialization. writeToParcel writes the
 * first eight fields. CREATOR, made by DefaultParcelable.Companion.generateCreator, feeds them to
 * the eight-argument constructor. The two transfer paths differ on isSyncPending: Java
 * serialization keeps it, because the field is not transient.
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
public final class CoordinatesInqEnt implements DefaultParcelable, Serializable {
    public @NonNull String ID;
    public @Nullable String NonConformanceHeaderID;
    public @Nullable String Description;
    public float PathX;
    public float PathY;
    public @Nullable String Pengubah;
    public @Nullable String Status;
    public @Nullable String DocID;
    /**
     * Primitive, false by default; the only field without a slot in the parcel.
     */
    public boolean isSyncPending;

    /**
     * The full constructor, and the only one that can set isSyncPending to true.
     */
    public CoordinatesInqEnt(@NonNull String ID, @Nullable String NonConformanceHeaderID, @Nullable String Description, float PathX, float PathY, @Nullable String Pengubah, @Nullable String Status, @Nullable String DocID, boolean isSyncPending) {
        this.ID = ID;
        this.NonConformanceHeaderID = NonConformanceHeaderID;
        this.Description = Description;
        this.PathX = PathX;
        this.PathY = PathY;
        this.Pengubah = Pengubah;
        this.Status = Status;
        this.DocID = DocID;
        this.isSyncPending = isSyncPending;
    }

    /**
     * Delegates with isSyncPending false. CREATOR calls this constructor, and any caller that
     * leaves the flag out also gets false.
     */
    public CoordinatesInqEnt(@NonNull String ID, @Nullable String NonConformanceHeaderID, @Nullable String Description, float PathX, float PathY, @Nullable String Pengubah, @Nullable String Status, @Nullable String DocID) {
        this(ID, NonConformanceHeaderID, Description, PathX, PathY, Pengubah, Status, DocID, false);
    }

    /**
     * Getters only, apart from setDocID. The fields are still public, so direct writes such as
     * x.Status = "..." remain possible.
     */
    public @NonNull String getID() { return ID; }
    public @Nullable String getNonConformanceHeaderID() { return NonConformanceHeaderID; }
    public @Nullable String getDescription() { return Description; }
    public float getPathX() { return PathX; }
    public float getPathY() { return PathY; }
    public @Nullable String getPengubah() { return Pengubah; }
    public @Nullable String getStatus() { return Status; }
    public @Nullable String getDocID() { return DocID; }
    /**
     * The single setter. Changing DocID changes equals and hashCode, so do it before an instance
     * goes into a hash-based collection.
     */
    public void setDocID(@Nullable String DocID) { this.DocID = DocID; }
    public boolean isSyncPending() { return isSyncPending; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoordinatesInqEnt)) return false;
        CoordinatesInqEnt that = (CoordinatesInqEnt) o;
        // Also covers isSyncPending, so a pending entry and its parcelled copy are not equal: the
        // original has true, the copy has false, and every other field matches.
        return Objects.equals(ID, that.ID)
                && Objects.equals(NonConformanceHeaderID, that.NonConformanceHeaderID)
                && Objects.equals(Description, that.Description)
                && Float.compare(PathX, that.PathX) == 0
                && Float.compare(PathY, that.PathY) == 0
                && Objects.equals(Pengubah, that.Pengubah)
                && Objects.equals(Status, that.Status)
                && Objects.equals(DocID, that.DocID)
                && isSyncPending == that.isSyncPending;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields as equals, isSyncPending included, so equal objects hash
        // alike.
        return Objects.hash(ID, NonConformanceHeaderID, Description, PathX, PathY, Pengubah, Status, DocID, isSyncPending);
    }

    // Values go out in this order and CREATOR reads them back by position. isSyncPending is not
    // parcelled: a copy read back from a Parcel has it false.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeValue(NonConformanceHeaderID);
        dest.writeValue(Description);
        // PathX and PathY go out as boxed Float and are unboxed by CREATOR for the float
        // parameters.
        dest.writeValue(PathX);
        dest.writeValue(PathY);
        dest.writeValue(Pengubah);
        dest.writeValue(Status);
        dest.writeValue(DocID);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<CoordinatesInqEnt> CREATOR =
            DefaultParcelable.Companion.generateCreator(it -> new CoordinatesInqEnt(
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Float) it.readValue(Float.class.getClassLoader()),
                    (Float) it.readValue(Float.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader())));
}
