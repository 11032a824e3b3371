/*
 * Defines the fixed set of outcomes a dialog can close with.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

enum class DialogCloseState {
  NONE,
  OK,
  CANCEL,
  PURCHASE,
  PURCHASE_AND_READ_LATER,
  REQUIRE_LOGIN,
  REQUIRE_DATA_UPDATE
}
