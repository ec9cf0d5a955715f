/*
 * Turns inflated layout roots into their matching binding objects and answers the reverse lookups
 * that the data binding framework asks of this module. A layout resource id is first turned into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * number, checks the root view's tag, and constructs the matching binding class. getLayoutId maps
 * a tag string back to a resource id, and convertBrIdToString maps a numeric binding-variable id
 * to its name. Both use lazily loaded holder classes. collectDependencies hands back two further
 * mappers, for layouts that belong to other modules.
 */
package com.brataren.shiguangjiniance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.databinding.ActivityAccountCancellationBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivityLoginBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivityLoginNewBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivitySettingBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivitySplashBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivityUpdateUserInfoBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivityUserInfoBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivityVipBindingImpl;
import com.brataren.shiguangjiniance.databinding.ActivityWebBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterBgBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterCategoryBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterFeedbackBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterLocationBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterMomentAddImageBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterMomentDetailImageBindingImpl;
import com.brataren.shiguangjiniance.databinding.AdapterRemindBindingImpl;
import com.brataren.shiguangjiniance.databinding.DialogDestoryAccountBindingImpl;
import com.brataren.shiguangjiniance.databinding.DialogUpdateBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentBgBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryAddBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentFeedbackBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentLockBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentMainBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentMomentAddBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentMomentListBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentMomentLocationBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentMyBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentRemindEditBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentRemindShareBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentRemindShowBindingImpl;
import com.brataren.shiguangjiniance.databinding.FragmentSafeBindingImpl;
import com.brataren.shiguangjiniance.databinding.IncludeTitleBarBindingImpl;
import com.brataren.shiguangjiniance.databinding.IncludeTitleBindingImpl;
import com.brataren.shiguangjiniance.databinding.PickerviewCustomNotify1BindingImpl;
import com.brataren.shiguangjiniance.databinding.PopupPayChannelBindingImpl;
import com.brataren.shiguangjiniance.databinding.PopupWheelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 38 layouts of this package. All of its tables are static and are filled once,
 * when the class is initialised, so instances hold no state of their own. Adding a layout means
 * adding four matching pieces: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch
 * case in getDataBinder, and an InnerLayoutIdLookup entry. If any piece is missing, that layout
 * silently gets a null binding or a 0 id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 38. They must stay above zero, because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not one of
   * ours". A constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELLATION = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYUPDATEUSERINFO = 6;

  private static final int LAYOUT_ACTIVITYUSERINFO = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  private static final int LAYOUT_ACTIVITYWEB = 9;

  private static final int LAYOUT_ADAPTERBG = 10;

  private static final int LAYOUT_ADAPTERCATEGORY = 11;

  private static final int LAYOUT_ADAPTERFEEDBACK = 12;

  private static final int LAYOUT_ADAPTERLOCATION = 13;

  private static final int LAYOUT_ADAPTERMOMENTADDIMAGE = 14;

  private static final int LAYOUT_ADAPTERMOMENTDETAILIMAGE = 15;

  private static final int LAYOUT_ADAPTERREMIND = 16;

  private static final int LAYOUT_DIALOGDESTORYACCOUNT = 17;

  private static final int LAYOUT_DIALOGUPDATE = 18;

  private static final int LAYOUT_FRAGMENTBG = 19;

  private static final int LAYOUT_FRAGMENTCATEGORY = 20;

  private static final int LAYOUT_FRAGMENTCATEGORYADD = 21;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTLOCK = 24;

  private static final int LAYOUT_FRAGMENTMAIN = 25;

  private static final int LAYOUT_FRAGMENTMOMENTADD = 26;

  private static final int LAYOUT_FRAGMENTMOMENTLIST = 27;

  private static final int LAYOUT_FRAGMENTMOMENTLOCATION = 28;

  private static final int LAYOUT_FRAGMENTMY = 29;

  private static final int LAYOUT_FRAGMENTREMINDEDIT = 30;

  private static final int LAYOUT_FRAGMENTREMINDSHARE = 31;

  private static final int LAYOUT_FRAGMENTREMINDSHOW = 32;

  private static final int LAYOUT_FRAGMENTSAFE = 33;

  private static final int LAYOUT_INCLUDETITLE = 34;

  private static final int LAYOUT_INCLUDETITLEBAR = 35;

  private static final int LAYOUT_PICKERVIEWCUSTOMNOTIFY1 = 36;

  private static final int LAYOUT_POPUPPAYCHANNEL = 37;

  private static final int LAYOUT_POPUPWHEEL = 38;

  /**
   * The initial capacity of 38 equals the number of entries put below, so the array never has to
   * grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Keys are R.layout resource ids, which are large values that are not contiguous. Mapping each
    // one to a dense local number lets getDataBinder switch on small constants instead of on
    // resource ids. Each resource id must appear only once here, because a second put for the same
    // key would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancellation, LAYOUT_ACTIVITYACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_info, LAYOUT_ACTIVITYUPDATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bg, LAYOUT_ADAPTERBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_category, LAYOUT_ADAPTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_feedback, LAYOUT_ADAPTERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_location, LAYOUT_ADAPTERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_moment_add_image, LAYOUT_ADAPTERMOMENTADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_moment_detail_image, LAYOUT_ADAPTERMOMENTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_remind, LAYOUT_ADAPTERREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_destory_account, LAYOUT_DIALOGDESTORYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg, LAYOUT_FRAGMENTBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_add, LAYOUT_FRAGMENTCATEGORYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock, LAYOUT_FRAGMENTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_add, LAYOUT_FRAGMENTMOMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_list, LAYOUT_FRAGMENTMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_location, LAYOUT_FRAGMENTMOMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_edit, LAYOUT_FRAGMENTREMINDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_share, LAYOUT_FRAGMENTREMINDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_show, LAYOUT_FRAGMENTREMINDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safe, LAYOUT_FRAGMENTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickerview_custom_notify_1, LAYOUT_PICKERVIEWCUSTOMNOTIFY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_channel, LAYOUT_POPUPPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wheel, LAYOUT_POPUPWHEEL);
  }

  /**
   * Builds the binding for a single root view. It returns null for layouts this mapper does not
   * know, so that another mapper can be tried. It throws when the layout is known but the view's
   * tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and falls through to return
    // null. For example, a layout that belongs to a dependency module is not in this table, so the
    // result is 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other modules are
      // never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding class, so the
        // method fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value INTERNAL_LAYOUT_ID_LOOKUP can return has a case
      // below, so a positive id always ends in either a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTCANCELLATION: {
          // The tag is compared with String.equals called on the literal, so a tag that is not a
          // String, or a String with a different suffix such as "_1", fails the check without a
          // ClassCastException. It then reaches the throw below. This literal must match the key
          // for the same layout in InnerLayoutIdLookup.
          if ("layout/activity_account_cancellation_0".equals(tag)) {
            return new ActivityAccountCancellationBindingImpl(component, view);
          }
          // A wrong tag is reported together with the value actually received, so a mismatch
          // between the view and the expected layout shows up in the message. This is the same
          // pattern that every case below follows.
          throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERINFO: {
          if ("layout/activity_update_user_info_0".equals(tag)) {
            return new ActivityUpdateUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Each case passes the component and the view straight to the binding's constructor.
        // Nothing is cached, so each call produces a fresh binding object.
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBG: {
          if ("layout/adapter_bg_0".equals(tag)) {
            return new AdapterBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCATEGORY: {
          if ("layout/adapter_category_0".equals(tag)) {
            return new AdapterCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFEEDBACK: {
          if ("layout/adapter_feedback_0".equals(tag)) {
            return new AdapterFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOCATION: {
          if ("layout/adapter_location_0".equals(tag)) {
            return new AdapterLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMOMENTADDIMAGE: {
          if ("layout/adapter_moment_add_image_0".equals(tag)) {
            return new AdapterMomentAddImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_moment_add_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMOMENTDETAILIMAGE: {
          if ("layout/adapter_moment_detail_image_0".equals(tag)) {
            return new AdapterMomentDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_moment_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMIND: {
          if ("layout/adapter_remind_0".equals(tag)) {
            return new AdapterRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESTORYACCOUNT: {
          if ("layout/dialog_destory_account_0".equals(tag)) {
            return new DialogDestoryAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_destory_account is invalid. Received: " + tag);
        }
        // As in every case, the tag test compares the whole tag string, layout name and "_0"
        // suffix alike. A view inflated from a different layout but handed in with this layoutId
        // is therefore rejected.
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBG: {
          if ("layout/fragment_bg_0".equals(tag)) {
            return new FragmentBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYADD: {
          if ("layout/fragment_category_add_0".equals(tag)) {
            return new FragmentCategoryAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCK: {
          if ("layout/fragment_lock_0".equals(tag)) {
            return new FragmentLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTADD: {
          if ("layout/fragment_moment_add_0".equals(tag)) {
            return new FragmentMomentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTLIST: {
          if ("layout/fragment_moment_list_0".equals(tag)) {
            return new FragmentMomentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTLOCATION: {
          if ("layout/fragment_moment_location_0".equals(tag)) {
            return new FragmentMomentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDEDIT: {
          if ("layout/fragment_remind_edit_0".equals(tag)) {
            return new FragmentRemindEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDSHARE: {
          if ("layout/fragment_remind_share_0".equals(tag)) {
            return new FragmentRemindShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDSHOW: {
          if ("layout/fragment_remind_show_0".equals(tag)) {
            return new FragmentRemindShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFE: {
          if ("layout/fragment_safe_0".equals(tag)) {
            return new FragmentSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERVIEWCUSTOMNOTIFY1: {
          if ("layout/pickerview_custom_notify_1_0".equals(tag)) {
            return new PickerviewCustomNotify1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickerview_custom_notify_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPAYCHANNEL: {
          if ("layout/popup_pay_channel_0".equals(tag)) {
            return new PopupPayChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pay_channel is invalid. Received: " + tag);
        }
        // This is the last local number, 38, matching the last constant and the last lookup entry.
        case  LAYOUT_POPUPWHEEL: {
          if ("layout/popup_wheel_0".equals(tag)) {
            return new PopupWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_wheel is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known layout either returns inside the switch or throws.
    return null;
  }

  /**
   * The multi-root overload never constructs a binding for any layout here. After the guard and
   * the tag check it always returns null, so none of these layouts can be bound through a View
   * array by this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. For example,
   * "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home_1" or any
   * unknown string gives 0, so callers treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the holder class is touched.
    if (tag == null) {
      return 0;
    }
    // This first access loads InnerLayoutIdLookup, and the JVM runs its static block exactly once
    // at that point. The Integer result is unboxed only after the null check, because unboxing a
    // missing entry would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name. For example, 4 gives "vm" and 1 gives "click".
   * Any id outside 0 to 4 gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies further mappers, so that layouts and variable ids that are not in this class can
   * still be resolved by the framework. A new list is built on each call, and each call also
   * creates new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Because it is a nested static class, its table is built
   * only on the first call to convertBrIdToString, not when the outer class loads. Ids are dense
   * from 0, and 0 is "_all", so a lookup of 0 returns a real name, unlike the layout tables where
   * 0 means absent.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickProxy");
      sKeys.put(3, "item");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table, loaded on the first call to getLayoutId. Its keys are the
   * same strings that getDataBinder compares against, so an entry here and the string check in the
   * matching case must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 38 starts with a 64-slot table and resizes at 48 entries
     * under the default load factor of 0.75. The 38 entries added below therefore fit without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the layout's name with a "layout/" prefix and a "_0" suffix, and each value is
      // that layout's resource id. A duplicate key would overwrite the earlier entry, leaving one
      // layout unreachable by tag.
      sKeys.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_user_info_0", R.layout.activity_update_user_info);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/adapter_bg_0", R.layout.adapter_bg);
      sKeys.put("layout/adapter_category_0", R.layout.adapter_category);
      sKeys.put("layout/adapter_feedback_0", R.layout.adapter_feedback);
      sKeys.put("layout/adapter_location_0", R.layout.adapter_location);
      sKeys.put("layout/adapter_moment_add_image_0", R.layout.adapter_moment_add_image);
      sKeys.put("layout/adapter_moment_detail_image_0", R.layout.adapter_moment_detail_image);
      sKeys.put("layout/adapter_remind_0", R.layout.adapter_remind);
      sKeys.put("layout/dialog_destory_account_0", R.layout.dialog_destory_account);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_bg_0", R.layout.fragment_bg);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_add_0", R.layout.fragment_category_add);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lock_0", R.layout.fragment_lock);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_moment_add_0", R.layout.fragment_moment_add);
      sKeys.put("layout/fragment_moment_list_0", R.layout.fragment_moment_list);
      sKeys.put("layout/fragment_moment_location_0", R.layout.fragment_moment_location);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_remind_edit_0", R.layout.fragment_remind_edit);
      sKeys.put("layout/fragment_remind_share_0", R.layout.fragment_remind_share);
      sKeys.put("layout/fragment_remind_show_0", R.layout.fragment_remind_show);
      sKeys.put("layout/fragment_safe_0", R.layout.fragment_safe);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/pickerview_custom_notify_1_0", R.layout.pickerview_custom_notify_1);
      sKeys.put("layout/popup_pay_channel_0", R.layout.popup_pay_channel);
      // This is the last of the 38 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/popup_wheel_0", R.layout.popup_wheel);
    }
  }
}
