/*
 * Maps nine layout resource ids to their generated binding classes for data binding. getDataBinder
 * first turns the resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" text before it builds the
 * binding. getLayoutId goes the other way, from tag to resource id, through two parallel arrays.
 * The lookup table, the constants, the switch and both arrays must be kept in step whenever a
 * layout is added.
 */
package com.peldelia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorResources;

import app.binding.ContentBinding;
import app.binding.ContentPanelBinding;
import app.binding.DepositScreenBinding;
import app.binding.DetailsScreenBinding;
import app.binding.ImagePanelBinding;
import app.binding.MediaItemBindingImpl;
import app.binding.PanelBinding;
import app.binding.RegistrationFormBinding;
import app.binding.WebContentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBASKET = 1;

  private static final int LAYOUT_ACTIVITYORDER = 2;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_SWIPEDADAPTERBG = 5;

  private static final int LAYOUT_VIEWADRESSBOTTOM = 6;

  private static final int LAYOUT_VIEWAGREEMENTBOTTOM = 7;

  private static final int LAYOUT_VIEWDEPOSITOBOTTOM = 8;

  private static final int LAYOUT_VIEWMULTINETITEM = 9;

  /**
   * Sized for the nine entries that the static block below puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Keys are resource ids from ColorResources and values are the local numbers above, so each
    // resource id leads to exactly one case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.ACTIVITY_BASKET, LAYOUT_ACTIVITYBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.ACTIVITY_ORDER, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.ACTIVITY_PRODUCT_DETAIL, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.ACTIVITY_REGISTER, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.SWIPED_ADAPTER_BG, LAYOUT_SWIPEDADAPTERBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.VIEW_ADRESS_BOTTOM, LAYOUT_VIEWADRESSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.VIEW_AGREEMENT_BOTTOM, LAYOUT_VIEWAGREEMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.VIEW_DEPOSITO_BOTTOM, LAYOUT_VIEWDEPOSITOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ColorResources.VIEW_MULTINET_ITEM, LAYOUT_VIEWMULTINETITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library's baseAdapters mapper is the only dependency, so its layouts are looked up
    // alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout requires a tag, so a null tag throws here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASKET: {
          // Each case accepts only its one "_0" tag, and any other tag throws
          // IllegalArgumentException naming the tag it received. Example: layoutId
          // ColorResources.ACTIVITY_BASKET looks up to 1, which selects case
          // LAYOUT_ACTIVITYBASKET. That case needs the tag "layout/activity_basket_0" and returns
          // a DepositScreenBinding.
          if ("layout/activity_basket_0".equals(tag)) {
            return new DepositScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new DetailsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegistrationFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPEDADAPTERBG: {
          if ("layout/swiped_adapter_bg_0".equals(tag)) {
            return new MediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swiped_adapter_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADRESSBOTTOM: {
          if ("layout/view_adress_bottom_0".equals(tag)) {
            return new PanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adress_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAGREEMENTBOTTOM: {
          if ("layout/view_agreement_bottom_0".equals(tag)) {
            return new ContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_agreement_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEPOSITOBOTTOM: {
          if ("layout/view_deposito_bottom_0".equals(tag)) {
            return new ContentPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deposito_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMULTINETITEM: {
          if ("layout/view_multinet_item_0".equals(tag)) {
            return new ImagePanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_multinet_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for presence. For every layout here this
    // overload then returns null even when the tag is set.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout whose root carries the given tag ("layout/<name>_0"), or 0 when it is none of
   * these, as DataBindingUtil.bind(View) asks.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Index i in tags and index i in layoutIds describe the same layout, so both arrays must keep
    // the same order and length. For example, "layout/activity_order_0" sits at index 1 and yields
    // ColorResources.ACTIVITY_ORDER.
    String[] tags = {"layout/activity_basket_0", "layout/activity_order_0",
        "layout/activity_product_detail_0", "layout/activity_register_0",
        "layout/swiped_adapter_bg_0", "layout/view_adress_bottom_0",
        "layout/view_agreement_bottom_0", "layout/view_deposito_bottom_0",
        "layout/view_multinet_item_0"};
    int[] layoutIds = {ColorResources.ACTIVITY_BASKET, ColorResources.ACTIVITY_ORDER,
        ColorResources.ACTIVITY_PRODUCT_DETAIL, ColorResources.ACTIVITY_REGISTER,
        ColorResources.SWIPED_ADAPTER_BG, ColorResources.VIEW_ADRESS_BOTTOM,
        ColorResources.VIEW_AGREEMENT_BOTTOM, ColorResources.VIEW_DEPOSITO_BOTTOM,
        ColorResources.VIEW_MULTINET_ITEM};
    // A linear scan using exact, case-sensitive equals. An unknown tag leaves the loop and returns
    // 0.
    for (int i = 0; i < tags.length; i++) {
      if (tags[i].equals(tag)) {
        return layoutIds[i];
      }
    }
    return 0;
  }

  /**
   * No layout here declares a variable, so there is no BR id to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
