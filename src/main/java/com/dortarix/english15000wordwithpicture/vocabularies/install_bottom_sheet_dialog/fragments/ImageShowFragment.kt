/*
 * Dialog that shows one screenshot full-size and closes when the image is tapped. The image
 * reference is passed through newInstance and kept in a field and in the arguments, from which a
 * dialog that the system recreates takes it back.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentImageShowOfModuleWordsApiBinding as FragmentImageShowBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewScreenshot

class ImageShowFragment : DialogFragment() {

    companion object {
        fun newInstance(image: String): ImageShowFragment {
            val imageShowFragment = ImageShowFragment()
            imageShowFragment.image = image
            imageShowFragment.arguments = Bundle().apply { putString("image", image) }
            return imageShowFragment
        }
    }

    private lateinit var binding: FragmentImageShowBinding
    /**
     * Assigned by newInstance, or from the arguments in onViewCreated when the system recreated
     * the dialog.
     */
    private lateinit var image: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImageShowBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::image.isInitialized) image = requireArguments().getString("image")!!
        // Runs after onCreateView, so binding is already inflated here.
        SetImageViewScreenshot.sharedInstance.setImageScreenshot(image, binding.ivImageFragment)
        binding.ivImageFragment.setOnClickListener {
            dismiss()
        }
    }
}
