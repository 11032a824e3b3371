/*
 * Holds typed references to the views of the fragment_search_tag_results layout for a data-binding
 * setup. Nine final view fields are filled once by the constructor. Every static inflate or bind
 * overload ends in the inherited ViewDataBinding machinery with
 * R.layout.fragment_search_tag_results. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. The class is abstract:
 * FragmentSearchTagResultsBindingImpl supplies the view array and the rebind handling, so callers
 * get instances only through these factories.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentSearchTagResultsBinding extends ViewDataBinding {
  /**
   * This field is typed LinearLayout despite its name. FragmentSearchTagResultsBindingImpl fills
   * it with slot 0 of its view array, which is the layout's root view.
   */
  @NonNull
  public final LinearLayout ConstraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView notPurchaseBox;

  @NonNull
  public final ImageView notPurchaseCheck;

  @NonNull
  public final TextView notPurchaseText;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final TextView searchResultsCount;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The argument order is fixed by this signature, not by view slot numbers, so a subclass must
   * pass each view in exactly this order. _localFieldCount goes straight to ViewDataBinding, and
   * FragmentSearchTagResultsBindingImpl passes 0.
   */
  protected FragmentSearchTagResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout, LinearLayout linearLayout, ImageView notPurchaseBox,
      ImageView notPurchaseCheck, TextView notPurchaseText, ConstraintLayout purchaseLayout,
      TextView searchResultsCount, RecyclerView searchResultsRecyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.notPurchaseBox = notPurchaseBox;
    this.notPurchaseCheck = notPurchaseCheck;
    this.notPurchaseText = notPurchaseText;
    this.purchaseLayout = purchaseLayout;
    this.searchResultsCount = searchResultsCount;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentSearchTagResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTagResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and view mapping to inflateInternal with this layout's id, forwarding root
    // and attachToRoot unchanged.
    return ViewDataBinding.<FragmentSearchTagResultsBinding>inflateInternal(inflater, R.layout.fragment_search_tag_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTagResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTagResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied and the
    // caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentSearchTagResultsBinding>inflateInternal(inflater, R.layout.fragment_search_tag_results, null, false, component);
  }

  public static FragmentSearchTagResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTagResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by casting the result of the inherited bind to this type, so
    // the view must come from fragment_search_tag_results.
    return (FragmentSearchTagResultsBinding)bind(component, view, R.layout.fragment_search_tag_results);
  }
}
