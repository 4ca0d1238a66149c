/*
 * Lets the user choose a native language and a language to learn, each through a single-selection
 * spinner dialog whose items are parsed from a JSON asset on a background coroutine and then bound
 * on the main thread. The two choices live in fields seeded from AppPreferences and are written
 * back only when Continue is pressed, which also sets the study data type from the learn code. A
 * first-run flag captured at construction decides whether the bottom navigation is hidden, which
 * buttons show, and whether Continue restarts NavigationActivity or removes this fragment and asks
 * the host to recreate. Download progress from the activity-scoped SetupDataViewModel drives the
 * title and seek bar, and Continue appears once the data folder exists.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.RecreateListener
import com.dortarix.english15000wordwithpicture.app_introductions.SetupDataViewModel
import com.dortarix.english15000wordwithpicture.databinding.FragmentSetLanguageBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks.OnSpinnerOKPressedListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums.ImageType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums.SpinnerSelectionType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models.SpinnerModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.SpinnerDialogFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models.LanguagesLearnModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models.LanguagesSpeakModel
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream

/**
 * Hosts may implement BottomNavigationViewListener and RecreateListener; neither is required,
 * because every call through them uses a safe call and is skipped when the host lacks it.
 */
class SetLanguageFragment : Fragment() {
    companion object {
        fun newInstance(): SetLanguageFragment {
            return SetLanguageFragment()
        }
    }

    private lateinit var mBinding: FragmentSetLanguageBinding
    /**
     * Read once when the fragment object is built; a dialog selection overwrites the field, and a
     * null value means nothing was saved, which makes the matching dialog open by itself.
     */
    private var mCodeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    private var mCodeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    /**
     * Captured once, so the write to the same preference in the Continue handler does not change
     * this instance's behaviour.
     */
    private val mIsFirstRun = AppPreferences.isFirstBuildRemastered
    private var mBottomNavigationViewListener: BottomNavigationViewListener? = null
    private var mRecreateListener: RecreateListener? = null
    /**
     * Scoped to the activity, so progress posted by other screens sharing that activity reaches
     * the observers here.
     */
    private val mSetupDataViewModel by activityViewModels<SetupDataViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The is-check comes first, so the cast and non-null assertion that follow cannot throw.
        if (context is BottomNavigationViewListener) {
            mBottomNavigationViewListener = (context as? BottomNavigationViewListener?)!!
        }
        if (context is RecreateListener) {
            mRecreateListener = (context as? RecreateListener?)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSetLanguageBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Undoes the hiding done in onViewCreated under the same flag, but only when the whole
     * fragment is destroyed, not when just its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mIsFirstRun) {
            mBottomNavigationViewListener?.showBottomNav()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Setup Translator
        setupTranslator()

        if (mIsFirstRun) {
            mBottomNavigationViewListener?.hideBottomNav()
            mBinding.tvTitle.visibility = View.GONE
            mBinding.seekBar.visibility = View.GONE
            mBinding.btnContinue.visibility = View.VISIBLE
        } else {
            mBinding.btnDismiss.visibility = View.GONE
        }

        // The two lists load in separate coroutines: asset reading and JSON parsing run on IO, and
        // the dialog setup is switched to Main because it touches views and the fragment manager.
        // Each dialog is set up when its own list is ready, in either order.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val itemsListLearn = initArrayLanguagesLearn()
            launch(Dispatchers.Main) {
                initLearnLanguage(itemsListLearn)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val itemsListSpeak = initArrayLanguagesSpeak()
            launch(Dispatchers.Main) {
                initSpeakLanguage(itemsListSpeak)
            }
        }

        // Removes this fragment and also pops the back stack, so the entry that added it is undone
        // as well.
        mBinding.btnDismiss.setOnClickListener {
            pulse(it)
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            requireActivity().supportFragmentManager.popBackStack()
        }

        mBinding.btnContinue.setOnClickListener {
            // Nothing is saved until both languages have been chosen; pressing Continue earlier
            // does nothing.
            if (mCodeLanguageSpeak != null && mCodeLanguageLearn != null) {
                AppPreferences.codeLanguageSpeak = mCodeLanguageSpeak!!
                AppPreferences.codeLanguageLearn = mCodeLanguageLearn!!

                // For example, a learn code of "en-GB" stores LEARN_ENGLISH, while any code
                // outside the three English codes stores LEARN_OTHER_LANGUAGES.
                if (mCodeLanguageLearn == "en-US" || mCodeLanguageLearn == "en-GB" || mCodeLanguageLearn == "en") {
                    AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
                } else {
                    AppPreferences.typeOfDataTypeStudy = "LEARN_OTHER_LANGUAGES"
                }

                // When the flag is false it is set to true and the activity is replaced with a
                // fresh NavigationActivity; otherwise this fragment is removed and the host is
                // asked to recreate itself.
                if (!mIsFirstRun) {
                    AppPreferences.isFirstBuildRemastered = true
                    activity?.finish()
                    startActivity(Intent(requireActivity(), NavigationActivity::class.java))
                } else {
                    requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
                    requireActivity().supportFragmentManager.popBackStack()
                    mRecreateListener?.onRecreate()
                }
            }
        }

        setUpObservation()
    }

