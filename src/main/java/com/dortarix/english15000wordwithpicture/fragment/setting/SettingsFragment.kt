/*
 * Builds the settings screen. It binds labels, rows and two switches from the layout, then wires
 * each row to an action: opening another fragment on the shared container, launching a view, mail
 * or share intent, or starting the rating flow. Label text comes from Translator lookups, and the
 * layout text stays when a lookup returns null. Every label's size is scaled from the stored font
 * size and a frame size taken from the activity. Font size, accent choice, language name and
 * notification time are read from or written to AppPreferences. onCreateView must fill the
 * lateinit views first, and onViewCreated must set closeFrameSize before any text is sized.
 */
package com.dortarix.english15000wordwithpicture.fragment.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.PurchaseFragment
import com.dortarix.english15000wordwithpicture.fragment.language.SetLanguageFragment
import com.dortarix.english15000wordwithpicture.ratebottomsheet.AskRateBottomSheet
import com.dortarix.english15000wordwithpicture.ratebottomsheet.RateBottomSheet
import com.dortarix.english15000wordwithpicture.ratebottomsheet.RateBottomSheetManager
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen

import kotlin.properties.Delegates

/**
 * The views are lateinit, so touching any of them before onCreateView has run throws
 * UninitializedPropertyAccessException.
 */
class SettingsFragment : Fragment() {
    private lateinit var tvSettings: TextView
    private lateinit var tvNotification: TextView
    private lateinit var tvInAppPurchase: TextView
    private lateinit var tvAmericanAccent: TextView
    private lateinit var tvBritishAccent: TextView
    private lateinit var tvTermOfUse: TextView
    private lateinit var tvTitleFontSize: TextView
    private lateinit var tvRate: TextView
    private lateinit var tvStore: TextView
    private lateinit var tvShare: TextView
    private lateinit var tvFeedback: TextView
    private lateinit var tvAbout: TextView
    private lateinit var tvSetLanguage: TextView
    private lateinit var tvPrivacyPolicy: TextView
    /**
     * Seeded from AppPreferences when the fragment is constructed, read again in onViewCreated,
     * and changed in steps of one by the plus and minus buttons.
     */
    private var  fontSize: Float = AppPreferences.fontSize
    /**
     * Scale factors for the headline and the row text. Because fontBig is twice fontMedium, the
     * headline is twice the size of every row for the same font size and frame size.
     */
    private var fontBig = 0.0008f
    private val fontMedium = 0.0004f
    /**
     * Assigned in onViewCreated from bestFrameSizeScreen. Delegates.notNull throws
     * IllegalStateException if setFontSize reads it before that assignment.
     */
    private var closeFrameSize by Delegates.notNull<Int>()
    private lateinit var llFeedBack: LinearLayout
    private lateinit var llNotification: LinearLayout
    private lateinit var llAmericanAccent: LinearLayout
    private lateinit var llBritishAccent: LinearLayout
    private lateinit var llInAppPurchase: LinearLayout
    private lateinit var llTermOfUse: LinearLayout
    private lateinit var llStore: LinearLayout
    private lateinit var llShare: LinearLayout
    private lateinit var llAbout: LinearLayout
    private lateinit var llPrivacyPolicy:LinearLayout
    private lateinit var llRate:LinearLayout
    private lateinit var llSetLanguage: LinearLayout
    /**
     * The listeners in onViewCreated keep these two switches opposite each other, so one is on and
     * the other off.
     */
    private lateinit var swAmericanAccent: Switch
    private lateinit var swBritishAccent: Switch


