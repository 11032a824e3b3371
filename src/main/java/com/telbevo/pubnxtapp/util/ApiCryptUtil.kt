/*
 * Holds two AES helpers. One decrypts a built-in Base64 ciphertext with a key and IV supplied by
 * the caller. The other builds a Base64 AES token from an auth key and the current time, and
 * returns a stored token instead when one exists.
 */
package com.telbevo.pubnxtapp.util

import android.util.Base64
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiCryptUtil {
    private val DECRYPT_KEY = "RJn04+nb57p5Uo6cbqzodO2Pb5RnWYu/IsxRFrMdiJZ+SsIvncu8tkrBbNmvaJ+3"

    /**
     * acDecKey の鍵とIVを用いて DECRYPT_KEY を復号化する
     */
    @Throws
    fun decryptAcDecKey(acDecKey: String): String {

        // acDecKey must contain a "." separator, or keyAndIv[1] throws. The key and IV are the raw
        // bytes of each part, so their lengths must fit AES: 16, 24 or 32 bytes for the key and 16
        // for the IV.
        val keyAndIv = acDecKey.split(".")
        val key = keyAndIv[0].toByteArray()
        val iv = keyAndIv[1].toByteArray()

        val secretKey = SecretKeySpec(key, "AES")
        val ivParameterSpec = IvParameterSpec(iv)

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)

        val encryptedByte = Base64.decode(DECRYPT_KEY, Base64.NO_WRAP)

        val decryptedByte = cipher.doFinal(encryptedByte)

        return String(decryptedByte)
    }

    fun createAuthToken(authKey: String): String {
        if (authKey.isEmpty()){
            return ""
        }
        // A non-empty stored token short-circuits generation, so the time inside it is not
        // refreshed.
        val authToken = RealmTelbeVoUserInfoRepository().getEncryptedAuthToken()
        if (authToken.isNotEmpty()) {
            return authToken
        }
        try {
            // Seconds since the epoch, not milliseconds.
            val currentUnixTime: Long = System.currentTimeMillis() / 1000
            // 暗号化の元になる文字列を作成
            val originStr: String = "$authKey|$currentUnixTime"
            // 改行を含まずにB64エンコード
            val b64originStr: String = Base64.encodeToString(originStr.toByteArray(), Base64.NO_WRAP)
            // 共通暗号鍵を取得
            val aesKey: String = RealmTelbeVoUserInfoRepository().getCommonEncryptKey()

            val keySpec  = SecretKeySpec(aesKey.toByteArray(), "AES")

            // 暗号化の設定
            // 今回は AES/ECB/PKCS7Padding を使う
            val cipher =  Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);

            val encryptedByte = cipher.doFinal(b64originStr.toByteArray())

            var result = Base64.encodeToString(encryptedByte, Base64.NO_WRAP)

            return result
        } catch (e: Throwable) {
            // Any failure, such as a key of invalid length, returns an empty string, the same
            // result as an empty authKey.
            return ""
        }
    }
}
