/*
 * String keys: a file-private title tag and a public argument key for the terms page number.
 * DetailActivity hosts one DetailFragment and hands it the page number from the launching intent
 * as its goToUrl argument. On recreation, only the title is restored from the saved state.
 */
package com.telbevo.pubnxtapp.features.tos.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

private const val TITLE_TAG = "detailActivityTitle"
const val ARG_TOS_PAGE = "tos_page_number"

/**
 * 規約等の詳細ページ（[DetailFragment]）を表示するActivity
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DetailActivity : Hilt_DetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores it and another replace would rebuild it.
        if (savedInstanceState == null) {
            // An absent extra gives page 0, the same as DetailFragmentArgs' default.
            val fragment = DetailFragment().apply {
                arguments = DetailFragmentArgs(intent.getIntExtra(ARG_TOS_PAGE, 0)).toBundle()
            }
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        } else {
            title = savedInstanceState.getCharSequence(TITLE_TAG)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(TITLE_TAG, title)
    }

    override fun onSupportNavigateUp(): Boolean {
        // DetailFragment shows a close button as the up button, so up closes this screen.
        finish()
        return super.onSupportNavigateUp()
    }
}
