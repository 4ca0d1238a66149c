/*
 * Builds a screen with a title, back and filter buttons, a loading animation and a RecyclerView of
 * books over a configurable background. onCreateView inflates the layout, checks that each
 * required child view exists and wraps them in a FragmentBinding, so H must run after it because H
 * reads that binding. H applies the background, scales the title text to the screen, wires the
 * buttons, attaches a layout manager to the list and then hides the loader, and finally creates a
 * collector whose callbacks flip isLoadingMore. Hosts implementing the tab-layout contract are
 * asked to hide their tabs in H and to show them again in w.
 */
package com.google.android.apps.books.prrg.categories.fragments

import bindings.FragmentBinding
import collectors.LoadMoreVideosCollector
import config.ConfigDefaults
import delegates.CloseFrameSizeDelegate
import images.ImageLoader
import listeners.LoadMoreScrollListener
import providers.WordLetterProvider
import viewmodels.CategorisedBooksViewModel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.internal.AAAL

import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.google.android.apps.books.prrg.helpers.NetworkObserver
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_common.FrameSize

import kotlinx.coroutines.launch

class LoadMoreBookCategoriesFragment : Fragment() {
    /**
     * Assigned only in onCreateView after every view lookup succeeds; being lateinit, any read
     * before that throws.
     */
    lateinit var binding: FragmentBinding

    private val viewModel: CategorisedBooksViewModel by activityViewModels()
    /**
     * Created inside a coroutine at the end of H, so it stays null until that coroutine runs.
     */
    var contentLoader: LoadMoreVideosCollector? = null
    var bookCoverLoader: LoadMoreScrollListener? = null
    var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Set true by the collector's onLoading callback and back to false on both onLoaded and
     * onError, so a failed load does not leave it at true.
     */
    var isLoadingMore = false
    var isRefreshing = false
    /**
     * Written in H from FrameSize.ofScreen and multiplied into the title text size; its storage is
     * handled by CloseFrameSizeDelegate.
     */
    private var bestFrameSizeScreen: Int by CloseFrameSizeDelegate()
    private var searchViewHelper: AAAL? = null
    private var currentQuery: String? = null

    private var tabLayoutListener: ProjectGutenbergContracts.OnTabLayout? = null
    private var bookDetailSetupListener: ProjectGutenbergContracts.BookDetailViewModelSetupListener? = null
    val imageUrl = ConfigDefaults.backgroundImageUrl()
    val backgroundColor = ConfigDefaults.backgroundColor()
    val internetStatus: NetworkObserver.Status = NetworkObserver.Status.Available
    val categories = WordLetterProvider.items()
    val fontFamily = ConfigDefaults.fontFamily()
    val baseTextSize = ConfigDefaults.textSize()
    val textColor = ConfigDefaults.textColor()
    /**
     * Equals 0.0095, a scale factor applied together with bestFrameSizeScreen to the configured
     * text size.
     */
    val textSizeMultiplier = 95f / 10000f

    /**
     * Calls b on the animation and hides both it and its container; it runs only after the list's
     * layout manager has been attached.
     */
    fun hideLoader() {
        binding.loaderAnimation.b()
        binding.loaderAnimation.setVisibility(View.GONE)
        binding.loaderContainer.setVisibility(View.GONE)
    }

