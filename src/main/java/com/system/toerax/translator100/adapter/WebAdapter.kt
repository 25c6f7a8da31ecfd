/*
 * Shows a mutable list of WebLinks as item_web tiles, each displaying the link's bitmap and a
 * close button, and highlights the entry WebManagers currently holds. A tap on a tile goes to
 * onItemClickListener. A tap on the close button passes the item and its position to
 * onFinishListener, which leaves any removal and adapter notification to the caller.
 */
package com.system.toerax.translator100.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.system.toerax.translator100.bean.WebLinks
import com.system.toerax.translator100.databinding.ItemWebBinding
import com.system.toerax.translator100.web.WebManagers
import com.translateplus.world.language.R

class WebAdapter(
    private val mutableList: MutableList<WebLinks>,
    private val onItemClickListener: (WebLinks) -> Unit,
    private val onFinishListener: (WebLinks, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mutableList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WebHolder
        viewHolder.binding.apply {
            (imageView as ImageView).setImageBitmap(mutableList[position].bitmap)
            // The close button is hidden when only one tile remains: with 2 items it shows, and
            // with 1 it is hidden. itemCount is read at bind time, so rows already bound change
            // only when they are rebound.
            finish.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
            root.setOnClickListener {
                onItemClickListener(mutableList[position])
            }
            // Compares the shared current entry with this item using equals. The background is set
            // or cleared on every bind because recycled views keep the last one.
            if (WebManagers.currentWebLinks == mutableList[position]) {
                root.background =
                    root.context.getDrawable(R.drawable.shape_selected)
            }else {
                root.background = null
            }
            finish.setOnClickListener {
                onFinishListener.invoke(mutableList[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_web, parent, false
        )
        // Look up each required child view, remembering which one is missing
        var missingId = R.id.finish
        val finish = ViewBindings.findChildViewById<ImageView>(inflate, R.id.finish)
        if (finish != null) {
            missingId = R.id.imageView
            val imageView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imageView)
            if (imageView != null) {
                // item_web's root must be a ConstraintLayout or this cast throws.
                val binding = ItemWebBinding(inflate as ConstraintLayout, finish, imageView)
                return WebHolder(binding)
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class WebHolder(val binding: ItemWebBinding) : RecyclerView.ViewHolder(binding.root)
}
