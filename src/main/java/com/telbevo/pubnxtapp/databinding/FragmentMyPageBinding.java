/*
 * Binds the views of the fragment_my_page layout to typed, final fields, so callers reach each
 * widget without their own findViewById calls. Callers get an instance from one of the two inflate
 * overloads, which inflate the layout and hand the new tree to bind, or they call bind directly on
 * a tree inflated elsewhere. bind looks up every required ID under the root in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. Only when every lookup
 * succeeds does it call the private constructor, so every public field of a returned instance is
 * non-null. An instance holds references only and adds no state or behaviour beyond them.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Every field is final and set once in the private constructor, so the set of bound views cannot
 * change after bind returns, even if the view tree underneath is later modified.
 */
public final class FragmentMyPageBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it is given to
   * NestedScrollView, so the layout's root element must be of that type or bind fails after all
   * lookups have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy; it shows nothing until content is
   * supplied through its setContent method, and this class only holds the reference.
   */
  @NonNull
  public final ComposeView accountInformationButton;

  @NonNull
  public final TextView blEnv;

  @NonNull
  public final TextView telbevoIdText;

  @NonNull
  public final TextView buildType;

  @NonNull
  public final TextView buildVersionCode;

  /**
   * One of two Button fields, with getForFreeButton; unlike the RelativeLayout entries, its label
   * belongs to the widget itself, so its text is set on this field directly.
   */
  @NonNull
  public final Button buyCoinButton;

  @NonNull
  public final AppCompatImageView coinHistoryArrow;

  /**
   * Typed only as View, so without a cast only View methods such as setOnClickListener or
   * setVisibility are available through it; the other background and separator fields are the
   * same.
   */
  @NonNull
  public final View coinHistoryBackground;

  /**
   * A ConstraintLayout Group is a helper that draws nothing: setting its visibility applies to
   * every view it references in the layout, so changing it affects several views at once rather
   * than one. missionButton, notificationsButton and settingButton work the same way.
   */
  @NonNull
  public final Group coinHistoryButton;

  @NonNull
  public final AppCompatImageView coinHistoryIcon;

  @NonNull
  public final TextView coinHistoryText;

  @NonNull
  public final ImageView coinIconImage;

  /**
   * LinearLayout container; hiding it hides every child it holds, whether or not those children
   * are also bound as fields here.
   */
  @NonNull
  public final LinearLayout debugView;

  /**
   * Bound as a RelativeLayout container whose label is bound separately as
   * deleteDownloadContentText; the faq, inquiry and tos entries use the same container-plus-text
   * pairing, so text changes go through the TextView field while the container can take its own
   * listeners.
   */
  @NonNull
  public final RelativeLayout deleteDownloadContentButton;

  @NonNull
  public final TextView deleteDownloadContentText;

  @NonNull
  public final RelativeLayout faqButton;

  @NonNull
  public final TextView faqButtonText;

  @NonNull
  public final TextView freeCoinsStatus;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final TextView freeCoinsValueText;

  @NonNull
  public final TextView funUserIdText;

  @NonNull
  public final Button getForFreeButton;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final RelativeLayout inquiryButton;

  @NonNull
  public final TextView inquiryButtonText;

  /**
   * Second Compose host in the layout, beside accountInformationButton; like it, this view is
   * looked up and null-checked in bind but receives no content here.
   */
  @NonNull
  public final ComposeView loginBanner;

  @NonNull
  public final AppCompatImageView missionArrow;

  @NonNull
  public final View missionBackground;

  @NonNull
  public final Group missionButton;

  @NonNull
  public final AppCompatImageView missionIcon;

  @NonNull
  public final TextView missionText;

  @NonNull
  public final LinearLayout movieCmTotalDisplay;

  @NonNull
  public final TextView movieCmTotalText;

  @NonNull
  public final AppCompatImageView notificationsArrow;

  @NonNull
  public final View notificationsBackground;

  @NonNull
  public final Group notificationsButton;

  @NonNull
  public final AppCompatImageView notificationsIcon;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final TextView paidCoinsStatus;

  @NonNull
  public final TextView paidCoinsText;

  @NonNull
  public final TextView paidCoinsValueText;

  @NonNull
  public final TextView possessedCoinsText;

  @NonNull
  public final TextView possessedCoinsValueText;

  /**
   * Fields are declared in the alphabetical order of their ID names, which is why separatorFifth,
   * separatorFirst and separatorForth sit together; field order says nothing about position on
   * screen.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorFifth;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorForth;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatImageView settingArrow;

  @NonNull
  public final View settingBackground;

  @NonNull
  public final Group settingButton;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView terminalIdText;

  @NonNull
  public final RelativeLayout tosButton;

  @NonNull
  public final TextView tosButtonText;

  @NonNull
  public final TextView useAppId;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. The parameters match the fields one to one and in the same order, so adding a
   * view means changing the field, this signature, the assignments and the call in bind together.
   */
  private FragmentMyPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView accountInformationButton, @NonNull TextView blEnv,
      @NonNull TextView telbevoIdText, @NonNull TextView buildType,
      @NonNull TextView buildVersionCode, @NonNull Button buyCoinButton,
      @NonNull AppCompatImageView coinHistoryArrow, @NonNull View coinHistoryBackground,
      @NonNull Group coinHistoryButton, @NonNull AppCompatImageView coinHistoryIcon,
      @NonNull TextView coinHistoryText, @NonNull ImageView coinIconImage,
      @NonNull LinearLayout debugView, @NonNull RelativeLayout deleteDownloadContentButton,
      @NonNull TextView deleteDownloadContentText, @NonNull RelativeLayout faqButton,
      @NonNull TextView faqButtonText, @NonNull TextView freeCoinsStatus,
      @NonNull TextView freeCoinsText, @NonNull TextView freeCoinsValueText,
      @NonNull TextView funUserIdText, @NonNull Button getForFreeButton,
      @NonNull ImageView iconPlay, @NonNull RelativeLayout inquiryButton,
      @NonNull TextView inquiryButtonText, @NonNull ComposeView loginBanner,
      @NonNull AppCompatImageView missionArrow, @NonNull View missionBackground,
      @NonNull Group missionButton, @NonNull AppCompatImageView missionIcon,
      @NonNull TextView missionText, @NonNull LinearLayout movieCmTotalDisplay,
      @NonNull TextView movieCmTotalText, @NonNull AppCompatImageView notificationsArrow,
      @NonNull View notificationsBackground, @NonNull Group notificationsButton,
      @NonNull AppCompatImageView notificationsIcon, @NonNull TextView notificationsText,
      @NonNull TextView paidCoinsStatus, @NonNull TextView paidCoinsText,
      @NonNull TextView paidCoinsValueText, @NonNull TextView possessedCoinsText,
      @NonNull TextView possessedCoinsValueText, @NonNull View separatorBottom,
      @NonNull View separatorFifth, @NonNull View separatorFirst, @NonNull View separatorForth,
      @NonNull View separatorTop, @NonNull AppCompatImageView settingArrow,
      @NonNull View settingBackground, @NonNull Group settingButton,
      @NonNull AppCompatImageView settingIcon, @NonNull TextView settingText,
      @NonNull TextView terminalIdText, @NonNull RelativeLayout tosButton,
      @NonNull TextView tosButtonText, @NonNull TextView useAppId) {
    // Plain reference copies: no view is cloned or altered, so each field points at the same
    // object that lives in the inflated tree.
    this.rootView = rootView;
    this.accountInformationButton = accountInformationButton;
    this.blEnv = blEnv;
    this.telbevoIdText = telbevoIdText;
    this.buildType = buildType;
    this.buildVersionCode = buildVersionCode;
    this.buyCoinButton = buyCoinButton;
    this.coinHistoryArrow = coinHistoryArrow;
    this.coinHistoryBackground = coinHistoryBackground;
    this.coinHistoryButton = coinHistoryButton;
    this.coinHistoryIcon = coinHistoryIcon;
    this.coinHistoryText = coinHistoryText;
    this.coinIconImage = coinIconImage;
    this.debugView = debugView;
    this.deleteDownloadContentButton = deleteDownloadContentButton;
    this.deleteDownloadContentText = deleteDownloadContentText;
    this.faqButton = faqButton;
    this.faqButtonText = faqButtonText;
    this.freeCoinsStatus = freeCoinsStatus;
    this.freeCoinsText = freeCoinsText;
    this.freeCoinsValueText = freeCoinsValueText;
    this.funUserIdText = funUserIdText;
    this.getForFreeButton = getForFreeButton;
    this.iconPlay = iconPlay;
    this.inquiryButton = inquiryButton;
    this.inquiryButtonText = inquiryButtonText;
    this.loginBanner = loginBanner;
    this.missionArrow = missionArrow;
    this.missionBackground = missionBackground;
    this.missionButton = missionButton;
    this.missionIcon = missionIcon;
    this.missionText = missionText;
    this.movieCmTotalDisplay = movieCmTotalDisplay;
    this.movieCmTotalText = movieCmTotalText;
    this.notificationsArrow = notificationsArrow;
    this.notificationsBackground = notificationsBackground;
    this.notificationsButton = notificationsButton;
    this.notificationsIcon = notificationsIcon;
    this.notificationsText = notificationsText;
    this.paidCoinsStatus = paidCoinsStatus;
    this.paidCoinsText = paidCoinsText;
    this.paidCoinsValueText = paidCoinsValueText;
    this.possessedCoinsText = possessedCoinsText;
    this.possessedCoinsValueText = possessedCoinsValueText;
    this.separatorBottom = separatorBottom;
    this.separatorFifth = separatorFifth;
    this.separatorFirst = separatorFirst;
    this.separatorForth = separatorForth;
    this.separatorTop = separatorTop;
    this.settingArrow = settingArrow;
    this.settingBackground = settingBackground;
    this.settingButton = settingButton;
    this.settingIcon = settingIcon;
    this.settingText = settingText;
    this.terminalIdText = terminalIdText;
    this.tosButton = tosButton;
    this.tosButtonText = tosButtonText;
    this.useAppId = useAppId;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers get the
   * scroll view's own methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing from which to build layout params, so the size
   * and margin attributes on the layout's root element are not applied as LayoutParams until some
   * container adds the view.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies LayoutParams. Attaching
    // here would make inflate return the parent instead of the layout's own root, and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    // Attaching by hand after inflation keeps root as the layout's root view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is absent the exception is
    // thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree from this layout, or from one with the same IDs and view types. Each found
   * view is assigned to a variable of its field's type, and findChildViewById has a generic return
   * type, so a view of a different class under a bound ID fails with a ClassCastException at that
   * assignment rather than with the missing-view message.
   */
  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A labeled block serves as a forward jump: any break leaves the block with id still holding
    // the ID that failed, and control falls through to the error code after it; the return inside
    // is the only way out on success.
    missingId: {
      id = R.id.account_information_button;
      // findChildViewById searches the children of rootView rather than matching rootView itself,
      // and returns null when the ID is absent; null is the only failure signal checked.
      ComposeView accountInformationButton = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view and skips the later lookups, so if both faq_button and
      // tos_button were absent, only faq_button would appear in the message.
      if (accountInformationButton == null) {
        break missingId;
      }

      id = R.id.bl_env;
      TextView blEnv = ViewBindings.findChildViewById(rootView, id);
      if (blEnv == null) {
        break missingId;
      }

      id = R.id.telbevo_id_text;
      TextView telbevoIdText = ViewBindings.findChildViewById(rootView, id);
      if (telbevoIdText == null) {
        break missingId;
      }

      id = R.id.build_type;
      TextView buildType = ViewBindings.findChildViewById(rootView, id);
      if (buildType == null) {
        break missingId;
      }

      id = R.id.build_version_code;
      TextView buildVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionCode == null) {
        break missingId;
      }

      id = R.id.buy_coin_button;
      Button buyCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinButton == null) {
        break missingId;
      }

      id = R.id.coin_history_arrow;
      AppCompatImageView coinHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (coinHistoryArrow == null) {
        break missingId;
      }

      id = R.id.coin_history_background;
      View coinHistoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (coinHistoryBackground == null) {
        break missingId;
      }

      // A Group is looked up and null-checked like an ordinary view, so the Group element must be
      // present in the layout for bind to succeed even though it draws nothing.
      id = R.id.coin_history_button;
      Group coinHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (coinHistoryButton == null) {
        break missingId;
      }

      id = R.id.coin_history_icon;
      AppCompatImageView coinHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinHistoryIcon == null) {
        break missingId;
      }

      id = R.id.coin_history_text;
      TextView coinHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (coinHistoryText == null) {
        break missingId;
      }

      id = R.id.coin_icon_image;
      ImageView coinIconImage = ViewBindings.findChildViewById(rootView, id);
      if (coinIconImage == null) {
        break missingId;
      }

      // No view here is optional: any layout variant must keep this ID, and every other bound ID,
      // or bind throws instead of leaving the field null.
      id = R.id.debug_view;
      LinearLayout debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.delete_download_content_button;
      RelativeLayout deleteDownloadContentButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDownloadContentButton == null) {
        break missingId;
      }

      id = R.id.delete_download_content_text;
      TextView deleteDownloadContentText = ViewBindings.findChildViewById(rootView, id);
      if (deleteDownloadContentText == null) {
        break missingId;
      }

      id = R.id.faq_button;
      RelativeLayout faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.faq_button_text;
      TextView faqButtonText = ViewBindings.findChildViewById(rootView, id);
      if (faqButtonText == null) {
        break missingId;
      }

      id = R.id.free_coins_status;
      TextView freeCoinsStatus = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinsStatus == null) {
        break missingId;
      }

      id = R.id.free_coins_text;
      TextView freeCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinsText == null) {
        break missingId;
      }

      id = R.id.free_coins_value_text;
      TextView freeCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinsValueText == null) {
        break missingId;
      }

      id = R.id.fun_user_id_text;
      TextView funUserIdText = ViewBindings.findChildViewById(rootView, id);
      if (funUserIdText == null) {
        break missingId;
      }

      id = R.id.get_for_free_button;
      Button getForFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (getForFreeButton == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.inquiry_button;
      RelativeLayout inquiryButton = ViewBindings.findChildViewById(rootView, id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.inquiry_button_text;
      TextView inquiryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (inquiryButtonText == null) {
        break missingId;
      }

      id = R.id.login_banner;
      ComposeView loginBanner = ViewBindings.findChildViewById(rootView, id);
      if (loginBanner == null) {
        break missingId;
      }

      id = R.id.mission_arrow;
      AppCompatImageView missionArrow = ViewBindings.findChildViewById(rootView, id);
      if (missionArrow == null) {
        break missingId;
      }

      id = R.id.mission_background;
      View missionBackground = ViewBindings.findChildViewById(rootView, id);
      if (missionBackground == null) {
        break missingId;
      }

      id = R.id.mission_button;
      Group missionButton = ViewBindings.findChildViewById(rootView, id);
      if (missionButton == null) {
        break missingId;
      }

      id = R.id.mission_icon;
      AppCompatImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.mission_text;
      TextView missionText = ViewBindings.findChildViewById(rootView, id);
      if (missionText == null) {
        break missingId;
      }

      id = R.id.movie_cm_total_display;
      LinearLayout movieCmTotalDisplay = ViewBindings.findChildViewById(rootView, id);
      if (movieCmTotalDisplay == null) {
        break missingId;
      }

      id = R.id.movie_cm_total_text;
      TextView movieCmTotalText = ViewBindings.findChildViewById(rootView, id);
      if (movieCmTotalText == null) {
        break missingId;
      }

      id = R.id.notifications_arrow;
      AppCompatImageView notificationsArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsArrow == null) {
        break missingId;
      }

      id = R.id.notifications_background;
      View notificationsBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBackground == null) {
        break missingId;
      }

      id = R.id.notifications_button;
      Group notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      AppCompatImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.paid_coins_status;
      TextView paidCoinsStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidCoinsStatus == null) {
        break missingId;
      }

      id = R.id.paid_coins_text;
      TextView paidCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (paidCoinsText == null) {
        break missingId;
      }

      id = R.id.paid_coins_value_text;
      TextView paidCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (paidCoinsValueText == null) {
        break missingId;
      }

      id = R.id.possessed_coins_text;
      TextView possessedCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (possessedCoinsText == null) {
        break missingId;
      }

      id = R.id.possessed_coins_value_text;
      TextView possessedCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (possessedCoinsValueText == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_fifth;
      View separatorFifth = ViewBindings.findChildViewById(rootView, id);
      if (separatorFifth == null) {
        break missingId;
      }

      id = R.id.separator_first;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.separator_forth;
      View separatorForth = ViewBindings.findChildViewById(rootView, id);
      if (separatorForth == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      AppCompatImageView settingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingArrow == null) {
        break missingId;
      }

      id = R.id.setting_background;
      View settingBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingBackground == null) {
        break missingId;
      }

      id = R.id.setting_button;
      Group settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.terminal_id_text;
      TextView terminalIdText = ViewBindings.findChildViewById(rootView, id);
      if (terminalIdText == null) {
        break missingId;
      }

      id = R.id.tos_button;
      RelativeLayout tosButton = ViewBindings.findChildViewById(rootView, id);
      if (tosButton == null) {
        break missingId;
      }

      id = R.id.tos_button_text;
      TextView tosButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tosButtonText == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means all fifty-seven required views were found.
      id = R.id.use_app_id;
      TextView useAppId = ViewBindings.findChildViewById(rootView, id);
      if (useAppId == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups, so a root that is not a NestedScrollView
      // fails with a ClassCastException rather than the missing-view message. Arguments go in
      // constructor order, and many share a type such as TextView or View, so swapping two would
      // still compile but bind the wrong widgets.
      return new FragmentMyPageBinding((NestedScrollView) rootView, accountInformationButton,
          blEnv, telbevoIdText, buildType, buildVersionCode, buyCoinButton, coinHistoryArrow,
          coinHistoryBackground, coinHistoryButton, coinHistoryIcon, coinHistoryText, coinIconImage,
          debugView, deleteDownloadContentButton, deleteDownloadContentText, faqButton,
          faqButtonText, freeCoinsStatus, freeCoinsText, freeCoinsValueText, funUserIdText,
          getForFreeButton, iconPlay, inquiryButton, inquiryButtonText, loginBanner, missionArrow,
          missionBackground, missionButton, missionIcon, missionText, movieCmTotalDisplay,
          movieCmTotalText, notificationsArrow, notificationsBackground, notificationsButton,
          notificationsIcon, notificationsText, paidCoinsStatus, paidCoinsText, paidCoinsValueText,
          possessedCoinsText, possessedCoinsValueText, separatorBottom, separatorFifth,
          separatorFirst, separatorForth, separatorTop, settingArrow, settingBackground,
          settingButton, settingIcon, settingText, terminalIdText, tosButton, tosButtonText,
          useAppId);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, so a failed debug_view lookup reports a name ending in
    // "id/debug_view", which is easier to trace in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so callers never receive a partly filled binding; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
