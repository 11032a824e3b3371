/*
 * Base class for view models that run use cases. Each `processUseCase` overload runs its use case
 * on the IO dispatcher and passes a `Success` value to `onSuccess` there. It throws an `Error`'s
 * exception on to the calling coroutine. `_exception` is the writable side of `exception`:
 * subclasses post failures into it, screens observe it, and `clearException` resets it to null.
 */
package com.telbevo.pubnxtapp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telbevo.pubnxtapp.domain.usecase.ParamsUseCase
import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.domain.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ViewModelの基底クラス
 * UseCaseの結果を成功時のコールバックと例外に振り分け、例外は exception で画面に渡す
 */
open class BaseViewModel : ViewModel() {

    /**
     * Only subclasses write to this; screens get the read-only `exception` below, and null means
     * there is no pending error.
     */
    protected val _exception = MutableLiveData<Exception?>()
    val exception: LiveData<Exception?> = _exception

    /**
     * 例外をクリア
     */
    fun clearException() {
        // `postValue` works from any thread, but the null lands on the main thread later, not
        // before this returns.
        _exception.postValue(null)
    }

    /**
     * UseCaseの処理
     *
     * @param useCase 処理するUseCase
     * @param onSuccess 成功時に戻り値を使う処理
     */
    suspend fun <T> processUseCase(useCase: UseCase<T>, onSuccess: (T) -> Unit) {
        // `onSuccess` runs inside this IO context, not on the main thread. An `Error` leaves
        // `withContext` as a thrown exception, so the caller's coroutine must catch it.
        withContext(Dispatchers.IO) {
            when (val model = useCase.invoke()) {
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
    suspend fun <P, T> processUseCase(useCase: ParamsUseCase<P, T>, params: P, onSuccess: (T) -> Unit) {
        // Same flow as the overload without parameters; `params` goes straight to `invoke`.
        withContext(Dispatchers.IO) {
            when (val model = useCase.invoke(params)) {
                is Result.Success -> onSuccess(model.data)
                is Result.Error -> throw model.exception
            }
        }
    }
}
