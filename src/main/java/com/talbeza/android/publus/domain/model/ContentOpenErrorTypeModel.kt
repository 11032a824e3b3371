/*
 * Holds one app-wide, mutable viewer error type, null until assigned.
 */
package com.talbeza.android.publus.domain.model

import com.telbevo.pubnxtapp.common.enums.ViewerErrorType

object ContentOpenErrorTypeModel {
    var errorType: ViewerErrorType? = null
}
