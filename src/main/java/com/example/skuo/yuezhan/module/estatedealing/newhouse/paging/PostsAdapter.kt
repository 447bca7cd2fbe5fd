/*
 * Shows paged NewProject items in a RecyclerView, inflating each row from item_apartment and
 * filling it through data binding. The diff callback decides which rows the paging list treats as
 * changed. Each bind installs a click handler on the ProjectViewHolder that passes the bound
 * position to the optional itemClickListener.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.example.skuo.yuezhan.entity.estatedealing.NewProject
import org.brarivio.happyvalley.R

class PostsAdapter(private val itemClickListener: ((position: Int, e: Any?) -> Unit)?): PagedListAdapter<NewProject, ProjectViewHolder>(diffCallback)  {
    companion object {

        /**
         * One shared marker object returned as the change payload, so every partial-change payload
         * is this same instance.
         */
        private val payload = Any()

        private val diffCallback = object : DiffUtil.ItemCallback<NewProject>() {
            override fun areItemsTheSame(oldItem: NewProject, newItem: NewProject): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: NewProject, newItem: NewProject): Boolean {
                return oldItem.id == newItem.id
            }

            // Two items that differ only in id give this payload, because copying old with new's
            // id then equals new; any other field difference gives null.
            override fun getChangePayload(oldItem: NewProject, newItem: NewProject): Any? {
                return if (isSameIgnoringDetails(oldItem, newItem))
                    payload
                else
                    null
            }
        }

        private fun isSameIgnoringDetails(old: NewProject, new: NewProject): Boolean {
            return old.copy(id = new.id) == new
        }
    }
    override fun getItemCount(): Int {
        return super.getItemCount()
    }
    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)!!
        try {
            binding.setVariable(2, getItem(position))
            binding.setVariable(1, holder)
        } catch (e: Exception) {}

        // The position is the one captured at bind time, and the check against the current
        // itemCount keeps an out-of-range position from reaching the listener. The value passed on
        // is whatever the holder supplies, which is null for a plain row tap.
        holder.clickListener = {
            if (position >= 0 && itemCount > position) {
                itemClickListener?.invoke(position, it)
            }
        }

        // Applies the bound variables immediately rather than on the next frame, so the row shows
        // the new item before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ProjectViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_apartment,
            parent, false
        )
    )
}
