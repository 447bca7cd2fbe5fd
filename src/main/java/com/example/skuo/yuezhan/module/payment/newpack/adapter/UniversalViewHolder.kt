/*
 * Holds the click listener that the adapter sets on each bind, and passes it the clicked view's
 * tag when dispatchClick runs. With no listener set, clicks are ignored.
 */
package com.example.skuo.yuezhan.module.payment.newpack.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniversalViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    private var listener:((Any?)->Unit)? = null

    fun dispatchClick(v:View ){
        listener?.let { it(v.tag) }
    }

    fun setListener(listener:((Any?)->Unit)?){
        this.listener = listener
    }
}
