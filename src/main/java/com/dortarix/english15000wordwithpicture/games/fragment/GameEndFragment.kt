/*
 * Shows a dialog at game end. "Yes" asks the host activity to restart the game and closes the
 * dialog, and "no" finishes the activity. The host is reached only if it implements
 * ButtonRestartGameListener, which is checked in onAttach. Once the view exists, the game-over
 * image is styled through BackGroundThemeMode.
 */
package com.dortarix.english15000wordwithpicture.games.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.games.helper.BackGroundThemeMode

class GameEndFragment : DialogFragment() {

    /**
     * Stays null when the host does not implement the interface.
     */
    private var listener: ButtonRestartGameListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is ButtonRestartGameListener) {
            listener = context
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_game_end, container, false)

        view.findViewById<Button>(R.id.yesButton).setOnClickListener {
            // Without a listener, the yes button neither restarts the game nor dismisses the
            // dialog.
            listener?.let {
                it.onRestartGameButtonClick()
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.noButton).setOnClickListener {
            // Closes the host activity itself, not just the dialog.
            activity?.finish()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bgThemeMode = BackGroundThemeMode.instance
        bgThemeMode.setImagesViewBackGround(view.findViewById(R.id.gameOverImageView))
    }
}
