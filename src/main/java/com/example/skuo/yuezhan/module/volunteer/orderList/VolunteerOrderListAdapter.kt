/*
 * Binds each VolunteerApplyItem to a row through data binding and reports taps on a row to a
 * listener by its position. It reads the caller's list directly, so the caller changes that list
 * and calls notifyDataSetChanged itself. Clicks are throttled so that rapid repeated taps on one
 * row produce only one callback.
 */
package com.example.skuo.yuezhan.module.volunteer.orderList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VolunteerApplyBinding
import java.util.concurrent.TimeUnit

class VolunteerOrderListAdapter (private val items: ArrayList<VolunteerApplyItem>): RecyclerView.Adapter<VolunteerOrderListAdapter.VolunteerOrderViewHolder>() {

    /**
     * Must be set before any row is clicked, because reading an unset lateinit property throws.
     */
    private lateinit var callback: OnItemClickListener

    fun setOnItemClickListener(callback: OnItemClickListener){
        this.callback = callback
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerOrderViewHolder {
        // item layout of a volunteer application
        val binding: VolunteerApplyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_item_volunteer_apply, parent, false)
        return VolunteerOrderViewHolder(binding)
    }

    class VolunteerOrderViewHolder(private val binding: VolunteerApplyBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VolunteerApplyItem) {
            binding.setApplyItem(item)
            // Applies the binding immediately so a recycled row does not briefly show the previous
            // item's values.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VolunteerOrderViewHolder, position: Int) {
        holder.bind(items[position])

        // Each bind subscribes a click stream on the row view; throttleFirst passes the first tap
        // and drops further taps for Constant.FastClickTimeNormal milliseconds, and the position
        // captured at bind time is what the listener receives.
        holder.itemView.clicks()
            .throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                override fun accept(it: Unit) {
                    callback.onItemClick(position)
                }

            })
    }
}
