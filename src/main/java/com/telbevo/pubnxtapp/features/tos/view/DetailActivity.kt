/*
 * String keys: a file-private title tag and a public argument key for the terms page number.
 */
package com.telbevo.pubnxtapp.features.tos.view

private const val TITLE_TAG = "detailActivityTitle"
const val ARG_TOS_PAGE = "tos_page_number"
