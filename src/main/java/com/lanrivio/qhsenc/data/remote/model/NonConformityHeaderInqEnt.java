/*
 * Bundles one non-conformity header of 62 values, mostly nullable Strings and Integers, together
 * with 15 *Value fields that the constructor seeds from 15 of those values. Data enters through
 * the single 62-argument constructor, the public fields or the setters. It leaves through the
 * getters, equals, hashCode and writeToParcel. A parcel round trip runs writeToParcel, then
 * CREATOR reads the values in the same order and calls the constructor again, so the copy gets
 * freshly seeded *Value fields. The class holds no other state and does no validation, so any
 * string format, such as that of the date fields, is whatever was stored.
 */
package com.lanrivio.qhsenc.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The finding header as the server lists it and Room stores it. A Java class, so that the app's
 * Kotlin code can read each field in all the forms it uses: the field itself (repo.ID), the bean
 * property (repo.detailID) and the accessor (repo.getDetailID()). Gson reads and writes the fields
 * by these names. Only the constructor fields count toward equals and hashCode, and only they are
 * written to the parcel.
 */
public final class NonConformityHeaderInqEnt implements DefaultParcelable {
    /**
     * Boxed Integer rather than int, so a missing number stays null instead of turning into 0; the
     * same holds for every Integer field here. In Java, == on two such boxes compares objects, not
     * numbers, whereas equals below goes through Objects.equals, which compares the numbers.
     */
    public @Nullable Integer ID;
    public @Nullable Integer TdScheduleNewID;
    public @Nullable String ProjectName;
    public @Nullable String Tower;
    /**
     * Tower, Floor and Zone each come with a matching *ID field held as a String. Of those three
     * IDs, only FloorID and ZoneID get a *Value copy; TowerID has none.
     */
    public @Nullable String TowerID;
    public @Nullable String Floor;
    public @Nullable String FloorID;
    public @Nullable String Zone;
    public @Nullable String ZoneID;
    /**
     * WorkCodeID, FloorID and ZoneID are the three ID-named Strings that receive a *Value copy in
     * the constructor.
     */
    public @Nullable String WorkCodeID;
    /**
     * The only Integer field with a *Value copy; VendorIDValue is an Integer too, so it can also
     * be null.
     */
    public @Nullable Integer VendorID;
    public @Nullable String Subject;
    public @Nullable String Description;
    public @Nullable Integer TaskStatusID;
    public @Nullable Integer TaskStatusAdditionalID;
    public @Nullable String AssignTo;
    public @Nullable Integer SeverityID;
    public @Nullable Integer SeverityReduceID;
    public @Nullable Integer ClassificationID;
    public @Nullable String CorrectiveSuggestion;
    public @Nullable String NonConformaceFinding;
    /**
     * The date fields are plain Strings. Nothing here parses, orders or checks them, so two dates
     * are equal only if their text matches exactly.
     */
    public @Nullable String DraftDate;
    public @Nullable String OpenDate;
    public @Nullable String InProgressDate;
    public @Nullable String TargetDate;
    public @Nullable String ResolvedDate;
    public @Nullable String ClosedDate;
    public @Nullable String Creator;
    public @Nullable String WorkDescription;
    public @Nullable String Type;
    public @Nullable String TaskStatus;
    /**
     * TaskStatusAditional is a separate String from TaskStatusAdditionalID and is not derived from
     * it; the class keeps both exactly as given.
     */
    public @Nullable String TaskStatusAditional;
    public @Nullable String DetailID;
    public @Nullable String DocID;
    public @Nullable String OnlinePath;
    public @Nullable String AssignToName;
    public @Nullable String ProjectCode;
    public @Nullable String FlagNew;
    public @Nullable String CreatedDate;
    public @Nullable String CauseDescription;
    public @Nullable String PicVendor;
    public @Nullable String PreventiveAction;
    /**
     * The only primitive among the constructor fields: false when unset, never null, and boxed to
     * Boolean in the parcel.
     */
    public boolean isSyncPending;
    public @Nullable String InspectionDate;
    public @Nullable String HseManagerID;
    public @Nullable String InspectorID;
    public @Nullable String ProjectManagerID;
    public @Nullable String SiteManagerID;
    public @Nullable String InspectedLocation;
    public @Nullable String InspectionSourceID;
    public @Nullable String InspectionFindingTypeID;
    public @Nullable String FollowUpDocumentation;
    /**
     * Holds a String, not a boolean; its getter keeps the is prefix and still returns that String.
     */
    public @Nullable String isStopWork;
    public @Nullable String Status;
    public @Nullable String Keputusan;
    public @Nullable String TargetTime;
    public @Nullable String Reason;
    /**
     * An Integer, not a boolean, so null, 0, 1 or any other number can be stored; the class
     * attaches no meaning to the values.
     */
    public @Nullable Integer isRead;
    public @Nullable String Kd_TransNonConformity;
    public @NonNull String FlagPekerjaan;
    public @NonNull String CreatorName;
    /**
     * The last constructor field, and also the last value written to and read from the parcel.
     */
    public @Nullable Integer isInspeksiPositif;

