/*
 * Abstract data binding for fragment_purchase_coins, the purchase tab of the coin history. Like
 * fragment_usage_history it exposes the history list and a text view that replaces the list when
 * there is no history. The overloads route to ViewDataBinding with
 * R.layout.fragment_purchase_coins; FragmentPurchaseCoinsBindingImpl supplies both views.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentPurchaseCoinsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textView;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected FragmentPurchaseCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.textView = textView;
  }

  @NonNull
  public static FragmentPurchaseCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPurchaseCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_purchase_coins and hands back the binding the mapper built
    // for its root tag, typed through the type argument.
    return ViewDataBinding.<FragmentPurchaseCoinsBinding>inflateInternal(inflater, R.layout.fragment_purchase_coins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPurchaseCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentPurchaseCoinsBinding>inflateInternal(inflater, R.layout.fragment_purchase_coins, null, false, component);
  }

  public static FragmentPurchaseCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPurchaseCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_purchase_coins, since the layout id
    // selects the binding the mapper builds.
    return (FragmentPurchaseCoinsBinding)bind(component, view, R.layout.fragment_purchase_coins);
  }
}
