/*
 * Holds typed references to the views of the fragment_title_detail layout, and creates them either
 * by inflating that layout or by wrapping a view that is already inflated. The inflate and bind
 * overloads all reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the overloads without a component supply DataBindingUtil.getDefaultComponent(). A
 * concrete subclass passes every view into the protected constructor, which stores them in final
 * public fields. The layout pairs label text views with Material ChipGroup containers, and
 * includes a loading view with a progress bar.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.chip.ChipGroup;

public abstract class FragmentTitleDetailBinding extends ViewDataBinding {
  /**
   * The ChipGroup fields are bare containers. Any chips shown in them have to be added by the code
   * that owns this binding.
   */
  @NonNull
  public final ChipGroup authorChipGroup;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final ChipGroup genreChipGroup;

  @NonNull
  public final TextView genreNameText;

  @NonNull
  public final ChipGroup keisaiChipGroup;

  @NonNull
  public final TextView keisaiNameText;

  /**
   * Exposes a single TableRow, so the caller can change that row's visibility or contents apart
   * from the other rows of tableLayout.
   */
  @NonNull
  public final TableRow keisaiTable;

  /**
   * ContentLoadingProgressBar from AndroidX core, exposed here so its show and hide calls can be
   * reached directly.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * loadingView holds the loading progress bar. Both are separate fields, so either the container
   * or the bar can be controlled.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ChipGroup publisherChipGroup;

  @NonNull
  public final TextView publisherNameText;

  /**
   * Exposed directly so the caller can read or set the scroll position.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView titleAbstract;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout upperLinearLayout;

  /**
   * The views arrive already cast from the subclass's slot array, in the same order as these
   * parameters. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentTitleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup authorChipGroup, TextView authorNameText, ChipGroup genreChipGroup,
      TextView genreNameText, ChipGroup keisaiChipGroup, TextView keisaiNameText,
      TableRow keisaiTable, ContentLoadingProgressBar loading, LinearLayout loadingView,
      ChipGroup publisherChipGroup, TextView publisherNameText, ScrollView scrollView,
      TableLayout tableLayout, TextView titleAbstract, AppCompatImageView titleImage,
      TextView titleName, LinearLayout upperLinearLayout) {
    // Base construction comes first, and each final view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorChipGroup = authorChipGroup;
    this.authorNameText = authorNameText;
    this.genreChipGroup = genreChipGroup;
    this.genreNameText = genreNameText;
    this.keisaiChipGroup = keisaiChipGroup;
    this.keisaiNameText = keisaiNameText;
    this.keisaiTable = keisaiTable;
    this.loading = loading;
    this.loadingView = loadingView;
    this.publisherChipGroup = publisherChipGroup;
    this.publisherNameText = publisherNameText;
    this.scrollView = scrollView;
    this.tableLayout = tableLayout;
    this.titleAbstract = titleAbstract;
    this.titleImage = titleImage;
    this.titleName = titleName;
    this.upperLinearLayout = upperLinearLayout;
  }

  @NonNull
  public static FragmentTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters,
    // and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_title_detail and returns the binding created for it. The type argument
    // fixes the static return type.
    return ViewDataBinding.<FragmentTitleDetailBinding>inflateInternal(inflater, R.layout.fragment_title_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied against any container
    // until the caller adds the view.
    return ViewDataBinding.<FragmentTitleDetailBinding>inflateInternal(inflater, R.layout.fragment_title_detail, null, false, component);
  }

  public static FragmentTitleDetailBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout without the binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTitleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for fragment_title_detail.
    return (FragmentTitleDetailBinding)bind(component, view, R.layout.fragment_title_detail);
  }
}
