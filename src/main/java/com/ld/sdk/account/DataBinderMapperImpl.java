/*
 * Data binding mapper for this module that binds no layouts itself: its size and layout-id tables
 * are empty, so lookups yield 0 or null, and binding is left to the mappers returned by
 * collectDependencies.
 */
package com.ld.sdk.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray bindingSizes;

  static {
    bindingSizes = new SparseIntArray(0);
  }

  //br映射
  public static class BrIdMap {

    public static final SparseArray<String> brIds;

    static {
      brIds = new SparseArray<>(1);
      // Only id 0 maps to "_all"; any other id yields null.
      brIds.put(0, "_all");
    }
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<>(0);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The table is empty, so get returns 0, the tag check is skipped and the method returns null.
    int tagId = bindingSizes.get(layoutId);
    if (tagId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] against a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int tagId = bindingSizes.get(layoutId);
    if (tagId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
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
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // A tag that is not in the map yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brIds.get(localId);
    return tmpVal;
  }

  //收集依赖
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds exactly the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.ld.projectcore.DataBinderMapperImpl());
    return result;
  }
}
