/*
 * Drives a login and sign-up screen that switches among three panels (login form, sign-up email
 * form and a sent-email confirmation) inside one inflated view binding, plus a Compose area that
 * shows two remote images. As the user types, input is copied into LoginViewModel LiveData. Button
 * taps call its login or signUp, and the results come back through observers registered in
 * onViewCreated, which show errors, open dialogs and pop the navigation back stack. When a result
 * demands it, a separate MyPageViewModel runs logout, and its isLoggedOut observer finishes that
 * flow. The binding is valid only between onCreateView and onDestroyView, so every helper that
 * touches views must run inside that window.
 */
package com.telbevo.pubnxtapp.features.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.AsyncImageState
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.databinding.FragmentLoginBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventLogin
import com.telbevo.pubnxtapp.features.dialog.view.CompletedLoginDialog
import com.telbevo.pubnxtapp.features.dialog.view.RebootMessageDialog
import com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel.FunUserWatcherViewModel
import com.telbevo.pubnxtapp.features.login.listener.LogoutCallBack
import com.telbevo.pubnxtapp.features.login.viewmodel.LoginViewModel
import com.telbevo.pubnxtapp.features.mypage.viewmodel.MyPageViewModel
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity
import com.telbevo.pubnxtapp.features.welcome.WelcomeHelper
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import com.telbevo.pubnxtapp.features.welcome.view.WelcomeActivity
import com.telbevo.pubnxtapp.util.CustomActionLinkMovementMethod
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the viewModels() and activityViewModels() delegates can create injected
 * view models; beyond them the fragment keeps only the binding and the back callback.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView, so the
     * fragment holds no views after they are gone.
     */
    private var _binding: FragmentLoginBinding? = null
    /**
     * Back-press handler registered in onViewCreated; it is kept so onOptionsItemSelected can
     * remove it when the toolbar up button is used.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Non-null accessor that throws if it is read outside onCreateView..onDestroyView, for example
     * from a late LiveData or click callback.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so its LiveData and inputs are discarded when the fragment is
     * removed.
     */
    private val viewModel : LoginViewModel by viewModels()
    /**
     * Shared with the host activity, so the user fetched after login stays available to other
     * screens of that activity.
     */
    val userViewModel: FunUserWatcherViewModel by activityViewModels()

    // ログアウト用のViewModel
    private val logoutViewModel: MyPageViewModel by viewModels()

    /**
     * Which panel changeLayout shows; the flow moves from LOGIN to SIGN_UP on the sign-up button,
     * and from SIGN_UP to SEND_EMAIL when signInResult reports OK.
     */
    enum class LayoutType {
        LOGIN,
        SIGN_UP,
        SEND_EMAIL,
    }

    /**
     * Navigation arguments: loginToken, fromPurchaseVolume and shouldReturnPrevScreen decide
     * auto-login, the purchase message and where to go after a successful login.
     */
    private val args: LoginFragmentArgs by navArgs()

    /**
     * Inflates the binding with the inflater the fragment framework passes in, which is the themed
     * one returned by onGetLayoutInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // Content observes view-model LiveData, so this Compose area recomposes whenever the
        // explanation image or banner value changes.
        binding.loginMeritContent.setContent {
            MaterialTheme {
                Content()
            }
        }
        return binding.root
    }

    /**
     * Wires every listener and observer. Observers use viewLifecycleOwner, so they stop when the
     * view is destroyed and are added again for the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // Always starts on the login panel, even when the view is recreated, so a sign-up in
        // progress falls back to the login form.
        changeLayout(LayoutType.LOGIN)

        // Auto-login: a null or empty token skips this block. The literal "none" only calls
        // checkMember, and any other value goes to loginByToken. The spinner shown here is hidden
        // later by an error in loginResult or by funApiErrorCode.
        if (args.loginToken != null) {
            if(args.loginToken!!.isNotEmpty()) {
                setLoading(true)
                if (args.loginToken!! == "none") {
                    viewModel.checkMember()
                } else {
                    args.loginToken?.let {
                        val context = requireContext()
                        viewModel.loginByToken(it, context)
                    }
                }
            }
        }

        with(binding) {
            // Show/hide the login purchase volume message
            loginPurchaseVolumeMessage.visibility =
                if (args.fromPurchaseVolume) View.VISIBLE else View.GONE

            // Captured because inside with(binding) the receiver is the binding, not the fragment.
            val fragment = this@LoginFragment

            // Returning true marks every editor action as consumed, so the keyboard's default
            // action never runs; Done hides the keyboard and Next moves focus to the password
            // field.
            loginEmailEditText.setOnEditorActionListener { view, id, event ->
                when (id) {
                    EditorInfo.IME_ACTION_DONE -> fragment.hideKeyboard()
                    EditorInfo.IME_ACTION_NEXT -> binding.loginPasswordEditText.requestFocus()
                }
                true
            }
            // Each edit pushes the full text to viewModel.email through postValue, which delivers
            // later on the main thread; when edits arrive faster than that, only the latest value
            // is kept.
            loginEmailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.email.postValue(s.toString())
                }
            })

            // Done clears focus before hiding the keyboard, so no field keeps the cursor.
            loginPasswordEditText.setOnEditorActionListener { view, id, event ->
                if (id == EditorInfo.IME_ACTION_DONE) {
                    loginPasswordEditText.clearFocus()
                    fragment.hideKeyboard()
                }
                true
            }

            loginPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.password.postValue(s.toString())
                }
            })

            // Shows the spinner first; it is hidden only when loginResult carries an error message
            // or funApiErrorCode fires. The credentials are read from the fields directly, not
            // from the LiveData copies.
            loginButton.setOnClickListener {
                setLoading(true)
                fragment.hideKeyboard()
                FirebaseEventLogin.tapLoginButton()
                viewModel.login(
                    loginEmailEditText.text.toString(),
                    loginPasswordEditText.text.toString(),
                    fragment.requireContext()
                )
            }

            // Switches to the sign-up panel, which copies the login email into the sign-up field.
            signUpButton.setOnClickListener {
                fragment.changeLayout(LayoutType.SIGN_UP)
            }

            signUpEmailEditText.setOnEditorActionListener { view, id, event ->
                when (id) {
                    EditorInfo.IME_ACTION_DONE -> {
                        fragment.hideKeyboard()
                    }
                    EditorInfo.IME_ACTION_NEXT -> {
                        fragment.hideKeyboard()
                    }
                }
                true
            }
            // Writes to the same viewModel.email as the login field, so whichever of the two was
            // edited last wins.
            signUpEmailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.email.postValue(s.toString())
                }
            })
            // Success arrives through signInResult, which moves to the SEND_EMAIL panel.
            sendEmailButton.setOnClickListener {
                fragment.hideKeyboard()
                viewModel.signUp(binding.signUpEmailEditText.text.toString())
            }

            // Link taps in the terms text arrive as an action string: "tos" opens DetailActivity
            // at page 5 and "policy" at page 1; any other string starts it with no page extra.
            tosText.movementMethod = CustomActionLinkMovementMethod {
                val intent = Intent(activity, DetailActivity::class.java)
                when (it) {
                    "tos" -> intent.putExtra(
                        "tos_page_number",
                        5
                    )
                    "policy" -> intent.putExtra(
                        "tos_page_number",
                        1
                    )
                }
                // The activity is null if the fragment is detached by the time the link is tapped;
                // in that case nothing starts.
                val context = activity
                if (context != null) {
                    context.startActivity(intent)
                }
            }
        }

        viewModel.apply {

            // Requests the explanation image and banner that Content renders.
            getLoginMerit()

            // Seeds the LiveData synchronously with whatever the fields already hold, such as text
            // restored with the view, because the TextWatchers fire only on later edits.
            email.value = binding.loginEmailEditText.text.toString()
            password.value = binding.loginPasswordEditText.text.toString()

            // Handles each login result in a fixed order: agreement check, success navigation,
            // notification setting, then error display. Several of these branches may run for one
            // result.
            loginResult.observe(viewLifecycleOwner) {
                LogUtil.e(it.toString())
                // requireAgreement 1 opens the consent page in a web view; 2 starts logout, which
                // completes in the isLoggedOut observer below.
                if (it.requireAgreement == 1) {
                    showWebView("https://store.example/consent")
                } else if (it.requireAgreement == 2) {
                    logoutViewModel.logout()
                }
                // Success needs a non-empty user id, a non-empty auth key and isProceedToken. It
                // then fetches the shared user, shows the completed-login dialog and pops back.
                if (it.loginInfo.telbeVoUserId != "" && it.loginInfo.telbeVoAuthKey != "" && it.isProceedToken) {
                    userViewModel.getFunUser()
                    // Errors from fetching the user are passed to FunApiResultHandler with an
                    // empty follow-up action.
                    userViewModel.errorCode.observe(viewLifecycleOwner) { error ->
                        FunApiResultHandler(requireContext()).handle(error) {}
                    }
                    val dialog = CompletedLoginDialog()
                    dialog.openDialog(requireContext())

                    // Uses the activity's main nav host, not this fragment's controller. When
                    // shouldReturnPrevScreen is true only this screen is popped; when false,
                    // everything above homeFragment is popped and home is kept.
                    val navController = requireActivity().findNavController(R.id.nav_host_fragment_activity_main)
                    if (args.shouldReturnPrevScreen) {
                        navController.popBackStack()
                    } else {
                        navController.popBackStack(R.id.homeFragment, false)
                    }
                }
                // Checked independently of the success branch, so the notification setting may
                // update even when no navigation happens.
                if (it.isProceedFunUserId) {
                    viewModel.updateNotifySetting()
                }
                // Two token-processing failures also open a restart dialog. Any non-empty message
                // stops the spinner and is shown as text; an empty message hides the error view.
                if (it.errorMessage.isNotEmpty()) {
                    when (it.errorMessage) {
                        "process volume token failed." -> {
                            val dialog = RebootMessageDialog()
                            dialog.openDialog(requireContext())
                        }
                        "process story token failed." -> {
                            val dialog = RebootMessageDialog()
                            dialog.openDialog(requireContext())
                        }
                    }
                    setLoading(false)
                    binding.errorMessage.text = it.errorMessage
                    binding.errorMessage.visibility = View.VISIBLE
                } else {
                    binding.errorMessage.visibility = View.GONE
                }
            }
            // The login button's enabled state comes from the view model, not from the fields
            // directly.
            buttonEnabledState.observe(viewLifecycleOwner) { enable ->
                binding.loginButton.isEnabled = enable
            }
            buttonSignUpEnabledState.observe(viewLifecycleOwner) { enable ->
                binding.sendEmailButton.isEnabled = enable
            }
            // Only the exact string OK advances; any other result leaves the sign-up panel
            // showing.
            signInResult.observe(viewLifecycleOwner) {
                if (it == "OK") {
                    changeLayout(LayoutType.SEND_EMAIL)
                }
            }

            // An error from this API stops loading and deletes the locally stored user info before
            // the handler reports it, so a half-finished login leaves nothing stored.
            funApiErrorCode.observe(viewLifecycleOwner) {
                setLoading(false)
                val realmTelbeVoUserInfoRepository = RealmTelbeVoUserInfoRepository()
                realmTelbeVoUserInfoRepository.deleteTelbeVoUserInfo()
                FunApiResultHandler(requireContext()).handle(it) { result ->
                    when {
                        result.shouldLogout -> {
                        }
                        result.shouldPopBackStack -> {
                            findNavController().popBackStack()
                        }
                    }
                }
                // Blanks the message and code on the stored error object in place, so a later read
                // sees them as consumed; nothing is posted, so the observer does not fire again.
                viewModel.funApiErrorCode.value?.message = ""
                viewModel.funApiErrorCode.value?.code = ""
            }

            // The handler decides whether to log out fully or just leave this screen.
            errorCode.observe(viewLifecycleOwner) {
                BladeApiResultHandler(requireContext()).handle(it) { result ->
                    when {
                        result.shouldLogout -> {
                            UserUtil.logout(requireContext())
                        }
                        result.shouldPopBackStack -> {
                            findNavController().popBackStack()
                        }
                    }
                }
                viewModel.errorCode.value?.message = ""
                viewModel.errorCode.value?.code = ""
            }
        }

        // ログアウト関連の監視
        logoutViewModel.apply{
            // The same handling applies to errors raised by the logout request.
            errorCode.observe(viewLifecycleOwner){
                BladeApiResultHandler(requireContext()).handle(it) { result ->
                    when {
                        result.shouldLogout -> {
                            UserUtil.logout(requireContext())
                        }
                        result.shouldPopBackStack -> {
                            findNavController().popBackStack()
                        }
                    }
                }
                errorCode.value?.message = ""
                errorCode.value?.code = ""
            }

            // When logout completes, the view model is reset, the welcome-completed flag is
            // cleared, listeners are notified and the screen is left through a back press.
            isLoggedOut.observe(viewLifecycleOwner){
                if (it) {
                    // ViewModelを空にする
                    logoutViewModel.completeLogout()
                    WelcomeRepository().removeWelcomeCompleted(context)
                    LogoutCallBack.notifyLogout()
                    requireActivity().onBackPressed()
                }
            }
        }

        // Registered enabled and bound to the view's lifecycle, so it is
        // dropped when the view is destroyed.
        activity?.let { activity ->
            onBackPressedCallback = activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                // If you have already logged in once, it will not launch the Welcome screen.
                val realmTelbeVoUserInfoRepository = RealmTelbeVoUserInfoRepository()
                // An empty stored user id means no login has completed here, so the welcome flag
                // is cleared and the welcome screen reopens at its last page.
                if (realmTelbeVoUserInfoRepository.funUserId.isEmpty()) {
                    WelcomeRepository().removeWelcomeCompleted(this@LoginFragment.activity)
                    WelcomeHelper(this@LoginFragment.activity, WelcomeActivity::class.java).showForLastPage()
                }
                // Disables itself before dispatching back again, so this callback does not catch
                // that press and loop.
                if (isEnabled) {
                    isEnabled = false
                    this@LoginFragment.activity?.onBackPressed()
                }
            }
        }

        // Send the screen view event from a posted task on the main looper.
        Handler(Looper.getMainLooper()).post(Runnable() {
            AnalyticsManager.screenViewEvent(ScreenClass.LOGIN)
        })
    }

    /**
     * Wraps the inflater in the LoginWithMaterial theme, so every view inflated for this fragment,
     * the binding included, uses that theme whatever the activity theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), com.telbevo.pubnxtapp.R.style.LoginWithMaterial)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    /**
     * Runs on every resume, but only when a user id is stored: without a stored fun user id it
     * calls logInInfoRegister, otherwise resetValidUser. With no stored user id it does nothing.
     */
    override fun onResume() {
        super.onResume()
        val realmTelbeVoUserInfoRepository = RealmTelbeVoUserInfoRepository()
        if (realmTelbeVoUserInfoRepository.telbeVoUserId.isNotEmpty()) {
            if (realmTelbeVoUserInfoRepository.funUserId.isEmpty()) {
                viewModel.logInInfoRegister(requireContext())
            } else {
                viewModel.resetValidUser()
            }
        }
    }

    /**
     * For the toolbar up button, removes the back callback and applies the same welcome-screen
     * rule as back press, then falls through to default handling like every other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressedCallback?.remove()
            // If you have already logged in once, it will not launch the Welcome screen.
            val realmTelbeVoUserInfoRepository = RealmTelbeVoUserInfoRepository()
            if (realmTelbeVoUserInfoRepository.funUserId.isEmpty()) {
                WelcomeRepository().removeWelcomeCompleted(activity)
                WelcomeHelper(activity, WelcomeActivity::class.java).showForLastPage()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Drops the binding once the view is gone, because the fragment instance may outlive its view
     * on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows a close icon as the up indicator; changeLayout calls this after every panel change.
     */
    private fun setupActionBar() {
        val activity = activity as? AppCompatActivity
        activity?.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_gray)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The spinner's visibility is the only loading state kept; isLoading reads it back.
     */
    private fun setLoading(value: Boolean) {
        binding.loadingProgressBar.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    private fun isLoading(): Boolean {
        return binding.loadingProgressBar.visibility == View.VISIBLE
    }

    /**
     * Hides the spinner before leaving and passes the URL under the tos_page_number extra key.
     */
    private fun showWebView(url: String) {
        setLoading(false)
        val intent = Intent(activity, NoBackWebViewActivity::class.java)
        intent.putExtra("tos_page_number", url)
        startActivity(intent)
    }

    /**
     * Hides the keyboard for the root view's window; if the service cast yields null, nothing is
     * hidden.
     */
    private fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(
            binding.root.windowToken,
            0
        )
    }

    /**
     * Shows exactly one of the three panels, sets the centered title and then reapplies the action
     * bar. SIGN_UP also copies the login email and logs a registration screen view, and SEND_EMAIL
     * fills the confirmation text with the sign-up email.
     */
    private fun changeLayout(layoutType: LayoutType) {
        val binding = this.binding

        when (layoutType) {
            LayoutType.LOGIN -> {
                centeringHeaderSet(
                    getString(R.string.login),
                    true
                )

                binding.loginLayout.visibility = View.VISIBLE
                binding.signUpLayout.visibility = View.GONE
                binding.sendEmailLayout.visibility = View.GONE
                binding.separatorTop.visibility = View.VISIBLE
            }
            LayoutType.SIGN_UP -> {
                centeringHeaderSet(getString(R.string.signup),
                    true
                )

                binding.loginLayout.visibility = View.GONE
                binding.signUpLayout.visibility = View.VISIBLE
                binding.sendEmailLayout.visibility = View.GONE
                binding.separatorTop.visibility = View.VISIBLE
                // Copies the typed login email, so the user does not have to type it again.
                binding.signUpEmailEditText.text = binding.loginEmailEditText.text
                AnalyticsManager.screenViewEvent(ScreenClass.REGISTRATION)
            }
            LayoutType.SEND_EMAIL -> {
                centeringHeaderSet(
                    getString(R.string.screen_title_send_mail),
                    true
                )

                binding.loginLayout.visibility = View.GONE
                binding.signUpLayout.visibility = View.GONE
                binding.sendEmailLayout.visibility = View.VISIBLE
                // The top separator is hidden only on the confirmation panel.
                binding.separatorTop.visibility = View.GONE

                binding.sendEmailText2.text = getString(
                    R.string.sign_up_result2,
                    binding.signUpEmailEditText.text.toString()
                )
            }
        }

        setupActionBar()
    }

    /**
     * Two images stacked in a column. Each model maps its LiveData value: null gives an empty
     * model, an empty string a bundled image, the marker async_image_loading a bundled loading
     * image, and anything else is loaded as it is. The remembered load state chooses each image's
     * modifier.
     */
    @Composable
    fun Content() {
        val userInfoResponse = viewModel.explanationImage.observeAsState()
        val topBanner = viewModel.explanationBanner.observeAsState()
        // Starts as LOADING and is updated by the image callbacks; remember keeps it across
        // recompositions.
        var explanationImageState = remember { mutableStateOf(AsyncImageState.LOADING) }
        var explanationBannerState = remember { mutableStateOf(AsyncImageState.LOADING) }
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
        ) {
            AsyncImage(
                model = when(userInfoResponse.value) {
                    null -> ""
                    "" -> R.drawable.login_explain
                    "async_image_loading" -> R.drawable.login_explain_loading
                    else -> userInfoResponse.value
                },
                contentDescription = "",
                modifier = Modifier
                    .then (
                        when (explanationImageState.value) {
                            // Full width while loading or loaded; on error the image keeps its own
                            // size.
                            AsyncImageState.LOADING -> Modifier.fillMaxWidth()
                            AsyncImageState.SUCCESS -> Modifier.fillMaxWidth()
                            else -> Modifier
                        }
                    ),
                placeholder = painterResource(id = R.drawable.login_explain_loading),
                error = painterResource(id = R.drawable.painter_error),
                onLoading = { explanationImageState.value = AsyncImageState.LOADING },
                onSuccess = { explanationImageState.value = AsyncImageState.SUCCESS },
                onError = { explanationImageState.value = AsyncImageState.ERROR },
                contentScale = ContentScale.FillWidth,
            )
            AsyncImage(
                model = when(topBanner.value) {
                    null -> ""
                    "" -> R.drawable.lp_link_button
                    "async_image_loading" -> R.drawable.lp_link_button_loading
                    else -> topBanner.value
                },
                contentDescription = "",
                modifier = Modifier
                    .then (
                        when (explanationBannerState.value) {
                            // While loading, the banner is clickable, but the check below returns
                            // at once, so taps do nothing until it has loaded.
                            AsyncImageState.LOADING -> {
                                Modifier
                                    .padding(top = 8.dp, bottom = 40.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        if (explanationBannerState.value == AsyncImageState.LOADING) return@clickable

                                        // Opens the web view without an auth token or footer,
                                        // titled with the service-ended string.
                                        val webViewIntent = Intent(activity, CustomWebViewActivity::class.java)

                                        webViewIntent.putExtra(
                                            "arg_go_to",
                                            "https://fun.store.example/"
                                        )

                                        webViewIntent.putExtra(
                                            "web_title",
                                            requireContext().getString(R.string.title_service_ended)
                                        )

                                        webViewIntent.putExtra("use_auth_token", false)

                                        webViewIntent.putExtra("footer", false)

                                        startActivity(webViewIntent)
                                    }
                            }
                            AsyncImageState.SUCCESS -> {
                                Modifier
                                    .padding(top = 8.dp, bottom = 40.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        // The state may have changed since this modifier was
                                        // built, so it is checked again at click time.
                                        if (explanationBannerState.value == AsyncImageState.LOADING) return@clickable

                                        val webViewIntent = Intent(activity, CustomWebViewActivity::class.java)

                                        webViewIntent.putExtra(
                                            "arg_go_to",
                                            "https://fun.store.example/"
                                        )

                                        webViewIntent.putExtra(
                                            "web_title",
                                            requireContext().getString(R.string.title_service_ended)
                                        )

                                        webViewIntent.putExtra("use_auth_token", false)

                                        webViewIntent.putExtra("footer", false)

                                        startActivity(webViewIntent)
                                    }
                            }
                            else -> {
                                // On error the banner is neither padded nor clickable.
                                Modifier
                            }
                        }
                    ),
                placeholder = painterResource(id = R.drawable.lp_link_button_loading),
                error = painterResource(id = R.drawable.painter_error),
                onLoading = { explanationBannerState.value = AsyncImageState.LOADING },
                onSuccess = { explanationBannerState.value = AsyncImageState.SUCCESS },
                onError = { explanationBannerState.value = AsyncImageState.ERROR },
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
