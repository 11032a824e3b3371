/*
 * Data binding for the coin purchase list screen. It exposes the coin icon, the labels and values
 * for free, paid and possessed coins, a notice text, an extra text view, a list and a
 * pull-to-refresh container. The static inflate and bind methods all go through ViewDataBinding
 * with the fragment_purchase_coin_list layout id, which creates the concrete subclass that
 * supplies every view. Overloads without a component argument fall back to DataBindingUtil's
 * default component. Callers fill the paired label and value views themselves through the public
 * fields.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentPurchaseCoinListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final TextView freeCoinsValueText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView paidCoinsText;

  @NonNull
  public final TextView paidCoinsValueText;

  @NonNull
  public final TextView possessedCoinsText;

  @NonNull
  public final TextView possessedCoinsValueText;

  @NonNull
  public final TextView purchaseAttentionNoteTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Arguments arrive in alphabetical order of field name, not in layout order, so a subclass must
   * pass the views in exactly this sequence. _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected FragmentPurchaseCoinListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coinIconImage, TextView freeCoinsText,
      TextView freeCoinsValueText, RecyclerView list, TextView paidCoinsText,
      TextView paidCoinsValueText, TextView possessedCoinsText, TextView possessedCoinsValueText,
      TextView purchaseAttentionNoteTextView, SwipeRefreshLayout swipeRefreshLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinIconImage = coinIconImage;
    this.freeCoinsText = freeCoinsText;
    this.freeCoinsValueText = freeCoinsValueText;
    this.list = list;
    this.paidCoinsText = paidCoinsText;
    this.paidCoinsValueText = paidCoinsValueText;
    this.possessedCoinsText = possessedCoinsText;
    this.possessedCoinsValueText = possessedCoinsValueText;
    this.purchaseAttentionNoteTextView = purchaseAttentionNoteTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, so root must not be null in
   * that case.
   */
  @NonNull
  public static FragmentPurchaseCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseCoinListBinding>inflateInternal(inflater, R.layout.fragment_purchase_coin_list, root, attachToRoot, component);
  }

  /**
   * Uses the default component with no parent, so the returned root is detached and lacks parent
   * layout parameters.
   */
  @NonNull
  public static FragmentPurchaseCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, which leaves placement entirely to the
    // caller.
    return ViewDataBinding.<FragmentPurchaseCoinListBinding>inflateInternal(inflater, R.layout.fragment_purchase_coin_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The lookup is keyed by this layout's id and uses the
   * default component.
   */
  public static FragmentPurchaseCoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseCoinListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view was inflated from a different layout, the lookup returns a different binding
    // type, and this cast throws a ClassCastException.
    return (FragmentPurchaseCoinListBinding)bind(component, view, R.layout.fragment_purchase_coin_list);
  }
}