    // The *Value fields below are not constructor fields, so equals, hashCode and the parcel
    // all ignore them. Each starts as the matching constructor value. If a *Value field is edited
    // and the object is then parceled, the edit is lost, because the new instance sets it again
    // from the constructor field.
    public @Nullable String NonConformanceFindingValue;
    /**
     * After construction each *Value field is independent of its source: setDraftDate leaves
     * DraftDateValue as it was, and setDraftDateValue leaves DraftDate alone, so the two can drift
     * apart.
     */
    public @Nullable String DraftDateValue;
    public @Nullable String WorkCodeIDValue;
    public @Nullable String FloorIDValue;
    public @Nullable String ZoneIDValue;
    public @Nullable String TargetDateValue;
    public @Nullable String AssignToValue;
    /**
     * Shares the boxed Integer with VendorID at construction. Integer is immutable, so assigning a
     * new value to either field cannot change the other.
     */
    public @Nullable Integer VendorIDValue;
    public @Nullable String TypeValue;
    public @Nullable String DescriptionValue;
    public @Nullable String CauseDescriptionValue;
    public @Nullable String CorrectiveSuggestionValue;
    public @Nullable String PicVendorValue;
    public @Nullable String PreventiveActionValue;
    /**
     * Any *Value field added here must also be seeded at the end of the constructor, or it starts
     * null.
     */
    public @Nullable String InspectionDateValue;

