/*
 * Shows a list of VolunteerItem rows in a RecyclerView, inflating each row through data binding
 * and passing throttled row taps to a listener. The adapter holds the caller's ArrayList directly,
 * so the owner changes that list and then notifies the adapter, and getItemCount reads its size on
 * every call. setOnItemClickListener must be called before any row is tapped, because the click
 * subscriber reads the callback field.
 */
package com.example.skuo.yuezhan.module.volunteer.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem
import com.example.skuo.yuezhan.util.Constant
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VolunteerItemBinding
import com.jakewharton.rxbinding4.view.clicks

class VolunteerAdapter(private val list: ArrayList<VolunteerItem>): RecyclerView.Adapter<VolunteerAdapter.VolunteerViewHolder>() {

    /**
     * Reading this lateinit field before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: OnItemClickListener

    fun setOnItemClickListener(callback: OnItemClickListener) {
        this.callback = callback
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerViewHolder {
        val binding: VolunteerItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_item_volunteer_list,
            parent,
            false)
        return VolunteerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VolunteerViewHolder, position: Int) {
        holder.bind(list[position])

        // Throttled item clicks, so rapid repeated taps open the detail only once
        holder.itemView.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS).subscribe(
                object : Consumer<Unit> {
                    override fun accept(unit: Unit?) {
                        callback.onItemClick(position)
                    }

                })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class VolunteerViewHolder(private val binding: VolunteerItemBinding) :
        RecyclerView.ViewHolder(binding.root){

        fun bind(item: VolunteerItem) {
            binding.setItem(item)
            // Applies the new item at once instead of on the next frame, so a recycled row shows
            // the right data when it is measured.
            binding.executePendingBindings()
        }
    }
}
