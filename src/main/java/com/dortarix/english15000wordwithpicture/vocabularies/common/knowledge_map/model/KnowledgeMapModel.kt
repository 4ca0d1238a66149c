/*
 * Holds one knowledge-map snapshot: a file, a date-time string and three percentages, checked at
 * construction so each lies in 0..100 and their sum stays at or below 100.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.knowledge_map.model

import java.io.File

data class KnowledgeMapModel(
    val file: File,
    val dateTimeString: String,
    val valueLearning: Float,
    val valueShouldLearn: Float,
    val valueAlreadyKnew: Float
) {
    init {
        require(valueLearning in 0f..100f) {
            "valueLearning must be between 0 and 100. Actual: $valueLearning"
        }
        require(valueShouldLearn in 0f..100f) {
            "valueShouldLearn must be between 0 and 100. Actual: $valueShouldLearn"
        }
        require(valueAlreadyKnew in 0f..100f) {
            "valueAlreadyKnew must be between 0 and 100. Actual: $valueAlreadyKnew"
        }

        // Reads the computed getter once; this works in init because it uses only constructor
        // values, e.g. 40+30+40=110 throws.
        val totalProgress = totalProgress
        require(totalProgress <= 100) { "The total progress ($totalProgress%) must not exceed 100%." }
    }

    val totalProgress: Float
        get() = valueLearning + valueShouldLearn + valueAlreadyKnew

    /**
     * True only when the sum is exactly 100, e.g. 50+30+20.
     */
    val isBalanced: Boolean
        get() = totalProgress == 100f // Ensuring the total progress equals 100%

    fun formattedProgress(): String =
        "Learning: ${"%.2f".format(valueLearning)}%, " +
                "Should Learn: ${"%.2f".format(valueShouldLearn)}%, " +
                "Already Knew: ${"%.2f".format(valueAlreadyKnew)}%"
}
