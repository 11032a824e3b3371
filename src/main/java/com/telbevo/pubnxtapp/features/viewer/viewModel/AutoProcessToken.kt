/*
 * Suspending function that returns its Boolean argument unchanged and does no other work.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

internal suspend fun autoProcessTokenAttempt(autoProcessTokenFlg: Boolean) = autoProcessTokenFlg
