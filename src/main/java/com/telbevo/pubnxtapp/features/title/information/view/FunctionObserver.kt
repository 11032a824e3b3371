/*
 * Adapts a plain function into a LiveData Observer that passes each changed value straight to that
 * function.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveDataのobserveメソッド用のObserverクラス
 *
 * @property function LiveDataの監視対象の変化時に実行する処理
 */
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * 監視対象の変化時の処理
     *
     * @param value 監視対象の値
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * 等号演算子
     *
     * @param other 比較対象
     * @return 等しい場合はtrue
     */
    override fun equals(other: Any?): Boolean {
        // Equality and the hash code depend only on the wrapped function. Two wrappers around the
        // same function are therefore equal, so a new wrapper matches an observer already
        // registered with that function.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * 操作を委譲するオブジェクトを取得
     */
    override fun getFunctionDelegate(): Function<*> = function
}