    private fun setUpObservation() {
        // The emitted integer feeds both views, so a value of 42 shows "Downloading 42" and moves
        // the seek bar to 42.
        mSetupDataViewModel.dataViewModel.observe(viewLifecycleOwner) {
            mBinding.tvTitle.text = "Downloading $it"
            mBinding.seekBar.progress = it
        }

        // The emitted value is ignored; Continue is shown only when the data_root folder under the
        // app's data directory exists at the moment of the event.
        mSetupDataViewModel.isDownloadFinished.observe(viewLifecycleOwner) {
            if (File(Environment.getDataDirectory().toString()+ "/data/com.dortarix.english15000wordwithpicture/data_root").exists()) {
                mBinding.btnContinue.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This dialog lists native names as descriptions and shows no images, unlike the learn dialog.
     */
    private fun initSpeakLanguage(arraySpinnerModel: ArrayList<SpinnerModel>) {
        val fileNameTranslator = Translator.getTranslator(FileNameTranslator.ISpeak.fileName)
        // Falls back to the English prompt when no translation is available.
        val iSpeak: String  = if (fileNameTranslator == null) "My native language is..." else fileNameTranslator
        val spinnerDialog = SpinnerDialogFragment.newInstance(
            spinnerSelectionType = SpinnerSelectionType.SINGLE_SELECTION,
            tTitle = iSpeak,
            items = arraySpinnerModel,
            listener = object : OnSpinnerOKPressedListener {
                override fun onSingleSelection(data: SpinnerModel, selectedPosition: Int) {
                    // The native name is stored at once, while the language code waits in the
                    // field until Continue is pressed.
                    AppPreferences.nativeNameLanguage = data.description
                    mCodeLanguageSpeak = data.code
                    mBinding.tvShowSingleChoiceSpinnerSpeak.text = data.description
                }

                override fun onMultiSelection(data: List<SpinnerModel>, selectedPosition: Int) {
                }
            },
            0
        ).apply {
            buttonText = "DONE"
            showSearchBar = true
            searchbarHint = "Type here to search.."
            dialogHeight = WindowManager.LayoutParams.MATCH_PARENT
            showDescription(true)
            showImage(false)
        }

        // Show the currently saved native language, if any
        if (mCodeLanguageSpeak != null) {
            // Linear scan; the first item whose code matches sets the label, and with no match the
            // label keeps its layout text.
            for (item in arraySpinnerModel) {
                if (item.code == mCodeLanguageSpeak) {
                    mBinding.tvShowSingleChoiceSpinnerSpeak.text = item.name
                    break
                }
            }
        }

        // Opens immediately when no native language is set, whereas the learn dialog waits 500 ms.
        if (mCodeLanguageSpeak == null) {
            spinnerDialog.show(requireActivity().supportFragmentManager, "SpinnerDialogFragmentSingle")
        }

        mBinding.tvShowSingleChoiceSpinnerSpeak.setOnClickListener {
            spinnerDialog.show(requireActivity().supportFragmentManager, "SpinnerDialogFragmentSingle")
        }
    }

    /**
     * Same pattern as initSpeakLanguage, but items show images instead of descriptions and a
     * selection also loads the item's image into ivLearn.
     */
    private fun initLearnLanguage(arraySpinnerModel: ArrayList<SpinnerModel>) {
        val fileNameTranslator = Translator.getTranslator(FileNameTranslator.IWantToLearn.fileName)
        val iWantToLearn: String  = if (fileNameTranslator == null) "I want to learn..." else fileNameTranslator
        val spinnerDialog = SpinnerDialogFragment.newInstance(
            spinnerSelectionType = SpinnerSelectionType.SINGLE_SELECTION,
            tTitle = iWantToLearn,
            items = arraySpinnerModel,
            listener = object : OnSpinnerOKPressedListener {
                override fun onSingleSelection(data: SpinnerModel, selectedPosition: Int) {
                    mCodeLanguageLearn = data.code
                    // NO_CACHE stops Picasso from reading or storing this image in its memory
                    // cache, so every selection reloads the drawable.
                    Picasso.get().load(data.imagePathResId)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.img_error)
                        .into(mBinding.ivLearn)
                    mBinding.tvShowSingleChoiceSpinnerLearn.text = data.name
                }

                override fun onMultiSelection(data: List<SpinnerModel>, selectedPosition: Int) {
                }
            },
            0,
            150,
            150
        ).apply {
            buttonText = "DONE"
            showSearchBar = true
            searchbarHint = "Type here to search.."
            dialogHeight = WindowManager.LayoutParams.MATCH_PARENT
            showDescription(false)
            showImage(true)
        }

        // Show the currently saved language to learn, if any
        for (item in arraySpinnerModel) {
            // This scan runs even when no code is saved; an item whose code equals the null field
            // would still match.
            if (item.code == mCodeLanguageLearn) {
                Picasso.get().load(item.imagePathResId)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.image_placeholder_loading)
                    .error(R.drawable.img_error)
                    .into(mBinding.ivLearn)
                mBinding.tvShowSingleChoiceSpinnerLearn.text = item.name
                break
            }
        }

        if (mCodeLanguageLearn == null) {
            // The coroutine is tied to the view lifecycle and calls requireActivity only when it
            // resumes, 500 ms later.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                spinnerDialog.show(requireActivity().supportFragmentManager, "DialogFragmentSingle")
            }
        }

        // Both user-opened dialogs use the same tag, so the one opened automatically after the
        // delay is the only one tagged DialogFragmentSingle.
        mBinding.tvShowSingleChoiceSpinnerLearn.setOnClickListener {
            spinnerDialog.show(requireActivity().supportFragmentManager, "SpinnerDialogFragmentSingle")
        }
    }

