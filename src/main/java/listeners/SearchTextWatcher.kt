package listeners

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * Typing in a videos screen's search field: watcher 0 shows the whole playlist again once the field
 * is emptied; watcher 1 keeps the typed text as the last query.
 */
class SearchTextWatcher(private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, private val watcher: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        if (watcher == 1) {
            fragment.lastSearchQuery = text
        } else if (text.isEmpty()) {
            fragment.viewModel.searchState.value = null
            fragment.viewModel.playlistState.value?.let { fragment.featuredVideosFromPlaylistDataAdapter.submit(it) }
        }
    }
}
