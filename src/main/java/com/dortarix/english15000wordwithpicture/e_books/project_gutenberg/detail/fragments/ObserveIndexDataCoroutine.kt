/*
 * Forwards the index and percentage, widened to Long, to the fragment's book configuration; a null
 * index throws at the !! conversion.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

 suspend fun observeIndexDataCoroutine(
    fragment: BookGutenbergDetailFragment,
    index: Int?,
    computedPercentage: Int
) {
        fragment.setConfigurationBooks(index!!.toLong(), computedPercentage.toLong())
}
