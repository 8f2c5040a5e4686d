package com.lanrivio.qhsenc.ui.misc

import androidx.fragment.app.Fragment

/**
 * A fragment the main screen tells of a back press; no screen adds it yet.
 */
class GalleryFragment : Fragment() {

    fun onBackPress() {}

    interface OnFragmentInteractionListener {
        fun onGalleryFragmentInteraction()
    }
}
