/*
 * Callback that receives a clicked SummaryOfQuestionTypesInTestsExam together with its position.
 */
package com.google.android.material.commons.adapter.exercise

import androidx.annotation.Keep

import com.google.android.material.commons.data.data_class.SummaryOfQuestionTypesInTestsExam

@Keep
interface `LeafExerciseAdapter$ItemClickListener` {
    fun onItemClickListener(leaf: SummaryOfQuestionTypesInTestsExam, position: Int)
}
