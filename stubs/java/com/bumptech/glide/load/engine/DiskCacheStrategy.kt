// Stand-in for Glide's cache choices (see com/bumptech/glide/Glide.kt): named values only.
package com.bumptech.glide.load.engine

enum class DiskCacheStrategy { ALL, AUTOMATIC, NONE, DATA, RESOURCE }
