/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.lanrivio.qhsenc.data.remote

class RemoteNonConformanceDataStore
