/*
 * Shows a screen that offers to unlock content, with a title and two buttons. Their texts come
 * from Translator and fall back to fixed English text when no translation is found.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.unlock_content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.FragmentUnlockContentOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator

class UnlockContent : Fragment() {

    private lateinit var binding: FragmentUnlockContentOfModuleHelpersBinding

    companion object {
        fun newInstance() = UnlockContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root gets no layout params from a parent.
        binding = FragmentUnlockContentOfModuleHelpersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on the main thread, so each getTranslator call here may parse a file or start a
        // download before the view is shown.
        binding.apply {
            tvTitle.text = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
            btnWatchAd.text = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
            // Click handlers do nothing yet
            btnWatchAd.setOnClickListener { }
            // The English fallback applies when the file lacks the current language code or the
            // download gave no result.
            btnUnlockAllCourse.text = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"
            btnUnlockAllCourse.setOnClickListener { }
        }
    }
}
