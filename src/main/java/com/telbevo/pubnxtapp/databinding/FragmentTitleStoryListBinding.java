/*
 * Holds typed references to the views of the fragment_title_story_list layout plus one
 * StoryListDataModel variable, and offers static factories that inflate or bind that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_title_story_list, and the result is cast to this class. Storing the model is
 * left to the abstract setStoryList, so a subclass decides what happens when it changes. The view
 * fields are final and fixed at construction, while mStoryList can be replaced at any time through
 * the setter.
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
import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class FragmentTitleStoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allStoryList;

  @NonNull
  public final View divider;

  /**
   * Holds the included free-pass bar as its own binding object rather than as a plain view, so its
   * child views are reached through it.
   */
  @NonNull
  public final FreePassBarBinding freePassBar;

  @NonNull
  public final MaterialButton fromFirstButton;

  @NonNull
  public final MaterialButton fromNewButton;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView readTrialText;

  @NonNull
  public final LinearLayout rentalButton;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final TextView storyCountText;

  @NonNull
  public final RecyclerView titleAllStoryList;

  /**
   * Backing field for the storyList variable: getStoryList reads it directly and the subclass's
   * setStoryList writes it.
   */
  @Bindable
  protected StoryListDataModel mStoryList;

  protected FragmentTitleStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allStoryList, View divider, FreePassBarBinding freePassBar,
      MaterialButton fromFirstButton, MaterialButton fromNewButton, Button purchaseButton,
      LinearLayout purchaseLayout, TextView readTrialText, LinearLayout rentalButton,
      MaterialButtonToggleGroup sortToggleGroup, TextView storyCountText,
      RecyclerView titleAllStoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allStoryList = allStoryList;
    this.divider = divider;
    this.freePassBar = freePassBar;
    this.fromFirstButton = fromFirstButton;
    this.fromNewButton = fromNewButton;
    this.purchaseButton = purchaseButton;
    this.purchaseLayout = purchaseLayout;
    this.readTrialText = readTrialText;
    this.rentalButton = rentalButton;
    this.sortToggleGroup = sortToggleGroup;
    this.storyCountText = storyCountText;
    this.titleAllStoryList = titleAllStoryList;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored; null is permitted by the
   * annotation and must be handled there.
   */
  public abstract void setStoryList(@Nullable StoryListDataModel storyList);

  @Nullable
  public StoryListDataModel getStoryList() {
    return mStoryList;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false still lets the
   * inflater build layout params from it without adding the view.
   */
  @NonNull
  public static FragmentTitleStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through unchanged to inflateInternal together with this layout's
   * resource id.
   */
  @NonNull
  @Deprecated
  public static FragmentTitleStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTitleStoryListBinding>inflateInternal(inflater, R.layout.fragment_title_story_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentTitleStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitleStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTitleStoryListBinding>inflateInternal(inflater, R.layout.fragment_title_story_list, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_title_story_list, using the default
   * component.
   */
  @NonNull
  public static FragmentTitleStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitleStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce for the view, and the result is
    // cast to this class.
    return (FragmentTitleStoryListBinding)bind(component, view, R.layout.fragment_title_story_list);
  }
}
