/*
 * Feeds a vertical RecyclerView of category rows, each showing an image, a title, an optional
 * configuration label and a nested horizontal list of topics, while null entries render as a blue
 * spinning loading row. Tapping a topic opens a purchase screen if the topic is locked. Otherwise
 * it reads the topic's word list from the app's data directory and opens the vocabulary activity
 * if the first word's JSON file exists, or shows a download dialog if it does not. For paging,
 * addLoadingView appends a null placeholder, removeLoadingView drops the last entry and addData
 * appends real rows. The list passed in is the one the adapter mutates, so the caller and the
 * adapter share it.
 */
package com.dortarix.english15000wordwithpicture.fragment.book.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity as VocabularyActivity
import com.dortarix.english15000wordwithpicture.ads.PurchaseFragment
import com.dortarix.english15000wordwithpicture.customfun.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.database.ElementWord
import com.dortarix.english15000wordwithpicture.database.ListWord
import com.dortarix.english15000wordwithpicture.fragment.book.model.VerticalModel
import com.dortarix.english15000wordwithpicture.fragment.dialogdownload.DialogDownloadFragment
import com.dortarix.english15000wordwithpicture.fragment.topic.adapter.TopicAdapter

import java.io.File

class VerticalAdapter(private val arrDataVerticalModel: ArrayList<VerticalModel?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: TopicAdapter.ClickListener? = null
    /**
     * Assigned in onCreateViewHolder, which runs before any bind, so it is set by the time a topic
     * click starts the activity.
     */
    lateinit var mcontext:Context

    override fun getItemCount(): Int {
        return arrDataVerticalModel.size
    }

    // A null entry is the loading placeholder row
    override fun getItemViewType(position: Int): Int {
        // Type 1 is the loading row and type 0 is a category row; onCreateViewHolder and
        // onBindViewHolder branch on these same two values.
        return if (arrDataVerticalModel[position] == null) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Loading rows have nothing to bind, so only type 0 rows are filled.
        if (holder.itemViewType == 0) {

            // The image must be non-null here, or the !! throws while binding.
            SetImageViewTopic.sharedInstance.setImageViewTopic(
                arrDataVerticalModel[position]?.image!!,
                holder.itemView.findViewById<ImageView>(R.id.ivSubcategory)
            )
            holder.itemView.findViewById<TextView>(R.id.subcategory_text).text =
                arrDataVerticalModel[position]?.title
            // Both branches set visibility because rows are recycled: a row that showed a label
            // must be hidden again when it is rebound to a category with no configure value.
            if (null != arrDataVerticalModel[position]?.configure) {
                holder.itemView.findViewById<TextView>(R.id.tvConfigurationCategory).text =
                    arrDataVerticalModel[position]?.configure
                holder.itemView.findViewById<TextView>(R.id.tvConfigurationCategory).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvConfigurationCategory).visibility =
                    View.GONE
            }

            (holder.itemView.findViewById(R.id.horizontal_rv) as RecyclerView).apply {

                // A fresh horizontal layout manager and adapter are built on every bind, and
                // scrolling is reset to the first topic, so a recycled row does not keep the
                // previous category's scroll offset.
                val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
                    holder.itemView.findViewById<RecyclerView>(R.id.horizontal_rv).context
                )
                linearLayoutManager.scrollToPositionWithOffset(0, 0)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                layoutManager = linearLayoutManager
                // Keeps the inner horizontal list out of nested scrolling with the outer vertical
                // list.
                isNestedScrollingEnabled = false

                val arrTopics = arrDataVerticalModel[position]!!.topics
                val adapter = HorizontalAdapter(arrTopics)
                this.adapter = adapter

                adapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener {

                    // Here position is the index inside the horizontal topic list, not the outer
                    // row position.
                    override fun onItemClick(v: View, position: Int) {
                        // Locked topics add the purchase fragment into R.id.container and push it
                        // on the back stack, so pressing Back removes it.
                        if (arrTopics[position].isLockContent) {
                            val transaction =
                                (context as FragmentActivity).supportFragmentManager.beginTransaction()
                            val purchaseFragment = PurchaseFragment()
                            transaction.add(R.id.container, purchaseFragment)
                            transaction.addToBackStack(null)
                            transaction.commit()
                        } else {
                            val elementWords = arrTopics[position].elementWords
                            val elementConfigurationTopics =
                                arrTopics[position].elementConfigurationTopics
                            // The topic's word-list file is looked up by the elementWords name
                            // under data_root/list_word in the app's data directory.
                            val pathWord = File(
                                (Environment.getDataDirectory().toString()
                                        + "/data/" + "com.dortarix.english15000wordwithpicture" + "/data_root/list_word"),
                                elementWords
                            )
                            val listWordBook: ListWord =
                                ListWord.fromJson(pathWord)
                            // Only the first word's file is checked to decide whether the topic's
                            // data is on the device; a word list with no entries makes this index
                            // throw.
                            val elementWord: ElementWord = listWordBook.elementWords[0]
                            val path = File(
                                (Environment.getDataDirectory().toString()
                                        + "/data/" + "com.dortarix.english15000wordwithpicture" + "/data" + "/json"),
                                elementWord.fileName
                            )
                            // Looks up the English title in the translation map; if there is no
                            // "en" key, the extra is passed as null.
                            val topicTitle =
                                arrTopics[position].topicTranslate["en"]
                            if (path.exists()) {
                                val intent = Intent(context, VocabularyActivity::class.java)
                                intent.putExtra("elementWords", elementWords)
                                intent.putExtra(
                                    "elementConfigurationTopics",
                                    elementConfigurationTopics
                                )
                                intent.putExtra(
                                    "topicTitle",
                                    topicTitle

                                )
                                mcontext.startActivity(intent)
                            } else {
                                // Word data not on the device yet: offer the download dialog
                                val dialogDownloadFragment =
                                    DialogDownloadFragment.newInstance(pathWord)
                                dialogDownloadFragment.show(
                                    (context as FragmentActivity).supportFragmentManager,
                                    "Dialog"
                                )
                            }

                        }


                    }
                })
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Caches the parent's context for the later startActivity call in the topic click handler.
        mcontext = parent.context
        if (viewType == 0) {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vertical_item, parent, false)
            )
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.progress_loading, parent, false)
            // On API 29 and above the spinner is tinted with a BlendModeColorFilter, and older
            // versions use the PorterDuff setColorFilter form; both give a blue SRC_ATOP tint.
            if (Build.VERSION.SDK_INT >= 29) {
                val color = Color.BLUE
                val mode = BlendMode.SRC_ATOP
                view.findViewById<ProgressBar>(R.id.progressbar).indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(color, mode)
            } else {
                view.findViewById<ProgressBar>(R.id.progressbar)
                    .indeterminateDrawable
                    .setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP)
            }
            return LoadingViewHolder(view)
        }

    }

    fun addData(arrData: ArrayList<VerticalModel>) {
        arrDataVerticalModel.addAll(arrData)
        // Rebinds every row, which also rebuilds each row's nested horizontal adapter.
        notifyDataSetChanged()
    }

    fun addLoadingView() {
        // Posting with zero delay moves the insert to a later main-loop pass rather than running
        // it inside the current call, for example while the RecyclerView is in a scroll callback.
        Handler(Looper.getMainLooper()).postDelayed({
            arrDataVerticalModel.add(null)
            notifyItemInserted(arrDataVerticalModel.size - 1)
        }, 0)
    }

    fun removeLoadingView() {
        // Removes whatever entry is last, which assumes the loading placeholder was the last thing
        // added. After removal the size equals the old last index, so with 6 entries index 5 is
        // removed and notifyItemRemoved(5) is sent.
        if (arrDataVerticalModel.size != 0) {
            arrDataVerticalModel.removeAt(arrDataVerticalModel.size - 1)
            notifyItemRemoved(arrDataVerticalModel.size)
        }
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ItemViewHolder(viewHolder1: View) : RecyclerView.ViewHolder(viewHolder1),
        View.OnClickListener {

        init {
            // The row click handler is attached only if clickListener is already non-null when the
            // holder is created; setting it later does not affect existing holders.
            if (clickListener != null) viewHolder1.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v != null) {
                if (v == itemView) {
                    // Reports layoutPosition, the row's position in the current layout.
                    if (clickListener != null) clickListener!!.onItemClick(
                        itemView,
                        layoutPosition
                    )
                }
            }
        }
    }

}
