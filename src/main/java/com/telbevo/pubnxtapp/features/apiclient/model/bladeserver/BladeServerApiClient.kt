/*
 * Wraps the Blade server's API in one Retrofit service, backed by an OkHttp client whose
 * interceptors run in the order they are added. Those interceptors fill in common headers, switch
 * logging off, and turn a 503 status into 200 so that its body still reaches the converter. Moshi
 * parses every body into Response<T>. The public suspend calls go through the request wrapper. It
 * checks the result type and code, saves the server's requestedAt as the last access date when
 * they match, logs start and end to Crashlytics, and throws otherwise.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.keystore.UserInfoKeyStore
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.apiclient.model.ZonedDateTimeJsonAdapter
import com.telbevo.pubnxtapp.features.contentcassette.detail.model.ContentCassetteDetailModel
import com.telbevo.pubnxtapp.features.splash.model.FunUserModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import java.time.ZonedDateTime
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class BladeServerApiClient{

    // 共通ヘッダーをリクエストに追加するInterceptor
    private val addHeaderInterceptor = Interceptor { chain ->
        val request = chain.request()
        val headersBuilder = Headers.Builder().addAll(request.headers)
        // A new getter is built for every intercepted request rather than once per client.
        val getter = HttpParameterValueGetter()
        // 端末IDが未取得の場合は保存済みの暗号化端末IDを復号して使う
        val terminalId = getter.terminalId.ifEmpty {
            // This runs only when the getter's terminalId is empty; it decrypts the stored value
            // under the "terminal_id" key.
            UserInfoKeyStore.decryptString("terminal_id", RealmTelbeVoUserInfoRepository().getTerminalId())
        }
        // Only the /fun-user call writes the decrypted ID to the Crashlytics log and to a custom
        // key.
        if (request.url.encodedPath == "/fun-user") {
            FirebaseCrashlyticsManager.logFirebase("Blade API Header 端末ID（復号後） ： $terminalId")
            FirebaseCrashlyticsManager.setCustomKey(mapOf("terminal_id_decrypt" to terminalId))
        }
        for ((name, value) in listOf(
            "x-device-id" to "3",
            "x-os-version" to Const.API_HEADER_OS_VERSION,
            "x-app-version" to "2.6.1",
            "x-terminal-name" to Const.API_HEADER_TERMINAL_NAME,
            "x-terminal-id" to terminalId,
            "x-auth-token" to getter.authToken,
            "x-fun-user-id" to getter.funUserId,
            "x-telbevo-id" to getter.telbeVoId,
            "x-advertising-id" to getter.gAdvertiserId,
            "x-appsflyer-id" to getter.appsFlyerId,
        )) {
            // 既に設定済みのヘッダーと空の値は追加しない
            if (headersBuilder[name].isNullOrEmpty() && value.isNotEmpty()) {
                // A header that the service already set to a non-empty value keeps that value. If
                // the header is present but empty, add appends a second entry alongside it.
                headersBuilder.add(name, value)
            }
        }
        // The method and body are copied unchanged, so only the headers differ from the original
        // request.
        return@Interceptor chain.proceed(
            request.newBuilder()
                .headers(headersBuilder.build())
                .method(request.method, request.body)
                .build()
        )
    }

    // リクエスト/レスポンスのロギングを制限する（出力しない）Interceptor
    private val restrictLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    // 503時のレスポンスを置き換えるInterceptor
    private val getMaintenanceMessageInterceptor = Interceptor { chain ->

        val response = chain.proceed(chain.request())
        var code = response.code
        if (response.code == 503) {
            // メンテナンス時のエラーコード置換え
            code = 200
        }

        // Only the status changes; the body and headers pass through as received. Retrofit
        // therefore hands a 503 body to Moshi instead of raising an HTTP error, and the caller
        // reads it through the result fields.
        return@Interceptor response
            .newBuilder()
            .code(code)
            .build()
    }

    // Moshi：JSON シリアライズ・デシリアライズを実現するJavaライブラリ
    private val moshi =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(ZonedDateTime::class.java, ZonedDateTimeJsonAdapter())
            .build()

    // 各Interceptorとタイムアウト（20秒）を設定したOkHttpClient
    private val client =
        OkHttpClient
            .Builder()
            .addInterceptor(addHeaderInterceptor)
            .addInterceptor(restrictLoggingInterceptor)
            .addInterceptor(getMaintenanceMessageInterceptor)
            .run {
                // Each of the three timeouts gets its own 20-second limit.
                val timeout = Duration.ofSeconds(20L)
                connectTimeout(timeout)
                readTimeout(timeout)
                writeTimeout(timeout)
                build()
            }

    @Deprecated("代わりに requestApi を利用してください")
    private inline fun <T> request(
        shouldHandleResultTypes: List<BladeServerApiResultType> = listOf(BladeServerApiResultType.OK),
        shouldHandleResultCodes: List<BladeServerApiResultCode> = listOf(BladeServerApiResultCode.HTTP_OK),
        request: () -> Response<T>,
    ): Response<T> {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Success needs both checks to pass: result must be among the given types and code among
        // the given codes (by default OK and HTTP_OK). For example, a matching result with any
        // other code throws a Throwable whose message is result and whose cause carries message.
        // Exceptions thrown by request() itself also propagate.
        val result = runCatching<Response<T>> { request() }
            .mapCatching { responseModel ->

                val isSuccess =
                    shouldHandleResultTypes.map { it.code }.contains(responseModel.result) &&
                    shouldHandleResultCodes.map { it.code }.contains(responseModel.code)

                if (isSuccess) {
                    // A null or unparsable requestedAt passes null to updateLastAccessDate.
                    RealmLastAccessDateRepository().updateLastAccessDate(responseModel.requestedAt?.toDateOrNull())
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                    return@mapCatching responseModel
                } else {
                    val exception: Throwable =
                        Throwable(responseModel.result, Throwable(responseModel.message))
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                    throw exception
                }
            }.onFailure { throwable ->
                throw throwable
            }
        // This is reached only with a success value, because onFailure rethrows first.
        return result.getOrThrow()
    }

    /**
     * Unlike request, this has no code or type whitelist. It throws only when result equals the
     * name of a BladeApiResultCodeError constant, so a null result passes.
     */
    private inline fun <T> requestApi(
        request: () -> Response<T>,
    ): Response<T> {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val responseModel = request()

        // 結果がエラー種別の名前と一致する場合は例外にする
        responseModel.result?.let { result ->
            if (BladeApiResultCodeError.values().any { it.name == result }) {
                // The status is recorded as 200 together with the server's result and its message,
                // or an empty string when the message is null.
                throw BladeApiException(
                    200,
                    result,
                    responseModel.message ?: "",
                )
            }
        }

        // Every response that is not an error gets here, so it updates the last access date.
        RealmLastAccessDateRepository().updateLastAccessDate(responseModel.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return responseModel
    }

    /**
     * Kotlin initializes properties in declaration order, so this must stay below moshi and
     * client; placed above them, it would be built while they are still null.
     */
    private val service: IBladeServerAPIService =
        Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .create(IBladeServerAPIService::class.java)

    suspend fun funUser(): FunUserModel =
        request {
            // A response with null data yields a default FunUserModel instead of null.
            service.funUser()
        }.data ?: FunUserModel()

    // コンテンツカセット詳細 API
    suspend fun getContentCassetteDetail(contentCassetteId: String): ContentCassetteDetailModel =
        request {
            // The id is passed straight to the service, and null data falls back to a default
            // ContentCassetteDetailModel.
            service.getContentCassetteDetail(contentCassetteId)
        }.data ?: ContentCassetteDetailModel()
}
