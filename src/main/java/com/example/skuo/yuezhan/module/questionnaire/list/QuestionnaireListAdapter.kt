/*
 * Binds QuestionnaireItem rows into the list through data binding and reports taps by their
 * position. It reads the list owned by the activity and never changes it, so the caller must call
 * notifyDataSetChanged after each change. Each tap is throttled and passed to the listener set
 * through setOnItemClickListener, which must be set before any row can be clicked.
 */
package com.example.skuo.yuezhan.module.questionnaire.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireItem
import com.example.skuo.yuezhan.util.Constant
import io.reactivex.rxjava3.functions.Consumer
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.QuestionnaireItemBinding
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class QuestionnaireListAdapter(private val items: ArrayList<QuestionnaireItem>): RecyclerView.Adapter<QuestionnaireListAdapter.ViewHolder>() {

    /**
     * This is lateinit, so a row click before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: OnItemClickListener

    fun setOnItemClickListener(callback: OnItemClickListener) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])

        //防止重复点击
        holder.itemView.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                // throttleFirst lets the first click through and drops further clicks within
                // Constant.FastClickTimeNormal milliseconds, so a quick double tap opens the
                // detail only once. position is the value captured when this row was bound.
                callback.onItemClick(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        // The row is inflated with attachToRoot false, because RecyclerView attaches the view
        // itself.
        val binding: QuestionnaireItemBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_questionnaire_item, parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    class ViewHolder(private var binding: QuestionnaireItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuestionnaireItem) {
            // executePendingBindings applies the new item at once, so a recycled row does not keep
            // showing the previous item's values until the next frame.
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }
}
