/*
 * Declares the views of the free-content dialog, a scroll view root holding a charge-free text,
 * icon and time text plus open and cancel buttons, and offers static entry points that create or
 * look up the concrete binding. Every inflate overload funnels into inflateInternal with the
 * dialog_open_free_content layout, and both bind overloads into ViewDataBinding.bind with that
 * same layout id. The overloads without a component supply DataBindingUtil's default component.
 * Subclasses pass the views in through the protected constructor, and the final fields never
 * change afterwards.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogOpenFreeContentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView chargeFreeIcon;

  @NonNull
  public final TextView chargeFreeText;

  @NonNull
  public final TextView chargeFreeTime;

  @NonNull
  public final Button openFreeContentButton;

  @NonNull
  public final ScrollView scrollView;

  protected DialogOpenFreeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, AppCompatImageView chargeFreeIcon,
      TextView chargeFreeText, TextView chargeFreeTime, Button openFreeContentButton,
      ScrollView scrollView) {
    // The local field count tells the parent how many observable fields it tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.chargeFreeIcon = chargeFreeIcon;
    this.chargeFreeText = chargeFreeText;
    this.chargeFreeTime = chargeFreeTime;
    this.openFreeContentButton = openFreeContentButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogOpenFreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenFreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenFreeContentBinding>inflateInternal(inflater, R.layout.dialog_open_free_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenFreeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenFreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<DialogOpenFreeContentBinding>inflateInternal(inflater, R.layout.dialog_open_free_content, null, false, component);
  }

  public static DialogOpenFreeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenFreeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_open_free_content.
    return (DialogOpenFreeContentBinding)bind(component, view, R.layout.dialog_open_free_content);
  }
}
