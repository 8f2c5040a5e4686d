/*
 * Carries one comment record of ten values through an Android Parcel or through Java
 * serialization. writeToParcel writes each field with Parcel.writeValue, which stores a type tag
 * before each value. CREATOR, made from a lambda by DefaultParcelable.Companion.generateCreator,
 * reads the values back with readValue in the same order and passes them straight to the
 * ten-argument constructor. All fields are public and settable, and every one of them feeds
 * hashCode, so an instance changed after it was put in a HashSet, or after it was used as a
 * HashMap key, can no longer be found there.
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
 * Implements Serializable as well as the parcel path, so every field must stay serializable.
 */
public final class CommentsEnt implements DefaultParcelable, Serializable {
    public @NonNull String ID;
    public @Nullable String NonConformanceDetailID;
    public @Nullable String Description;
    public @Nullable String Pengubah;
    public @Nullable String Status;
    public @Nullable String TokenID;
    public @Nullable String KodeProyek;
    public @Nullable String CreatedDate;
    /**
     * A primitive, so it reads false until set and can never be null, unlike the String fields.
     */
    public boolean isSyncPending;
    public @Nullable String Pembuat;

    /**
     * Stores each argument unchanged, with no copy or check. The parameter order is the order
     * CREATOR reads the parcel, so reordering parameters means reordering writeToParcel and
     * CREATOR as well.
     */
    public CommentsEnt(@NonNull String ID, @Nullable String NonConformanceDetailID, @Nullable String Description, @Nullable String Pengubah, @Nullable String Status, @Nullable String TokenID, @Nullable String KodeProyek, @Nullable String CreatedDate, boolean isSyncPending, @Nullable String Pembuat) {
        this.ID = ID;
        this.NonConformanceDetailID = NonConformanceDetailID;
        this.Description = Description;
        this.Pengubah = Pengubah;
        this.Status = Status;
        this.TokenID = TokenID;
        this.KodeProyek = KodeProyek;
        this.CreatedDate = CreatedDate;
        this.isSyncPending = isSyncPending;
        this.Pembuat = Pembuat;
    }

    public @NonNull String getID() { return ID; }
    public void setID(@NonNull String ID) { this.ID = ID; }
    public @Nullable String getNonConformanceDetailID() { return NonConformanceDetailID; }
    public void setNonConformanceDetailID(@Nullable String NonConformanceDetailID) { this.NonConformanceDetailID = NonConformanceDetailID; }
    public @Nullable String getDescription() { return Description; }
    public void setDescription(@Nullable String Description) { this.Description = Description; }
    public @Nullable String getPengubah() { return Pengubah; }
    public void setPengubah(@Nullable String Pengubah) { this.Pengubah = Pengubah; }
    public @Nullable String getStatus() { return Status; }
    public void setStatus(@Nullable String Status) { this.Status = Status; }
    public @Nullable String getTokenID() { return TokenID; }
    public void setTokenID(@Nullable String TokenID) { this.TokenID = TokenID; }
    public @Nullable String getKodeProyek() { return KodeProyek; }
    public void setKodeProyek(@Nullable String KodeProyek) { this.KodeProyek = KodeProyek; }
    public @Nullable String getCreatedDate() { return CreatedDate; }
    public void setCreatedDate(@Nullable String CreatedDate) { this.CreatedDate = CreatedDate; }
    /**
     * Boolean accessor pair in the bean form for booleans: the getter keeps the field's name
     * isSyncPending and the setter drops the is prefix.
     */
    public boolean isSyncPending() { return isSyncPending; }
    public void setSyncPending(boolean isSyncPending) { this.isSyncPending = isSyncPending; }
    public @Nullable String getPembuat() { return Pembuat; }
    public void setPembuat(@Nullable String Pembuat) { this.Pembuat = Pembuat; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentsEnt)) return false;
        CommentsEnt that = (CommentsEnt) o;
        // Compares every field. Objects.equals counts two nulls as equal, so two comments with ID
        // "7", isSyncPending false and every other field null are equal.
        return Objects.equals(ID, that.ID)
                && Objects.equals(NonConformanceDetailID, that.NonConformanceDetailID)
                && Objects.equals(Description, that.Description)
                && Objects.equals(Pengubah, that.Pengubah)
                && Objects.equals(Status, that.Status)
                && Objects.equals(TokenID, that.TokenID)
                && Objects.equals(KodeProyek, that.KodeProyek)
                && Objects.equals(CreatedDate, that.CreatedDate)
                && isSyncPending == that.isSyncPending
                && Objects.equals(Pembuat, that.Pembuat);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, boxing isSyncPending, so equal objects
        // always give equal hashes.
        return Objects.hash(ID, NonConformanceDetailID, Description, Pengubah, Status, TokenID, KodeProyek, CreatedDate, isSyncPending, Pembuat);
    }

    // Values go out in this order and CREATOR reads them back by position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null and records a null tag, so a null field comes back as null from
        // readValue.
        dest.writeValue(ID);
        dest.writeValue(NonConformanceDetailID);
        dest.writeValue(Description);
        dest.writeValue(Pengubah);
        dest.writeValue(Status);
        dest.writeValue(TokenID);
        dest.writeValue(KodeProyek);
        dest.writeValue(CreatedDate);
        // Boxed to Boolean here. CREATOR casts the value back to Boolean, and Java unboxes it for
        // the constructor's boolean parameter; a boxed primitive is never null, so the unboxing
        // has no null to meet.
        dest.writeValue(isSyncPending);
        dest.writeValue(Pembuat);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds only strings and a boolean, with no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<CommentsEnt> CREATOR =
            DefaultParcelable.Companion.generateCreator(it -> new CommentsEnt(
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Boolean) it.readValue(Boolean.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader())));
}
