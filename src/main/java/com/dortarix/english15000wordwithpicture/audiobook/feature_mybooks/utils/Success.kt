/*
 * State carrying a list of books; as a data class, its equality compares that list.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils

import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel

data class Success(val list: List<LocalBookDomainModel>): RequestStatus()
