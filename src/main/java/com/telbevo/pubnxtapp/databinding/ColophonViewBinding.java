/*
 * Declares the data-binding view holder for the colophon_view layout. It holds thirty-two typed
 * references, among them a scroll view, purchase and read-next buttons, share, like and favorite
 * circles, recommendation rows, banners and a ContentCassetteRecommendView. The class is abstract:
 * every inflate and bind entry point goes through the ViewDataBinding library, which builds a
 * concrete subclass for the layout and returns it cast to this type. The shorter overloads differ
 * from the longer ones only in supplying the default binding component themselves. Field values
 * are set once in the protected constructor and never reassigned.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;
import com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView;

public abstract class ColophonViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTitleCountText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ScrollView colophonScrollView;

  /**
   * A custom view type from the app's recommendation feature; the layout must declare this exact
   * class at this id, or the cast in the generated subclass fails.
   */
  @NonNull
  public final ContentCassetteRecommendView contentCassetteRecommendView;

  @NonNull
  public final LinearLayout favoriteCircle;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView freePassBannerImageView;

  /**
   * guideline1, guideline2 and guidelineH are ConstraintLayout helpers that other views use for
   * placement; they draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final ImageView icLike;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final FrameLayout landscapeMargin;

  @NonNull
  public final LinearLayout likeCircle;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView owBannerImageView;

  @NonNull
  public final FrameLayout purchaseButton;

  @NonNull
  public final TextView purchaseButtonText;

  @NonNull
  public final ConstraintLayout readAfterButtons;

  @NonNull
  public final TextView readAfterText;

  @NonNull
  public final ConstraintLayout readAfterView;

  @NonNull
  public final FrameLayout readNextButton;

  @NonNull
  public final LinearLayout recommendInfo;

  /**
   * A Barrier positions itself from the views it references, so other views can constrain to their
   * combined edge.
   */
  @NonNull
  public final Barrier recommendInfoBarrier;

  @NonNull
  public final ImageView recommendTitleImage;

  @NonNull
  public final LinearLayout recommendTitleLink;

  @NonNull
  public final TextView recommendTitleText;

  @NonNull
  public final ImageView shareButtonIcon;

  @NonNull
  public final LinearLayout shareCircle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Arguments are positional and many share a type, so a subclass that passes them in the wrong
   * order still compiles but wires the wrong view to a field. _localFieldCount is passed to the
   * base class as its count of observed fields.
   */
  protected ColophonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTitleCountText, TextView buttonText, ScrollView colophonScrollView,
      ContentCassetteRecommendView contentCassetteRecommendView, LinearLayout favoriteCircle,
      ImageView favoriteIcon, ImageView freePassBannerImageView, Guideline guideline1,
      Guideline guideline2, Guideline guidelineH, ImageView icLike,
      LinearLayout informationLayout, FrameLayout landscapeMargin, LinearLayout likeCircle,
      TextView likeCountText, ImageView owBannerImageView, FrameLayout purchaseButton,
      TextView purchaseButtonText, ConstraintLayout readAfterButtons, TextView readAfterText,
      ConstraintLayout readAfterView, FrameLayout readNextButton, LinearLayout recommendInfo,
      Barrier recommendInfoBarrier, ImageView recommendTitleImage,
      LinearLayout recommendTitleLink, TextView recommendTitleText, ImageView shareButtonIcon,
      LinearLayout shareCircle, TextView subtitleText, ImageView titleImage, TextView titleText,
      LinearLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTitleCountText = allTitleCountText;
    this.buttonText = buttonText;
    this.colophonScrollView = colophonScrollView;
    this.contentCassetteRecommendView = contentCassetteRecommendView;
    this.favoriteCircle = favoriteCircle;
    this.favoriteIcon = favoriteIcon;
    this.freePassBannerImageView = freePassBannerImageView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineH = guidelineH;
    this.icLike = icLike;
    this.informationLayout = informationLayout;
    this.landscapeMargin = landscapeMargin;
    this.likeCircle = likeCircle;
    this.likeCountText = likeCountText;
    this.owBannerImageView = owBannerImageView;
    this.purchaseButton = purchaseButton;
    this.purchaseButtonText = purchaseButtonText;
    this.readAfterButtons = readAfterButtons;
    this.readAfterText = readAfterText;
    this.readAfterView = readAfterView;
    this.readNextButton = readNextButton;
    this.recommendInfo = recommendInfo;
    this.recommendInfoBarrier = recommendInfoBarrier;
    this.recommendTitleImage = recommendTitleImage;
    this.recommendTitleLink = recommendTitleLink;
    this.recommendTitleText = recommendTitleText;
    this.shareButtonIcon = shareButtonIcon;
    this.shareCircle = shareCircle;
    this.subtitleText = subtitleText;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @NonNull
  public static ColophonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColophonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates colophon_view into root, attaching it when attachToRoot is true,
    // and has DataBindingUtil create the binding registered for that layout; the result is cast to
    // this type.
    return ViewDataBinding.<ColophonViewBinding>inflateInternal(inflater, R.layout.colophon_view, root, attachToRoot, component);
  }

  @NonNull
  public static ColophonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColophonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ColophonViewBinding>inflateInternal(inflater, R.layout.colophon_view, null, false, component);
  }

  @NonNull
  public static ColophonViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColophonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for colophon_view from the given view; the cast
    // assumes the view was inflated from that layout.
    return (ColophonViewBinding)bind(component, view, R.layout.colophon_view);
  }
}
