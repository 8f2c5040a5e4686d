package com.lanrivio.qhsenc.ui.misc

/**
 * Section headers for a list; the screens keep an (empty) list of sections and nothing else of it.
 */
class SimpleSectionedRecyclerViewAdapter {
    class Section
}
