/*
 * Declares ModelConstants, an empty class with no members.
 */
package com.lanrivio.qhsenc.data.remote.model

class ModelConstants
