/*
 * Defines three states a model can report: done, loading or error.
 */
package com.lanrivio.qhsenc.data.remote.model

enum class ModelState {
    DONE, LOADING, ERROR
}
