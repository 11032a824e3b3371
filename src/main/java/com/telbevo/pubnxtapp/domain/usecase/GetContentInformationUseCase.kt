/*
 * Fetches title information for a library ID and returns the repository's result unchanged. The
 * endpoint is chosen by a case-sensitive search for an uppercase W anywhere in the ID. For
 * example, "A12W3" goes to getStoryInformation, while "a12w3", "12345" or an empty string go to
 * getVolumeInformation. Only titleId from the request model is used, so other fields of the
 * request have no effect here.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetContentInformationRequestModel
import com.telbevo.pubnxtapp.domain.repository.TitleDetailRepository
import com.telbevo.pubnxtapp.features.title.model.TitleInformationModel
import javax.inject.Inject

/**
 * TitleInformationModelの取得を行うUseCase
 *
 * @param titleDetailRepository TitleDetailRepositoryのImpl
 */
class GetContentInformationUseCase @Inject constructor(
    private val titleDetailRepository: TitleDetailRepository
) : ParamsUseCase<GetContentInformationRequestModel, TitleInformationModel> {

    /**
     * TitleInformationModelの取得を行う
     *
     * @param params GetContentInformationRequestModel
     * @return Result<TitleInformationModel>
     */
    override suspend operator fun invoke(params: GetContentInformationRequestModel): Result<TitleInformationModel> {
        return fetchDataFromRepository(params.titleId)
    }

    /**
     * リポジトリからデータを取得する
     * TitleInformationModelを取得する。
     *
     * @param titleId ライブラリID
     * @return Result<TitleInformationModel>
     */
    private suspend fun fetchDataFromRepository(titleId: String): Result<TitleInformationModel> {

        // ライブラリIDに"W"の文字が含まれるかチェック
        return if (("W".toRegex()).containsMatchIn(titleId)) {
            // TitleDetailRepository.getStoryInformationを呼び出す。引数にライブラリIDを指定する。
            titleDetailRepository.getStoryInformation(titleId)

        } else {
            // TitleDetailRepository.getVolumeInformationを呼び出す。引数にライブラリIDを指定する。
            titleDetailRepository.getVolumeInformation(titleId)
        }
    }
}
