package com.telbevo.pubnxtapp.features.accountInformation.view

import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.login.view.MemberHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account information and logout from My page, tried behind the login's stop (MemberHost), and a token the stand-in can't read. */
@RunWith(RobolectricTestRunner::class)
class AccountInformationTest : ServerTest() {

    @Test
    fun accountInformationShowsTheMembersInformationFromTheFunServer() {
        val main = MemberHost.startBehindTheStop(server)
        MemberHost.openAccountInformation(main, "test@example.com")

        assertTrue(AppHost.composeTexts(main).containsAll(listOf("サポートID", "TV000001", "ニックネーム", "テスト会員", "メールアドレス", "test@example.com")))
        assertTrue("GET /fun/fun-api/member-check" in server.requests())
    }

    @Test
    fun logoutDeregistersWipesTheStoreAndTheAppGoesOnAsAGuest() {
        val main = MemberHost.startBehindTheStop(server)
        // On its new start the app registered the member with the DRM engine (MainViewModel's registration token).
        AppHost.waitFor { RealmUserTokenRepository().getVolumeUid().isNotEmpty() }
        val volumeService = RealmUserTokenRepository().getVolumeServiceId()!!
        val volumeUser = RealmUserTokenRepository().getVolumeUid()
        assertTrue(DRMManager().isExistUserToken(volumeService, volumeUser))
        MemberHost.openAccountInformation(main, "ログアウトする")
        assertTrue(AppHost.tapCompose(main, "ログアウトする"))
        val again = MemberHost.restartedMain(main)

        assertTrue("POST /bl-logout" in server.requests())
        assertFalse(DRMManager().isExistUserToken(volumeService, volumeUser))
        assertEquals("", RealmTelbeVoUserInfoRepository().telbeVoUserId)
        assertEquals("", RealmTelbeVoUserInfoRepository().getCommonEncryptKey())
        // The new start asks the welcome again and makes a guest account.
        AppHost.consent(again)
        assertTrue(AppHost.waitFor { RealmTelbeVoUserInfoRepository().funUserId.isNotEmpty() })
        assertEquals("", RealmUserTokenRepository().getVolumeUid())
    }

    /** A token made with another common key than the stand-in's: the Fun server refuses it, and the app shows its message and logs out. */
    @Test
    fun aTokenTheServerCannotReadIsRefusedAndTheAppLogsOut() {
        val main = MemberHost.startBehindTheStop(server, appKey = "another-key-0000")
        MemberHost.openAccountInformation(main)
        val message = "認証情報が確認できませんでした。"
        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { message in it } })
        assertFalse(AppHost.composeTexts(main).contains("test@example.com"))
        AppHost.shownDialog(message).findViewById<View>(R.id.ok_button).performClick()
        MemberHost.restartedMain(main)

        assertEquals("", RealmTelbeVoUserInfoRepository().telbeVoUserId)
    }
}
