/*
 * A generic adapter that inflates one layout for every item and fills its data binding by numeric
 * variable id. Clicks arrive through the holder's listener. When clickable, the position and the
 * value the holder passes go to onItemClickListener; otherwise the attached RecyclerView's own
 * click handling is triggered. A null list gives zero rows.
 */
package com.example.skuo.yuezhan.module.payment.newpack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class UniversalAdapter<T>(private val context:Context,
                              private val items:List<T>?,
                              private val layoutId:Int,
                              private val onItemClickListener:((Int,Any?)->Unit)? = null,
                              private val clickable:Boolean = false) :
    RecyclerView.Adapter<UniversalViewHolder>(){

    /**
     * Stays null until onAttachedToRecyclerView, in which case a non-clickable click does nothing.
     */
    private var recyclerView:RecyclerView? = null

    override fun onBindViewHolder(holder: UniversalViewHolder, position: Int) {
        // Non-null because onCreateViewHolder inflates through DataBindingUtil; a root inflated
        // any other way would make the !! throw.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
        try {
            // data-binding variable ids: 2 is the item, 1 is its holder
            binding.setVariable(2,items!![position])
            binding.setVariable(1,holder)
        } catch (e:Exception){
            e.printStackTrace()
        }
        holder.setListener{
            if (clickable) onItemClickListener?.let { it1 -> it1(position,it) } else recyclerView?.callOnClick()
        }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder {
        val binding:ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            layoutId,parent,false)
        // Only the root is kept; onBindViewHolder gets the binding back from it.
        return UniversalViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
