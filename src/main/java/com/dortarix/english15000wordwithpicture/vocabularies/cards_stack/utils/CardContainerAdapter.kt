package com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils

import android.view.View

/**
 * Supplies the cards of a [CardContainer]: how many there are, the model behind each one and its
 * view. Written from its callers (the card-stack library it came from is not served).
 */
abstract class CardContainerAdapter {
    abstract fun getCount(): Int
    abstract fun getItem(position: Int): Any
    abstract fun getView(position: Int): View
}
