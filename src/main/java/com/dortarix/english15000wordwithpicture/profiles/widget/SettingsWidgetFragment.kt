/*
 * Shows a screen of numbered widget-setup steps whose labels are filled with translated text, a
 * checkbox bound to a stored preference, and a button that closes the screen. onCreateView
 * inflates the binding first, then onViewCreated wires the button, the checkbox and the
 * translations, and all three read the binding, so they need that order.
 */
package com.dortarix.english15000wordwithpicture.profiles.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.profiles.databinding.FragmentSettingsWidgetOfModuleProfilesBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import kotlinx.coroutines.launch

class SettingsWidgetFragment : Fragment() {

    /**
     * Set in onCreateView; being lateinit, any read before that call throws.
     */
    private lateinit var binding: FragmentSettingsWidgetOfModuleProfilesBinding

    companion object {
        fun newInstance(): SettingsWidgetFragment = SettingsWidgetFragment()
    }


    private fun setTitleTranslations() {
        // Pairs each translation key with the label it fills, so showing another step only takes
        // one more pair here.
        val elements = listOf(

            FileNameTranslator.Widgets.fileName to binding.tvWidgets,
            FileNameTranslator.HowToAddAWidgetToYourHomeScreen.fileName to binding.tvHowToAddAWidgetToYourHomeScreen,
            FileNameTranslator.Step1.fileName to binding.tvStep1,
            FileNameTranslator.OnYourPhonesHomeScreen.fileName to binding.tvOnYourPhoneSHomeScreen,
            FileNameTranslator.Step2.fileName to binding.tvStep2,
            FileNameTranslator.TapWidget.fileName to binding.tvTapWidget,
            FileNameTranslator.Step3.fileName to binding.tvStep3,
            FileNameTranslator.LookForTheVocabularyWidgets.fileName to binding.tvLookForTheVocabularyWidgets,
            FileNameTranslator.Step4.fileName to binding.tvStep4,
            FileNameTranslator.CustomizeYourWidgetToYour.fileName to binding.tvCustomizeYourWidgetToYour

            )

        // Runs in the view's lifecycle scope, so the lookups stop when the view is destroyed; a
        // null translation leaves that label with its layout text.
        viewLifecycleOwner.lifecycleScope.launch {
            for ((fileName, textView) in elements) {
                Translator.getTranslator(fileName)?.let { translation ->
                    textView.text = translation
                }
            }
        }

    }

    private fun setupDoNotAskCheckbox() {
        with(binding.cvDoNotAskOpenWidgets){
            // The stored value is applied before the listener is attached, so this first
            // assignment does not write the preference back.
            isChecked =  AppPreferences.isDoNotAskOpenWidgets
            setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.isDoNotAskOpenWidgets = isChecked
            }
        }

    }

    private fun setupFinishButton() {
        // Removes this fragment in its own transaction and then also pops the activity manager's
        // back stack; requireActivity throws if the fragment is no longer attached.
        binding.imbFinish.setOnClickListener {
            it.pulse()
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.remove(this@SettingsWidgetFragment)
            transaction.commit()
            requireActivity().supportFragmentManager.popBackStack()

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsWidgetOfModuleProfilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFinishButton()
        setupDoNotAskCheckbox()
        setTitleTranslations()
    }

    }
