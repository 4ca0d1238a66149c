package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentResultCollocationOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.adapter.CollocationAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.model.Collocation
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.viewmodel.CollocationViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.viewmodel.LoadingStateCollocationViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.adapters.SentenceExamplesPagesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsFragmentPagerModel
import com.google.gson.Gson

class ResultCollocationFragment : Fragment(), SentenceExamplesPagesAdapter.ItemClickListener {

    private val TAG = "ResultCollocationFragment"
    private var word: String? = null

    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    private val collocationModelsList = mutableListOf<Collocation?>()
    private lateinit var verticalCollocationLayoutManager: RecyclerView.LayoutManager
    private lateinit var horizontalSentenceLayoutManager: RecyclerView.LayoutManager
    private lateinit var collocationAdapter: CollocationAdapter
    /**
     * Created lazily because requireContext() needs the fragment to be attached; the first access,
     * in setupHorizontalSentenceRecyclerView, happens after onAttach.
     */
    private val sentenceExamplesAdapterPages: SentenceExamplesPagesAdapter by lazy {
        SentenceExamplesPagesAdapter(requireContext(), ArrayList(), this)
    }
    private lateinit var binding: FragmentResultCollocationOfModuleWordsApiBinding
    private lateinit var resultWordFragmentPagerModel: WordResultsFragmentPagerModel
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    private lateinit var collocationViewModel: CollocationViewModel

    // Khởi tạo recyclerViewLoadMoreHorizontalScroll
    private lateinit var recyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll

    companion object {
        private const val INITIAL_PAGE_LIMIT = 6 // Limit cho trang đầu tiên
        private const val LOAD_MORE_DELAY: Long = 3000 // 3 giây

        /**
         * The model and word are set on fields, and the model is kept as JSON in the arguments, from
         * which a fragment re-created by the system takes both back in onViewCreated.
         */
        fun newInstance(resultWordFragmentPagerModel: WordResultsFragmentPagerModel): ResultCollocationFragment {
            val fragment = ResultCollocationFragment()
            fragment.resultWordFragmentPagerModel = resultWordFragmentPagerModel
            fragment.word = resultWordFragmentPagerModel.wordVocab
            fragment.arguments = Bundle().apply { putString("model", Gson().toJson(resultWordFragmentPagerModel)) }
            return fragment
        }
    }

    /**
     * The dictionary handler is kept only when the host context implements it; otherwise it stays
     * null and the collocation adapter gets null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "tabLayoutVisibilityHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement tabLayoutVisibilityHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching tabLayoutVisibilityHandler interface: ${e.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultCollocationOfModuleWordsApiBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: the view models must exist before the adapter takes spannableStringDataModel,
     * and observers are attached before loadInitialData so the first results are seen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::resultWordFragmentPagerModel.isInitialized) {
            resultWordFragmentPagerModel = Gson().fromJson(requireArguments().getString("model"), WordResultsFragmentPagerModel::class.java)
            word = resultWordFragmentPagerModel.wordVocab
        }
        setupViewModel()
        setupRecyclerViews()
        observeViewModel()
        loadInitialData()
    }

    private fun setupViewModel() {
        spannableStringDataModel = ViewModelProvider(this)[SpannableStringDataModel::class.java]
        collocationViewModel = ViewModelProvider(this).get(CollocationViewModel::class.java)
    }

    private fun setupRecyclerViews() {
        setupVerticalCollocationRecyclerView()
        setupHorizontalSentenceRecyclerView()
    }

    private fun observeViewModel() {
        // Observe loading state
        collocationViewModel.loadingStateCollocationViewModel.observe(viewLifecycleOwner) { loadingState ->
            handleLoadingState(loadingState)
        }

        // Observe data
        collocationViewModel.dataCollocation.observe(viewLifecycleOwner) { collocationList ->
            updateCollocationData(collocationList)
        }

        // Each page from the view model is appended, never replaced, so every page emission adds
        // to the horizontal list.
        collocationViewModel.dataPageCollocationsExtensionViewModel.observe(viewLifecycleOwner) { pagesList ->
            pagesList.forEach { modelPage ->
                sentenceExamplesAdapterPages.addData(modelPage)
            }
        }
    }

    /**
     * Xử lý load dữ liệu ban đầu (lần 1)
     */
    private fun loadInitialData() {
        // Parsing runs only for a non-empty example list; the collocation list stays empty
        // otherwise.
        val dataConvert = resultWordFragmentPagerModel.collocationExamples
        if (dataConvert.isNotEmpty()) {
            collocationViewModel.parseDataCollocationExample(dataConvert)
        }
        // With a null word no sentence pages are requested, and loadMoreData does nothing either.
        word?.let { currentWord ->
            collocationViewModel.initPageCollocationExtension(0, INITIAL_PAGE_LIMIT, currentWord)
        }
    }


    /**
     * viewLifecycleOwner.lifecycleScope ties the adapter's coroutines to the view, so they end in
     * onDestroyView rather than when the fragment is destroyed.
     */
    private fun setupVerticalCollocationRecyclerView() {
        collocationAdapter = CollocationAdapter(
            spannableStringDataModel,
            collocationModelsList,
            dictionaryHandler,
            viewLifecycleOwner.lifecycleScope,
        )
        verticalCollocationLayoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        with(binding.rvVerticalCollocation) {
            layoutManager = verticalCollocationLayoutManager
            adapter = collocationAdapter
            // The layout animation is set only when none is present, so later calls keep the first
            // one.
            setLayoutAnimationOnce(this, R.anim.shared_layout_animation_fall_bottom)
        }
    }

