/*
 * Lists recording files with the waveform and play progress the caller supplies, keyed by absolute
 * path. The caller sets items and calls refresh to redraw every row, and a tap on a row hands its
 * file and holder back through onPlay.
 */
package recordings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * The user's recordings: name and waveform per row; a tap plays the recording.
 */
class RecordingAdapter(
    private val waveforms: Map<String, FloatArray>,
    private val onPlay: (File, ViewHolder) -> Unit
) : RecyclerView.Adapter<RecordingAdapter.ViewHolder>() {
    var items: List<File> = emptyList()
    val progressByPath = HashMap<String, Float>()
    var playingHolder: ViewHolder? = null

    class ViewHolder(val binding: ItemVoiceRecordingBinding) : RecyclerView.ViewHolder(binding.root)

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVoiceRecordingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = items[position]
        holder.binding.recordingName.text = file.name
        /**
         * A path with no waveform gets an empty array, and one with no progress starts at 0, so
         * rows not yet analysed or played still bind.
         */
        holder.binding.waveform.setWaveform(waveforms[file.absolutePath] ?: FloatArray(0))
        holder.binding.waveform.setPlayProgress(progressByPath[file.absolutePath] ?: 0f)
        holder.binding.root.setOnClickListener { onPlay(file, holder) }
    }

    override fun getItemCount() = items.size
}
