/*
 * Binds the fragment_welcome layout: a start button, a policy-agreement checkbox, a terms text, an
 * image and two Guidelines under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind looks up the children in field order and throws on the first one missing. The
 * fragmentWelcome field needs no lookup because it is the root itself, so it and rootView always
 * refer to the same object.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppStart;

  @NonNull
  public final CheckBox checkAgreePolicy;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout fragmentWelcome;

  /**
   * Guidelines are invisible, yet both are required: removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineEndPadding;

  @NonNull
  public final Guideline guidelineStartPadding;

  @NonNull
  public final TextView termsAndPolicy;

  @NonNull
  public final ImageView welcomeImage;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAppStart,
      @NonNull CheckBox checkAgreePolicy, @NonNull ConstraintLayout fragmentWelcome,
      @NonNull Guideline guidelineEndPadding, @NonNull Guideline guidelineStartPadding,
      @NonNull TextView termsAndPolicy, @NonNull ImageView welcomeImage) {
    this.rootView = rootView;
    this.btnAppStart = btnAppStart;
    this.checkAgreePolicy = checkAgreePolicy;
    this.fragmentWelcome = fragmentWelcome;
    this.guidelineEndPadding = guidelineEndPadding;
    this.guidelineStartPadding = guidelineStartPadding;
    this.termsAndPolicy = termsAndPolicy;
    this.welcomeImage = welcomeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of steps decides which error appears. If btn_app_start or check_agree_policy is
      // missing, the NullPointerException names it. If both are found but the root is not a
      // ConstraintLayout, the cast for fragmentWelcome throws ClassCastException before the
      // guidelines, terms text and image are checked.
      id = R.id.btn_app_start;
      Button btnAppStart = ViewBindings.findChildViewById(rootView, id);
      if (btnAppStart == null) {
        break missingId;
      }

      id = R.id.check_agree_policy;
      CheckBox checkAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreePolicy == null) {
        break missingId;
      }

      // The root view itself is the fragment_welcome view
      ConstraintLayout fragmentWelcome = (ConstraintLayout) rootView;

      id = R.id.guideline_end_padding;
      Guideline guidelineEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndPadding == null) {
        break missingId;
      }

      id = R.id.guideline_start_padding;
      Guideline guidelineStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartPadding == null) {
        break missingId;
      }

      id = R.id.terms_and_policy;
      TextView termsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicy == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the other ids here, so the layout must declare it
      // exactly as welcomeImage.
      id = R.id.welcomeImage;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      // The root was already cast once for fragmentWelcome, so this cast cannot fail once control
      // gets here.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnAppStart, checkAgreePolicy,
          fragmentWelcome, guidelineEndPadding, guidelineStartPadding, termsAndPolicy,
          welcomeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
