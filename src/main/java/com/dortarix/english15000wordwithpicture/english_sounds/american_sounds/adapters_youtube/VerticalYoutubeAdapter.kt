/*
 * Shows a single-row list whose row holds a title, a "View All" button and a nested horizontal
 * list with one randomly chosen video. onCreateViewHolder measures the parent and stores
 * closeFrameSizeView, which bind later uses to scale text, so a holder must be created before any
 * binding. The button pushes LoadMoreYoutubeFragment with the full video list. Tapping the nested
 * video calls back into onItemClickListener, which opens a player activity by class name, passing
 * the chosen identifier and every identifier.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_youtube

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.LoadMoreYoutubeFragment
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.Video
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerticalYoutubeAdapter(
    private val mContext: Context,
    private val soundType: String,
    private val videos: List<Video>,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<VerticalYoutubeAdapter.ItemViewHolder>(),
    HorizontalYoutubeAdapter.ItemClickListener {
    /**
     * fontStyle, read below, is used as an index into this list, so it must fall within its
     * bounds.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * Scale factor for text size, which is fontSize * fontBig * closeFrameSizeView; for example,
     * fontSize 20 with a frame size of 1000 gives 20 * 0.0004 * 1000 = 8 sp.
     */
    private val fontBig = 0.0004f
    /**
     * Reading this before onCreateViewHolder assigns it throws IllegalStateException from the
     * notNull delegate.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemoved()
    private var indexPathRowTopicContentLocked = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private var isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()

    inner class ItemViewHolder(val binding: ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Styles the text first, then wires the button, then fills the nested list; each rebind
        // may show a different video.
        fun bind() {
            configureTextStyles()
            setupViewAllButton()
            // random() throws NoSuchElementException when videos is empty.
            setupHorizontalRecyclerView(videos.random())
        }

        private fun configureTextStyles() {
            // The font and the colour and size values are read once when the adapter is built, so
            // preference changes show only in a new adapter.
            val font = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)

            listOf(binding.tvTitle, binding.tvTitleTranslate, binding.btnMore).forEach {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView
                )
                it.setTypeface(font)
                it.setTextColor(textColor)
            }
        }

        private fun setupViewAllButton() {
            binding.btnMore.apply {
                // Falls back to "View All" when the translator returns null, then appends " >".
                text = "${Translator.getTranslator(FileNameTranslator.ViewAll.fileName) ?: "View All"} >"
                setOnClickListener { openLoadMoreYoutubeFragment() }
            }
        }

        private fun openLoadMoreYoutubeFragment() {
            // Fragment transactions need the activity's fragment manager, so any other kind of
            // context fails here with an exception.
            val activity = mContext as? AppCompatActivity
                ?: throw IllegalStateException ("Context is not an AppCompatActivity")
            activity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_out)
                val fragment = LoadMoreYoutubeFragment.newInstance(soundType, videos)
                // add keeps the current fragment beneath the new one instead of replacing it.
                // commitAllowingStateLoss still commits after the activity has saved its state,
                // but the change can then be lost on restore.
                add(R.id.container_details_american_sounds_fragment, fragment)
                commitAllowingStateLoss()
            }
        }
        // The nested adapter receives a one-element list and this outer adapter as its click
        // listener, so taps come back to onItemClickListener.
        private fun setupHorizontalRecyclerView(randomVideo: Video) {
            val adapter = HorizontalYoutubeAdapter(
                mContext,
                arrayListOf(randomVideo),
                this@VerticalYoutubeAdapter // react to the click event
            )
            binding.rVAmericanSounds.apply {
                layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this.adapter = adapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Recomputed from the parent each time a holder is created; bind reads whichever value was
        // stored last.
        closeFrameSizeView = bestFrameSizeView(parent)
        return ItemViewHolder(
            binding = ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
        )
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind()
    }
    override fun getItemCount(): Int {
        // Always one row, no matter how many videos there are; the extra videos are reached
        // through "View All".
        return  1
    }
    override fun onItemClickListener(item: Video, position: Int) {
        // The intent is built and started inside a coroutine on the IO dispatcher rather than
        // directly on the click.
        lifecycleScope.launch(Dispatchers.IO)
        {
            val intent = Intent().apply {
                // Targets the activity by package and class name strings, so renaming or moving
                // that class breaks this launch without a compile error.
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.activities.YoutubePlayerActivity"
                )
                putExtra("SOUND_TYPE", soundType)
                putExtra("VIDEO_IDENTIFICATION", item.identification)
                // Sends every video's identifier in list order along with the tapped one, so the
                // player gets the whole set.
                putExtra("LIST_VIDEO_IDENTIFICATION", ArrayList(videos.map { video -> video.identification }))
            }
            mContext.startActivity(intent)
        }
    }
}
