/*
 * Maps this module's three data-binding layouts to their binding classes and provides lookups
 * between layout tags, layout ids and binding variable names. A layout id is first translated to a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected "layout/<name>_0" string before the binding is built. Unknown layouts give
 * null, and collectDependencies lists the mappers of other modules and libraries that data binding
 * also consults.
 */
package com.cydetia.model.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityWebHomeBinding;
import unnamed.ActivityWebPactBinding;
import unnamed.DialogFilePickBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBHOME = 1;

  private static final int LAYOUT_ACTIVITYWEBPACT = 2;

  private static final int LAYOUT_DIALOGFILEPICK = 3;

  /**
   * SparseIntArray.get returns 0 for layouts not in this table, which is why callers test for a
   * value above 0 and why the local constants start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_home, LAYOUT_ACTIVITYWEBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pact, LAYOUT_ACTIVITYWEBPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_pick, LAYOUT_DIALOGFILEPICK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout file the view was inflated from. A missing tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBHOME: {
          // For example, a view from activity_web_home must carry the tag
          // "layout/activity_web_home_0". Any other tag throws rather than building a binding of
          // the wrong class.
          if ("layout/activity_web_home_0".equals(tag)) {
            return new ActivityWebHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPACT: {
          if ("layout/activity_web_pact_0".equals(tag)) {
            return new ActivityWebPactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_pact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEPICK: {
          if ("layout/dialog_file_pick_0".equals(tag)) {
            return new DialogFilePickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_pick is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant, and only the first view's tag is read. No layout here has a
    // case in the switch, so the method either throws on a missing tag or returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, the same 0 that means "not found" in the other lookups.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydetia.model.alipush.DataBinderMapperImpl());
    result.add(new com.cydetia.model.amap.DataBinderMapperImpl());
    result.add(new com.cydetia.model.libbase.DataBinderMapperImpl());
    result.add(new com.cydetia.model.update.DataBinderMapperImpl());
    result.add(new com.cydetia.model.webagent.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids 0 to 5 to their names, with 0 reserved for "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "datePickViewModel");
      sKeys.put(2, "filePickViewModel");
      sKeys.put(3, "updateDialogViewModel");
      sKeys.put(4, "webHomeViewModel");
      sKeys.put(5, "webPactViewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_web_home_0", R.layout.activity_web_home);
      sKeys.put("layout/activity_web_pact_0", R.layout.activity_web_pact);
      sKeys.put("layout/dialog_file_pick_0", R.layout.dialog_file_pick);
    }

    private InnerLayoutIdLookup() {}
  }
}
