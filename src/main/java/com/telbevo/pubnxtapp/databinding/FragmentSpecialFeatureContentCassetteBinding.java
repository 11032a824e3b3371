/*
 * Holds the views of one content cassette on the special feature page. A cassette is shown either
 * horizontally, as three slots (left, center, right) with image, title, genre and three badges
 * each, or vertically, as three rows (top, center, bottom) that add author, abstract and campaign
 * text; the two groups are LinearLayouts of which the adapter shows one. Ad blocks sit above and
 * below. Each slot's own container is typed View because the adapter only sets its visibility and
 * click listener. bind looks up all fifty-four children in alphabetical order and throws naming the
 * first one missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Immutable holder whose only instances come from bind, since the constructor is private. Fields,
 * constructor parameters, the lookups in bind and the constructor call at its end all follow one
 * alphabetical sequence, so a new view has to be added in all four places at the same position.
 * Alphabetical order does not match visual order: Center sorts before Left and Right, and Bottom
 * sorts before Center and Top. Code that loops over slots must therefore name them explicitly and
 * cannot rely on field order.
 */
public final class FragmentSpecialFeatureContentCassetteBinding implements ViewBinding {
  /**
   * The exact view handed to bind, returned unchanged by getRoot. When built through inflate it is
   * the inflated layout root. When bind is called directly it is whatever view the caller passed,
   * and all fifty-four children were found below it.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by id somewhere below rootView. ViewBindings.findChildViewById searches the descendants
   * of rootView but never tests rootView's own id.
   */
  @NonNull
  public final ImageView bottomAd;

  /**
   * Declared as LinearLayout, so LinearLayout-specific calls need no cast. If the layout element
   * is changed to another type, bind fails with a ClassCastException at this lookup rather than
   * the missing-view exception.
   */
  @NonNull
  public final LinearLayout bottomAdLayout;

  /**
   * Container of the three horizontal slots; the adapter shows it or contentCassetteVertical, never
   * both.
   */
  @NonNull
  public final LinearLayout contentCassetteHorizontal;

  /**
   * The first slot in field order is the center one, not the left one, because the names sort
   * alphabetically. The image, title, genre and the three badges of this slot follow it, each with
   * the CenterX suffix.
   */
  @NonNull
  public final View contentCassetteHorizontalCenter;

  /**
   * Each horizontal slot has three badge image views: FreeIcon, FreePassIcon and UpIcon. Every
   * slot exposes the same six kinds of view, so slot-specific code can be written once per slot
   * with matching names.
   */
  @NonNull
  public final ImageView contentCassetteHorizontalCenterFreeIcon;

  @NonNull
  public final ImageView contentCassetteHorizontalCenterFreePassIcon;

  /**
   * Genre text exists only in horizontal slots. The vertical rows have author, abstract and
   * campaign text instead, and no genre view.
   */
  @NonNull
  public final TextView contentCassetteHorizontalCenterGenre;

  @NonNull
  public final ImageView contentCassetteHorizontalCenterImage;

  @NonNull
  public final TextView contentCassetteHorizontalCenterTitle;

  @NonNull
  public final ImageView contentCassetteHorizontalCenterUpIcon;

  /**
   * Left slot container, sorted after Center. Its six children follow with the same suffixes as
   * the center slot.
   */
  @NonNull
  public final View contentCassetteHorizontalLeft;

  @NonNull
  public final ImageView contentCassetteHorizontalLeftFreeIcon;

  @NonNull
  public final ImageView contentCassetteHorizontalLeftFreePassIcon;

  @NonNull
  public final TextView contentCassetteHorizontalLeftGenre;

  @NonNull
  public final ImageView contentCassetteHorizontalLeftImage;

  @NonNull
  public final TextView contentCassetteHorizontalLeftTitle;

  @NonNull
  public final ImageView contentCassetteHorizontalLeftUpIcon;

  /**
   * Right slot container, last of the three horizontal slots. Its six children close the
   * horizontal group in field order.
   */
  @NonNull
  public final View contentCassetteHorizontalRight;

  @NonNull
  public final ImageView contentCassetteHorizontalRightFreeIcon;

