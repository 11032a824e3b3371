package com.telbevo.pubnxtapp.features.epubcontent.model

import java.io.File

/**
 * ダウンロード後のモデル
 */
data class EpubDownloadModel(
    val file: File,
    val downloadId: Long
)
