/*
 * Handles the result of a book-details search. It first watches the search results for an entry
 * that is not ready, then takes the ranked matches for the given title and author and fetches
 * details for the top one. The two flows are collected one after the other inside onSuccess, so
 * ranking starts only when the first collection returns. On error, an empty details object is
 * published.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel

import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails
import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.domain.usecase.SearchBookDetailsUsecase
import com.dortarix.english15000wordwithpicture.common.base.usecase.BaseUseCase

import kotlinx.coroutines.flow.distinctUntilChanged

import timber.log.Timber

class EnhanceDetailsSearchCallback(
    private val model: BookDetailsViewModel,
    private val title: String,
    private val author: String
) : BaseUseCase.UseCaseCallback<SearchBookDetailsUsecase.ResponseValues> {
    override suspend fun onSuccess(response: SearchBookDetailsUsecase.ResponseValues) {
        Timber.d("Result received for book details search : $response")

        model.searchBookDetailsUsecase.searchBookList
            .distinctUntilChanged()
            .collect {
                Timber.d("List is => $it")
                if(!it.isNullOrEmpty()) {
                    // A first entry with a null or empty list, or an empty author, counts as not
                    // ready and clears the published details to null. A null or empty result list
                    // is skipped.
                    if(it.first().list == null || it.first().list?.isEmpty() == true
                        || it.first().author.isEmpty()
                    ){
                        Timber.d("It appears that book is not ready")
                        model._additionalBookDetails.value =
                            null
                    }
                }
            }

        // The highest ranked match is taken as the book
        model.searchBookDetailsUsecase.getBooksWithRanks(title, author)
            .distinctUntilChanged().collect {
                if(!it.isNullOrEmpty()){
                    Timber.d("Ranks is => $it")
                    Timber.d("Selecting top item in list as best match")
                    model.fetchBookDetails(it.first().second)
                }
            }

    }

    override suspend fun onError(t: Throwable) {
        model._additionalBookDetails.value =
            BookDetails(list = emptyList())
        Timber.d("Enhanced Error:${(t.message)}")
    }
}
