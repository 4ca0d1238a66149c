package captionlist

import com.google.android.material.search.cps.psaion.ui.captions.CaptionAdapter

/** The captions screen names its caption list adapter so; it is the caption adapter. */
typealias CaptionListAdapter = CaptionAdapter
