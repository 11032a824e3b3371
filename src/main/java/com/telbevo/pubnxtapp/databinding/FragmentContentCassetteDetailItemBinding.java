/*
 * Holds direct references to the seventeen required child views of the
 * fragment_content_cassette_detail_item layout, plus its ConstraintLayout root, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind searches the tree for each required ID in a fixed order and builds the holder only when
 * every one is found. The first absent ID ends the search, and its resource name is thrown inside
 * a NullPointerException, so a layout edit that drops or renames an ID fails at the first
 * inflation instead of at a later use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentContentCassetteDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type lets callers
   * use that class's methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authAndGenreLayout;

  @NonNull
  public final TextView authNameText;

  /**
   * Typed as plain View, so any widget class carrying the bottom_space ID passes bind without a
   * cast failure.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView chargeFreeIcon;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final TextView goodCountText;

  @NonNull
  public final ImageView goodIconImageView;

  /**
   * Also typed as plain View, so, as with bottomSpace, the view's actual class is never checked.
   */
  @NonNull
  public final View informationInnerTopSpace;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView story50FreeText;

  @NonNull
  public final ImageView tagDividerImage;

  @NonNull
  public final TextView tagNameText1;

  @NonNull
  public final TextView tagNameText2;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final LinearLayout titleNameTextArea;

  @NonNull
  public final ImageView upIcon;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null because
   * bind checks each view before calling here.
   */
  private FragmentContentCassetteDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authAndGenreLayout, @NonNull TextView authNameText,
      @NonNull View bottomSpace, @NonNull ImageView chargeFreeIcon,
      @NonNull ImageView freePassIcon, @NonNull TextView goodCountText,
      @NonNull ImageView goodIconImageView, @NonNull View informationInnerTopSpace,
      @NonNull LinearLayout informationLayout, @NonNull TextView story50FreeText,
      @NonNull ImageView tagDividerImage, @NonNull TextView tagNameText1,
      @NonNull TextView tagNameText2, @NonNull ImageView titleImage, @NonNull TextView titleNameText,
      @NonNull LinearLayout titleNameTextArea, @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.authAndGenreLayout = authAndGenreLayout;
    this.authNameText = authNameText;
    this.bottomSpace = bottomSpace;
    this.chargeFreeIcon = chargeFreeIcon;
    this.freePassIcon = freePassIcon;
    this.goodCountText = goodCountText;
    this.goodIconImageView = goodIconImageView;
    this.informationInnerTopSpace = informationInnerTopSpace;
    this.informationLayout = informationLayout;
    this.story50FreeText = story50FreeText;
    this.tagDividerImage = tagDividerImage;
    this.tagNameText1 = tagNameText1;
    this.tagNameText2 = tagNameText2;
    this.titleImage = titleImage;
    this.titleNameText = titleNameText;
    this.titleNameTextArea = titleNameTextArea;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes get no parent-derived LayoutParams; use
   * the three-argument overload when the view will be placed in a ViewGroup.
   */
  @NonNull
  public static FragmentContentCassetteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentCassetteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root rather than the
    // parent. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.fragment_content_cassette_detail_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true with a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout and either returns a fully filled binding or
   * throws. It never returns a binding with absent views.
   */
  @NonNull
  public static FragmentContentCassetteDetailItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break, it still names the view that was not
    // found, and the error message below reports that ID.
    int id;
    // Every break from this labeled block skips the return and lands on the error path after the
    // block.
    missingId: {
      id = R.id.auth_and_genre_layout;
      // findChildViewById searches the descendants of rootView. If a view of another class carries
      // this ID, the assignment throws a ClassCastException instead of the missing-ID error.
      LinearLayout authAndGenreLayout = ViewBindings.findChildViewById(rootView, id);
      if (authAndGenreLayout == null) {
        break missingId;
      }

      id = R.id.auth_name_text;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.charge_free_icon;
      ImageView chargeFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargeFreeIcon == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      ImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.good_count_text;
      TextView goodCountText = ViewBindings.findChildViewById(rootView, id);
      if (goodCountText == null) {
        break missingId;
      }

      id = R.id.good_icon_imageView;
      ImageView goodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodIconImageView == null) {
        break missingId;
      }

      id = R.id.information_inner_top_space;
      View informationInnerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (informationInnerTopSpace == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.story_50_free_text;
      TextView story50FreeText = ViewBindings.findChildViewById(rootView, id);
      if (story50FreeText == null) {
        break missingId;
      }

      id = R.id.tag_divider_image;
      ImageView tagDividerImage = ViewBindings.findChildViewById(rootView, id);
      if (tagDividerImage == null) {
        break missingId;
      }

      id = R.id.tag_name_text1;
      TextView tagNameText1 = ViewBindings.findChildViewById(rootView, id);
      if (tagNameText1 == null) {
        break missingId;
      }

      id = R.id.tag_name_text2;
      TextView tagNameText2 = ViewBindings.findChildViewById(rootView, id);
      if (tagNameText2 == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.title_name_text_area;
      LinearLayout titleNameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTextArea == null) {
        break missingId;
      }

      id = R.id.up_icon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so a missing ID is always reported
      // before any mismatch in the root's type. A root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new FragmentContentCassetteDetailItemBinding((ConstraintLayout) rootView,
          authAndGenreLayout, authNameText, bottomSpace, chargeFreeIcon, freePassIcon,
          goodCountText, goodIconImageView, informationInnerTopSpace, informationLayout,
          story50FreeText, tagDividerImage, tagNameText1, tagNameText2, titleImage, titleNameText,
          titleNameTextArea, upIcon);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) so the message
    // names the view in the layout's own terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
