package selection

import android.view.View
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import dialog.WordDialog
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * Picks the US (0) or UK (1) pronunciation as the user's accent and closes the word popup.
 */
class WordOptionClickListener(
    private val fragment: StudyStyleSelectionFragment,
    private val elementWord: ElementWord,
    private val dialog: WordDialog,
    private val accent: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppPreferences.isAmericanAccent = accent == 0
        dialog.dismiss()
    }
}
