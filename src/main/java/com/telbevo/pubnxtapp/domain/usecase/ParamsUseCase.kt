package com.telbevo.pubnxtapp.domain.usecase

/**
 * パラメータつき
 */
interface ParamsUseCase<in P, out R> {
    /**
     * パラメータを受け取って処理を実行する
     */
    suspend operator fun invoke(params: P): Result<R>
}
