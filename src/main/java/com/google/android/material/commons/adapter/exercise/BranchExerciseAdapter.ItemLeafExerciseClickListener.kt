/*
 * Single-method callback that passes a clicked SummaryOfQuestionTypesInTestsExam item on to
 * whoever implements it.
 */
package com.google.android.material.commons.adapter.exercise

import com.google.android.material.commons.data.data_class.SummaryOfQuestionTypesInTestsExam

interface `BranchExerciseAdapter$ItemLeafExerciseClickListener` {
    fun onItemLeafExerciseClick(item: SummaryOfQuestionTypesInTestsExam)
}
