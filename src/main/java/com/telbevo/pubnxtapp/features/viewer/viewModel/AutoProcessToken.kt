/*
 * Suspending function that returns its Boolean argument unchanged and does no other work.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

private suspend fun autoProcessToken(autoProcessTokenFlg: Boolean) = autoProcessTokenFlg