    /**
     * Keeps the host context as a listener for each contract it implements; a host implementing
     * neither leaves both null, and the later safe calls on them then do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is ProjectGutenbergContracts.OnTabLayout) {
                tabLayoutListener = context
            }
        } catch (e: ClassCastException) {
            val message = e.message
        }
        try {
            if (context is ProjectGutenbergContracts.BookDetailViewModelSetupListener) {
                bookDetailSetupListener = context
            }
        } catch (e: ClassCastException) {
            val message = e.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and not attached; the root must be a ConstraintLayout or the
        // cast on the next line throws.
        val view = inflater.inflate(2131558588, null, false)
        val rootLayout = view as ConstraintLayout
        // Every required child view is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362159
        val frameLayout: FrameLayout? = ViewBindings.findChildViewById(view, 2131362159)
        if (frameLayout != null) {
            missingId = 2131362379
            val frameLayout2: FrameLayout? = ViewBindings.findChildViewById(view, 2131362379)
            if (frameLayout2 != null) {
                missingId = 2131362433
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362433) != null) {
                    missingId = 2131362434
                    val titleText: TextView? = ViewBindings.findChildViewById(view, 2131362434)
                    if (titleText != null) {
                        missingId = 2131362476
                        val loaderAnimation: LottieAnimationView? = ViewBindings.findChildViewById(view, 2131362476)
                        if (loaderAnimation != null) {
                            missingId = 2131362531
                            val imageButton: ImageButton? = ViewBindings.findChildViewById(view, 2131362531)
                            if (imageButton != null) {
                                missingId = 2131362534
                                val imageButton2: ImageButton? = ViewBindings.findChildViewById(view, 2131362534)
                                if (imageButton2 != null) {
                                    missingId = 2131362574
                                    if (ViewBindings.findChildViewById<ImageButton>(view, 2131362574) != null) {
                                        missingId = 2131362654
                                        val backgroundImage: ImageView? = ViewBindings.findChildViewById(view, 2131362654)
                                        if (backgroundImage != null) {
                                            missingId = 2131362783
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362783) != null) {
                                                missingId = 2131363025
                                                if (ViewBindings.findChildViewById<ProgressBar>(view, 2131363025) != null) {
                                                    missingId = 2131363114
                                                    val bookList: RecyclerView? = ViewBindings.findChildViewById(view, 2131363114)
                                                    if (bookList != null) {
                                                        missingId = 2131363138
                                                        if (ViewBindings.findChildViewById<SearchView>(view, 2131363138) != null) {
                                                            // Several views above are only checked for presence
                                                            // and are not passed into the binding.
                                                            binding = FragmentBinding(
                                                                rootLayout, rootLayout, frameLayout, frameLayout2,
                                                                titleText, loaderAnimation, imageButton, imageButton2,
                                                                backgroundImage, bookList
                                                            )
                                                            return rootLayout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable name for the exception text, and it
        // throws on its own if that id has no resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun H(view: View) {
        bestFrameSizeScreen = FrameSize.ofScreen(L())

        tabLayoutListener?.hide()

        // A non-empty image URL wins; the colour is applied only without one, and a null or white
        // colour leaves the layout's own background as it is.
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.load(imageUrl, binding.backgroundImage)
        } else if (backgroundColor != null && backgroundColor != Color.WHITE) {
            binding.rootLayout.setBackgroundColor(backgroundColor)
        }

        binding.titleText.setTextColor(textColor)

        // For example, a base size of 20 with bestFrameSizeScreen at 100 gives 20 × 0.0095 × 100 =
        // 19 sp.
        val textSize = baseTextSize * textSizeMultiplier * bestFrameSizeScreen
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.filterButton.setOnClickListener {
            filtersFragment()
        }
        val adapterListener = object : SetAdapterListener {
            override fun onAdapterSetupComplete() {
                hideLoader()
            }
        }
        // Runs in the lifecycleScope of the object returned by k(), so the layout manager is
        // attached and the loader hidden only once this coroutine is dispatched.
        k().lifecycleScope.launch {
            layoutManager = WrapContentLinearLayoutManager(binding.bookList.context)
            binding.bookList.layoutManager = layoutManager
            adapterListener.onAdapterSetupComplete()
        }
        searchViewHelper = AAAL(M(), 18)
        // Uses this fragment's own scope and hands that same scope to the collector; the three
        // callbacks only change isLoadingMore.
        lifecycleScope.launch {
            contentLoader = LoadMoreVideosCollector(
                lifecycleScope = this@LoadMoreBookCategoriesFragment.lifecycleScope,
                viewModels = viewModel,
                onLoading = { isLoadingMore = true },
                onLoaded = { isLoadingMore = false },
                onError = { isLoadingMore = false },
            )
        }
    }

    /**
     * Sets F and asks a host implementing the tab-layout contract to show its tabs again,
     * reversing the hide call made in H.
     */
    override fun w() {
        F = true
        tabLayoutListener?.show()
    }

    private fun filtersFragment() {
    }

    @Keep
    interface SetAdapterListener {
        fun onAdapterSetupComplete()
    }

    companion object

}
