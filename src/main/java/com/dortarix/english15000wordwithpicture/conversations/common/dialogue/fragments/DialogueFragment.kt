/*
 * Shows one conversation: when the activity-shared view model publishes a conversation, the
 * fragment prepares its audio track, either from local storage or after downloading it, and fills
 * a list with the intro followed by the dialogue script. The list's adapters are built in a
 * background coroutine and attached on the main thread. A callback then sets the layout manager
 * and scroll listener and hands the script lines to the dialogue adapter. A single play/pause
 * button drives the MediaPlayer, and a main-thread Handler copies the playback position into a
 * slider once a second; the slider's own listener updates the elapsed-time label and seeks when
 * the user drags it.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.fragments

import android.content.Context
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel.ConversationsViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ConversationObject
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.Script
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.FragmentDialogueOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter.DialogueAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter.IntroDialogueAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.google.android.material.slider.LabelFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

class DialogueFragment : Fragment() {

    private val TAG = "DialogueFragment"
    /**
     * Scoped to the host activity, so this fragment reads the same conversation data that the
     * activity's other screens see.
     */
    private val conversationsViewModel: ConversationsViewModel by activityViewModels()
    private lateinit var binding: FragmentDialogueOfModuleCommonBinding
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and is passed to DialogueAdapter as it is.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    /**
     * Records whether playAudio or pauseAudio ran last; the play/pause click branches on it, and
     * initializeMediaPlayer resets it to false when it replaces a player.
     */
    private var isPlaying = false
    /**
     * Bound to the main looper in onViewCreated; it carries the repeating slider update, and
     * clearing it stops that update.
     */
    private lateinit var handler: Handler
    /**
     * Built only once an audio file is present, which is why the isInitialized checks guard the
     * places that can run before that.
     */
    private lateinit var mediaPlayer: MediaPlayer
    lateinit var introDialogueAdapter: IntroDialogueAdapter
    lateinit var dialogueAdapter: DialogueAdapter
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Both background preferences are read once, when the fragment is constructed, so later
     * preference changes don't affect this instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        fun newInstance(): DialogueFragment {
            return DialogueFragment()
        }
    }

    /**
     * Called after every successful player setup; setting the click listener again replaces the
     * previous one.
     */
    private fun handlePlayerController() {
        binding.ivPlayPause.setOnClickListener {
            if (isPlaying) {
                pauseAudio()
            } else {
                playAudio()
            }
        }
    }

    private fun setUpObservation() {
        val dataViewModel = conversationsViewModel.dataViewModel
        // A null conversation is ignored. For each non-null one, the player and both adapters are
        // rebuilt, and the layout manager and scroll listener are set only after the adapters are
        // attached.
        dataViewModel.observe(viewLifecycleOwner) { conversation ->
            conversation?.let {
                initMediaPlayer(conversation)
                setAdapter(conversation, object : OnSetAdapter {
                    override fun setAdapterFinished() {
                        setRecyclerViewLayoutManager()
                        setRecyclerViewScrollListener()
                        // DialogueAdapter is constructed with an empty list, so the script lines
                        // reach the list only here, after the ConcatAdapter is already on the
                        // RecyclerView.
                        dialogueAdapter.addData(conversation.dialogue.script.toMutableList())
                    }
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d(
                    "FragmentLifecycle",
                    "tabLayoutVisibilityHandler interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement tabLayoutVisibilityHandler interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching tabLayoutVisibilityHandler interface: ${e.message}"
            )
        }
    }

    /**
     * Runs on the main thread once setAdapter has attached the combined adapter to the
     * RecyclerView.
     */
    interface OnSetAdapter {
        fun setAdapterFinished()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding is kept in a field because every later view
        // access goes through it.
        binding = FragmentDialogueOfModuleCommonBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The handler is cleared first so the once-a-second slider update stops touching the player.
     * The player is released whenever one has been built; release also stops it, and unlike stop
     * it is allowed on a player that initializeMediaPlayer already released.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setUpObservation()
        handler = Handler(Looper.getMainLooper())
    }

    private fun setupBackground() {
        // A stored color wins over an image: any color other than null or -1 is applied to the
        // root, otherwise a non-empty image path is drawn into ivBackGround, and with neither the
        // layout's own background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    private fun bindTrackDetails() {
        binding.tvStartDuration.text = "00:00"
        binding.tvStartEnded.text = formatTime(mediaPlayer.duration.toLong())
        val sliderMusic = binding.sliderMusic
        // The slider runs from 0 to the track duration in milliseconds, so its values are
        // positions that seekTo accepts directly.
        sliderMusic.valueTo = mediaPlayer.duration.toFloat()
        sliderMusic.labelBehavior = LabelFormatter.LABEL_GONE
        sliderMusic.addOnChangeListener { _, value, fromUser ->
            binding.tvStartDuration.text = formatTime(value.toLong())
            // Only drags by the user seek; updates from the progress handler just refresh the
            // label, so they never move playback.
            if (fromUser) {
                mediaPlayer.seekTo(value.toInt())
            }
        }
    }

    private fun formatTime(timeInMillis: Long): String {
        // For 125000 ms, minutes are 125000 / 60000 = 2, and seconds are (125000 % 60000) / 1000 =
        // 5, giving "02:05". Minutes aren't capped at 59, so 3600000 ms gives "60:00".
        val minutes = timeInMillis / TimeUnit.MINUTES.toMillis(1)
        val seconds =
            timeInMillis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)
        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun initMediaPlayer(conversation: ConversationObject) {
        val audioFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation/audio/${conversation.dialogue.audioAll}"
        )

        // An existing file is used directly; otherwise it is downloaded, and the player is then
        // built from this same path.
        if (audioFile.exists()) {
            initializeMediaPlayer(audioFile)
        } else {
            downloadAndInitializeMediaPlayer(conversation, audioFile)
        }
    }

    private fun downloadAndInitializeMediaPlayer(conversation: ConversationObject, audioFile: File) {
        val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}

            override fun onProgress(progress: Int) {}

            override fun onFinishDownload() {
                // Reads from audioFile; if nothing is there, FileInputStream throws and
                // initializeMediaPlayer only logs it.
                initializeMediaPlayer(audioFile)
            }

            override fun onFail(errorInfo: String) {
                // Failure is only logged, so no player is built for this conversation.
                Log.e(TAG, "Download failed: $errorInfo")
            }
        })
        val dataType = DataDownloadType.DataConversationAudio
        myDownloadManager.download(dataType, conversation.dialogue.audioAll)
    }

    private fun initializeMediaPlayer(audioFile: File) {
        try {
            // When a new conversation arrives, the old player's slider updates are cancelled and
            // the player is released before it is replaced, and the button goes back to the play
            // icon.
            if (::mediaPlayer.isInitialized) {
                handler.removeCallbacksAndMessages(null)
                mediaPlayer.release()
                isPlaying = false
                toggleControlButton(isPlaying)
            }
            // The player keeps its own reference to the descriptor, so closing the stream after
            // setDataSource returns is allowed. prepare is synchronous, so the duration is known
            // by the time playAudio reads it.
            FileInputStream(audioFile).use { fileInputStream ->
                mediaPlayer = MediaPlayer().apply {
                    reset()
                    setDataSource(fileInputStream.fd)
                    prepare()
                }
            }
            handlePlayerController()
        } catch (e: Exception) {
            Log.e(TAG, "MediaPlayer initialization error: ${e.message}")
        }
    }

    private fun initializeSpannableViewModels() {
        // Scoped to this fragment, so this model lives only as long as the fragment, not the
        // activity.
        spannableStringDataModel = ViewModelProvider(this)[SpannableStringDataModel::class.java]
    }

    private fun playAudio() {
        isPlaying = true
        // Track details are bound again on every play, so the slider range and end time follow
        // whichever player is current.
        bindTrackDetails()
        toggleControlButton(isPlaying)
        mediaPlayer.start()
        // The update starts at once and repeats every 1000 ms until the handler is cleared;
        // pauseAudio leaves it running, and because the position doesn't move while paused, the
        // slider stays put.
        startAudioProgress(mediaPlayer)
    }

    private fun pauseAudio() {
        isPlaying = false
        mediaPlayer.pause()
        toggleControlButton(isPlaying)
    }

    private fun toggleControlButton(isPlaying: Boolean) {
        binding.ivPlayPause.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isPlaying) R.drawable.ic_pause_circle_24 else R.drawable.ic_play_circle_24
            )
        )
    }

    private fun startAudioProgress(mediaPlayer: MediaPlayer) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Setting the value fires the slider's change listener with fromUser false, which
                // refreshes the elapsed label without seeking.
                binding.sliderMusic.value = mediaPlayer.currentPosition.toFloat()
                handler.postDelayed(this, 1000)
            }
        }, 0)
    }

    private fun setAdapter(
        conversationObject: ConversationObject, onSetAdapter: OnSetAdapter
    ) {
        // The adapters are constructed off the main thread, and only the RecyclerView work is
        // moved back to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            initializeSpannableViewModels()
            introDialogueAdapter = IntroDialogueAdapter(conversationObject.intro)
            dialogueAdapter = DialogueAdapter(
                ArrayList<Script>(),
                spannableStringDataModel,
                conversationObject.identification,
                dictionaryHandler,
                viewLifecycleOwner.lifecycleScope
            )
            launch(Dispatchers.Main) {
                // The intro adapter comes first, so its items show above the dialogue lines in one
                // scrolling list.
                binding.rvDialogue.adapter = ConcatAdapter(introDialogueAdapter, dialogueAdapter)
                onSetAdapter.setAdapterFinished()
            }
        }

    }

    fun setRecyclerViewLayoutManager() {
        layoutManager = LinearLayoutManager(requireContext())
        binding.rvDialogue.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                requireContext(),
                R.anim.shared_layout_animation_fall_bottom
            )
            // This tells the RecyclerView that changes to its items don't change its own size.
            setHasFixedSize(true)
            // The qualifier assigns the fragment's field rather than the RecyclerView's own
            // layoutManager property.
            layoutManager = this@DialogueFragment.layoutManager
        }
    }

    fun setRecyclerViewScrollListener() {
        recyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(layoutManager as LinearLayoutManager)
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }
        })
        binding.rvDialogue.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

}
