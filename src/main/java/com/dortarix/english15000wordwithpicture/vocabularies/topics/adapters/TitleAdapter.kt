package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

// The one-row title adapter stands in e_books.common.utils; this name points its callers there.
typealias TitleAdapter = com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
