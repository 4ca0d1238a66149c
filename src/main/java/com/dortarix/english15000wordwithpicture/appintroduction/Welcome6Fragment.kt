/*
 * Builds the sixth welcome screen from fragment_welcome_6. It gives the Lottie animation a square
 * size based on screen width and scales tvTitle_2 from the saved font size, the medium factor and
 * the value returned by bestFrameSizeScreen. This runs in onCreateView, where requireActivity
 * throws if the fragment is not attached.
 */
package com.dortarix.english15000wordwithpicture.appintroduction

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import kotlin.properties.Delegates

class Welcome6Fragment : Fragment() {

    /**
     * Copied once when the fragment is built, so later preference updates apply only to new
     * instances.
     */
    private var fontSize =   AppPreferences.fontSize
    private var fontBig =  0.001f
    private val fontMedium= 0.0008f

    /**
     * Must be assigned before it is read; the delegate throws otherwise.
     */
    private var closeFrameSize by Delegates.notNull<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_welcome_6, container, false)

        // The same value goes to the height, making the view square before its first layout.
        rootView.findViewById<LottieAnimationView>(R.id.idImageViewIconApp).layoutParams.width =   getScreenWidth(requireActivity()) - 100
        rootView.findViewById<LottieAnimationView>(R.id.idImageViewIconApp).layoutParams.height =  getScreenWidth(requireActivity()) - 100

        closeFrameSize = bestFrameSizeScreen(requireActivity())
        // For example, fontSize 30 with a frame size of 1000 gives 30 × 0.0008 × 1000 = 24 sp.
        rootView.findViewById<TextView>(R.id.tvTitle_2).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium *  closeFrameSize )


        return rootView
    }



}
