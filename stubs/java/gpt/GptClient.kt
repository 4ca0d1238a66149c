/*
 * Stand-in for the question-answering service the captions screen asks about a caption: no such
 * service can be had here, so every question is answered with the failure callback.
 */
package gpt

object GptClient {
    fun ask(code: Int, question: String, onAnswer: (String) -> Unit, onError: (Any?) -> Unit) {
        onError("The question service is not available.")
    }
}
