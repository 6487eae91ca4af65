/*
 * Maps Android layout resource ids and view tags to binding classes for 22 layouts, so a binding
 * of the right type can be created for an inflated view. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a private number from 1 to 22. That number selects a switch case,
 * which checks the root view's tag before constructing the binding. The tag strings checked there
 * are the same keys that InnerLayoutIdLookup maps back to layout ids in getLayoutId.
 * convertBrIdToString turns the ids from BR back into names, and collectDependencies returns the
 * library's base-adapters mapper as this mapper's only dependency.
 */
package com.cyvedor.gurus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.databinding.ActivityAccBalBindingImpl;
import com.cyvedor.gurus.databinding.ActivityCfmOrderBindingImpl;
import com.cyvedor.gurus.databinding.ActivityEditProfileBindingImpl;
import com.cyvedor.gurus.databinding.ActivityFeedbackBindingImpl;
import com.cyvedor.gurus.databinding.ActivityLoginBindingImpl;
import com.cyvedor.gurus.databinding.ActivityProCourseBindingImpl;
import com.cyvedor.gurus.databinding.ActivityRecordedBindingImpl;
import com.cyvedor.gurus.databinding.ActivityWebViewBindingImpl;
import com.cyvedor.gurus.databinding.FragmentMineBindingImpl;
import com.cyvedor.gurus.databinding.FragmentVerifyLoginBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemCatalogBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemHomeBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemOrderPaymentBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemPaymentBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemPicBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemRecordedBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemStudyBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemTeacherBindingImpl;
import com.cyvedor.gurus.databinding.LayoutItemUploadPicBindingImpl;
import com.cyvedor.gurus.databinding.LayoutRefreshViewBindingImpl;
import com.cyvedor.gurus.databinding.LayoutShareBindingImpl;
import com.cyvedor.gurus.databinding.LayoutShareDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run densely from 1 to 22, one per entry in the lookup below. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as
   * "layout not handled here". Adding a layout takes a new number, a put in the static block, a
   * switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCBAL = 1;

  private static final int LAYOUT_ACTIVITYCFMORDER = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYPROCOURSE = 6;

  private static final int LAYOUT_ACTIVITYRECORDED = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTVERIFYLOGIN = 10;

  private static final int LAYOUT_LAYOUTITEMCATALOG = 11;

  private static final int LAYOUT_LAYOUTITEMHOME = 12;

  private static final int LAYOUT_LAYOUTITEMORDERPAYMENT = 13;

  private static final int LAYOUT_LAYOUTITEMPAYMENT = 14;

  private static final int LAYOUT_LAYOUTITEMPIC = 15;

  private static final int LAYOUT_LAYOUTITEMRECORDED = 16;

  private static final int LAYOUT_LAYOUTITEMSTUDY = 17;

  private static final int LAYOUT_LAYOUTITEMTEACHER = 18;

  private static final int LAYOUT_LAYOUTITEMUPLOADPIC = 19;

  private static final int LAYOUT_LAYOUTREFRESHVIEW = 20;

  private static final int LAYOUT_LAYOUTSHARE = 21;

  private static final int LAYOUT_LAYOUTSHAREDIALOG = 22;

  /**
   * Maps each R.layout resource id to its private number, giving getDataBinder a fixed set of case
   * labels to switch on; the initial capacity 22 matches the number of puts in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once during class initialization, which completes before any method of this class
    // runs, so every lookup sees all entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_acc_bal, LAYOUT_ACTIVITYACCBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_cfm_order, LAYOUT_ACTIVITYCFMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_pro_course, LAYOUT_ACTIVITYPROCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_recorded, LAYOUT_ACTIVITYRECORDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.fragment_verify_login, LAYOUT_FRAGMENTVERIFYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_catalog, LAYOUT_LAYOUTITEMCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_home, LAYOUT_LAYOUTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_order_payment, LAYOUT_LAYOUTITEMORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_payment, LAYOUT_LAYOUTITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_pic, LAYOUT_LAYOUTITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_recorded, LAYOUT_LAYOUTITEMRECORDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_study, LAYOUT_LAYOUTITEMSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_teacher, LAYOUT_LAYOUTITEMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_item_upload_pic, LAYOUT_LAYOUTITEMUPLOADPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_refresh_view, LAYOUT_LAYOUTREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_share, LAYOUT_LAYOUTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyvedor.gurus.R.layout.layout_share_dialog, LAYOUT_LAYOUTSHAREDIALOG);
  }

  /**
   * Creates the binding object for a single inflated root view. It returns null when layoutId is
   * not one of the 22 layouts listed here. It throws RuntimeException when the view has no tag,
   * and IllegalArgumentException when the tag differs from the "layout/<name>_0" string expected
   * for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so any layout id not registered
    // above ends up as 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.activity_login looks up to 5, selecting the
      // LAYOUT_ACTIVITYLOGIN case. A view tagged "layout/activity_login_0" yields an
      // ActivityLoginBindingImpl. A tag such as "layout/activity_login_1", or any non-String
      // object, fails equals and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCBAL: {
          // Calling equals on the string literal lets a tag of any type be compared without a
          // cast; only an exactly equal String passes.
          if ("layout/activity_acc_bal_0".equals(tag)) {
            return new ActivityAccBalBindingImpl(component, view);
          }
          // The received tag goes into the message, so a mismatch between the view and the
          // requested layout shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_acc_bal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCFMORDER: {
          if ("layout/activity_cfm_order_0".equals(tag)) {
            return new ActivityCfmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cfm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCOURSE: {
          if ("layout/activity_pro_course_0".equals(tag)) {
            return new ActivityProCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDED: {
          if ("layout/activity_recorded_0".equals(tag)) {
            return new ActivityRecordedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorded is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYLOGIN: {
          if ("layout/fragment_verify_login_0".equals(tag)) {
            return new FragmentVerifyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCATALOG: {
          if ("layout/layout_item_catalog_0".equals(tag)) {
            return new LayoutItemCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOME: {
          if ("layout/layout_item_home_0".equals(tag)) {
            return new LayoutItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMORDERPAYMENT: {
          if ("layout/layout_item_order_payment_0".equals(tag)) {
            return new LayoutItemOrderPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_order_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPAYMENT: {
          if ("layout/layout_item_payment_0".equals(tag)) {
            return new LayoutItemPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPIC: {
          if ("layout/layout_item_pic_0".equals(tag)) {
            return new LayoutItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRECORDED: {
          if ("layout/layout_item_recorded_0".equals(tag)) {
            return new LayoutItemRecordedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_recorded is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTUDY: {
          if ("layout/layout_item_study_0".equals(tag)) {
            return new LayoutItemStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_study is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTEACHER: {
          if ("layout/layout_item_teacher_0".equals(tag)) {
            return new LayoutItemTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMUPLOADPIC: {
          if ("layout/layout_item_upload_pic_0".equals(tag)) {
            return new LayoutItemUploadPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_upload_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHVIEW: {
          if ("layout/layout_refresh_view_0".equals(tag)) {
            return new LayoutRefreshViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARE: {
          if ("layout/layout_share_0".equals(tag)) {
            return new LayoutShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREDIALOG: {
          if ("layout/layout_share_dialog_0".equals(tag)) {
            return new LayoutShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is not one of this mapper's
    // layouts; every known layout either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Multi-view variant. For every input it either returns null or throws. It returns null for a
   * null or empty array, for an unknown layout, and for a known layout whose first view has a tag.
   * It throws RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can be read without an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; a result of 0 skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string such as "layout/fragment_mine_0"
   * into R.layout.fragment_mine. It returns 0 for a null tag or any string not listed in
   * InnerLayoutIdLookup, the same 0 that marks "not found" in the layout table above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null, which is turned into 0 here
    // instead of being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for an id from BR. Ids 0 to 3 return "_all", "teacher", "user" and "info",
   * matching the BR constants. Any other id returns null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call containing one further mapper, taken from the data binding
   * library's base adapters package; the list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes a nested class only on its first use, so this table is built
   * the first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids here must stay equal to the constants in BR; renaming or renumbering a variable means
      // changing both places, or names and ids will disagree.
      sKeys.put(0, "_all");
      sKeys.put(1, "teacher");
      sKeys.put(2, "user");
      sKeys.put(3, "info");
    }
  }

  /**
   * Holder for the tag-to-layout map, built lazily on the first getLayoutId call that has a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must be character for character the same string that the matching getDataBinder
      // case compares against, so getLayoutId and getDataBinder agree on which tag belongs to
      // which layout.
      sKeys.put("layout/activity_acc_bal_0", com.cyvedor.gurus.R.layout.activity_acc_bal);
      sKeys.put("layout/activity_cfm_order_0", com.cyvedor.gurus.R.layout.activity_cfm_order);
      sKeys.put("layout/activity_edit_profile_0", com.cyvedor.gurus.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_feedback_0", com.cyvedor.gurus.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.cyvedor.gurus.R.layout.activity_login);
      sKeys.put("layout/activity_pro_course_0", com.cyvedor.gurus.R.layout.activity_pro_course);
      sKeys.put("layout/activity_recorded_0", com.cyvedor.gurus.R.layout.activity_recorded);
      sKeys.put("layout/activity_web_view_0", com.cyvedor.gurus.R.layout.activity_web_view);
      sKeys.put("layout/fragment_mine_0", com.cyvedor.gurus.R.layout.fragment_mine);
      sKeys.put("layout/fragment_verify_login_0", com.cyvedor.gurus.R.layout.fragment_verify_login);
      sKeys.put("layout/layout_item_catalog_0", com.cyvedor.gurus.R.layout.layout_item_catalog);
      sKeys.put("layout/layout_item_home_0", com.cyvedor.gurus.R.layout.layout_item_home);
      sKeys.put("layout/layout_item_order_payment_0", com.cyvedor.gurus.R.layout.layout_item_order_payment);
      sKeys.put("layout/layout_item_payment_0", com.cyvedor.gurus.R.layout.layout_item_payment);
      sKeys.put("layout/layout_item_pic_0", com.cyvedor.gurus.R.layout.layout_item_pic);
      sKeys.put("layout/layout_item_recorded_0", com.cyvedor.gurus.R.layout.layout_item_recorded);
      sKeys.put("layout/layout_item_study_0", com.cyvedor.gurus.R.layout.layout_item_study);
      sKeys.put("layout/layout_item_teacher_0", com.cyvedor.gurus.R.layout.layout_item_teacher);
      sKeys.put("layout/layout_item_upload_pic_0", com.cyvedor.gurus.R.layout.layout_item_upload_pic);
      sKeys.put("layout/layout_refresh_view_0", com.cyvedor.gurus.R.layout.layout_refresh_view);
      sKeys.put("layout/layout_share_0", com.cyvedor.gurus.R.layout.layout_share);
      sKeys.put("layout/layout_share_dialog_0", com.cyvedor.gurus.R.layout.layout_share_dialog);
    }
  }
}
