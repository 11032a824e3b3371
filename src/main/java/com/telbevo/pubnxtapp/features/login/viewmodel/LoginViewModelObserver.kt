/*
 * Adapts a function into a LiveData Observer that forwards each change to it, with equality and
 * hashing delegated to that function.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

import androidx.lifecycle.Observer

/**
 * Observer 実装クラス
 *
 */
class LoginViewModelObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * valueの変化を観測する
     *
     * @param value
     */
    override fun onChanged(value: T) {
        function(value)
    }

    // 同じ関数を包む Observer 同士は等しいとみなす
    override fun equals(other: Any?): Boolean =
        other is LoginViewModelObserver<*> && function == other.function

    /**
     * This matches equals so that hashed collections agree.
     */
    override fun hashCode(): Int = function.hashCode()
}
