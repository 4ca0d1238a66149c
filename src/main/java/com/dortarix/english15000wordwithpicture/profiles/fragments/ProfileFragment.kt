/*
 * Builds the profile screen: counts of known and to-learn words, a bar chart of vocabulary-review
 * history, a two-page tab pager, and a settings and help list that reads and writes
 * AppPreferences. onAttach captures optional host callbacks, onCreateView inflates the binding,
 * and onViewCreated applies the background and then runs the setup methods in a fixed order. The
 * two word counts are running totals shared by observers of two activity-scoped view models. The
 * chart only works if initBarChart fills mVocabularyReviewModelList before
 * setupBarChartVocabularyReview reads it. setupFont must assign mBestFrameSizeScreen before
 * setFontSize uses it.
 */
package com.dortarix.english15000wordwithpicture.profiles.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NotificationServiceListener
import com.dortarix.english15000wordwithpicture.activities.navigation.RecreateListener
import com.dortarix.english15000wordwithpicture.activities.navigation.SetupObserverWallpaperListener
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.databinding.FragmentProfileBinding
import com.dortarix.english15000wordwithpicture.profiles.configurations.ConfigurationsFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.adapters.TabsPagerAdapter
import com.dortarix.english15000wordwithpicture.profiles.progress.model.VocabularyReviewModel
import com.dortarix.english15000wordwithpicture.profiles.review_word.fragments.ReviewWordKnewFragment
import com.dortarix.english15000wordwithpicture.profiles.review_word.fragments.ReviewWordToLearnFragment
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment as SettingsWidget
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.UITheme
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.language.fragments.SetLanguageFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.LoadingStateTopicVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.LoadingStateWordOfTheDay
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import kotlin.properties.Delegates

class ProfileFragment : Fragment() {

    /**
     * Host callbacks, each set in onAttach only when the host implements that interface; every
     * call site uses ?. so a host that lacks one simply gets no call.
     */
    private var mNotificationServiceListener: NotificationServiceListener? = null
    private var mRecreateListener: RecreateListener? = null
    private var mSetupObserverWallpaperListener: SetupObserverWallpaperListener? = null

    /**
     * Assigned in onCreateView; every method below reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var mBinding: FragmentProfileBinding
    /**
     * Running totals that both view-model observers add to, so the displayed number is the sum of
     * both sources, e.g. 3 known words from the word-of-the-day model plus 5 from the topic model
     * shows 8. onViewCreated sets them back to 0, because the observers of a rebuilt view receive
     * each view model's last END_SETUP_MODEL again.
     */
    private var mValueAlreadyKnew = 0
    private var mValueShouldLearn = 0


    /**
     * activityViewModels returns the instances scoped to the host activity, so the loading states
     * observed here are the ones other screens of that activity drive.
     */
    private val mWordOfTheDayViewModel: WordOfTheDayViewModel by activityViewModels()
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()

    /**
     * Filled by initBarChart; a model's position in the list is both its bar's x value and the
     * index MyAxisFormatter uses to find its date label.
     */
    private val mVocabularyReviewModelList: ArrayList<VocabularyReviewModel> = arrayListOf()

    /**
     * Font choices indexed by the stored font-style preference.
     */
    private val mModelFont: List<ModelFont> = ModelFont.modes

    /**
     * Preference snapshots taken when the fragment object is built; mFontSize is re-read in
     * setupFont and then changed by the size buttons, while mFontStyle and mTextColor keep their
     * construction-time values.
     */
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factors in the text-size formula size × factor × mBestFrameSizeScreen, given in sp;
     * with font size 16 and a frame size of 1080 that is 16 × 0.0003 × 1080 = 5.184 sp.
     */
    private var mFontBig = 0.0003f
    private val mFontMedium = 0.0003f
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so setFontSize is
     * only valid after setupFont has stored the screen measure.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    /**
     * A non-null image selects a wallpaper image view; null falls back to a plain background
     * colour.
     */
    private val mImageBackground = AppPreferences.imageBackground