    /**
     * Builds learn items from languages.json, using each entry's position as its id; with no
     * activity the result is an empty list, and a missing asset makes open throw.
     */
    private fun initArrayLanguagesLearn(): ArrayList<SpinnerModel> {
        val arraySpinnerModel = arrayListOf<SpinnerModel>()
        val hostActivity = getActivity() ?: return arraySpinnerModel
        val inputStream: InputStream? = hostActivity.assets?.open("languages.json")
        val reader = inputStream?.bufferedReader()
        // use closes the reader after the whole text is read.
        val jsonString = reader?.use { it.readText() }
        val gson = jsonString?.let { LanguagesLearnModel.fromJson(it) }

        gson?.forEachIndexed { index, item ->
            val model = SpinnerModel(name = item.name)
            model.id = index
            model.code = item.code
            model.description = item.nativeName
            // getIdentifier resolves the image name to a drawable id and returns 0 when no
            // drawable has that name, in which case Picasso shows the error image.
            model.imagePath(hostActivity.resources.getIdentifier(item.image, "drawable", hostActivity.packageName))
            model.imageType = ImageType.IMAGE_SQUARE
            arraySpinnerModel.add(model)
        }
        return arraySpinnerModel
    }

    /**
     * Same steps as initArrayLanguagesLearn but from languages_all.json, with no image fields set.
     */
    private fun initArrayLanguagesSpeak(): ArrayList<SpinnerModel> {
        val arraySpinnerModel = arrayListOf<SpinnerModel>()
        val inputStream: InputStream? = getActivity()?.assets?.open("languages_all.json")
        val reader = inputStream?.bufferedReader()
        val jsonString = reader?.use { it.readText() }
        val gson = jsonString?.let { LanguagesSpeakModel.fromJson(it) }

        gson?.forEachIndexed { index, item ->
            val model = SpinnerModel(name = item.name)
            model.id = index
            model.code = item.code
            model.description = item.nativeName
            arraySpinnerModel.add(model)
        }
        return arraySpinnerModel
    }

    /**
     * Each label keeps the text set in the layout when its translation is null.
     */
    private fun setupTranslator() {
        var fileNameTranslator = Translator.getTranslator(FileNameTranslator.ChooseLanguage.fileName)
        if (fileNameTranslator != null) {
            mBinding.tvChooseLanguage.text = fileNameTranslator
        }

        fileNameTranslator = Translator.getTranslator(FileNameTranslator.ISpeak.fileName)
        if (fileNameTranslator != null) {
            mBinding.tvISpeak.text = fileNameTranslator
        }

        fileNameTranslator = Translator.getTranslator(FileNameTranslator.IWantToLearn.fileName)
        if (fileNameTranslator != null) {
            mBinding.tvIWantToLearn.text = fileNameTranslator
        }
    }
}
