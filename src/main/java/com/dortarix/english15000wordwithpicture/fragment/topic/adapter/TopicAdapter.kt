/*
 * Turns a growing list of nullable TopicModel entries into RecyclerView rows: a null entry is a
 * loading-spinner row (view type 1) and any other entry is a topic row (view type 0). addData
 * appends a batch and redraws the whole list. addLoadingView appends a null placeholder through
 * the main looper, and removeLoadingView drops the last entry. Topic rows show a 1-based number,
 * an image, progress, English and translated titles, and a lock icon decided by ad-removal status
 * and a configured row index. Row clicks go to a ClickListener, which only reaches holders created
 * after it is set.
 */
package com.dortarix.english15000wordwithpicture.fragment.topic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.customfun.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.fragment.topic.model.TopicModel
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

import unnamed.FirebaseConfigPreferences

@SuppressLint("NotifyDataSetChanged")
class TopicAdapter(private val arrRootDataTopic: ArrayList<TopicModel?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mcontext: Context
    private var clickListener: ClickListener? = null
    /**
     * These three values are read once when the adapter is built, so later changes to the
     * preferences are not seen until a new adapter is made.
     */
    private var codeLanguage: String? = AppPreferences.codeLanguage
    private val didAdsRemovalPurchased: Boolean  = AdsPreferences.isAdsRemove()
    /**
     * Rows with a position greater than this index show the lock. For example, with 4, rows 0 to 4
     * are open and rows from position 5 onward are locked.
     */
    private var indexPathRowTopicContentLocked: Int = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    fun addData(rootDataTopic: ArrayList<TopicModel?>) {
        arrRootDataTopic.addAll(rootDataTopic)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ), View.OnClickListener {
        /**
         * The listener is attached only if one was already set when this holder was made. Holders
         * created earlier never forward clicks.
         */
        init {
            if (clickListener != null) {
                itemView!!.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            if (v != null && v === itemView) {
                // layoutPosition is the row's place in the current layout, which can lag the data
                // while updates are still pending.
                if (clickListener != null) clickListener!!.onItemClick(
                    itemView,
                    layoutPosition
                )
            }
        }
    }

    fun addLoadingView() {
        // Posting with a zero delay puts the insert on a later turn of the main loop, outside
        // whatever callback is running now.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                arrRootDataTopic.add(null)
                // The placeholder is always the last entry, so its index is size - 1 after the
                // add.
                notifyItemInserted(arrRootDataTopic.size - 1)
            }, 0
        )
    }

    /**
     * The id is only the position, so it names a slot, not a topic.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (arrRootDataTopic[position] == null) 1 else 0
    }

    class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        /**
         * The parent's context is kept so the loading branch can inflate with it.
         */
        mcontext = parent.context
        if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_topic,
                parent,
                false
            )
            viewHolder = ItemViewHolder(itemView)
        } else {
            val loading = LayoutInflater.from(mcontext).inflate(R.layout.progress_loading, parent, false)

            // Both branches tint the spinner blue, each using the filter API available at that SDK
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // as of API 29
                loading.findViewById<ProgressBar>(R.id.progressbar).indeterminateDrawable.colorFilter = BlendModeColorFilter(Color.BLUE, BlendMode.SRC_ATOP)
            } else {
                // setColorFilter(int, Mode) is deprecated from API 29
                @Suppress("DEPRECATION")
                loading.findViewById<ProgressBar>(R.id.progressbar).indeterminateDrawable.setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY)
            }

            viewHolder = LoadingViewHolder(loading)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val viewHolder = holder.itemView
            val topicData = arrRootDataTopic[position]
            // A topic row with a null entry cannot be filled, so binding stops here.
            if (topicData == null) return
            // Numbering starts at 1: position 0 shows "1".
            viewHolder.findViewById<TextView>(R.id.idNumberRow).text = (position + 1).toString()
            SetImageViewTopic.sharedInstance.setImageViewTopic(topicData.imageTopic, viewHolder.findViewById(R.id.imgTopic))
            viewHolder.findViewById<TextView>(R.id.tvProgress).text = topicData.process.toString()
            // The same process value drives the label and the bar. The bar's maximum comes from
            // the layout.
            viewHolder.findViewById<ProgressBar>(R.id.pbProgress).progress = topicData.process

            // If ad removal was bought, no row is locked. Otherwise only rows past the configured
            // index are locked.
            if (!didAdsRemovalPurchased) {
                if (position > indexPathRowTopicContentLocked) {
                    viewHolder.findViewById<ImageView>(R.id.ivLock).visibility = View.VISIBLE
                } else {
                    viewHolder.findViewById<ImageView>(R.id.ivLock).visibility = View.INVISIBLE
                }
            } else {
                viewHolder.findViewById<ImageView>(R.id.ivLock).visibility = View.INVISIBLE
            }

            // A missing language key returns null from the map, which leaves the TextView empty.
            viewHolder.findViewById<TextView>(R.id.textTopic).text = topicData.topicTranslate["en"]
            viewHolder.findViewById<TextView>(R.id.textTopicTranslate).text = topicData.topicTranslate[codeLanguage]
        }

    }

    /**
     * The count includes any loading placeholder.
     */
    override fun getItemCount(): Int {
        return arrRootDataTopic.size
    }

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * This removes the last entry, which is the placeholder when addLoadingView ran last. An empty
     * list is left alone.
     */
    fun removeLoadingView() {
        if (arrRootDataTopic.size != 0) {
            arrRootDataTopic.removeAt(arrRootDataTopic.size - 1)
            // After removal, the old last index equals the new size. For example, size 11 drops to
            // 10, and index 10 is reported as removed.
            notifyItemRemoved(arrRootDataTopic.size)
        }
    }

}
