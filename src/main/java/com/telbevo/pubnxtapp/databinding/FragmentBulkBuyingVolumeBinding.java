/*
 * Exposes the views of the bulk-buying volume layout as typed fields and carries one bindable
 * VolumeModel variable. Callers create an instance through the static inflate or bind methods,
 * which hand the layout resource to the data binding runtime. That runtime builds the concrete
 * subclass, which fills these fields through the protected constructor. Overloads without a
 * component argument pass the default component from DataBindingUtil, so they behave the same as
 * the deprecated ones given that component. The model is read back through getVolumeList, while
 * writing it is left to the subclass.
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
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class FragmentBulkBuyingVolumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView allVolumeCountText;

  @NonNull
  public final LinearLayout allVolumeList;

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
  public final RecyclerView titleAllVolumeList;

  @NonNull
  public final TextView volumeCountText;

  /**
   * Holds whatever was last passed to setVolumeList and is null until then; the subclass writes it
   * and this class only reads it.
   */
  @Bindable
  protected VolumeModel mVolumeList;

  /**
   * Each view argument is stored unchanged in the matching final field, so callers must keep this
   * exact order; swapping two arguments of the same type, such as the TextViews, would wire the
   * wrong views without any error.
   */
  protected FragmentBulkBuyingVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allVolumeCountText, LinearLayout allVolumeList,
      FrameLayout bottomTotalLayout, Button buyCoinButton, TextView checkedTotalCountText,
      TextView checkedTotalValueText, ImageView coinIconImage, View divider,
      MaterialButton fromFirstButton, MaterialButton fromNewButton,
      MaterialButtonToggleGroup sortToggleGroup, RecyclerView titleAllVolumeList,
      TextView volumeCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allVolumeCountText = allVolumeCountText;
    this.allVolumeList = allVolumeList;
    this.bottomTotalLayout = bottomTotalLayout;
    this.buyCoinButton = buyCoinButton;
    this.checkedTotalCountText = checkedTotalCountText;
    this.checkedTotalValueText = checkedTotalValueText;
    this.coinIconImage = coinIconImage;
    this.divider = divider;
    this.fromFirstButton = fromFirstButton;
    this.fromNewButton = fromNewButton;
    this.sortToggleGroup = sortToggleGroup;
    this.titleAllVolumeList = titleAllVolumeList;
    this.volumeCountText = volumeCountText;
  }

  /**
   * Abstract so the concrete binding decides what storing a model does, such as whether it
   * schedules a rebind.
   */
  public abstract void setVolumeList(@Nullable VolumeModel volumeList);

  @Nullable
  public VolumeModel getVolumeList() {
    return mVolumeList;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters for the new tree.
   */
  @NonNull
  public static FragmentBulkBuyingVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulkBuyingVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBulkBuyingVolumeBinding>inflateInternal(inflater, R.layout.fragment_bulk_buying_volume, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentBulkBuyingVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulkBuyingVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBulkBuyingVolumeBinding>inflateInternal(inflater, R.layout.fragment_bulk_buying_volume, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the cast in the two-argument
   * form assumes the view came from this same layout resource.
   */
  public static FragmentBulkBuyingVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulkBuyingVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBulkBuyingVolumeBinding)bind(component, view, R.layout.fragment_bulk_buying_volume);
  }
}