    /**
     * Takes all 62 values in the exact order of the field declarations, which is also the parcel
     * order. Many neighbouring parameters share a type, so swapping two String or Integer
     * arguments compiles without error and silently stores values in the wrong fields; callers and
     * CREATOR must follow the declared order. Arguments are stored unchanged, with no null or
     * range check.
     */
    public NonConformityHeaderInqEnt(@Nullable Integer ID, @Nullable Integer TdScheduleNewID, @Nullable String ProjectName, @Nullable String Tower, @Nullable String TowerID, @Nullable String Floor, @Nullable String FloorID, @Nullable String Zone, @Nullable String ZoneID, @Nullable String WorkCodeID, @Nullable Integer VendorID, @Nullable String Subject, @Nullable String Description, @Nullable Integer TaskStatusID, @Nullable Integer TaskStatusAdditionalID, @Nullable String AssignTo, @Nullable Integer SeverityID, @Nullable Integer SeverityReduceID, @Nullable Integer ClassificationID, @Nullable String CorrectiveSuggestion, @Nullable String NonConformaceFinding, @Nullable String DraftDate, @Nullable String OpenDate, @Nullable String InProgressDate, @Nullable String TargetDate, @Nullable String ResolvedDate, @Nullable String ClosedDate, @Nullable String Creator, @Nullable String WorkDescription, @Nullable String Type, @Nullable String TaskStatus, @Nullable String TaskStatusAditional, @Nullable String DetailID, @Nullable String DocID, @Nullable String OnlinePath, @Nullable String AssignToName, @Nullable String ProjectCode, @Nullable String FlagNew, @Nullable String CreatedDate, @Nullable String CauseDescription, @Nullable String PicVendor, @Nullable String PreventiveAction, boolean isSyncPending, @Nullable String InspectionDate, @Nullable String HseManagerID, @Nullable String InspectorID, @Nullable String ProjectManagerID, @Nullable String SiteManagerID, @Nullable String InspectedLocation, @Nullable String InspectionSourceID, @Nullable String InspectionFindingTypeID, @Nullable String FollowUpDocumentation, @Nullable String isStopWork, @Nullable String Status, @Nullable String Keputusan, @Nullable String TargetTime, @Nullable String Reason, @Nullable Integer isRead, @Nullable String Kd_TransNonConformity, @NonNull String FlagPekerjaan, @NonNull String CreatorName, @Nullable Integer isInspeksiPositif) {
        // Plain assignments in declaration order, each field taking its own parameter. The parcel
        // round trip depends on this: a swapped assignment would make a restored copy differ from
        // the original under equals.
        this.ID = ID;
        this.TdScheduleNewID = TdScheduleNewID;
        this.ProjectName = ProjectName;
        this.Tower = Tower;
        this.TowerID = TowerID;
        this.Floor = Floor;
        this.FloorID = FloorID;
        this.Zone = Zone;
        this.ZoneID = ZoneID;
        this.WorkCodeID = WorkCodeID;
        this.VendorID = VendorID;
        this.Subject = Subject;
        this.Description = Description;
        this.TaskStatusID = TaskStatusID;
        this.TaskStatusAdditionalID = TaskStatusAdditionalID;
        this.AssignTo = AssignTo;
        this.SeverityID = SeverityID;
        this.SeverityReduceID = SeverityReduceID;
        this.ClassificationID = ClassificationID;
        this.CorrectiveSuggestion = CorrectiveSuggestion;
        this.NonConformaceFinding = NonConformaceFinding;
        this.DraftDate = DraftDate;
        this.OpenDate = OpenDate;
        this.InProgressDate = InProgressDate;
        this.TargetDate = TargetDate;
        this.ResolvedDate = ResolvedDate;
        this.ClosedDate = ClosedDate;
        this.Creator = Creator;
        this.WorkDescription = WorkDescription;
        this.Type = Type;
        this.TaskStatus = TaskStatus;
        this.TaskStatusAditional = TaskStatusAditional;
        this.DetailID = DetailID;
        this.DocID = DocID;
        this.OnlinePath = OnlinePath;
        this.AssignToName = AssignToName;
        this.ProjectCode = ProjectCode;
        this.FlagNew = FlagNew;
        this.CreatedDate = CreatedDate;
        this.CauseDescription = CauseDescription;
        this.PicVendor = PicVendor;
        this.PreventiveAction = PreventiveAction;
        // The primitive boolean parameter. When CREATOR calls the constructor, Java unboxes the
        // Boolean read from the parcel; that value was written from this primitive and so is never
        // null.
        this.isSyncPending = isSyncPending;
        this.InspectionDate = InspectionDate;
        this.HseManagerID = HseManagerID;
        this.InspectorID = InspectorID;
        this.ProjectManagerID = ProjectManagerID;
        this.SiteManagerID = SiteManagerID;
        this.InspectedLocation = InspectedLocation;
        this.InspectionSourceID = InspectionSourceID;
        this.InspectionFindingTypeID = InspectionFindingTypeID;
        this.FollowUpDocumentation = FollowUpDocumentation;
        this.isStopWork = isStopWork;
        this.Status = Status;
        this.Keputusan = Keputusan;
        this.TargetTime = TargetTime;
        this.Reason = Reason;
        this.isRead = isRead;
        this.Kd_TransNonConformity = Kd_TransNonConformity;
        this.FlagPekerjaan = FlagPekerjaan;
        this.CreatorName = CreatorName;
        this.isInspeksiPositif = isInspeksiPositif;
        // Seeding the *Value fields comes last and reads the parameters, which hold the same
        // values just stored in the fields. For example, a Description of "Crack" gives
        // DescriptionValue "Crack". A later setDescriptionValue("Crack, fixed") leaves Description
        // as "Crack", and equals and the parcel still see "Crack".
        this.NonConformanceFindingValue = NonConformaceFinding;
        this.DraftDateValue = DraftDate;
        this.WorkCodeIDValue = WorkCodeID;
        this.FloorIDValue = FloorID;
        this.ZoneIDValue = ZoneID;
        this.TargetDateValue = TargetDate;
        this.AssignToValue = AssignTo;
        // VendorIDValue receives the same Integer object as VendorID, null included.
        this.VendorIDValue = VendorID;
        this.TypeValue = Type;
        this.DescriptionValue = Description;
        this.CauseDescriptionValue = CauseDescription;
        this.CorrectiveSuggestionValue = CorrectiveSuggestion;
        this.PicVendorValue = PicVendor;
        this.PreventiveActionValue = PreventiveAction;
        // These 15 copies are made only in this constructor; an instance created without running
        // it would have all 15 *Value fields null.
        this.InspectionDateValue = InspectionDate;
    }

