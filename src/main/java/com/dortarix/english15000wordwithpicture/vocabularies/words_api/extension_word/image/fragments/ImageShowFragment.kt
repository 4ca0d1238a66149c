/*
 * Displays one word image in a fragment. newInstance stores the model in a field and as JSON in
 * the arguments, and onViewCreated reads it back from the arguments before drawing. The edited
 * image is drawn directly; otherwise internet images load in a coroutine tied to the fragment's
 * lifecycle.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentImageShowOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.model.ImageWordModel
import com.google.gson.Gson
import kotlinx.coroutines.launch

class ImageShowFragment : Fragment() {
    private lateinit var binding: FragmentImageShowOfModuleWordsApiBinding
    private var imageWordModel = ImageWordModel()
    private val setImageView : SetImageView = SetImageView()
    companion object {
        fun newInstance(imageWordModel: ImageWordModel): ImageShowFragment {
            val fragment = ImageShowFragment()
            // The model is assigned as a field and also kept, as JSON, in the arguments, from
            // which a fragment that the system recreates takes it back.
            fragment.imageWordModel = imageWordModel
            fragment.arguments = Bundle().apply { putString("imageWordModel", Gson().toJson(imageWordModel)) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageShowOfModuleWordsApiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments hold the key, the decoded model replaces the field, so the view shows
        // the same model whether the fragment came from newInstance or was recreated with only its
        // arguments; without the key the field keeps its value.
        arguments?.getString("imageWordModel")?.let { imageWordModel = Gson().fromJson(it, ImageWordModel::class.java) }
        // Local copy captured by the coroutine below.
        val binding1 = binding
        val previousImage = imageWordModel.imageEdited
        // An edited image is drawn at once and no coroutine is started.
        if (previousImage != null) {
            setImageView.setImageView(previousImage, binding1.ivImageFragment)
        } else {
            lifecycleScope.launch {
                // Both sources are tried one after the other in the same coroutine and into the
                // same view; the Firebase one is called second whenever it is non-null.
                imageWordModel.internetImages?.let { setImageView.setImageViewInternet(it, binding1.ivImageFragment) }
                imageWordModel.internetImagesFirebase?.let { setImageView.setImageViewInternet(it, binding1.ivImageFragment) }
            }
        }
    }

}
