/*
 * Plays a word's pronunciation when its button is tapped. Each listener is made with its accent
 * code fixed, and the shared AudioPlayer plays the chosen file.
 */
package puzzle

import android.view.View
import audio.AudioPlayer
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

/** A word's pronunciation button (code 0: US, 1: UK) plays that accent's audio file, if the word has one. */
class WordAudioClickListener(
    private val objectWordAPI: ObjectWordAPI,
    private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk,
    private val word: ElementWord,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val audios = objectWordAPI.extensionWord?.audios
        // Code 0 picks the US file and any other code the UK one. If the extension, the audio set
        // or the file name is null, the method returns without playing.
        val fileName = (if (code == 0) audios?.enUS else audios?.enGB)?.fileName ?: return
        AudioPlayer.instance.play(fileName)
    }
}
