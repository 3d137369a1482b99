/*
 * Maps the app's layout resource ids and root-view tag strings to data-binding objects for 68
 * layouts, and names two other mappers as its dependencies. When the class is initialised, a
 * static block fills a sparse table that maps each R.layout id to a local index from 1 to 68.
 * getDataBinder looks the id up in that table, checks the root view's tag against the one string
 * expected for that layout, and builds the matching binding. getLayoutId works the other way, from
 * a tag string back to an R.layout id, through a nested HashMap that is built the first time it is
 * used. convertBrIdToString turns a small variable index into a variable name. The local indexes,
 * the switch cases and the tag strings must stay in step: a layout missing from one table is
 * ignored (the method returns null or 0), and a view whose tag does not match is rejected with an
 * exception.
 */
package com.garvador.mesmart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.palmwifi.mesmart_app.R;
import com.garvador.mesmart.databinding.ActivityBoxActionBindingImpl;
import com.garvador.mesmart.databinding.ActivityBoxBindingImpl;
import com.garvador.mesmart.databinding.ActivityCurtainActionBindingImpl;
import com.garvador.mesmart.databinding.ActivityCurtainBindingImpl;
import com.garvador.mesmart.databinding.ActivityDeviceSearchBindingImpl;
import com.garvador.mesmart.databinding.ActivityDeviceTaskBindingImpl;
import com.garvador.mesmart.databinding.ActivityDeviceTaskEditorBindingImpl;
import com.garvador.mesmart.databinding.ActivityFeedbackBindingImpl;
import com.garvador.mesmart.databinding.ActivityGatewayBindingImpl;
import com.garvador.mesmart.databinding.ActivityGatewayVersionBindingImpl;
import com.garvador.mesmart.databinding.ActivityLightbeltActionBindingImpl;
import com.garvador.mesmart.databinding.ActivityLightbeltBindingImpl;
import com.garvador.mesmart.databinding.ActivityLightbeltTaskBindingImpl;
import com.garvador.mesmart.databinding.ActivityLightbeltTaskEditorBindingImpl;
import com.garvador.mesmart.databinding.ActivityLinkagePreviewBindingImpl;
import com.garvador.mesmart.databinding.ActivityLoginBindingImpl;
import com.garvador.mesmart.databinding.ActivityMainBindingImpl;
import com.garvador.mesmart.databinding.ActivityMultiLogBindingImpl;
import com.garvador.mesmart.databinding.ActivityNightlightActionBindingImpl;
import com.garvador.mesmart.databinding.ActivityNightlightBindingImpl;
import com.garvador.mesmart.databinding.ActivityNightlightSmartModeBindingImpl;
import com.garvador.mesmart.databinding.ActivityPasswordForgetBindingImpl;
import com.garvador.mesmart.databinding.ActivityPasswordResetBindingImpl;
import com.garvador.mesmart.databinding.ActivityPasswrodModifyBindingImpl;
import com.garvador.mesmart.databinding.ActivityProductFaqBindingImpl;
import com.garvador.mesmart.databinding.ActivityProductHelpBindingImpl;
import com.garvador.mesmart.databinding.ActivityProfileDetailBindingImpl;
import com.garvador.mesmart.databinding.ActivityPushPreviewBindingImpl;
import com.garvador.mesmart.databinding.ActivityRegisterBindingImpl;
import com.garvador.mesmart.databinding.ActivitySceneActionPreviewBindingImpl;
import com.garvador.mesmart.databinding.ActivityScenePushPreviewBindingImpl;
import com.garvador.mesmart.databinding.ActivitySceneTaskEditorBindingImpl;
import com.garvador.mesmart.databinding.ActivitySceneTimeRepeatBindingImpl;
import com.garvador.mesmart.databinding.ActivitySensorLogBindingImpl;
import com.garvador.mesmart.databinding.ActivitySettingBindingImpl;
import com.garvador.mesmart.databinding.ActivityThermDetailBindingImpl;
import com.garvador.mesmart.databinding.ActivityThermGroupBindingImpl;
import com.garvador.mesmart.databinding.ActivityThermLogBindingImpl;
import com.garvador.mesmart.databinding.ActivityUniversalLogBindingImpl;
import com.garvador.mesmart.databinding.ActivityWifiAccountBindingImpl;
import com.garvador.mesmart.databinding.ActivityWifiVersionBindingImpl;
import com.garvador.mesmart.databinding.ActivityZigbeeSearchBindingImpl;
import com.garvador.mesmart.databinding.DialogToastBindingImpl;
import com.garvador.mesmart.databinding.FragmentDeviceBindingImpl;
import com.garvador.mesmart.databinding.FragmentLightbeltCustomBindingImpl;
import com.garvador.mesmart.databinding.FragmentLightbeltStandardBindingImpl;
import com.garvador.mesmart.databinding.FragmentNightlightCustomBindingImpl;
import com.garvador.mesmart.databinding.FragmentNightlightStandardBindingImpl;
import com.garvador.mesmart.databinding.FragmentProfileBindingImpl;
import com.garvador.mesmart.databinding.FragmentSceneBindingImpl;
import com.garvador.mesmart.databinding.ItemDeviceLogHeaderBindingImpl;
import com.garvador.mesmart.databinding.ItemDeviceLogSubBindingImpl;
import com.garvador.mesmart.databinding.ItemDeviceLogTitleBindingImpl;
import com.garvador.mesmart.databinding.ItemDevicePreviewBindingImpl;
import com.garvador.mesmart.databinding.ItemDeviceTaskBindingImpl;
import com.garvador.mesmart.databinding.ItemProductFaqBindingImpl;
import com.garvador.mesmart.databinding.ItemProductHelpBindingImpl;
import com.garvador.mesmart.databinding.ItemPushPreviewBindingImpl;
import com.garvador.mesmart.databinding.ItemSceneActionBindingImpl;
import com.garvador.mesmart.databinding.ItemSceneActionPreviewBindingImpl;
import com.garvador.mesmart.databinding.ItemSceneActionPushBindingImpl;
import com.garvador.mesmart.databinding.ItemSceneConditionBindingImpl;
import com.garvador.mesmart.databinding.ItemScenePushPreviewBindingImpl;
import com.garvador.mesmart.databinding.ItemSceneTaskBindingImpl;
import com.garvador.mesmart.databinding.ItemThermGroupBindingImpl;
import com.garvador.mesmart.databinding.ItemThermLogSubBindingImpl;
import com.garvador.mesmart.databinding.ItemThermLogTitleBindingImpl;
import com.garvador.mesmart.databinding.ItemZigbeePreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every table is static. Each call on any instance reads the same
 * lookups, which are filled once during class initialisation, so instances can be created freely
 * and each call stands alone.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0
   * mean "not a layout of this mapper", and getDataBinder relies on this when it tests
   * localizedLayoutId > 0. An index of 0 given to a real layout would make that layout look
   * unknown.
   */
  private static final int LAYOUT_ACTIVITYBOX = 1;

  private static final int LAYOUT_ACTIVITYBOXACTION = 2;

  private static final int LAYOUT_ACTIVITYCURTAIN = 3;

  private static final int LAYOUT_ACTIVITYCURTAINACTION = 4;

  private static final int LAYOUT_ACTIVITYDEVICESEARCH = 5;

  private static final int LAYOUT_ACTIVITYDEVICETASK = 6;

  private static final int LAYOUT_ACTIVITYDEVICETASKEDITOR = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYGATEWAY = 9;

  private static final int LAYOUT_ACTIVITYGATEWAYVERSION = 10;

  private static final int LAYOUT_ACTIVITYLIGHTBELT = 11;

  private static final int LAYOUT_ACTIVITYLIGHTBELTACTION = 12;

  private static final int LAYOUT_ACTIVITYLIGHTBELTTASK = 13;

  private static final int LAYOUT_ACTIVITYLIGHTBELTTASKEDITOR = 14;

  private static final int LAYOUT_ACTIVITYLINKAGEPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  /**
   * Worked example: R.layout.activity_main is stored against 17, so a lookup of that resource id
   * yields 17 and the switch picks the LAYOUT_ACTIVITYMAIN case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMULTILOG = 18;

  private static final int LAYOUT_ACTIVITYNIGHTLIGHT = 19;

  private static final int LAYOUT_ACTIVITYNIGHTLIGHTACTION = 20;

  private static final int LAYOUT_ACTIVITYNIGHTLIGHTSMARTMODE = 21;

  private static final int LAYOUT_ACTIVITYPASSWORDFORGET = 22;

  private static final int LAYOUT_ACTIVITYPASSWORDRESET = 23;

  /**
   * The spelling matches the resource name activity_passwrod_modify and its tag string
   * "layout/activity_passwrod_modify_0". All three must stay identical, or the tag comparison and
   * the reverse lookup stop agreeing.
   */
  private static final int LAYOUT_ACTIVITYPASSWRODMODIFY = 24;

  private static final int LAYOUT_ACTIVITYPRODUCTFAQ = 25;

  private static final int LAYOUT_ACTIVITYPRODUCTHELP = 26;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYPUSHPREVIEW = 28;

  private static final int LAYOUT_ACTIVITYREGISTER = 29;

  private static final int LAYOUT_ACTIVITYSCENEACTIONPREVIEW = 30;

  private static final int LAYOUT_ACTIVITYSCENEPUSHPREVIEW = 31;

  private static final int LAYOUT_ACTIVITYSCENETASKEDITOR = 32;

  private static final int LAYOUT_ACTIVITYSCENETIMEREPEAT = 33;

  private static final int LAYOUT_ACTIVITYSENSORLOG = 34;

  private static final int LAYOUT_ACTIVITYSETTING = 35;

  private static final int LAYOUT_ACTIVITYTHERMDETAIL = 36;

  private static final int LAYOUT_ACTIVITYTHERMGROUP = 37;

  private static final int LAYOUT_ACTIVITYTHERMLOG = 38;

  private static final int LAYOUT_ACTIVITYUNIVERSALLOG = 39;

  private static final int LAYOUT_ACTIVITYWIFIACCOUNT = 40;

  private static final int LAYOUT_ACTIVITYWIFIVERSION = 41;

  private static final int LAYOUT_ACTIVITYZIGBEESEARCH = 42;

  /**
   * Indexes follow the alphabetical order of the layout file names, so activity_ layouts come
   * first, then dialog_, then fragment_, then item_. Only uniqueness and being above 0 affect
   * lookup; the order itself does not.
   */
  private static final int LAYOUT_DIALOGTOAST = 43;

  private static final int LAYOUT_FRAGMENTDEVICE = 44;

  private static final int LAYOUT_FRAGMENTLIGHTBELTCUSTOM = 45;

  private static final int LAYOUT_FRAGMENTLIGHTBELTSTANDARD = 46;

  private static final int LAYOUT_FRAGMENTNIGHTLIGHTCUSTOM = 47;

  private static final int LAYOUT_FRAGMENTNIGHTLIGHTSTANDARD = 48;

  private static final int LAYOUT_FRAGMENTPROFILE = 49;

  private static final int LAYOUT_FRAGMENTSCENE = 50;

  /**
   * The item_ layouts take indexes 51 to 68 and are handled exactly like the activity and fragment
   * layouts. The mapper does nothing different for list rows.
   */
  private static final int LAYOUT_ITEMDEVICELOGHEADER = 51;

  private static final int LAYOUT_ITEMDEVICELOGSUB = 52;

  private static final int LAYOUT_ITEMDEVICELOGTITLE = 53;

  private static final int LAYOUT_ITEMDEVICEPREVIEW = 54;

  private static final int LAYOUT_ITEMDEVICETASK = 55;

  private static final int LAYOUT_ITEMPRODUCTFAQ = 56;

  private static final int LAYOUT_ITEMPRODUCTHELP = 57;

  private static final int LAYOUT_ITEMPUSHPREVIEW = 58;

  private static final int LAYOUT_ITEMSCENEACTION = 59;

  private static final int LAYOUT_ITEMSCENEACTIONPREVIEW = 60;

  private static final int LAYOUT_ITEMSCENEACTIONPUSH = 61;

  private static final int LAYOUT_ITEMSCENECONDITION = 62;

  private static final int LAYOUT_ITEMSCENEPUSHPREVIEW = 63;

  private static final int LAYOUT_ITEMSCENETASK = 64;

  private static final int LAYOUT_ITEMTHERMGROUP = 65;

  private static final int LAYOUT_ITEMTHERMLOGSUB = 66;

  private static final int LAYOUT_ITEMTHERMLOGTITLE = 67;

  /**
   * 68 is the highest index and also the initial capacity of both lookup tables. A new layout
   * would take 69 and would need a put in the static block below, a case in getDataBinder and a
   * tag entry in InnerLayoutIdLookup, or one of the lookups would miss it.
   */
  private static final int LAYOUT_ITEMZIGBEEPREVIEW = 68;

  /**
   * Keyed by R.layout id and valued by local index. SparseIntArray keeps int keys and values
   * unboxed, and an initial capacity of 68 holds every entry put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Runs once during class initialisation, which completes before any instance can exist.
    // getDataBinder therefore always sees the full table, and no other shown code writes to it
    // afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_box, LAYOUT_ACTIVITYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_box_action, LAYOUT_ACTIVITYBOXACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain, LAYOUT_ACTIVITYCURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain_action, LAYOUT_ACTIVITYCURTAINACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_task, LAYOUT_ACTIVITYDEVICETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_task_editor, LAYOUT_ACTIVITYDEVICETASKEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway, LAYOUT_ACTIVITYGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_version, LAYOUT_ACTIVITYGATEWAYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lightbelt, LAYOUT_ACTIVITYLIGHTBELT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lightbelt_action, LAYOUT_ACTIVITYLIGHTBELTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lightbelt_task, LAYOUT_ACTIVITYLIGHTBELTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lightbelt_task_editor, LAYOUT_ACTIVITYLIGHTBELTTASKEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linkage_preview, LAYOUT_ACTIVITYLINKAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Links the activity_main resource id to index 17. If a put were left out, getDataBinder would
    // return null for that layout without ever checking its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_log, LAYOUT_ACTIVITYMULTILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nightlight, LAYOUT_ACTIVITYNIGHTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nightlight_action, LAYOUT_ACTIVITYNIGHTLIGHTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nightlight_smart_mode, LAYOUT_ACTIVITYNIGHTLIGHTSMARTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_forget, LAYOUT_ACTIVITYPASSWORDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_reset, LAYOUT_ACTIVITYPASSWORDRESET);
    // The resource name here is spelled as the layout file is named; the constant and the tag
    // string use the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passwrod_modify, LAYOUT_ACTIVITYPASSWRODMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_faq, LAYOUT_ACTIVITYPRODUCTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_help, LAYOUT_ACTIVITYPRODUCTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_preview, LAYOUT_ACTIVITYPUSHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_action_preview, LAYOUT_ACTIVITYSCENEACTIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_push_preview, LAYOUT_ACTIVITYSCENEPUSHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_task_editor, LAYOUT_ACTIVITYSCENETASKEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_time_repeat, LAYOUT_ACTIVITYSCENETIMEREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_log, LAYOUT_ACTIVITYSENSORLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_therm_detail, LAYOUT_ACTIVITYTHERMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_therm_group, LAYOUT_ACTIVITYTHERMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_therm_log, LAYOUT_ACTIVITYTHERMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_universal_log, LAYOUT_ACTIVITYUNIVERSALLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_account, LAYOUT_ACTIVITYWIFIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_version, LAYOUT_ACTIVITYWIFIVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zigbee_search, LAYOUT_ACTIVITYZIGBEESEARCH);
    // The only dialog_ layout in the table. It is looked up and tag-checked the same way as the
    // others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lightbelt_custom, LAYOUT_FRAGMENTLIGHTBELTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lightbelt_standard, LAYOUT_FRAGMENTLIGHTBELTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nightlight_custom, LAYOUT_FRAGMENTNIGHTLIGHTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nightlight_standard, LAYOUT_FRAGMENTNIGHTLIGHTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene, LAYOUT_FRAGMENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_log_header, LAYOUT_ITEMDEVICELOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_log_sub, LAYOUT_ITEMDEVICELOGSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_log_title, LAYOUT_ITEMDEVICELOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_preview, LAYOUT_ITEMDEVICEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_task, LAYOUT_ITEMDEVICETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_faq, LAYOUT_ITEMPRODUCTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_help, LAYOUT_ITEMPRODUCTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_preview, LAYOUT_ITEMPUSHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_action, LAYOUT_ITEMSCENEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_action_preview, LAYOUT_ITEMSCENEACTIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_action_push, LAYOUT_ITEMSCENEACTIONPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_condition, LAYOUT_ITEMSCENECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_push_preview, LAYOUT_ITEMSCENEPUSHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_task, LAYOUT_ITEMSCENETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_therm_group, LAYOUT_ITEMTHERMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_therm_log_sub, LAYOUT_ITEMTHERMLOGSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_therm_log_title, LAYOUT_ITEMTHERMLOGTITLE);
    // Last entry, index 68. The table now holds one entry for each constant declared above, so no
    // two resource ids share an index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zigbee_preview, LAYOUT_ITEMZIGBEEPREVIEW);
  }

  /**
   * Turns an inflated root view into its binding in three steps. It maps the resource id to a
   * local index (an unknown id returns null). It requires a non-null tag on the view. It then
   * compares that tag with the "layout/<name>_0" string expected for the index. For example,
   * R.layout.activity_login gives 16, the view's tag must equal "layout/activity_login_0", and the
   * result is a new ActivityLoginBindingImpl. Any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that belongs to another module, or the value 0, comes back as 0 here, because a
    // missing key in a SparseIntArray reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Tests for a positive index, so that unknown ids skip both the tag check and the switch and
    // reach the final null. A caller can then try other mappers without catching an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and shared by every case below. Only the view
      // passed in is inspected, never its children.
      final Object tag = view.getTag();
      // A missing tag on a known layout fails here with RuntimeException before any case runs, so
      // this error looks the same for all 68 layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below follows one pattern: compare the tag with one literal, then either
      // construct that layout's binding or throw. No case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOX: {
          // equals is called on the string literal, not on the tag, so a tag that is not a String
          // just fails the comparison and reaches the throw, rather than causing a
          // ClassCastException or a NullPointerException.
          if ("layout/activity_box_0".equals(tag)) {
            // The component and the view go straight to the constructor. Nothing is cached, so
            // every call builds a new binding object for the view.
            return new ActivityBoxBindingImpl(component, view);
          }
          // A tag that is present but names another layout, or a variant other than _0, ends here.
          // The received value goes into the message, which shows which file the view was actually
          // inflated from.
          throw new IllegalArgumentException("The tag for activity_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOXACTION: {
          if ("layout/activity_box_action_0".equals(tag)) {
            return new ActivityBoxActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_box_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURTAIN: {
          if ("layout/activity_curtain_0".equals(tag)) {
            return new ActivityCurtainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curtain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURTAINACTION: {
          if ("layout/activity_curtain_action_0".equals(tag)) {
            return new ActivityCurtainActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curtain_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESEARCH: {
          if ("layout/activity_device_search_0".equals(tag)) {
            return new ActivityDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICETASK: {
          if ("layout/activity_device_task_0".equals(tag)) {
            return new ActivityDeviceTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICETASKEDITOR: {
          if ("layout/activity_device_task_editor_0".equals(tag)) {
            return new ActivityDeviceTaskEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_task_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEWAY: {
          if ("layout/activity_gateway_0".equals(tag)) {
            return new ActivityGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEWAYVERSION: {
          if ("layout/activity_gateway_version_0".equals(tag)) {
            return new ActivityGatewayVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTBELT: {
          if ("layout/activity_lightbelt_0".equals(tag)) {
            return new ActivityLightbeltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lightbelt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTBELTACTION: {
          if ("layout/activity_lightbelt_action_0".equals(tag)) {
            return new ActivityLightbeltActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lightbelt_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTBELTTASK: {
          if ("layout/activity_lightbelt_task_0".equals(tag)) {
            return new ActivityLightbeltTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lightbelt_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTBELTTASKEDITOR: {
          if ("layout/activity_lightbelt_task_editor_0".equals(tag)) {
            return new ActivityLightbeltTaskEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lightbelt_task_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKAGEPREVIEW: {
          if ("layout/activity_linkage_preview_0".equals(tag)) {
            return new ActivityLinkagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linkage_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked example: index 17 is accepted only with the tag "layout/activity_main_0". A view
        // tagged "layout/activity_login_0" that is passed with the activity_main id throws here,
        // even though that tag is valid for index 16.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTILOG: {
          if ("layout/activity_multi_log_0".equals(tag)) {
            return new ActivityMultiLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIGHTLIGHT: {
          if ("layout/activity_nightlight_0".equals(tag)) {
            return new ActivityNightlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nightlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIGHTLIGHTACTION: {
          if ("layout/activity_nightlight_action_0".equals(tag)) {
            return new ActivityNightlightActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nightlight_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIGHTLIGHTSMARTMODE: {
          if ("layout/activity_nightlight_smart_mode_0".equals(tag)) {
            return new ActivityNightlightSmartModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nightlight_smart_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDFORGET: {
          if ("layout/activity_password_forget_0".equals(tag)) {
            return new ActivityPasswordForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDRESET: {
          if ("layout/activity_password_reset_0".equals(tag)) {
            return new ActivityPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
        }
        // The literal uses the same activity_passwrod_modify spelling as the resource and the
        // lookup map, so a view inflated from that layout passes this check.
        case  LAYOUT_ACTIVITYPASSWRODMODIFY: {
          if ("layout/activity_passwrod_modify_0".equals(tag)) {
            return new ActivityPasswrodModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passwrod_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTFAQ: {
          if ("layout/activity_product_faq_0".equals(tag)) {
            return new ActivityProductFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTHELP: {
          if ("layout/activity_product_help_0".equals(tag)) {
            return new ActivityProductHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAIL: {
          if ("layout/activity_profile_detail_0".equals(tag)) {
            return new ActivityProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHPREVIEW: {
          if ("layout/activity_push_preview_0".equals(tag)) {
            return new ActivityPushPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEACTIONPREVIEW: {
          if ("layout/activity_scene_action_preview_0".equals(tag)) {
            return new ActivitySceneActionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_action_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENEPUSHPREVIEW: {
          if ("layout/activity_scene_push_preview_0".equals(tag)) {
            return new ActivityScenePushPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_push_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENETASKEDITOR: {
          if ("layout/activity_scene_task_editor_0".equals(tag)) {
            return new ActivitySceneTaskEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_task_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENETIMEREPEAT: {
          if ("layout/activity_scene_time_repeat_0".equals(tag)) {
            return new ActivitySceneTimeRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_time_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORLOG: {
          if ("layout/activity_sensor_log_0".equals(tag)) {
            return new ActivitySensorLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHERMDETAIL: {
          if ("layout/activity_therm_detail_0".equals(tag)) {
            return new ActivityThermDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_therm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHERMGROUP: {
          if ("layout/activity_therm_group_0".equals(tag)) {
            return new ActivityThermGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_therm_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHERMLOG: {
          if ("layout/activity_therm_log_0".equals(tag)) {
            return new ActivityThermLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_therm_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIVERSALLOG: {
          if ("layout/activity_universal_log_0".equals(tag)) {
            return new ActivityUniversalLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_universal_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIACCOUNT: {
          if ("layout/activity_wifi_account_0".equals(tag)) {
            return new ActivityWifiAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIVERSION: {
          if ("layout/activity_wifi_version_0".equals(tag)) {
            return new ActivityWifiVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIGBEESEARCH: {
          if ("layout/activity_zigbee_search_0".equals(tag)) {
            return new ActivityZigbeeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zigbee_search is invalid. Received: " + tag);
        }
        // The dialog layout goes through the same tag rule as the screen layouts. A view that has
        // no tag fails earlier, at the null check, before reaching this case.
        case  LAYOUT_DIALOGTOAST: {
          if ("layout/dialog_toast_0".equals(tag)) {
            return new DialogToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
        }
        // Fragment layouts start here, and each case still needs its own tag literal. Moving a
        // fragment layout under another name means editing the literal, the resource put and the
        // reverse-map key together.
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIGHTBELTCUSTOM: {
          if ("layout/fragment_lightbelt_custom_0".equals(tag)) {
            return new FragmentLightbeltCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lightbelt_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIGHTBELTSTANDARD: {
          if ("layout/fragment_lightbelt_standard_0".equals(tag)) {
            return new FragmentLightbeltStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lightbelt_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNIGHTLIGHTCUSTOM: {
          if ("layout/fragment_nightlight_custom_0".equals(tag)) {
            return new FragmentNightlightCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nightlight_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNIGHTLIGHTSTANDARD: {
          if ("layout/fragment_nightlight_standard_0".equals(tag)) {
            return new FragmentNightlightStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nightlight_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENE: {
          if ("layout/fragment_scene_0".equals(tag)) {
            return new FragmentSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
        }
        // Row layouts are checked on every call. Each row view that reaches this method goes
        // through the same string comparison and gets a new binding.
        case  LAYOUT_ITEMDEVICELOGHEADER: {
          if ("layout/item_device_log_header_0".equals(tag)) {
            return new ItemDeviceLogHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_log_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELOGSUB: {
          if ("layout/item_device_log_sub_0".equals(tag)) {
            return new ItemDeviceLogSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_log_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELOGTITLE: {
          if ("layout/item_device_log_title_0".equals(tag)) {
            return new ItemDeviceLogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_log_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEPREVIEW: {
          if ("layout/item_device_preview_0".equals(tag)) {
            return new ItemDevicePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETASK: {
          if ("layout/item_device_task_0".equals(tag)) {
            return new ItemDeviceTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTFAQ: {
          if ("layout/item_product_faq_0".equals(tag)) {
            return new ItemProductFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTHELP: {
          if ("layout/item_product_help_0".equals(tag)) {
            return new ItemProductHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHPREVIEW: {
          if ("layout/item_push_preview_0".equals(tag)) {
            return new ItemPushPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENEACTION: {
          if ("layout/item_scene_action_0".equals(tag)) {
            return new ItemSceneActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENEACTIONPREVIEW: {
          if ("layout/item_scene_action_preview_0".equals(tag)) {
            return new ItemSceneActionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_action_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENEACTIONPUSH: {
          if ("layout/item_scene_action_push_0".equals(tag)) {
            return new ItemSceneActionPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_action_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENECONDITION: {
          if ("layout/item_scene_condition_0".equals(tag)) {
            return new ItemSceneConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENEPUSHPREVIEW: {
          if ("layout/item_scene_push_preview_0".equals(tag)) {
            return new ItemScenePushPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_push_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENETASK: {
          if ("layout/item_scene_task_0".equals(tag)) {
            return new ItemSceneTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHERMGROUP: {
          if ("layout/item_therm_group_0".equals(tag)) {
            return new ItemThermGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_therm_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHERMLOGSUB: {
          if ("layout/item_therm_log_sub_0".equals(tag)) {
            return new ItemThermLogSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_therm_log_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHERMLOGTITLE: {
          if ("layout/item_therm_log_title_0".equals(tag)) {
            return new ItemThermLogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_therm_log_title is invalid. Received: " + tag);
        }
        // Last case, index 68. Together these cases cover indexes 1 to 68, so every known index
        // ends in either a return or a throw.
        case  LAYOUT_ITEMZIGBEEPREVIEW: {
          if ("layout/item_zigbee_preview_0".equals(tag)) {
            return new ItemZigbeePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zigbee_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in the table. Because every known index has a case
    // that returns or throws, a matched id never falls out of the switch to here.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null at once for a
   * null or empty array. For a known resource id it requires a tag on the first view only, and
   * then every path ends in the null below, because the switch lists no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array first means that reading views[0] below cannot throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same "0 means unknown" rule as the single-view overload, so an
    // id unknown there is unknown here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known id with an untagged first view throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // With no case listed, control leaves the switch for every index, so a tagged first view
      // always leads to the null return.
      switch(localizedLayoutId) {
      }
    }
    // Null here tells the caller that this mapper produced no binding for the given views.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout id. For example,
   * "layout/fragment_scene_0" returns R.layout.fragment_scene. A null tag, or a string not in the
   * map, returns 0, which callers can treat as "no layout known here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched keeps a null tag from ever being used as a HashMap key,
    // and it also avoids loading InnerLayoutIdLookup for that call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 68-entry map is built
    // only when a tag lookup is first needed. JVM class initialisation makes that first build
    // thread-safe.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before auto-unboxing. Returning tmpVal directly would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local variable index into its name by reading InnerBrLookup. For example, 8 gives "vm"
   * and 1 gives "actionVm". Any index outside 0 to 8 returns null, because SparseArray.get returns
   * null for a missing key, and the caller has to handle that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its nine entries; later calls only read the
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list and new mapper instances,
   * so callers that need the list repeatedly should keep it rather than call this method again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the data-binding library's base adapters mapper, created by its
    // fully qualified name because it shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is another module's DataBinderMapperImpl. It also shares this simple
    // name, so it is created by its fully qualified name.
    result.add(new com.garvador.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table for bound variables. As a nested class it is initialised only
   * when convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine entries put below, indexes 0 to 8, so the array is never
     * resized.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Slot 0 holds "_all", the name the data-binding library uses for the id that stands for
      // every property at once. It sits outside the sorted run of variable names that follows.
      sKeys.put(0, "_all");
      // Indexes 1 to 8 follow the sorted order of the variable names, so a name's index matches
      // its position in that sorted order.
      sKeys.put(1, "actionVm");
      sKeys.put(2, "avatarVm");
      sKeys.put(3, "baseDeviceVm");
      sKeys.put(4, "conditionVm");
      sKeys.put(5, "item");
      // "logVm" at 6 sits between "item" at 5 and "pushVm" at 7, which keeps the sorted order that
      // the indexes follow.
      sKeys.put(6, "logVm");
      sKeys.put(7, "pushVm");
      // Highest entry: convertBrIdToString(8) returns "vm", and convertBrIdToString(9) returns
      // null because the table has no key 9.
      sKeys.put(8, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id map used only by getLayoutId. Keeping it in a nested class delays
   * building the 68 string keys until the first tag lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 68 up to 128 buckets. Under the default 0.75 load
     * factor that holds up to 96 entries, so the 68 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key is exactly the literal that getDataBinder compares against for the same layout.
      // So getLayoutId on a view's tag, followed by getDataBinder with the id it returns, arrives
      // at the same binding class.
      sKeys.put("layout/activity_box_0", R.layout.activity_box);
      sKeys.put("layout/activity_box_action_0", R.layout.activity_box_action);
      sKeys.put("layout/activity_curtain_0", R.layout.activity_curtain);
      sKeys.put("layout/activity_curtain_action_0", R.layout.activity_curtain_action);
      sKeys.put("layout/activity_device_search_0", R.layout.activity_device_search);
      sKeys.put("layout/activity_device_task_0", R.layout.activity_device_task);
      sKeys.put("layout/activity_device_task_editor_0", R.layout.activity_device_task_editor);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_gateway_0", R.layout.activity_gateway);
      sKeys.put("layout/activity_gateway_version_0", R.layout.activity_gateway_version);
      sKeys.put("layout/activity_lightbelt_0", R.layout.activity_lightbelt);
      sKeys.put("layout/activity_lightbelt_action_0", R.layout.activity_lightbelt_action);
      sKeys.put("layout/activity_lightbelt_task_0", R.layout.activity_lightbelt_task);
      sKeys.put("layout/activity_lightbelt_task_editor_0", R.layout.activity_lightbelt_task_editor);
      sKeys.put("layout/activity_linkage_preview_0", R.layout.activity_linkage_preview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Worked example: getLayoutId("layout/activity_main_0") returns R.layout.activity_main,
      // which the sparse table then maps to index 17 in getDataBinder.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_multi_log_0", R.layout.activity_multi_log);
      sKeys.put("layout/activity_nightlight_0", R.layout.activity_nightlight);
      sKeys.put("layout/activity_nightlight_action_0", R.layout.activity_nightlight_action);
      sKeys.put("layout/activity_nightlight_smart_mode_0", R.layout.activity_nightlight_smart_mode);
      sKeys.put("layout/activity_password_forget_0", R.layout.activity_password_forget);
      sKeys.put("layout/activity_password_reset_0", R.layout.activity_password_reset);
      // The key and the resource both keep the activity_passwrod_modify spelling. A tag written
      // any other way finds no entry, and getLayoutId returns 0.
      sKeys.put("layout/activity_passwrod_modify_0", R.layout.activity_passwrod_modify);
      sKeys.put("layout/activity_product_faq_0", R.layout.activity_product_faq);
      sKeys.put("layout/activity_product_help_0", R.layout.activity_product_help);
      sKeys.put("layout/activity_profile_detail_0", R.layout.activity_profile_detail);
      sKeys.put("layout/activity_push_preview_0", R.layout.activity_push_preview);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_scene_action_preview_0", R.layout.activity_scene_action_preview);
      sKeys.put("layout/activity_scene_push_preview_0", R.layout.activity_scene_push_preview);
      sKeys.put("layout/activity_scene_task_editor_0", R.layout.activity_scene_task_editor);
      sKeys.put("layout/activity_scene_time_repeat_0", R.layout.activity_scene_time_repeat);
      sKeys.put("layout/activity_sensor_log_0", R.layout.activity_sensor_log);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_therm_detail_0", R.layout.activity_therm_detail);
      sKeys.put("layout/activity_therm_group_0", R.layout.activity_therm_group);
      sKeys.put("layout/activity_therm_log_0", R.layout.activity_therm_log);
      sKeys.put("layout/activity_universal_log_0", R.layout.activity_universal_log);
      sKeys.put("layout/activity_wifi_account_0", R.layout.activity_wifi_account);
      sKeys.put("layout/activity_wifi_version_0", R.layout.activity_wifi_version);
      sKeys.put("layout/activity_zigbee_search_0", R.layout.activity_zigbee_search);
      // The dialog layout is reverse-mapped like the others, so a tag lookup on a toast dialog's
      // root view returns R.layout.dialog_toast.
      sKeys.put("layout/dialog_toast_0", R.layout.dialog_toast);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_lightbelt_custom_0", R.layout.fragment_lightbelt_custom);
      sKeys.put("layout/fragment_lightbelt_standard_0", R.layout.fragment_lightbelt_standard);
      sKeys.put("layout/fragment_nightlight_custom_0", R.layout.fragment_nightlight_custom);
      sKeys.put("layout/fragment_nightlight_standard_0", R.layout.fragment_nightlight_standard);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      // Keys end in _0, the same suffix getDataBinder expects. A tag with any other suffix is
      // unknown here and gets 0.
      sKeys.put("layout/fragment_scene_0", R.layout.fragment_scene);
      sKeys.put("layout/item_device_log_header_0", R.layout.item_device_log_header);
      sKeys.put("layout/item_device_log_sub_0", R.layout.item_device_log_sub);
      sKeys.put("layout/item_device_log_title_0", R.layout.item_device_log_title);
      sKeys.put("layout/item_device_preview_0", R.layout.item_device_preview);
      sKeys.put("layout/item_device_task_0", R.layout.item_device_task);
      sKeys.put("layout/item_product_faq_0", R.layout.item_product_faq);
      sKeys.put("layout/item_product_help_0", R.layout.item_product_help);
      sKeys.put("layout/item_push_preview_0", R.layout.item_push_preview);
      sKeys.put("layout/item_scene_action_0", R.layout.item_scene_action);
      sKeys.put("layout/item_scene_action_preview_0", R.layout.item_scene_action_preview);
      sKeys.put("layout/item_scene_action_push_0", R.layout.item_scene_action_push);
      sKeys.put("layout/item_scene_condition_0", R.layout.item_scene_condition);
      sKeys.put("layout/item_scene_push_preview_0", R.layout.item_scene_push_preview);
      sKeys.put("layout/item_scene_task_0", R.layout.item_scene_task);
      sKeys.put("layout/item_therm_group_0", R.layout.item_therm_group);
      sKeys.put("layout/item_therm_log_sub_0", R.layout.item_therm_log_sub);
      sKeys.put("layout/item_therm_log_title_0", R.layout.item_therm_log_title);
      // Last of the 68 keys, matching the last entry of the sparse table above. Each tag checked
      // by a getDataBinder case appears here exactly once.
      sKeys.put("layout/item_zigbee_preview_0", R.layout.item_zigbee_preview);
    }
  }
}
