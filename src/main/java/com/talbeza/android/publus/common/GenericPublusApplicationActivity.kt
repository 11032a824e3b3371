/*
 * Gives the app's activities shared behaviour by extending AppCompatActivity and acting as the
 * GenericDialogFragment callback target. On creation it may let the screen follow the sensor, then
 * clears the shared dialog-showing flag. It also keeps a flag that is set when an activity in this
 * app's package is started through startActivityForResult, and cleared on a user-leave hint.
 * Subclasses get an error-dialog builder and an empty hook for the end of a save-location
 * failover.
 */
package com.talbeza.android.publus.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import jp.telbevo.`fun`.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base class for the application's activities.
 */
abstract class GenericPublusApplicationActivity : AppCompatActivity(), GenericDialogFragment.Callbacks {

    /**
     * Set to true only by startActivityForResult when the target is inside this package, and set
     * to false only by onUserLeaveHint; an AtomicBoolean, so any thread reads the latest value.
     */
    val isTranslatingToSamePackageActivity = AtomicBoolean(false)

    protected enum class FragmentTag {
        FORCE_LOGOUT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (resources.getBoolean(R.bool.bookshelf_orientation_unspecific)) {
            // Tablet UI 本棚画面は、縦向き、横向き、センサーの向きに合わせて回転する
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        // Runs before super.onCreate, so the global GenericDialogFragment flag is already false
        // while the activity is being created or recreated.
        GenericDialogFragment.isSomeDialogShowing.set(false)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Clears the flag that startActivityForResult may have set.
        isTranslatingToSamePackageActivity.getAndSet(false)
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // An implicit intent has no component, so name is null and the flag is left unchanged.
        val name = intent.component?.packageName
        if (name == packageName) {
            isTranslatingToSamePackageActivity.set(true)
        }
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onAlertDialogClicked(tag: String, args: Bundle, which: Int) {
        when (tag) {
            FragmentTag.FORCE_LOGOUT.name -> {
            }
        }
    }

    override fun onAlertDialogCancelled(tag: String, args: Bundle) {
    }

    /**
     * Declared inside the class, so this extension can only be called in the scope of this class
     * or its subclasses. The "negative_text" key is stored with a null value rather than left out.
     */
    fun AppCompatActivity.errorDialogFragment(
        message: String, @StringRes titleId: Int = R.string.alert_title_error
    ): DialogFragment {
        val args = Bundle().also {
            it.putString("negative_text", null)
        }
        return ConfirmDialogFragment.newInstance(
            this, args, getString(titleId), message
        )
    }

    /**
     * Subclasses override this hook; the base version has no effect.
     */
    open fun onSaveLocationFailoverFinished() {
        // 何もしない
    }
}
