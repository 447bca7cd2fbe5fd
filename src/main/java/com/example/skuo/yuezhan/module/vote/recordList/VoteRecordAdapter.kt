/*
 * Shows VoteRecord items in a RecyclerView. onCreateViewHolder inflates the adapter_vote_record
 * data-binding layout. onBindViewHolder passes each record to its holder and attaches a throttled
 * click that reports the row's position to the listener. The records list is held by reference, so
 * the caller changes it in place and calls notifyDataSetChanged. setCallback must run before any
 * row is clicked.
 */
package com.example.skuo.yuezhan.module.vote.recordList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.vote.VoteRecord
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VoteRecordBinding
import java.util.concurrent.TimeUnit

class VoteRecordAdapter(private var records: ArrayList<VoteRecord>): RecyclerView.Adapter<VoteRecordAdapter.VoteRecordViewHolder>() {

    private lateinit var callback: OnItemClickListener
    fun setCallback(callback: OnItemClickListener) {
        this.callback = callback
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: VoteRecordViewHolder, position: Int) {
        holder.bind(records[position])
        // throttleFirst passes the first click and drops the rest within
        // Constant.FastClickTimeNormal milliseconds, so a quick double tap calls onItemClick once.
        holder.itemView.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS)
            .subscribe { callback.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteRecordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<VoteRecordBinding>(inflater, R.layout.adapter_vote_record, parent, false)
        return VoteRecordViewHolder(binding)
    }

    class VoteRecordViewHolder(private var binding: VoteRecordBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VoteRecord) {
            binding.setVoteRecord(item)
            // Applies the binding at once rather than on the next frame, so the row shows the new
            // record before it is measured.
            binding.executePendingBindings()
        }
    }
}
