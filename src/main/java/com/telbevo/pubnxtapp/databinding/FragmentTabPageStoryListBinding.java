/*
 * Abstract data-binding holder for the fragment_tab_page_story_list layout, exposing eighteen of
 * its views as final fields, among them the app's ContentCassetteRecommendView and a
 * MaterialButton. The root view is not among these fields; FragmentTabPageStoryListBindingImpl
 * keeps it privately. Instances come only from the static factories. These pass
 * R.layout.fragment_tab_page_story_list to ViewDataBinding.inflateInternal or to the inherited
 * bind, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;
import com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentTabPageStoryListBinding extends ViewDataBinding {
  @NonNull
  public final Button bulkBuyingButton;

  /**
   * Typed as the app's own view class, so the layout must declare that exact class for the cast in
   * FragmentTabPageStoryListBindingImpl to succeed.
   */
  @NonNull
  public final ContentCassetteRecommendView contentCassetteRecommendView;

  @NonNull
  public final ImageView freePassBannerImageView;

  @NonNull
  public final TextView matebaFreeCounter;

  @NonNull
  public final TextView notNewappText;

  @NonNull
  public final TextView notNewappText2;

  @NonNull
  public final ImageView owBannerImageView;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final Button readOrderButton;

  @NonNull
  public final TextView readTrialText;

  /**
   * Typed as a LinearLayout rather than a Button.
   */
  @NonNull
  public final LinearLayout rentalButton;

  @NonNull
  public final AppCompatImageView storyChargeCompleted;

  @NonNull
  public final TextView storyChargeCountText;

  @NonNull
  public final ProgressBar storyChargeProgressbar;

  @NonNull
  public final AppCompatImageView storyMateba;

  @NonNull
  public final MaterialButton storyNumberButton;

  @NonNull
  public final ConstraintLayout titleStoryInformation;

  @NonNull
  public final RecyclerView titleStoryList;

  /**
   * Parameters follow this signature's order, which differs from the view slot order.
   * FragmentTabPageStoryListBindingImpl passes slot 15 first for bulkBuyingButton and slot 10 last
   * for titleStoryList. A new view must therefore be added at the matching position in both
   * places.
   */
  protected FragmentTabPageStoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bulkBuyingButton,
      ContentCassetteRecommendView contentCassetteRecommendView, ImageView freePassBannerImageView,
      TextView matebaFreeCounter, TextView notNewappText, TextView notNewappText2,
      ImageView owBannerImageView, LinearLayout purchaseLayout, Button readOrderButton,
      TextView readTrialText, LinearLayout rentalButton, AppCompatImageView storyChargeCompleted,
      TextView storyChargeCountText, ProgressBar storyChargeProgressbar,
      AppCompatImageView storyMateba, MaterialButton storyNumberButton,
      ConstraintLayout titleStoryInformation, RecyclerView titleStoryList) {
    // _localFieldCount is forwarded to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bulkBuyingButton = bulkBuyingButton;
    this.contentCassetteRecommendView = contentCassetteRecommendView;
    this.freePassBannerImageView = freePassBannerImageView;
    this.matebaFreeCounter = matebaFreeCounter;
    this.notNewappText = notNewappText;
    this.notNewappText2 = notNewappText2;
    this.owBannerImageView = owBannerImageView;
    this.purchaseLayout = purchaseLayout;
    this.readOrderButton = readOrderButton;
    this.readTrialText = readTrialText;
    this.rentalButton = rentalButton;
    this.storyChargeCompleted = storyChargeCompleted;
    this.storyChargeCountText = storyChargeCountText;
    this.storyChargeProgressbar = storyChargeProgressbar;
    this.storyMateba = storyMateba;
    this.storyNumberButton = storyNumberButton;
    this.titleStoryInformation = titleStoryInformation;
    this.titleStoryList = titleStoryList;
  }

  @NonNull
  public static FragmentTabPageStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabPageStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged; inflateInternal inflates this layout id and maps
    // its views into the binding.
    return ViewDataBinding.<FragmentTabPageStoryListBinding>inflateInternal(inflater, R.layout.fragment_tab_page_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabPageStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabPageStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the root view itself.
    return ViewDataBinding.<FragmentTabPageStoryListBinding>inflateInternal(inflater, R.layout.fragment_tab_page_story_list, null, false, component);
  }

  public static FragmentTabPageStoryListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabPageStoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind's result is cast to this type, so view must have been inflated from
    // fragment_tab_page_story_list.
    return (FragmentTabPageStoryListBinding)bind(component, view, R.layout.fragment_tab_page_story_list);
  }
}
