/*
 * Shows a list of videos as a one-column list over the user's saved background, and opens a player
 * screen when a video is tapped. A caller creates it through newInstance, which supplies the sound
 * type and the video list that onViewCreated and the click handler read later. Lifecycle order
 * matters: onAttach picks up the host's rate and ads contracts, onCreateView inflates the binding,
 * and onViewCreated builds the background, the dismiss button and the adapter. Dismissing the
 * screen triggers the rate callback and removes the fragment with an animation.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_youtube.HorizontalYoutubeAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.Video
import com.dortarix.english15000wordwithpicture.english_sounds.common.contracts.EnglishSoundsContracts
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import kotlinx.coroutines.launch

class LoadMoreYoutubeFragment : Fragment(), HorizontalYoutubeAdapter.ItemClickListener {
    /**
     * Both callbacks stay null when the host does not implement the contract, and every use goes
     * through ?., so a missing contract only skips that action.
     */
    private var onRateApp: EnglishSoundsContracts.OnRateApp? = null
    private var googleMobileAdsManager: EnglishSoundsContracts.GoogleMobileAdsManager? = null

    /**
     * These are read once, when the instance is constructed, so a change in preferences shows only
     * in a newly created fragment.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Assigned only by newInstance; soundType and videos are set together, so checking videos
     * alone tells whether both exist.
     */
    private lateinit var soundType: String
    private lateinit var videos: List<Video>
    private lateinit var binding: FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding
    private lateinit var youtubeAdapter: HorizontalYoutubeAdapter

    companion object {
        /**
         * soundType and videos are set as plain fields, not arguments; a fragment recreated by
         * the system has neither and closes at once.
         */
        fun newInstance(soundType: String, videos: List<Video>): LoadMoreYoutubeFragment {
            val fragment = LoadMoreYoutubeFragment()
            fragment.soundType = soundType
            fragment.videos = videos
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each contract is checked on its own, so the host can provide one without the other.
        try {
            if (context is EnglishSoundsContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "onRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement onRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching onRateApp interface: ${e.message}")
        }
        try {
            if (context is EnglishSoundsContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement GoogleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching GoogleMobileAdsManager interface: ${e.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The launch runs on the view's lifecycle scope, so it is tied to the view's lifetime rather
     * than the fragment's.
     */
    override fun onItemClickListener(item: Video, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val intent = Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.activities.YoutubePlayerActivity"
                )
            }
            // The player gets every identifier in list order plus the tapped one. For example,
            // with videos a, b, c and a tap on b, VIDEO_IDENTIFICATION is "b" and
            // LIST_VIDEO_IDENTIFICATION is ["a","b","c"].
            val listVideoIdentification = arrayListOf<String>()
            for (video in videos) {
                listVideoIdentification.add(video.identification)
            }
            intent.putExtra("SOUND_TYPE", soundType)
            intent.putExtra("VIDEO_IDENTIFICATION", item.identification)
            intent.putExtra("LIST_VIDEO_IDENTIFICATION", listVideoIdentification)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning before any setup keeps setupAdapter and the click handler from reading
        // uninitialized lateinit fields.
        if (!::videos.isInitialized) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        // These steps need the binding from onCreateView, so they run here. The interstitial is
        // requested only after the content is in place.
        setupBackground()
        setupDismissButton()
        setupAdapter()
        googleMobileAdsManager?.showInterstitialAd()
    }

    private fun setupBackground() {
        // A stored color (other than -1) takes precedence over a wallpaper image
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    private fun setupDismissButton() {
        // The rate callback fires before the removal is committed. Inside this lambda, this still
        // refers to the fragment.
        binding.btnDismiss.setOnClickListener { view ->
            view.pulse()
            onRateApp?.onRateApp()
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_out,
                    R.anim.shared_fade_out
                )
                .remove(this)
                .commit()
        }
    }

    private fun setupAdapter() {
        // toMutableList hands the adapter its own copy, so changes the adapter makes do not reach
        // videos.
        youtubeAdapter = HorizontalYoutubeAdapter(requireContext(), videos.toMutableList(), this)
        binding.rvVertical.apply {
            adapter = youtubeAdapter
            // A grid with one span gives a single column.
            layoutManager = GridLayoutManager(requireContext(), 1)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            this.layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, R.anim.shared_layout_animation_fall_bottom)
            // Tells RecyclerView that adapter changes do not affect its size, so it can skip
            // re-measuring.
            setHasFixedSize(true)
        }
    }
}
