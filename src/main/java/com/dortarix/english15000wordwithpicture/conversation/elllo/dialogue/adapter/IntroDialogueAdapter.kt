/*
 * Shows a single Intro as a one-row RecyclerView list. onCreateViewHolder inflates the intro
 * layout without attaching it to the parent, and onBindViewHolder fills that view with the intro's
 * image, title and description.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.Intro
import com.dortarix.english15000wordwithpicture.databinding.ItemIntroConversationBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewConversation

class IntroDialogueAdapter(private val intro: Intro) : RecyclerView.Adapter<IntroDialogueAdapter.ViewHolder>() {
    /**
     * Overwritten on every inflate, so it refers only to the latest holder's views.
     */
    private lateinit var binding: ItemIntroConversationBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemIntroConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds from the holder's own view rather than the field, so each holder fills its own
        // widgets.
        val binding = ItemIntroConversationBinding.bind(holder.itemView)
        SetImageViewConversation.sharedInstance.setImageView(intro.image, binding.ivItem)
        binding.apply {
            tvTitle.text = intro.title
            tvDescription.text = intro.description
        }
    }

    override fun getItemCount(): Int {
        // Always one row, so position is never used to choose data.
        return 1
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
