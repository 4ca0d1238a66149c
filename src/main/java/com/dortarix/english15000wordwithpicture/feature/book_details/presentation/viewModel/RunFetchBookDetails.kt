/*
 * Fetches extra book details from a web document's URL through the use case handler and publishes
 * them to the view model's additional-details state. On success, the details are linked to the
 * source document before they are published, and a null result is replaced by an empty details
 * object. Errors are only logged.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel

import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails
import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.WebDocument
import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.domain.usecase.FetchAdditionalBookDetailsUsecase
import com.dortarix.english15000wordwithpicture.common.base.usecase.BaseUseCase

import timber.log.Timber

private suspend fun BookDetailsViewModel.runFetchBookDetails(bookUrl : WebDocument) {
    val requestValue = FetchAdditionalBookDetailsUsecase.RequestValues(bookUrl.url)
    useCaseHandler
        .execute(getFetchAdditionalBookDetailsUseCase, requestValue,
            object :
                BaseUseCase.UseCaseCallback<FetchAdditionalBookDetailsUsecase.ResponseValues> {
                override suspend fun onSuccess(response: FetchAdditionalBookDetailsUsecase.ResponseValues) {
                    Timber.d("Result received : ${response.details}")
                    response.details?.let{
                        // The source document is attached before publishing, so observers get
                        // details that are already linked to the document they came from.
                        it.webDocument = bookUrl

                        _additionalBookDetails.value = it
                    }

                    ?: kotlin.run {
                        Timber.d("Book details received is null")
                        // Empty details so observers stop waiting
                        val emptyData = BookDetails(list = emptyList())
                        _additionalBookDetails.value = emptyData
                    }
                }

                // Nothing is published here, so the additional-details state keeps its previous
                // value after a failed fetch.
                override suspend fun onError(t: Throwable) {
                    Timber.d("Enhanced Error:${(t.message)}")
                }
            }
        )
}
