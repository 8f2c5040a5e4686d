package com.lanrivio.qhsenc.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The finding header as the server lists it and Room stores it. A Java class, so that the app's
 * Kotlin code can read each field in all the forms it uses: the field itself (repo.ID), the bean
 * property (repo.detailID) and the accessor (repo.getDetailID()). Gson reads and writes the fields
 * by these names. Only the constructor fields count toward equals and hashCode, and only they are
 * written to the parcel.
 */
public final class NonConformityHeaderInqEnt implements DefaultParcelable {
    public Integer ID;
    public Integer TdScheduleNewID;
    public String ProjectName;
    public String Tower;
    public String TowerID;
    public String Floor;
    public String FloorID;
    public String Zone;
    public String ZoneID;
    public String WorkCodeID;
    public Integer VendorID;
    public String Subject;
    public String Description;
    public Integer TaskStatusID;
    public Integer TaskStatusAdditionalID;
    public String AssignTo;
    public Integer SeverityID;
    public Integer SeverityReduceID;
    public Integer ClassificationID;
    public String CorrectiveSuggestion;
    public String NonConformaceFinding;
    public String DraftDate;
    public String OpenDate;
    public String InProgressDate;
    public String TargetDate;
    public String ResolvedDate;
    public String ClosedDate;
    public String Creator;
    public String WorkDescription;
    public String Type;
    public String TaskStatus;
    public String TaskStatusAditional;
    public String DetailID;
    public String DocID;
    public String OnlinePath;
    public String AssignToName;
    public String ProjectCode;
    public String FlagNew;
    public String CreatedDate;
    public String CauseDescription;
    public String PicVendor;
    public String PreventiveAction;
    public boolean isSyncPending;
    public String InspectionDate;
    public String HseManagerID;
    public String InspectorID;
    public String ProjectManagerID;
    public String SiteManagerID;
    public String InspectedLocation;
    public String InspectionSourceID;
    public String InspectionFindingTypeID;
    public String FollowUpDocumentation;
    public String isStopWork;
    public String Status;
    public String Keputusan;
    public String TargetTime;
    public String Reason;
    public Integer isRead;
    public String Kd_TransNonConformity;
    public String FlagPekerjaan;
    public String CreatorName;
    public Integer isInspeksiPositif;

    // The *Value fields below are not constructor fields, so equals, hashCode and the parcel
    // all ignore them. Each starts as the matching constructor value. If a *Value field is edited
    // and the object is then parceled, the edit is lost, because the new instance sets it again
    // from the constructor field.
    public String NonConformanceFindingValue;
    public String DraftDateValue;
    public String WorkCodeIDValue;
    public String FloorIDValue;
    public String ZoneIDValue;
    public String TargetDateValue;
    public String AssignToValue;
    public Integer VendorIDValue;
    public String TypeValue;
    public String DescriptionValue;
    public String CauseDescriptionValue;
    public String CorrectiveSuggestionValue;
    public String PicVendorValue;
    public String PreventiveActionValue;
    public String InspectionDateValue;

