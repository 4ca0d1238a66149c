/*
 * Shows one conversation on screen and plays its recorded audio. When the activity-shared view
 * model emits a conversation, the fragment builds intro and dialogue adapters, lays out the list,
 * and loads the audio file into a MediaPlayer. If the file is not stored yet, it downloads the
 * file first. Once the player is prepared, the play/pause button is wired up. From then on,
 * mMediaPlayer and mIsPlaying are shared by the click handler and onDestroy. mHandler drives a
 * one-second loop that moves the slider and the elapsed-time label.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel.ConversationDataViewModel
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ConversationObject
import com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.adapter.DialogueAdapter
import com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.adapter.IntroDialogueAdapter
import com.dortarix.english15000wordwithpicture.databinding.FragmentDialogueBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.RecyclerViewLoadMoreScroll
import com.google.android.material.slider.LabelFormatter
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions

import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DialogueFragment : Fragment() {

    lateinit var mBinding: FragmentDialogueBinding
    val TAG = "DialogueFragment"
    /**
     * activityViewModels returns the instance owned by the host activity, so the conversation data
     * comes from whatever loaded it there.
     */
    private val mConversationDataViewModel: ConversationDataViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed; null selects the plain background colour instead
     * of a wallpaper image.
     */
    private val mImageBackground: String? = AppPreferences.imageBackground
    lateinit var mDialogueAdapter: DialogueAdapter
    lateinit var mIntroDialogueAdapter: IntroDialogueAdapter
    private lateinit var mHandler: Handler

    // Google Cloud clients
    private val mTextToSpeechClient: TextToSpeechClient by lazy {
        val credentialFileName = "credential.json"
        val path: String = Environment.getDataDirectory()
            .toString() + "/data/com.dortarix.english15000wordwithpicture" + "/google_credentials"
        val filePath = File(path, credentialFileName)
        val inputStream = FileInputStream(filePath)
        val credentials = inputStream.use { GoogleCredentials.fromStream(it) }
        TextToSpeechClient.create(
            TextToSpeechSettings.newBuilder()
                .setCredentialsProvider { credentials }
                .build()
        )
    }

    /**
     * Like the speech client, this is created lazily from the same credential file on first use in
     * setAdapter.
     */
    private val mTranslate: Translate by lazy {
        val credentialFileName = "credential.json"
        val path =
            Environment.getDataDirectory()
                .toString() + "/data/com.dortarix.english15000wordwithpicture" + "/google_credentials"
        val filePath = File(path, credentialFileName)
        val inputStream = FileInputStream(filePath)
        TranslateOptions.newBuilder()
            .setCredentials(inputStream.use { GoogleCredentials.fromStream(it) })
            .build()
            .service
    }

    /**
     * Removing all callbacks stops the repeating progress runnable from touching the slider after
     * destruction. The player is stopped while it is marked as playing and released whenever it
     * exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        if (::mMediaPlayer.isInitialized) {
            if (mIsPlaying) {
                mMediaPlayer.stop()
            }
            mMediaPlayer.release()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDialogueBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mImageBackground == null) {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.backgroundColor)
            )
        } else {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground, mBinding.ivBackGround
            )
        }

        setUpObservation()
        mHandler = Handler(Looper.getMainLooper())
    }

    private fun setUpObservation() {
        // Every emission rebuilds the adapters, layout, scroll listener and player for the new
        // conversation.
        mConversationDataViewModel.dataViewModel.observe(viewLifecycleOwner) {
            setAdapter(it)
            setRVLayoutManager()
            setRVScrollListener()
            initMediaPlayer(it)

        }
    }

    private fun setAdapter(conversationObject: ConversationObject) {
        // The adapter gets the lazy Google Cloud clients, which open the credential file on a
        // line's first speak or translate. Attaching the adapter then switches back to Main.
        val ctx = requireContext()
        GlobalScope.launch(Dispatchers.IO) {
            mIntroDialogueAdapter = IntroDialogueAdapter(conversationObject.intro)
            mDialogueAdapter = DialogueAdapter(
                ctx,
                lazy { mTextToSpeechClient },
                lazy { mTranslate },
                conversationObject.identification
            )
            launch(Dispatchers.Main) {
                // ConcatAdapter shows the intro rows first and then the dialogue rows in one
                // scrolling list.
                mBinding.rvDialogue.adapter =
                    ConcatAdapter(mIntroDialogueAdapter, mDialogueAdapter)
                // The script lines are handed to the dialogue adapter only after it is attached to
                // the RecyclerView.
                mDialogueAdapter.addData(conversationObject.dialogue.script)
            }
        }
    }


    private fun setRVLayoutManager() {
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvDialogue.also {
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            it.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                it.context,
                R.anim.layout_animation_fall_bottom
            )

            // Tells the RecyclerView that its own size does not depend on adapter content, so item
            // changes skip a full relayout.
            it.setHasFixedSize(true)
            it.layoutManager = mLayoutManager
        }
    }

    lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    lateinit var mLayoutManager: RecyclerView.LayoutManager

    //Recyclerview scrolling
    private fun setRVScrollListener() {

        mLayoutManager = mBinding.rvDialogue.layoutManager as LinearLayoutManager
        mRecyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }
        })

        mBinding.rvDialogue.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    lateinit var mMediaPlayer: MediaPlayer
    private fun initMediaPlayer(conversationObject: ConversationObject) {
        // The path is the app data directory plus data_conversation/audio/ plus the conversation's
        // audioAll file name. The downloader receives the same name.
        val filePath = File(
            Environment.getDataDirectory()
                .toString() + "/data/com.dortarix.english15000wordwithpicture/data_conversation/audio/".toString() + conversationObject.dialogue.audioAll
        )

        // A file that is already stored is loaded at once. Otherwise it is downloaded and loaded
        // in onFinishDownload.
        if (filePath.exists()) {
            try {
                // setReadable(true, false) makes the file readable by everyone, not just the
                // owner. The player then reads it through the open file descriptor.
                filePath.setReadable(true, false)
                val fis = FileInputStream(filePath)
                val fd = fis.fd
                // prepare() is synchronous, so duration is valid once it returns; bindTrackDetail
                // relies on that.
                mMediaPlayer = fis.use {
                    MediaPlayer().apply {
                        reset()
                        setDataSource(fd)
                        prepare()
                    }
                }
                // The click listener is attached only after a successful prepare. Until then,
                // tapping play/pause does nothing.
                handlePlayerController()
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
            }
        } else {
            MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                // Repeats the same load-and-wire steps after the download completes. A failure is
                // only logged, which leaves the button unwired.
                override fun onFinishDownload() {
                    try {
                        filePath.setReadable(true, false)
                        val fis = FileInputStream(filePath)
                        val fd = fis.fd
                        mMediaPlayer = fis.use {
                            MediaPlayer().apply {
                                reset()
                                setDataSource(fd)
                                prepare()
                            }
                        }

                        handlePlayerController()
                    } catch (e: Exception) {
                        Log.d(TAG, e.toString())
                    }
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFail(errorInfo: String) {
                }

            }).download(
                DataDownloadType.DataConversationAudio,
                conversationObject.dialogue.audioAll
            )
        }
    }

    private var mIsPlaying = false
    /**
     * On play, it refreshes the slider and labels, shows the pause icon, resumes from the current
     * position and starts the progress loop. On pause, it pauses and shows the play icon again.
     */
    fun handlePlayerController() {
        mBinding.ivPlayPause.setOnClickListener {
            if (!mIsPlaying) {
                mIsPlaying = true
                bindTrackDetail()
                toggleControlButton(mIsPlaying)
                mMediaPlayer.apply {
                    if (currentPosition != 0) {
                        seekTo(currentPosition)
                    }
                    start()
                }
                startAudioProgress(mMediaPlayer)
            } else {
                mIsPlaying = false
                mMediaPlayer.apply {
                    pause()
                }
                toggleControlButton(mIsPlaying)
            }
        }
    }


    private fun bindTrackDetail() {

        mBinding.tvStartDuration.text = "00:00"

        // duration / 1000 % 60 is always between 0 and 59. Read as milliseconds, that converts to
        // 0 minutes, so stockTime is always 0f. For example, a duration of 125000 gives 5, then 0.
        // A step size of 0 leaves the Material slider continuous.
        val stockTime = TimeUnit.MILLISECONDS.toMinutes(
            (mMediaPlayer.duration / 1000 % 60).toLong()
        ).toFloat()

        mBinding.tvStartEnded.text = formatTimeInMillisToString(mMediaPlayer.duration.toLong())

        mBinding.sliderMusic.also {
            // The slider range is in milliseconds, matching currentPosition and seekTo.
            it.valueTo = mMediaPlayer.duration.toFloat() //millisecond
            it.stepSize = stockTime
            it.labelBehavior = LabelFormatter.LABEL_GONE

            // This fires for programmatic updates from the progress loop and for drags alike. The
            // elapsed label always updates, but only user drags seek the player.
            it.addOnChangeListener { _, value, fromUser ->
                mBinding.tvStartDuration.text = formatTimeInMillisToString(value.toLong())
                if (fromUser) {
                    mMediaPlayer.seekTo(value.toInt())
                }
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss. Minutes are not wrapped at 60, and negative input gets a
     * leading minus. For example, 125000 gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". An
     * input of -5000 gives "-00:05", and 3700000 gives "61:40".
     */
    private fun formatTimeInMillisToString(time: Long): String {
        var time = time
        var sign = ""
        if (time < 0) {
            sign = "-"
            time = abs(time)
        }
        val formatted = sign + String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toMinutes(time)
        ) + String.format(
            ":%02d",
            (TimeUnit.MILLISECONDS.toSeconds(time)
                    - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS
                    .toMinutes(time)
            ))
        )
        return try {
            // Encoding to UTF-8 and decoding back yields the same text. The catch returns "00:00"
            // if the charset lookup throws.
            String(formatted.toByteArray(Charsets.UTF_8), Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            "00:00"
        }
    }

    /**
     * Moves the slider to the playback position every second.
     */
    private fun startAudioProgress(mediaPlayer: MediaPlayer) {
        // The first run is posted with zero delay, and each run reposts itself every 1000 ms on
        // the main looper until onDestroy removes the callbacks. Setting the value fires the
        // change listener with fromUser false, so the label updates without seeking.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mBinding.sliderMusic.value = mediaPlayer.currentPosition.toFloat()
                mHandler.postDelayed(this, 1000)
            }
        }, 0)
    }

    /**
     * The pause icon is shown while playing and the play icon while paused, so the icon always
     * offers the opposite action.
     */
    private fun toggleControlButton(isPlaying: Boolean) {
        if (isPlaying) {
            mBinding.ivPlayPause.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_pause_circle_24
                )
            )
        } else {
            mBinding.ivPlayPause.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_play_circle_24
                )
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; all data arrives later through the shared view model.
         */
        fun newInstance(): DialogueFragment {
            return DialogueFragment()
        }
    }

}
