/*
 * Maps this module's nine data-binding layouts to their generated binding classes, and answers the
 * reverse lookups the data-binding runtime asks for. A layout resource id is first turned into a
 * local id from 1 to 9. The view's tag is then checked against the exact "layout/<name>_0" string
 * before the matching binding is built. InnerLayoutIdLookup maps the same tag strings back to
 * resource ids, and InnerBrLookup maps binding variable ids to their names. Layouts this mapper
 * does not know yield null, so the mappers listed by collectDependencies can be tried.
 */
package com.cydetia.model.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ForgetCropBindingImpl;
import unnamed.ForgetUserActivityBindingImpl;
import unnamed.LoginActivityBindingImpl;
import unnamed.LoginCropFragmentBindingImpl;
import unnamed.LoginUserFragmentBindingImpl;
import unnamed.RegistCardTypeBindingImpl;
import unnamed.RegistCropActivityBindingImpl;
import unnamed.RegistLegalTypeBindingImpl;
import unnamed.RegistUserActivityBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYFORGETCROP = 1;

  private static final int LAYOUT_ACTIVITYFORGETUSER = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYREGISTCROP = 4;

  private static final int LAYOUT_ACTIVITYREGISTUSER = 5;

  private static final int LAYOUT_FRAGMENTLOGINCROP = 6;

  private static final int LAYOUT_FRAGMENTLOGINUSER = 7;

  private static final int LAYOUT_REGISTCARDTYPE = 8;

  private static final int LAYOUT_REGISTLEGALTYPE = 9;

  /**
   * Keyed by R.layout id, valued by the local ids above; the capacity of 9 matches the nine
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_crop, LAYOUT_ACTIVITYFORGETCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_user, LAYOUT_ACTIVITYFORGETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist_crop, LAYOUT_ACTIVITYREGISTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist_user, LAYOUT_ACTIVITYREGISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_crop, LAYOUT_FRAGMENTLOGINCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_user, LAYOUT_FRAGMENTLOGINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regist_card_type, LAYOUT_REGISTCARDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regist_legal_type, LAYOUT_REGISTLEGALTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any layout id not put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 result means the layout belongs elsewhere, so control skips to the null return and the
    // caller can try a dependency mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is how the check below tells which layout variant the view was inflated from, so
      // an untagged root cannot be matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag. For example, a view passed with the
      // activity_login id but tagged "layout/activity_forget_crop_0" throws
      // IllegalArgumentException instead of being bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGETCROP: {
          if ("layout/activity_forget_crop_0".equals(tag)) {
            return new ForgetCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETUSER: {
          if ("layout/activity_forget_user_0".equals(tag)) {
            return new ForgetUserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTCROP: {
          if ("layout/activity_regist_crop_0".equals(tag)) {
            return new RegistCropActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTUSER: {
          if ("layout/activity_regist_user_0".equals(tag)) {
            return new RegistUserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCROP: {
          if ("layout/fragment_login_crop_0".equals(tag)) {
            return new LoginCropFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINUSER: {
          if ("layout/fragment_login_user_0".equals(tag)) {
            return new LoginUserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_user is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTCARDTYPE: {
          if ("layout/regist_card_type_0".equals(tag)) {
            return new RegistCardTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for regist_card_type is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTLEGALTYPE: {
          if ("layout/regist_legal_type_0".equals(tag)) {
            return new RegistLegalTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for regist_legal_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, only the first view's tag is checked, and a missing tag
      // throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any of the nine known layouts with a tagged first view
      // this overload returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, the same value an unknown tag gives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing; a tag not among the nine keys returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 8, so callers get null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, one for each library or module whose
    // layouts this mapper does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydetia.model.amap.DataBinderMapperImpl());
    result.add(new com.cydetia.model.libbase.DataBinderMapperImpl());
    result.add(new com.cydetia.model.pickerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexed by binding variable id; id 0 is "_all" and ids 1 to 8 are the view-model variable
   * names used by these layouts.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "datePickViewModel");
      sKeys.put(2, "forgetCropViewModel");
      sKeys.put(3, "forgetUserViewModel");
      sKeys.put(4, "loginCropViewModel");
      sKeys.put(5, "loginUserViewModel");
      sKeys.put(6, "loginViewModel");
      sKeys.put(7, "registCropViewModel");
      sKeys.put(8, "registUserViewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Its keys are the same tag strings that getDataBinder compares against, so a tag changed in one
   * place has to change in the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_forget_crop_0", com.cydetia.model.login.R.layout.activity_forget_crop);
      sKeys.put("layout/activity_forget_user_0", com.cydetia.model.login.R.layout.activity_forget_user);
      sKeys.put("layout/activity_login_0", com.cydetia.model.login.R.layout.activity_login);
      sKeys.put("layout/activity_regist_crop_0", com.cydetia.model.login.R.layout.activity_regist_crop);
      sKeys.put("layout/activity_regist_user_0", com.cydetia.model.login.R.layout.activity_regist_user);
      sKeys.put("layout/fragment_login_crop_0", com.cydetia.model.login.R.layout.fragment_login_crop);
      sKeys.put("layout/fragment_login_user_0", com.cydetia.model.login.R.layout.fragment_login_user);
      sKeys.put("layout/regist_card_type_0", com.cydetia.model.login.R.layout.regist_card_type);
      sKeys.put("layout/regist_legal_type_0", com.cydetia.model.login.R.layout.regist_legal_type);
    }

    private InnerLayoutIdLookup() {}
  }
}
