/*
 * Hosts a single NoBackWebViewFragment with the action bar hidden and passes it the URL from the
 * launching intent. On first creation the same URL is also saved to the default SharedPreferences
 * under consent_url. On recreation, only the title is restored from the saved state.
 */
package com.telbevo.pubnxtapp.features.login.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.telbevo.pubnxtapp.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * ToSのページURL用の定数
 */
const val ARG_PAGE_URL = "tos_page_number"

/**
 * Bundle key shared by onSaveInstanceState and the title restore in onCreate.
 */
private const val TITLE_TAG = "detailActivityTitle"

/**
 * [Fragment]のみを表示するActivity（戻るボタン無し）
 */
@AndroidEntryPoint(AppCompatActivity::class)
class NoBackWebViewActivity : Hilt_NoBackWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_back_web)
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores it and another replace would rebuild it.
        if (savedInstanceState == null) {
            val arguments = Bundle().apply {
                // ToSページのURLをセット
                putString(
                    "goToUrl",
                    intent.getStringExtra(ARG_PAGE_URL)
                )
            }

            // FragmentをActivityに追加
            val fragment = NoBackWebViewFragment().apply {
                this.arguments = arguments
            }
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.nb_web_fragment, fragment)
                .commit()

            // SharedPreferencesにToSページのURLをセット
            val preference = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val sEditor = preference.edit()
            sEditor.putString("consent_url", intent.getStringExtra(ARG_PAGE_URL))
            // apply writes asynchronously, so the value may not yet be on disk when onCreate
            // returns.
            sEditor.apply()
        } else {
            title = savedInstanceState.getCharSequence(TITLE_TAG)
        }
        supportActionBar?.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(TITLE_TAG, title)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops a back stack entry if one exists; with an empty stack the activity finishes
        // instead.
        if (supportFragmentManager.popBackStackImmediate()) {
            return true
        }
        finish()
        return super.onSupportNavigateUp()
    }
}
