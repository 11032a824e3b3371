/*
 * Adds Fragment helpers for getting a lazily created ViewModel from another store owner (by
 * default the parent fragment), for navigating only while this fragment is the current
 * destination, and for setting a custom centred title header on the support action bar. The
 * ViewModel helper resolves both the owner and the factory only when the returned Lazy is first
 * read, so it must be read after the fragment is attached to its parent.
 */
package com.telbevo.pubnxtapp.extensions

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.R
import kotlin.LazyThreadSafetyMode

/**
 * Reading the Lazy takes the owner's ViewModelStore, and uses the owner's default creation extras
 * when it has a default factory, else empty extras; without a factoryProducer, NewInstanceFactory
 * is used, which needs a no-argument constructor.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.parentViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this.requireParentFragment() },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factory by lazy {
        factoryProducer?.invoke() ?: ViewModelProvider.NewInstanceFactory()
    }
    val owner = lazy(LazyThreadSafetyMode.NONE, ownerProducer)
    return createViewModelLazy(VM::class, { owner.value.viewModelStore }, {
        owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }) { factory }
}

fun Fragment.navigate(action: NavDirections) {
    val controller = findNavController()

    // With no current destination the call does nothing.
    val destination = controller.currentDestination ?: return

    // 現在の遷移先がこのFragment自身である場合のみ遷移する
    if (destination.id == this@navigate.id ||
        destination.label?.toString()
            .equals(javaClass.simpleName, true)
    ) {
        // The match is on the fragment's id, or on the destination label equalling the class
        // simple name, ignoring case.
        controller.navigate(action)
    }
}

/**
 * Forwards with isClose set to false, so the back icon is used rather than the close icon.
 */
fun Fragment.centeringHeaderSet(title: String, isBackAble: Boolean = true) =
    centeringHeaderSet(title, isBackAble, false)

fun Fragment.centeringHeaderSet(title: String, isBackAble: Boolean = true, isClose: Boolean = true, options: Int = ActionBar.DISPLAY_SHOW_CUSTOM) {
    (activity as? AppCompatActivity)?.apply ap@{
        supportActionBar?.apply ac@{
            val color = ContextCompat.getColor(requireContext(), R.color.white)
            setDisplayOptions(options)
            // With back enabled, the header layout is used and isClose picks the close or back
            // icon; otherwise a layout without back is set and the up button is hidden.
            if (isBackAble) {
                val resId = R.layout.fragment_title_volume_list_actionbar_custom
                setCustomView(resId)

                if (isClose) {
                    val closeResId = R.drawable.ic_close_gray
                    setHomeAsUpIndicator(closeResId)
                } else {
                    val backResId = R.drawable.ic_back
                    setHomeAsUpIndicator(backResId)
                }
                setDisplayHomeAsUpEnabled(true)
            } else {
                val resId = R.layout.fragment_custom_header_title_nonback
                setCustomView(resId)
                setDisplayHomeAsUpEnabled(false)
            }
            setBackgroundDrawable(ColorDrawable(color))
            setDisplayShowTitleEnabled(false)
            // customView is the layout set above, so both layouts need a title_text view or this
            // line throws.
            customView.findViewById<TextView>(R.id.title_text).text = title
        }
    }
}
