/*
 * Single-method callback that hands the clicked ExerciseData to its implementer.
 */
package com.google.android.material.commons.adapter.exercise

import com.google.android.material.commons.data.data_class.ExerciseData

interface `BranchExerciseAdapter$ItemClickListener` {
    fun onItemClick(item: ExerciseData)
}
