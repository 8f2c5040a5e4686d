package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class over the header fields. Only the constructor parameters count toward equals,
 * hashCode, toString and copy, and only they are written to the parcel.
 */
data class NonConformityHeaderInqEnt(
    var ID: Int?,
    var TdScheduleNewID: Int?,
    var ProjectName: String?,
    var Tower: String?,
    var TowerID: String?,
    var Floor: String?,
    var FloorID: String?,
    var Zone: String?,
    var ZoneID: String?,
    var WorkCodeID: String?,
    var VendorID: Int?,
    var Subject: String?,
    var Description: String?,
    var TaskStatusID: Int?,
    var TaskStatusAdditionalID: Int?,
    var AssignTo: String?,
    var SeverityID: Int?,
    var SeverityReduceID: Int?,
    var ClassificationID: Int?,
    var CorrectiveSuggestion: String?,
    var NonConformaceFinding: String?,
    var DraftDate: String?,
    var OpenDate: String?,
    var InProgressDate: String?,
    var TargetDate: String?,
    var ResolvedDate: String?,
    var ClosedDate: String?,
    var Creator: String?,
    var WorkDescription: String?,
    var Type: String?,
    var TaskStatus: String?,
    var TaskStatusAditional: String?,
    var DetailID: String? = "0",
    var DocID: String?,
    var OnlinePath: String?,
    var AssignToName: String?,
    var ProjectCode: String?,
    var FlagNew: String?,
    var CreatedDate: String?,
    var CauseDescription: String?,
    var PicVendor: String?,
    var PreventiveAction: String?,
    var isSyncPending: Boolean = false,
    var InspectionDate: String?,
    var HseManagerID: String?,
    var InspectorID: String?,
    var ProjectManagerID: String?,
    var SiteManagerID: String?,
    var InspectedLocation: String?,
    var InspectionSourceID: String?,
    var InspectionFindingTypeID: String?,
    var FollowUpDocumentation: String?,
    var isStopWork: String?,
    var Status: String?,
    var Keputusan: String?,
    var TargetTime: String?,
    var Reason: String?,
    var isRead: Int?,
    var Kd_TransNonConformity: String?,
    var FlagPekerjaan: String,
    var CreatorName: String,
    var isInspeksiPositif: Int?
) : DefaultParcelable {
    // The *Value properties below live in the class body, so equals, hashCode, copy and the parcel
    // all ignore them. Each starts as the matching constructor value. If a *Value field is edited
    // and the object is then parceled or copied, the edit is lost, because the new instance sets
    // it again from the constructor field.
    var NonConformanceFindingValue: String? = NonConformaceFinding
    var DraftDateValue: String? = DraftDate
    var WorkCodeIDValue: String? = WorkCodeID
    var FloorIDValue: String? = FloorID
    var ZoneIDValue: String? = ZoneID
    var TargetDateValue: String? = TargetDate
    var AssignToValue: String? = AssignTo
    var VendorIDValue: Int? = VendorID
    var TypeValue: String? = Type
    var DescriptionValue: String? = Description
    var CauseDescriptionValue: String? = CauseDescription
    var CorrectiveSuggestionValue: String? = CorrectiveSuggestion
    var PicVendorValue: String? = PicVendor
    var PreventiveActionValue: String? = PreventiveAction
    var InspectionDateValue: String? = InspectionDate

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonConformityHeaderInqEnt> = DefaultParcelable.generateCreator {
            // Values are read by position and must match the order in writeToParcel exactly, 62 in
            // all. Adding, removing or reordering one field on only one side shifts every later
            // value, and the casts then fail or put data in the wrong field. The DetailID default
            // of "0" never applies here, because a value is always passed, so a null DetailID
            // stays null. isSyncPending, FlagPekerjaan and CreatorName are cast to non-null types.
            // A null in those positions throws instead of producing an object.
            NonConformityHeaderInqEnt(
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Boolean::class.java.classLoader) as Boolean,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Int::class.java.classLoader) as Int?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Int::class.java.classLoader) as Int?
            )
        }
    }

    // Writes every constructor field in declaration order, the same order CREATOR reads them back.
    // Any new constructor field must be added here and in CREATOR at the same position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.write(
            ID,
            TdScheduleNewID,
            ProjectName,
            Tower,
            TowerID,
            Floor,
            FloorID,
            Zone,
            ZoneID,
            WorkCodeID,
            VendorID,
            Subject,
            Description,
            TaskStatusID,
            TaskStatusAdditionalID,
            AssignTo,
            SeverityID,
            SeverityReduceID,
            ClassificationID,
            CorrectiveSuggestion,
            NonConformaceFinding,
            DraftDate,
            OpenDate,
            InProgressDate,
            TargetDate,
            ResolvedDate,
            ClosedDate,
            Creator,
            WorkDescription,
            Type,
            TaskStatus,
            TaskStatusAditional,
            DetailID,
            DocID,
            OnlinePath,
            AssignToName,
            ProjectCode,
            FlagNew,
            CreatedDate,
            CauseDescription,
            PicVendor,
            PreventiveAction,
            isSyncPending,
            InspectionDate,
            HseManagerID,
            InspectorID,
            ProjectManagerID,
            SiteManagerID,
            InspectedLocation,
            InspectionSourceID,
            InspectionFindingTypeID,
            FollowUpDocumentation,
            isStopWork,
            Status,
            Keputusan,
            TargetTime,
            Reason,
            isRead,
            Kd_TransNonConformity,
            FlagPekerjaan,
            CreatorName,
            isInspeksiPositif
        )
    }


}
