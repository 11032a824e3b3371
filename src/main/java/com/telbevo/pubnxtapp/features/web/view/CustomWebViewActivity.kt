/*
 * Hosts a single CustomWebViewFragment. On first creation it turns the launching intent's extras
 * into the fragment's argument Bundle, and it keeps the action bar title across recreation. The
 * constants below are the intent extra keys callers use, while the Bundle keys match the names
 * read by CustomWebViewFragmentArgs. Up navigation pops the fragment back stack first and closes
 * the activity only when nothing was popped.
 */
package com.telbevo.pubnxtapp.features.web.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telbevo.pubnxtapp.R
import dagger.hilt.android.AndroidEntryPoint

const val ARG_WEB_PAGE_URL = "arg_go_to"
const val WEB_TITLE = "web_title"
const val FROM_MY_PAGE = "from_my_page"
const val USE_AUTH_TOKEN = "use_auth_token"
const val FOOTER = "footer"
const val SWIPE_REFRESH = "swipe_refresh"
const val GO_BACK = "go_back"
private const val ARG_WEB_TITLE_TAG = "webActivityTitle"

@AndroidEntryPoint(AppCompatActivity::class)
class CustomWebViewActivity : Hilt_CustomWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_web)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // フラグメント構築
            val args =
                Bundle().also {
                    it.putString("goToUrl",
                        intent.getStringExtra(ARG_WEB_PAGE_URL))
                    // An absent title extra becomes an empty string, so the title argument is
                    // never null.
                    it.putString("title",
                        intent.getStringExtra(WEB_TITLE) ?: "")
                    // showHome is always false here, unlike the true default in
                    // CustomWebViewFragmentArgs; the other boolean fallbacks match that class's
                    // defaults.
                    it.putBoolean("showHome", false)
                    it.putBoolean("fromMyPage",
                        intent.getBooleanExtra(FROM_MY_PAGE, false))
                    it.putBoolean("useAuthToken",
                        intent.getBooleanExtra(USE_AUTH_TOKEN, true))
                    it.putBoolean("footer",
                        intent.getBooleanExtra(FOOTER, true))
                    it.putBoolean("swipeRefresh",
                        intent.getBooleanExtra(SWIPE_REFRESH, true))
                    it.putBoolean("goBack",
                        intent.getBooleanExtra(GO_BACK, true))
                }

            // フラグメント開始
            val fragment = CustomWebViewFragment()
            fragment.arguments = args
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.custom_web_fragment, fragment)
                .commit()

        } else {
            // ActionBarにタイトルをセットする
            title = savedInstanceState.getCharSequence(ARG_WEB_TITLE_TAG)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 現在のActionBarのタイトルを保存する
        outState.putCharSequence(ARG_WEB_TITLE_TAG, title)
    }

    // actionBarの戻るボタン処理
    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.popBackStackImmediate()) {
            return true
        }
        finish()
        return super.onSupportNavigateUp()
    }
}
