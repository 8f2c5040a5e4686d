package com.lanrivio.qhsenc.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A Java class, so that the app's Kotlin code can read each field in all the forms it uses: the
 * field (x.ID), the bean property (x.id) and the accessor (x.getID()). Gson reads and writes the
 * fields by these names. equals and hashCode cover the constructor fields, as a data class does.
 * Implements Serializable as well as the parcel path, so every field must stay serializable.
 */
public final class CommentsEnt implements DefaultParcelable, Serializable {
    public String ID;
    public String NonConformanceDetailID;
    public String Description;
    public String Pengubah;
    public String Status;
    public String TokenID;
    public String KodeProyek;
    public String CreatedDate;
    public boolean isSyncPending;
    public String Pembuat;

    public CommentsEnt(String ID, String NonConformanceDetailID, String Description, String Pengubah, String Status, String TokenID, String KodeProyek, String CreatedDate, boolean isSyncPending, String Pembuat) {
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

    public String getID() { return ID; }
    public void setID(String ID) { this.ID = ID; }
    public String getNonConformanceDetailID() { return NonConformanceDetailID; }
    public void setNonConformanceDetailID(String NonConformanceDetailID) { this.NonConformanceDetailID = NonConformanceDetailID; }
    public String getDescription() { return Description; }
    public void setDescription(String Description) { this.Description = Description; }
    public String getPengubah() { return Pengubah; }
    public void setPengubah(String Pengubah) { this.Pengubah = Pengubah; }
    public String getStatus() { return Status; }
    public void setStatus(String Status) { this.Status = Status; }
    public String getTokenID() { return TokenID; }
    public void setTokenID(String TokenID) { this.TokenID = TokenID; }
    public String getKodeProyek() { return KodeProyek; }
    public void setKodeProyek(String KodeProyek) { this.KodeProyek = KodeProyek; }
    public String getCreatedDate() { return CreatedDate; }
    public void setCreatedDate(String CreatedDate) { this.CreatedDate = CreatedDate; }
    public boolean isSyncPending() { return isSyncPending; }
    public void setSyncPending(boolean isSyncPending) { this.isSyncPending = isSyncPending; }
    public String getPembuat() { return Pembuat; }
    public void setPembuat(String Pembuat) { this.Pembuat = Pembuat; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentsEnt)) return false;
        CommentsEnt that = (CommentsEnt) o;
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
        return Objects.hash(ID, NonConformanceDetailID, Description, Pengubah, Status, TokenID, KodeProyek, CreatedDate, isSyncPending, Pembuat);
    }

    // Values go out in this order and CREATOR reads them back by position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeValue(NonConformanceDetailID);
        dest.writeValue(Description);
        dest.writeValue(Pengubah);
        dest.writeValue(Status);
        dest.writeValue(TokenID);
        dest.writeValue(KodeProyek);
        dest.writeValue(CreatedDate);
        dest.writeValue(isSyncPending);
        dest.writeValue(Pembuat);
    }

    @Override
    public int describeContents() {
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
