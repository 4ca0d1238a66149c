/*
 * Plays the tapped word's recording in the accent fixed when the listener was made, through the
 * shared AudioPlayer.
 */
package selection

import android.view.View
import audio.AudioPlayer
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * Plays a tapped word's US (0) or UK (1) recording.
 */
class WordAudioClickListener(
    private val objectWordAPI: ObjectWordAPI,
    private val fragment: StudyStyleSelectionFragment,
    private val elementWord: ElementWord,
    private val accent: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Accent 0 takes the US file and any other value the UK one. If the extension, the audios
        // or the file name is null, let skips playback without a sound.
        val audios = objectWordAPI.extensionWord?.audios
        (if (accent == 0) audios?.enUS else audios?.enGB)?.fileName?.let { AudioPlayer.instance.play(it) }
    }
}
