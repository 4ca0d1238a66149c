/*
 * Shows a live preview of the vocabulary card over the chosen wallpaper and lets the user edit its
 * font style, font size and text color. The pending values start from AppPreferences when the
 * fragment is constructed and are kept in fields; the preview views are restyled on every edit.
 * They are written back only when Change is pressed, which then notifies the host's change handler
 * and removes the fragment, while Cancel shows the bottom navigation again and removes the
 * fragment without saving. Setup order matters: onAttach picks up the handler interfaces from the
 * host, onCreateView creates the binding, and onViewCreated restores the background values and
 * computes closeFrameSize before setupUI, because every text size is scaled by that value.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.color.colorChooser
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownModelFontAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.themes.common.contracts.WallpapersContracts
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.FragmentWallpaperSettingOfModuleWallpaperBinding
import kotlin.properties.Delegates

class WallpaperSettingFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so any of the styling methods called before that throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: FragmentWallpaperSettingOfModuleWallpaperBinding
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and the safe calls to hide and show do nothing.
     */
    private var onBottomNavigationViewVisibilityHandler: WallpapersContracts.OnBottomNavigationViewVisibilityHandler? =
        null
    private var onChangeWallpaperHandler: WallpapersContracts.OnChangeWallpaperHandler? = null

    /**
     * Pending edits read once from AppPreferences at construction; the listeners change only these
     * fields, and saveWallpaperSettings is the only place they are written back.
     */
    private var fontSize = AppPreferences.fontSize
    private var fontStyle = AppPreferences.fontStyle
    private var textColor = AppPreferences.textColor

    /**
     * Scale factors applied as fontSize * factor * closeFrameSize, giving a size in sp; for
     * example fontSize 10 and closeFrameSize 1000 give 4 sp for the word, 3 sp for most views and
     * 2.5 sp for the page label.
     */
    private val fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f
    private val fontSmall: Float = 0.00025f

    /**
     * Background values come from newInstance or the arguments; setBackground prefers the image
     * and uses the color only when the image is null.
     */
    private var imageBackground: String? = null
    private var colorBackground: Int? = null

    companion object {
        /**
         * Factory method to create a new instance of [WallpaperSettingFragment], ensuring proper fragment initialization.
         *
         * @param imageString The background image as a string.
         * @param colorBackground The background color, used when no image is given.
         * @return A newly created instance of [WallpaperSettingFragment].
         */
        fun newInstance(imageString: String?, colorBackground: Int?): WallpaperSettingFragment {
            // The background values are set directly on the instance and kept in the arguments
            // too, from which onViewCreated takes them back when the system makes the fragment
            // again. The fragment reads them in onViewCreated and saves them unchanged on Change.
            val fragment = WallpaperSettingFragment()
            fragment.colorBackground = colorBackground
            fragment.imageBackground = imageString
            fragment.arguments = Bundle().apply {
                putString("imageBackground", imageString)
                colorBackground?.let { putInt("colorBackground", it) }
            }
            return fragment
        }
    }

    /**
     * Delegates.notNull makes any read before onViewCreated assigns it throw
     * IllegalStateException, so setFontSize must not run earlier.
     */
    private var closeFrameSize by Delegates.notNull<Int>()

    private fun closeFragment() {
        // Removes this fragment through the activity's supportFragmentManager with slide-out and
        // fade-out animations; commit schedules the removal rather than running it at once.
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
            ResourceIds.anim.shared_slide_out,
            ResourceIds.anim.shared_fade_out
        ).remove(this).commit()
    }

    private fun saveWallpaperSettings() {
        // All five pending values are copied, and the two background values are saved exactly as
        // received, including null.
        AppPreferences.apply {
            this.fontStyle = this@WallpaperSettingFragment.fontStyle
            this.fontSize = this@WallpaperSettingFragment.fontSize
            this.textColor = this@WallpaperSettingFragment.textColor
            this.imageBackground = this@WallpaperSettingFragment.imageBackground
            this.colorBackground = this@WallpaperSettingFragment.colorBackground
        }
    }

    private fun setBackground() {
        // With an image the wallpaper helper fills ivBackGround; with neither image nor color the
        // layout keeps its own background.
        this.imageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                it, binding.ivBackGround
            )
        } ?: colorBackground?.let { binding.clRoot.setBackgroundColor(colorBackground!!) }
    }

    /**
     * Passes the big and medium factors explicitly; the page label picks up fontSmall from the
     * field inside setTextSizeForViews.
     */
    private fun setFontSize(fontSize: Float) {
        setTextSizeForViews(fontSize, fontBig, fontMedium)
        // The label shows the raw float, for example "13.0".
        binding.idLayoutSettingsOfModuleWallpaper.tvFontSize.text = fontSize.toString()
    }

    /**
     * Covers the same fifteen views as setTextSizeForViews and setTypeface, so a view added to the
     * card has to be added to all three to stay consistent.
     */
    private fun setTextColor(color: Int) {
        binding.idLayoutVocabulariesOfModuleWallpaper.apply {
            tvWord.setTextColor(color)
            tvWordTranslate.setTextColor(color)
            tvPronounce.setTextColor(color)
            tvIpaUS.setTextColor(color)
            btnUSSpeaker.setTextColor(color)
            tvIpaUK.setTextColor(color)
            btnUKSpeaker.setTextColor(color)
            tvTitleDescription.setTextColor(color)
            tvDescription.setTextColor(color)
            tvTitleExample.setTextColor(color)
            tvExample.setTextColor(color)
            tvSearch.setTextColor(color)
        }
        binding.idLayoutButtonsKnewOrLearnOfModuleWallpaper.apply {
            btnAlreadyKnew.setTextColor(color)
            btnShouldLearn.setTextColor(color)
            tvPages.setTextColor(color)

        }
    }

    /**
     * The parameters shadow the fields of the same name; tvWord uses the big factor, tvPages the
     * small one and every other view the medium one.
     */
    private fun setTextSizeForViews(fontSize: Float, fontBig: Float, fontMedium: Float) {
        binding.idLayoutVocabulariesOfModuleWallpaper.apply {
            tvWord.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSize
            )
            tvWordTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvPronounce.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvIpaUS.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            btnUSSpeaker.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvIpaUK.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            btnUKSpeaker.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvTitleDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvTitleExample.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvExample.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
        }
        binding.idLayoutButtonsKnewOrLearnOfModuleWallpaper.apply {
            btnAlreadyKnew.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            btnShouldLearn.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSize
            )
            // fontSmall is not a parameter, so this reads the field.
            tvPages.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSize
            )
        }
    }

    private fun setTypeface(typeface: Typeface) {
        binding.idLayoutVocabulariesOfModuleWallpaper.apply {
            tvWord.typeface = typeface
            tvWordTranslate.typeface = typeface
            tvPronounce.typeface = typeface
            tvIpaUS.typeface = typeface
            btnUSSpeaker.typeface = typeface
            tvIpaUK.typeface = typeface
            btnUKSpeaker.typeface = typeface
            tvTitleDescription.typeface = typeface
            tvDescription.typeface = typeface
            tvTitleExample.typeface = typeface
            tvExample.typeface = typeface
            tvSearch.typeface = typeface
        }
        binding.idLayoutButtonsKnewOrLearnOfModuleWallpaper.apply {
            btnAlreadyKnew.typeface = typeface
            btnShouldLearn.typeface = typeface
            tvPages.typeface = typeface
        }
    }

    private fun setupButtons() {
        binding.idLayoutSettingsOfModuleWallpaper.apply {
            // Settings are saved before the handler is called, so a handler reading AppPreferences
            // sees the new values; only Cancel asks the bottom navigation handler to show again.
            btnChange.setOnClickListener {
                saveWallpaperSettings()
                it.pulse()
                onChangeWallpaperHandler?.onChangeWallpaper()
                closeFragment()
            }
            // Nothing is written here, so every edit made in this screen is dropped.
            btnCancel.setOnClickListener {
                it.pulse()
                onBottomNavigationViewVisibilityHandler?.show()
                closeFragment()
            }
        }
    }

    private fun setupFontSelection() {
        // fontStyle is used as an index into this list, both for the spinner selection and for the
        // saved preference.
        val dataListModelFont = ModelFont.modes
        val adapter = CustomDropDownModelFontAdapter(requireContext(), dataListModelFont)
        binding.idLayoutSettingsOfModuleWallpaper.idSpinnerFont.apply {
            this.adapter = adapter
            // The current font is applied directly below rather than through the listener, which
            // is only assigned afterwards.
            setSelection(fontStyle)
            // Ensure fontStyle is within bounds
            if (fontStyle in dataListModelFont.indices) {
                val fontResource = dataListModelFont[fontStyle].raw
                val typeface = ResourcesCompat.getFont(requireContext(), fontResource)
                typeface?.let {
                    setTypeface(it)
                }
            } else {
                Log.e("WallpaperSettingFragment", "Invalid fontStyle index: $fontStyle")
                // The fallback uses the first font, which needs the list to hold at least one
                // entry; fontStyle keeps its out-of-range value until the user picks an item.
                val fontResource = dataListModelFont[0].raw
                val typeface = ResourcesCompat.getFont(requireContext(), fontResource)
                typeface?.let {
                    setTypeface(it)
                }
            }
            onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: android.widget.AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Recording the position here is what makes the new font style part of the
                    // values saved on Change.
                    fontStyle = position
                    val font = dataListModelFont[position]
                    // getFont can return null when the font resource cannot be loaded, in which
                    // case the preview keeps its previous typeface.
                    val typeface = ResourcesCompat.getFont(requireContext(), font.raw)
                    typeface?.let {
                        setTypeface(it)
                    }
                }

                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
            }
        }
    }

    private fun setupFontSizeAdjustments() {
        binding.idLayoutSettingsOfModuleWallpaper.apply {
            ibIncreaseFont.setOnClickListener {
                // Steps of one with no lower or upper bound, so repeated presses can reach zero or
                // negative sizes; for example 12.0 becomes 13.0 and every view is resized by the
                // new value.
                fontSize += 1f
                setFontSize(fontSize)
                this.tvFontSize.text = fontSize.toString()
            }
            ibDecrease.setOnClickListener {
                fontSize -= 1f
                setFontSize(fontSize)
                this.tvFontSize.text = fontSize.toString()
            }
        }
    }

    private fun setupTextColorChange() {
        binding.idLayoutSettingsOfModuleWallpaper.apply {
            // The swatch shows the current pending text color before any dialog is opened.
            imbChangeTextColor.setBackgroundColor(textColor)
            cvChangeTextColor.setOnClickListener {
                // The palette comes from a resource array, and custom ARGB input with an alpha
                // selector is allowed, so the chosen color can be translucent.
                val themeColors = resources.getIntArray(ResourceIds.array.themeColors)
                val context = requireContext()
                MaterialDialog(context).apply {
                    title(res = ResourceIds.string.colors_of_module_wallpaper)

                    colorChooser(
                        themeColors,
                        allowCustomArgb = true,
                        showAlphaSelector = true
                    ) { _, selectedColor ->
                        textColor = selectedColor
                        // The preview and the swatch both change at once, while AppPreferences is
                        // untouched until Change.
                        setTextColor(textColor)
                        imbChangeTextColor.setBackgroundColor(textColor)
                    }

                    positiveButton(ResourceIds.string.select_of_module_wallpaper)
                    negativeButton(ResourceIds.string.cancel_of_module_wallpaper)
                    // The button colors are resolved from the dialog's own context once it is on
                    // screen, when its action buttons exist.
                    onShow { dialog ->
                        val colorPositive =
                            ContextCompat.getColor(dialog.context, ResourceIds.color.shared_feedbackTextColor)
                        dialog.getActionButton(WhichButton.POSITIVE)
                            .setTextColor(colorPositive)
                        val colorNegative =
                            ContextCompat.getColor(dialog.context, ResourceIds.color.shared_fbutton_color_wisteria)
                        dialog.getActionButton(WhichButton.NEGATIVE)
                            .setTextColor(colorNegative)
                        val colorNeutral =
                            ContextCompat.getColor(dialog.context, ResourceIds.color.shared_fbutton_color_wisteria)
                        dialog.getActionButton(WhichButton.NEUTRAL)
                            .setTextColor(colorNeutral)
                    }
                    show()
                }

            }
        }
    }

    /**
     * Called only from onViewCreated after closeFrameSize is set; setupFontSelection applies the
     * initial typeface and setFontSize the initial sizes, so the preview matches the pending
     * values before any listener fires.
     */
    private fun setupUI() {
        setBackground()
        setTextColor(textColor)
        setupTextColorChange()
        setupFontSelection()
        setFontSize(fontSize)
        binding.idLayoutSettingsOfModuleWallpaper.tvFontSize.text = fontSize.toString()
        setupFontSizeAdjustments()
        setupButtons()
    }


    /* On start-------------------------------------------------------------------------------------------------------------------------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each interface is checked on its own, so a host may implement either, both or neither; a
        // missing one is only logged and its field stays null.
        try {
            if (context is WallpapersContracts.OnChangeWallpaperHandler) {
                onChangeWallpaperHandler = context
                Log.d("FragmentLifecycle", "onChangeWallpaperHandler interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement onChangeWallpaperHandler interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching onChangeWallpaperHandler interface: ${e.message}")
        }
        try {
            if (context is WallpapersContracts.OnBottomNavigationViewVisibilityHandler) {
                onBottomNavigationViewVisibilityHandler = context
                Log.d(
                    "FragmentLifecycle",
                    "onBottomNavigationViewVisibilityHandler interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement onBottomNavigationViewVisibilityHandler interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching onBottomNavigationViewVisibilityHandler interface: ${e.message}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Created here so the binding exists before onViewCreated and setupUI touch any view.
        binding = FragmentWallpaperSettingOfModuleWallpaperBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("UseRequireInsteadOfGet", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values already set by newInstance win; the arguments fill them only while they are null,
        // as when the system has recreated the fragment. The color is read only if its key exists,
        // since getInt would otherwise return 0.
        arguments?.let {
            imageBackground = imageBackground ?: it.getString("imageBackground")
            if (colorBackground == null && it.containsKey("colorBackground")) colorBackground = it.getInt("colorBackground")
        }
        // The bottom navigation stays hidden while this screen is shown, and Cancel brings it
        // back.
        onBottomNavigationViewVisibilityHandler?.hide()
        // This has to come before setupUI, because setFontSize multiplies every text size by
        // closeFrameSize.
        closeFrameSize = bestFrameSizeScreen(requireActivity())
        Log.d("WallpaperSettingFragment", "imageBackground: $imageBackground")
        Log.d("WallpaperSettingFragment", "backgroundColor: $colorBackground")
        setupUI()
    }
}
