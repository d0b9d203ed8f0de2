/*
 * Data binding mapper that owns one layout, dialog_date_pick. getLayoutId turns the tag string
 * into the layout resource, and tagRequiredIds turns that resource into local id 1. The
 * single-view getDataBinder checks the view's tag against that id before building a
 * DatePickDialogBinding. The array overload and unknown layouts give null.
 */
package com.cydetia.model.libbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DatePickDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the checks
   * below treat as a layout this mapper does not own.
   */
  private static final int LAYOUT_DIALOGDATEPICK = 1;

  public static final SparseIntArray tagRequiredIds = new SparseIntArray(1);

  static {
    tagRequiredIds.put(R.layout.dialog_date_pick, LAYOUT_DIALOGDATEPICK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Unlike the module mappers, libbase depends on no app module, only on the four library
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For R.layout.dialog_date_pick this gives 1; for any other layout it gives 0, and the method
    // returns null.
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDATEPICK: {
          // The tag must match the LayoutIds string exactly; a view carrying any other tag is
          // rejected rather than bound.
          if("layout/dialog_date_pick_0".equals(tag)) {
            return new DatePickDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_pick is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even a known layout gets null from this overload once the first view's tag is present.
    if(tagRequiredIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/dialog_date_pick_0", R.layout.dialog_date_pick);
    }
  }

  public static class BrNames {
    private BrNames() {
    }

    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "datePickViewModel");
    }
  }
}
