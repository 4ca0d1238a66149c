/*
 * Shows the second introduction page and scales its three titles with the same formula as the
 * first page. The big factor applies to tvTitle0 and the medium factor to the other two. For
 * example, with fontSize 25 and a frame size of 800, that gives 16sp and 12sp.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.databinding.FragmentWelcome1Binding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import kotlin.properties.Delegates

class Welcome1Fragment : Fragment() {

    private lateinit var mBinding: FragmentWelcome1Binding
    /**
     * Taken from AppPreferences when the instance is created and not refreshed later.
     */
    private var mFontSize = AppPreferences.fontSize
    private var mFontBig = 0.0008f
    private val mFontMedium = 0.0006f
    /**
     * Has no value until onViewCreated runs; reading it earlier throws.
     */
    private var mCloseFrameSize by Delegates.notNull<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentWelcome1Binding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recomputed on each view creation, so the titles are resized again after the view is
        // rebuilt.
        mCloseFrameSize = bestFrameSizeScreen(requireActivity())
        mBinding.tvTitle0.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * (mFontBig) * mCloseFrameSize)
        mBinding.tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * (mFontMedium) * mCloseFrameSize)
        mBinding.tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * (mFontMedium) * mCloseFrameSize)

    }

}