    /**
     * Plain field accessors: each getter returns the field as stored and each setter overwrites it
     * with no check. Kotlin property syntax, the Java accessors and direct field access all reach
     * the same storage.
     */
    public @Nullable Integer getID() { return ID; }
    public void setID(@Nullable Integer ID) { this.ID = ID; }
    public @Nullable Integer getTdScheduleNewID() { return TdScheduleNewID; }
    public void setTdScheduleNewID(@Nullable Integer TdScheduleNewID) { this.TdScheduleNewID = TdScheduleNewID; }
    public @Nullable String getProjectName() { return ProjectName; }
    public void setProjectName(@Nullable String ProjectName) { this.ProjectName = ProjectName; }
    public @Nullable String getTower() { return Tower; }
    public void setTower(@Nullable String Tower) { this.Tower = Tower; }
    public @Nullable String getTowerID() { return TowerID; }
    public void setTowerID(@Nullable String TowerID) { this.TowerID = TowerID; }
    public @Nullable String getFloor() { return Floor; }
    public void setFloor(@Nullable String Floor) { this.Floor = Floor; }
    public @Nullable String getFloorID() { return FloorID; }
    public void setFloorID(@Nullable String FloorID) { this.FloorID = FloorID; }
    public @Nullable String getZone() { return Zone; }
    public void setZone(@Nullable String Zone) { this.Zone = Zone; }
    public @Nullable String getZoneID() { return ZoneID; }
    public void setZoneID(@Nullable String ZoneID) { this.ZoneID = ZoneID; }
    public @Nullable String getWorkCodeID() { return WorkCodeID; }
    public void setWorkCodeID(@Nullable String WorkCodeID) { this.WorkCodeID = WorkCodeID; }
    public @Nullable Integer getVendorID() { return VendorID; }
    public void setVendorID(@Nullable Integer VendorID) { this.VendorID = VendorID; }
    public @Nullable String getSubject() { return Subject; }
    public void setSubject(@Nullable String Subject) { this.Subject = Subject; }
    public @Nullable String getDescription() { return Description; }
    /**
     * setDescription changes only Description. DescriptionValue keeps its old value, while equals
     * and hashCode see the new Description.
     */
    public void setDescription(@Nullable String Description) { this.Description = Description; }
    public @Nullable Integer getTaskStatusID() { return TaskStatusID; }
    public void setTaskStatusID(@Nullable Integer TaskStatusID) { this.TaskStatusID = TaskStatusID; }
    public @Nullable Integer getTaskStatusAdditionalID() { return TaskStatusAdditionalID; }
    public void setTaskStatusAdditionalID(@Nullable Integer TaskStatusAdditionalID) { this.TaskStatusAdditionalID = TaskStatusAdditionalID; }
    public @Nullable String getAssignTo() { return AssignTo; }
    public void setAssignTo(@Nullable String AssignTo) { this.AssignTo = AssignTo; }
    public @Nullable Integer getSeverityID() { return SeverityID; }
    public void setSeverityID(@Nullable Integer SeverityID) { this.SeverityID = SeverityID; }
    public @Nullable Integer getSeverityReduceID() { return SeverityReduceID; }
    public void setSeverityReduceID(@Nullable Integer SeverityReduceID) { this.SeverityReduceID = SeverityReduceID; }
    public @Nullable Integer getClassificationID() { return ClassificationID; }
    public void setClassificationID(@Nullable Integer ClassificationID) { this.ClassificationID = ClassificationID; }
    public @Nullable String getCorrectiveSuggestion() { return CorrectiveSuggestion; }
    public void setCorrectiveSuggestion(@Nullable String CorrectiveSuggestion) { this.CorrectiveSuggestion = CorrectiveSuggestion; }
    public @Nullable String getNonConformaceFinding() { return NonConformaceFinding; }
    /**
     * Changing NonConformaceFinding here leaves NonConformanceFindingValue unchanged.
     */
    public void setNonConformaceFinding(@Nullable String NonConformaceFinding) { this.NonConformaceFinding = NonConformaceFinding; }
    public @Nullable String getDraftDate() { return DraftDate; }
    public void setDraftDate(@Nullable String DraftDate) { this.DraftDate = DraftDate; }
    public @Nullable String getOpenDate() { return OpenDate; }
    public void setOpenDate(@Nullable String OpenDate) { this.OpenDate = OpenDate; }
    public @Nullable String getInProgressDate() { return InProgressDate; }
    public void setInProgressDate(@Nullable String InProgressDate) { this.InProgressDate = InProgressDate; }
    public @Nullable String getTargetDate() { return TargetDate; }
    public void setTargetDate(@Nullable String TargetDate) { this.TargetDate = TargetDate; }
    public @Nullable String getResolvedDate() { return ResolvedDate; }
    public void setResolvedDate(@Nullable String ResolvedDate) { this.ResolvedDate = ResolvedDate; }
    public @Nullable String getClosedDate() { return ClosedDate; }
    public void setClosedDate(@Nullable String ClosedDate) { this.ClosedDate = ClosedDate; }
    public @Nullable String getCreator() { return Creator; }
    public void setCreator(@Nullable String Creator) { this.Creator = Creator; }
    public @Nullable String getWorkDescription() { return WorkDescription; }
    public void setWorkDescription(@Nullable String WorkDescription) { this.WorkDescription = WorkDescription; }
    public @Nullable String getType() { return Type; }
    public void setType(@Nullable String Type) { this.Type = Type; }
    public @Nullable String getTaskStatus() { return TaskStatus; }
    public void setTaskStatus(@Nullable String TaskStatus) { this.TaskStatus = TaskStatus; }
    public @Nullable String getTaskStatusAditional() { return TaskStatusAditional; }
    public void setTaskStatusAditional(@Nullable String TaskStatusAditional) { this.TaskStatusAditional = TaskStatusAditional; }
    public @Nullable String getDetailID() { return DetailID; }
    public void setDetailID(@Nullable String DetailID) { this.DetailID = DetailID; }
    public @Nullable String getDocID() { return DocID; }
    /**
     * Changing DocID, or any other constructor field, on an instance already held in a HashSet or
     * used as a HashMap key changes its hashCode, so that collection can no longer find it.
     */
    public void setDocID(@Nullable String DocID) { this.DocID = DocID; }
    public @Nullable String getOnlinePath() { return OnlinePath; }
    public void setOnlinePath(@Nullable String OnlinePath) { this.OnlinePath = OnlinePath; }
    public @Nullable String getAssignToName() { return AssignToName; }
    public void setAssignToName(@Nullable String AssignToName) { this.AssignToName = AssignToName; }
    public @Nullable String getProjectCode() { return ProjectCode; }
    public void setProjectCode(@Nullable String ProjectCode) { this.ProjectCode = ProjectCode; }
    public @Nullable String getFlagNew() { return FlagNew; }
    public void setFlagNew(@Nullable String FlagNew) { this.FlagNew = FlagNew; }
    public @Nullable String getCreatedDate() { return CreatedDate; }
    public void setCreatedDate(@Nullable String CreatedDate) { this.CreatedDate = CreatedDate; }
    public @Nullable String getCauseDescription() { return CauseDescription; }
    public void setCauseDescription(@Nullable String CauseDescription) { this.CauseDescription = CauseDescription; }
    public @Nullable String getPicVendor() { return PicVendor; }
    public void setPicVendor(@Nullable String PicVendor) { this.PicVendor = PicVendor; }
    public @Nullable String getPreventiveAction() { return PreventiveAction; }
    public void setPreventiveAction(@Nullable String PreventiveAction) { this.PreventiveAction = PreventiveAction; }
    /**
     * isSyncPending uses the boolean bean form: the getter keeps the field's name and the setter
     * drops the is prefix.
     */
    public boolean isSyncPending() { return isSyncPending; }
    public void setSyncPending(boolean isSyncPending) { this.isSyncPending = isSyncPending; }
    public @Nullable String getInspectionDate() { return InspectionDate; }
    public void setInspectionDate(@Nullable String InspectionDate) { this.InspectionDate = InspectionDate; }
    public @Nullable String getHseManagerID() { return HseManagerID; }
    public void setHseManagerID(@Nullable String HseManagerID) { this.HseManagerID = HseManagerID; }
    public @Nullable String getInspectorID() { return InspectorID; }
    public void setInspectorID(@Nullable String InspectorID) { this.InspectorID = InspectorID; }
    public @Nullable String getProjectManagerID() { return ProjectManagerID; }
    public void setProjectManagerID(@Nullable String ProjectManagerID) { this.ProjectManagerID = ProjectManagerID; }
    public @Nullable String getSiteManagerID() { return SiteManagerID; }
    public void setSiteManagerID(@Nullable String SiteManagerID) { this.SiteManagerID = SiteManagerID; }
    public @Nullable String getInspectedLocation() { return InspectedLocation; }
    public void setInspectedLocation(@Nullable String InspectedLocation) { this.InspectedLocation = InspectedLocation; }
    public @Nullable String getInspectionSourceID() { return InspectionSourceID; }
    public void setInspectionSourceID(@Nullable String InspectionSourceID) { this.InspectionSourceID = InspectionSourceID; }
    public @Nullable String getInspectionFindingTypeID() { return InspectionFindingTypeID; }
    public void setInspectionFindingTypeID(@Nullable String InspectionFindingTypeID) { this.InspectionFindingTypeID = InspectionFindingTypeID; }
    public @Nullable String getFollowUpDocumentation() { return FollowUpDocumentation; }
    public void setFollowUpDocumentation(@Nullable String FollowUpDocumentation) { this.FollowUpDocumentation = FollowUpDocumentation; }
    public @Nullable String isStopWork() { return isStopWork; }
    public void setStopWork(@Nullable String isStopWork) { this.isStopWork = isStopWork; }
    public @Nullable String getStatus() { return Status; }
    public void setStatus(@Nullable String Status) { this.Status = Status; }
    public @Nullable String getKeputusan() { return Keputusan; }
    public void setKeputusan(@Nullable String Keputusan) { this.Keputusan = Keputusan; }
    public @Nullable String getTargetTime() { return TargetTime; }
    public void setTargetTime(@Nullable String TargetTime) { this.TargetTime = TargetTime; }
    public @Nullable String getReason() { return Reason; }
    public void setReason(@Nullable String Reason) { this.Reason = Reason; }
    /**
     * isRead() and isInspeksiPositif() return nullable Integers, so a Java caller unboxing either
     * into an int throws NullPointerException when the field is null.
     */
    public @Nullable Integer isRead() { return isRead; }
    public void setRead(@Nullable Integer isRead) { this.isRead = isRead; }
    public @Nullable String getKd_TransNonConformity() { return Kd_TransNonConformity; }
    public void setKd_TransNonConformity(@Nullable String Kd_TransNonConformity) { this.Kd_TransNonConformity = Kd_TransNonConformity; }
    public @NonNull String getFlagPekerjaan() { return FlagPekerjaan; }
    public void setFlagPekerjaan(@NonNull String FlagPekerjaan) { this.FlagPekerjaan = FlagPekerjaan; }
    public @NonNull String getCreatorName() { return CreatorName; }
    public void setCreatorName(@NonNull String CreatorName) { this.CreatorName = CreatorName; }
    public @Nullable Integer isInspeksiPositif() { return isInspeksiPositif; }
    public void setInspeksiPositif(@Nullable Integer isInspeksiPositif) { this.isInspeksiPositif = isInspeksiPositif; }
    /**
     * The *Value accessors touch only the *Value fields, never their constructor counterparts. For
     * example, setTargetDateValue leaves TargetDate, and therefore the hash, unchanged.
     */
    public @Nullable String getNonConformanceFindingValue() { return NonConformanceFindingValue; }
    public void setNonConformanceFindingValue(@Nullable String NonConformanceFindingValue) { this.NonConformanceFindingValue = NonConformanceFindingValue; }
    public @Nullable String getDraftDateValue() { return DraftDateValue; }
    public void setDraftDateValue(@Nullable String DraftDateValue) { this.DraftDateValue = DraftDateValue; }
    public @Nullable String getWorkCodeIDValue() { return WorkCodeIDValue; }
    public void setWorkCodeIDValue(@Nullable String WorkCodeIDValue) { this.WorkCodeIDValue = WorkCodeIDValue; }
    public @Nullable String getFloorIDValue() { return FloorIDValue; }
    public void setFloorIDValue(@Nullable String FloorIDValue) { this.FloorIDValue = FloorIDValue; }
    public @Nullable String getZoneIDValue() { return ZoneIDValue; }
    public void setZoneIDValue(@Nullable String ZoneIDValue) { this.ZoneIDValue = ZoneIDValue; }
    public @Nullable String getTargetDateValue() { return TargetDateValue; }
    public void setTargetDateValue(@Nullable String TargetDateValue) { this.TargetDateValue = TargetDateValue; }
    public @Nullable String getAssignToValue() { return AssignToValue; }
    public void setAssignToValue(@Nullable String AssignToValue) { this.AssignToValue = AssignToValue; }
    public @Nullable Integer getVendorIDValue() { return VendorIDValue; }
    public void setVendorIDValue(@Nullable Integer VendorIDValue) { this.VendorIDValue = VendorIDValue; }
    public @Nullable String getTypeValue() { return TypeValue; }
    public void setTypeValue(@Nullable String TypeValue) { this.TypeValue = TypeValue; }
    public @Nullable String getDescriptionValue() { return DescriptionValue; }
    public void setDescriptionValue(@Nullable String DescriptionValue) { this.DescriptionValue = DescriptionValue; }
    public @Nullable String getCauseDescriptionValue() { return CauseDescriptionValue; }
    public void setCauseDescriptionValue(@Nullable String CauseDescriptionValue) { this.CauseDescriptionValue = CauseDescriptionValue; }
    public @Nullable String getCorrectiveSuggestionValue() { return CorrectiveSuggestionValue; }
    public void setCorrectiveSuggestionValue(@Nullable String CorrectiveSuggestionValue) { this.CorrectiveSuggestionValue = CorrectiveSuggestionValue; }
    public @Nullable String getPicVendorValue() { return PicVendorValue; }
    public void setPicVendorValue(@Nullable String PicVendorValue) { this.PicVendorValue = PicVendorValue; }
    public @Nullable String getPreventiveActionValue() { return PreventiveActionValue; }
    public void setPreventiveActionValue(@Nullable String PreventiveActionValue) { this.PreventiveActionValue = PreventiveActionValue; }
    public @Nullable String getInspectionDateValue() { return InspectionDateValue; }
    public void setInspectionDateValue(@Nullable String InspectionDateValue) { this.InspectionDateValue = InspectionDateValue; }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first, so comparing an object with itself skips the 62 field
        // comparisons.
        if (this == o) return true;
        // instanceof also rejects null. The class is final, so no subclass can make equals
        // asymmetric.
        if (!(o instanceof NonConformityHeaderInqEnt)) return false;
        NonConformityHeaderInqEnt that = (NonConformityHeaderInqEnt) o;
        // Compares the 62 constructor fields in declaration order and stops at the first mismatch.
        // Objects.equals calls equals on the boxed Integers, so two distinct Integer objects both
        // holding 1000 still match, and two nulls match each other. isSyncPending is compared with
        // == as a primitive.
        return Objects.equals(ID, that.ID)
                && Objects.equals(TdScheduleNewID, that.TdScheduleNewID)
                && Objects.equals(ProjectName, that.ProjectName)
                && Objects.equals(Tower, that.Tower)
                && Objects.equals(TowerID, that.TowerID)
                && Objects.equals(Floor, that.Floor)
                && Objects.equals(FloorID, that.FloorID)
                && Objects.equals(Zone, that.Zone)
                && Objects.equals(ZoneID, that.ZoneID)
                && Objects.equals(WorkCodeID, that.WorkCodeID)
                && Objects.equals(VendorID, that.VendorID)
                && Objects.equals(Subject, that.Subject)
                && Objects.equals(Description, that.Description)
                && Objects.equals(TaskStatusID, that.TaskStatusID)
                && Objects.equals(TaskStatusAdditionalID, that.TaskStatusAdditionalID)
                && Objects.equals(AssignTo, that.AssignTo)
                && Objects.equals(SeverityID, that.SeverityID)
                && Objects.equals(SeverityReduceID, that.SeverityReduceID)
                && Objects.equals(ClassificationID, that.ClassificationID)
                && Objects.equals(CorrectiveSuggestion, that.CorrectiveSuggestion)
                && Objects.equals(NonConformaceFinding, that.NonConformaceFinding)
                && Objects.equals(DraftDate, that.DraftDate)
                && Objects.equals(OpenDate, that.OpenDate)
                && Objects.equals(InProgressDate, that.InProgressDate)
                && Objects.equals(TargetDate, that.TargetDate)
                && Objects.equals(ResolvedDate, that.ResolvedDate)
                && Objects.equals(ClosedDate, that.ClosedDate)
                && Objects.equals(Creator, that.Creator)
                && Objects.equals(WorkDescription, that.WorkDescription)
                && Objects.equals(Type, that.Type)
                && Objects.equals(TaskStatus, that.TaskStatus)
                && Objects.equals(TaskStatusAditional, that.TaskStatusAditional)
                && Objects.equals(DetailID, that.DetailID)
                && Objects.equals(DocID, that.DocID)
                && Objects.equals(OnlinePath, that.OnlinePath)
                && Objects.equals(AssignToName, that.AssignToName)
                && Objects.equals(ProjectCode, that.ProjectCode)
                && Objects.equals(FlagNew, that.FlagNew)
                && Objects.equals(CreatedDate, that.CreatedDate)
                && Objects.equals(CauseDescription, that.CauseDescription)
                && Objects.equals(PicVendor, that.PicVendor)
                && Objects.equals(PreventiveAction, that.PreventiveAction)
                && isSyncPending == that.isSyncPending
                && Objects.equals(InspectionDate, that.InspectionDate)
                && Objects.equals(HseManagerID, that.HseManagerID)
                && Objects.equals(InspectorID, that.InspectorID)
                && Objects.equals(ProjectManagerID, that.ProjectManagerID)
                && Objects.equals(SiteManagerID, that.SiteManagerID)
                && Objects.equals(InspectedLocation, that.InspectedLocation)
                && Objects.equals(InspectionSourceID, that.InspectionSourceID)
                && Objects.equals(InspectionFindingTypeID, that.InspectionFindingTypeID)
                && Objects.equals(FollowUpDocumentation, that.FollowUpDocumentation)
                && Objects.equals(isStopWork, that.isStopWork)
                && Objects.equals(Status, that.Status)
                && Objects.equals(Keputusan, that.Keputusan)
                && Objects.equals(TargetTime, that.TargetTime)
                && Objects.equals(Reason, that.Reason)
                && Objects.equals(isRead, that.isRead)
                && Objects.equals(Kd_TransNonConformity, that.Kd_TransNonConformity)
                && Objects.equals(FlagPekerjaan, that.FlagPekerjaan)
                && Objects.equals(CreatorName, that.CreatorName)
                && Objects.equals(isInspeksiPositif, that.isInspeksiPositif);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes isSyncPending and packs all 62 values into a new array on each call.
        // It combines them as Arrays.hashCode does: 31 times the running result plus each
        // element's hash, with 0 for a null element. It covers the same fields as equals, so equal
        // objects always hash alike.
        return Objects.hash(ID, TdScheduleNewID, ProjectName, Tower, TowerID, Floor, FloorID, Zone, ZoneID, WorkCodeID, VendorID, Subject, Description, TaskStatusID, TaskStatusAdditionalID, AssignTo, SeverityID, SeverityReduceID, ClassificationID, CorrectiveSuggestion, NonConformaceFinding, DraftDate, OpenDate, InProgressDate, TargetDate, ResolvedDate, ClosedDate, Creator, WorkDescription, Type, TaskStatus, TaskStatusAditional, DetailID, DocID, OnlinePath, AssignToName, ProjectCode, FlagNew, CreatedDate, CauseDescription, PicVendor, PreventiveAction, isSyncPending, InspectionDate, HseManagerID, InspectorID, ProjectManagerID, SiteManagerID, InspectedLocation, InspectionSourceID, InspectionFindingTypeID, FollowUpDocumentation, isStopWork, Status, Keputusan, TargetTime, Reason, isRead, Kd_TransNonConformity, FlagPekerjaan, CreatorName, isInspeksiPositif);
    }

    // Writes every constructor field in declaration order, the same order CREATOR reads them back.
    // Any new constructor field must be added here and in CREATOR at the same position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag and then the value. For example, a null ID gets the null
        // tag and reaches the constructor as a null Integer, so the copy's ID is null, not 0.
        dest.writeValue(ID);
        dest.writeValue(TdScheduleNewID);
        dest.writeValue(ProjectName);
        dest.writeValue(Tower);
        dest.writeValue(TowerID);
        dest.writeValue(Floor);
        dest.writeValue(FloorID);
        dest.writeValue(Zone);
        dest.writeValue(ZoneID);
        dest.writeValue(WorkCodeID);
        dest.writeValue(VendorID);
        dest.writeValue(Subject);
        dest.writeValue(Description);
        // TaskStatusID and TaskStatusAdditionalID are values 14 and 15, both Integers, so CREATOR
        // reads them with Integer casts at those positions.
        dest.writeValue(TaskStatusID);
        dest.writeValue(TaskStatusAdditionalID);
        dest.writeValue(AssignTo);
        // SeverityID, SeverityReduceID and ClassificationID are values 17 to 19, all Integers,
        // following the String AssignTo at 16.
        dest.writeValue(SeverityID);
        dest.writeValue(SeverityReduceID);
        dest.writeValue(ClassificationID);
        dest.writeValue(CorrectiveSuggestion);
        dest.writeValue(NonConformaceFinding);
        dest.writeValue(DraftDate);
        dest.writeValue(OpenDate);
        dest.writeValue(InProgressDate);
        dest.writeValue(TargetDate);
        dest.writeValue(ResolvedDate);
        dest.writeValue(ClosedDate);
        dest.writeValue(Creator);
        dest.writeValue(WorkDescription);
        dest.writeValue(Type);
        dest.writeValue(TaskStatus);
        dest.writeValue(TaskStatusAditional);
        dest.writeValue(DetailID);
        dest.writeValue(DocID);
        dest.writeValue(OnlinePath);
        dest.writeValue(AssignToName);
        dest.writeValue(ProjectCode);
        dest.writeValue(FlagNew);
        dest.writeValue(CreatedDate);
        dest.writeValue(CauseDescription);
        dest.writeValue(PicVendor);
        dest.writeValue(PreventiveAction);
        // Value 43, the only boolean: boxed to Boolean here and unboxed by CREATOR for the
        // constructor's boolean parameter.
        dest.writeValue(isSyncPending);
        dest.writeValue(InspectionDate);
        dest.writeValue(HseManagerID);
        dest.writeValue(InspectorID);
        dest.writeValue(ProjectManagerID);
        dest.writeValue(SiteManagerID);
        dest.writeValue(InspectedLocation);
        dest.writeValue(InspectionSourceID);
        dest.writeValue(InspectionFindingTypeID);
        dest.writeValue(FollowUpDocumentation);
        // isStopWork, value 53, is written as a String and read back with a String cast.
        dest.writeValue(isStopWork);
        dest.writeValue(Status);
        dest.writeValue(Keputusan);
        dest.writeValue(TargetTime);
        dest.writeValue(Reason);
        // isRead, value 58, is an Integer between String values; moving it would put a value under
        // the wrong cast on the read side.
        dest.writeValue(isRead);
        dest.writeValue(Kd_TransNonConformity);
        // FlagPekerjaan and CreatorName, values 60 and 61, are written even when null, and
        // readValue then returns that null straight into the @NonNull parameters.
        dest.writeValue(FlagPekerjaan);
        dest.writeValue(CreatorName);
        // Value 62. Nothing is written after it, so the 15 *Value fields take no space in the
        // parcel.
        dest.writeValue(isInspeksiPositif);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds only strings, boxed numbers and a boolean, with no file
        // descriptors.
        return 0;
    }

    // Values are read by position and must match the order in writeToParcel exactly, 62 in all.
    public static final Parcelable.Creator<NonConformityHeaderInqEnt> CREATOR =
            DefaultParcelable.Companion.generateCreator(it -> new NonConformityHeaderInqEnt(
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Boolean) it.readValue(Boolean.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (String) it.readValue(String.class.getClassLoader()),
                    (Integer) it.readValue(Integer.class.getClassLoader())));
}
