/*
 * Holds one point record, made of two float coordinates, an int and several text fields, and
 * carries it through an Android Parcel. writeToParcel writes the nine fields with
 * Parcel.writeValue in field order. CREATOR, made by DefaultParcelable.Companion.generateCreator,
 * reads them back in that order into the nine-argument constructor. Unlike CommentsEnt, this class
 * is not Serializable, so the parcel is its only built-in transfer path.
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
public final class CoordinatesEnt implements DefaultParcelable {
    public @NonNull String ID;
    public @Nullable String NonConformanceHeaderID;
    public @Nullable String Description;
    /**
     * Primitive floats, so they default to 0.0f and cannot be null; the parcel boxes them as
     * Float.
     */
    public float PathX;
    public float PathY;
    public @Nullable String Pengubah;
    public @Nullable String Status;
    public @Nullable String DocID;
    /**
     * A primitive int, 0 when not set; unlike the Integer TaskStatusID of
     * NonConformityHeaderInqEnt, it cannot hold null.
     */
    public int TaskStatusID;

    /**
     * Stores the arguments unchanged; the parameter order is the parcel read order used by
     * CREATOR.
     */
    public CoordinatesEnt(@NonNull String ID, @Nullable String NonConformanceHeaderID, @Nullable String Description, float PathX, float PathY, @Nullable String Pengubah, @Nullable String Status, @Nullable String DocID, int TaskStatusID) {
        this.ID = ID;
        this.NonConformanceHeaderID = NonConformanceHeaderID;
        this.Description = Description;
        this.PathX = PathX;
        this.PathY = PathY;
        this.Pengubah = Pengubah;
        this.Status = Status;
        this.DocID = DocID;
        this.TaskStatusID = TaskStatusID;
    }

    public @NonNull String getID() { return ID; }
    public void setID(@NonNull String ID) { this.ID = ID; }
    public @Nullable String getNonConformanceHeaderID() { return NonConformanceHeaderID; }
    public void setNonConformanceHeaderID(@Nullable String NonConformanceHeaderID) { this.NonConformanceHeaderID = NonConformanceHeaderID; }
    public @Nullable String getDescription() { return Description; }
    public void setDescription(@Nullable String Description) { this.Description = Description; }
    /**
     * The accessors read and write the public fields directly, so code that assigns x.PathX and
     * code that calls setPathX change the same value.
     */
    public float getPathX() { return PathX; }
    public void setPathX(float PathX) { this.PathX = PathX; }
    public float getPathY() { return PathY; }
    public void setPathY(float PathY) { this.PathY = PathY; }
    public @Nullable String getPengubah() { return Pengubah; }
    public void setPengubah(@Nullable String Pengubah) { this.Pengubah = Pengubah; }
    public @Nullable String getStatus() { return Status; }
    public void setStatus(@Nullable String Status) { this.Status = Status; }
    public @Nullable String getDocID() { return DocID; }
    public void setDocID(@Nullable String DocID) { this.DocID = DocID; }
    public int getTaskStatusID() { return TaskStatusID; }
    public void setTaskStatusID(int TaskStatusID) { this.TaskStatusID = TaskStatusID; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoordinatesEnt)) return false;
        CoordinatesEnt that = (CoordinatesEnt) o;
        // Floats are compared through Float.compare, not ==. Two NaN values count as equal, while
        // 0.0f and -0.0f do not, since Float.compare(0.0f, -0.0f) returns 1. This keeps equals in
        // step with hashCode.
        return Objects.equals(ID, that.ID)
                && Objects.equals(NonConformanceHeaderID, that.NonConformanceHeaderID)
                && Objects.equals(Description, that.Description)
                && Float.compare(PathX, that.PathX) == 0
                && Float.compare(PathY, that.PathY) == 0
                && Objects.equals(Pengubah, that.Pengubah)
                && Objects.equals(Status, that.Status)
                && Objects.equals(DocID, that.DocID)
                && TaskStatusID == that.TaskStatusID;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes PathX and PathY to Float, whose hashCode uses the float's bit
        // pattern, the same view Float.compare takes, so 0.0f and -0.0f also hash apart.
        return Objects.hash(ID, NonConformanceHeaderID, Description, PathX, PathY, Pengubah, Status, DocID, TaskStatusID);
    }

    // Values go out in this order and CREATOR reads them back by position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeValue(NonConformanceHeaderID);
        dest.writeValue(Description);
        // Boxed to Float. CREATOR casts it back to Float and unboxes it for the float parameter,
        // which cannot meet a null because a boxed primitive is never null.
        dest.writeValue(PathX);
        dest.writeValue(PathY);
        dest.writeValue(Pengubah);
        dest.writeValue(Status);
        dest.writeValue(DocID);
        // Boxed to Integer and read back the same way as the last constructor argument.
        dest.writeValue(TaskStatusID);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<CoordinatesEnt> CREATOR =
            DefaultParcelable.Companion.generateCreator(it -> new CoordinatesEnt(
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Float) it.readValue(Float.class.getClassLoader()),
                    (Float) it.readValue(Float.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader())));
}
