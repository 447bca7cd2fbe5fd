package com.example.skuo.yuezhan.module.volunteer.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem
import com.example.skuo.yuezhan.util.Constant
import g.a.a.b.c
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.databinding.ItemVolunteerListBinding

/**
 * Reads the caller's list directly without copying, so the caller owns all changes and must notify
 * afterwards.
 */
class VolunteerAdapter(private val list: ArrayList<VolunteerItem>): RecyclerView.Adapter<VolunteerAdapter.VolunteerViewHolder>() {

    /**
     * setOnItemClickListener must be called before any item is tapped, or this lateinit access
     * throws.
     */
    private lateinit var callback: OnItemClickListener

    fun setOnItemClickListener(callback: OnItemClickListener) {
        this.callback = callback
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerViewHolder {
        val binding: ItemVolunteerListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_volunteer_list,
            parent,
            false)
        return VolunteerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VolunteerViewHolder, position: Int) {
        holder.bind(list[position])

        // Throttled item clicks, so rapid repeated taps open the detail only once
        f.g.a.c.a.a(holder.itemView).C(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS)
            .w(
                object : c<Unit> {
                    override fun accept(unit: Unit?) {
                        // Passes the position from bind time, which the activity uses as an index
                        // into the shared list.
                        callback.onItemClick(position)
                    }

                })
    }

    override fun getItemCount(): Int {
        // Tracks the shared list's size, so it changes as soon as the caller mutates the list.
        return list.size
    }

    class VolunteerViewHolder(private val binding: ItemVolunteerListBinding) :
        RecyclerView.ViewHolder(binding.root){

        fun bind(item: VolunteerItem) {
            binding.item = item
            binding.l()
        }
    }
}
