/*
 * Resolves data binding for this module's single layout. getLayoutId turns a root view's tag into
 * a layout resource id, and layoutIdMap turns that resource id into a local constant.
 * getDataBinder checks the view's tag before it builds ActivityStartBindingImpl. Layouts and tags
 * it does not know give null or 0, and collectDependencies lists the mappers of the other modules
 * and libraries. convertBrIdToString names variable ids from a fixed three-entry table.
 */
package com.cydetia.model.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityStartBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSTART = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
   * and the lookups test for a value above 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydetia.model.alipush.DataBinderMapperImpl());
    result.add(new com.cydetia.model.libbase.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 are not in the table, so they give null.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id maps to 0, so it skips the switch and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTART: {
          // A known layout must carry exactly the tag that InnerLayoutIdLookup uses. Any other tag
          // throws instead of returning null.
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag is not in the map, so it returns 0 just like a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No case here builds a binding from several root views. A known layout whose first view is
    // tagged still returns null, and an untagged one throws.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "datePickViewModel");
      sKeys.put(2, "startViewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
    }

    private InnerLayoutIdLookup() {}
  }
}
