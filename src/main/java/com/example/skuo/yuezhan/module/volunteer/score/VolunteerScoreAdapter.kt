/*
 * Binds each VolunteerScore to a data-bound row and passes the row's list position as its rank and
 * the list size as the total. It reads from the list owned by VolunteerScoreActivity, so the row
 * count always follows that list. The activity has to call notifyDataSetChanged after changing the
 * list.
 */
package com.example.skuo.yuezhan.module.volunteer.score

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.volunteer.VolunteerScore
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VolunteerScoreBinding
import java.util.ArrayList

class VolunteerScoreAdapter(private val items: ArrayList<VolunteerScore>) :
    RecyclerView.Adapter<VolunteerScoreAdapter.VolunteerScoreViewHolder>() {

    class VolunteerScoreViewHolder(private val binding: VolunteerScoreBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * The rank is the zero-based list position. With five scores, the first row gets rank 0
         * and total 5, and the last row gets rank 4 and total 5.
         */
        fun bind(item: VolunteerScore, rank: Int, total: Int) {
            binding.setVolunteerScore(item)
            binding.setRank(rank)
            binding.setTotal(total)
            // Applies the bindings at once, so a recycled row does not show the previous item's
            // values for a frame.
            binding.executePendingBindings()
        }
    }

    /// implements
    override fun onBindViewHolder(holder: VolunteerScoreViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerScoreViewHolder {
        // list item layout
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.adapter_volunteer_score_item, parent, false) as VolunteerScoreBinding
        return VolunteerScoreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
