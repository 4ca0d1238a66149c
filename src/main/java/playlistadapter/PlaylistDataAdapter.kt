package playlistadapter

/**
 * A channel's playlists, one row each; a tap hands the playlist on. Playlists and videos are both `Item`s shown by
 * their title, so the video list's adapter serves both.
 */
typealias PlaylistDataAdapter = playlists.FeaturedVideosFromPlaylistDataAdapter