  @NonNull
  public final ImageView contentCassetteHorizontalRightFreePassIcon;

  @NonNull
  public final TextView contentCassetteHorizontalRightGenre;

  @NonNull
  public final ImageView contentCassetteHorizontalRightImage;

  @NonNull
  public final TextView contentCassetteHorizontalRightTitle;

  @NonNull
  public final ImageView contentCassetteHorizontalRightUpIcon;

  /**
   * Container of the three vertical rows.
   */
  @NonNull
  public final LinearLayout contentCassetteVertical;

  /**
   * First vertical row in field order is Bottom, because of alphabetical sorting. Top comes last.
   * Each row has nine views in all: the container plus Abst, Auth, CampaignText, FreeIcon,
   * FreePassIcon, Image, Title and UpIcon.
   */
  @NonNull
  public final View contentCassetteVerticalBottom;

  /**
   * Abstract text of the bottom row. Abst, Auth and CampaignText are TextViews that horizontal
   * slots lack, which is why a vertical row has two more views than a horizontal slot.
   */
  @NonNull
  public final TextView contentCassetteVerticalBottomAbst;

  @NonNull
  public final TextView contentCassetteVerticalBottomAuth;

  @NonNull
  public final TextView contentCassetteVerticalBottomCampaignText;

  @NonNull
  public final ImageView contentCassetteVerticalBottomFreeIcon;

  @NonNull
  public final ImageView contentCassetteVerticalBottomFreePassIcon;

  @NonNull
  public final ImageView contentCassetteVerticalBottomImage;

  @NonNull
  public final TextView contentCassetteVerticalBottomTitle;

  @NonNull
  public final ImageView contentCassetteVerticalBottomUpIcon;

  /**
   * Center row container of the vertical group, typed View like every slot and row container. Its
   * eight children follow with the same suffixes as the bottom row.
   */
  @NonNull
  public final View contentCassetteVerticalCenter;

  @NonNull
  public final TextView contentCassetteVerticalCenterAbst;

  @NonNull
  public final TextView contentCassetteVerticalCenterAuth;

  @NonNull
  public final TextView contentCassetteVerticalCenterCampaignText;

  @NonNull
  public final ImageView contentCassetteVerticalCenterFreeIcon;

  @NonNull
  public final ImageView contentCassetteVerticalCenterFreePassIcon;

  @NonNull
  public final ImageView contentCassetteVerticalCenterImage;

  @NonNull
  public final TextView contentCassetteVerticalCenterTitle;

  @NonNull
  public final ImageView contentCassetteVerticalCenterUpIcon;

  /**
   * Top row container, last of the vertical rows in field order, though first by its name.
   */
  @NonNull
  public final View contentCassetteVerticalTop;

  @NonNull
  public final TextView contentCassetteVerticalTopAbst;

  @NonNull
  public final TextView contentCassetteVerticalTopAuth;

  @NonNull
  public final TextView contentCassetteVerticalTopCampaignText;

  @NonNull
  public final ImageView contentCassetteVerticalTopFreeIcon;

  @NonNull
  public final ImageView contentCassetteVerticalTopFreePassIcon;

  @NonNull
  public final ImageView contentCassetteVerticalTopImage;

  @NonNull
  public final TextView contentCassetteVerticalTopTitle;

  @NonNull
  public final ImageView contentCassetteVerticalTopUpIcon;

  /**
   * Top ad image. It sorts after every contentCassette name, so it and topAdLayout are the last
   * two fields, while the bottom ad pair is the first two.
   */
  @NonNull
  public final ImageView topAd;

  /**
   * Holder of the top ad. Together with bottomAdLayout it makes up the two LinearLayout-typed ad
   * holders.
   */
  @NonNull
  public final LinearLayout topAdLayout;