    public NonConformityHeaderInqEnt(
            Integer ID,
            Integer TdScheduleNewID,
            String ProjectName,
            String Tower,
            String TowerID,
            String Floor,
            String FloorID,
            String Zone,
            String ZoneID,
            String WorkCodeID,
            Integer VendorID,
            String Subject,
            String Description,
            Integer TaskStatusID,
            Integer TaskStatusAdditionalID,
            String AssignTo,
            Integer SeverityID,
            Integer SeverityReduceID,
            Integer ClassificationID,
            String CorrectiveSuggestion,
            String NonConformaceFinding,
            String DraftDate,
            String OpenDate,
            String InProgressDate,
            String TargetDate,
            String ResolvedDate,
            String ClosedDate,
            String Creator,
            String WorkDescription,
            String Type,
            String TaskStatus,
            String TaskStatusAditional,
            String DetailID,
            String DocID,
            String OnlinePath,
            String AssignToName,
            String ProjectCode,
            String FlagNew,
            String CreatedDate,
            String CauseDescription,
            String PicVendor,
            String PreventiveAction,
            boolean isSyncPending,
            String InspectionDate,
            String HseManagerID,
            String InspectorID,
            String ProjectManagerID,
            String SiteManagerID,
            String InspectedLocation,
            String InspectionSourceID,
            String InspectionFindingTypeID,
            String FollowUpDocumentation,
            String isStopWork,
            String Status,
            String Keputusan,
            String TargetTime,
            String Reason,
            Integer isRead,
            String Kd_TransNonConformity,
            String FlagPekerjaan,
            String CreatorName,
            Integer isInspeksiPositif) {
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
        this.NonConformanceFindingValue = NonConformaceFinding;
        this.DraftDateValue = DraftDate;
        this.WorkCodeIDValue = WorkCodeID;
        this.FloorIDValue = FloorID;
        this.ZoneIDValue = ZoneID;
        this.TargetDateValue = TargetDate;
        this.AssignToValue = AssignTo;
        this.VendorIDValue = VendorID;
        this.TypeValue = Type;
        this.DescriptionValue = Description;
        this.CauseDescriptionValue = CauseDescription;
        this.CorrectiveSuggestionValue = CorrectiveSuggestion;
        this.PicVendorValue = PicVendor;
        this.PreventiveActionValue = PreventiveAction;
        this.InspectionDateValue = InspectionDate;
    }

