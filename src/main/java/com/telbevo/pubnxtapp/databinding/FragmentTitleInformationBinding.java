/*
 * Holds typed references to the views of the fragment_title_information layout, and creates them
 * either by inflating that layout or by wrapping an inflated view. All overloads reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * no-component forms supply DataBindingUtil.getDefaultComponent(). Besides plain views, the
 * binding exposes a nested FreePassBarBinding for an included bar, and pairs a TabLayout with a
 * ViewPager2. A concrete subclass passes every view and the nested binding into the protected
 * constructor, which stores them in final public fields.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTitleInformationBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup authorChipList;

  @NonNull
  public final RecyclerView campaignList;

  /**
   * This is a child binding, not a view. Its own fields reach the views inside the included bar,
   * and its root view sits inside this layout's tree.
   */
  @NonNull
  public final FreePassBarBinding freePassBar;

  /**
   * Declared as plain View, so using it as anything more specific requires a cast.
   */
  @NonNull
  public final View freePassBarSpace;

  @NonNull
  public final LinearLayout good;

  /**
   * Exposed separately from goodIcon and its LinearLayout container good, so the count text can be
   * updated on its own.
   */
  @NonNull
  public final TextView goodCounter;

  @NonNull
  public final AppCompatImageView goodIcon;

  @NonNull
  public final ChipGroup keisaiList;

  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * Container for the loading progress bar, exposed so the whole loading area can be shown or
   * hidden together.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final View noBuySpace;

  @NonNull
  public final View noBuySpaceBorder;

  @NonNull
  public final AppCompatImageView shoei;

  @NonNull
  public final View spaceBorder;

  @NonNull
  public final RelativeLayout tabViewGroup;

  @NonNull
  public final ChipGroup tagChipList;

  @NonNull
  public final LinearLayout titleInformation;

  @NonNull
  public final LinearLayout titleInformationLink;

  @NonNull
  public final TextView titleName;

  /**
   * NestedScrollView, exposed so the caller can read or set the scroll position.
   */
  @NonNull
  public final NestedScrollView titleVolumeAndEpisodeList;

  /**
   * The binding only exposes the tabs and the pager. Any link between them, such as a
   * TabLayoutMediator, has to be set up by the owning code.
   */
  @NonNull
  public final TabLayout topTablayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come from the subclass in this parameter order. freePassBar arrives as an already
   * built binding rather than a raw view.
   */
  protected FragmentTitleInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup authorChipList, RecyclerView campaignList,
      FreePassBarBinding freePassBar, View freePassBarSpace, LinearLayout good,
      TextView goodCounter, AppCompatImageView goodIcon, ChipGroup keisaiList,
      ContentLoadingProgressBar loading, LinearLayout loadingView, View noBuySpace,
      View noBuySpaceBorder, AppCompatImageView shoei, View spaceBorder,
      RelativeLayout tabViewGroup, ChipGroup tagChipList, LinearLayout titleInformation,
      LinearLayout titleInformationLink, TextView titleName,
      NestedScrollView titleVolumeAndEpisodeList, TabLayout topTablayout, ViewPager2 viewPager) {
    // Base construction must finish before the final fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorChipList = authorChipList;
    this.campaignList = campaignList;
    this.freePassBar = freePassBar;
    this.freePassBarSpace = freePassBarSpace;
    this.good = good;
    this.goodCounter = goodCounter;
    this.goodIcon = goodIcon;
    this.keisaiList = keisaiList;
    this.loading = loading;
    this.loadingView = loadingView;
    this.noBuySpace = noBuySpace;
    this.noBuySpaceBorder = noBuySpaceBorder;
    this.shoei = shoei;
    this.spaceBorder = spaceBorder;
    this.tabViewGroup = tabViewGroup;
    this.tagChipList = tagChipList;
    this.titleInformation = titleInformation;
    this.titleInformationLink = titleInformationLink;
    this.titleName = titleName;
    this.titleVolumeAndEpisodeList = titleVolumeAndEpisodeList;
    this.topTablayout = topTablayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTitleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters,
    // and the caller adds the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTitleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_title_information and returns the binding created for it, including the
    // nested free pass bar binding.
    return ViewDataBinding.<FragmentTitleInformationBinding>inflateInternal(inflater, R.layout.fragment_title_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTitleInformationBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentTitleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied against any container
    // until the view is added.
    return ViewDataBinding.<FragmentTitleInformationBinding>inflateInternal(inflater, R.layout.fragment_title_information, null, false, component);
  }

  public static FragmentTitleInformationBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout without the binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTitleInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // fragment_title_information.
    return (FragmentTitleInformationBinding)bind(component, view, R.layout.fragment_title_information);
  }
}
