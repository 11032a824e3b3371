/*
 * Which entries of filesDir/media the viewers delete when they clean up: every file, while the
 * directories themselves are kept. The online viewer filters with the object, the offline viewer
 * with the function.
 */
package com.talbeza.android.publus

import java.io.File

/** media 配下で削除するファイル: ディレクトリ以外のすべて */
fun deleteAllEpubFileFilter(file: File): Boolean = file.isFile

object DeleteAllEpubFileFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean = deleteAllEpubFileFilter(file)
}
