/*
 * Runs a settings screen that reads and writes AppPreferences and hands some actions to its host
 * activity through optional callback interfaces. onAttach keeps whichever callbacks the host
 * implements. onCreateView inflates the binding, and onViewCreated hides the bottom navigation,
 * works out a screen-size factor, seeds every switch and label from preferences, and wires the
 * click and toggle handlers. It then applies translated labels, typeface and text colour.
 * onDestroy shows the bottom navigation again. The size factor must be set before any call to
 * setFontSize, and the font size lives both in mFontSize and in AppPreferences.fontSize, which
 * each button press keeps in step.
 */
package com.dortarix.english15000wordwithpicture.profiles.configurations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.activities.navigation.NotificationServiceListener
import com.dortarix.english15000wordwithpicture.activities.navigation.RecreateListener
import com.dortarix.english15000wordwithpicture.activities.navigation.SetupObserverWallpaperListener
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentConfigurationsBinding
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment as SettingsWidget
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.UITheme
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language.fragments.SetLanguageFragment
import kotlin.properties.Delegates

class ConfigurationsFragment : Fragment() {
    private lateinit var mBinding: FragmentConfigurationsBinding
    /**
     * Each host callback stays null unless the attaching context implements its interface. Every
     * use goes through a null check or a safe call, so a host without the interface just skips
     * that action.
     */
    private var mBottomNavigationViewListener: BottomNavigationViewListener? = null
    private var mNotificationServiceListener: NotificationServiceListener? = null
    private var mRecreateListener: RecreateListener? = null
    private var mSetupObserverWallpaperListener: SetupObserverWallpaperListener? = null
    /**
     * List of selectable fonts, indexed by mFontStyle in setFontStyle; the stored style must be a
     * valid index into it.
     */
    private val mModelFont: List<ModelFont> = ModelFont.modes
    /**
     * Read once when the fragment object is constructed. Style and colour are not read again, so
     * they only change when a new fragment instance is built. The font size is read again in
     * onViewCreated.
     */
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Multipliers for the two text tiers, headings and detail lines. Each is multiplied by the
     * chosen size and by the screen factor to give a size in sp.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium: Float = 0.0003f
    /**
     * notNull delegate: reading it before onViewCreated assigns it throws IllegalStateException,
     * so setFontSize is only valid after that assignment.
     */
    private var mBestFrameSizeScreen: Int by Delegates.notNull()
    /**
     * Captured at construction. A null value makes the screen use a plain colour background
     * instead of an image.
     */
    private val mImageBackground: String? = AppPreferences.imageBackground
    /**
     * Keeps the host activity as each listener type it happens to implement. A host can implement
     * any subset, and the rest stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomNavigationViewListener) {
            mBottomNavigationViewListener = context
        }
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
     * Undoes the hideBottomNav call made in onViewCreated. It runs in onDestroy, not
     * onDestroyView, so the navigation reappears only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBottomNavigationViewListener != null) {
            mBottomNavigationViewListener!!.showBottomNav()
        }
    }

    /**
     * Re-reads the language name each time the fragment resumes, so the label matches the stored
     * preference even if it changed while the fragment was away. The binding already exists here
     * because onCreateView runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tvSetLanguage.text = AppPreferences.nativeNameLanguage
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent container; the fragment manager attaches the returned root view
        // itself.
        mBinding = FragmentConfigurationsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden while this screen is shown, and shown again in onDestroy.
        if (mBottomNavigationViewListener != null) {
            mBottomNavigationViewListener!!.hideBottomNav()
        }
        // Must run before setFontSize is first called further down, or the notNull delegate
        // throws.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        // background wallpaper
        if (mImageBackground != null) {
            // An image background is set on ivBackGround. Otherwise the root layout gets the
            // backgroundColor resource.
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }
        // checkTypeOfDataTypeStudy
        val fragment = this
        val binding = mBinding
        val languageType = AppPreferences.typeOfDataTypeStudy
        // Only these two exact strings change the accent rows. Any other value leaves their
        // visibility as the layout declares it.
        if (languageType == "LEARN_ENGLISH") {
            binding.llAmericanAccent.visibility = View.VISIBLE
            binding.llBritishAccentt.visibility = View.VISIBLE
        } else if (languageType == "LEARN_OTHER_LANGUAGES") {
            binding.llAmericanAccent.visibility = View.GONE
            binding.llBritishAccentt.visibility = View.GONE
        }

        // imbFinish
        binding.imbFinish.setOnClickListener {
            // Skips the removal when the fragment is no longer attached, because requireActivity
            // would throw then.
            if (fragment.activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(fragment)
                    .commit()
            }
        }

        // tvSetLanguage
        binding.tvSetLanguage.text = AppPreferences.nativeNameLanguage

        // llSetLanguage
        binding.llSetLanguage.setOnClickListener {
            // The language screen is added on top of this one rather than replacing it, so this
            // fragment stays in the container below. The widget screen is added the same way and
            // under the same tag.
            val transaction: FragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
            transaction.add(
                R.id.container_settings,
                SetLanguageFragment.newInstance(),
                "SettingsFragment"
            )
            transaction.commit()
        }

        // llTheme
        binding.llTheme.setOnClickListener {
            // Wallpaper and theme handling is left to the host. Nothing happens if the host does
            // not implement the listener.
            if (fragment.mSetupObserverWallpaperListener is SetupObserverWallpaperListener) {
                fragment.mSetupObserverWallpaperListener?.setupObserverWallpaper()
            }
        }

        // llWidgets
        binding.llWidgets.setOnClickListener {
            val transaction: FragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
            transaction.add(
                R.id.container_settings,
                SettingsWidget.newInstance(),
                "SettingsFragment"
            )
            transaction.commit()
        }
        // Sets up the night-mode switch. As with the other switches, the checked state is set
        // before the listener is attached, so seeding the UI does not fire a write.
        setupView()

        // swLockScreenNotifications
        binding.swLockScreenNotifications.isChecked = AppPreferences.isLockScreenNotifications
        // The new state is persisted first, then the host is told so it can start or stop
        // lock-screen notifications.
        binding.swLockScreenNotifications.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isLockScreenNotifications = isChecked
            if (fragment.mNotificationServiceListener is NotificationServiceListener) {
                fragment.mNotificationServiceListener
                    ?.onLockScreenNotificationsEnable(isChecked)
            }
        }

        // swNotificationsOnTop
        binding.swNotificationsOnTop.isChecked = AppPreferences.isNotificationsOnTop
        // Same pattern as the lock-screen switch: save the preference, then notify the host.
        binding.swNotificationsOnTop.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isNotificationsOnTop = isChecked
            if (fragment.mNotificationServiceListener is NotificationServiceListener) {
                fragment.mNotificationServiceListener
                    ?.onNotificationsOnTopEnable(isChecked)
            }
        }

        // llAmericanAccent

        val isAmericanAccent = AppPreferences.isAmericanAccent
        binding.swAmericanAccent.isChecked = isAmericanAccent
        // The two switches are kept mutually exclusive. Example: turning American on stores true
        // and sets British to false. British's listener then stores !false = true and sets
        // American to true, which it already is. CompoundButton fires no listener when the state
        // is unchanged, so the loop stops there.
        binding.swAmericanAccent.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isAmericanAccent = isChecked
            binding.swBritishAccent.isChecked = !isChecked
        }

        // llBritishAccentt

        binding.swBritishAccent.isChecked = !AppPreferences.isAmericanAccent
        // Mirror of the American listener. British on stores false and forces American off, and
        // the chain ends once both switches already hold the target states.
        binding.swBritishAccent.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.isAmericanAccent = !isChecked
            binding.swAmericanAccent.isChecked = !isChecked
        }


        // resize font
        mFontSize = AppPreferences.fontSize
        // Applies the stored size before the buttons can change it. The label shows the Float's
        // toString, for example "14.0".
        setFontSize(mFontSize)
        binding.tvFontSize.text = mFontSize.toString()

        // ibIncreaseFont
        binding.ibIncreaseFont.setOnClickListener {
            // Each tap steps the size by one. It re-applies every text size, updates the label and
            // persists the value, so the next screen opened reads it. Example: 14.0 becomes 15.0.
            mFontSize += 1f
            setFontSize(mFontSize)
            binding.tvFontSize.text = mFontSize.toString()
            AppPreferences.fontSize = mFontSize
        }

        // ibDecrease
        binding.ibDecrease.setOnClickListener {
            // Decrement counterpart of the increase button. Same order of steps: apply, relabel,
            // persist.
            mFontSize -= 1f
            setFontSize(mFontSize)
            binding.tvFontSize.text = mFontSize.toString()
            AppPreferences.fontSize = mFontSize
        }

        // llInAppPurchase
        binding.llInAppPurchase.setOnClickListener {
            // Launches PurchaseActivity from the fragment's context, treated here as an Activity.
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }

        // llRate
        binding.llRate.setOnClickListener {
        }

        // llStore
        binding.llStore.setOnClickListener {
            // Opens the app's store listing through an ACTION_VIEW intent, handled by whichever
            // app resolves it.
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture"
                    )
                )
            )
        }

        // llFeedBack
        binding.llFeedBack.setOnClickListener {
            // ACTION_SENDTO with a mailto URI restricts matching activities to email clients. The
            // subject is filled in through EXTRA_SUBJECT.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:support@vocabapp.example")
            intent.putExtra(Intent.EXTRA_TEXT, "Hello")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Errors")
            fragment.startActivity(intent)
        }

        // llShare
        binding.llShare.setOnClickListener {
            // Plain-text share sent through the system chooser, so the user picks the target app
            // every time.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Hey Check out this Great app:"
            )
            sendIntent.type = "text/plain"
            fragment.startActivity(Intent.createChooser(sendIntent, "Share To:"))
        }

        // llAbout
        binding.llAbout.setOnClickListener {
            // About, privacy policy and terms each open a web page through ACTION_VIEW.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vocabapp.example/")))
        }

        // llPrivacyPolicy
        binding.llPrivacyPolicy.setOnClickListener {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vocabapp.example/privacy-policy/")
                )
            )
        }

        // llTermOfUse
        binding.llTermOfUse.setOnClickListener {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vocabapp.example/terms-and-conditions/")
                )
            )
        }
        // Runs last, after the switches and size are set up. It overwrites layout text with
        // translations and then applies typeface and colour to the same views.
        setTitleNavigationView()
        setFontStyle()
        setFontColor()
    }

    companion object {
        /**
         * Plain factory. No arguments are passed, since all state comes from AppPreferences.
         */
        fun newInstance(): ConfigurationsFragment {
            return ConfigurationsFragment()
        }
    }

    /***
     * TextView
     */
    private fun setTitleNavigationView() {
        // Replaces each label with its translation when the translator returns a non-null string.
        // On null the layout's own text stays, so a missing translation never blanks a label. One
        // variable is reused for every lookup.
        var translator = Translator.getTranslator(FileNameTranslator.Options.fileName)
        if (translator != null) {
            mBinding.tvOptions.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.Membership.fileName)
        if (translator != null) {
            mBinding.tvMembership.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.Preferences.fileName)
        if (translator != null) {
            mBinding.tvPreferences.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.Wallpaper.fileName)
        if (translator != null) {
            mBinding.tvWallpaper.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.ChangePrimaryColor.fileName)
        if (translator != null) {
            mBinding.tvWallpaperDetail.text = translator
        }

        translator = Translator.getTranslator(FileNameTranslator.Language.fileName)
        if (translator != null) {
            mBinding.tvLanguage.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.ChangeLanguage.fileName)
        if (translator != null) {
            mBinding.tvYourLanguage.text = translator
        }
        // The night-mode label is chosen by the current stored mode, so the key looked up differs
        // between dark and light.
        if (AppPreferences.isNightMode) {
            translator = Translator.getTranslator(FileNameTranslator.DarkMode.fileName)
            if (translator != null) {
                mBinding.tvNightMode.text = translator
            }
        } else {
            translator = Translator.getTranslator(FileNameTranslator.LightMode.fileName)
            if (translator != null) {
                mBinding.tvNightMode.text = translator
            }
        }
        translator = Translator.getTranslator(FileNameTranslator.FontSize.fileName)
        if (translator != null) {
            mBinding.tvTitleFontSize.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.Widgets.fileName)
        if (translator != null) {
            mBinding.tvWidgets.text = translator
        }
        translator =
            Translator.getTranslator(FileNameTranslator.WidgetsAreAnEssentialAspect.fileName)
        if (translator != null) {
            mBinding.tvWidgetsDetail.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.LockScreenNotifications.fileName)
        if (translator != null) {
            mBinding.tvLockScreenNotifications.text = translator
        }
        translator =
            Translator.getTranslator(FileNameTranslator.NotificationsToBeDisplayedOnTheLockScreen.fileName)
        if (translator != null) {
            mBinding.tvLockScreenNotificationsDetail.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.NotificationsOnTopScreen.fileName)
        if (translator != null) {
            mBinding.tvNotificationsOnTop.text = translator
        }
        translator =
            Translator.getTranslator(FileNameTranslator.NotificationsToBeDisplayedOnTheTopScreen.fileName)
        if (translator != null) {
            mBinding.tvNotificationsOnTopDetail.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.RateThisApp.fileName)
        if (translator != null) {
            mBinding.tvRate.text = translator
        }

        translator =
            Translator.getTranslator(FileNameTranslator.DarkModeIsAnExtensionThatHelpsYou.fileName)
        if (translator != null) {
            mBinding.tvNightModeDetail.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.AmericanAccent.fileName)
        if (translator != null) {
            mBinding.tvAmericanAccent.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.BritishAccent.fileName)
        if (translator != null) {
            mBinding.tvBritishAccent.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.Store.fileName)
        if (translator != null) {
            mBinding.tvStore.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.Feedback.fileName)
        if (translator != null) {
            mBinding.tvFeedback.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.InAppPurchase.fileName)
        if (translator != null) {
            mBinding.tvInAppPurchase.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.ShareApps.fileName)
        if (translator != null) {
            mBinding.tvShare.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.PrivacyPolicy.fileName)
        if (translator != null) {
            mBinding.tvPrivacyPolicy.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.TermsOfUse.fileName)
        if (translator != null) {
            mBinding.tvTermOfUse.text = translator
        }
        translator = Translator.getTranslator(FileNameTranslator.AboutApp.fileName)
        if (translator != null) {
            mBinding.tvAbout.text = translator
        }
    }

    /***
     * resize font
     */
    private fun setFontSize(size: Float) {
        mBinding.tvOptions.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvMembership.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvYourLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontMedium * size * mBestFrameSizeScreen)
        mBinding.tvPreferences.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontBig * size * mBestFrameSizeScreen
        )
        mBinding.tvLockScreenNotifications.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvLockScreenNotificationsDetail.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvNotificationsOnTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontBig * size * mBestFrameSizeScreen)
        mBinding.tvNotificationsOnTopDetail.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )

        mBinding.tvSetLanguage.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvWidgets.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvPlaySound.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvNightMode.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvTitleFontSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvFontSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvInAppPurchase.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvHelp.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontBig * size * mBestFrameSizeScreen
        )
        mBinding.tvRate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvStore.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvFeedback.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvShare.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvAbout.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvBritishAccent.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvAmericanAccent.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvTermOfUse.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
        mBinding.tvPrivacyPolicy.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontMedium * size * mBestFrameSizeScreen
        )
    }

    /***
     * Font style
     */
    private fun setFontStyle() {
        // mFontStyle is used directly as an index into the font list, and the entry's raw font
        // resource is loaded with ResourcesCompat. The same typeface object is then shared by
        // every label.
        val item = mModelFont[mFontStyle]
        val font = item.raw
        val typeface = ResourcesCompat.getFont(requireContext(), font)
        mBinding.tvOptions.typeface = typeface
        mBinding.tvMembership.typeface = typeface
        mBinding.tvLanguage.typeface = typeface
        mBinding.tvYourLanguage.typeface = typeface
        mBinding.tvPreferences.typeface = typeface
        mBinding.tvLockScreenNotifications.typeface = typeface
        mBinding.tvLockScreenNotificationsDetail.typeface = typeface
        mBinding.tvNotificationsOnTop.typeface = typeface
        mBinding.tvNotificationsOnTopDetail.typeface = typeface
        mBinding.tvSetLanguage.typeface = typeface
        mBinding.tvWidgets.typeface = typeface
        mBinding.tvPlaySound.typeface = typeface
        mBinding.tvNightMode.typeface = typeface
        mBinding.tvTitleFontSize.typeface = typeface
        mBinding.tvFontSize.typeface = typeface
        mBinding.tvInAppPurchase.typeface = typeface
        mBinding.tvHelp.typeface = typeface
        mBinding.tvRate.typeface = typeface
        mBinding.tvStore.typeface = typeface
        mBinding.tvFeedback.typeface = typeface
        mBinding.tvShare.typeface = typeface
        mBinding.tvAbout.typeface = typeface
        mBinding.tvBritishAccent.typeface = typeface
        mBinding.tvAmericanAccent.typeface = typeface
        mBinding.tvTermOfUse.typeface = typeface
        mBinding.tvPrivacyPolicy.typeface = typeface
    }

    private fun setFontColor() {
        // Applies the stored text colour to every label except tvOptions, which keeps the colour
        // from the layout.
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
     * Night mode
     */
    private fun setupView() {
        // The switch starts from the stored night-mode flag, and its listener is attached only
        // after that, so seeding the switch does not trigger a theme change.
        val opt = AppPreferences.isNightMode
        mBinding.swNightMode.isChecked = opt
        mBinding.swNightMode.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            val handler = Handler(Looper.getMainLooper())
            // The theme work is posted to the main looper with a 200 ms delay instead of running
            // inside the toggle callback. A quick second toggle therefore queues a second post
            // rather than cancelling the first.
            handler.postDelayed({
                // The theme is applied and persisted before the host is asked to recreate, so the
                // recreated screens read the new isNightMode value.
                if (isChecked) {
                    checkThemeMode(UITheme.DARK)
                    if (mRecreateListener is RecreateListener) {
                        mRecreateListener?.onRecreate()
                    }
                } else if (!isChecked) {
                    checkThemeMode(UITheme.LIGHT)
                    if (mRecreateListener is RecreateListener) {
                        mRecreateListener?.onRecreate()
                    }
                }
            }, 200L)
        }
    }

    /***
     * Kiểm tra theme mode
     */
    private fun checkThemeMode(theme: UITheme) {
        // Sets AppCompat's process-wide default night mode, which AppCompat applies to its started
        // activities. It also stores the flag in preferences and refreshes the night-mode label
        // from the translator when that lookup returns a non-null string.
        if (theme == UITheme.LIGHT) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            AppPreferences.isNightMode = false
            val translator = Translator.getTranslator(FileNameTranslator.DarkMode.fileName)
            if (translator != null) {
                mBinding.tvNightMode.text = translator
            }
        } else if (theme == UITheme.DARK) {
            // Dark branch: MODE_NIGHT_YES, flag stored as true, and the label is swapped to the
            // other translation key.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            AppPreferences.isNightMode = true
            val translator = Translator.getTranslator(FileNameTranslator.LightMode.fileName)
            if (translator != null) {
                mBinding.tvNightMode.text = translator
            }
        }
    }
}
