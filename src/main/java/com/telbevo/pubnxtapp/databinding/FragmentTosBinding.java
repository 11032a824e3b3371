/*
 * Gathers the views of the fragment_tos layout under its ConstraintLayout root: six
 * RelativeLayouts, six TextViews and one spacer view, with no data variables. Both inflate
 * overloads end in bind, which looks up thirteen ids in a fixed order and builds the object only
 * when every one is found. The first id that is absent stops the search and is named in a
 * NullPointerException, so a caller never gets a partly filled binding.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentTosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLicense;

  @NonNull
  public final TextView contentLicenseButtonText;

  @NonNull
  public final RelativeLayout foundSolution;

  @NonNull
  public final TextView foundSolutionButtonText;

  @NonNull
  public final RelativeLayout privacyButton;

  /**
   * A separate row from privacyButton, found through its own id privacy_button2, so the two
   * references are never the same lookup.
   */
  @NonNull
  public final RelativeLayout privacyButton2;

  @NonNull
  public final RelativeLayout privacyFun;

  @NonNull
  public final TextView privacyFunButtonText;

  @NonNull
  public final TextView privacyPolicyButtonText;

  @NonNull
  public final RelativeLayout specQuotient;

  @NonNull
  public final TextView specQuotientButtonText;

  /**
   * Typed as a plain View, so a view of any type at top_spacer satisfies the lookup.
   */
  @NonNull
  public final View topSpacer;

  @NonNull
  public final TextView tosButtonText;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private FragmentTosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLicense, @NonNull TextView contentLicenseButtonText,
      @NonNull RelativeLayout foundSolution, @NonNull TextView foundSolutionButtonText,
      @NonNull RelativeLayout privacyButton, @NonNull RelativeLayout privacyButton2,
      @NonNull RelativeLayout privacyFun, @NonNull TextView privacyFunButtonText,
      @NonNull TextView privacyPolicyButtonText, @NonNull RelativeLayout specQuotient,
      @NonNull TextView specQuotientButtonText, @NonNull View topSpacer,
      @NonNull TextView tosButtonText) {
    this.rootView = rootView;
    this.contentLicense = contentLicense;
    this.contentLicenseButtonText = contentLicenseButtonText;
    this.foundSolution = foundSolution;
    this.foundSolutionButtonText = foundSolutionButtonText;
    this.privacyButton = privacyButton;
    this.privacyButton2 = privacyButton2;
    this.privacyFun = privacyFun;
    this.privacyFunButtonText = privacyFunButtonText;
    this.privacyPolicyButtonText = privacyPolicyButtonText;
    this.specQuotient = specQuotient;
    this.specQuotientButtonText = specQuotientButtonText;
    this.topSpacer = topSpacer;
    this.tosButtonText = tosButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. With attachToParent
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTosBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if found_solution is absent, the break happens with id equal to
    // R.id.found_solution, the nine later ids are never checked, and the message names that entry.
    missingId: {
      id = R.id.content_license;
      // findChildViewById searches the tree under rootView and returns null instead of throwing
      // when nothing matches, which is what the null checks rely on.
      RelativeLayout contentLicense = ViewBindings.findChildViewById(rootView, id);
      if (contentLicense == null) {
        break missingId;
      }

      id = R.id.content_license_button_text;
      TextView contentLicenseButtonText = ViewBindings.findChildViewById(rootView, id);
      if (contentLicenseButtonText == null) {
        break missingId;
      }

      id = R.id.found_solution;
      RelativeLayout foundSolution = ViewBindings.findChildViewById(rootView, id);
      if (foundSolution == null) {
        break missingId;
      }

      id = R.id.found_solution_button_text;
      TextView foundSolutionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (foundSolutionButtonText == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      RelativeLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacy_button2;
      RelativeLayout privacyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton2 == null) {
        break missingId;
      }

      id = R.id.privacy_fun;
      RelativeLayout privacyFun = ViewBindings.findChildViewById(rootView, id);
      if (privacyFun == null) {
        break missingId;
      }

      id = R.id.privacy_fun_button_text;
      TextView privacyFunButtonText = ViewBindings.findChildViewById(rootView, id);
      if (privacyFunButtonText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button_text;
      TextView privacyPolicyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButtonText == null) {
        break missingId;
      }

      id = R.id.spec_quotient;
      RelativeLayout specQuotient = ViewBindings.findChildViewById(rootView, id);
      if (specQuotient == null) {
        break missingId;
      }

      id = R.id.spec_quotient_button_text;
      TextView specQuotientButtonText = ViewBindings.findChildViewById(rootView, id);
      if (specQuotientButtonText == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      // Typed as View, so whatever view the layout places at this id passes the check.
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.tos_button_text;
      TextView tosButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tosButtonText == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new FragmentTosBinding((ConstraintLayout) rootView, contentLicense,
          contentLicenseButtonText, foundSolution, foundSolutionButtonText, privacyButton,
          privacyButton2, privacyFun, privacyFunButtonText, privacyPolicyButtonText, specQuotient,
          specQuotientButtonText, topSpacer, tosButtonText);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
