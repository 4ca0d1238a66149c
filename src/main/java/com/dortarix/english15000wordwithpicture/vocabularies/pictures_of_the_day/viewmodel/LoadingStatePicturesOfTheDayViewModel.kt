package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel

/**
 * Posted in order setup, date setup, loading, then loaded, error or refresh for an empty day.
 */
enum class LoadingStatePicturesOfTheDayViewModel {
    SETUP_MODEL, //  bắt đầu cài đặt view model
    SETUP_MODEL_DATE_TIME, //  bắt đầu cài đặt view models ở thời điểm hiện tại
    END_SETUP_MODEL_DATE_TIME,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    REFRESH
}