    companion object {

        /**
         * Takes no arguments. Everything the fragment needs is read later from AppPreferences and
         * the host activity.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * Sizes each label in sp as factor × size × closeFrameSize. For example, size 14 with a frame
     * size of 2000 gives 0.0008 × 14 × 2000 = 22.4 sp for the headline and 0.0004 × 14 × 2000 =
     * 11.2 sp for every other label.
     */
    private fun setFontSize(size: Float) {
        tvSettings.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontBig * size * closeFrameSize)
        // tvYourLanguage and tvFontSize have no fields, so they are found in the current view on
        // each call. requireView throws IllegalStateException if the view does not exist.
        requireView().findViewById<TextView>(R.id.tvYourLanguage).setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvNotification.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvSetLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvTitleFontSize.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        requireView().findViewById<TextView>(R.id.tvFontSize).setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvInAppPurchase.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvRate.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvStore.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvFeedback.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvTermOfUse.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvPrivacyPolicy.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontMedium * size * closeFrameSize)
        tvBritishAccent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontMedium * size * closeFrameSize)
        tvAmericanAccent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontMedium * size * closeFrameSize)
    }

    /**
     * Fills the labels with translated text, one FileNameTranslator key per label. It uses
     * requireView, so it may only run after the view is created.
     */
    private fun setTitleNavigationView() {
        // Each block follows the same pattern: fetch the string for one key and, only when it is
        // non-null, put it into the matching label. The returned values are kept in locals but not
        // used afterwards.
        val section: String? =
            Translator.getTranslator(FileNameTranslator.Setting.fileName).also {
                if (it != null) {
                    tvSettings.setText(it)
                }
            }

        val yourLanguage: String? =
            Translator.getTranslator(FileNameTranslator.ChangeLanguage.fileName).also {
                if (it != null) {
                    requireView().findViewById<TextView>(R.id.tvYourLanguage).setText(it)
                }
            }
        val titleFontSize: String? =
            Translator.getTranslator(FileNameTranslator.FontSize.fileName).also {
                if (it != null) {
                    tvTitleFontSize.setText(it)
                }
            }
        val titleNotification: String? =
            Translator.getTranslator(FileNameTranslator.NotificationReminder.fileName).also {
                if (it != null) {
                    tvNotification.setText(it)
                }
            }
        val titleRate: String? =
            Translator.getTranslator(FileNameTranslator.RateThisApp.fileName).also {
                if (it != null) {
                    tvRate.setText(it)
                }
            }
        val titleStore: String? =
            Translator.getTranslator(FileNameTranslator.Store.fileName).also {
                if (it != null) {
                    tvStore.setText(it)
                }
            }
        val titleFeedback: String? =
            Translator.getTranslator(FileNameTranslator.Feedback.fileName).also {
                if (it != null) {
                    tvFeedback.setText(it)
                }
            }
        val titleInAppPurchase: String? =
            Translator.getTranslator(FileNameTranslator.InAppPurchase.fileName).also {
                if (it != null) {
                    tvInAppPurchase.setText(it)
                }
            }
        val titleShare: String? =
            Translator.getTranslator(FileNameTranslator.ShareApps.fileName).also {
                if (it != null) {
                    tvShare.setText(it)
                }
            }
        val titleAmericanAccent: String? =
            Translator.getTranslator(FileNameTranslator.AmericanAccent.fileName).also {
                if (it != null) {
                    tvAmericanAccent.setText(it)
                }
            }
        val titleBritishAccent: String? =
            Translator.getTranslator(FileNameTranslator.BritishAccent.fileName).also {
                if (it != null) {
                    tvBritishAccent.setText(it)
                }
            }
        val privacyPolicy: String? =
            Translator.getTranslator(FileNameTranslator.PrivacyPolicy.fileName).also {
                if (it != null) {
                    tvPrivacyPolicy.setText(it)
                }
            }
        val termOfUse: String? =
            Translator.getTranslator(FileNameTranslator.TermsOfUse.fileName).also {
                if (it != null) {
                    tvTermOfUse.setText(it)
                }
            }
        val About: String? =
            Translator.getTranslator(FileNameTranslator.AboutApp.fileName).also {
                if (it != null) {
                    tvAbout.setText(it)
                }
            }

    }

    /**
     * Only inflates the layout and stores view references. Text, sizes and listeners are all set
     * later in onViewCreated, where requireView is available.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val viewRoot: View = inflater.inflate(R.layout.fragment_settings, container, false)
        tvSettings = viewRoot.findViewById(R.id.tvSettings)
        tvNotification = viewRoot.findViewById(R.id.tvNotification)
        tvInAppPurchase = viewRoot.findViewById(R.id.tvInAppPurchase)
        tvTitleFontSize = viewRoot.findViewById(R.id.tvTitleFontSize)
        tvRate = viewRoot.findViewById(R.id.tvRate)
        tvStore = viewRoot.findViewById(R.id.tvStore)
        tvShare = viewRoot.findViewById(R.id.tvShare)
        tvFeedback = viewRoot.findViewById(R.id.tvFeedback)
        tvAbout = viewRoot.findViewById(R.id.tvAbout)
        llSetLanguage = viewRoot.findViewById(R.id.llSetLanguage)
        tvSetLanguage = viewRoot.findViewById(R.id.tvSetLanguage)
        llNotification = viewRoot.findViewById(R.id.llNotification)
        llInAppPurchase = viewRoot.findViewById(R.id.llInAppPurchase)
        llRate = viewRoot.findViewById(R.id.llRate)
        llStore = viewRoot.findViewById(R.id.llStore)
        llFeedBack = viewRoot.findViewById(R.id.llFeedBack)
        llShare = viewRoot.findViewById(R.id.llShare)
        llPrivacyPolicy = viewRoot.findViewById(R.id.llPrivacyPolicy)
        tvPrivacyPolicy = viewRoot.findViewById(R.id.tvPrivacyPolicy)
        llTermOfUse = viewRoot.findViewById(R.id.llTermOfUse)
        tvTermOfUse = viewRoot.findViewById(R.id.tvTermOfUse)
        llAbout = viewRoot.findViewById(R.id.llAbout)
        tvBritishAccent = viewRoot.findViewById(R.id.tvBritishAccent)
        tvAmericanAccent = viewRoot.findViewById(R.id.tvAmericanAccent)
        llAmericanAccent = viewRoot.findViewById(R.id.llAmericanAccent)
        swAmericanAccent = viewRoot.findViewById(R.id.swAmericanAccent)
        llBritishAccent = viewRoot.findViewById(R.id.llBritishAccent)
        swBritishAccent = viewRoot.findViewById(R.id.swBritishAccent)

        return viewRoot
    }

    /**
     * Reloads the language name and the notification time from AppPreferences every time the
     * fragment resumes, so values saved elsewhere while it was in the background show up.
     */
    override fun onResume() {
        super.onResume()
        tvSetLanguage.setText(AppPreferences.nativeNameLanguage)
        requireView().findViewById<TextView>(R.id.tvSetNotification).setText(AppPreferences.timeNotification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // Must come before setFontSize below, which multiplies by closeFrameSize.
        closeFrameSize = activity.bestFrameSizeScreen()
        setTitleNavigationView()
        tvSetLanguage.setText(AppPreferences.nativeNameLanguage)
        llSetLanguage.setOnClickListener {
            // Adds the language picker over this fragment in the container under the tag
            // "findThisFragment". The back-stack entry lets the back button remove it and show the
            // settings again.
            val fragment = SetLanguageFragment.newInstance()
            requireActivity().supportFragmentManager.beginTransaction()
                .add(www.sanju.motiontoast.R.id.container,fragment,"findThisFragment" )
                .addToBackStack(null)
                .commit()
        }

        llNotification.setOnClickListener {

        }

        // Read again here so the latest saved size is used, not the value captured when the
        // fragment was constructed.
        fontSize = AppPreferences.fontSize
        setFontSize(fontSize)
        // The float is shown as it is, so a stored 14 appears as "14.0".
        requireView().findViewById<TextView>(R.id.tvFontSize).setText("$fontSize")

        requireView().findViewById<ImageButton>(R.id.ibIncreaseFont).setOnClickListener {
            // Each press adds one, resizes every label and stores the new value at once. For
            // example, 14.0 becomes 15.0, and the rows grow by 0.0004 × closeFrameSize sp.
            fontSize += 1f
            setFontSize(fontSize)
            requireView().findViewById<TextView>(R.id.tvFontSize).setText("$fontSize")
            AppPreferences.fontSize = fontSize
        }

        // Mirrors the increase button by subtracting one, then resizing, displaying and saving in
        // the same order.
        requireView().findViewById<ImageButton>(R.id.ibDecrease).setOnClickListener {
            fontSize -= 1f
            setFontSize(fontSize)
            requireView().findViewById<TextView>(R.id.tvFontSize).setText("$fontSize")
            AppPreferences.fontSize = fontSize
        }

        llInAppPurchase.setOnClickListener {
            // Adds the purchase screen into the same container with a back-stack entry but no tag.
            val fragment: Fragment = PurchaseFragment()
            val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
            transaction?.add(www.sanju.motiontoast.R.id.container, fragment)
            transaction?.addToBackStack(null)
            transaction?.commit()
        }

        llRate.setOnClickListener {
            // Configures a rating manager with its thresholds and feedback options, then calls
            // monitor() on it.
            RateBottomSheetManager(requireActivity()).apply {
                setInstallDays(1) // number of days before the Rate Dialog displays
                setLaunchTimes(2) // number of times app is started before the Rate Dialog displays
                setRemindInterval(1) // if "Remind me later" is clicked, the amount of days to wait before it is visible
                setShowAskBottomSheet(true) // shows the ask bottom sheet before the rate flow
                setShowLaterButton(true) // shows the remind me later button
                setShowCloseButtonIcon(true) // shows a close icon button
                setDebugLogEnable(true) // Enable log for debugging.
                monitor()
            }

            // A second manager on the same activity turns on forced opening of the ask sheet
            // before the show call below.
            with(activity?.let { RateBottomSheetManager(it) }) {
                this?.setDebugForceOpenEnable(true) // always open the ask bottom sheet
            }


            // The host activity must be an AppCompatActivity, or this cast throws
            // ClassCastException. Each callback shows a toast in the translated text, or in a
            // fixed English message when the lookup returns null.
            RateBottomSheet.showRateBottomSheetIfMeetsConditions(activity as AppCompatActivity, object :
                AskRateBottomSheet.ActionListener {

                override fun onDislikeClickListener() {
                    // Rating flow's "dislike" answer: shows the toast, then opens a mail composer
                    // for feedback.
                    val rateOhThatSad = Translator.getTranslator(FileNameTranslator.RateOhThatSad.fileName)
                    if (rateOhThatSad != null) {
                        Toast.makeText(requireActivity(), rateOhThatSad, Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(requireActivity(), "Oh... that's sad! :(", Toast.LENGTH_LONG).show()
                    }
                    // ACTION_SENDTO with a mailto address limits the choice to mail apps. The body
                    // and subject extras prefill the message.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:support@chatlearn.example")
                    intent.putExtra(Intent.EXTRA_TEXT, "Hello")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Errors")
                    // If no app can handle the intent, nothing happens.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }

                // Rating flow's "no" answer: only shows a toast.
                override fun onNoClickListener() {
                    val rateOkWithThat = Translator.getTranslator(FileNameTranslator.RateOkWithThat.fileName)
                    if (rateOkWithThat != null) {
                        Toast.makeText(requireActivity(), rateOkWithThat, Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(requireActivity(), "Well... at least you like it, I'm ok with that", Toast.LENGTH_LONG).show()
                    }
                }

                // Rating flow's "rate" answer: only shows a toast.
                override fun onRateClickListener() {
                    val rateGreatChoice = Translator.getTranslator(FileNameTranslator.RateGreatChoice.fileName)
                    if (rateGreatChoice != null) {
                        Toast.makeText(requireActivity(), rateGreatChoice, Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(requireActivity(), "Great choice! ♡", Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        llStore.setOnClickListener {
            // Opens the app's store page through ACTION_VIEW, so whichever installed app handles
            // that link shows it.
            startActivity(
                Intent (
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")
                )
            )
        }

        llFeedBack.setOnClickListener {
            // Builds the same mailto intent as the rating flow's dislike path, with the same
            // prefilled body and subject, addressed to a different mailbox.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:support@vocabapp.example")
            intent.putExtra(Intent.EXTRA_TEXT, "Hello")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Errors")
            startActivity(intent)
        }

        llShare.setOnClickListener{
            // Sends plain text through the system chooser, so the user picks the target app every
            // time.
            val i = Intent()
            i.action = Intent.ACTION_SEND
            i.putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app:")
            i.type = "text/plain"
            startActivity(Intent.createChooser(i, "Share To:"))
        }

        // chặn chọn 2 accent 1 lúc
        swAmericanAccent.isChecked = AppPreferences.isAmericanAccent
        llAmericanAccent.setOnClickListener {

        }

        // Stores the choice and flips the British switch to the opposite state. If that flip
        // changes the British switch, its listener runs once, writes the same preference and sets
        // this switch to the value it already has. A switch only reports real changes, so the
        // exchange stops after one round. For example, turning American off stores false and turns
        // British on; the British listener then stores !true = false again.
        swAmericanAccent.setOnCheckedChangeListener { buttonView, isChecked ->
            AppPreferences.isAmericanAccent = isChecked
            swBritishAccent.isChecked = !isChecked
        }

        // This runs before the British listener is attached, so setting the initial state here
        // neither writes the preference nor touches the American switch.
        swBritishAccent.isChecked = !AppPreferences.isAmericanAccent

        llBritishAccent.setOnClickListener {

        }

        // The British switch stores the inverse of its own state, because the preference is kept
        // only as the American flag.
        swBritishAccent.setOnCheckedChangeListener { buttonView, isChecked ->
            AppPreferences.isAmericanAccent = !isChecked
            swAmericanAccent.isChecked = !isChecked
        }

        // This row and the next two each open a fixed web page through ACTION_VIEW.
        llPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent (
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vocabapp.example/privacy-policy/")
                )
            )
        }

        llTermOfUse.setOnClickListener {
            startActivity(
                Intent (
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vocabapp.example/terms-and-conditions/")
                )
            )
        }

        llAbout.setOnClickListener {
            startActivity(
                Intent (
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vocabapp.example")
                )
            )
        }
    }
}
