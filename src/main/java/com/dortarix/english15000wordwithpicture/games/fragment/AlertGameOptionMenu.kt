/*
 * Full-screen pause dialog for a game that offers restart, resume and exit. A restart click
 * reaches the host activity through ButtonRestartGameListener when the host implements it. Resume
 * only dismisses the dialog, and exit finishes the host activity. The labels come from the
 * translator and the background image from the shared theme singleton.
 */
package com.dortarix.english15000wordwithpicture.games.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.games.helper.BackGroundThemeMode
import com.dortarix.english15000wordwithpicture.translate.Translator

class AlertGameOptionMenu : DialogFragment() {

    /**
     * Bound in onAttach only when the host context implements the interface; otherwise it stays
     * null.
     */
    private var listener: ButtonRestartGameListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ButtonRestartGameListener) {
            listener = context
        }
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window exists by then; it stretches the
        // dialog to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_alert_game_option_menu, container, false)

        view.findViewById<ImageButton>(R.id.restartGameImageButton).setOnClickListener {
            // With no listener, the click does nothing and the dialog stays open.
            listener?.let {
                it.onRestartGameButtonClick()
                dismiss()
            }
        }

        view.findViewById<ImageButton>(R.id.resumeGameImageButton).setOnClickListener {
            dismiss()
        }

        view.findViewById<ImageButton>(R.id.exitGameImageButton).setOnClickListener {
            // This finishes the whole host game screen, not just this dialog.
            activity?.finish()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        BackGroundThemeMode.instance.setImagesViewBackGround(requireView().findViewById<ImageView>(R.id.backgroundImageView))

        // Each label keeps its layout text when the translator returns null for its key.
        Translator.getTranslator(FileNameTranslator.RestartGame.fileName)?.let { name ->
            requireView().findViewById<TextView>(R.id.restartGameTextView).text = name
        }

        Translator.getTranslator(FileNameTranslator.ResumeGame.fileName)?.let { name ->
            requireView().findViewById<TextView>(R.id.resumeGameTextView).text = name
        }

        Translator.getTranslator(FileNameTranslator.ExitGame.fileName)?.let { name ->
            requireView().findViewById<TextView>(R.id.exitGameTextView).text = name
        }
    }
}
