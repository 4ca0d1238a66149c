package com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts

/**
 * Once the page numbers stand, opens the first page.
 */
class PlaylistObserver(private val fragment: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA) : RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA.OnSetupPagesAdapter {
    override fun onFinishSetupPagesAdapter() {
        pagesOf(fragment.items).firstOrNull()?.let { fragment.onItemClickListener(it, 0) }
    }
}
