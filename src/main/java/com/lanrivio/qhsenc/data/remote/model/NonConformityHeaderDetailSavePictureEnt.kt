/*
 * Bundles one nonconformity detail record, its list of pictures, and related identifiers,
 * severity, classification and action texts into a single value that Java serialization can write
 * and read.
 */
package com.lanrivio.qhsenc.data.remote.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Only ID and PictureDetail are non-null. Serialization fails at runtime unless every
 * PictureHeaderEnt in the list is also serializable.
 */
data class NonConformityHeaderDetailSavePictureEnt(
    val ID: String,
    val NonConformanceHeaderID: String?,
    val AssignTo: String?,
    val Pengubah: String?,
    val Status: String?,
    val Description: String?,
    val TargetDate: String?,
    val PictureDetail: ArrayList<PictureHeaderEnt>,
    val TokenID: String?,
    val KodeProyek: String?,
    val VendorID: Int?,
    val TaskStatus: String?,
    val TaskStatusAditional: String?,
    val SeverityID: Int?,
    val SeverityReducedID: Int?,
    val ClassificationID: Int?,
    val Subject: String?,
    val NonConformanceFinding: String?,
    val CauseDescription: String?,
    val CorrectiveSuggestion: String?,
    val PicVendor: String?,
    val PreventiveAction: String?,
    val TargetTime: String?,
    val Reason: String?
) : Serializable
