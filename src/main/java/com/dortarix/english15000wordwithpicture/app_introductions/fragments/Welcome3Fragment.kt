/*
 * Inflates one intro page and fits its three titles to the screen. Each size is the stored font
 * size times a per-title factor times a frame size, which is taken from bestFrameSizeScreen after
 * the view exists. The binding is kept only between onCreateView and onDestroyView, so each !! on
 * it assumes a live view.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.databinding.FragmentWelcome3OfModuleAppIntroductionsBinding
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates

class Welcome3Fragment : Fragment() {
    private var _binding: FragmentWelcome3OfModuleAppIntroductionsBinding? = null

    //Frame size for calculating the text sizes
    private var closeFrameSize: Int by Delegates.notNull()

    /**
     * Taken once at construction, so a later preference change applies only to fragments created
     * afterwards.
     */
    private val fontSize  = AppPreferences.fontSize
    private val fontBigMultiplier = 0.0008f
    private val fontMediumMultiplier = 0.0006f

    private fun adjustTextSizes() {
        with(_binding!!) {
            // For example, fontSize 20 and closeFrameSize 1000 give 20 × 0.0008 × 1000 = 16 sp
            // here and 12 sp for the two titles below.
            tvTitle0.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBigMultiplier * closeFrameSize)
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMediumMultiplier * closeFrameSize)
            tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMediumMultiplier * closeFrameSize)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcome3OfModuleAppIntroductionsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before adjustTextSizes, because reading closeFrameSize while it is unset throws
        // IllegalStateException.
        closeFrameSize = bestFrameSizeScreen(requireActivity())
        adjustTextSizes()
    }
}
