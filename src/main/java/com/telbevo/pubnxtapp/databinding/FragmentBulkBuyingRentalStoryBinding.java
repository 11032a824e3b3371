/*
 * Declares the binding for the bulk rental screen, where several stories are rented at once. It
 * holds final references to the thirteen views of fragment_bulk_buying_rental_story (sort toggles,
 * story list, totals and the buy button) and a bindable story list. Static factories inflate or
 * bind R.layout.fragment_bulk_buying_rental_story through ViewDataBinding, using the
 * DataBindingUtil default component unless a deprecated overload is given one.
 * FragmentBulkBuyingRentalStoryBindingImpl fills the view fields through the protected constructor
 * and implements setStoryList; getStoryList returns whatever that setter stored.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;
import com.telbevo.pubnxtapp.features.title.model.TitleModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class FragmentBulkBuyingRentalStoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView allStoryCountText;

  @NonNull
  public final LinearLayout allStoryList;

  @NonNull
  public final FrameLayout bottomTotalLayout;

  @NonNull
  public final Button buyCoinButton;

  @NonNull
  public final TextView checkedTotalCountText;

  @NonNull
  public final TextView checkedTotalValueText;

  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton fromFirstButton;

  @NonNull
  public final MaterialButton fromNewButton;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final TextView storyCountText;

  @NonNull
  public final RecyclerView titleAllStoryList;

  /**
   * Null until setStoryList is called; the rental fragment never sets it, so it normally stays
   * null.
   */
  @Bindable
  protected TitleModel mStoryList;

  protected FragmentBulkBuyingRentalStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allStoryCountText, LinearLayout allStoryList,
      FrameLayout bottomTotalLayout, Button buyCoinButton, TextView checkedTotalCountText,
      TextView checkedTotalValueText, ImageView coinIconImage, View divider,
      MaterialButton fromFirstButton, MaterialButton fromNewButton,
      MaterialButtonToggleGroup sortToggleGroup, TextView storyCountText,
      RecyclerView titleAllStoryList) {
    // The order is alphabetical by field name and must match the casts in
    // FragmentBulkBuyingRentalStoryBindingImpl, which passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.allStoryCountText = allStoryCountText;
    this.allStoryList = allStoryList;
    this.bottomTotalLayout = bottomTotalLayout;
    this.buyCoinButton = buyCoinButton;
    this.checkedTotalCountText = checkedTotalCountText;
    this.checkedTotalValueText = checkedTotalValueText;
    this.coinIconImage = coinIconImage;
    this.divider = divider;
    this.fromFirstButton = fromFirstButton;
    this.fromNewButton = fromNewButton;
    this.sortToggleGroup = sortToggleGroup;
    this.storyCountText = storyCountText;
    this.titleAllStoryList = titleAllStoryList;
  }

  /**
   * Implemented by FragmentBulkBuyingRentalStoryBindingImpl, which only stores the model and marks
   * nothing dirty; variable id 1 is routed here by setVariable.
   */
  public abstract void setStoryList(@Nullable TitleModel storyList);

  @Nullable
  public TitleModel getStoryList() {
    return mStoryList;
  }

  @NonNull
  public static FragmentBulkBuyingRentalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBulkBuyingRentalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the rental layout and returns the binding the mapper builds for its
    // root tag; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<FragmentBulkBuyingRentalStoryBinding>inflateInternal(inflater, R.layout.fragment_bulk_buying_rental_story, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBulkBuyingRentalStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBulkBuyingRentalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<FragmentBulkBuyingRentalStoryBinding>inflateInternal(inflater, R.layout.fragment_bulk_buying_rental_story, null, false, component);
  }

  @NonNull
  public static FragmentBulkBuyingRentalStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBulkBuyingRentalStoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_bulk_buying_rental_story; the base
    // bind picks the binding class by that layout id.
    return (FragmentBulkBuyingRentalStoryBinding)bind(component, view, R.layout.fragment_bulk_buying_rental_story);
  }
}