  /**
   * Takes the root plus fifty-four views in the fixed alphabetical order and does no checks of its
   * own. Non-null values are guaranteed only because bind returns before this call whenever a
   * lookup gives null. Several neighbouring parameters share a type, such as runs of ImageView, so
   * two swapped arguments would still compile and silently wire the wrong view.
   */
  private FragmentSpecialFeatureContentCassetteBinding(@NonNull View rootView,
      @NonNull ImageView bottomAd, @NonNull LinearLayout bottomAdLayout,
      @NonNull LinearLayout contentCassetteHorizontal,
      @NonNull View contentCassetteHorizontalCenter,
      @NonNull ImageView contentCassetteHorizontalCenterFreeIcon,
      @NonNull ImageView contentCassetteHorizontalCenterFreePassIcon,
      @NonNull TextView contentCassetteHorizontalCenterGenre,
      @NonNull ImageView contentCassetteHorizontalCenterImage,
      @NonNull TextView contentCassetteHorizontalCenterTitle,
      @NonNull ImageView contentCassetteHorizontalCenterUpIcon,
      @NonNull View contentCassetteHorizontalLeft,
      @NonNull ImageView contentCassetteHorizontalLeftFreeIcon,
      @NonNull ImageView contentCassetteHorizontalLeftFreePassIcon,
      @NonNull TextView contentCassetteHorizontalLeftGenre,
      @NonNull ImageView contentCassetteHorizontalLeftImage,
      @NonNull TextView contentCassetteHorizontalLeftTitle,
      @NonNull ImageView contentCassetteHorizontalLeftUpIcon,
      @NonNull View contentCassetteHorizontalRight,
      @NonNull ImageView contentCassetteHorizontalRightFreeIcon,
      @NonNull ImageView contentCassetteHorizontalRightFreePassIcon,
      @NonNull TextView contentCassetteHorizontalRightGenre,
      @NonNull ImageView contentCassetteHorizontalRightImage,
      @NonNull TextView contentCassetteHorizontalRightTitle,
      @NonNull ImageView contentCassetteHorizontalRightUpIcon,
      @NonNull LinearLayout contentCassetteVertical, @NonNull View contentCassetteVerticalBottom,
      @NonNull TextView contentCassetteVerticalBottomAbst,
      @NonNull TextView contentCassetteVerticalBottomAuth,
      @NonNull TextView contentCassetteVerticalBottomCampaignText,
      @NonNull ImageView contentCassetteVerticalBottomFreeIcon,
      @NonNull ImageView contentCassetteVerticalBottomFreePassIcon,
      @NonNull ImageView contentCassetteVerticalBottomImage,
      @NonNull TextView contentCassetteVerticalBottomTitle,
      @NonNull ImageView contentCassetteVerticalBottomUpIcon,
      @NonNull View contentCassetteVerticalCenter,
      @NonNull TextView contentCassetteVerticalCenterAbst,
      @NonNull TextView contentCassetteVerticalCenterAuth,
      @NonNull TextView contentCassetteVerticalCenterCampaignText,
      @NonNull ImageView contentCassetteVerticalCenterFreeIcon,
      @NonNull ImageView contentCassetteVerticalCenterFreePassIcon,
      @NonNull ImageView contentCassetteVerticalCenterImage,
      @NonNull TextView contentCassetteVerticalCenterTitle,
      @NonNull ImageView contentCassetteVerticalCenterUpIcon,
      @NonNull View contentCassetteVerticalTop, @NonNull TextView contentCassetteVerticalTopAbst,
      @NonNull TextView contentCassetteVerticalTopAuth,
      @NonNull TextView contentCassetteVerticalTopCampaignText,
      @NonNull ImageView contentCassetteVerticalTopFreeIcon,
      @NonNull ImageView contentCassetteVerticalTopFreePassIcon,
      @NonNull ImageView contentCassetteVerticalTopImage,
      @NonNull TextView contentCassetteVerticalTopTitle,
      @NonNull ImageView contentCassetteVerticalTopUpIcon, @NonNull ImageView topAd,
      @NonNull LinearLayout topAdLayout) {
    // Each final field is assigned exactly once from its parameter of the same name. The compiler
    // rejects the constructor if any final field is left unassigned, which catches a field added
    // without an assignment here.
    this.rootView = rootView;
    this.bottomAd = bottomAd;
    this.bottomAdLayout = bottomAdLayout;
    this.contentCassetteHorizontal = contentCassetteHorizontal;
    this.contentCassetteHorizontalCenter = contentCassetteHorizontalCenter;
    this.contentCassetteHorizontalCenterFreeIcon = contentCassetteHorizontalCenterFreeIcon;
    this.contentCassetteHorizontalCenterFreePassIcon = contentCassetteHorizontalCenterFreePassIcon;
    this.contentCassetteHorizontalCenterGenre = contentCassetteHorizontalCenterGenre;
    this.contentCassetteHorizontalCenterImage = contentCassetteHorizontalCenterImage;
    this.contentCassetteHorizontalCenterTitle = contentCassetteHorizontalCenterTitle;
    this.contentCassetteHorizontalCenterUpIcon = contentCassetteHorizontalCenterUpIcon;
    this.contentCassetteHorizontalLeft = contentCassetteHorizontalLeft;
    this.contentCassetteHorizontalLeftFreeIcon = contentCassetteHorizontalLeftFreeIcon;
    this.contentCassetteHorizontalLeftFreePassIcon = contentCassetteHorizontalLeftFreePassIcon;
    this.contentCassetteHorizontalLeftGenre = contentCassetteHorizontalLeftGenre;
    this.contentCassetteHorizontalLeftImage = contentCassetteHorizontalLeftImage;
    this.contentCassetteHorizontalLeftTitle = contentCassetteHorizontalLeftTitle;
    this.contentCassetteHorizontalLeftUpIcon = contentCassetteHorizontalLeftUpIcon;
    this.contentCassetteHorizontalRight = contentCassetteHorizontalRight;
    this.contentCassetteHorizontalRightFreeIcon = contentCassetteHorizontalRightFreeIcon;
    this.contentCassetteHorizontalRightFreePassIcon = contentCassetteHorizontalRightFreePassIcon;
    this.contentCassetteHorizontalRightGenre = contentCassetteHorizontalRightGenre;
    this.contentCassetteHorizontalRightImage = contentCassetteHorizontalRightImage;
    this.contentCassetteHorizontalRightTitle = contentCassetteHorizontalRightTitle;
    this.contentCassetteHorizontalRightUpIcon = contentCassetteHorizontalRightUpIcon;
    this.contentCassetteVertical = contentCassetteVertical;
    this.contentCassetteVerticalBottom = contentCassetteVerticalBottom;
    this.contentCassetteVerticalBottomAbst = contentCassetteVerticalBottomAbst;
    this.contentCassetteVerticalBottomAuth = contentCassetteVerticalBottomAuth;
    this.contentCassetteVerticalBottomCampaignText = contentCassetteVerticalBottomCampaignText;
    this.contentCassetteVerticalBottomFreeIcon = contentCassetteVerticalBottomFreeIcon;
    this.contentCassetteVerticalBottomFreePassIcon = contentCassetteVerticalBottomFreePassIcon;
    this.contentCassetteVerticalBottomImage = contentCassetteVerticalBottomImage;
    this.contentCassetteVerticalBottomTitle = contentCassetteVerticalBottomTitle;
    this.contentCassetteVerticalBottomUpIcon = contentCassetteVerticalBottomUpIcon;
    this.contentCassetteVerticalCenter = contentCassetteVerticalCenter;
    this.contentCassetteVerticalCenterAbst = contentCassetteVerticalCenterAbst;
    this.contentCassetteVerticalCenterAuth = contentCassetteVerticalCenterAuth;
    this.contentCassetteVerticalCenterCampaignText = contentCassetteVerticalCenterCampaignText;
    this.contentCassetteVerticalCenterFreeIcon = contentCassetteVerticalCenterFreeIcon;
    this.contentCassetteVerticalCenterFreePassIcon = contentCassetteVerticalCenterFreePassIcon;
    this.contentCassetteVerticalCenterImage = contentCassetteVerticalCenterImage;
    this.contentCassetteVerticalCenterTitle = contentCassetteVerticalCenterTitle;
    this.contentCassetteVerticalCenterUpIcon = contentCassetteVerticalCenterUpIcon;
    this.contentCassetteVerticalTop = contentCassetteVerticalTop;
    this.contentCassetteVerticalTopAbst = contentCassetteVerticalTopAbst;
    this.contentCassetteVerticalTopAuth = contentCassetteVerticalTopAuth;
    this.contentCassetteVerticalTopCampaignText = contentCassetteVerticalTopCampaignText;
    this.contentCassetteVerticalTopFreeIcon = contentCassetteVerticalTopFreeIcon;
    this.contentCassetteVerticalTopFreePassIcon = contentCassetteVerticalTopFreePassIcon;
    this.contentCassetteVerticalTopImage = contentCassetteVerticalTopImage;
    this.contentCassetteVerticalTopTitle = contentCassetteVerticalTopTitle;
    this.contentCassetteVerticalTopUpIcon = contentCassetteVerticalTopUpIcon;
    this.topAd = topAd;
    this.topAdLayout = topAdLayout;
  }

