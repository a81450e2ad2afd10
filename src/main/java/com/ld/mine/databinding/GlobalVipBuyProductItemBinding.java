/*
 * Binds the global_vip_buy_product_item layout. inflate builds the view tree, and bind looks up
 * eleven child views by id in a fixed order. bind then passes those views with the FrameLayout
 * root to the constructor. The priceFloat, priceInt, priceLast, priceOnly, pricePre, oriPrice and
 * oriPrice2 fields are distinct TextViews, each bound from its own id and each needing its own
 * text. A missing id ends bind with a NullPointerException naming the first absent view in lookup
 * order.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class GlobalVipBuyProductItemBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the id border_container, the only id here besides select_cover that is spelled
   * differently from its field.
   */
  @NonNull
  public final RLinearLayout borderContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView leftFlag;

  @NonNull
  public final TextView oriPrice;

  @NonNull
  public final TextView oriPrice2;

  @NonNull
  public final TextView priceFloat;

  @NonNull
  public final TextView priceInt;

  @NonNull
  public final TextView priceLast;

  @NonNull
  public final TextView priceOnly;

  @NonNull
  public final TextView pricePre;

  @NonNull
  public final ImageView selectCover;

  /**
   * Stores the references without checks. Callers going through bind get views that were all found
   * in the tree.
   */
  public GlobalVipBuyProductItemBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout borderContainer, @NonNull TextView cardTitle,
      @NonNull TextView leftFlag, @NonNull TextView oriPrice, @NonNull TextView oriPrice2,
      @NonNull TextView priceFloat, @NonNull TextView priceInt, @NonNull TextView priceLast,
      @NonNull TextView priceOnly, @NonNull TextView pricePre, @NonNull ImageView selectCover) {
    this.rootView = rootView;
    this.borderContainer = borderContainer;
    this.cardTitle = cardTitle;
    this.leftFlag = leftFlag;
    this.oriPrice = oriPrice;
    this.oriPrice2 = oriPrice2;
    this.priceFloat = priceFloat;
    this.priceInt = priceInt;
    this.priceLast = priceLast;
    this.priceOnly = priceOnly;
    this.pricePre = pricePre;
    this.selectCover = selectCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalVipBuyProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation. addView then attaches
   * the root when attachToParent is true, and throws NullPointerException if that parent is null.
   */
  @NonNull
  public static GlobalVipBuyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_vip_buy_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if oriPrice2 is missing, border_container through oriPrice are found. id is left
   * at oriPrice2, and the thrown message names it, while priceFloat and the ids after it are never
   * searched. A root that is not a FrameLayout fails later, with ClassCastException at the return.
   */
  @NonNull
  public static GlobalVipBuyProductItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.border_container;
      RLinearLayout borderContainer = ViewBindings.findChildViewById(rootView, id);
      if (borderContainer == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.leftFlag;
      TextView leftFlag = ViewBindings.findChildViewById(rootView, id);
      if (leftFlag == null) {
        break missingId;
      }

      id = R.id.oriPrice;
      TextView oriPrice = ViewBindings.findChildViewById(rootView, id);
      if (oriPrice == null) {
        break missingId;
      }

      // Separate id from oriPrice, so both must exist in the layout for bind to succeed.
      id = R.id.oriPrice2;
      TextView oriPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (oriPrice2 == null) {
        break missingId;
      }

      id = R.id.priceFloat;
      TextView priceFloat = ViewBindings.findChildViewById(rootView, id);
      if (priceFloat == null) {
        break missingId;
      }

      id = R.id.priceInt;
      TextView priceInt = ViewBindings.findChildViewById(rootView, id);
      if (priceInt == null) {
        break missingId;
      }

      id = R.id.priceLast;
      TextView priceLast = ViewBindings.findChildViewById(rootView, id);
      if (priceLast == null) {
        break missingId;
      }

      id = R.id.priceOnly;
      TextView priceOnly = ViewBindings.findChildViewById(rootView, id);
      if (priceOnly == null) {
        break missingId;
      }

      id = R.id.pricePre;
      TextView pricePre = ViewBindings.findChildViewById(rootView, id);
      if (pricePre == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all eleven child views are present.
      id = R.id.select_cover;
      ImageView selectCover = ViewBindings.findChildViewById(rootView, id);
      if (selectCover == null) {
        break missingId;
      }

      return new GlobalVipBuyProductItemBinding((FrameLayout) rootView, borderContainer, cardTitle,
          leftFlag, oriPrice, oriPrice2, priceFloat, priceInt, priceLast, priceOnly, pricePre,
          selectCover);
    }
    // Resolves the failing id to its resource name, for example one ending in id/select_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
