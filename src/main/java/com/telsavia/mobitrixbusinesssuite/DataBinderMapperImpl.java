/*
 * Maps this app's layout resource ids and root-view tags to their generated binding classes for
 * four layouts. Each getDataBinder overload first converts the resource id to a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the binding. getLayoutId does the reverse
 * lookup, from tag to resource id. collectDependencies adds the base adapters mapper so that its
 * bindings are available as well.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telsavia.mobitrixbusinesssuite.databinding.ActivityAppSetUpBindingImpl;
import com.telsavia.mobitrixbusinesssuite.databinding.ActivityPermissionBindingImpl;
import com.telsavia.mobitrixbusinesssuite.databinding.FragmentMapBindingImpl;
import com.telsavia.mobitrixbusinesssuite.databinding.ProgressbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYAPPSETUP = 1;

  private static final int LAYOUT_ACTIVITYPERMISSION = 2;

  private static final int LAYOUT_FRAGMENTMAP = 3;

  private static final int LAYOUT_PROGRESSBAR = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_set_up, LAYOUT_ACTIVITYAPPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar, LAYOUT_PROGRESSBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_map gives 3 and reaches the LAYOUT_FRAGMENTMAP case; an
    // unknown id gives 0, skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Views inflated by data binding have a tag on their root, so a view without one fails
        // hard here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPSETUP: {
          // A matching layout id with a different tag means the view did not come from this
          // layout, so it is rejected with the tag it actually had.
          if ("layout/activity_app_set_up_0".equals(tag)) {
            return new ActivityAppSetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progressbar_0".equals(tag)) {
            // The progressbar binding takes an array of root views, so the single view is wrapped
            // in one; it is also the only layout the multi-root overload below accepts.
            return new ProgressbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progressbar_0".equals(tag)) {
            return new ProgressbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns 0 for an unknown tag, the same not-found value that the resource-id lookup in
      // getDataBinder uses.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes fill their maps only when first accessed, following JVM class
   * initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_app_set_up_0", com.telsavia.mobitrixbusinesssuite.R.layout.activity_app_set_up);
      sKeys.put("layout/activity_permission_0", com.telsavia.mobitrixbusinesssuite.R.layout.activity_permission);
      sKeys.put("layout/fragment_map_0", com.telsavia.mobitrixbusinesssuite.R.layout.fragment_map);
      sKeys.put("layout/progressbar_0", com.telsavia.mobitrixbusinesssuite.R.layout.progressbar);
    }
  }
}