    /**
     * Checks the host context against each listener interface separately, so a host may implement
     * any subset of the three.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RecreateListener) {
            mRecreateListener = context
        }
        if (context is NotificationServiceListener) {
            mNotificationServiceListener = context
        }
        if (context is SetupObserverWallpaperListener) {
            mSetupObserverWallpaperListener = context
        }
    }


    /**
     * Re-reads the native language name on every resume so the label reflects a language chosen
     * while this fragment was not resumed.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tvSetLanguage.text = AppPreferences.nativeNameLanguage
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root itself.
        mBinding = FragmentProfileBinding.inflate(
            inflater
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either draws the stored wallpaper into ivBackGround or paints the root with the theme
        // background colour, never both.
        if (mImageBackground != null) {
            val sharedInstance = SetImageViewWallpaper.sharedInstance
            sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.backgroundColor
                )
            )
        }
        initActionMethod()
        mValueAlreadyKnew = 0
        mValueShouldLearn = 0
        setUpObservationFlashCard()
        setupObservationTopicVocabulary()
        setupTabLayout()
        // initBarChart loads the review files that setupBarChartVocabularyReview turns into bars,
        // and setupFont stores the screen measure that setFontSize later needs, so these calls
        // must keep this order.
        initBarChart()
        setupFont()
        setupBarChartVocabularyReview()
    }

    /**
     * Sizes, sets the typeface of and colours the header and progress texts, then wires every
     * settings and help row; the later setFontSize, setFontStyle and setFontColor calls handle the
     * settings-list texts separately.
     */
    private fun setupFont() {
        // Must come before the setFontSize call further down, which reads this value through the
        // notNull delegate.
        mBestFrameSizeScreen = requireActivity().bestFrameSizeScreen()
        // tvProfile uses the big factor and the rest use the medium factor; both are currently
        // equal, so all these texts end up the same size.
        mBinding.tvProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.btnUpgrade.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvWordsCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvApproximationKnowledge.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvValueAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvLearned.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvTitleLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvTitleValueShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvValueShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvGoal.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvVocabularyReview.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        // mFontStyle is used directly as a list index, so a stored value outside ModelFont.modes
        // throws IndexOutOfBoundsException here.
        val model = mModelFont[mFontStyle]
        val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), model.raw)
        mBinding.btnUpgrade.setTypeface(typeface)
        mBinding.tvProfile.setTypeface(typeface)
        mBinding.tvWordsCount.setTypeface(typeface)
        mBinding.tvApproximationKnowledge.setTypeface(typeface)
        mBinding.tvValueAlreadyKnew.setTypeface(typeface)
        mBinding.tvLearned.setTypeface(typeface)
        mBinding.tvTitleLearning.setTypeface(typeface)
        mBinding.tvLearning.setTypeface(typeface)
        mBinding.tvTitleValueShouldLearn.setTypeface(typeface)
        mBinding.tvValueShouldLearn.setTypeface(typeface)
        mBinding.tvProgress.setTypeface(typeface)
        mBinding.tvGoal.setTypeface(typeface)
        mBinding.tvVocabularyReview.setTypeface(typeface)

        // tvProfile, tvProgress, tvGoal and tvVocabularyReview are not listed, so they keep the
        // text colour from the layout.
        mBinding.btnUpgrade.setTextColor(mTextColor)
        mBinding.tvWordsCount.setTextColor(mTextColor)
        mBinding.tvApproximationKnowledge.setTextColor(mTextColor)
        mBinding.tvValueAlreadyKnew.setTextColor(mTextColor)
        mBinding.tvLearned.setTextColor(mTextColor)
        mBinding.tvTitleLearning.setTextColor(mTextColor)
        mBinding.tvLearning.setTextColor(mTextColor)
        mBinding.tvTitleValueShouldLearn.setTextColor(mTextColor)
        mBinding.tvValueShouldLearn.setTextColor(mTextColor)


        // The accent switches only appear when studying English; any other study type leaves the
        // rows as the layout declares them.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                mBinding.llAmericanAccent.visibility = View.VISIBLE
                mBinding.llBritishAccentt.visibility = View.VISIBLE
            }
            "LEARN_OTHER_LANGUAGES" -> {
                mBinding.llAmericanAccent.visibility = View.GONE
                mBinding.llBritishAccentt.visibility = View.GONE
            }
            else -> {}
        }
        mBinding.tvSetLanguage.text = AppPreferences.nativeNameLanguage
        // add, not replace, stacks the language screen over this one in container_profile; every
        // overlay added from this file shares the same tag.
        mBinding.llSetLanguage.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_profile, SetLanguageFragment.newInstance(), "SettingsFragment"
                ).commit()
        }

        // Wallpaper and theme handling is delegated entirely to the host; nothing happens if the
        // host lacks the listener.
        mBinding.llTheme.setOnClickListener {
            mSetupObserverWallpaperListener?.setupObserverWallpaper()
        }

        mBinding.llWidgets.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_profile, SettingsWidget.newInstance(), "SettingsFragment"
                ).commit()
        }


        //  Settings
        setupView()
        // The switch state is set before its listener is attached, so restoring the saved value
        // neither writes the preference back nor notifies the host.
        mBinding.swLockScreenNotifications.isChecked = AppPreferences.isLockScreenNotifications
        mBinding.swLockScreenNotifications.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isLockScreenNotifications = isChecked
            mNotificationServiceListener?.onLockScreenNotificationsEnable(isChecked)
        }

        mBinding.swNotificationsOnTop.isChecked = AppPreferences.isNotificationsOnTop
        mBinding.swNotificationsOnTop.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isNotificationsOnTop = isChecked
            mNotificationServiceListener?.onNotificationsOnTopEnable(isChecked)
        }

        // The two accent switches stay mutually exclusive and both write the one isAmericanAccent
        // preference. Turning American on stores true and unchecks British, whose listener then
        // stores !false = true again and sets American to checked, which it already is, so no
        // further callback fires and the loop ends.
        val isAmericanAccent = AppPreferences.isAmericanAccent
        mBinding.swAmericanAccent.isChecked = isAmericanAccent
        mBinding.swAmericanAccent.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isAmericanAccent = isChecked
            mBinding.swBritishAccent.isChecked = !isChecked
        }
        mBinding.swBritishAccent.isChecked = !AppPreferences.isAmericanAccent
        mBinding.swBritishAccent.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isAmericanAccent = !isChecked
            mBinding.swAmericanAccent.isChecked = !isChecked
        }

        // Re-read so the persisted size, not the snapshot taken at construction, seeds the size
        // buttons and labels below.
        mFontSize = AppPreferences.fontSize

        setFontSize(mFontSize)
        mBinding.tvFontSize.text = mFontSize.toString()
        // Each tap steps by one point with no bound, e.g. 16 → 17, and persists immediately; only
        // the texts sized in setFontSize change, while the header texts sized above keep their
        // size until the view is built again.
        mBinding.ibIncreaseFont.setOnClickListener {
            mFontSize += 1f
            setFontSize(mFontSize)
            mBinding.tvFontSize.text = mFontSize.toString()
            AppPreferences.fontSize = mFontSize
        }

        mBinding.ibDecrease.setOnClickListener {
            mFontSize -= 1f
            setFontSize(mFontSize)
            mBinding.tvFontSize.text = mFontSize.toString()
            AppPreferences.fontSize = mFontSize
        }

        // Help
        mBinding.llInAppPurchase.setOnClickListener {
            // requireContext() is cast to Activity, which throws ClassCastException if the
            // fragment's context is not an Activity.
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }

        mBinding.llRate.setOnClickListener {}

        // Opens the app's store listing through ACTION_VIEW, which needs an installed handler for
        // the link; startActivity throws ActivityNotFoundException when there is none.
        mBinding.llStore.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")
                )
            )
        }

        mBinding.llFeedBack.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps, and the subject is
            // filled in ahead of time.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:support@vocabulary-app.example")
            intent.putExtra(Intent.EXTRA_TEXT, "Hello")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Errors")
            startActivity(intent)
        }

        mBinding.llShare.setOnClickListener {
            // Plain-text ACTION_SEND wrapped in a chooser, so the user always picks the target
            // app.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app:")
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "Share To:"))
        }

        mBinding.llAbout.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://vocabulary-app.example/")
                )
            )
        }

        mBinding.llPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://vocabulary-app.example/privacy-policy/")
                )
            )
        }

        mBinding.llTermOfUse.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://vocabulary-app.example/terms-and-conditions/")
                )
            )
        }
        // Localised labels overwrite layout text only where a translation exists; font style and
        // colour for the settings list are applied after that.
        setTitleNavigationView()
        setFontStyle()
        setFontColor()
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the view, not the fragment, so it
     * stops when the view is destroyed. Only END_SETUP_MODEL changes anything: it adds the view
     * model's list sizes to the shared totals; the other states only log.
     */
    private fun setUpObservationFlashCard() {
        mWordOfTheDayViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == LoadingStateWordOfTheDay.SETUP_MODEL) {
                Log.d("LoadingStateVocabulary", "SETUPMODEL")
            }
            if (it == LoadingStateWordOfTheDay.END_SETUP_MODEL) {
                mValueAlreadyKnew += mWordOfTheDayViewModel.arrAlreadyKnewElementWord.size
                mValueShouldLearn += mWordOfTheDayViewModel.arrShouldLearnElementWord.size
                mBinding.tvValueAlreadyKnew.text = mValueAlreadyKnew.toString()
                mBinding.tvValueShouldLearn.text = mValueShouldLearn.toString()
            }
            if (it == LoadingStateWordOfTheDay.LOADING) {
                Log.d("LoadingStateVocabulary", "LOADING")
            }
            if (it == LoadingStateWordOfTheDay.LOADED) {
                Log.d("LoadingStateVocabulary", "LOADED")
            }
        }
    }

    /**
     * Same accumulation as the word-of-the-day observer, fed by the topic vocabulary lists; every
     * other state is ignored.
     */
    private fun setupObservationTopicVocabulary() {
        mTopicVocabularyViewModel.loadingStateTopicVocabulary.observe(viewLifecycleOwner) {
            if (it == LoadingStateTopicVocabulary.END_SETUP_MODEL) {
                mValueAlreadyKnew += mTopicVocabularyViewModel.arrAlreadyKnewElementWord.size
                mValueShouldLearn += mTopicVocabularyViewModel.arrShouldLearnElementWord.size
                mBinding.tvValueAlreadyKnew.text = mValueAlreadyKnew.toString()
                mBinding.tvValueShouldLearn.text = mValueShouldLearn.toString()
            }
        }
    }

    /**
     * Wires the settings icon and the two count tiles to overlay screens added over this one, and
     * the upgrade button to the purchase screen.
     */
    private fun initActionMethod() {
        mBinding.imbSettings.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_profile, ConfigurationsFragment.newInstance(), "SettingsFragment"
                ).commit()
        }

        mBinding.rlKnew.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_profile, ReviewWordKnewFragment.newInstance(), "SettingsFragment"
                ).commit()
        }

        mBinding.rlToLearn.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_profile, ReviewWordToLearnFragment.newInstance(), "SettingsFragment"
                ).commit()
        }
        // The upgrade caption is replaced only when a translation is found; otherwise the layout
        // text stays.
        Translator.getTranslator(FileNameTranslator.Upgrade.fileName)?.let {
            mBinding.btnUpgrade.text = it
        }
        mBinding.btnUpgrade.setOnClickListener {
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }
    }

    private fun setupTabLayout() {
        val tabLayout: TabLayout = mBinding.tabLayout
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
        tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.material_bluegrey100))
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(requireContext(), android.R.color.white))
        tabLayout.setTabMode(TabLayout.MODE_FIXED)
        tabLayout.isInlineLabel = true
        // Pages are hosted through this fragment's child fragment manager and bound to its
        // lifecycle; the count 2 must match the two positions the mediator below labels.
        val viewPagerAdapter = TabsPagerAdapter(
            childFragmentManager, lifecycle, 2
        )
        val viewPager2: ViewPager2 = mBinding.tabsViewpager
        viewPager2.adapter = viewPagerAdapter
        viewPager2.isUserInputEnabled = true
        // The mediator creates one tab per adapter page and calls this block for each; the
        // translated title falls back to English, and each icon is tinted white with SRC_ATOP so
        // only the icon's own pixels take the colour.
        TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> {
                    tab.text = Translator.getTranslator(FileNameTranslator.Today.fileName) ?: "Today"
                    tab.setIcon(R.drawable.ic_today)
                }
                1 -> {
                    tab.text = Translator.getTranslator(FileNameTranslator.Daily.fileName) ?: "Daily"
                    tab.setIcon(R.drawable.ic_calendar)
                }
            }
            tab.icon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        }.attach()
        // Must follow attach(), because the tab views this walks only exist once the mediator has
        // filled the tab layout.
        setCustomTabTitles()
    }

    /**
     * Relies on TabLayout's internal view tree: its first child is the strip of tab views, and
     * each tab view holds the TextView that shows the title, which is set bold. A child that is
     * not a ViewGroup makes the cast throw ClassCastException.
     */
    private fun setCustomTabTitles() {
        val tabStrip = mBinding.tabLayout.getChildAt(0) as ViewGroup

        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup

            for (j in 0 until tabView.childCount) {
                val tabChildView = tabView.getChildAt(j)

                if (tabChildView is TextView) {
                    tabChildView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }


    private fun initBarChart() {
        // A view made anew reads the files again, so the bars of the last view are dropped first.
        mVocabularyReviewModelList.clear()
        // listFiles returns null when the directory is missing or is not a directory, which leaves
        // the list empty and the chart without bars. It also guarantees no ordering, so bar order
        // follows whatever order the file system returns.
        val file = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/vocabulary_review/").listFiles()
        if (file != null) {
            for (listFile in file) {
                // A file that fails to parse is logged and skipped, so one bad file does not stop
                // the others from loading.
                try {
                    val m: VocabularyReviewModel = VocabularyReviewModel.fromJson(listFile)
                    mVocabularyReviewModelList.add(m)
                } catch (e: Exception) {
                    Log.d("exception", e.message.toString())
                }
            }
        }
        mBinding.chartBar.axisLeft.setDrawGridLines(false)
        val xAxis: XAxis = mBinding.chartBar.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        xAxis.valueFormatter = MyAxisFormatter()
        xAxis.setDrawLabels(true)
        // Granularity 1 keeps the axis on whole-number steps, so each label lands on an integer
        // index that MyAxisFormatter can map to a model.
        xAxis.granularity = 1f
        xAxis.labelRotationAngle = 90f
        val chartBar = mBinding.chartBar
        chartBar.axisRight.isEnabled = false
        chartBar.legend.isEnabled = false
        chartBar.description.isEnabled = false
        // Bars grow vertically over 3000 ms when the chart is first drawn.
        chartBar.animateY(3000)
    }

    /**
     * Turns an x-axis value into the date of the model at that index; the float is truncated, so
     * 2.0 with three models gives the third model's date, and 3.0 gives an empty label.
     */
    inner class MyAxisFormatter : IndexAxisValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            return if (index < mVocabularyReviewModelList.size) {
                "${mVocabularyReviewModelList[index].date}"
            } else {
                ""
            }
        }
    }

    /**
     * Builds one bar per loaded model, with x as its list index and height as its word count;
     * counts of 10, 0 and 25 give bars at x 0, 1 and 2 with those heights. An empty list produces
     * an empty data set. The selection listener does nothing, and invalidate() forces the chart to
     * redraw with the new data.
     */
    private fun setupBarChartVocabularyReview() {
        val chartBar = mBinding.chartBar

        chartBar.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
            }

            override fun onNothingSelected() {

            }
        })

        val values = ArrayList<BarEntry>()

        for (i in 0 until mVocabularyReviewModelList.size) {
            val data = mVocabularyReviewModelList[i]
            values.add(BarEntry(i.toFloat(), data.elementWordsCount.toFloat()))
        }

        val barDataSet = BarDataSet(values, "")
        // The colour template is assigned per entry in turn, cycling when there are more bars than
        // colours.
        barDataSet.colors = ColorTemplate.COLORFUL_COLORS.toList()
        val barData = BarData(barDataSet)

        chartBar.data = barData
        chartBar.invalidate()
    }

    /**
     * Replaces each label with its translation when one exists and leaves the layout text
     * otherwise; every row is a separate lookup.
     */
    private fun setTitleNavigationView() {
        Translator.getTranslator(FileNameTranslator.Profile.fileName)?.let {
            mBinding.tvProfile.text = it
        }
        Translator.getTranslator(FileNameTranslator.ApproximationKnowledge.fileName)?.let {
            mBinding.tvApproximationKnowledge.text = it
        }
        Translator.getTranslator(FileNameTranslator.Word.fileName)?.let {
            mBinding.tvWordsCount.text = "258,107 $it"
        }
        Translator.getTranslator(FileNameTranslator.Learned.fileName)?.let {
            mBinding.tvLearned.text = it
        }
        Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)?.let {
            mBinding.tvLearning.text = it
        }
        Translator.getTranslator(FileNameTranslator.AlreadyKnew.fileName)?.let {
            mBinding.tvValueShouldLearn.text = it
        }
        Translator.getTranslator(FileNameTranslator.Membership.fileName)?.let {
            mBinding.tvMembership.text = it
        }
        Translator.getTranslator(FileNameTranslator.Progress.fileName)?.let {
            mBinding.tvProgress.text = it
        }
        Translator.getTranslator(FileNameTranslator.Goal.fileName)?.let {
            mBinding.tvGoal.text = it
        }
        Translator.getTranslator(FileNameTranslator.VocabularyReview.fileName)?.let {
            mBinding.tvVocabularyReview.text = it
        }
        Translator.getTranslator(FileNameTranslator.Preferences.fileName)?.let {
            mBinding.tvPreferences.text = it
        }
        Translator.getTranslator(FileNameTranslator.Wallpaper.fileName)?.let {
            mBinding.tvWallpaper.text = it
        }
        Translator.getTranslator(FileNameTranslator.ChangePrimaryColor.fileName)?.let {
            mBinding.tvWallpaperDetail.text = it
        }
        Translator.getTranslator(FileNameTranslator.Language.fileName)?.let {
            mBinding.tvLanguage.text = it
        }
        Translator.getTranslator(FileNameTranslator.ChangeLanguage.fileName)?.let {
            mBinding.tvYourLanguage.text = it
        }



        // The night-mode label is chosen from the stored preference, not from the switch, because
        // this runs during setup.
        if (AppPreferences.isNightMode) {
            Translator.getTranslator(FileNameTranslator.DarkMode.fileName)?.let {
                mBinding.tvNightMode.text = it
            }
        } else {
            Translator.getTranslator(FileNameTranslator.LightMode.fileName)?.let {
                mBinding.tvNightMode.text = it
            }
        }


        Translator.getTranslator(FileNameTranslator.FontSize.fileName)?.let {
            mBinding.tvTitleFontSize.text = it
        }
        Translator.getTranslator(FileNameTranslator.Widgets.fileName)?.let {
            mBinding.tvWidgets.text = it
        }
        Translator.getTranslator(FileNameTranslator.WidgetsAreAnEssentialAspect.fileName)?.let {
            mBinding.tvWidgetsDetail.text = it
        }
        Translator.getTranslator(FileNameTranslator.LockScreenNotifications.fileName)?.let {
            mBinding.tvLockScreenNotifications.text = it
        }
        Translator.getTranslator(FileNameTranslator.NotificationsToBeDisplayedOnTheLockScreen.fileName)?.let {
            mBinding.tvLockScreenNotificationsDetail.text = it
        }
        Translator.getTranslator(FileNameTranslator.NotificationsOnTopScreen.fileName)?.let {
            mBinding.tvNotificationsOnTop.text = it
        }
        Translator.getTranslator(FileNameTranslator.NotificationsToBeDisplayedOnTheTopScreen.fileName)?.let {
            mBinding.tvNotificationsOnTopDetail.text = it
        }
        Translator.getTranslator(FileNameTranslator.RateThisApp.fileName)?.let {
            mBinding.tvRate.text = it
        }
        Translator.getTranslator(FileNameTranslator.DarkModeIsAnExtensionThatHelpsYou.fileName)?.let {
            mBinding.tvNightModeDetail.text = it
        }
        Translator.getTranslator(FileNameTranslator.AmericanAccent.fileName)?.let {
            mBinding.tvAmericanAccent.text = it
        }
        Translator.getTranslator(FileNameTranslator.BritishAccent.fileName)?.let {
            mBinding.tvBritishAccent.text = it
        }
        Translator.getTranslator(FileNameTranslator.Store.fileName)?.let {
            mBinding.tvStore.text = it
        }
        Translator.getTranslator(FileNameTranslator.Feedback.fileName)?.let {
            mBinding.tvFeedback.text = it
        }


        Translator.getTranslator(FileNameTranslator.InAppPurchase.fileName)?.let {
            mBinding.tvInAppPurchase.text = it
        }
        Translator.getTranslator(FileNameTranslator.ShareApps.fileName)?.let {
            mBinding.tvShare.text = it
        }
        // PrivacyPolicy
        Translator.getTranslator(FileNameTranslator.PrivacyPolicy.fileName)?.let {
            mBinding.tvPrivacyPolicy.text = it
        }
        Translator.getTranslator(FileNameTranslator.TermsOfUse.fileName)?.let {
            mBinding.tvTermOfUse.text = it
        }
        Translator.getTranslator(FileNameTranslator.AboutApp.fileName)?.let {
            mBinding.tvAbout.text = it
        }
    }


    /**
     * Applies size × factor × screen measure to the settings-list texts, the big factor for
     * section titles and the medium factor for detail lines; e.g. size 17 with a frame size of
     * 1080 gives 17 × 0.0003 × 1080 = 5.508 sp. Requires mBestFrameSizeScreen to be assigned
     * already.
     */
    private fun setFontSize(size: Float) {
        mBinding.tvMembership.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvYourLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvPreferences.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvLockScreenNotifications.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvLockScreenNotificationsDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvNotificationsOnTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvNotificationsOnTopDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvSetLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvWidgets.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvWidgetsDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvPlaySound.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvNightMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvTitleFontSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvFontSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvInAppPurchase.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvHelp.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvFeedback.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvBritishAccent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvAmericanAccent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvTermOfUse.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvPrivacyPolicy.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
    }

    /**
     * Looks up the same typeface as setupFont, from the font-style value captured when the
     * fragment was constructed, and applies it to the settings-list texts.
     */
    private fun setFontStyle() {
        val model = mModelFont[mFontStyle]
        val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), model.raw)
        mBinding.tvMembership.setTypeface(typeface)
        mBinding.tvLanguage.setTypeface(typeface)
        mBinding.tvYourLanguage.setTypeface(typeface)
        mBinding.tvPreferences.setTypeface(typeface)
        mBinding.tvLockScreenNotifications.setTypeface(typeface)
        mBinding.tvLockScreenNotificationsDetail.setTypeface(typeface)
        mBinding.tvNotificationsOnTop.setTypeface(typeface)
        mBinding.tvNotificationsOnTopDetail.setTypeface(typeface)
        mBinding.tvSetLanguage.setTypeface(typeface)
        mBinding.tvWidgets.setTypeface(typeface)
        mBinding.tvPlaySound.setTypeface(typeface)
        mBinding.tvNightMode.setTypeface(typeface)
        mBinding.tvTitleFontSize.setTypeface(typeface)
        mBinding.tvFontSize.setTypeface(typeface)
        mBinding.tvInAppPurchase.setTypeface(typeface)
        mBinding.tvHelp.setTypeface(typeface)
        mBinding.tvRate.setTypeface(typeface)
        mBinding.tvStore.setTypeface(typeface)
        mBinding.tvFeedback.setTypeface(typeface)
        mBinding.tvShare.setTypeface(typeface)
        mBinding.tvAbout.setTypeface(typeface)
        mBinding.tvBritishAccent.setTypeface(typeface)
        mBinding.tvAmericanAccent.setTypeface(typeface)
        mBinding.tvTermOfUse.setTypeface(typeface)
        mBinding.tvPrivacyPolicy.setTypeface(typeface)
    }

    /**
     * Applies the text colour captured at construction; a colour changed later in preferences is
     * not seen until a new fragment is created.
     */
    private fun setFontColor() {
        mBinding.tvMembership.setTextColor(mTextColor)
        mBinding.tvLanguage.setTextColor(mTextColor)
        mBinding.tvYourLanguage.setTextColor(mTextColor)
        mBinding.tvPreferences.setTextColor(mTextColor)
        mBinding.tvLockScreenNotifications.setTextColor(mTextColor)
        mBinding.tvLockScreenNotificationsDetail.setTextColor(mTextColor)
        mBinding.tvNotificationsOnTop.setTextColor(mTextColor)
        mBinding.tvNotificationsOnTopDetail.setTextColor(mTextColor)
        mBinding.tvSetLanguage.setTextColor(mTextColor)
        mBinding.tvWidgets.setTextColor(mTextColor)
        mBinding.tvPlaySound.setTextColor(mTextColor)
        mBinding.tvNightMode.setTextColor(mTextColor)
        mBinding.tvTitleFontSize.setTextColor(mTextColor)
        mBinding.tvFontSize.setTextColor(mTextColor)
        mBinding.tvInAppPurchase.setTextColor(mTextColor)
        mBinding.tvHelp.setTextColor(mTextColor)
        mBinding.tvRate.setTextColor(mTextColor)
        mBinding.tvStore.setTextColor(mTextColor)
        mBinding.tvFeedback.setTextColor(mTextColor)
        mBinding.tvShare.setTextColor(mTextColor)
        mBinding.tvAbout.setTextColor(mTextColor)
        mBinding.tvBritishAccent.setTextColor(mTextColor)
        mBinding.tvAmericanAccent.setTextColor(mTextColor)
        mBinding.tvTermOfUse.setTextColor(mTextColor)
        mBinding.tvPrivacyPolicy.setTextColor(mTextColor)
    }


    /**
     * The night-mode switch starts from the stored preference, and its listener defers the work by
     * 200 ms on the main looper, so the theme switch and the host's recreate run after the check
     * callback has returned.
     */
    private fun setupView() {
        val isNightMode = AppPreferences.isNightMode
        mBinding.swNightMode.isChecked = isNightMode
        mBinding.swNightMode.setOnCheckedChangeListener { _, isChecked ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (isChecked) {
                    checkThemeMode(UITheme.DARK)
                    mRecreateListener?.onRecreate()
                } else if (!isChecked) {
                    checkThemeMode(UITheme.LIGHT)
                    mRecreateListener?.onRecreate()
                }
            }, 200)
        }
    }
    /**
     * AppCompatDelegate.setDefaultNightMode applies to the whole app, not just this screen, and
     * the choice is also persisted so the setup code reads it back after recreation. The label
     * text is updated from the translation when one exists.
     */
    private fun checkThemeMode(uiTheme: UITheme) {
        when (uiTheme) {
            UITheme.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppPreferences.isNightMode = false

                Translator.getTranslator(FileNameTranslator.DarkMode.fileName)?.let {
                    mBinding.tvNightMode.text = it
                }
            }
            UITheme.DARK -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppPreferences.isNightMode = true
                Translator.getTranslator(FileNameTranslator.LightMode.fileName)?.let {
                    mBinding.tvNightMode.text = it
                }
            }
            else -> {}
        }
    }

    /**
     * Factory with no arguments; the fragment reads everything it needs from AppPreferences and
     * the shared view models.
     */
    companion object {
        fun newInstance() = ProfileFragment()
    }
}
