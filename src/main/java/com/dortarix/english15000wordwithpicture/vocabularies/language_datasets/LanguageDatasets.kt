package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

// The language-dataset word and its download helper stand in vocabularies.common.language_datasets; these names point their callers there.
typealias LanguageDatasets = com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
typealias LanguageDatasetsDownloadHelper = com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.download.LanguageDatasetsDownloadHelper
