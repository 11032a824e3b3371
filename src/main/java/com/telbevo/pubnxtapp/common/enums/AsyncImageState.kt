/*
 * The three states an asynchronously loaded image can be in.
 */
package com.telbevo.pubnxtapp.common.enums

enum class AsyncImageState {
    LOADING,
    SUCCESS,
    ERROR,
}
