/*
 * Shows the account information screen as Compose content and links it to two view models. The
 * fragment-scoped view model supplies the screen state and error values. The activity-scoped view
 * model receives the processing flag raised on logout. In onCreateView, error observers pass each
 * failure to a handler and then clear it, which either logs the user out or leaves the screen.
 * onResume records a screen view and asks the view model to check the member again each time the
 * screen is shown.
 */
package com.telbevo.pubnxtapp.features.accountInformation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.MainViewModel
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.accountInformation.viewModel.AccountInformationViewModel
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventAccountInfo
import com.telbevo.pubnxtapp.features.login.model.MemberInfoModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * アカウント情報
 */
@AndroidEntryPoint(Fragment::class)
class AccountInformationFragment : Hilt_AccountInformationFragment() {
    internal val viewModel: AccountInformationViewModel by viewModels()
    /**
     * Shared with the host activity, so the processing flag set on logout is visible outside this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * ログアウトボタンがクリックされた時のコールバック
     */
    private val logoutButtonCallback: () -> Unit = {
        mainViewModel.applyProcessing(true)
        // Firebaseログ送信(UI操作)
        FirebaseEventAccountInfo.tapLogoutButton()
        viewModel.logout()
    }

    /**
     * 退会リンクがクリックされた時のコールバック
     */
    private val withdrawalTextLinkCallback: () -> Unit = {
        // Firebaseログ送信(UI操作)
        FirebaseEventAccountInfo.tapQuitLink()
        val action =
            AccountInformationFragmentDirections.actionAccountInformationFragmentToWithDrawalFragment()
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // エラーメッセージ（Fun API）の表示
        viewModel.funApiErrorCode.observe(viewLifecycleOwner) {
            // The handler reports the error for this result, then its callback picks the exit: log
            // out, or otherwise always pop back to the previous screen.
            FunApiResultHandler(requireContext()).handle(
                result = it,
            ) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(this.requireContext())
                } else {
                    findNavController().popBackStack()
                }
            }
            // Clearing after handling keeps the observer from handling the same code again when
            // LiveData re-delivers its latest value to a new view lifecycle.
            viewModel.clearFunApiErrorCode()
        }

        // エラーメッセージ（Blade API）の表示
        viewModel.exception.observe(viewLifecycleOwner) {
            // A null value carries no error, so nothing is shown and nothing is cleared.
            if (it == null) return@observe

            BladeApiErrorHandler(requireContext()).handle(
                e = it,
            ) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(this.requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            viewModel.clearException()
        }
        // ヘッダーのセット
        centeringHeaderSet(
            title = getString(R.string.account_information),
            isClose = true
        )

        // The ComposeView is the fragment's entire view, so the header set above is the only part
        // outside Compose.
        return ComposeView(requireContext()).apply {
            // ビューツリーのライフサイクルが破棄されたときに、Compose コンポジションも破棄
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                MaterialTheme {
                    AccountInformationContent(
                        model = viewModel,
                        logoutButtonCallback = logoutButtonCallback,
                        withdrawalTextLinkCallback = withdrawalTextLinkCallback,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.screenViewEvent(ScreenClass.ACCOUNT_INFO)
        // Runs on every resume, so member data is checked again after returning from another
        // screen, not just on first display.
        viewModel.checkMember()
    }
}

/*
 * Draws an account information screen in Jetpack Compose from two LiveData values on the view
 * model: a loading flag that shows a centred progress spinner, and member info that shows a title,
 * a bordered three-row label/value table, a logout button and a withdrawal text link. Both blocks
 * are emitted into the same Scaffold content, under a one-pixel-high top divider. The caller
 * supplies the logout and withdrawal actions, which are passed straight down to the button and
 * link. Private helpers build the table from rows, cells and 1dp lines in the border colour.
 */
@Composable
fun AccountInformationContent(
    model: AccountInformationViewModel,
    logoutButtonCallback: () -> Unit,
    withdrawalTextLinkCallback: () -> Unit
) {
    // observeAsState is given no initial value, so both values are null until the LiveData has
    // emitted, and a null value draws nothing.
    val isLoading: Boolean? by model.isLoading.observeAsState()
    val memberInfoModel: MemberInfoModel? by model.memberInfo.observeAsState()
    Scaffold { paddingValues ->
        TopDivider()
        // A null flag and a false flag are treated alike: the spinner is only shown when the flag
        // is true.
        isLoading?.let { isLoading ->
            if (isLoading) {
                // The 1dp top padding is applied before the background, so the background starts
                // below the 1dp TopDivider and the line stays visible. The Scaffold padding values
                // are not used here.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(
                            Modifier.padding(
                                top = 1.dp
                            )
                        )
                        .background(color = colorResource(R.color.ic_launcher_background)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.brand_color),
                    )
                }
            }
        }
        // The info section is only composed once member info is non-null, and it is composed
        // whatever the loading flag is.
        memberInfoModel?.let { memberInfo ->
            val start = paddingValues.calculateStartPadding(LayoutDirection.Ltr)
            // 1dp is added to the Scaffold's top inset to clear the TopDivider. For example, a 0dp
            // inset gives 1dp.
            val top = paddingValues.calculateTopPadding() + 1.dp
            val end = paddingValues.calculateEndPadding(LayoutDirection.Ltr)
            val bottom = paddingValues.calculateBottomPadding()
            // The padding comes before fillMaxSize and background, so the background fills only
            // the area inside the insets.
            Box(
              modifier = Modifier
                  .padding(
                      start = start,
                      top = top,
                      end = end,
                      bottom = bottom
                  )
                  .fillMaxSize()
                  .background(color = colorResource(R.color.ic_launcher_background)),
              contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    TableTitle()
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                    )
                    // The table sits between an 8dp gap below the title and a 32dp gap above the
                    // logout button.
                    Table(memberInfo)
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                    )
                    LogoutButton(logoutButtonCallback)
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                    )
                    WithdrawalTextLink(withdrawalTextLinkCallback)
                }
            }
        }
    }
}

