/*
 * Displays a fixed list of Link entries as item_recommend rows, each showing the link's name and
 * icon, and passes a tapped row's Link to the callback given at construction. onCreateViewHolder
 * builds an ItemWebBinding from the two required child views, and onBindViewHolder fills it for
 * each position.
 */
package com.system.toerax.translator100.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.system.toerax.translator100.bean.Link
import com.system.toerax.translator100.databinding.ItemWebBinding
import com.translateplus.world.language.R

class LinkAdapter(
    private val dataLists: List<Link>,
    private val  onItemClickListener: (Link) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataLists.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val linkHolder = holder as LinkHolder
        linkHolder.binding.apply {
            (imageView as TextView).text = dataLists[position].name
            // icon is used as a drawable resource id, so it must refer to an existing resource.
            finish.setImageResource(dataLists[position].icon)
        }
        // The lambda captures the position passed to this bind and reads dataLists at click time,
        // so the list is expected to be unchanged since the row was bound.
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(dataLists[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recommend, parent, false
        )
        // Look up each required child view, remembering which one is missing
        var missingId = R.id.iconView
        val iconView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.iconView)
        if (iconView != null) {
            missingId = R.id.nameView
            val nameView = ViewBindings.findChildViewById<TextView>(inflate, R.id.nameView)
            if (nameView != null) {
                // The root is cast to ConstraintLayout, so item_recommend must use one as its root
                // element or the cast throws.
                val binding = ItemWebBinding(inflate as ConstraintLayout, iconView, nameView)
                return LinkHolder(binding)
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class LinkHolder(val binding: ItemWebBinding) : RecyclerView.ViewHolder(binding.root)
}
