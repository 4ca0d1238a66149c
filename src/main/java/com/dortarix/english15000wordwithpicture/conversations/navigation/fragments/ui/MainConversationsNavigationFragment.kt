/*
 * Shows the conversations menu as a two-column staggered grid and opens the matching lesson screen
 * when an entry is tapped. When the view is created, the background is applied and the items list
 * is refilled with either sixteen or two entries, depending on a flag read once from
 * FirebaseRemoteConfigManager. The adapter is then built over that list with a click callback. A
 * tap goes through handleItemClick, which maps the entry's ItemTypeConversation to one of three
 * activities started by class-name string, and most of them receive a DATA_ROOT_PATH extra.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dortarix.english15000wordwithpicture.conversations.navigation.R
import com.dortarix.english15000wordwithpicture.conversations.navigation.databinding.FragmentMainNavigationOfModuleConversationNavigationBinding
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.adapter.LearnTypeAdapterConversation
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.model.ItemTypeConversation
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.model.LearnTypeItemConversation
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

/**
 * Takes no arguments or saved state of its own; everything it shows is rebuilt from preferences,
 * the flag and fixed entries each time the view is created.
 */
class MainConversationsNavigationFragment : Fragment() {

    companion object {
        /**
         * Creates a bare instance with no arguments bundle, since nothing has to be passed in.
         */
        fun newInstance(): MainConversationsNavigationFragment {
            return MainConversationsNavigationFragment()
        }
    }

    private var TAG: String = "MainNavigationFragment"

    /**
     * Assigned in onCreateView; because it is lateinit, any use before then throws, so the helpers
     * below may run only from onViewCreated onward.
     */
    private lateinit var binding: FragmentMainNavigationOfModuleConversationNavigationBinding

    private lateinit var adapter: LearnTypeAdapterConversation
    private lateinit var layoutManager: StaggeredGridLayoutManager
    /**
     * Owned by this fragment and handed to the adapter; initItems clears and refills it, so its
     * order is the on-screen order.
     */
    private val items = mutableListOf<LearnTypeItemConversation>()

    /**
     * Both preferences are read once, when the fragment object is constructed, so a later change
     * shows only in a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Read once at construction, like the backgrounds; true builds the full list of sixteen
     * entries, false builds only two.
     */
    private var isCountriesWithExtensionsFunction = FirebaseRemoteConfigManager.isCountriesWithExtensionsFunction()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainNavigationOfModuleConversationNavigationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()
        // Runs before the adapter is made so that the list is already filled when the RecyclerView
        // first asks for its items.
        initItems()

        // The adapter receives this same items list plus a callback, and every tap is routed to
        // handleItemClick with the tapped entry.
        adapter = LearnTypeAdapterConversation(items) { selectedItem ->
            // Xử lý khi người dùng chọn một mục
            handleItemClick(selectedItem)
        }

