package com.dortarix.english15000wordwithpicture.vocabularies.collection_card.adapters

// The collection card list shows the same cards (CollectionVocabularyData, with a loading row) as
// the cards_collection page: its adapter name points at that adapter.
typealias CollectionCardAdapter = com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.adapters.CardCollectionAdapter
