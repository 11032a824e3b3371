/*
 * Holds typed references to the inquiry screen's views: two text views, three buttons and a
 * separator, under a ConstraintLayout root. Callers either inflate the layout or wrap an existing
 * view with bind, and both paths end in bind. bind resolves each child by ID in a fixed order and
 * throws on the first one that is absent, so every public field is non-null once a binding is
 * returned. All fields are final and set only in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutOtherAppsInGeneral;

  @NonNull
  public final Button buttonAboutFreeCoinGet;

  @NonNull
  public final Button buttonAboutOtherAppsInGeneral;

  @NonNull
  public final Button buttonFaq;

  @NonNull
  public final TextView inquiryChoiceContents;

  /**
   * Typed as plain View, so whatever widget class the layout gives this ID satisfies the lookup.
   */
  @NonNull
  public final View separatorTop;

  /**
   * Reached only from bind, after every argument has already been checked for null.
   */
  private FragmentInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutOtherAppsInGeneral, @NonNull Button buttonAboutFreeCoinGet,
      @NonNull Button buttonAboutOtherAppsInGeneral, @NonNull Button buttonFaq,
      @NonNull TextView inquiryChoiceContents, @NonNull View separatorTop) {
    this.rootView = rootView;
    this.aboutOtherAppsInGeneral = aboutOtherAppsInGeneral;
    this.buttonAboutFreeCoinGet = buttonAboutFreeCoinGet;
    this.buttonAboutOtherAppsInGeneral = buttonAboutOtherAppsInGeneral;
    this.buttonFaq = buttonFaq;
    this.inquiryChoiceContents = inquiryChoiceContents;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss. If several views are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.about_other_apps_in_general;
      TextView aboutOtherAppsInGeneral = ViewBindings.findChildViewById(rootView, id);
      if (aboutOtherAppsInGeneral == null) {
        break missingId;
      }

      id = R.id.button_about_free_coin_get;
      Button buttonAboutFreeCoinGet = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutFreeCoinGet == null) {
        break missingId;
      }

      id = R.id.button_about_other_apps_in_general;
      Button buttonAboutOtherAppsInGeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutOtherAppsInGeneral == null) {
        break missingId;
      }

      id = R.id.button_faq;
      Button buttonFaq = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaq == null) {
        break missingId;
      }

      id = R.id.inquiry_choice_contents;
      TextView inquiryChoiceContents = ViewBindings.findChildViewById(rootView, id);
      if (inquiryChoiceContents == null) {
        break missingId;
      }

      id = R.id.separator_top;
      // The base View type is requested, so this lookup succeeds for any view class carrying the
      // separator ID.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      return new FragmentInquiryBinding((ConstraintLayout) rootView, aboutOtherAppsInGeneral,
          buttonAboutFreeCoinGet, buttonAboutOtherAppsInGeneral, buttonFaq, inquiryChoiceContents,
          separatorTop);
    }
    // Reached only through a break, so id is the last ID tried. For example, if the buttonFaq
    // lookup fails, id still equals R.id.button_faq here.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the stack trace names the view missing from
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
