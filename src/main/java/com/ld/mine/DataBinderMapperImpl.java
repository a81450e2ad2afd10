/*
 * Data binding mapper for a module whose own map has no layouts: getLayoutId resolves every tag to
 * 0 and both getDataBinder overloads return null. Any real binding comes from the eight mappers
 * listed in collectDependencies, which the data binding framework consults as well. BrIdNames only
 * knows id 0.
 */
package com.ld.mine;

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
  /**
   * Empty, so get() returns the default 0 for every layout id and neither tag check below can
   * throw.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.ld.playstream.DataBinderMapperImpl());
    result.add(new com.ld.projectcore.DataBinderMapperImpl());
    result.add(new com.ld.sdk.account.DataBinderMapperImpl());
    result.add(new com.obrinor.connect.DataBinderMapperImpl());
    result.add(new com.bralavan.connect.DataBinderMapperImpl());
    result.add(new com.bralavan.connect.pay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 maps to "_all"; every other id returns null.
    return BrIdNames.brIdMap.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag means no layout, reported as 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdNames {
    public final static SparseArray<String> brIdMap = new SparseArray<String>(1);

    static {
        brIdMap.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public final static HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);

  }
}
