/*
 * Plays the popup word's US or UK pronunciation. It uses the recorded audio file named in the
 * word's API data when there is one; otherwise the screen's speaker says the word aloud.
 */
package captiongame

import android.view.View
import audio.AudioPlayer as WordAudioPlayer
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/** The word popup's US (code 0) or UK (code 1) button: the word's recording plays, else it is spoken. */
class PronunciationClickListener(
    private val objectWord: ObjectWordAPI,
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val word: ElementWord,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val audios = objectWord.extensionWord?.audios
        // Code 0 picks the US file and any other code picks the UK one. A missing extension, audio
        // set or file name leaves fileName null.
        val fileName = if (code == 0) audios?.enUS?.fileName else audios?.enGB?.fileName
        if (fileName != null) WordAudioPlayer.playFile(fileName) else activity.wordSpeaker.speak(word.word)
    }
}
