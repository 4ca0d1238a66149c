/*
 * Shows the first introduction page and sizes its three titles from the screen and the stored font
 * size. The size of each title is fontSize × factor × frame size. For example, with fontSize 20
 * and a frame size of 1000, tvTitle0 gets 20 × 0.0008 × 1000 = 16sp and the other two get 12sp.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.databinding.FragmentWelcome0Binding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import kotlin.properties.Delegates

class Welcome0Fragment : Fragment() {

    private lateinit var mBinding: FragmentWelcome0Binding

    /**
     * Read once when the fragment is constructed, so a later change to AppPreferences.fontSize
     * shows only after the fragment is recreated.
     */
    private var mFontSize = AppPreferences.fontSize
    private var mFontBig = 0.0008f
    private val mFontMedium = 0.0006f
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onViewCreated assigns
     * it.
     */
    private var mCloseFrameSize by Delegates.notNull<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentWelcome0Binding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is attached by onViewCreated, so requireActivity does not throw here.
        mCloseFrameSize = bestFrameSizeScreen(requireActivity())
        mBinding.tvTitle0.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * (mFontBig) * mCloseFrameSize)
        mBinding.tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * (mFontMedium) * mCloseFrameSize)
        mBinding.tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * (mFontMedium) * mCloseFrameSize)

    }

}
