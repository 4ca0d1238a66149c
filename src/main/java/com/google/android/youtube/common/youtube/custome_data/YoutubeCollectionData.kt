package com.google.android.youtube.common.youtube.custome_data

/**
 * One video of the hub's lists, whatever source it came from; its four kinds are the classes in
 * CollectionYouTubeData.
 */
sealed class YoutubeCollectionData
