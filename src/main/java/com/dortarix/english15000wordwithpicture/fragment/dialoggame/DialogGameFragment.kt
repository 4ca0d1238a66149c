/*
 * Shows a dialog with three image buttons, each of which opens one game screen. The buttons are
 * bound in onCreateView and their listeners are attached in onViewCreated. Each click adds the
 * chosen game fragment to the host activity's container, puts that transaction on the back stack
 * and dismisses the dialog. The layout and button ids come from the app's own R class, named in
 * full, while R.id.container resolves through the imported motiontoast R class.
 */
package com.dortarix.english15000wordwithpicture.fragment.dialoggame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment

import com.dortarix.english15000wordwithpicture.fragment.game.phototouch.PhotoTouchFragment
import com.dortarix.english15000wordwithpicture.fragment.game.popquiz.PopQuizFragment
import com.dortarix.english15000wordwithpicture.fragment.game.truefalse.TrueFalseFragment

import www.sanju.motiontoast.R

class DialogGameFragment : DialogFragment() {
    private lateinit var imgBtnTrueFalse: ImageButton
    private lateinit var imgBtnPopQuiz: ImageButton
    private lateinit var imgBtnPhotoTouch: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(com.dortarix.english15000wordwithpicture.R.layout.fragment_dialog_game, container, false)
        imgBtnTrueFalse = view.findViewById(com.dortarix.english15000wordwithpicture.R.id.imgBtnTrueFalse)
        imgBtnPopQuiz = view.findViewById(com.dortarix.english15000wordwithpicture.R.id.imgBtnPopQuiz)
        imgBtnPhotoTouch = view.findViewById(com.dortarix.english15000wordwithpicture.R.id.imgBtnPhotoTouch)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionMethod()
    }

    private fun initActionMethod() {
        // Added, not replaced, so the current screen stays in the container beneath the game, and
        // a back press pops the game.
        imgBtnTrueFalse.setOnClickListener {
            val fragment = TrueFalseFragment.newInstance()
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "findThisFragment").addToBackStack(null)
                .commit()
            // The commit is only scheduled, so dismissing straight after it does not stop the game
            // fragment from being added.
            this.dismiss()
        }

        imgBtnPopQuiz.setOnClickListener {
            val fragment = PopQuizFragment.newInstance()
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "findThisFragment").addToBackStack(null)
                .commit()
            this.dismiss()
        }

        imgBtnPhotoTouch.setOnClickListener {
            val fragment = PhotoTouchFragment.newInstance()
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "findThisFragment").addToBackStack(null)
                .commit()
            this.dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments, because the dialog needs no data to offer the three games.
         */
        fun newInstance(): DialogGameFragment = DialogGameFragment()
    }
}
