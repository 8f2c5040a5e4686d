/*
 * Holds one detail record under a non-conformance header: assignment, status, finding, cause,
 * corrective and preventive text, vendor, severity and target date and time, all as plain values
 * with no behaviour of its own.
 */
package com.lanrivio.qhsenc.data.remote.model

import java.io.Serializable

/**
 * Only ID is non-null; TargetTime and isInspeksiPositif are the only var properties, so they can
 * change after construction while the rest stay fixed.
 */
data class NonConformityHeaderDetailSaveEnt(
    val ID: String,
    val NonConformanceHeaderID: String?,
    val AssignTo: String?,
    val Pengubah: String?,
    val Status: String?,
    val Description: String?,
    val TargetDate: String?,
    val VendorID: Int?,
    val TaskStatus: String?,
    val NonConformanceFinding: String?,
    val CauseDescription: String?,
    val CorrectiveSuggestion: String?,
    val PicVendor: String?,
    val PreventiveAction: String?,
    val InspectedLocation: String?,
    val InspectionSourceID: String?,
    val InspectionFindingTypeID: String?,
    val FollowUpDocumentation: String?,
    val SeverityID: Int?,
    var TargetTime: String?,
    var isInspeksiPositif: Int?,
) : Serializable
