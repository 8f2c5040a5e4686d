/*
 * Holds one file upload as nullable fields: the Base64-encoded content plus related IDs, with a
 * sync-pending flag that defaults to false.
 */
package com.lanrivio.qhsenc.data.remote.model

data class UploadFileEnt(
    val Pengubah: String?,
    val Filename: String?,
    val TokenID: String?,
    val FormID: String?,
    val KodeProyek: String?,
    val Base64String: String?,
    val isSyncPending: Boolean = false
)
