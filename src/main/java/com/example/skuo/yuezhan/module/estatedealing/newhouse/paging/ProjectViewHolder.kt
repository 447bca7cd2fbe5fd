/*
 * Holds one project row and makes the whole row clickable, forwarding each tap to clickListener
 * with a null argument.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.paging

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setClickable(true)
        // The lambda reads clickListener at tap time, so the handler the adapter assigns on each
        // bind is the one called; until one is assigned, a tap does nothing.
        itemView.setOnClickListener {
            clickListener?.invoke(null)
        }
    }

    var clickListener: ((Any?)->Unit)? = null
}
