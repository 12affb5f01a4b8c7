/*
 * Connects this module's one data-bound layout, progressdialog, to its binding class. A layout
 * resource id is first turned into a local constant, then the view's tag is checked before a
 * ProgressdialogBindingImpl is built. getLayoutId does the reverse, turning a tag into a layout
 * id.
 */
package com.ixdaro.android.shared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.android.shared.databinding.ProgressdialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PROGRESSDIALOG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdaro.android.shared.R.layout.progressdialog, LAYOUT_PROGRESSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout other than progressdialog
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROGRESSDIALOG: {
          if ("layout/progressdialog_0".equals(tag)) {
            return new ProgressdialogBindingImpl(component, view);
          }
          // A known layout whose tag differs is an error, not a null result.
          throw new IllegalArgumentException("The tag for progressdialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag gives the progressdialog layout id, and any other tag gives 0.
    if ("layout/progressdialog_0".equals(tag)) {
      return com.ixdaro.android.shared.R.layout.progressdialog;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, "_all", and every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
