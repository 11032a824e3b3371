/*
 * Declares the typed view fields of the search screen layout for the data binding library. Unlike
 * the plain view bindings, the class is abstract, and FragmentSearchBindingImpl fills the fields
 * through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). Callers receive the binding
 * cast to this type, so the view fields are reachable whatever concrete class is built.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.chip.ChipGroup;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout contentCassetteMoreView;

  @NonNull
  public final TextView contentCassetteName;

  @NonNull
  public final View dummyFocus;

  @NonNull
  public final FrameLayout historyView;

  @NonNull
  public final ImageView iconMoreShowArrow;

  @NonNull
  public final FrameLayout resultsView;

  @NonNull
  public final LinearLayout searchRecommendedGenres;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout suggestView;

  @NonNull
  public final ChipGroup tagChipList;

  @NonNull
  public final TextView textShowMore;

  @NonNull
  public final View view;

  @NonNull
  public final View viewPunctuationGenres;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The views are assigned exactly as given, so the subclass must pass them in this
   * parameter order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayout, TextView cancelButton, LinearLayout contentCassetteMoreView,
      TextView contentCassetteName, View dummyFocus, FrameLayout historyView,
      ImageView iconMoreShowArrow, FrameLayout resultsView, LinearLayout searchRecommendedGenres,
      SearchView searchView, FrameLayout suggestView, ChipGroup tagChipList, TextView textShowMore,
      View view, View viewPunctuationGenres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.cancelButton = cancelButton;
    this.contentCassetteMoreView = contentCassetteMoreView;
    this.contentCassetteName = contentCassetteName;
    this.dummyFocus = dummyFocus;
    this.historyView = historyView;
    this.iconMoreShowArrow = iconMoreShowArrow;
    this.resultsView = resultsView;
    this.searchRecommendedGenres = searchRecommendedGenres;
    this.searchView = searchView;
    this.suggestView = suggestView;
    this.tagChipList = tagChipList;
    this.textShowMore = textShowMore;
    this.view = view;
    this.viewPunctuationGenres = viewPunctuationGenres;
  }

  /**
   * Supplies the default component so callers need not pass one.
   */
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping the fragment_search layout id to a subclass of this
    // type.
    return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root,
        attachToRoot, component);
  }

  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the root gets no parent layout params.
    return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null,
        false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_search, using the default component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the library which binding to build for view; the result is then
    // cast to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
