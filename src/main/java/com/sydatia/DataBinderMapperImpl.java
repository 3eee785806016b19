/*
 * Maps a layout resource id, and the root view inflated from it, to the data binding class for
 * that layout, checking the root's tag first. The lookup has two steps: INTERNAL_LAYOUT_ID_LOOKUP
 * turns the resource id into a small local constant, and the switch on that constant checks the
 * tag and builds the binding. getLayoutId goes the other way, from a tag to a resource id, and
 * convertBrIdToString names binding variable ids. Ids this mapper does not know give null, or 0
 * from getLayoutId. collectDependencies names two further mappers to combine with this one.
 */
package com.sydatia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydatia.databinding.ActivityMainBindingImpl;
import com.sydatia.databinding.ViewGalleryItemBindingImpl;
import com.sydatia.databinding.ViewMediaPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's layouts with bindings: a layout id, checked against the tag that its root view carries,
 * gives its binding class. Other lookups go to the library and shared-module mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these three.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_VIEWGALLERYITEM = 2;

  private static final int LAYOUT_VIEWMEDIAPLAYER = 3;

  /**
   * Maps each resource id to its local constant; the capacity of 3 matches the three entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sydatia.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sydatia.R.layout.view_gallery_item, LAYOUT_VIEWGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sydatia.R.layout.view_media_player, LAYOUT_VIEWMEDIAPLAYER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout belongs to some other mapper, so the method returns null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout is known but a view without a tag cannot be checked against it, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must be the one InnerLayoutIdLookup maps to this same layout. For example,
          // layout id activity_main needs tag layout/activity_main_0, and any other tag throws
          // below rather than binding the wrong views.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGALLERYITEM: {
          if ("layout/view_gallery_item_0".equals(tag)) {
            return new ViewGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEDIAPLAYER: {
          if ("layout/view_media_player_0".equals(tag)) {
            return new ViewMediaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_media_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper comes first, then the shared UI module's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sydatia.shared.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "errorMessage");
      sKeys.put(2, "listener");
      sKeys.put(3, "networkError");
      sKeys.put(4, "uiModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The inverse of the tag checks in getDataBinder: each tag maps to the layout whose case
      // accepts it.
      sKeys.put("layout/activity_main_0", com.sydatia.R.layout.activity_main);
      sKeys.put("layout/view_gallery_item_0", com.sydatia.R.layout.view_gallery_item);
      sKeys.put("layout/view_media_player_0", com.sydatia.R.layout.view_media_player);
    }
  }
}
