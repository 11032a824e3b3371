/*
 * Defines the binding for the tag_item_other layout, which exposes one Chip as otherTag. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Both bind
 * overloads go through ViewDataBinding.bind. The library builds the concrete object, and
 * TagItemOtherBindingImpl in this package extends this class to fill in the Chip. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so each path ends in
 * the deprecated Object-typed variant.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.chip.Chip;

public abstract class TagItemOtherBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same Chip for the binding's
   * whole life.
   */
  @NonNull
  public final Chip otherTag;

  protected TagItemOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip otherTag) {
    // The local field count goes to ViewDataBinding unchanged; TagItemOtherBindingImpl passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.otherTag = otherTag;
  }

  @NonNull
  public static TagItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TagItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater rules: with attachToRoot true the view is added to root, and
    // with a null root no parent layout params are applied.
    return ViewDataBinding.<TagItemOtherBinding>inflateInternal(inflater, R.layout.tag_item_other, root, attachToRoot, component);
  }

  @NonNull
  public static TagItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TagItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<TagItemOtherBinding>inflateInternal(inflater, R.layout.tag_item_other, null, false, component);
  }

  public static TagItemOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TagItemOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a tag_item_other layout.
    return (TagItemOtherBinding)bind(component, view, R.layout.tag_item_other);
  }
}
