/*
 * Holds typed references to the views of the fragment_title_volume_list layout together with one
 * TitleModel variable, and provides static factories that inflate or bind that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_title_volume_list and casts the result to this class. The abstract
 * setVolumeList leaves storage of the model to a subclass, while the final view fields are fixed
 * once the constructor runs.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentTitleVolumeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allVolumeList;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton fromFirstButton;

  @NonNull
  public final MaterialButton fromNewButton;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final RecyclerView titleAllVolumeList;

  @NonNull
  public final TextView volumeNumberText;

  /**
   * Backing field for the volumeList variable: getVolumeList returns it directly and the
   * subclass's setVolumeList assigns it.
   */
  @Bindable
  protected TitleModel mVolumeList;

  protected FragmentTitleVolumeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allVolumeList, View divider,
      MaterialButton fromFirstButton, MaterialButton fromNewButton, Button purchaseButton,
      MaterialButtonToggleGroup sortToggleGroup, RecyclerView titleAllVolumeList,
      TextView volumeNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allVolumeList = allVolumeList;
    this.divider = divider;
    this.fromFirstButton = fromFirstButton;
    this.fromNewButton = fromNewButton;
    this.purchaseButton = purchaseButton;
    this.sortToggleGroup = sortToggleGroup;
    this.titleAllVolumeList = titleAllVolumeList;
    this.volumeNumberText = volumeNumberText;
  }

  /**
   * Abstract, so the concrete binding decides what storing the model does; null is allowed by the
   * annotation.
   */
  public abstract void setVolumeList(@Nullable TitleModel volumeList);

  @Nullable
  public TitleModel getVolumeList() {
    return mVolumeList;
  }

  /**
   * Uses the default component; a parent passed with attachToRoot false only supplies layout
   * params and does not receive the view.
   */
  @NonNull
  public static FragmentTitleVolumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is passed unchanged to inflateInternal with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static FragmentTitleVolumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTitleVolumeListBinding>inflateInternal(inflater, R.layout.fragment_title_volume_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params until it is placed in a
   * container.
   */
  @NonNull
  public static FragmentTitleVolumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitleVolumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTitleVolumeListBinding>inflateInternal(inflater, R.layout.fragment_title_volume_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_title_volume_list, using the default
   * component.
   */
  @NonNull
  public static FragmentTitleVolumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitleVolumeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding for this view, and the result is cast to
    // this class.
    return (FragmentTitleVolumeListBinding)bind(component, view, R.layout.fragment_title_volume_list);
  }
}
