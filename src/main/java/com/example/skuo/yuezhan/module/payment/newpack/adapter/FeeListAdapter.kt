/*
 * Lists FeeList rows where at most one is selected, as tracked by selectedPosition. Each bind
 * passes the row its selected flag and subscribes to two throttled click streams. A header click
 * stores the position, reports it to the Callback and redraws every row; a content click only
 * reports the position for details. setCallback has to be called before any click, because
 * callback is lateinit and would throw.
 */
package com.example.skuo.yuezhan.module.payment.newpack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.payment.FeeList
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.FeeListBinding2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FeeListAdapter(list: ArrayList<FeeList>) :RecyclerView.Adapter<FeeListAdapter.FeeViewHolder>(){

    private var items:ArrayList<FeeList> = list
    /**
     * -1 matches no position, so no row starts selected.
     */
    private var selectedPosition:Int = -1
    private lateinit var callback: Callback

    class FeeViewHolder(val binding:FeeListBinding2):RecyclerView.ViewHolder(binding.root){
        fun bind(item:FeeList,selected:Boolean){
            binding.setFeeList(item)
            binding.setEnabled(selected)
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item,position == selectedPosition)
        // throttleFirst lets only the first click within the FastClickTimeNormal window through,
        // so a double tap selects once.
        holder.binding.headerContainer.clicks()
            .throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS)
            .subscribe{
                setSelectedPosition(position)
                callback.onItemSelected(position)
                // Rebinding every row is what clears the flag on the row that was selected before.
                notifyDataSetChanged()
            }
        holder.binding.contentContainer.clicks()
            .throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS)
            .subscribe{
                callback.onDetailClicked(position)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeViewHolder {
        val binding
                = DataBindingUtil.inflate<FeeListBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_fee_list,
            parent,
            false)
        return FeeViewHolder(binding)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback{
        fun onItemSelected(position:Int)
        fun onDetailClicked(position:Int)
    }

    /**
     * Only stores the index; callers must refresh the rows themselves for the change to show.
     */
    fun setSelectedPosition(position:Int){
        selectedPosition = position
    }

    override fun getItemCount(): Int = items.size
}
