/*
 * Turns a layout resource id and the tag string stored on an inflated root view into the binding
 * object for that layout. A static SparseIntArray maps each R.layout id to a small index from 1 to
 * 22. getDataBinder switches on that index and then checks the tag to choose the implementation
 * class; only activity_header_list_with_fragment has two accepted tags, a portrait one and a
 * layout-land one, each with its own class. getLayoutId goes the other way, from tag string back
 * to R.layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns the base adapters mapper as the only other mapper.
 */
package com.lanrivio.qhsenc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.databinding.ActivityAnnotationBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityDetailBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityDetailCommentBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityHeaderListWithFragmentBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityHeaderListWithFragmentBindingLandImpl;
import com.lanrivio.qhsenc.databinding.ActivityHeaderlistBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityHeaderlistdetailBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityListBindingImpl;
import com.lanrivio.qhsenc.databinding.ActivityTasklistBindingImpl;
import com.lanrivio.qhsenc.databinding.AppBarMainBindingImpl;
import com.lanrivio.qhsenc.databinding.ContentHeaderlistBindingImpl;
import com.lanrivio.qhsenc.databinding.ContentTasklistBindingImpl;
import com.lanrivio.qhsenc.databinding.DynamiclayoutCommentBindingImpl;
import com.lanrivio.qhsenc.databinding.EmptyViewBindingImpl;
import com.lanrivio.qhsenc.databinding.FragmentOneLayoutBindingImpl;
import com.lanrivio.qhsenc.databinding.FragmentTwoLayoutBindingImpl;
import com.lanrivio.qhsenc.databinding.ItemCommentListBindingImpl;
import com.lanrivio.qhsenc.databinding.ItemHeaderlistBindingImpl;
import com.lanrivio.qhsenc.databinding.ItemRepoBindingImpl;
import com.lanrivio.qhsenc.databinding.ItemTasklistBindingImpl;
import com.lanrivio.qhsenc.databinding.RowIncidentPicturesBindingImpl;
import com.lanrivio.qhsenc.databinding.RowProgressPicturesBindingImpl;
import com.lanrivio.qhsenc.databinding.TaskAppBarMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are dense indexes 1 through 22 used as switch cases. Index 0 is never assigned because
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder reads a 0 result as "layout
   * not handled here".
   */
  private static final int LAYOUT_ACTIVITYANNOTATION = 1;

  private static final int LAYOUT_ACTIVITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDETAILCOMMENT = 3;

  private static final int LAYOUT_ACTIVITYHEADERLISTWITHFRAGMENT = 4;

  private static final int LAYOUT_ACTIVITYHEADERLIST = 5;

  private static final int LAYOUT_ACTIVITYHEADERLISTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYLIST = 7;

  private static final int LAYOUT_ACTIVITYTASKLIST = 8;

  private static final int LAYOUT_APPBARMAIN = 9;

  private static final int LAYOUT_CONTENTHEADERLIST = 10;

  private static final int LAYOUT_CONTENTTASKLIST = 11;

  private static final int LAYOUT_DYNAMICLAYOUTCOMMENT = 12;

  private static final int LAYOUT_EMPTYVIEW = 13;

  private static final int LAYOUT_FRAGMENTONELAYOUT = 14;

  private static final int LAYOUT_FRAGMENTTWOLAYOUT = 15;

  private static final int LAYOUT_ITEMCOMMENTLIST = 16;

  private static final int LAYOUT_ITEMHEADERLIST = 17;

  private static final int LAYOUT_ITEMREPO = 18;

  private static final int LAYOUT_ITEMTASKLIST = 19;

  private static final int LAYOUT_ROWINCIDENTPICTURES = 20;

  private static final int LAYOUT_ROWPROGRESSPICTURES = 21;

  private static final int LAYOUT_TASKAPPBARMAIN = 22;

  /**
   * Keyed by R.layout id, with the index above as the value. The initial capacity of 22 matches
   * the 22 puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout is put once. Adding a layout needs four matching edits: a new index constant, an
    // entry here, a switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_annotation, LAYOUT_ACTIVITYANNOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_comment, LAYOUT_ACTIVITYDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_header_list_with_fragment, LAYOUT_ACTIVITYHEADERLISTWITHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headerlist, LAYOUT_ACTIVITYHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headerlistdetail, LAYOUT_ACTIVITYHEADERLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tasklist, LAYOUT_ACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_headerlist, LAYOUT_CONTENTHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tasklist, LAYOUT_CONTENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamiclayout_comment, LAYOUT_DYNAMICLAYOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_layout, LAYOUT_FRAGMENTONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_layout, LAYOUT_FRAGMENTTWOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_headerlist, LAYOUT_ITEMHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repo, LAYOUT_ITEMREPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tasklist, LAYOUT_ITEMTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_incident_pictures, LAYOUT_ROWINCIDENTPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_progress_pictures, LAYOUT_ROWPROGRESSPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_app_bar_main, LAYOUT_TASKAPPBARMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found in the table, so views of layouts not
      // listed here never need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one or
      // reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANNOTATION: {
          if ("layout/activity_annotation_0".equals(tag)) {
            return new ActivityAnnotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annotation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILCOMMENT: {
          if ("layout/activity_detail_comment_0".equals(tag)) {
            return new ActivityDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_comment is invalid. Received: " + tag);
        }
        // This layout accepts two tags. "layout/..." builds
        // ActivityHeaderListWithFragmentBindingImpl and "layout-land/..." builds
        // ActivityHeaderListWithFragmentBindingLandImpl. Any other tag is rejected.
        case  LAYOUT_ACTIVITYHEADERLISTWITHFRAGMENT: {
          if ("layout/activity_header_list_with_fragment_0".equals(tag)) {
            return new ActivityHeaderListWithFragmentBindingImpl(component, view);
          }
          if ("layout-land/activity_header_list_with_fragment_0".equals(tag)) {
            return new ActivityHeaderListWithFragmentBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_header_list_with_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADERLIST: {
          if ("layout/activity_headerlist_0".equals(tag)) {
            return new ActivityHeaderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headerlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADERLISTDETAIL: {
          if ("layout/activity_headerlistdetail_0".equals(tag)) {
            return new ActivityHeaderlistdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headerlistdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKLIST: {
          if ("layout/activity_tasklist_0".equals(tag)) {
            return new ActivityTasklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tasklist is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHEADERLIST: {
          if ("layout/content_headerlist_0".equals(tag)) {
            return new ContentHeaderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_headerlist is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTASKLIST: {
          if ("layout/content_tasklist_0".equals(tag)) {
            return new ContentTasklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_tasklist is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICLAYOUTCOMMENT: {
          if ("layout/dynamiclayout_comment_0".equals(tag)) {
            return new DynamiclayoutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamiclayout_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONELAYOUT: {
          if ("layout/fragment_one_layout_0".equals(tag)) {
            return new FragmentOneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWOLAYOUT: {
          if ("layout/fragment_two_layout_0".equals(tag)) {
            return new FragmentTwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ItemCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERLIST: {
          if ("layout/item_headerlist_0".equals(tag)) {
            return new ItemHeaderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headerlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPO: {
          if ("layout/item_repo_0".equals(tag)) {
            return new ItemRepoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLIST: {
          if ("layout/item_tasklist_0".equals(tag)) {
            return new ItemTasklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tasklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINCIDENTPICTURES: {
          if ("layout/row_incident_pictures_0".equals(tag)) {
            return new RowIncidentPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_incident_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROGRESSPICTURES: {
          if ("layout/row_progress_pictures_0".equals(tag)) {
            return new RowProgressPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_progress_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKAPPBARMAIN: {
          if ("layout/task_app_bar_main_0".equals(tag)) {
            return new TaskAppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_app_bar_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, that is, when the
    // lookup gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both the portrait and the layout-land tag of activity_header_list_with_fragment find the
    // same R.layout id here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java class initialization rules, its static block runs
   * only when convertBrIdToString first reads sKeys. The capacity of 4 matches the four entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", and ids 1 to 3 are the named variables handler, session and viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "session");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against, so the two places must
   * stay in step. The capacity of 23 is one more than the 22 layouts because of the extra
   * layout-land tag. The table is loaded on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_annotation_0", R.layout.activity_annotation);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_detail_comment_0", R.layout.activity_detail_comment);
      sKeys.put("layout/activity_header_list_with_fragment_0", R.layout.activity_header_list_with_fragment);
      // Shares its value with the portrait entry above, so either tag resolves to
      // activity_header_list_with_fragment.
      sKeys.put("layout-land/activity_header_list_with_fragment_0", R.layout.activity_header_list_with_fragment);
      sKeys.put("layout/activity_headerlist_0", R.layout.activity_headerlist);
      sKeys.put("layout/activity_headerlistdetail_0", R.layout.activity_headerlistdetail);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_tasklist_0", R.layout.activity_tasklist);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/content_headerlist_0", R.layout.content_headerlist);
      sKeys.put("layout/content_tasklist_0", R.layout.content_tasklist);
      sKeys.put("layout/dynamiclayout_comment_0", R.layout.dynamiclayout_comment);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_one_layout_0", R.layout.fragment_one_layout);
      sKeys.put("layout/fragment_two_layout_0", R.layout.fragment_two_layout);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_headerlist_0", R.layout.item_headerlist);
      sKeys.put("layout/item_repo_0", R.layout.item_repo);
      sKeys.put("layout/item_tasklist_0", R.layout.item_tasklist);
      sKeys.put("layout/row_incident_pictures_0", R.layout.row_incident_pictures);
      sKeys.put("layout/row_progress_pictures_0", R.layout.row_progress_pictures);
      sKeys.put("layout/task_app_bar_main_0", R.layout.task_app_bar_main);
    }
  }
}
