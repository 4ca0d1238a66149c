/*
 * Callback for the download use case that only logs whether the download event was sent or failed.
 * It changes no state and does not rethrow the error.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel

import com.dortarix.english15000wordwithpicture.common.base.usecase.BaseUseCase
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.usecase.GetDownloadUsecase

import timber.log.Timber

class DownloaderActionCallback() : BaseUseCase.UseCaseCallback<GetDownloadUsecase.ResponseValues> {
    override suspend fun onSuccess(response: GetDownloadUsecase.ResponseValues) {
        Timber.d("Download Event sent")
    }

    override suspend fun onError(t: Throwable) {
        Timber.d("Download Event error")
    }
}