  /**
   * Required by ViewBinding. Hosts attach or display this view; the typed fields are only handles
   * to its descendants.
   */
  @Override
  @NonNull
  public View getRoot() {
    // Returns the same reference on every call, since the field is final.
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to build LayoutParams from the root
   * element's layout attributes. The view gets them only when later added to a parent.
   */
  @NonNull
  public static FragmentSpecialFeatureContentCassetteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with null parent and false, so the attach branch below is skipped and no parent is
    // touched.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload with the eventual container as parent, such as a RecyclerView when creating
   * a holder. The root's layout attributes are then resolved against that container even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentSpecialFeatureContentCassetteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_special_feature_content_cassette, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind runs, so if bind
      // throws because a view is missing, the root has already been added.
      parent.addView(root);
    }
    // Returns the binding for the inflated root, or propagates the exception from bind when the
    // layout lacks any of the fifty-four ids.
    return bind(root);
  }

  /**
   * Succeeds only if all fifty-four lookups return a view; there is no partial binding. On failure
   * no binding object exists, and the caller receives the exception thrown at the end of this
   * method.
   */
  @NonNull
  public static FragmentSpecialFeatureContentCassetteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in alphabetical field order; the first one missing leaves
    // the block with its id, which is then reported.
    int id;
    // The labeled block has two exits. The return at its end is reached only when every lookup
    // succeeded. Any break jumps to the two statements after the block, so that code runs only for
    // a missing view, with id still holding the id that failed. For example, if
    // content_cassette_horizontal_left exists but its free icon does not, id is
    // R.id.content_cassette_horizontal_left_free_icon when the block exits, and the remaining
    // lookups are never made.
    missingId: {
      // The generic return type of findChildViewById is inferred from the ImageView variable. A
      // view of another class with this id therefore fails with a ClassCastException here, not
      // with the missing-view message.
      id = R.id.bottom_ad;
      ImageView bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.bottom_ad_layout;
      // Same lookup with LinearLayout inferred: a FrameLayout or other group with this id would
      // throw a ClassCastException instead of breaking out of the block.
      LinearLayout bottomAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdLayout == null) {
        break missingId;
      }

      // Container of the horizontal group; from here on the lookups walk the horizontal group in
      // the field order described above.
      id = R.id.content_cassette_horizontal;
      LinearLayout contentCassetteHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontal == null) {
        break missingId;
      }

      // Slot containers are looked up as plain View, so any element type with this id is accepted.
      // Only absence can make this lookup fail.
      id = R.id.content_cassette_horizontal_center;
      View contentCassetteHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenter == null) {
        break missingId;
      }

      // Badges are looked up one by one. Each id is distinct, so the layout must keep a separate
      // free-icon view per slot even when the slots look alike.
      id = R.id.content_cassette_horizontal_center_free_icon;
      ImageView contentCassetteHorizontalCenterFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenterFreeIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_center_free_pass_icon;
      ImageView contentCassetteHorizontalCenterFreePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenterFreePassIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_center_genre;
      TextView contentCassetteHorizontalCenterGenre = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenterGenre == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_center_image;
      ImageView contentCassetteHorizontalCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenterImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_center_title;
      TextView contentCassetteHorizontalCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenterTitle == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_center_up_icon;
      ImageView contentCassetteHorizontalCenterUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalCenterUpIcon == null) {
        break missingId;
      }

      // The left slot is looked up after the whole center slot. A layout missing both a center
      // view and a left view reports only the center one.
      id = R.id.content_cassette_horizontal_left;
      View contentCassetteHorizontalLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeft == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_left_free_icon;
      ImageView contentCassetteHorizontalLeftFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeftFreeIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_left_free_pass_icon;
      ImageView contentCassetteHorizontalLeftFreePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeftFreePassIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_left_genre;
      TextView contentCassetteHorizontalLeftGenre = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeftGenre == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_left_image;
      ImageView contentCassetteHorizontalLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeftImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_left_title;
      TextView contentCassetteHorizontalLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeftTitle == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_left_up_icon;
      ImageView contentCassetteHorizontalLeftUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalLeftUpIcon == null) {
        break missingId;
      }

      // The right slot begins here, in the same order as the left and center slots.
      id = R.id.content_cassette_horizontal_right;
      View contentCassetteHorizontalRight = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRight == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_right_free_icon;
      ImageView contentCassetteHorizontalRightFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRightFreeIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_right_free_pass_icon;
      ImageView contentCassetteHorizontalRightFreePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRightFreePassIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_right_genre;
      TextView contentCassetteHorizontalRightGenre = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRightGenre == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_right_image;
      ImageView contentCassetteHorizontalRightImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRightImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_right_title;
      TextView contentCassetteHorizontalRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRightTitle == null) {
        break missingId;
      }

      id = R.id.content_cassette_horizontal_right_up_icon;
      ImageView contentCassetteHorizontalRightUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHorizontalRightUpIcon == null) {
        break missingId;
      }

      // Start of the vertical group. It is reached only after all twenty-two horizontal views (the
      // group container, three slot containers and eighteen slot children) were found.
      id = R.id.content_cassette_vertical;
      LinearLayout contentCassetteVertical = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVertical == null) {
        break missingId;
      }

      // The bottom row is checked first, so a layout missing views in both the top and bottom rows
      // reports a bottom-row id.
      id = R.id.content_cassette_vertical_bottom;
      View contentCassetteVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottom == null) {
        break missingId;
      }

      // Abst sorts before Auth, and both before CampaignText, so this is the first of the three
      // text views only vertical rows carry.
      id = R.id.content_cassette_vertical_bottom_abst;
      TextView contentCassetteVerticalBottomAbst = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomAbst == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_auth;
      TextView contentCassetteVerticalBottomAuth = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomAuth == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_campaign_text;
      TextView contentCassetteVerticalBottomCampaignText = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomCampaignText == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_free_icon;
      ImageView contentCassetteVerticalBottomFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomFreeIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_free_pass_icon;
      ImageView contentCassetteVerticalBottomFreePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomFreePassIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_image;
      ImageView contentCassetteVerticalBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_title;
      TextView contentCassetteVerticalBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomTitle == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_bottom_up_icon;
      ImageView contentCassetteVerticalBottomUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalBottomUpIcon == null) {
        break missingId;
      }

      // The center row follows the bottom row. Its nine lookups mirror the bottom row's, with
      // Center in each id.
      id = R.id.content_cassette_vertical_center;
      View contentCassetteVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenter == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_abst;
      TextView contentCassetteVerticalCenterAbst = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterAbst == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_auth;
      TextView contentCassetteVerticalCenterAuth = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterAuth == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_campaign_text;
      TextView contentCassetteVerticalCenterCampaignText = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterCampaignText == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_free_icon;
      ImageView contentCassetteVerticalCenterFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterFreeIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_free_pass_icon;
      ImageView contentCassetteVerticalCenterFreePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterFreePassIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_image;
      ImageView contentCassetteVerticalCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_title;
      TextView contentCassetteVerticalCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterTitle == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_center_up_icon;
      ImageView contentCassetteVerticalCenterUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalCenterUpIcon == null) {
        break missingId;
      }

      // Last of the three rows. After its nine lookups, all twenty-eight vertical views have been
      // found.
      id = R.id.content_cassette_vertical_top;
      View contentCassetteVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTop == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_abst;
      TextView contentCassetteVerticalTopAbst = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopAbst == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_auth;
      TextView contentCassetteVerticalTopAuth = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopAuth == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_campaign_text;
      TextView contentCassetteVerticalTopCampaignText = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopCampaignText == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_free_icon;
      ImageView contentCassetteVerticalTopFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopFreeIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_free_pass_icon;
      ImageView contentCassetteVerticalTopFreePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopFreePassIcon == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_image;
      ImageView contentCassetteVerticalTopImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_title;
      TextView contentCassetteVerticalTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopTitle == null) {
        break missingId;
      }

      id = R.id.content_cassette_vertical_top_up_icon;
      ImageView contentCassetteVerticalTopUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteVerticalTopUpIcon == null) {
        break missingId;
      }

      // The top ad is the fifty-third lookup. A layout missing only this view goes through all
      // fifty-two earlier lookups before the block exits.
      id = R.id.top_ad;
      ImageView topAd = ViewBindings.findChildViewById(rootView, id);
      if (topAd == null) {
        break missingId;
      }

      // Final lookup. Once it returns non-null, all fifty-four views are found, and control
      // reaches the return below.
      id = R.id.top_ad_layout;
      LinearLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdLayout == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which equals the lookup order
      // above. A reordering here would compile wherever adjacent views share a type, and would
      // give one field another view's reference.
      return new FragmentSpecialFeatureContentCassetteBinding(rootView, bottomAd, bottomAdLayout,
          contentCassetteHorizontal, contentCassetteHorizontalCenter,
          contentCassetteHorizontalCenterFreeIcon, contentCassetteHorizontalCenterFreePassIcon,
          contentCassetteHorizontalCenterGenre, contentCassetteHorizontalCenterImage,
          contentCassetteHorizontalCenterTitle, contentCassetteHorizontalCenterUpIcon,
          contentCassetteHorizontalLeft, contentCassetteHorizontalLeftFreeIcon,
          contentCassetteHorizontalLeftFreePassIcon, contentCassetteHorizontalLeftGenre,
          contentCassetteHorizontalLeftImage, contentCassetteHorizontalLeftTitle,
          contentCassetteHorizontalLeftUpIcon, contentCassetteHorizontalRight,
          contentCassetteHorizontalRightFreeIcon, contentCassetteHorizontalRightFreePassIcon,
          contentCassetteHorizontalRightGenre, contentCassetteHorizontalRightImage,
          contentCassetteHorizontalRightTitle, contentCassetteHorizontalRightUpIcon,
          contentCassetteVertical, contentCassetteVerticalBottom, contentCassetteVerticalBottomAbst,
          contentCassetteVerticalBottomAuth, contentCassetteVerticalBottomCampaignText,
          contentCassetteVerticalBottomFreeIcon, contentCassetteVerticalBottomFreePassIcon,
          contentCassetteVerticalBottomImage, contentCassetteVerticalBottomTitle,
          contentCassetteVerticalBottomUpIcon, contentCassetteVerticalCenter,
          contentCassetteVerticalCenterAbst, contentCassetteVerticalCenterAuth,
          contentCassetteVerticalCenterCampaignText, contentCassetteVerticalCenterFreeIcon,
          contentCassetteVerticalCenterFreePassIcon, contentCassetteVerticalCenterImage,
          contentCassetteVerticalCenterTitle, contentCassetteVerticalCenterUpIcon,
          contentCassetteVerticalTop, contentCassetteVerticalTopAbst,
          contentCassetteVerticalTopAuth, contentCassetteVerticalTopCampaignText,
          contentCassetteVerticalTopFreeIcon, contentCassetteVerticalTopFreePassIcon,
          contentCassetteVerticalTopImage, contentCassetteVerticalTopTitle,
          contentCassetteVerticalTopUpIcon, topAd, topAdLayout);
    }
    // Runs only after a break, and turns the failing id into its full resource name of the form
    // package:id/entry, e.g. ending in id/top_ad. Every id tried here is a member of R.id, so the
    // name lookup is given a resource the app defines.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the resource name
    // from the line above. Callers that catch it can tell which of the fifty-four views the layout
    // lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
