/*
 * Holds a non-conformity header for saving, together with its lists of detail, picture and
 * coordinate entries. Every scalar field is nullable except FlagPekerjaan, and isRead is the only
 * numeric one.
 */
package com.lanrivio.qhsenc.data.remote.model

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all fields, including the three lists by content.
 * Java serialization of an instance succeeds only if every list element is Serializable too.
 */
data class NonConformityHeaderSaveEnt(
    val ID: String?,
    val KodeProyek: String?,
    val ZonaID: String?,
    val LocationID: String?,
    val AreaID: String?,
    val WorkCodeID: String?,
    val ReferenceID: String?,
    val Flag: String?,
    val Pengubah: String?,
    val Pembuat: String?,
    val Status: String?,
    val TokenID: String?,
    val NonConformanceDetailEnt: ArrayList<NonConformityHeaderDetailSaveEnt>,
    val NonConformancePictureEnt: ArrayList<PictureHeaderEnt>,
    val NonConformanceCoordinateEnt: ArrayList<CoordinatesEnt>,
    val InspectionDate: String?,
    val HseManagerID: String?,
    val InspectorID: String?,
    val ProjectManagerID: String?,
    val SiteManagerID: String?,
    val isStopWork: String?,
    val Keputusan: String?,
    val isRead: Int?,
    val FlagPekerjaan: String
) : Serializable
