package com.dortarix.english15000wordwithpicture.grammar.rules.reference.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.grammar.rules.R
import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.FragmentGrammarOfModuleGrammarRulesBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.adapters.TreeAdapter
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Tree
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.viewmodel.GrammarViewModel
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.viewmodel.LoadingStateCategoriesGrammarViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GrammarFragment : Fragment(), TreeAdapter.TreeClickListener {
    lateinit var binding: FragmentGrammarOfModuleGrammarRulesBinding

    companion object {
        fun newInstance() = GrammarFragment()
    }

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    // Khởi tạo
    private val grammarViewModel: GrammarViewModel by activityViewModels()
   lateinit var mTreeAdapter: TreeAdapter


    /**
     * Both values are read once, when the fragment is constructed, so preference changes made
     * later show up only in a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGrammarOfModuleGrammarRulesBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Đây là một phương thức private được sử dụng để thêm chế độ xem tải và tải thêm dữ liệu
     * vào chế độ xem danh sách. Nó thực hiện điều này bằng cách gọi phương thức `addLoadingView`
     * trên adapter `mTreeAdapter` để thêm chế độ xem tải và sau đó sử dụng
     * `Handler` và `Looper` để đợi 3 giây, rồi xóa chế độ xem tải và tải thêm dữ liệu.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        mTreeAdapter.addLoadingView()
        // The handler is not tied to the view lifecycle, so the callback can run after the view is
        // destroyed; each onLoadMore call adds another loading row and schedules another load.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Removes the loading view and appends the next page.
                mTreeAdapter.removeLoadingView()
                // itemCount counts only this adapter's rows, not the title row, so it serves as
                // the next page's start index; with 50 rows loaded, the next request is
                // initData(50, 75).
                val mCurrentSize: Int = mTreeAdapter.itemCount
                val mNextLimit: Int = mCurrentSize + 25
                grammarViewModel.initData(mCurrentSize, mNextLimit)
            },
            3000L
        )
    }

    /**
     * Thiết lập bộ điều hợp cho một RecyclerView hiển thị hai vật phẩm:
     * TitleAdapter và TreeAdapter. TitleAdapter được sử dụng để hiển thị tiêu đề,
     * trong khi TreeAdapter được sử dụng để hiển thị cây dữ liệu.
     * Phương thức này được gọi trong onViewCreated.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun setAdapter() {
        // Initialize the TreeAdapter
        mTreeAdapter = TreeAdapter(requireContext(), arrayListOf(), this)
        
        // Launch a coroutine to get and set up the adapter
        lifecycleScope.launch(Dispatchers.IO) {
            // The translation is read on the IO dispatcher, and "Grammar" is used when no
            // translation is found; the adapter is attached only after this finishes, so tree data
            // that arrives earlier waits in mTreeAdapter.
            val title = Translator.getTranslator(FileNameTranslator.Grammar.fileName) ?: "Grammar"
            val titleAdapter = TitleAdapter(title)
            
            // Set the combined adapter on the UI thread
            launch(Dispatchers.Main) {
                // The title row goes first, so adapter positions in the RecyclerView are one
                // higher than positions inside mTreeAdapter.
                binding.recyclerViewTree.adapter = ConcatAdapter(titleAdapter, mTreeAdapter)
            }
        }
    }

    private fun setRecyclerViewLayoutManager() {
        //<editor-fold desc="setRecyclerViewLayoutManager">
        mLayoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        val recyclerViewTree: RecyclerView = binding.recyclerViewTree

        // set up
        (recyclerViewTree.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerViewTree.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            recyclerViewTree.context,
            R.anim.shared_layout_animation_fall_bottom
        )
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // which spares it a full relayout on each insert.
        recyclerViewTree.setHasFixedSize(true)
        recyclerViewTree.layoutManager = mLayoutManager

        // request layout once the view has been posted
        recyclerViewTree.post { recyclerViewTree.requestLayout() }
        //</editor-fold>
    }

    private fun setRecyclerViewScrollListener() {
        // The scroll helper calls loadMoreData when it decides the list is near its end.
        mRecyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(mLayoutManager as WrapContentLinearLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        val recyclerViewTree: RecyclerView = binding.recyclerViewTree

        // Add scroll listener
        recyclerViewTree.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    /**
     * Thiết lập các quan sát cho đối tượng GrammarViewModel.
     * Một quan sát được tạo để theo dõi sự thay đổi trong trạng thái tải, và một quan sát khác
     * được tạo để theo dõi dữ liệu cây.
     * Phương thức này được gọi trong phương thức onViewCreated.
     */
   private fun setUpObservation() {
       // LOADING and both in-progress states show the waiting overlay, while
       // LOADED_FIRST_FIVE_MODEL, LOADED and ERROR hide it; LOADED_MORE leaves it as it is.
       grammarViewModel.loadingStateCategoriesGrammarViewModel.observe(viewLifecycleOwner) { loadingStateCategoriesGrammarViewModel ->
            when (loadingStateCategoriesGrammarViewModel) {
                LoadingStateCategoriesGrammarViewModel.LOADING -> {
                    binding.flWaiting.visibility = View.VISIBLE
                    binding.idLottieAnimationView.playAnimation()
                    Log.d("LoadingStateCategoriesGrammarViewModel", "LOADING")
                }

                LoadingStateCategoriesGrammarViewModel.LOADED_FIRST_FIVE_MODEL -> {
                    binding.idLottieAnimationView.pauseAnimation()
                    binding.flWaiting.visibility = View.GONE
                    Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_FIRST_FIVE_MODEL")
                }

                LoadingStateCategoriesGrammarViewModel.LOADED_MORE -> {
                    Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_MORE")
                }

                LoadingStateCategoriesGrammarViewModel.LOADED -> {
                    binding.idLottieAnimationView.pauseAnimation()
                    binding.flWaiting.visibility = View.GONE
                    Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED")
                }

                LoadingStateCategoriesGrammarViewModel.ERROR -> {
                    binding.idLottieAnimationView.pauseAnimation()
                    binding.flWaiting.visibility = View.GONE
                    // requireContext is safe to call here because observation is bound to
                    // viewLifecycleOwner, so this runs only while the view exists.
                    Toast.makeText(requireContext(), "Error loading data", Toast.LENGTH_SHORT)
                        .show()
                    Log.e("LoadingStateCategoriesGrammarViewModel", "ERROR")
                }

                LoadingStateCategoriesGrammarViewModel.LOADING_DATA_IN_PROGRESS -> {
                    binding.flWaiting.visibility = View.VISIBLE
                    binding.idLottieAnimationView.playAnimation()
                    Log.d("LoadingStateCategoriesGrammarViewModel", "LOADING_DATA_IN_PROGRESS")
                }

                LoadingStateCategoriesGrammarViewModel.LOADED_DATA_IN_PROGRESS -> {
                    binding.flWaiting.visibility = View.VISIBLE
                    binding.idLottieAnimationView.playAnimation()
                    Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_DATA_IN_PROGRESS")
                }

                else -> {
                    Log.w("LoadingStateCategoriesGrammarViewModel", "Unknown state: $loadingStateCategoriesGrammarViewModel")
                }
            }
        }

       // Observe the tree data
       grammarViewModel.dataViewModel.observe(viewLifecycleOwner) { treeList ->
           // Add all trees to the adapter
           treeList.forEach { tree ->
               mTreeAdapter.addData(tree)
           }
       }
    }

    private fun setupBackground() {
        //<editor-fold desc="setupBackground">
        if (colorBackground != null && colorBackground != -1)
            binding.clRoot.setBackgroundColor(colorBackground)
        else if (!imageBackground.isNullOrEmpty())
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        //</editor-fold>
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTreeClickListener(tree: Tree, position: Int) {
        // Toggle the expanded state
        tree.isExpanded = !tree.isExpanded
        
        // Update only the clicked item
        mTreeAdapter.notifyItemChanged(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setAdapter()
        // The layout manager has to exist before setRecyclerViewScrollListener runs, because that
        // method casts mLayoutManager to WrapContentLinearLayoutManager.
        setRecyclerViewLayoutManager()
        setRecyclerViewScrollListener()
        setUpObservation()
    }
}
