/*
 * Binds a one-card RecyclerView that shows a single vocabulary topic with its title, word count,
 * progress and image, and lets the user continue studying it. Tapping Continue runs a gate: the
 * topic's element-words index file must exist and parse, then a background check on Dispatchers.IO
 * counts the per-word JSON files on disk, and too few of them opens a download bottom sheet. With
 * complete data, the topic opens directly when ads are removed or the card's position is below a
 * remote-config threshold; otherwise a lock dialog offers a purchase, and in one configuration a
 * rewarded ad. Card and text sizes scale from the parent's frame size, which onCreateViewHolder
 * stores before any bind reads it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewContinueOfModuleTopicCategoriesBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import java.io.File

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * The context is used for fonts, dialogs, toasts and starting activities, but the
 * fragment-manager, ad-display and MotionToast paths run only when it is an AppCompatActivity. The
 * supplied scope runs the file check, so that work lives as long as the scope's owner.
 */
class ContinueAdapter(
    internal val mContext: Context,
    private val model: HorizontalModel,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<ContinueAdapter.ViewHolder>() {

    private companion object {
        /**
         * Multiplied by the user font size and the frame size: with fontSize 20 and frame 1000,
         * the title gets 20 × 0.0004 × 1000 = 8 sp, the medium text 6 sp and the small text 4 sp.
         */
        private const val FONT_MEDIUM_SCALE_FACTOR = 0.0003f
        private const val FONT_LARGE_SCALE_FACTOR = 0.0004f
        /**
         * The card height is the parent height divided by this, so a parent 700 px tall gives a
         * 200 px card.
         */
        private const val HEIGHT_DIVIDER = 3.5
        /**
         * This is a strict lower bound: a topic with exactly 5 word files present still counts as
         * not downloaded, and 6 passes.
         */
        private const val MIN_ELEMENTS_REQUIRED = 5
    }

    /**
     * Remote-config and preference values are read once, when the adapter is built. A later
     * change, such as a purchase that removes ads, applies only to a new adapter instance.
     */
    private val isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()
    /**
     * Card positions below this value skip the lock dialog.
     */
    private val lockedContentIndex = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private val isAdsRemoved: Boolean = AdsPreferences.isAdsRemoved()
    /**
     * fontStyle is used as an index into this list in applyTypeface, so it must stay within the
     * list's bounds.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    /**
     * Set in onCreateViewHolder. Delegates.notNull throws if the value is read first, and
     * RecyclerView's create-before-bind order keeps that from happening.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private val fontSize = AppPreferences.fontSize
    private val fontBig = FONT_LARGE_SCALE_FACTOR
    private val textColor = AppPreferences.textColor
    private val fontMedium = FONT_MEDIUM_SCALE_FACTOR
    private val fontSmall = 0.0002f

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * There is always exactly one card, so a bound holder's adapterPosition is 0 and getItemId
     * gives it the stable id 0.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored here because applyFontAndSize needs it on every bind.
        closeFrameSizeView = parent.bestFrameSizeView()
        val mBinding =
            ItemViewContinueOfModuleTopicCategoriesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        // Sizing is deferred through post inside setResponsiveLayout, so the parent's real
        // measured size is used.
        setResponsiveLayout(mBinding.root, mBinding.ivTopic, parent)
        return ViewHolder(mBinding)
    }

    inner class ViewHolder(private val binding: ItemViewContinueOfModuleTopicCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Clears any earlier image so that, on a reused holder, a previous bitmap does not cover
         * the gradient background.
         */
        private fun createGradientBackground() {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#008000"),
                    Color.parseColor("#2b80bd")
                )
            ).apply { cornerRadius = 0f }
            binding.ivTopic.setImageDrawable(null)
            binding.ivTopic.background = gradient
        }

        /**
         * Two cheap checks run on the main thread: a missing index file, or ElementWords.fromJson
         * returning null, goes straight to the download sheet. Only a parsed index reaches the
         * per-file disk check, and its result is passed back to Main before any dialog or activity
         * starts.
         */
        private fun handleContinueClick(topic: HorizontalModel) {
            val topicFile = getFileForTopic(topic)
            if (!topicFile.exists()) {
                openDownloadDialog(topic)
                return
            }

            val elementWords = ElementWords.fromJson(topicFile) ?: run {
                openDownloadDialog(topic)
                return
            }

            lifecycleScope.launch(Dispatchers.IO) {
                val isDataComplete = verifyTopicData(elementWords)
                withContext(Dispatchers.Main) {
                    when {
                        isDataComplete -> {
                            processTopicAccess(topic)
                        }
                        else -> openDownloadDialog(topic)
                    }
                }
            }
        }

        internal fun processTopicAccess(topic: HorizontalModel) {
            when {
                // With a single card, adapterPosition is 0. So a lockedContentIndex of 1 opens the
                // topic, while 0 shows the lock dialog unless ads were removed.
                isAdsRemoved || adapterPosition < lockedContentIndex -> {
                    openTopic(topic)
                }

                else -> {
                    openDialogShowAd()
                }
            }
        }

        /**
         * Shows the loading placeholder until SetImageViewTopic replaces it with the topic image.
         * A null image uses the gradient fallback instead.
         */
        private fun setupTopicImage(model: HorizontalModel) {
            model.image?.let {
                binding.ivTopic.setImageResource(R.drawable.image_placeholder_loading)
                SetImageViewTopic.sharedInstance.setImageViewTopic(it, binding.ivTopic)

            } ?: createGradientBackground()
        }

        @SuppressLint("SetTextI18n")
        fun bind(model: HorizontalModel) {

            // Falls back to the untranslated title when no translation exists. The translation
            // line is always hidden on this card.
            binding.tvTitle.text = model.titleTranslate ?: model.title
            binding.tvTranslate.visibility = View.GONE
            binding.tvWordsCount.text = "${model.wordCount} ${wordTranslation}"
            binding.pbProgress.progress = model.completedPercentage.toInt()

            setupTopicImage(model)

            // The listener is replaced on each bind, so a reused holder always acts on the model
            // it was last bound to.
            binding.btnContinue.setOnClickListener {
                handleContinueClick(model)
            }

            // Size, typeface and colour are applied again on every bind, so a reused view does not
            // keep older styling.
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
        }

        override fun onClick(v: View?) {

        }
    }

    /**
     * Looked up once, on first use, and falls back to "word" when the translator returns null.
     */
    private val wordTranslation: String by lazy {
        Translator.getTranslator(FileNameTranslator.Word.fileName) ?: "word"
    }

    private fun applyFontAndSize(binding: ItemViewContinueOfModuleTopicCategoriesBinding) {
        // The title uses the large factor, the hidden translation line the medium one, and the
        // word count and button the small one.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig * closeFrameSizeView))
        binding.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium * closeFrameSizeView))
        binding.tvWordsCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall * closeFrameSizeView))
        binding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall * closeFrameSizeView))
    }

    private fun applyStyle(textView: TextView, sizeFactor: Float, typeface: Typeface, textColor: Int) {
        textView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeFactor)
            this.typeface = typeface
            setTextColor(textColor)
        }
    }

    private fun applyTextColor(binding: ItemViewContinueOfModuleTopicCategoriesBinding) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvTranslate.setTextColor(textColor)
        binding.tvWordsCount.setTextColor(textColor)
        binding.btnContinue.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewContinueOfModuleTopicCategoriesBinding) {
        // The same font resource is resolved once for each of the four views.
        binding.tvTitle.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvWordsCount.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.btnContinue.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    /**
     * The index file lives under the app's private data directory, and its file name comes from
     * topic.elementWords.
     */
    private fun getFileForTopic(topic: HorizontalModel): File =
        File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root/element_words",
            topic.elementWords
        )

    // The topic counts as downloaded once more than MIN_ELEMENTS_REQUIRED word files exist
    private fun verifyTopicData(elementWords: ElementWords): Boolean {
        return elementWords.elementWords.count {
            // Each entry's position is found with indexOf and turned into a path by
            // getFileForElement. The exists() calls touch the disk, which is why
            // handleContinueClick runs this on Dispatchers.IO.
            getFileForElement(elementWords.elementWords.indexOf(it), elementWords).exists()
        } > MIN_ELEMENTS_REQUIRED
    }

    private fun getFileForElement(index: Int, elementWords: ElementWords): File {
        val appDataPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        // The study mode picks the folder: English-to-English data comes from json_en_en, other
        // languages from data_languages/json. Any other mode takes the else branch.
        return when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" ->
                File("$appDataPath/data/json_en_en", elementWords.elementWords[index].fileName)
            "LEARN_OTHER_LANGUAGES" ->
                File("$appDataPath/data_languages/json", elementWords.elementWords[index].fileName)
            else -> File("")
        }
    }

    private fun loadRewardedAd() {
        // The Mobile Ads SDK is initialised and configured on every tap of the watch button,
        // before the rewarded ad is requested.
        MobileAds.initialize(mContext) {}

        MobileAds.setRequestConfiguration(
            if (!AdsSetting.sharedInstance.isTestAds) {
                RequestConfiguration.Builder()
                    .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            } else {
                RequestConfiguration.Builder().build()
            }
        )

        RewardedAd.load(
            mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                // The ad is shown as soon as it loads, and only when the context is an activity.
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    (mContext as? AppCompatActivity)?.let { activity ->
                        rewardedAd.show(activity) {}
                    }
                }

                // The load error's text is shown to the user through showAdErrorToast.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showAdErrorToast(adError.toString())
                }
            }
        )
    }

    private fun openDialogShowAd() {
        // Each label falls back to English text when no translation is available.
        val title = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
            ?: "Unlock this lesson"

        val description = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
            ?: "This Ad Helps Us Keep Education Free"

        val watchNow = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
            ?: "Watch an ad"

        val unlockAll = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
            ?: "Unlock all courses"

        val dialogBuilder = MaDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(description)
            .setGif(R.drawable.gif_lock)
            .apply {
                // When isAdOnLockScreen is true, the dialog offers only the purchase button. When
                // it is false, it adds a watch-ad button that calls loadRewardedAd.
                when {
                    isAdOnLockScreen -> {
                        addPurchase(
                            R.style.shared_LightAppTheme,
                            unlockAll,
                            object : MaDialogListener {
                                override fun onClick() {
                                    navigateToPurchaseActivity()
                                }
                            }
                        )
                    }
                    else -> {
                        addPurchase(
                            R.style.shared_LightAppTheme,
                            unlockAll,
                            object : MaDialogListener {
                                override fun onClick() {
                                    navigateToPurchaseActivity()
                                }
                            }
                        ).addButtonWatchAd(
                            R.style.shared_LightAppTheme,
                            watchNow,
                            object : MaDialogListener {
                                override fun onClick() {
                                    loadRewardedAd()
                                }
                            }
                        )
                    }
                }
            }

        dialogBuilder.build()
    }

    internal fun openDownloadDialog(topic: HorizontalModel) {
        // The sheet is shown with the tag "DownloadDialog", and only when the context supplies a
        // support FragmentManager.
        val dialog = DownloadBottomSheetDialogFragment.newInstanceTopic(topic)

        // Get FragmentManager from context safely
        val fragmentManager = (mContext as? AppCompatActivity)?.supportFragmentManager

        // Only show dialog if we have a valid FragmentManager
        fragmentManager?.let {
            dialog.show(it, "DownloadDialog")
        }
    }

    private fun openTopic(topic: HorizontalModel) {
        // The target activity is named by package and class strings, so renaming that activity is
        // not caught at compile time.
        val intent = Intent().apply {
            setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity"
            )
            putTopicExtras(this, topic)
        }
        mContext.startActivity(intent)
    }

    private fun navigateToPurchaseActivity() {
        // Only ClassNotFoundException is caught here. The user then sees a short toast, and the
        // message is logged under the tag ContinueAdapter.
        try {
            val intent = Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
                )
            }
            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.d("ContinueAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies the topic's fields under upper-case string keys. The putExtra overload is chosen by
     * each field's static type.
     */
    private fun putTopicExtras(intent: Intent, topic: HorizontalModel) {
        with(topic) {
            intent.putExtra("IDENTIFICATION", identification)
            intent.putExtra("IMAGE", image)
            intent.putExtra("TITLE", title)
            intent.putExtra("TITLE_TRANSLATE", titleTranslate)
            intent.putExtra("WORD_COUNT", wordCount)
            intent.putExtra("ELEMENT_WORDS", elementWords)
            intent.putExtra("ELEMENT_CONFIGURATION_TOPICS", elementConfigurationTopics)
            intent.putExtra("COMPLETED_PERCENTAGE", completedPercentage)
        }
    }

    private fun setResponsiveLayout(rootView: View, imageView: ImageView, parent: ViewGroup) {
        // Posting defers this until the parent has been laid out. Read directly inside
        // onCreateViewHolder, parent.width and parent.height can still be 0.
        rootView.post {
            rootView.apply {
                layoutParams.width = parent.width
                // The result is truncated to whole pixels, so a 1000 px parent gives 1000 / 3.5 ≈
                // 285.7, which becomes 285.
                layoutParams.height = (parent.height / HEIGHT_DIVIDER).toInt()
                requestLayout()
            }

            imageView.apply {
                // Only the image width is forced to the parent width, and its height is left to
                // the layout.
                layoutParams.width = parent.width
                requestLayout()
            }
        }
    }

    /**
     * Shows a five-second error toast at the bottom of the screen in Helvetica. Nothing is shown
     * when the context is not an AppCompatActivity.
     */
    internal fun showAdErrorToast(errorMessage: String) {
        (mContext as? AppCompatActivity)?.let { activity ->
            MotionToast.createToast(
                activity,
                "Failed ☹️",
                errorMessage,
                MotionToastStyle.ERROR,
                Gravity.BOTTOM,
                5000L,
                ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
            )
        }
    }
}
