/*
 * Callback the host activity implements so the book tab can start book observation.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.ui

interface TabHostBookListener {
    fun setupObservationBooks()
   }
