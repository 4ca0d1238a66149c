/*
 * Dialog shown after a book's data has loaded. Its buttons open the slide show, collection,
 * explore and games screens, and a finish button closes it. In onAttach, the host activity becomes
 * the listener if it implements PopUpDialogFragmentListener, and the finish button reports to that
 * listener before dismissing. onViewCreated fills the header with the image and name from
 * FetchDatabase's topicElement, in the language stored in AppPreferences, and swaps in translated
 * labels where they exist. It ends by calling loadSavedDataDatabase.
 */
package com.dortarix.english15000wordwithpicture.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activity.CollectionActivity
import com.dortarix.english15000wordwithpicture.activity.ExploreActivity
import com.dortarix.english15000wordwithpicture.activity.SlideShowActivity
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.games.GamesCollectionActivity
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class PopUpDialogFragment : DialogFragment() {
    /**
     * Stays null if the host does not implement the interface; in that case the finish button
     * neither notifies nor dismisses.
     */
    private var listener: PopUpDialogFragmentListener? = null
    /**
     * Read once when the dialog is constructed, so a later language change does not affect this
     * instance.
     */
    private val codeLanguage = AppPreferences.codeLanguage

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PopUpDialogFragmentListener) {
            listener = context
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pop_up_dialog, container, false)
            view.findViewById<Button>(R.id.btnFinish).setOnClickListener {
                if (listener != null) {
                    listener!!.dismissButtonClick()
                    dismiss()
                }
            }

        view.findViewById<ImageButton>(R.id.imgBtnSlideShow).setOnClickListener {
            startActivity(Intent(requireActivity(), SlideShowActivity::class.java))
        }

        view.findViewById<ImageButton>(R.id.imgBtnCollection).setOnClickListener {
            startActivity(Intent(requireActivity(), CollectionActivity::class.java))
        }

        view.findViewById<ImageButton>(R.id.imgBtnExplore).setOnClickListener {
            startActivity(Intent(requireActivity(), ExploreActivity::class.java))
        }

        // Only the games button dismisses the dialog after starting its activity; the other three
        // leave it open underneath.
        view.findViewById<ImageButton>(R.id.imgBtnGame).setOnClickListener {
            startActivity(Intent(requireActivity(), GamesCollectionActivity::class.java))
            this.dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // When no topic element is loaded, the header image and title keep their layout defaults.
        val topicElementData = FetchDatabase.sharedInstance.topicElement

        if(topicElementData!= null) {
            val topicImage = topicElementData.image

            SetImagesView.sharedInstance.setImagesViewTopic(topicImage, getView()?.findViewById(R.id.idImageViewTopic) as ImageView)

            val idTextTopic = view.findViewById<TextView>(R.id.idTextTopic)

            // Looks up the title by the saved language code and falls back to the "en" entry when
            // that code has no translation.
            if(topicElementData.topicTranslate[codeLanguage] == null){
                idTextTopic.text = topicElementData.topicTranslate["en"]
            }else{
                idTextTopic.text = topicElementData.topicTranslate[codeLanguage]
            }
        }


        // Each label is replaced only when the translator returns a value; otherwise the text from
        // the layout stays.
        val slideshowText = Translator.getTranslator(FileNameTranslator.Slideshow.fileName)
        if (slideshowText != null) {
            getView()!!.findViewById<TextView>(R.id.idSlideShow).text = slideshowText
        }

        val collectionText = Translator.getTranslator(FileNameTranslator.Collection.fileName)
        if (collectionText != null) {
            getView()!!.findViewById<TextView>(R.id.idCollection).text = collectionText
        }

        val exploreText = Translator.getTranslator(FileNameTranslator.Explore.fileName)
        if (exploreText != null) {
            getView()!!.findViewById<TextView>(R.id.idExplore).text = exploreText
        }

        val finishText = Translator.getTranslator(FileNameTranslator.Finish.fileName)
        if (finishText != null) {
            getView()!!.findViewById<Button>(R.id.btnFinish).text = finishText
        }

        val gamesText = Translator.getTranslator(FileNameTranslator.Games.fileName)
        if (gamesText != null) {
            getView()!!.findViewById<TextView>(R.id.idGameTextView).text = gamesText
        }

        // Runs after all views are filled, at the end of view setup.
        FetchDatabase.sharedInstance.loadSavedDataDatabase()
    }

}
