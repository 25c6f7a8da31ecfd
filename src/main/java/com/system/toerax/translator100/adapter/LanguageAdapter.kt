/*
 * Shows a list of Language entries as item_language rows, giving selected entries a different icon
 * and reporting row taps through an optional listener. onCreateViewHolder inflates the row and
 * wraps its four required child views in a DialogCleanBinding, throwing if any is absent.
 * onBindViewHolder then fills that binding from the entry at the given position.
 */
package com.system.toerax.translator100.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.databinding.DialogCleanBinding
import com.translateplus.world.language.R

class LanguageAdapter(
    private val list: List<Language>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(language: Language)
    }

    /**
     * Null by default, so taps are ignored until a caller assigns a listener. It is read at click
     * time, so assigning it later still affects rows already bound.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageHolder
        val language = list[position]
        // Both branches set the image because a recycled holder would otherwise keep the previous
        // row's icon.
        if (language.isSelected) {
            (viewHolder.binding.title as ImageView).setImageResource(R.mipmap.icon_language_selected)
        }else {
            (viewHolder.binding.title as ImageView).setImageResource(R.mipmap.icon_language_normal)
        }
        // Shows the first character in upper case; for example, "english" gives "E". The name must
        // not be empty, because index 0 is read.
        viewHolder.binding.close.text = language.name[0].toString().uppercase()
        viewHolder.binding.confirm.text = language.name
        viewHolder.binding.root.setOnClickListener {
            onItemClickListener?.onItemClick(language)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_language, parent, false
        )
        // Look up each required child view, remembering which one is missing
        var missingId = R.id.iconBg
        val iconBg = ViewBindings.findChildViewById<ImageView>(inflate, R.id.iconBg)
        if (iconBg != null) {
            missingId = R.id.iconText
            val iconText = ViewBindings.findChildViewById<TextView>(inflate, R.id.iconText)
            if (iconText != null) {
                missingId = R.id.mark
                val mark = ViewBindings.findChildViewById<ImageView>(inflate, R.id.mark)
                if (mark != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(inflate, R.id.name)
                    if (name != null) {
                        val dialogCleanBinding = DialogCleanBinding(
                            inflate as ConstraintLayout, iconBg, iconText, mark, name
                        )
                        return LanguageHolder(dialogCleanBinding)
                    }
                }
            }
        }
        // missingId names the first view that was not found. For example, if iconBg and iconText
        // exist but mark does not, the message reports mark.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class LanguageHolder(val binding: DialogCleanBinding) : RecyclerView.ViewHolder(binding.root)
}
