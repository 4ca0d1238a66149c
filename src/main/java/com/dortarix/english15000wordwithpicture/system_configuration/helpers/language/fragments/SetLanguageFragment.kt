package com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.dortarix.english15000wordwithpicture.common.contracts.MainNavigationContracts
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.FragmentSetLanguageOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models.LanguagesLearnModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models.LanguagesSpeakModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks.OnSpinnerOKPressedListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums.SpinnerSelectionType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models.SpinnerModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.SpinnerDialogFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetLanguageFragment : Fragment() {

    // View binding for the fragment (initialized in onCreateView)
    lateinit var binding: FragmentSetLanguageOfModuleHelpersBinding

    // Reference to the context that implements the recreate handler
    private var onRecreateHandler: MainNavigationContracts.OnRecreateHandler? = null

    // Preferences instance for storing/retrieving language settings
    private val appPreferences = AppPreferences

    // Variables to store user-selected languages
    var selectedLanguageLearn: String? = appPreferences.codeLanguageLearn
    /**
     * These fields start from the saved preferences. If nothing new is picked, Continue re-saves
     * the stored values, provided both codes are already set.
     */
    private var selectedNativeNameLanguageLearn: String? = appPreferences.nativeNameLanguageLearn
    private var selectedLanguageSpeak: String? = appPreferences.codeLanguageSpeak
    private var selectedNativeNameLanguageSpeak: String? = appPreferences.nativeNameLanguageSpeak

    companion object {
        fun newInstance() = SetLanguageFragment()
    }

    /**
     * Create and configure a SpinnerDialogFragment for selecting a single language.
     *
     * @param title The title for the spinner dialog.
     * @param data The list of SpinnerModel items to display.
     * @param onItemSelected Callback invoked when user selects an item.
     * @param showDescription Whether to show description in the dialog.
     * @param showImage Whether to show image in the dialog.
     */
    private fun createLanguageSpinnerDialog(
        title: String,
        data: List<SpinnerModel>,
        onItemSelected: (SpinnerModel, Int) -> Unit,
        showDescription: Boolean,
        showImage: Boolean,
    ): SpinnerDialogFragment {
        // The trailing 0 is passed to the dialog as is. Only single selection is used, so the
        // multi-selection callback does nothing.
        return SpinnerDialogFragment.newInstance(
            SpinnerSelectionType.SINGLE_SELECTION,
            title,
            data,
            object : OnSpinnerOKPressedListener {
                override fun onMultiSelection(data: List<SpinnerModel>, selectedPosition: Int) {
                    // Multi-selection not used here
                }

                override fun onSingleSelection(data: SpinnerModel, selectedPosition: Int) {
                    onItemSelected(data, selectedPosition)
                }
            },
            0
        ).apply {
            buttonText = "DONE"
            showSearchBar = true
            searchbarHint = "Type here to search..."
            // The search bar and full height suit the long language lists.
            dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT
            showDescription(showDescription)
            showImage(showImage)
        }
    }

    /**
     * Handle the "Continue" button click.
     * Validate selections, save them to preferences, and close fragment.
     */
    private fun handleContinueClick() {
        val languageLearn = selectedLanguageLearn
        val languageSpeak = selectedLanguageSpeak

        // Both codes must be chosen before anything is saved. Native names fall back to "Not set"
        // because they may be null even when a code is present.
        if (languageLearn != null && languageSpeak != null) {
            appPreferences.codeLanguageSpeak = languageSpeak
            appPreferences.nativeNameLanguageSpeak = selectedNativeNameLanguageSpeak ?: "Not set"
            appPreferences.codeLanguageLearn = languageLearn
            appPreferences.nativeNameLanguageLearn = selectedNativeNameLanguageLearn ?: "Not set"

            // Set data type based on selected learn language
            appPreferences.typeOfDataTypeStudy = when (selectedLanguageLearn) {
                "en", "en-GB", "en-US" -> "LEARN_ENGLISH"
                else -> "LEARN_OTHER_LANGUAGES"
            }

            // Hides the chooser before the host recreates.
            dismissFragment()

            // Called after the fragment is removed, so the host rebuilds with the new language
            // preferences. Nothing is recreated if the host does not implement the handler.
            onRecreateHandler?.onRecreate()
        } else {
            Toast.makeText(requireContext(), "Please select your languages", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Play pulse animation and remove this fragment from FragmentManager.
     */
    private fun dismissFragment() {
        // Starts the pulse on the view that the removal below then detaches.
        binding.root.pulse()
        // Removes this fragment explicitly and also pops the back stack. Both are done so it goes
        // away whether or not it was added with a back stack entry.
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Download the languages (learn or speak) JSON if needed,
     * parse it, convert to list of SpinnerModel, then populate spinners.
     */
    private fun loadLanguagesData() {
        // File reads and the busy-wait for downloads run on the IO dispatcher. Only the UI updates
        // are moved to Main, below.
        lifecycleScope.launch(Dispatchers.IO) {
            // Initialize lists to populate spinners
            val learnLanguages = initLanguagesLearn()
            // Runs only after the learn list has been returned, so the two files are fetched one
            // after the other, never in parallel.
            val speakLanguages = initLanguagesSpeak()

            // Switch back to Main to update UI
            withContext(Dispatchers.Main) {
                // Restores the flag image for a learn language already saved in preferences. If
                // the saved code is not in the loaded list, no image is loaded.
                selectedLanguageLearn?.let { langCode ->
                    Log.d("selectedLanguageLearn", langCode)
                    val selectedLang = learnLanguages.find { langCode == it.code }
                    selectedLang?.let {
                        Picasso.get()
                            .load(it.imagePathResId)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .placeholder(R.drawable.image_placeholder_loading)
                            .error(R.drawable.img_error)
                            .into(binding.ivLearn)
                    }
                }

                // Each dialog is built once with its loaded list. Clicking opens that same
                // instance again.
                setupLearnLanguageSpinner(learnLanguages)
                setupSpeakLanguageSpinner(speakLanguages)
            }
        }
    }

    /**
     * Initialize the list of languages to learn.
     * If file doesn't exist, download it and parse; else parse existing file.
     *
     * @return List<SpinnerModel> representing available learn languages.
     */

    private fun initLanguagesLearn(): List<SpinnerModel> {
        // The learn list comes from languages.json, and the speak list from languages_all.json.
        val languageFile = getFileLanguages("languages.json")

        return if (languageFile.exists()) {
            // The position in the file becomes the item id. A null parse result gives an empty
            // list instead of an exception.
            LanguagesLearnModel.fromJson(languageFile)?.mapIndexed { index, language ->
                SpinnerModel(
                    language.code,
                    language.name,
                    language.nativeName,
                ).apply {
                    // Ids follow list order, so reordering the JSON changes every item's id.
                    id = index
                    // Turns the drawable name from the JSON into a resource id. If no drawable has
                    // that name, the id is 0.
                    imagePath(
                        requireActivity().resources.getIdentifier(
                            language.image, "drawable", requireActivity().packageName
                        )
                    )
                }
            } ?: emptyList()
        } else {
            val result = mutableListOf<SpinnerModel>()
            val finished = AtomicBoolean(false)
            MyDownloadManager(object : MyDownloadListener {
                override fun onProgress(progress: Int) {}
                override fun onStartDownload() {}
                override fun onFinishDownload() {
                    result.addAll(
                        LanguagesLearnModel.fromJson(languageFile)?.mapIndexed { index, language ->
                            SpinnerModel(
                                language.code,
                                language.name,
                                language.nativeName,
                            ).apply {
                                id = index
                                imagePath(
                                    requireActivity().resources.getIdentifier(
                                        language.image, "drawable", requireActivity().packageName
                                    )
                                )
                            }
                        } ?: emptyList()
                    )
                    finished.set(true)
                }

                override fun onFail(errorInfo: String) {
                    Log.e("initLanguagesLearn", "Download failed: $errorInfo")
                    // Adding an empty list leaves the result empty; the flag lets the wait loop
                    // below end after this failure.
                    result.addAll(emptyList())
                    finished.set(true)
                }
            }).download(DataDownloadType.Languages, "languages.json")

            // Blocks this IO thread until the download callback reports success or failure. If
            // the download fails, or the parsed file yields no languages, the list stays empty
            // and the spinners are set up with no items.
            while (result.isEmpty() && !finished.get()) {
            }
            result
        }
    }


    /**
     * Initialize the list of languages user can speak.
     * If the file doesn't exist, download it and poll until data present.
     *
     * @return List<SpinnerModel> representing available speak languages.
     */
    private fun initLanguagesSpeak(): List<SpinnerModel> {
        val languageFile = getFileLanguages("languages_all.json")
        val result = mutableListOf<SpinnerModel>()
        val finished = AtomicBoolean(false)

        if (languageFile.exists()) {
            // Speak languages get no image, matching showImage = false in their dialog.
            LanguagesSpeakModel.fromJson(languageFile)?.forEachIndexed { index, language ->
                SpinnerModel(
                    language.code,
                    language.name,
                    language.nativeName,
                ).apply {
                    id = index
                    result.add(this)
                }
            }
        } else {
            MyDownloadManager(object : MyDownloadListener {
                override fun onProgress(progress: Int) {}
                override fun onStartDownload() {}
                override fun onFinishDownload() {
                    result.addAll(
                        LanguagesSpeakModel.fromJson(languageFile)?.mapIndexed { index, language ->
                            SpinnerModel(
                                language.code,
                                language.name,
                                language.nativeName,
                            ).apply {
                                id = index
                            }
                        } ?: emptyList()
                    )
                    finished.set(true)
                }

                override fun onFail(errorInfo: String) {
                    Log.e("initLanguagesSpeak", "Download failed: $errorInfo")
                    result.addAll(emptyList())
                    finished.set(true)
                }
            }).download(DataDownloadType.Languages, "languages_all.json")

            // Same wait as for the learn list. The list stays empty on failure or on an empty
            // file, and this loop exits once the download callback has reported either way.
            while (result.isEmpty() && !finished.get()) {
            }
        }

        return result
    }

    /**
     * Get the File object for a given file name inside app's languages folder.
     */
    private fun getFileLanguages(nameOfFile: String): File {
        // Builds the path from the data directory and a fixed package folder. It is not taken from
        // the running context.
        val dir =
            File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/languages")
        return File(dir, nameOfFile)
    }

    /**
     * Setup UI elements like selected language previews and click listeners.
     */
    private fun initializeUI() {
        binding.tvTitle.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.btnContinue.visibility = View.VISIBLE

        // Prefill spinners with saved preferences or default hint text
        binding.tvShowSingleChoiceSpinnerLearn.text = appPreferences.nativeNameLanguageLearn ?: requireContext().getString(R.string.press_here_to_select_a_language_of_module_helpers)
        // With nothing saved, the label shows a prompt instead of a language name.
        binding.tvShowSingleChoiceSpinnerSpeak.text = appPreferences.nativeNameLanguageSpeak ?: requireContext().getString(R.string.press_here_to_select_a_language_of_module_helpers)

        binding.btnDismiss.setOnClickListener {
            dismissFragment()
        }

        // "Continue" button click handler
        binding.btnContinue.setOnClickListener {
            handleContinueClick()
        }
    }

    /**
     * Setup the spinner for selecting the language to learn.
     * Loads items, displays spinner dialog on click, updates UI and flags on selection.
     */
    fun setupLearnLanguageSpinner(languageList: List<SpinnerModel>) {
        // Uses the translated title when one is available, and the English text otherwise.
        val title = Translator.getTranslator(FileNameTranslator.IWantToLearn.fileName) ?: "I want to learn..."

        val learnSpinnerDialog = createLanguageSpinnerDialog(
            title = title,
            data = languageList,
            onItemSelected = { selectedItem, _ ->
                selectedLanguageLearn = selectedItem.code
                selectedNativeNameLanguageLearn = selectedItem.nativeName
                binding.tvShowSingleChoiceSpinnerLearn.text = selectedItem.nativeName
                Picasso.get()
                    .load(selectedItem.imagePathResId)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.image_placeholder_loading)
                    .error(R.drawable.img_error)
                    .into(binding.ivLearn)
            },
            showDescription = false,
            showImage = true,
        )

        // Clicks do nothing until the languages have loaded and this listener is set.
        binding.tvShowSingleChoiceSpinnerLearn.setOnClickListener {
            showSpinnerDialog(learnSpinnerDialog, "LearnLanguageSpinner")
        }
    }

    /**
     * Setup the spinner for selecting the language user speaks.
     * Loads items, displays spinner dialog on click, updates UI and flags on selection.
     */
    fun setupSpeakLanguageSpinner(languageList: List<SpinnerModel>) {
        val title = Translator.getTranslator(FileNameTranslator.ISpeak.fileName) ?: "My native language is..."

        val speakSpinnerDialog = createLanguageSpinnerDialog(
            title = title,
            data = languageList,
            onItemSelected = { selectedItem, _ ->
                selectedLanguageSpeak = selectedItem.code
                selectedNativeNameLanguageSpeak = selectedItem.nativeName
                binding.tvShowSingleChoiceSpinnerSpeak.text = selectedItem.nativeName
            },
            showDescription = true,
            showImage = false,
        )

        binding.tvShowSingleChoiceSpinnerSpeak.setOnClickListener {
            showSpinnerDialog(speakSpinnerDialog, "SpeakLanguageSpinner")
        }
    }

    /**
     * Setup translated texts for UI elements.
     */
    private fun setupTranslator() {

        binding.apply {
            tvChooseLanguage.text =
                Translator.getTranslator(FileNameTranslator.ChooseLanguage.fileName)
                    ?: "Choose Language"

            tvISpeak.text =
                Translator.getTranslator(FileNameTranslator.ISpeak.fileName) ?: "I Speak:"

            tvIWantToLearn.text =
                Translator.getTranslator(FileNameTranslator.IWantToLearn.fileName)
                    ?: "I want to learn:"
        }
    }

    /**
     * Show SpinnerDialogFragment using the activity's FragmentManager.
     */
    private fun showSpinnerDialog(dialogFragment: SpinnerDialogFragment, tag: String) {
        dialogFragment.show(requireActivity().supportFragmentManager, tag)
    }

    /**
     * Lifecycle method when fragment is attached to context.
     * Checks if the context implements OnRecreateHandler interface and assigns it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the handler leaves it null. The fragment still works,
            // but Continue will not trigger a recreate.
            if (context is MainNavigationContracts.OnRecreateHandler) {
                onRecreateHandler = context
                Log.d("FragmentLifecycle", "tabLayoutVisibilityHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement tabLayoutVisibilityHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching tabLayoutVisibilityHandler interface: ${e.message}")
        }
    }

    /**
     * Inflate the layout using ViewBinding and return the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the container does not apply its layout params to the
        // root.
        binding = FragmentSetLanguageOfModuleHelpersBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Called after view is created.
     * Setup translator, UI, and load languages data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTranslator()
        initializeUI()
        // Runs last, because loading needs the binding and sets the spinner click handlers on
        // views configured above.
        loadLanguagesData()
    }
}