@Composable
private fun TopDivider() {
    Divider(
        thickness = 1.dp, color = colorResource(R.color.line_gray)
    )
}

@Composable
private fun TableTitle() {
    Text(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.logged_in_telbevo_account),
        color = colorResource(R.color.account_information_table_title_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun Table(model: MemberInfoModel) {
    Column (
        modifier = Modifier
            .border(1.dp, colorResource(R.color.account_information_table_border)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rows are fixed in this order: support ID, nickname, mail address. Each row takes the
        // non-null string fields straight from the model.
        TableRow(stringResource(R.string.support_id), model.telbeVoUserId)
        // Draws a 1dp full-width line in the table border colour between rows. No line is drawn
        // after the last row, because the Column border closes the table.
        TableVerticalDivider()
        TableRow(stringResource(R.string.nickname), model.userName)
        TableVerticalDivider()
        TableRow(stringResource(R.string.label_mail), model.mailAddress)
    }
}

@Composable
private fun TableRow(leftText: String, rightText: String) {
    // IntrinsicSize.Min makes the row as tall as its tallest cell. That height is what lets
    // fillMaxHeight on the label column and on the divider span the whole row instead of expanding
    // without limit. If a long mail address wraps to two lines, the label background and the
    // divider stretch to match.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column (
            modifier = Modifier
                .background(colorResource(R.color.account_information_table_background))
                .weight(0.1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TableCell(leftText)
        }
        // A 1dp vertical line separates the label cell from the value cell.
        TableHorizontalDivider()
        Column (
            modifier = Modifier
                .weight(0.1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TableCell(rightText)
        }
    }
}

@Composable
private fun TableCell(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(8.dp),
        fontSize = 13.sp
    )
}

@Composable
private fun TableVerticalDivider() {
    Divider(
        thickness = 1.dp, color = colorResource(R.color.account_information_table_border)
    )
}

@Composable
private fun TableHorizontalDivider(
    modifier: Modifier = Modifier
) {
    // fillMaxHeight here depends on the parent row having a bounded intrinsic height. Otherwise
    // the line would take all the available height.
    Spacer(
        modifier
            .width(1.dp)
            .fillMaxHeight()
            .background(colorResource(R.color.account_information_table_border))
    )
}

@Composable
private fun LogoutButton(onClick: () -> Unit) {
    val buttonShape = RoundedCornerShape(4.dp)

    // The container and content colours are both white, so the Text sets its own colour to stay
    // readable. Setting elevation to null removes the shadow, and the border uses the same 4dp
    // shape so the outline follows the rounded corners.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .border(1.dp, colorResource(R.color.button_border), buttonShape),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.White
        ),
        elevation = null,
        shape = buttonShape
    ) {
        Text(
            text = stringResource(R.string.logout_text),
            color = colorResource(R.color.secondary_text),
            fontSize = 15.sp
        )
    }
}

@Composable
private fun WithdrawalTextLink(onClick: () -> Unit) {
    // The clickable modifier turns plain text into a tappable link. Its touch area is only the
    // text's own bounds, with no extra padding.
    Text(
        modifier = Modifier
            .clickable(onClick = { onClick() }),
        text = stringResource(R.string.withdrawal_text),
        color = colorResource(R.color.secondary_text),
        fontSize = 14.sp,
    )
}
