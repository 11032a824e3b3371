/*
 * Runs one-time data migrations on app start and records progress through the get/set
 * migration-version use cases. migrate() reads the stored version, then steps it up one at a time,
 * running the work for each version and saving that version before moving on. New users skip all
 * steps and are stored at NEW_MIGRATION_VERSION. Any failure is logged to Crashlytics, published
 * through appMigrationException, and reported as false.
 */
package com.telbevo.pubnxtapp.domain.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.domain.model.request.SetAppMigrationVersionRequestModel
import com.telbevo.pubnxtapp.domain.usecase.GetAppMigrationVersionUseCase
import com.telbevo.pubnxtapp.domain.usecase.ParamsUseCase
import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.domain.usecase.SetAppMigrationVersionUseCase
import com.telbevo.pubnxtapp.domain.usecase.UseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.UserUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * アプリのマイグレーション管理クラス
 */
@Singleton
class AppMigrationManager @Inject constructor(
        private val setAppMigrationVersionUseCase: SetAppMigrationVersionUseCase,
        private val getAppMigrationVersionUseCase: GetAppMigrationVersionUseCase
) {

    /**
     * Created lazily and only exposed read-only below; migrate() posts to it from a background
     * thread.
     */
    private val _appMigrationException: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }
    val appMigrationException: LiveData<Exception> = _appMigrationException
    /**
     * Evaluated once when this singleton is constructed, so later changes in UserUtil's answer are
     * not seen by migrate().
     */
    private val isNewUser: Boolean = UserUtil.isNewUser()

    /**
     * マイグレーション実行
     *
     * @return 正常終了:true、異常終了:false
     */
    suspend fun migrate(): Boolean {
        // Every use case call and file deletion below runs on the IO dispatcher, and any Exception
        // they throw reaches the catch block.
        return withContext(Dispatchers.IO) {
            try {
                FirebaseCrashlyticsManager.logFirebase("マイグレーション：開始")

                // 新規ユーザの場合は、マイグレーションを実施せず、最新のマイグレーションバージョンを保存
                if (isNewUser) {
                    setMigrationVersion(NEW_MIGRATION_VERSION)
                    return@withContext true
                }
                // 前回保存したマイグレーションバージョン取得
                var nowVersion: Int = getOldVersion()
                // バージョンがアップデートされていない場合は、マイグレーション処理を行わず 正常終了
                if (!needMigration(nowVersion)) {
                    return@withContext true
                }
                // マイグレーション実行
                while (nowVersion < (NEW_MIGRATION_VERSION + 1)) {
                    // With NEW_MIGRATION_VERSION = 1 and a stored 0: step 0 has no work and saves
                    // 0, step 1 runs appMigrationToVersion160 and saves 1, then 2 ends the loop.
                    when (nowVersion) {
                        1 -> appMigrationToVersion160()
                    }
                    // Saved only after that step's work succeeds, so a failed step is not recorded
                    // and runs again on the next migrate().
                    setMigrationVersion(nowVersion)
                    nowVersion++
                }

                FirebaseCrashlyticsManager.logFirebase("マイグレーション：正常終了")
                return@withContext true
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logFirebase("マイグレーション：異常終了")
                FirebaseCrashlyticsManager.logException(e)
                // postValue is used because this runs on an IO thread rather than the main thread.
                _appMigrationException.postValue(e)
                return@withContext false
            }
        }
    }

    /**
     * Version:160のマイグレーション処理
     */
    private fun appMigrationToVersion160() {
        // 内部ストレージの.dcfファイルを全て削除
        val fileUtil: FileUtil = FileUtil()
        // An exception here skips saving version 1, so the deletion is retried on the next run.
        fileUtil.deleteFilesInInternalStorage(".dcf")
    }

    /**
     * 最終進行マイグレーションバージョン取得
     *
     * @return 前回保存したマイグレーションバージョン
     */
    private suspend fun getOldVersion(): Int {
        // Overwritten on success; an Error result throws before this default can be returned.
        var oldVersion: Int = 0
        // マイグレーションバージョン取得
        processUseCase(getAppMigrationVersionUseCase) {
            // A non-Int result is treated as a failure and ends up in migrate()'s catch block.
            if (it is Int) {
                oldVersion = it
            } else {
                throw Exception("マイグレーションバージョンが数字ではない")
            }
        }
        return oldVersion
    }

    /**
     * マイグレーションバージョン設定
     *
     * @param version 設定バージョン
     */
    private suspend fun setMigrationVersion(version: Int) {
        val param: SetAppMigrationVersionRequestModel = SetAppMigrationVersionRequestModel(version)
        // The success callback is empty; only an Error matters, and it is rethrown.
        processUseCase(setAppMigrationVersionUseCase, param) {}
    }

    /**
     * UseCaseの処理
     *
     * @param useCase 処理するUseCase
     * @param onSuccess 成功時に戻り値を使う処理
     */
    private suspend fun <T> processUseCase(useCase: UseCase<T>, onSuccess: (T)-> Unit) {
        // Turns a Result into control flow: Success feeds the callback, Error rethrows its
        // exception to the caller.
        withContext(Dispatchers.IO) {
            val model = useCase.invoke()
            when (model) {
                is Result.Success -> onSuccess(model.data)
                is Result.Error -> throw model.exception
            }
        }
    }

    /**
     * UseCaseの処理（引数あり版）
     *
     * @param useCase 処理するUseCase
     * @param params Request Model
     * @param onSuccess 成功時に戻り値を使う処理
     */
    private suspend fun <P, T> processUseCase(useCase: ParamsUseCase<P, T>, params: P, onSuccess: (T)-> Unit) {
        // Same handling as the overload above, passing params to the use case.
        withContext(Dispatchers.IO) {
            val model = useCase.invoke(params)
            when (model) {
                is Result.Success -> onSuccess(model.data)
                is Result.Error -> throw model.exception
            }
        }
    }

    /**
     * マイグレーション実施の必要があるか判断
     *
     * @param nowVersion 前回実行したマイグレーションバージョン
     *
     * @return 判断結果 true：必要, false:必要なし
     */
    private fun needMigration(nowVersion: Int) = (nowVersion < NEW_MIGRATION_VERSION)

    /**
     * Raising NEW_MIGRATION_VERSION extends the loop in migrate() to include the new value; that
     * version's work needs its own branch in the when there.
     */
    companion object {
        // 新規ユーザ保存用バージョン
        // 新規でバージョン更新された場合は、＋１する
        const val NEW_MIGRATION_VERSION = 1
    }
}