        // Sử dụng StaggeredGridLayoutManager với 2 cột
        layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // Without a layout manager the RecyclerView lays out no rows; both the manager and the
        // adapter are assigned here, once per view creation.
        binding.viewList.layoutManager = layoutManager
        binding.viewList.adapter = adapter
    }

    private fun setupBackground() {
        // A stored color other than null or -1 wins and the image is ignored. For example, a color
        // of 0xFF202020 with an image also stored paints the solid color. A color that is null or
        // -1 with an image path set loads the image into ivBackGround. If neither is set, the
        // layout keeps its own background.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (imageBackground != null && !imageBackground.isEmpty()) {
            val setImageViewWallpaper = SetImageViewWallpaper.sharedInstance
            setImageViewWallpaper.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    private fun initItems() {
        // Clearing first stops the entries from doubling when the view is recreated while this
        // instance and its list survive, for example on returning from the back stack.
        items.clear()
        // Picks the entry set from the flag captured at construction, not from a fresh read.
        if (isCountriesWithExtensionsFunction) {
            addCountriesWithExtensionsFunctionItems()
        } else {
            addCountriesWithOutExtensionsFunctionItems()
        }
    }

    /**
     * Builds sixteen entries in the order shown, with EXAMPLES ninth, between conversations 8 and
     * 9. Each title is the translated Conversations label plus the number, falling back to the
     * English word when the translator returns null. For example, a null lookup for the ninth
     * conversation gives "Conversations 9".
     */
    private fun addCountriesWithExtensionsFunctionItems() {
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 1",
                null,
                R.drawable.ic_conversation_1, ItemTypeConversation.CONVERSATION_ONE
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 2",
                null,
                R.drawable.ic_conversation_2, ItemTypeConversation.CONVERSATION_TWO
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 3",
                null,
                R.drawable.ic_conversation_3, ItemTypeConversation.CONVERSATION_THREE
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 4",
                null,
                R.drawable.ic_conversation_4, ItemTypeConversation.CONVERSATION_FOUR
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 5",
                null,
                R.drawable.ic_conversation_5, ItemTypeConversation.CONVERSATION_FIVE
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 6",
                null,
                R.drawable.ic_conversation_6, ItemTypeConversation.CONVERSATION_SIX
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 7",
                null,
                R.drawable.ic_conversation_7, ItemTypeConversation.CONVERSATION_SEVEN
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 8",
                null,
                R.drawable.ic_conversation_8, ItemTypeConversation.CONVERSATION_EIGHT
            )
        )
        // Examples carries no number and uses the same ic_conversation_9 drawable as the entry
        // after it.
        items.add(
            LearnTypeItemConversation(
                Translator.getTranslator(FileNameTranslator.Examples.fileName) ?: "Examples",
                null,
                R.drawable.ic_conversation_9, ItemTypeConversation.EXAMPLES
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 9",
                null,
                R.drawable.ic_conversation_9, ItemTypeConversation.CONVERSATION_NINE
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 10",
                null,
                R.drawable.ic_conversation_10, ItemTypeConversation.CONVERSATION_TEN
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 11",
                null,
                R.drawable.ic_conversation_11, ItemTypeConversation.CONVERSATION_ELEVEN
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 12",
                null,
                R.drawable.ic_conversation_12, ItemTypeConversation.CONVERSATION_TWELVE
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 13",
                null,
                R.drawable.ic_conversation_13, ItemTypeConversation.CONVERSATION_THIRTEEN
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 14",
                null,
                R.drawable.ic_conversation_14, ItemTypeConversation.CONVERSATION_FOURTEEN
            )
        )
        items.add(
            LearnTypeItemConversation(
                (Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations") + " 15",
                null,
                R.drawable.ic_conversation_15, ItemTypeConversation.CONVERSATION_FIFTEEN
            )
        )
    }

    /**
     * Builds only two entries. The first is a single unnumbered Conversations item that still
     * carries CONVERSATION_ONE, so it opens data_root_conversation; the second is Examples. Both
     * use general icons rather than the numbered drawables.
     */
    private fun addCountriesWithOutExtensionsFunctionItems() {
        items.add(
            LearnTypeItemConversation(
                Translator.getTranslator(FileNameTranslator.Conversations.fileName) ?: "Conversations",
                null,
                R.drawable.ic_vocabulary, ItemTypeConversation.CONVERSATION_ONE
            )
        )
        items.add(
            LearnTypeItemConversation(
                Translator.getTranslator(FileNameTranslator.Examples.fileName) ?: "Examples",
                null,
                R.drawable.ic_conversations, ItemTypeConversation.EXAMPLES
            )
        )
    }


    /**
     * Opens the list-style intro activity by its fully qualified name inside the app package and
     * passes dataRootPath under the DATA_ROOT_PATH key for that activity to read.
     */
    private fun navigateToActivityCategoriesListIntro(dataRootPath: String) {
        val intent = Intent()
        // setClassName and putExtra both return the same Intent, so the chain builds one intent.
        // Naming the class by string needs no import; if the name does not resolve, startActivity
        // throws ActivityNotFoundException.
        intent.setClassName(
            "com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.activities.CategoriesListIntroDialogueActivity"
        )
            .putExtra(
                "DATA_ROOT_PATH",
                dataRootPath
            )
        // Fragment.startActivity needs the fragment to be attached to its host, which holds while
        // its list is on screen and taking taps.
        startActivity(intent)
    }

    /**
     * Works like the list intro launcher but targets the vertical/horizontal intro activity; the
     * extra key is the same, so callers differ only in which screen renders the data set.
     */
    private fun navigateToActivityCategoriesVerticalHorizontalIntro(dataRootPath: String) {
        val intent = Intent()
        intent.setClassName(
            "com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.activities.CategoriesVerticalHorizontalIntroDialogueActivity"
        )
            .putExtra(
                "DATA_ROOT_PATH",
                dataRootPath
            )
        startActivity(intent)
    }

    /**
     * Launches the sentence examples activity with no extras; it is the one destination that gets
     * no data root path.
     */
    private fun navigateToActivityExamples() {
        val intent = Intent()
        intent.setClassName(
            "com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.conversations.sentences_examples.activities.SentenceExamplesActivity"
        )
        startActivity(intent)
    }

    /**
     * Every ItemTypeConversation constant has a branch, so each entry opens something, and a new
     * constant needs its own branch here. Conversations 1 to 8 and 11 go to the list intro; 9, 10
     * and 12 to 15 go to the vertical/horizontal intro, each with its own data root. For example,
     * tapping the tenth cell of the full list, which holds CONVERSATION_NINE, opens the
     * vertical/horizontal intro with data_root_speakingiseasy.
     */
    private fun handleItemClick(selectedItem: LearnTypeItemConversation) {
        // Xử lý khi người dùng chọn một mục từ danh sách, tùy thuộc vào mục đã chọn

        when (selectedItem.itemType) {
            ItemTypeConversation.CONVERSATION_ONE -> {
                navigateToActivityCategoriesListIntro("data_root_conversation")
            }
            ItemTypeConversation.CONVERSATION_TWO -> {
                navigateToActivityCategoriesListIntro("data_root_basicenglishspeaking")
            }
            ItemTypeConversation.CONVERSATION_THREE -> {
                navigateToActivityCategoriesListIntro("data_root_basicslisteninglessons")
            }
            ItemTypeConversation.CONVERSATION_FOUR -> {
                navigateToActivityCategoriesListIntro("data_root_businessenglishconversationcourse")
            }
            ItemTypeConversation.CONVERSATION_FIVE -> {
                navigateToActivityCategoriesListIntro("data_root_convoenglish")
            }
            ItemTypeConversation.CONVERSATION_SIX -> {
                navigateToActivityCategoriesListIntro("data_root_intermediatelisteninglessons")
            }
            ItemTypeConversation.CONVERSATION_SEVEN -> {
                navigateToActivityCategoriesListIntro("data_root_speakkindergartenenglish")
            }
            ItemTypeConversation.CONVERSATION_EIGHT -> {
                navigateToActivityCategoriesListIntro("data_root_advancedlisteninglessons")
            }
            // CONVERSATION_ELEVEN is grouped with the list intro even though ten and twelve use
            // the vertical/horizontal one; moving a branch changes which activity opens that data
            // root.
            ItemTypeConversation.CONVERSATION_ELEVEN -> {
                navigateToActivityCategoriesListIntro("data_root_focusenglish")
            }
            ItemTypeConversation.EXAMPLES -> {
                navigateToActivityExamples()
            }
            ItemTypeConversation.CONVERSATION_NINE -> {
                navigateToActivityCategoriesVerticalHorizontalIntro("data_root_speakingiseasy")
            }
            ItemTypeConversation.CONVERSATION_TEN -> {
                navigateToActivityCategoriesVerticalHorizontalIntro("data_root_speakenglishfast")
            }
            ItemTypeConversation.CONVERSATION_TWELVE -> {
                navigateToActivityCategoriesVerticalHorizontalIntro("data_root_englishconversations")
            }
            ItemTypeConversation.CONVERSATION_THIRTEEN -> {
                navigateToActivityCategoriesVerticalHorizontalIntro("data_root_englishconversationcourseforspeaking")
            }
            ItemTypeConversation.CONVERSATION_FOURTEEN -> {
                navigateToActivityCategoriesVerticalHorizontalIntro("data_root_easyconversations")
            }
            ItemTypeConversation.CONVERSATION_FIFTEEN -> {
                navigateToActivityCategoriesVerticalHorizontalIntro("data_root_beginnerconversationcourse")
            }
        }
    }
}
