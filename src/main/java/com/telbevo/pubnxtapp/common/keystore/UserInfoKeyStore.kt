/*
 * Derives a device identifier from the MediaDrm device unique id, encrypts it with an AES key held
 * in AndroidKeyStore, and returns the plain identifier to callers. generateDeviceIdAtStartup and
 * decryptString both take one ReentrantLock and share the cached fields uuid, encryptedUuid and
 * decryptUuid. decryptString generates the identifier first if it does not exist yet, then
 * decrypts the Base64 text it is given, or the text stored in Realm. If decryption fails, it
 * deletes the key and the stored Realm value, then falls back to the freshly derived uuid.
 */
package com.telbevo.pubnxtapp.common.keystore

import android.media.MediaDrm
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import android.util.Base64

import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.util.getStacktrace

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.security.auth.x500.X500Principal

import kotlin.concurrent.withLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserInfoKeyStore {

    // 複合化するUUID
    private var decryptUuid = ""
    private const val PROVIDER = "AndroidKeyStore"

    // 暗号化アルゴリズムの定義
    private const val ALGORITHM = "AES/ECB/PKCS7Padding"

    /**
     * Generates a key only when the alias is absent, so repeated calls keep using the existing key
     * rather than replacing it.
     */
    private fun createAesKey(keyStore: KeyStore, alias: String) {
        if (!keyStore.containsAlias(alias)) {
            // キーの作成
            // AES
            val generator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                PROVIDER
            )
            val parameterSpec = KeyGenParameterSpec.Builder(
                alias,
                PURPOSE_ENCRYPT or PURPOSE_DECRYPT
            ).run {
                setCertificateSubject(X500Principal("CN=$alias"))
                setCertificateSerialNumber(BigInteger.ONE)
                setBlockModes("ECB")
                setEncryptionPaddings("PKCS7Padding")
                // By default AndroidKeyStore demands randomized encryption, which ECB without an
                // IV cannot provide, so cipher.init would fail without this line. It also makes
                // the output deterministic: the same text under the same key always encrypts to
                // the same Base64 string.
                setRandomizedEncryptionRequired(false)
                build()
            }
            // キーの作成
            generator.init(parameterSpec)
            generator.generateKey()
        }
    }

    /**
     * Logs in both branches, so the Crashlytics trail shows whether a key was actually removed.
     */
    private fun deleteAesKey(keyStore: KeyStore, alias: String) {
        if (keyStore.containsAlias(alias)) {
            // キーの削除
            keyStore.deleteEntry(alias)
            FirebaseCrashlyticsManager.logFirebase("端末ID発行処理： $alias エイリアスのキーを削除しました。")
        } else {
            FirebaseCrashlyticsManager.logFirebase("端末ID発行処理： $alias エイリアスのキーは存在しません。")
        }
    }

    /**
     * Worked example: a 36-character UUID is 36 bytes, which PKCS7 pads to 48 bytes (three 16-byte
     * blocks). Base64 then turns those 48 bytes into 64 characters, and DEFAULT appends a trailing
     * newline.
     */
    private fun encryptString(alias: String, plainText: String): String {
        // AndroidKeyStore を利用する
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // 存在しない場合はキーを作成する
        if (!keyStore.containsAlias(alias)) {
            createAesKey(keyStore, alias)
        }

        // キーを取得する
        val secretKey = keyStore.getKey(alias, null) as SecretKey

        // 暗号化機能の初期化
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        // 暗号化出力ストリームの準備
        val stream = ByteArrayOutputStream()
        val encryptStream = CipherOutputStream(stream, cipher)

        // 文字列を暗号化
        encryptStream.write(plainText.toByteArray())
        // Closing the stream flushes the final padded block, so the bytes must be read only after
        // close.
        encryptStream.close()
        val encryptedText = stream.toByteArray()

        // 暗号化された文字列を出力用に Base64 エンコードしておく
        return Base64.encodeToString(encryptedText, Base64.DEFAULT)
    }

    /**
     * Returns the plain identifier and caches it in decryptUuid, so later calls skip decryption
     * entirely. The whole body runs under lock.
     */
    fun decryptString(alias: String, encryptedText: String): String {
        lock.withLock {
            var encryptedTextLocal = encryptedText

            FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：開始 encryptedText: $encryptedTextLocal")

            // An empty uuid means generation has not succeeded in this process. The call fills
            // uuid and encryptedUuid, and may also write Realm. Its return value is ignored here.
            if (uuid.isEmpty()) {
                FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：暗号化未実施")
                generateDeviceId()
            }

            if (decryptUuid.isNotEmpty()) {
                FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：復号済み： $decryptUuid")
                return decryptUuid
            }

            // An empty argument makes the method fall back to the value stored in Realm, which
            // generateDeviceId may have just written.
            if (encryptedTextLocal.length <= 0) {
                // ここで端末ID取得を行う。
                encryptedTextLocal = RealmTelbeVoUserInfoRepository().getTerminalId()
                FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：引数が空のため再取得： $encryptedTextLocal")
            }

            try {
                // AndroidKeyStore を利用する
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)

                // 存在しない場合はキーを作成する
                if (!keyStore.containsAlias(alias)) {
                    createAesKey(keyStore, alias)
                }

                // キーを取得する
                val secretKey = keyStore.getKey(alias, null) as SecretKey

                // 復号機能の初期化
                val cipher = Cipher.getInstance(ALGORITHM)
                cipher.init(Cipher.DECRYPT_MODE, secretKey)

                //  暗号化された文字列を進入力のに Base64 デコードする
                val encryptedBytes = Base64.decode(encryptedTextLocal, Base64.DEFAULT)
                val byteInStream = ByteArrayInputStream(encryptedBytes)

                // 復号化入力ストリームの準備
                val decryptStream = CipherInputStream(byteInStream, cipher)

                // 文字列を復号化
                val stream = ByteArrayOutputStream()
                var i: Int
                // read() returns -1 at end of stream. The cipher strips the padding, so only the
                // plaintext bytes are copied.
                while (decryptStream.read().also { i = it } != -1) {
                    stream.write(i)
                }
                stream.close()

                // 復号化された文字列を返す
                decryptUuid = stream.toString()

            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：失敗")
                FirebaseCrashlyticsManager.logFirebase(getStacktrace())
                FirebaseCrashlyticsManager.logException(
                    e,
                    mapOf("alias" to alias, "encryptedText" to encryptedTextLocal)
                )
                // Recovery is wrapped in its own try, so a failure here is only logged and the
                // fallback below still runs.
                try {
                    // AndroidKeyStore を利用する
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)

                    // AESキーの削除
                    deleteAesKey(keyStore, "terminal_id")

                    RealmTelbeVoUserInfoRepository().deleteTerminalId()
                    FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：Realm端末ID削除")
                    FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：Realm端末ID削除確認 ${RealmTelbeVoUserInfoRepository().getTerminalId()}")
                } catch (_e: Exception) {
                    FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：リカバリー処理失敗")
                    FirebaseCrashlyticsManager.logException(_e)
                }

                // 復号に失敗した場合は発行済みの端末IDを使う
                decryptUuid = uuid
            }
            FirebaseCrashlyticsManager.logFirebase("端末ID復号処理：復号処理終了 $decryptUuid")
            return decryptUuid
        }
    }

    // スレッドセーフにする
    private val lock = ReentrantLock()

    // 暗号化するUUID
    private var uuid = ""

    // 暗号化されたUUID
    private var encryptedUuid = ""

    /**
     * Returns the cached ciphertext once it exists; otherwise it derives, encrypts and stores a
     * new identifier. On any exception it returns an empty string, and because the caches stay
     * unset, the next call retries.
     */
    private fun generateDeviceId(): String {
        try {
            FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：開始")
            if (encryptedUuid.isNotEmpty()) {
                FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：暗号化済み： $encryptedUuid")
                return encryptedUuid
            }

            val WIDEVINE_UUID =
                UUID(-1301668207276963122L, -6645017420763422227L)
            // The MediaDrm constructor throws if the scheme is unsupported on the device, which
            // lands in the catch below.
            val wvDrm = MediaDrm(WIDEVINE_UUID)
            val widevineId = try {
                wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                wvDrm.release()
            }
            val base64_widevineId = Base64.encodeToString(widevineId, Base64.DEFAULT)
            // nameUUIDFromBytes produces a name-based UUID, so the same device id bytes always
            // yield the same 36-character string.
            uuid = UUID.nameUUIDFromBytes(base64_widevineId.toByteArray()).toString()

            FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：暗号化前端末ID： $uuid")

            // 暗号化
            encryptedUuid = encryptString("terminal_id", uuid)

            // Realmに端末IDが未登録の場合のみ登録する
            if (RealmTelbeVoUserInfoRepository().getTerminalId().isEmpty()) {
                // 登録
                FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：端末ID Realm登録：開始")
                // Written only when Realm holds nothing, so an identifier that is already stored
                // is never overwritten, even if it differs from encryptedUuid.
                RealmTelbeVoUserInfoRepository().setTerminalId(encryptedUuid)
                FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：端末ID Realm登録：完了")

                // Realmログ
                FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：端末ID Realm登録確認：${RealmTelbeVoUserInfoRepository().getTerminalId()}")
            }

            FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：暗号化端末ID： $encryptedUuid")

            return encryptedUuid

        } catch (e: Exception) {
            FirebaseCrashlyticsManager.logFirebase("端末ID発行処理：generateDeviceId：失敗")
            FirebaseCrashlyticsManager.logFirebase(getStacktrace())
            FirebaseCrashlyticsManager.logException(e)
        }
        return ""
    }

    /**
     * アプリ起動時にケースバイケースで端末ID情報を登録する。
     * 特にアプリ起動時のタイミングで登録する処理
     */
    suspend fun generateDeviceIdAtStartup(): String {
        // Takes the same lock as decryptString, so startup generation and decryption never
        // interleave on the shared fields. Because the lock is reentrant, decryptString can call
        // generateDeviceId while already holding it.
        return withContext(Dispatchers.Main) {
            lock.withLock {
                generateDeviceId()
            }
        }
    }

}
