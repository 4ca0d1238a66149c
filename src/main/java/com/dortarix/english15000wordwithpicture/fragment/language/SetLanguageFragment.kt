/*
 * Shows a screen for choosing the user's native language, hiding the bottom navigation while it is
 * visible. The language list is read from a bundled JSON asset on the IO dispatcher. On the main
 * thread the code then shows the saved language, builds a searchable single-selection dialog, and
 * opens that dialog on its own when no language is saved. A choice is held in codeLanguage and
 * nativeNameLanguage until Continue writes it to AppPreferences and starts the translator model
 * download. After that, Continue either opens NavigationActivity in place of the current activity
 * or goes back.
 */
package com.dortarix.english15000wordwithpicture.fragment.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.activity.NavigationActivity
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks.OnSpinnerOKPressedListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums.SpinnerSelectionType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models.SpinnerModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.SpinnerDialogFragment
import com.dortarix.english15000wordwithpicture.translation.TranslationModels
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth

import java.io.File
import java.util.ArrayList

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetLanguageFragment : Fragment() {

    lateinit var animationView: LottieAnimationView
    /**
     * Read once when the fragment is created; onViewCreated multiplies it by fontBig and
     * closeFrameSizeView to get the heading's SP size.
     */
    private var fontSize = AppPreferences.fontSize
    /**
     * The notNull delegate throws if this is read before onViewCreated assigns it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private var fontBig: Float = 0.001F

    private lateinit var tvChooseLanguage : TextView
    /**
     * Seeded from AppPreferences; null means no language is chosen yet, which hides Continue and
     * makes the picker open on its own.
     */
    var codeLanguage: String? = null
    var nativeNameLanguage: String? = null

    lateinit var tvShowSingleChoiceSpinnerSpeak: TextView
    /**
     * Captured at construction, so Continue branches on the flag as it stood before this screen
     * changed it.
     */
    private val isFirstRun = AppPreferences.firstRun
    lateinit var btnContinue: Button

    /**
     * Runs on the IO dispatcher. If the fragment has no activity, the whole chain yields null and
     * an empty list is returned.
     */
    private fun initArrayLanguages(): ArrayList<SpinnerModel> {
        val arrayList = java.util.ArrayList<SpinnerModel>()
        // use closes the reader even if readText throws.
        val jsonString = activity?.assets?.open("languages.json")?.bufferedReader().use { it?.readText() }
        val language = jsonString?.let { ElementLanguages.fromJson(it) }
        if (language != null) {
            language.forEachIndexed { index, element ->
                val model = SpinnerModel(name = element.name)
                // Ids follow list position, so the third language gets id 2.
                model.id = index
                model.code = element.code
                model.description = element.nativeName
                arrayList.add(model)
            }
        }
        return arrayList
    }

    /**
     * Set only when the host implements BottomNavigationViewListener; otherwise the hide and show
     * calls are skipped.
     */
    private var listener: BottomNavigationViewListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomNavigationViewListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_set_language, container, false)
        // Makes the icon a square of screen width minus 400 px, so a 1080 px wide screen gives 680
        // by 680.
        view.findViewById<LottieAnimationView>(R.id.idImageViewIconApp).layoutParams.width = requireActivity().getScreenWidth() - 400
        view.findViewById<LottieAnimationView>(R.id.idImageViewIconApp).layoutParams.height = requireActivity().getScreenWidth() - 400

        btnContinue = view.findViewById(R.id.btnContinue)
        tvShowSingleChoiceSpinnerSpeak = view.findViewById(R.id.tvShowSingleChoiceSpinnerSpeak)
        tvChooseLanguage = view.findViewById(R.id.tv_chooseLanguage)
        animationView = view.findViewById(R.id.animationView)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the bottom navigation that onViewCreated hid.
        listener?.showBottomNav()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener?.hideBottomNav()
        closeFrameSizeView = bestFrameSizeScreen(requireActivity())
        tvChooseLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)

        codeLanguage = AppPreferences.codeLanguage
        nativeNameLanguage = AppPreferences.nativeNameLanguage

        // The asset is parsed off the main thread, and views are touched only in the nested Main
        // launch.
        GlobalScope.launch(Dispatchers.IO) {
            val arrayList = initArrayLanguages()
            launch(Dispatchers.Main) {
                // The loading animation is removed once the list is ready.
                animationView.cancelAnimation()
                animationView.visibility = View.GONE
                // The saved code is matched against the list to show that language's name.
                // Continue is shown even when no entry matches, and the label then keeps its
                // layout text.
                if(codeLanguage!=null){
                    for (model in arrayList){
                        if(model.code == codeLanguage){
                            tvShowSingleChoiceSpinnerSpeak.text = model.name
                            break
                        }
                    }
                    btnContinue.visibility = View.VISIBLE
                }else{
                    btnContinue.visibility = View.GONE
                }

                val spinnerDialogFragment = SpinnerDialogFragment.newInstance(SpinnerSelectionType.SINGLE_SELECTION, "My native language is...", arrayList,
                    object : OnSpinnerOKPressedListener{
                        override fun onMultiSelection(data: List<SpinnerModel>, selectedPosition: Int) {
                            TODO("Not yet implemented")
                        }

                        override fun onSingleSelection(data: SpinnerModel, selectedPosition: Int) {
                            // After a pick the label shows the description (the native name),
                            // while a restored label shows the model's name.
                            tvShowSingleChoiceSpinnerSpeak.text = data.description
                            codeLanguage = data.code
                            nativeNameLanguage = data.description
                            btnContinue.visibility = View.VISIBLE
                        }

                    }, 0, 200, 200)
                spinnerDialogFragment.buttonText = "DONE"
                spinnerDialogFragment.showSearchBar = true
                spinnerDialogFragment.searchbarHint = "Type here to search.."
                spinnerDialogFragment.dialogHeight = -1
                spinnerDialogFragment.showDescription(true)
                // Every tap reuses this same dialog instance.
                tvShowSingleChoiceSpinnerSpeak.setOnClickListener {
                    spinnerDialogFragment.show(requireActivity().supportFragmentManager, "SpinnerDialogFragmentSingle")

                }

                // The 50 ms post and the isAdded and isStateSaved checks keep show from running
                // after the fragment is detached or its state is saved, which would make the
                // fragment manager throw.
                if(codeLanguage == null){
                    val handler = Handler(Looper.getMainLooper())
                    // Open the language picker right away when no language is set yet
                    handler.postDelayed({
                        val fragmentManager = activity?.supportFragmentManager
                        if (isAdded && fragmentManager != null && !fragmentManager.isStateSaved) {
                            spinnerDialogFragment.show(fragmentManager, "SpinnerDialogFragmentSingle")
                        }
                    }, 50)
                }
            }
            // Does nothing unless the data_root directory exists and a language code is set.
            btnContinue.setOnClickListener {
                if(File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root").exists()
                    && codeLanguage != null){
                    // Preferences are written only here, so leaving the screen without Continue
                    // keeps the previously saved language.
                    AppPreferences.codeLanguage = codeLanguage
                    AppPreferences.nativeNameLanguage = nativeNameLanguage
                    TranslationModels.sharedInstance.downloadTranslatorModel()
                    // If the stored flag was false, it is set true, and NavigationActivity
                    // replaces the current activity; otherwise the previous screen is shown again.
                    if(!isFirstRun){
                        AppPreferences.firstRun = true
                        activity?.finish()
                        startActivity(Intent(activity, NavigationActivity::class.java))
                    }else{
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Takes no arguments, because the fragment reads all its state from AppPreferences.
         */
        fun newInstance() = SetLanguageFragment()
    }
}
