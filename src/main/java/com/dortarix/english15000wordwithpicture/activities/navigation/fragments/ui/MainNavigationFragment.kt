/*
 * Shows the app's learning categories as a two-column staggered grid and routes a tap on a card
 * either to another screen or to the host activity. The card list is built from
 * AppPreferences.typeOfDataTypeStudy and a remote-config flag. Each title and subtitle comes from
 * Translator, with a built-in English string when it returns null. Calls run in this order:
 * onAttach captures the optional wallpaper handler from the host, onCreateView inflates the
 * binding, and onViewCreated fills items and only then creates the adapter and layout manager. The
 * fragment's items list is the list that handleItemClick's cards come from.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.adapter.LearnTypeAdapter
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.model.ItemType
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.model.LearnTypeItem
import com.dortarix.english15000wordwithpicture.common.contracts.MainNavigationContracts
import com.dortarix.english15000wordwithpicture.databinding.FragmentMainNavigationBinding
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.*
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

@Suppress("KotlinConstantConditions")
class MainNavigationFragment() : Fragment() {

    /**
     * Assigned in onCreateView, so any read before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainNavigationBinding
    private lateinit var adapter: LearnTypeAdapter
    private lateinit var layoutManager: StaggeredGridLayoutManager
    /**
     * Stays null when the host activity does not implement the interface, and wallpaper taps then
     * do nothing because of the safe call in handleItemClick.
     */
    private var onWallpaperChangeHandler: MainNavigationContracts.OnWallpaperChangeHandler? = null
    /**
     * This same list object is handed to LearnTypeAdapter in onViewCreated, and initItems refills
     * it in place instead of replacing it.
     */
    private val items: MutableList<LearnTypeItem> = mutableListOf()
    private var TAG:String = "MainNavigationFragment"
    /**
     * Read once when the fragment object is constructed, so a remote-config change only takes
     * effect in a new fragment instance.
     */
    private var isCountriesWithExtensionsFunction: Boolean = FirebaseRemoteConfigManager.isCountriesWithExtensionsFunction()

    companion object {
        // Takes no arguments, so no Bundle is attached and the instance depends only on global
        // preferences and remote config.
        fun newInstance(): MainNavigationFragment {
            return MainNavigationFragment()
        }
    }


    /**
     * Adds seven cards in display order, ending with YOUTUBE, and each text falls back to its
     * English literal when Translator returns null.
     */
    private fun addCountriesWithExtensionsFunctionItems() {
        items.add(LearnTypeItem(Translator.getTranslator(Vocabulary.fileName) ?: "Vocabulary",
            Translator.getTranslator(StartAcquiringNewWords.fileName) ?: "Start acquiring new words.", R.drawable.vector_animate_vocabulary_category, ItemType.VOCABULARY))
        items.add(LearnTypeItem(Translator.getTranslator(Conversations.fileName) ?: "Conversations",
            Translator.getTranslator(EngageInDiscussionsToImproveCommunicationSkills.fileName) ?: "Engage in discussions to improve communication skills.", R.drawable.vector_animate_conversation, ItemType.CONVERSATION))
        items.add(LearnTypeItem(Translator.getTranslator(ReadingBook.fileName) ?: "Reading Book",
            Translator.getTranslator(ReadBooksToImproveReadingComprehension.fileName) ?: "Read books to improve reading comprehension.", R.drawable.vector_animate_book_category, ItemType.READING))
        items.add(LearnTypeItem(Translator.getTranslator(Grammar.fileName)?: "Grammar",
            Translator.getTranslator(StartLearningTheRulesOfGrammarToImproveYourWriting.fileName)
                ?: "Start learning the rules of grammar to improve your writing.", R.drawable.vector_animate_grammar_category, ItemType.GRAMMAR))
        items.add(LearnTypeItem(Translator.getTranslator(EnglishPhonology.fileName)?: "English Phonology",
           Translator.getTranslator(StartLearningTheEnglishPhonologyToImproveYourPronunciation.fileName)
               ?: "Start learning the English phonology to improve your pronunciation.", R.drawable.vector_animate_phonology_category, ItemType.ENGLISH_PHONOLOGY))
        items.add(LearnTypeItem(Translator.getTranslator(Wallpapers.fileName)?: "Wallpapers",
            Translator.getTranslator(StartExploringDifferentWallpaperDesignsToPersonalizeYourSpace.fileName)
                ?: "Start exploring different wallpaper designs to personalize your space.", R.drawable.vector_animate_wallpaper_category, ItemType.WALLPAPER))
        items.add(LearnTypeItem(Translator.getTranslator(YoutubeCaptions.fileName)?: "Youtube Captions",
            Translator.getTranslator(StartLearningNaturally.fileName)
                ?: "Start learning naturally. Start learning from captions.", R.drawable.vector_animate_wallpaper_category, ItemType.YOUTUBE))
    }
    /**
     * Adds the same first six cards as addCountriesWithExtensionsFunctionItems in the same order,
     * leaving out only the YOUTUBE card.
     */
    private fun addCountriesWithOutExtensionsFunctionItems() {
        items.add(LearnTypeItem(Translator.getTranslator(Vocabulary.fileName) ?: "Vocabulary",
            Translator.getTranslator(StartAcquiringNewWords.fileName) ?: "Start acquiring new words.", R.drawable.vector_animate_vocabulary_category, ItemType.VOCABULARY))
        items.add(LearnTypeItem(Translator.getTranslator(Conversations.fileName) ?: "Conversations",
            Translator.getTranslator(EngageInDiscussionsToImproveCommunicationSkills.fileName) ?: "Engage in discussions to improve communication skills.", R.drawable.vector_animate_conversation, ItemType.CONVERSATION))
        items.add(LearnTypeItem(Translator.getTranslator(ReadingBook.fileName) ?: "Reading Book",
            Translator.getTranslator(ReadBooksToImproveReadingComprehension.fileName) ?: "Read books to improve reading comprehension.", R.drawable.vector_animate_book_category, ItemType.READING))
        items.add(LearnTypeItem(Translator.getTranslator(Grammar.fileName)?: "Grammar",
            Translator.getTranslator(StartLearningTheRulesOfGrammarToImproveYourWriting.fileName)
                ?: "Start learning the rules of grammar to improve your writing.", R.drawable.vector_animate_grammar_category, ItemType.GRAMMAR))
        items.add(LearnTypeItem(Translator.getTranslator(EnglishPhonology.fileName)?: "English Phonology",
            Translator.getTranslator(StartLearningTheEnglishPhonologyToImproveYourPronunciation.fileName)
                ?: "Start learning the English phonology to improve your pronunciation.", R.drawable.vector_animate_phonology_category, ItemType.ENGLISH_PHONOLOGY))
        items.add(LearnTypeItem(Translator.getTranslator(Wallpapers.fileName)?: "Wallpapers",
            Translator.getTranslator(StartExploringDifferentWallpaperDesignsToPersonalizeYourSpace.fileName)
                ?: "Start exploring different wallpaper designs to personalize your space.", R.drawable.vector_animate_wallpaper_category, ItemType.WALLPAPER))
    }
    /**
     * Adds only two cards, VOCABULARY and WALLPAPER, so none of the other categories can be
     * reached in this study mode.
     */
    private fun addOtherLanguagesStudyItems() {
        items.add(LearnTypeItem(
            Translator.getTranslator(Vocabulary.fileName) ?: "Vocabulary",
            Translator.getTranslator(StartAcquiringNewWords.fileName)
                ?: "Start acquiring new words.",
            R.drawable.vector_animate_vocabulary_category,
                ItemType.VOCABULARY))
        items.add(LearnTypeItem(Translator.getTranslator(Wallpapers.fileName)?: "Wallpapers",
            Translator.getTranslator(StartExploringDifferentWallpaperDesignsToPersonalizeYourSpace.fileName)
                ?: "Start exploring different wallpaper designs to personalize your space.", R.drawable.vector_animate_wallpaper_category, ItemType.WALLPAPER))
    }

    private fun handleItemClick(
        selectedItem: LearnTypeItem
    ) {
        // Every branch except WALLPAPER starts a screen by its fully qualified class name, while
        // WALLPAPER is handed to the host's handler.
        when (selectedItem.itemType) {
            ItemType.VOCABULARY -> navigateToActivity("com.dortarix.english15000wordwithpicture.vocabularies.navigation.activities.NavigationVocabularyActivity")
            ItemType.CONVERSATION -> navigateToActivity("com.dortarix.english15000wordwithpicture.conversations.navigation.activities.NavigationConversationsActivity")
            ItemType.READING -> navigateToActivity("com.dortarix.english15000wordwithpicture.e_books.navigation.activity.MainEbooksNavigationActivity")
            ItemType.GRAMMAR -> navigateToActivity("com.dortarix.english15000wordwithpicture.grammar.navigation.activities.NavigationGrammarActivity")
            ItemType.ENGLISH_PHONOLOGY -> navigateToActivity("com.dortarix.english15000wordwithpicture.english_sounds.navigation.activities.NavigationEnglishSoundsActivity")
            ItemType.WALLPAPER -> onWallpaperChangeHandler?.onChangeWallpaper()
            ItemType.YOUTUBE -> navigateToActivity("com.dortarix.english15000wordswithpicture.module_youtube.hub.presentation.ui.activities.NavigationYouTubeActivity")
        }
    }

    private fun initItems() {
        // Clearing first matters because the fragment instance, and with it this list, outlives
        // its view, and each new view runs onViewCreated again.
        items.clear()
        // For example, "LEARN_ENGLISH" with the flag true yields 7 cards and with the flag false
        // yields 6, while "LEARN_OTHER_LANGUAGES" yields 2.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                if(isCountriesWithExtensionsFunction){
                    addCountriesWithExtensionsFunctionItems()
                }else{
                    addCountriesWithOutExtensionsFunctionItems()
                }
            }
            "LEARN_OTHER_LANGUAGES" -> {
                addOtherLanguagesStudyItems()
            }
            else -> {
                // Handle the case when neither setting is selected
                Log.e(TAG, "Unknown study type: ${AppPreferences.typeOfDataTypeStudy}")
                // Any other value leaves items empty after the clear, so the grid renders no cards
                // and only this log and toast appear.
                Toast.makeText(context, "Unknown study type: ${AppPreferences.typeOfDataTypeStudy}", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Builds an explicit Intent from the app's package name and a class-name string rather than a
     * class reference. startActivity throws ActivityNotFoundException if that class is not a
     * declared activity.
     */
    private fun navigateToActivity(activityName: String) {
        val intent = Intent().apply {
            setClassName("com.dortarix.english15000wordwithpicture", activityName)
        }
        startActivity(intent)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler is taken from the context passed to onAttach, normally the host activity,
        // and is never reset in this class.
        try {
            // Check if the context implements the interface
            if (context is MainNavigationContracts.OnWallpaperChangeHandler) {
                onWallpaperChangeHandler = context as MainNavigationContracts.OnWallpaperChangeHandler
                Log.d("FragmentLifecycle", "OnWallpaperChangeHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnWallpaperChangeHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnWallpaperChangeHandler interface: ${e.message}")
        }
    }
    /**
     * The binding is recreated each time the view is rebuilt, replacing the earlier one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using view binding
        binding = FragmentMainNavigationBinding.inflate(inflater)
        return binding.root
    }

    /**
     * initItems must run before the adapter is built so the adapter starts with the current list.
     * The layout manager uses 2 spans stacked vertically, so for example 7 cards fill four rows
     * with one slot left over.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize items
        initItems()
        // Initialize the RecyclerView adapter
        adapter = LearnTypeAdapter(items) { selectedItem ->
            handleItemClick(selectedItem)
        }
        // Initialize and set layout manager
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Inside apply, bare layoutManager and adapter would refer to the RecyclerView's own
        // properties, so the labelled this@MainNavigationFragment is needed to read the fragment's
        // fields.
        binding.viewList.apply {
            layoutManager = this@MainNavigationFragment.layoutManager
            adapter = this@MainNavigationFragment.adapter
        }
    }
}
