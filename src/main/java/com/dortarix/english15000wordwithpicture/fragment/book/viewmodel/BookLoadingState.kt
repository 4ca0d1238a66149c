/*
 * Lists four loading states as an enum, so a `when` expression over them can cover every case.
 */
package com.dortarix.english15000wordwithpicture.fragment.book.viewmodel

enum class BookLoadingState{
    LOADING,
    ERROR,
    LOADED,
    LOADMORE
}
