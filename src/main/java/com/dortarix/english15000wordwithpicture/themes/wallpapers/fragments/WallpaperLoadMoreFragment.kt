/*
 * Shows the wallpapers of one category, read from a JSON file in the app's internal data
 * directory, in a three-column grid: twenty at first, then more as the user scrolls. onViewCreated
 * sets the background and the dismiss button, then runs a fixed chain: it makes the adapter,
 * attaches the grid layout and the scroll helper, and reads the file on the IO dispatcher. The
 * parsed category is kept in elementCategoriesWallpaper, and loadMoreData pages through it in
 * blocks of up to six wallpapers whenever the scroll helper asks for more. Tapping a wallpaper
 * hands its image to the host activity through the settings handler taken in onAttach.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.themes.common.contracts.WallpapersContracts
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds
import com.dortarix.english15000wordwithpicture.themes.wallpapers.adapters.LoadMoreWallpaperAdapter
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.FragmentWallpaperLoadMoreOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.dataclass.ElementCategoriesWallpaper
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.HorizontalModelWallpaper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperLoadMoreFragment : Fragment() {
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Read once, when the fragment object is built, so a later change to the preference shows only
     * in a new instance.
     */
    private val mImageBackground = AppPreferences.imageBackground
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Stays null if the host activity does not implement the handler, and then taps on wallpapers
     * do nothing, since the call on it is null-safe.
     */
    private var onStartWallpaperSettingFragment: WallpapersContracts.OnStartWallpaperSettingFragmentHandler? = null
    private lateinit var loadModeJson: String
    /**
     * Null until the JSON file is parsed; it is written on an IO thread in loadWallpaperData and
     * read on the main thread in loadMoreData.
     */
    private var elementCategoriesWallpaper: ElementCategoriesWallpaper? = null

    private lateinit var binding: FragmentWallpaperLoadMoreOfModuleWallpaperBinding
    private lateinit var loadMoreWallpaperAdapter: LoadMoreWallpaperAdapter

    companion object {
        /**
         * loadModeJson is lateinit and set here, and kept in the arguments too, from which
         * onViewCreated takes it back when the system makes the fragment again.
         */
        fun newInstance(jsonLoadMore: String): WallpaperLoadMoreFragment {
            val fragment = WallpaperLoadMoreFragment()
            fragment.loadModeJson = jsonLoadMore
            fragment.arguments = Bundle().apply { putString("jsonLoadMore", jsonLoadMore) }
            return fragment
        }
    }

    /**
     * Lets setAdapter run the rest of the setup chain once the adapter exists.
     */
    interface SetAdapterListener {
        fun setAdapterComplete()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is WallpapersContracts.OnStartWallpaperSettingFragmentHandler) {
                onStartWallpaperSettingFragment = context
                Log.d("FragmentLifecycle", "onStartWallpaperSettingFragment interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement onStartWallpaperSettingFragment interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching onStartWallpaperSettingFragment interface: ${e.message}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallpaperLoadMoreOfModuleWallpaperBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and the !! throws if the key
        // is missing.
        if (!::loadModeJson.isInitialized) loadModeJson = requireArguments().getString("jsonLoadMore")!!
        setBackground()
        // Removes this fragment through the activity's fragment manager, with slide-out and
        // fade-out animations.
        binding.btnDismiss.setOnClickListener {
            it.pulse()
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(ResourceIds.anim.shared_slide_out, ResourceIds.anim.shared_fade_out)
                .remove(this)
                .commit()
        }

        // The order matters: setRVScrollListener casts mLayoutManager, so the layout manager must
        // be set first. loadWallpaperData adds rows to the adapter, so it runs last.
        setAdapter(object : SetAdapterListener {
            override fun setAdapterComplete() {
                setRVLayoutManager()
                setRVScrollListener()
                loadWallpaperData()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        loadMoreWallpaperAdapter.addLoadingView()
        // The start index is taken after addLoadingView, so the loading row is left out of the
        // count: with 20 wallpapers shown, the next page starts at index 20.
        val start = loadMoreWallpaperAdapter.itemCount - 1
        // The range is inclusive, so one call asks for six indices: with 20 shown, it asks for 20
        // to 25, and with only 23 wallpapers, it adds just 20, 21 and 22.
        val end = start + 5
        val loadMoreItems = ArrayList<HorizontalModelWallpaper>()
        val wallpapers = elementCategoriesWallpaper?.wallpaper ?: emptyList()
        val size = wallpapers.size

        for (i in start..end) {
            // Indices past the end are skipped, so once every wallpaper is shown, each further
            // call adds nothing.
            if (i < size) {
                loadMoreItems.add(HorizontalModelWallpaper(wallpapers[i]))
            }
        }

        loadMoreWallpaperAdapter.removeLoadingView()

        for (item in loadMoreItems) {
            loadMoreWallpaperAdapter.addData(item)
        }

        // Tells the scroll helper that this page is done, so its next load request can fire.
        recyclerViewLoadMoreScroll.setLoaded()

        // Three seconds later, a full rebind is posted to the RecyclerView's queue; the
        // SuppressLint on this method covers that notifyDataSetChanged call.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.verticalRv.post {
                loadMoreWallpaperAdapter.notifyDataSetChanged()
            }
        }, 3000)
    }

    private fun setBackground() {
        // A stored image name is drawn into ivBackGround; with no stored name, the root gets the
        // shared background colour.
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageName = it,
                imageView = binding.ivBackGround
            )
        } ?: run {
            binding.clRoot.setBackgroundColor(
                ContextCompat.getColor(requireContext(), ResourceIds.color.shared_backgroundColor)
            )
        }
    }

    private fun setRVLayoutManager() {
        mLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.verticalRv.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, ResourceIds.anim.shared_layout_animation_fall_bottom)
            // Tells the RecyclerView that changes to the adapter's contents do not change its own
            // size.
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }

    private fun setRVScrollListener() {
        // The helper gets the same GridLayoutManager set on the list, and each onLoadMore it fires
        // runs loadMoreData.
        recyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll((mLayoutManager as GridLayoutManager))
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.verticalRv.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun setAdapter(setAdapterListener: SetAdapterListener) {
        // lifecycleScope runs on Dispatchers.Main.immediate, and this block has no suspension
        // point. Called from the main thread, it therefore finishes before setAdapterComplete
        // runs, so the lateinit adapter is set by then.
        viewLifecycleOwner.lifecycleScope.launch {
            val horizontalItemCardList = ArrayList<HorizontalModelWallpaper?>()
            // The list starts empty and is filled only through addData; a tap passes the item's
            // image and null to the host handler.
            loadMoreWallpaperAdapter = LoadMoreWallpaperAdapter(horizontalItemCardList, LoadMoreWallpaperAdapter.OnClickListener { item ->
                onStartWallpaperSettingFragment?.onStartWallpaperSettingFragment(item.image, null)
            })
            binding.verticalRv.adapter = loadMoreWallpaperAdapter
        }

        setAdapterListener.setAdapterComplete()
    }

    private fun loadWallpaperData() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The folder is a fixed path under the app's internal data directory, and
                // loadModeJson is the file name inside it.
                val storageDirectory = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_wallpaper/element_topics"
                val file = File(storageDirectory, loadModeJson)
                Log.d("WallpaperLoadMoreFragment", file.toString())

                // If the file is missing, no wallpaper is added and elementCategoriesWallpaper
                // stays null, so loadMoreData later finds an empty list.
                if (file.exists()) {
                    Log.d("WallpaperLoadMoreFragment exists", file.toString())
                    elementCategoriesWallpaper = ElementCategoriesWallpaper.fromJson(file)
                    val wallpaperData = mutableListOf<HorizontalModelWallpaper>()

                    // Only indices 0 to 19 are kept, though the loop still walks the whole list;
                    // loadMoreData continues from index 20.
                    elementCategoriesWallpaper?.wallpaper?.forEachIndexed { index, item ->
                        if (index < 20) {
                            wallpaperData.add(HorizontalModelWallpaper(item))
                        }
                    }

                    // Adapter changes are made back on the main thread.
                    withContext(Dispatchers.Main) {
                        wallpaperData.forEach { item ->
                            loadMoreWallpaperAdapter.addData(item)
                        }
                    }
                }
            }
        }
    }
}
