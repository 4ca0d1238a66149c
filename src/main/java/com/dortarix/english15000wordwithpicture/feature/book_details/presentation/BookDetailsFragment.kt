/*
 * The details of an audiobook: cover, title, tags and run time, its tracks (tap to play, the icon
 * to download), play from the first track and the listen-later button.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.feature.book_details.databinding.FragmentAudiobookDetailsBinding
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.DownloadItemClickedListener
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.ProgressbarItemClickedListener
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackItemClickedListener
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackListAdapter
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel
import com.dortarix.english15000wordwithpicture.feature.book_details.utils.NetworkState

/**
 * Builds the details screen from BookDetailsViewModel. Data binding gets the ViewModel for the
 * header fields. LiveData observers set up in onCreateView drive the track rows, the intro text,
 * the loading and error views, the listen-later star and going back.
 */
class BookDetailsFragment : Fragment() {
    private lateinit var binding: FragmentAudiobookDetailsBinding
    private val viewModel: BookDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAudiobookDetailsBinding.inflate(inflater, container, false)
        // LiveData used in binding expressions updates the views only when the binding has a
        // lifecycle owner. The view's own owner stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.audioBookDetailsViewModel = viewModel

        // Tapping a row plays its track and the download icon downloads it. Taps on the progress
        // bar are accepted but do nothing.
        val adapter = TrackListAdapter(
            TrackItemClickedListener { viewModel.playTrack(it) },
            DownloadItemClickedListener { viewModel.downloadTrack(it) },
            ProgressbarItemClickedListener {}
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Assigning tracks makes the adapter rebind every row. This is how isPlaying and
        // isDownloaded, which the ViewModel changes on the track objects themselves, reach the
        // screen.
        viewModel.audioBookTracks.observe(viewLifecycleOwner) { adapter.tracks = it }
        viewModel.audioBookMetadata.observe(viewLifecycleOwner) { binding.textViewBookIntro.text = it.description }
        viewModel.networkState.observe(viewLifecycleOwner) {
            // LOADING shows only the spinner, FAILED shows only the no-connection view, and any
            // other state hides both.
            binding.pbContentLoading.visibility = if (it == NetworkState.LOADING) View.VISIBLE else View.GONE
            binding.networkNoConnection.visibility = if (it == NetworkState.FAILED) View.VISIBLE else View.GONE
        }
        viewModel.isAddedToListenLater.observe(viewLifecycleOwner) {
            binding.imgViewBookListenLater.setImageResource(
                if (it) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
            binding.imgViewBookListenLater.contentDescription =
                getString(if (it) R.string.audiobook_remove_listen_later else R.string.audiobook_listen_later)
        }
        // Only true pops the back stack; the initial false does nothing.
        viewModel.backPressed.observe(viewLifecycleOwner) { if (it) parentFragmentManager.popBackStack() }
        binding.imgViewBookListenLater.setOnClickListener { viewModel.toggleListenLater() }
        // Plays the first track in list order. Before the tracks arrive the list is null and the
        // tap is ignored.
        binding.bookMediaActionsPlay.setOnClickListener { viewModel.audioBookTracks.value?.firstOrNull()?.let(viewModel::playTrack) }
        return binding.root
    }

    companion object {
        /**
         * The arguments go under the keys that BookDetailsViewModel reads from its
         * SavedStateHandle. bookId is required there, and bookName falls back to it.
         */
        fun newInstance(bookId: String, bookName: String) = BookDetailsFragment().apply {
            arguments = bundleOf(BookDetailsViewModel.ARG_BOOK_ID to bookId, BookDetailsViewModel.ARG_BOOK_NAME to bookName)
        }
    }
}
