/*
 * Removes downloaded EPUB content in two steps. First the file is deleted from the app directory
 * by its name. Then the content's downloaded date is cleared in Realm, and success is reported.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.domain.model.request.DeleteContentRequestModel
import com.telbevo.pubnxtapp.util.FileUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteContentUseCase @Inject constructor(private val realmEpubContentsRepository: RealmEpubContentsRepository) : ParamsUseCase<DeleteContentRequestModel, Boolean> {
    override suspend operator fun invoke(params: DeleteContentRequestModel): Result<Boolean> {
        // Only the file's name is passed on, so the file is looked up inside the app directory
        // rather than by its full path.
        deleteContent(params.file.name)
        // Nothing is caught, so an exception in either step propagates instead of producing a
        // failure Result.
        deleteDownloadDate(params.contentId)
        return Result.Success(true)
    }

    private suspend fun deleteContent(fileName: String) {
        FileUtil().deleteFileInAppDirectory(fileName)
    }

    /**
     * The Realm write runs on the main dispatcher, and null is passed as the new downloaded date.
     */
    private suspend fun deleteDownloadDate(contentId: String) = withContext(Dispatchers.Main) {
        realmEpubContentsRepository.setEpubDownloadedDate(contentId, null)
    }
}
