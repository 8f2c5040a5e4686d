/*
 * Inflates every listed layout through DataBindingUtil under the app theme and checks that the
 * binding returned is of the expected class and that each of its public View or nested-binding
 * fields is filled. The one landscape-only case reruns the check on the header-list-with-fragment
 * layout after switching to landscape, where the separator field must be filled as well. A failure
 * names the binding and field, as in ActivityDetailBinding.someView.
 */
package com.lanrivio.qhsenc

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanrivio.qhsenc.databinding.*
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Layout resource to the binding class DataBindingUtil should return for it; a layout absent
     * from this map is not checked.
     */
    private val layouts = mapOf(
        R.layout.activity_annotation to ActivityAnnotationBinding::class.java,
        R.layout.activity_detail to ActivityDetailBinding::class.java,
        R.layout.activity_detail_comment to ActivityDetailCommentBinding::class.java,
        R.layout.activity_header_list_with_fragment to ActivityHeaderListWithFragmentBinding::class.java,
        R.layout.activity_headerlist to ActivityHeaderlistBinding::class.java,
        R.layout.activity_headerlistdetail to ActivityHeaderlistdetailBinding::class.java,
        R.layout.activity_list to ActivityListBinding::class.java,
        R.layout.activity_tasklist to ActivityTasklistBinding::class.java,
        R.layout.app_bar_main to AppBarMainBinding::class.java,
        R.layout.content_headerlist to ContentHeaderlistBinding::class.java,
        R.layout.content_tasklist to ContentTasklistBinding::class.java,
        R.layout.dynamiclayout_comment to DynamiclayoutCommentBinding::class.java,
        R.layout.empty_view to EmptyViewBinding::class.java,
        R.layout.fragment_one_layout to FragmentOneLayoutBinding::class.java,
        R.layout.fragment_two_layout to FragmentTwoLayoutBinding::class.java,
        R.layout.item_comment_list to ItemCommentListBinding::class.java,
        R.layout.item_headerlist to ItemHeaderlistBinding::class.java,
        R.layout.item_repo to ItemRepoBinding::class.java,
        R.layout.item_tasklist to ItemTasklistBinding::class.java,
        R.layout.row_incident_pictures to RowIncidentPicturesBinding::class.java,
        R.layout.row_progress_pictures to RowProgressPicturesBinding::class.java,
        R.layout.task_app_bar_main to TaskAppBarMainBinding::class.java,
    )

    /**
     * Every view and included binding a committed binding class declares is found in its layout
     * (but the landscape-only separator in portrait).
     */
    private fun assertBinds(layout: Int, type: Class<out ViewDataBinding>, portrait: Boolean = true) {
        // The theme wrapper lets attribute references in the layouts resolve against AppTheme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // A null parent with attachToRoot false gives a detached root, which is all the binding
        // needs.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        assertTrue(type.simpleName, type.isInstance(binding))
        // Class.getFields lists only public fields, inherited ones included.
        for (field in type.fields) {
            // Only the field named separator may stay null, and only in portrait.
            if (portrait && field.name == "separator") continue
            // Fields of other types are not checked at all.
            if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                assertNotNull("${type.simpleName}.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        layouts.forEach { (layout, type) -> assertBinds(layout, type) }
        // The leading + adds land to the current qualifiers instead of replacing them, so the
        // width and other settings stay as they were.
        RuntimeEnvironment.setQualifiers("+land")
        assertBinds(R.layout.activity_header_list_with_fragment, ActivityHeaderListWithFragmentBinding::class.java, portrait = false)
    }
}
