/*
 * Three HTTP status codes, each kept as its numeric text in code.
 */
package com.telbevo.pubnxtapp.common.enums

enum class BladeServerApiResultCode(val code: String) {
    HTTP_OK("200"),
    HTTP_PARAM_ERROR("422"),
    HTTP_INTERNAL_ERROR("500");
}
