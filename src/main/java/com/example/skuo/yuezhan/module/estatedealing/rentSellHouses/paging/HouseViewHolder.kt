/*
 * Makes the whole row clickable and passes each click, with a null argument, to clickListener;
 * clicks are ignored while it is unset.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HouseViewHolder(
    itemView: View
) :RecyclerView.ViewHolder(itemView){

    var clickListener: ((Any?) -> Unit)? = null

    init {
        itemView.isClickable = true
        itemView.setOnClickListener {
            clickListener?.invoke(null)
        }
    }
}
