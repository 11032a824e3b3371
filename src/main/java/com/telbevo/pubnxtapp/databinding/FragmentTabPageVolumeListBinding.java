/*
 * Holds typed references to the views of the fragment_tab_page_volume_list layout, and creates
 * them either by inflating that layout or by wrapping a view that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this one layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass sets all view fields once, through
 * the protected constructor, so callers read views from the fields instead of looking them up by
 * id.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;
import com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView;

public abstract class FragmentTabPageVolumeListBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so each one refers to the same view
   * instance for the whole life of the binding.
   */
  @NonNull
  public final ContentCassetteRecommendView contentCassetteRecommendView;

  @NonNull
  public final ImageView freePassBannerImageView;

  /**
   * This field is declared as plain View, so code that needs anything beyond generic View methods
   * on it must cast it.
   */
  @NonNull
  public final View noBuySpace;

  @NonNull
  public final TextView notNewappText;

  @NonNull
  public final TextView notNewappText2;

  @NonNull
  public final ImageView owBannerImageView;

  @NonNull
  public final Button purchaseButton;

  /**
   * The binding only exposes this list. An adapter and layout manager still have to be attached by
   * whoever owns the binding.
   */
  @NonNull
  public final RecyclerView titleVolumeList;

  @NonNull
  public final Button volumeNumberButton;

  /**
   * The view arguments arrive already cast by the subclass. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected FragmentTabPageVolumeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentCassetteRecommendView contentCassetteRecommendView,
      ImageView freePassBannerImageView, View noBuySpace, TextView notNewappText,
      TextView notNewappText2, ImageView owBannerImageView, Button purchaseButton,
      RecyclerView titleVolumeList, Button volumeNumberButton) {
    // The base constructor stores the component and root before any view field is assigned. Java
    // requires super() to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCassetteRecommendView = contentCassetteRecommendView;
    this.freePassBannerImageView = freePassBannerImageView;
    this.noBuySpace = noBuySpace;
    this.notNewappText = notNewappText;
    this.notNewappText2 = notNewappText2;
    this.owBannerImageView = owBannerImageView;
    this.purchaseButton = purchaseButton;
    this.titleVolumeList = titleVolumeList;
    this.volumeNumberButton = volumeNumberButton;
  }

  @NonNull
  public static FragmentTabPageVolumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form using the default component. With attachToRoot true, the
    // inflated tree is added to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabPageVolumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding built for it. The type argument fixes the static
    // return type.
    return ViewDataBinding.<FragmentTabPageVolumeListBinding>inflateInternal(inflater, R.layout.fragment_tab_page_volume_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabPageVolumeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabPageVolumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view's layout_ attributes have no
    // parent to resolve against until the caller adds the view to a container.
    return ViewDataBinding.<FragmentTabPageVolumeListBinding>inflateInternal(inflater, R.layout.fragment_tab_page_volume_list, null, false, component);
  }

  public static FragmentTabPageVolumeListBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout outside the binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabPageVolumeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding instance registered for this layout
    // id.
    return (FragmentTabPageVolumeListBinding)bind(component, view, R.layout.fragment_tab_page_volume_list);
  }
}
