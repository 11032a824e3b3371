/*
 * Declares the binding for the bulk story screen. It holds final references to thirteen views of
 * that layout and a bindable story list. Static factories inflate or bind
 * R.layout.fragment_bulk_buying_story. Every factory ends in ViewDataBinding with that layout id
 * and a binding component. The component is the DataBindingUtil default unless a deprecated
 * overload is given one. A concrete subclass fills the view fields through the protected
 * constructor and implements setStoryList, and getStoryList returns whatever that setter stored.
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

public abstract class FragmentBulkBuyingStoryBinding extends ViewDataBinding {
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
   * This is null until setStoryList is called, and getStoryList returns it as stored, null
   * included.
   */
  @Bindable
  protected TitleModel mStoryList;

  protected FragmentBulkBuyingStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allStoryCountText, LinearLayout allStoryList, FrameLayout bottomTotalLayout,
      Button buyCoinButton, TextView checkedTotalCountText, TextView checkedTotalValueText,
      ImageView coinIconImage, View divider, MaterialButton fromFirstButton,
      MaterialButton fromNewButton, MaterialButtonToggleGroup sortToggleGroup,
      TextView storyCountText, RecyclerView titleAllStoryList) {
    // _localFieldCount tells the base class how many observable local fields to track. The
    // subclass shown passes 0.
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
   * The subclass implements this and decides whether storing the list also marks the binding
   * dirty. The subclass shown here only stores it.
   */
  public abstract void setStoryList(@Nullable TitleModel storyList);

  @Nullable
  public TitleModel getStoryList() {
    return mStoryList;
  }

  @NonNull
  public static FragmentBulkBuyingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated overload with whatever DataBindingUtil holds as the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBulkBuyingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the story layout and returns its binding, cast to this type. With
    // attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentBulkBuyingStoryBinding>inflateInternal(inflater, R.layout.fragment_bulk_buying_story, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBulkBuyingStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBulkBuyingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view is neither attached nor given layout
    // params from a container.
    return ViewDataBinding.<FragmentBulkBuyingStoryBinding>inflateInternal(inflater, R.layout.fragment_bulk_buying_story, null, false, component);
  }

  @NonNull
  public static FragmentBulkBuyingStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBulkBuyingStoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_bulk_buying_story. The base bind looks
    // up the binding class by that layout id.
    return (FragmentBulkBuyingStoryBinding)bind(component, view, R.layout.fragment_bulk_buying_story);
  }
}
