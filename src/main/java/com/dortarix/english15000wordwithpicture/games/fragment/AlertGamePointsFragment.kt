/*
 * Result dialog shown after a game, with the time, points and answer counts read from its
 * arguments bundle. Its buttons open a share chooser, open store pages through ACTION_VIEW, and
 * finish by replacing this dialog with GameEndFragment.
 */
package com.dortarix.english15000wordwithpicture.games.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R
import java.util.Locale

class AlertGamePointsFragment: DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_alert_game_point, container, false)

        view.findViewById<ImageButton>(R.id.shareButton).setOnClickListener {
            // An implicit ACTION_SEND with text/plain can be handled by any sharing app, and the
            // chooser lets the user pick one each time.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app:")
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "Share To:"))
        }
        
        view.findViewById<ImageButton>(R.id.rateButton).setOnClickListener {
            // ACTION_VIEW on a web address opens it in whatever installed app handles such links.
            startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")) )
        }
        
        view.findViewById<ImageButton>(R.id.moreAppButton).setOnClickListener {
            startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")) )
        }
        
        view.findViewById<ImageButton>(R.id.storeButton).setOnClickListener {

        }

        view.findViewById<Button>(R.id.finishButton).setOnClickListener {
            // GameEndFragment is shown on the activity's fragment manager before this dialog
            // dismisses itself; if the activity is gone, the dialog just closes.
            val fragment = GameEndFragment()
            val manager = activity?.supportFragmentManager

            if (manager != null) {
                fragment.show(manager, "Dialog")
            }

            dismiss()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


            // A missing bundle gives zero for every value.
            val currentPoint = arguments?.getInt("currentPoint") ?: 0
            val correctAnswer = arguments?.getInt("correctAnswer") ?: 0
            val inCorrectAnswer = arguments?.getInt("inCorrectAnswer") ?: 0
            // The "secondsLeft" key holds milliseconds and is divided by 1000 below; for example,
            // 125000 becomes 125 seconds and is shown as 02:05.
            val millisecondsLeft = arguments?.getLong("secondsLeft") ?: 0L

            val secondsLeft = millisecondsLeft / 1000

            // Integer division splits the whole seconds into minutes and a remainder, and any
            // partial second is dropped.
            val minutes = (secondsLeft / 60).toInt()
            val seconds = (secondsLeft % 60).toInt()
            // Each part is padded to two digits, so 0 minutes and 7 seconds shows as 00:07.
            val time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

            view.findViewById<TextView>(R.id.timeNumberTextView).text = time
            view.findViewById<TextView>(R.id.pointNumberTextView).text = currentPoint.toString()
            view.findViewById<TextView>(R.id.correctNumberTextView).text = correctAnswer.toString()
            view.findViewById<TextView>(R.id.inCorrectNumberTextView).text = inCorrectAnswer.toString()


    }

}
