/*
 * Asks for confirmation, then deletes every .dcf file under the app's files directory. Deletion
 * runs on an IO coroutine, and the cleanup is posted back to the dialog's view so it runs on the
 * main thread once every file has been visited. While the work is in progress, the loading view is
 * shown and the dialog cannot be cancelled.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.common.toast.CustomToast
import com.telbevo.pubnxtapp.databinding.DialogDeleteDownloadContentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.telbevo.pubnxtapp.R

class DeleteDownloadContentDialog {
    fun show(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded).run {
            val binding = DialogDeleteDownloadContentBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = setView(binding.root).show()
            dialog.window?.setDimAmount(0.75f)
            dialog.setCanceledOnTouchOutside(false)

            binding.deleteDownloadContentButton.setOnClickListener {
                binding.loadingView.visibility = View.VISIBLE
                this@DeleteDownloadContentDialog.run {
                    // Blocks back-press closing until the posted block turns it back on, so the
                    // dialog stays up over the loading view.
                    dialog.setCancelable(false)
                    CoroutineScope(Dispatchers.IO).launch {
                        // walk visits the whole tree, subfolders included, so .dcf files at any
                        // depth are matched.
                        File(context.filesDir.absolutePath + File.separator).walk()
                            .filter { it.isDcf() }.forEach { it.deleteSafely() }
                        binding.root.post {
                            // Passes null to setEpubDownloadedDateAll on a Main coroutine, only
                            // after the file walk has finished.
                            deleteAllDownloadedDate()
                            binding.loadingView.visibility = View.GONE
                            dialog.setCancelable(true)
                            CustomToast(
                                context = context,
                                text = context.getString(R.string.dialog_delete_download_content_success),
                            ).show()
                            dialog.dismiss()
                        }
                    }
                }
            }

            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun File.isDcf(): Boolean {
        return this.name.endsWith(".dcf")
    }

    private fun File.deleteSafely() {
        // Any exception from delete is swallowed, so one failing file does not stop the walk. A
        // false return is ignored as well.
        runCatching { this.delete() }
    }

    private fun deleteAllDownloadedDate() {
        CoroutineScope(Dispatchers.Main).launch {
            (RealmEpubContentsRepository()).setEpubDownloadedDateAll(null)
        }
    }
}