    public Integer getID() { return ID; }
    public void setID(Integer ID) { this.ID = ID; }
    public Integer getTdScheduleNewID() { return TdScheduleNewID; }
    public void setTdScheduleNewID(Integer TdScheduleNewID) { this.TdScheduleNewID = TdScheduleNewID; }
    public String getProjectName() { return ProjectName; }
    public void setProjectName(String ProjectName) { this.ProjectName = ProjectName; }
    public String getTower() { return Tower; }
    public void setTower(String Tower) { this.Tower = Tower; }
    public String getTowerID() { return TowerID; }
    public void setTowerID(String TowerID) { this.TowerID = TowerID; }
    public String getFloor() { return Floor; }
    public void setFloor(String Floor) { this.Floor = Floor; }
    public String getFloorID() { return FloorID; }
    public void setFloorID(String FloorID) { this.FloorID = FloorID; }
    public String getZone() { return Zone; }
    public void setZone(String Zone) { this.Zone = Zone; }
    public String getZoneID() { return ZoneID; }
    public void setZoneID(String ZoneID) { this.ZoneID = ZoneID; }
    public String getWorkCodeID() { return WorkCodeID; }
    public void setWorkCodeID(String WorkCodeID) { this.WorkCodeID = WorkCodeID; }
    public Integer getVendorID() { return VendorID; }
    public void setVendorID(Integer VendorID) { this.VendorID = VendorID; }
    public String getSubject() { return Subject; }
    public void setSubject(String Subject) { this.Subject = Subject; }
    public String getDescription() { return Description; }
    public void setDescription(String Description) { this.Description = Description; }
    public Integer getTaskStatusID() { return TaskStatusID; }
    public void setTaskStatusID(Integer TaskStatusID) { this.TaskStatusID = TaskStatusID; }
    public Integer getTaskStatusAdditionalID() { return TaskStatusAdditionalID; }
    public void setTaskStatusAdditionalID(Integer TaskStatusAdditionalID) { this.TaskStatusAdditionalID = TaskStatusAdditionalID; }
    public String getAssignTo() { return AssignTo; }
    public void setAssignTo(String AssignTo) { this.AssignTo = AssignTo; }
    public Integer getSeverityID() { return SeverityID; }
    public void setSeverityID(Integer SeverityID) { this.SeverityID = SeverityID; }
    public Integer getSeverityReduceID() { return SeverityReduceID; }
    public void setSeverityReduceID(Integer SeverityReduceID) { this.SeverityReduceID = SeverityReduceID; }
    public Integer getClassificationID() { return ClassificationID; }
    public void setClassificationID(Integer ClassificationID) { this.ClassificationID = ClassificationID; }
    public String getCorrectiveSuggestion() { return CorrectiveSuggestion; }
    public void setCorrectiveSuggestion(String CorrectiveSuggestion) { this.CorrectiveSuggestion = CorrectiveSuggestion; }
    public String getNonConformaceFinding() { return NonConformaceFinding; }
    public void setNonConformaceFinding(String NonConformaceFinding) { this.NonConformaceFinding = NonConformaceFinding; }
    public String getDraftDate() { return DraftDate; }
    public void setDraftDate(String DraftDate) { this.DraftDate = DraftDate; }
    public String getOpenDate() { return OpenDate; }
    public void setOpenDate(String OpenDate) { this.OpenDate = OpenDate; }
    public String getInProgressDate() { return InProgressDate; }
    public void setInProgressDate(String InProgressDate) { this.InProgressDate = InProgressDate; }
    public String getTargetDate() { return TargetDate; }
    public void setTargetDate(String TargetDate) { this.TargetDate = TargetDate; }
    public String getResolvedDate() { return ResolvedDate; }
    public void setResolvedDate(String ResolvedDate) { this.ResolvedDate = ResolvedDate; }
    public String getClosedDate() { return ClosedDate; }
    public void setClosedDate(String ClosedDate) { this.ClosedDate = ClosedDate; }
    public String getCreator() { return Creator; }
    public void setCreator(String Creator) { this.Creator = Creator; }
    public String getWorkDescription() { return WorkDescription; }
    public void setWorkDescription(String WorkDescription) { this.WorkDescription = WorkDescription; }
    public String getType() { return Type; }
    public void setType(String Type) { this.Type = Type; }
    public String getTaskStatus() { return TaskStatus; }
    public void setTaskStatus(String TaskStatus) { this.TaskStatus = TaskStatus; }
    public String getTaskStatusAditional() { return TaskStatusAditional; }
    public void setTaskStatusAditional(String TaskStatusAditional) { this.TaskStatusAditional = TaskStatusAditional; }
    public String getDetailID() { return DetailID; }
    public void setDetailID(String DetailID) { this.DetailID = DetailID; }
    public String getDocID() { return DocID; }
    public void setDocID(String DocID) { this.DocID = DocID; }
    public String getOnlinePath() { return OnlinePath; }
    public void setOnlinePath(String OnlinePath) { this.OnlinePath = OnlinePath; }
    public String getAssignToName() { return AssignToName; }
    public void setAssignToName(String AssignToName) { this.AssignToName = AssignToName; }
    public String getProjectCode() { return ProjectCode; }
    public void setProjectCode(String ProjectCode) { this.ProjectCode = ProjectCode; }
    public String getFlagNew() { return FlagNew; }
    public void setFlagNew(String FlagNew) { this.FlagNew = FlagNew; }
    public String getCreatedDate() { return CreatedDate; }
    public void setCreatedDate(String CreatedDate) { this.CreatedDate = CreatedDate; }
    public String getCauseDescription() { return CauseDescription; }
    public void setCauseDescription(String CauseDescription) { this.CauseDescription = CauseDescription; }
    public String getPicVendor() { return PicVendor; }
    public void setPicVendor(String PicVendor) { this.PicVendor = PicVendor; }
    public String getPreventiveAction() { return PreventiveAction; }
    public void setPreventiveAction(String PreventiveAction) { this.PreventiveAction = PreventiveAction; }
    public boolean isSyncPending() { return isSyncPending; }
    public void setSyncPending(boolean isSyncPending) { this.isSyncPending = isSyncPending; }
    public String getInspectionDate() { return InspectionDate; }
    public void setInspectionDate(String InspectionDate) { this.InspectionDate = InspectionDate; }
    public String getHseManagerID() { return HseManagerID; }
    public void setHseManagerID(String HseManagerID) { this.HseManagerID = HseManagerID; }
    public String getInspectorID() { return InspectorID; }
    public void setInspectorID(String InspectorID) { this.InspectorID = InspectorID; }
    public String getProjectManagerID() { return ProjectManagerID; }
    public void setProjectManagerID(String ProjectManagerID) { this.ProjectManagerID = ProjectManagerID; }
    public String getSiteManagerID() { return SiteManagerID; }
    public void setSiteManagerID(String SiteManagerID) { this.SiteManagerID = SiteManagerID; }
    public String getInspectedLocation() { return InspectedLocation; }
    public void setInspectedLocation(String InspectedLocation) { this.InspectedLocation = InspectedLocation; }
    public String getInspectionSourceID() { return InspectionSourceID; }
    public void setInspectionSourceID(String InspectionSourceID) { this.InspectionSourceID = InspectionSourceID; }
    public String getInspectionFindingTypeID() { return InspectionFindingTypeID; }
    public void setInspectionFindingTypeID(String InspectionFindingTypeID) { this.InspectionFindingTypeID = InspectionFindingTypeID; }
    public String getFollowUpDocumentation() { return FollowUpDocumentation; }
    public void setFollowUpDocumentation(String FollowUpDocumentation) { this.FollowUpDocumentation = FollowUpDocumentation; }
    public String isStopWork() { return isStopWork; }
    public void setStopWork(String isStopWork) { this.isStopWork = isStopWork; }
    public String getStatus() { return Status; }
    public void setStatus(String Status) { this.Status = Status; }
    public String getKeputusan() { return Keputusan; }
    public void setKeputusan(String Keputusan) { this.Keputusan = Keputusan; }
    public String getTargetTime() { return TargetTime; }
    public void setTargetTime(String TargetTime) { this.TargetTime = TargetTime; }
    public String getReason() { return Reason; }
    public void setReason(String Reason) { this.Reason = Reason; }
    public Integer isRead() { return isRead; }
    public void setRead(Integer isRead) { this.isRead = isRead; }
    public String getKd_TransNonConformity() { return Kd_TransNonConformity; }
    public void setKd_TransNonConformity(String Kd_TransNonConformity) { this.Kd_TransNonConformity = Kd_TransNonConformity; }
    public String getFlagPekerjaan() { return FlagPekerjaan; }
    public void setFlagPekerjaan(String FlagPekerjaan) { this.FlagPekerjaan = FlagPekerjaan; }
    public String getCreatorName() { return CreatorName; }
    public void setCreatorName(String CreatorName) { this.CreatorName = CreatorName; }
    public Integer isInspeksiPositif() { return isInspeksiPositif; }
    public void setInspeksiPositif(Integer isInspeksiPositif) { this.isInspeksiPositif = isInspeksiPositif; }
    public String getNonConformanceFindingValue() { return NonConformanceFindingValue; }
    public void setNonConformanceFindingValue(String NonConformanceFindingValue) { this.NonConformanceFindingValue = NonConformanceFindingValue; }
    public String getDraftDateValue() { return DraftDateValue; }
    public void setDraftDateValue(String DraftDateValue) { this.DraftDateValue = DraftDateValue; }
    public String getWorkCodeIDValue() { return WorkCodeIDValue; }
    public void setWorkCodeIDValue(String WorkCodeIDValue) { this.WorkCodeIDValue = WorkCodeIDValue; }
    public String getFloorIDValue() { return FloorIDValue; }
    public void setFloorIDValue(String FloorIDValue) { this.FloorIDValue = FloorIDValue; }
    public String getZoneIDValue() { return ZoneIDValue; }
    public void setZoneIDValue(String ZoneIDValue) { this.ZoneIDValue = ZoneIDValue; }
    public String getTargetDateValue() { return TargetDateValue; }
    public void setTargetDateValue(String TargetDateValue) { this.TargetDateValue = TargetDateValue; }
    public String getAssignToValue() { return AssignToValue; }
    public void setAssignToValue(String AssignToValue) { this.AssignToValue = AssignToValue; }
    public Integer getVendorIDValue() { return VendorIDValue; }
    public void setVendorIDValue(Integer VendorIDValue) { this.VendorIDValue = VendorIDValue; }
    public String getTypeValue() { return TypeValue; }
    public void setTypeValue(String TypeValue) { this.TypeValue = TypeValue; }
    public String getDescriptionValue() { return DescriptionValue; }
    public void setDescriptionValue(String DescriptionValue) { this.DescriptionValue = DescriptionValue; }
    public String getCauseDescriptionValue() { return CauseDescriptionValue; }
    public void setCauseDescriptionValue(String CauseDescriptionValue) { this.CauseDescriptionValue = CauseDescriptionValue; }
    public String getCorrectiveSuggestionValue() { return CorrectiveSuggestionValue; }
    public void setCorrectiveSuggestionValue(String CorrectiveSuggestionValue) { this.CorrectiveSuggestionValue = CorrectiveSuggestionValue; }
    public String getPicVendorValue() { return PicVendorValue; }
    public void setPicVendorValue(String PicVendorValue) { this.PicVendorValue = PicVendorValue; }
    public String getPreventiveActionValue() { return PreventiveActionValue; }
    public void setPreventiveActionValue(String PreventiveActionValue) { this.PreventiveActionValue = PreventiveActionValue; }
    public String getInspectionDateValue() { return InspectionDateValue; }
    public void setInspectionDateValue(String InspectionDateValue) { this.InspectionDateValue = InspectionDateValue; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NonConformityHeaderInqEnt)) return false;
        NonConformityHeaderInqEnt that = (NonConformityHeaderInqEnt) o;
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
        return Objects.hash(ID, TdScheduleNewID, ProjectName, Tower, TowerID, Floor, FloorID, Zone, ZoneID, WorkCodeID, VendorID, Subject, Description, TaskStatusID, TaskStatusAdditionalID, AssignTo, SeverityID, SeverityReduceID, ClassificationID, CorrectiveSuggestion, NonConformaceFinding, DraftDate, OpenDate, InProgressDate, TargetDate, ResolvedDate, ClosedDate, Creator, WorkDescription, Type, TaskStatus, TaskStatusAditional, DetailID, DocID, OnlinePath, AssignToName, ProjectCode, FlagNew, CreatedDate, CauseDescription, PicVendor, PreventiveAction, isSyncPending, InspectionDate, HseManagerID, InspectorID, ProjectManagerID, SiteManagerID, InspectedLocation, InspectionSourceID, InspectionFindingTypeID, FollowUpDocumentation, isStopWork, Status, Keputusan, TargetTime, Reason, isRead, Kd_TransNonConformity, FlagPekerjaan, CreatorName, isInspeksiPositif);
    }

    // Writes every constructor field in declaration order, the same order CREATOR reads them back.
    // Any new constructor field must be added here and in CREATOR at the same position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeValue(TaskStatusID);
        dest.writeValue(TaskStatusAdditionalID);
        dest.writeValue(AssignTo);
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
        dest.writeValue(isStopWork);
        dest.writeValue(Status);
        dest.writeValue(Keputusan);
        dest.writeValue(TargetTime);
        dest.writeValue(Reason);
        dest.writeValue(isRead);
        dest.writeValue(Kd_TransNonConformity);
        dest.writeValue(FlagPekerjaan);
        dest.writeValue(CreatorName);
        dest.writeValue(isInspeksiPositif);
    }

    @Override
    public int describeContents() {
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