    private fun setupHorizontalSentenceRecyclerView() {
        horizontalSentenceLayoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // 1. KHỞI TẠO MANAGER
        recyclerViewLoadMoreHorizontalScroll = RecyclerViewLoadMoreHorizontalScroll(horizontalSentenceLayoutManager as LinearLayoutManager).apply {
            // 2. THIẾT LẬP LISTENER ĐỂ LẮNG NGHE TÍN HIỆU CUỘN CUỐI CÙNG
            setOnLoadMoreListener(object : OnLoadMoreHorizontalListener {
                override fun onLoadMore() {
                    // Gọi hàm tải thêm (cho page mới)
                    loadMoreData()
                }
            })
        }

        with(binding.rvHorizontalSentence) {
            layoutManager = horizontalSentenceLayoutManager
            adapter = sentenceExamplesAdapterPages
            setLayoutAnimationOnce(this, R.anim.shared_layout_animation_fall_bottom)

            // 3. ĐĂNG KÝ LISTENER VỚI RECYCLERVIEW
            addOnScrollListener(recyclerViewLoadMoreHorizontalScroll)
        }
    }

    private fun setLayoutAnimationOnce(view: RecyclerView, animationResId: Int) {
        if (view.layoutAnimation == null) {
            view.layoutAnimation = AnimationUtils.loadLayoutAnimation(view.context, animationResId)
        }
    }

    private fun updateCollocationData(collocationList: List<Collocation>) {
        // Xóa dữ liệu cũ trước khi cập nhật dữ liệu mới đã được xử lý từ ViewModel
        collocationAdapter.clearData()
        collocationAdapter.addData(collocationList)
        // Cuộn lên đầu khi có dữ liệu mới
        binding.rvVerticalCollocation.smoothScrollToPosition(0)
    }


    // --- HÀM THỰC HIỆN TẢI THÊM ---
    private fun loadMoreData() {
        word?.let { currentWord ->
            val currentIndex = sentenceExamplesAdapterPages.itemCount

            // 1. Thêm Loading Item vào cuối danh sách VISIBLE
            sentenceExamplesAdapterPages.addLoadingView()

            // 2. Tính toán tham số phân trang MỚI

            val loadLimit = 10

            // The next page starts at the adapter's item count, read before the loading item is
            // added, so that item is not counted in the offset; with 6 items loaded, start is 6
            // and limit is 16.
            val start = currentIndex
            // The limit passed on is an end position, not a page size: start plus 10, so 6 becomes
            // 16.
            val limit = start + loadLimit

            // 3. Thực hiện tải dữ liệu sau độ trễ 3 giây
            val handler = Handler(Looper.getMainLooper())

            // The request is held back by LOAD_MORE_DELAY (3000 ms) on the main looper; the
            // loading item stays visible for that time and the scroll listener is reset only
            // inside this block.
            handler.postDelayed({
                // 4. Loại bỏ Loading Item khỏi danh sách VISIBLE
                sentenceExamplesAdapterPages.removeLoadingView()

                // 5. GỌI ViewModel để tải và nối thêm dữ liệu MỚI
                collocationViewModel.initPageCollocationExtension(start,
                    limit, currentWord)

                // 6. Gọi hàm setLoaded() của manager để báo hiệu hoàn tất
                with(recyclerViewLoadMoreHorizontalScroll) { setLoaded() }

            }, LOAD_MORE_DELAY)
        }
    }

    // --- HÀM XỬ LÝ LOADING STATE  ---
    private fun handleLoadingState(state: LoadingStateCollocationViewModel) {
        // LOADING, LOADING_COLLOCATION_EXTENSION and LOADING_MORE all show the same waiting
        // overlay; any of the three LOADED states hides it.
        when (state) {
            LoadingStateCollocationViewModel.LOADING -> {
                binding.apply {
                    flWaiting.visibility = View.VISIBLE
                    idLottieAnimationView.playAnimation()
                }
            }

            LoadingStateCollocationViewModel.LOADED,
            LoadingStateCollocationViewModel.LOADED_FIRST_FIVE_MODEL,
            LoadingStateCollocationViewModel.LOADED_COLLOCATION_EXTENSION -> {
                // Đã tải xong hoặc dữ liệu đã được hiển thị, ẩn Loading UI.
                binding.flWaiting.visibility = View.GONE
                // The animation is paused, not stopped, so it continues from the same frame on the
                // next loading state.
                binding.idLottieAnimationView.pauseAnimation()
            }

            LoadingStateCollocationViewModel.LOADING_COLLOCATION_EXTENSION -> {
                binding.apply {
                    flWaiting.visibility = View.VISIBLE
                    idLottieAnimationView.playAnimation()
                }
            }

            LoadingStateCollocationViewModel.CONVERT_DATA_COLLOCATION_EXAMPLE_TO_COLLOCATION -> {
                // Đây là trạng thái trung gian, không cần làm gì đặc biệt ở UI.
            }

            LoadingStateCollocationViewModel.LOADING_MORE -> {
                // ViewModel ra lệnh tải thêm. Hiển thị UI Loading đầy đủ.
                binding.flWaiting.visibility = View.VISIBLE
                binding.idLottieAnimationView.playAnimation()
            }

            // An error, including the view model's failed download or parse of a page, writes a
            // log entry and hides the waiting overlay.
            LoadingStateCollocationViewModel.ERROR,
            LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION -> {
                // Xử lý lỗi, có thể hiển thị một thông báo hoặc Toast.
                Log.e(TAG, "Error parsing collocation data for word: $word")
                binding.flWaiting.visibility = View.GONE
                binding.idLottieAnimationView.pauseAnimation()
            }

            else -> {
                Log.w(TAG, "Unknown loading state: $state")
            }
        }
    }

    override fun onItemClickListener(
        item: SentenceExamplesPageModel,
        position: Int,
    ) {
        // A tapped sentence page is passed on to the view model; the position is not used.
        collocationViewModel.setupData(
            item,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
