/*
 * Binds VoteItems to data-bound rows and reports row taps to a listener as positions. Each bind
 * subscribes to clicks on the row view through RxBinding, and throttleFirst lets only the first
 * tap in each window of Constant.FastClickTimeNormal milliseconds through. The rows read the list
 * owned by VoteListActivity. setOnItemClickListener must be called before any row is tapped,
 * because `callback` is lateinit and reading it unset throws UninitializedPropertyAccessException.
 */
package com.example.skuo.yuezhan.module.vote.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.vote.VoteItem
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VoteItemBinding
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class VoteListAdapter(private val items: ArrayList<VoteItem>): RecyclerView.Adapter<VoteListAdapter.VoteItemViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class VoteItemViewHolder(private val binding: VoteItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VoteItem) {
            binding.setVoteItem(item)
            binding.executePendingBindings()
        }
    }

    /**
     * Set only through setOnItemClickListener. VoteListActivity sets it in initView before
     * attaching the adapter.
     */
    private lateinit var callback: OnItemClickListener

    override fun onBindViewHolder(holder: VoteItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The position captured here is the one at bind time. Taps that follow the first one
        // within the throttle window are dropped.
        holder.itemView.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit?) {
                    // Forwards only the position, and the listener looks up the item in its own
                    // list.
                    callback.onItemClick(position)
                }

            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteItemViewHolder {
        // list item layout
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.adapter_vote_list, parent, false) as VoteItemBinding
        return VoteItemViewHolder(binding)
    }

    fun setOnItemClickListener(callback: OnItemClickListener) {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
