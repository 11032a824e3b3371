/*
 * Binds the fragment_login layout to typed view references. The inflate overloads build the view
 * tree and pass its root to bind, which looks up every required child by resource ID. The private
 * constructor then stores each child in a public final field. Callers reach the children through
 * those fields and the CoordinatorLayout root through getRoot. Each reference is looked up once at
 * bind time and never refreshed, so a view swapped into the tree later is not reflected here. If
 * any listed ID is absent, bind throws rather than return a partly filled binding.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The top of the bound tree, exposed through getRoot. It is stored as CoordinatorLayout because
   * bind casts the view it is given to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView haveAccountLabel;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View haveAccountLabelLineEnd;

  @NonNull
  public final View haveAccountLabelLineStart;

  /**
   * Despite its name this is held as a LinearLayout, matching the element bound under that ID, so
   * code using it must go through the LinearLayout and View API rather than a progress widget's.
   */
  @NonNull
  public final LinearLayout loadingProgressBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginEmailAddressLabel;

  @NonNull
  public final EditText loginEmailEditText;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ImageView loginLogoImage;

  /**
   * A ComposeView hosting Compose content inside this view layout. The binding only holds the
   * reference, and nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView loginMeritContent;

  @NonNull
  public final EditText loginPasswordEditText;

  @NonNull
  public final TextView loginPasswordLabel;

  /**
   * Bound separately from loginPasswordEditText under its own ID, so the wrapper and the text
   * field are two distinct references.
   */
  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final TextView loginPasswordSubtextLabel;

  @NonNull
  public final TextView loginPurchaseVolumeMessage;

  @NonNull
  public final TextView notHaveAccountLabel;

  @NonNull
  public final View notHaveAccountLabelLineEnd;

  @NonNull
  public final View notHaveAccountLabelLineStart;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sendEmailButton;

  @NonNull
  public final ConstraintLayout sendEmailLayout;

  @NonNull
  public final ImageView sendEmailLogo;

  @NonNull
  public final TextView sendEmailMailAttentionText;

  @NonNull
  public final TextView sendEmailText1;

  @NonNull
  public final TextView sendEmailText2;

  @NonNull
  public final TextView sendEmailText3;

  /**
   * Plain View like the label line views, so only the base View API is available.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView signUpEmailAddressLabel;

  @NonNull
  public final EditText signUpEmailEditText;

  @NonNull
  public final ConstraintLayout signUpLayout;

  @NonNull
  public final ImageView signUpLogoImage;

  @NonNull
  public final TextView signUpSendEmailText;

  /**
   * Kept under the name signupMessageArea5, taken from the layout ID signup_message_area5.
   */
  @NonNull
  public final TextView signupMessageArea5;

  @NonNull
  public final TextView textLoginWarningAccount;

  @NonNull
  public final TextView tosText;

  /**
   * Private, so the only way to get an instance is through bind. Every field is therefore non-null
   * whenever a caller sees the binding. The parameter order must match the call in bind exactly.
   * Many neighbouring parameters share a type, such as TextView, so swapping two of them would
   * compile but wire the wrong views.
   */
  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView errorMessage,
      @NonNull TextView haveAccountLabel, @NonNull View haveAccountLabelLineEnd,
      @NonNull View haveAccountLabelLineStart, @NonNull LinearLayout loadingProgressBar,
      @NonNull Button loginButton, @NonNull TextView loginEmailAddressLabel,
      @NonNull EditText loginEmailEditText, @NonNull ConstraintLayout loginLayout,
      @NonNull ImageView loginLogoImage, @NonNull ComposeView loginMeritContent,
      @NonNull EditText loginPasswordEditText, @NonNull TextView loginPasswordLabel,
      @NonNull TextInputLayout loginPasswordLayout, @NonNull TextView loginPasswordSubtextLabel,
      @NonNull TextView loginPurchaseVolumeMessage, @NonNull TextView notHaveAccountLabel,
      @NonNull View notHaveAccountLabelLineEnd, @NonNull View notHaveAccountLabelLineStart,
      @NonNull NestedScrollView scrollView, @NonNull Button sendEmailButton,
      @NonNull ConstraintLayout sendEmailLayout, @NonNull ImageView sendEmailLogo,
      @NonNull TextView sendEmailMailAttentionText, @NonNull TextView sendEmailText1,
      @NonNull TextView sendEmailText2, @NonNull TextView sendEmailText3,
      @NonNull View separatorTop, @NonNull Button signUpButton,
      @NonNull TextView signUpEmailAddressLabel, @NonNull EditText signUpEmailEditText,
      @NonNull ConstraintLayout signUpLayout, @NonNull ImageView signUpLogoImage,
      @NonNull TextView signUpSendEmailText, @NonNull TextView signupMessageArea5,
      @NonNull TextView textLoginWarningAccount, @NonNull TextView tosText) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.haveAccountLabel = haveAccountLabel;
    this.haveAccountLabelLineEnd = haveAccountLabelLineEnd;
    this.haveAccountLabelLineStart = haveAccountLabelLineStart;
    this.loadingProgressBar = loadingProgressBar;
    this.loginButton = loginButton;
    this.loginEmailAddressLabel = loginEmailAddressLabel;
    this.loginEmailEditText = loginEmailEditText;
    this.loginLayout = loginLayout;
    this.loginLogoImage = loginLogoImage;
    this.loginMeritContent = loginMeritContent;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginPasswordSubtextLabel = loginPasswordSubtextLabel;
    this.loginPurchaseVolumeMessage = loginPurchaseVolumeMessage;
    this.notHaveAccountLabel = notHaveAccountLabel;
    this.notHaveAccountLabelLineEnd = notHaveAccountLabelLineEnd;
    this.notHaveAccountLabelLineStart = notHaveAccountLabelLineStart;
    this.scrollView = scrollView;
    this.sendEmailButton = sendEmailButton;
    this.sendEmailLayout = sendEmailLayout;
    this.sendEmailLogo = sendEmailLogo;
    this.sendEmailMailAttentionText = sendEmailMailAttentionText;
    this.sendEmailText1 = sendEmailText1;
    this.sendEmailText2 = sendEmailText2;
    this.sendEmailText3 = sendEmailText3;
    this.separatorTop = separatorTop;
    this.signUpButton = signUpButton;
    this.signUpEmailAddressLabel = signUpEmailAddressLabel;
    this.signUpEmailEditText = signUpEmailEditText;
    this.signUpLayout = signUpLayout;
    this.signUpLogoImage = signUpLogoImage;
    this.signUpSendEmailText = signUpSendEmailText;
    this.signupMessageArea5 = signupMessageArea5;
    this.textLoginWarningAccount = textLoginWarningAccount;
    this.tosText = tosText;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout. It returns the same object that
   * was passed to bind, with no copy made.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to resolve the layout root's layout_
   * attributes against, and the result is never attached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. Passing
    // parent still lets the inflater build layout params for the root from it. The explicit
    // addView below then does the attaching, which guarantees that root is the layout's own top
    // view and not the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the layout's root, not from parent, so lookups stay inside this layout's tree
    // even after it has been attached to a larger one.
    return bind(root);
  }

  /**
   * Expects rootView to be a CoordinatorLayout, since it is cast at the end. Lookups run in a
   * fixed order and stop at the first missing ID, so the exception names only that one ID even if
   * several are absent.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that failed,
    // which the error message below relies on.
    int id;
    // A labelled block serves as a shared failure path. Any break skips the return and falls
    // through to the throw after the block.
    missingId: {
      id = R.id.error_message;
      // The target type comes from the variable. A view found under this ID with an incompatible
      // class fails with ClassCastException here instead of returning null.
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.have_account_label;
      TextView haveAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountLabel == null) {
        break missingId;
      }

      id = R.id.have_account_label_line_end;
      View haveAccountLabelLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountLabelLineEnd == null) {
        break missingId;
      }

      id = R.id.have_account_label_line_start;
      View haveAccountLabelLineStart = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountLabelLineStart == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      LinearLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_email_address_label;
      TextView loginEmailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailAddressLabel == null) {
        break missingId;
      }

      id = R.id.login_email_edit_text;
      EditText loginEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEditText == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_logo_image;
      ImageView loginLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoImage == null) {
        break missingId;
      }

      id = R.id.login_merit_content;
      // A layout lacking this ComposeView fails here, before any later ID is checked.
      ComposeView loginMeritContent = ViewBindings.findChildViewById(rootView, id);
      if (loginMeritContent == null) {
        break missingId;
      }

      id = R.id.login_password_edit_text;
      EditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.login_password_label;
      TextView loginPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.login_password_layout;
      // The same typed lookup applies here: a view under this ID that is not a TextInputLayout
      // throws a cast error rather than breaking to the missing-ID path.
      TextInputLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_password_subtext_label;
      TextView loginPasswordSubtextLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordSubtextLabel == null) {
        break missingId;
      }

      id = R.id.login_purchase_volume_message;
      TextView loginPurchaseVolumeMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginPurchaseVolumeMessage == null) {
        break missingId;
      }

      id = R.id.not_have_account_label;
      TextView notHaveAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (notHaveAccountLabel == null) {
        break missingId;
      }

      id = R.id.not_have_account_label_line_end;
      View notHaveAccountLabelLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (notHaveAccountLabelLineEnd == null) {
        break missingId;
      }

      id = R.id.not_have_account_label_line_start;
      View notHaveAccountLabelLineStart = ViewBindings.findChildViewById(rootView, id);
      if (notHaveAccountLabelLineStart == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_email_button;
      Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.send_email_layout;
      ConstraintLayout sendEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailLayout == null) {
        break missingId;
      }

      id = R.id.send_email_logo;
      ImageView sendEmailLogo = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailLogo == null) {
        break missingId;
      }

      id = R.id.send_email_mail_attention_text;
      TextView sendEmailMailAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailMailAttentionText == null) {
        break missingId;
      }

      id = R.id.send_email_text_1;
      TextView sendEmailText1 = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailText1 == null) {
        break missingId;
      }

      id = R.id.send_email_text_2;
      TextView sendEmailText2 = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailText2 == null) {
        break missingId;
      }

      id = R.id.send_email_text_3;
      TextView sendEmailText3 = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailText3 == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sign_up_email_address_label;
      TextView signUpEmailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailAddressLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_email_edit_text;
      EditText signUpEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_layout;
      ConstraintLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_logo_image;
      ImageView signUpLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (signUpLogoImage == null) {
        break missingId;
      }

      id = R.id.sign_up_send_email_text;
      TextView signUpSendEmailText = ViewBindings.findChildViewById(rootView, id);
      if (signUpSendEmailText == null) {
        break missingId;
      }

      id = R.id.signup_message_area5;
      TextView signupMessageArea5 = ViewBindings.findChildViewById(rootView, id);
      if (signupMessageArea5 == null) {
        break missingId;
      }

      id = R.id.text_login_warning_account;
      TextView textLoginWarningAccount = ViewBindings.findChildViewById(rootView, id);
      if (textLoginWarningAccount == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return means all 37 children were found.
      id = R.id.tos_text;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every lookup succeeds. A root of another
      // type therefore fails with ClassCastException here, not with the missing-ID message. The
      // arguments must follow the constructor's parameter order one for one.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, errorMessage, haveAccountLabel,
          haveAccountLabelLineEnd, haveAccountLabelLineStart, loadingProgressBar, loginButton,
          loginEmailAddressLabel, loginEmailEditText, loginLayout, loginLogoImage,
          loginMeritContent, loginPasswordEditText, loginPasswordLabel, loginPasswordLayout,
          loginPasswordSubtextLabel, loginPurchaseVolumeMessage, notHaveAccountLabel,
          notHaveAccountLabelLineEnd, notHaveAccountLabelLineStart, scrollView, sendEmailButton,
          sendEmailLayout, sendEmailLogo, sendEmailMailAttentionText, sendEmailText1,
          sendEmailText2, sendEmailText3, separatorTop, signUpButton, signUpEmailAddressLabel,
          signUpEmailEditText, signUpLayout, signUpLogoImage, signUpSendEmailText,
          signupMessageArea5, textLoginWarningAccount, tosText);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry. For example,
    // a layout lacking tos_text yields a name ending in id/tos_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type. Nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
