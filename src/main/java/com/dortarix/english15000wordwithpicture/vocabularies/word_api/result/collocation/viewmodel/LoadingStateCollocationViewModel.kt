/*
 * Names the loading states a collocation view model can report; the constants hold no data or
 * logic.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.viewmodel

enum class LoadingStateCollocationViewModel {
  LOADING ,


   LOADED ,
 LOADED_FIRST_FIVE_MODEL,
 LOADED_MORE,

  ERROR ,

  CONVERT_DATA_COLLOCATION_EXAMPLE_TO_COLLOCATION,
  LOADING_COLLOCATION_EXTENSION,
  LOADED_COLLOCATION_EXTENSION ,
  ERROR_PARSE_DATA_COLLOCATION_EXTENSION

}
