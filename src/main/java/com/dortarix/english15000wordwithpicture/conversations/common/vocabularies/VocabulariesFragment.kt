/*
 * Shows vocabulary entries from the activity-shared conversation view model as a swipeable
 * ViewPager2 carousel, loads them in batches of ten and plays the pronunciation of each page the
 * user lands on. onViewCreated applies the background, then builds an empty adapter, and only
 * after that starts observing. observeViewModel sends the first ten words to setupDataVocabularies
 * and passes each non-null modelStream value to the adapter's addData. The page-change callback
 * uses the adapter's current itemCount as the offset into elementWordsVocabularies when it
 * requests the next batch.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.vocabularies

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel.ConversationsViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.FragmentVocabulariesOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.adapters.ObjectWordDictionaryManagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.viewmodel.ObjectWordDictionaryManagerViewModel
import kotlin.math.abs

class VocabulariesFragment : Fragment() {

    private lateinit var binding: FragmentVocabulariesOfModuleCommonBinding
    /**
     * Scoped to the host activity, so the word list and modelStream are shared with everything
     * else using that activity's ConversationsViewModel.
     */
    private val conversationViewModel: ConversationsViewModel by activityViewModels()
    private lateinit var objectWordDictionaryManagerAdapter: ObjectWordDictionaryManagerAdapter
    /**
     * Both preferences are read once when the fragment is constructed, so later changes show only
     * after it is recreated.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        fun newInstance(): VocabulariesFragment {
            return VocabulariesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentVocabulariesOfModuleCommonBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Background
        setupBackground()

        // Setup adapter
        setupAdapter(object : OnSetupAdapter{
            override fun finishedSetupAdapter() {
                Log.d("setupAdapter", "finishedSetupAdapter")
                // Runs synchronously at the end of setupAdapter, so the lateinit adapter is
                // assigned before any modelStream value reaches addData.
                observeViewModel()
            }
        })
    }

    private fun setupAdapter(onSetupAdapter: OnSetupAdapter) {
        // Scoped to this fragment, unlike conversationViewModel; it is handed to the adapter
        // rather than used here.
        val objectWordDictionaryManagerViewModel = ViewModelProvider(this).get(ObjectWordDictionaryManagerViewModel::class.java)
        val dataSet = mutableListOf<ObjectWordDictionaryManager>() // Danh sách rỗng ban đầu

        // Khởi tạo adapter với danh sách rỗng
        objectWordDictionaryManagerAdapter = ObjectWordDictionaryManagerAdapter(
            requireActivity(),
            dataSet,
            objectWordDictionaryManagerViewModel,
            lifecycleScope = lifecycleScope
        )

        // Cấu hình ViewPager2
        val viewPager = binding.viewPager
        viewPager.adapter = objectWordDictionaryManagerAdapter
        viewPager.isUserInputEnabled = true
        // Side padding is in raw pixels; with clipping off on the next two lines, neighbouring
        // pages stay visible inside this padding.
        viewPager.setPadding(68, 8, 68, 8)
        viewPager.setClipToPadding(false)
        viewPager.setClipChildren(false)
        // Keeps up to three pages on each side of the current one laid out, so the peeking
        // neighbours are already transformed.
        viewPager.offscreenPageLimit = 3

        // The first child of a ViewPager2 is its internal RecyclerView, which is where the
        // over-scroll effect is drawn.
        val recyclerView = viewPager.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        val compositePageTransformer = createPageTransformer()
        viewPager.setPageTransformer(compositePageTransformer)

        viewPager.registerOnPageChangeCallback(createPageChangeCallback())

        onSetupAdapter.finishedSetupAdapter()
    }

    private fun createPageTransformer(): CompositePageTransformer {
        return CompositePageTransformer().apply {
            addTransformer { page, position ->
                val alpha = 1 - abs(position)
                // Position is the page's offset from centre: at 0 alpha is 1.25 and scaleY 1.0, at
                // ±0.5 alpha 0.75 and scaleY 0.925, and at ±1 alpha 0.25 and scaleY 0.85.
                page.alpha = 0.25f + alpha  // Làm mờ phần tử
                page.scaleY = 0.85f + alpha * 0.15f  // Thu nhỏ phần tử
            }
            // Adds a 16dp gap between pages, converted to pixels with the current display metrics.
            addTransformer(MarginPageTransformer(16.dpToPx(resources.displayMetrics)))
        }
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Fires on every selection, including the first page once data arrives.
                playAudioForPage(position)
                val currentItemCount = objectWordDictionaryManagerAdapter.itemCount
                // Starts loading when the selection is within the last two pages, e.g. with 10
                // items loaded, position 8 asks for indices 10 to 19.
                if (position >= currentItemCount  - 2) {
                    val maxItems = 10

                    // Lấy số lượng mục cần thêm
                    val start = currentItemCount
                    val end = start + maxItems

                    // Kiểm tra nếu còn dữ liệu trong ViewModel
                    val newData = conversationViewModel.elementWordsVocabularies
                    // When every word is already loaded, start is at or past the size and nothing
                    // is requested. With 15 words, the request is subList(10, 15).
                    if (start < newData.size) {
                        val subData = newData.subList(start.coerceAtMost(newData.size), end.coerceAtMost(newData.size)) // Lấy 10 mục tiếp theo
                        conversationViewModel.setupDataVocabularies(subData.toMutableList())
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Lấy 10 phần tử đầu tiên từ elementWordsVocabularies và setup vào ViewModel
        val elementWords = conversationViewModel.elementWordsVocabularies
        // minOf keeps the first batch valid for lists shorter than ten; an empty list gives an
        // empty batch.
        val firstTenItems = elementWords.subList(0, minOf(10, elementWords.size))
        conversationViewModel.setupDataVocabularies(firstTenItems.toMutableList())

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed while
        // the fragment itself lives on.
        conversationViewModel.modelStream.observe(viewLifecycleOwner) { item ->
            item?.let {
                objectWordDictionaryManagerAdapter.addData(it)
            }
        }
    }

    private fun setupBackground() {
        // A stored colour wins over the image; null or -1 means no colour, and the image is used
        // only when it is non-empty.
        if (colorBackground != null && colorBackground != -1){
            binding.clRoot.setBackgroundColor(colorBackground)
        }
        else {
            if (!imageBackground.isNullOrEmpty()){
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
        }
    }

    private fun playAudioForPage(position: Int) {
        // A null item or a missing objectWordAPI leaves the page silent.
        val currentItemModel = objectWordDictionaryManagerAdapter.getItemAtPosition(position)
        val itemAPI = currentItemModel?.objectWordAPI
        itemAPI?.let {
            playAudio(it)
        }
    }

    private fun playAudio(item: ObjectWordAPI) {
        // Tìm kiếm âm thanh theo lựa chọn ngôn ngữ
        val audioFile = if (AppPreferences.isAmericanAccent) {
            item.extensionWord?.audios?.enUS?.fileName
        } else {
            item.extensionWord?.audios?.enGB?.fileName
        }

        // Phát âm thanh nếu có tồn tại
        audioFile?.let {
            PlayAudio.sharedInstance.playAudio(it)
        }
    }

    /**
     * Callback used to start observing only once the ViewPager2 and its adapter are fully
     * configured.
     */
    interface OnSetupAdapter {
        fun finishedSetupAdapter()
    }
}
