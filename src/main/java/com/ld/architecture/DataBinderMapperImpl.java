/*
 * Data binding mapper for a library module with no layouts of its own: every lookup comes back
 * empty or null, and the real work is left to the base adapters mapper returned as its one
 * dependency.
 */
package com.ld.architecture;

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
  private static final SparseIntArray bindingLayoutIds;

  static {
    // The table is empty, so get returns its default 0 for every id and neither tag check below
    // ever throws.
    bindingLayoutIds = new SparseIntArray(0);
  }

  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<>(1);

    static {
      // Id 0 is the only binding id this module maps to a name.
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (bindingLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Checks for a null or empty array before reading the first view.
    if (view != null && view.length != 0 && bindingLayoutIds.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdHolder.brIds.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> bb = new ArrayList<>(1);
    bb.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return bb;
  }
}
