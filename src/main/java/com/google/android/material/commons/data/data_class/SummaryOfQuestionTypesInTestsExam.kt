/*
 * Immutable record of five required, non-null strings with no defaults; as a data class it
 * compares by value and supports copy.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class SummaryOfQuestionTypesInTestsExam(

    val id: String,

    val folderName: String,

    val zip: String,

    val questions: String,

    val jsonDataTypes: String,
)
