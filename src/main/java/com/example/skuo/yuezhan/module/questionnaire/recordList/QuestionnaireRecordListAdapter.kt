/*
 * Binds QuestionnaireRecordItem rows through data binding and passes taps, by their position, to a
 * listener. The adapter only reads the list it is given, and the activity owns and changes that
 * list, so the activity must call notifyDataSetChanged after each change. setOnItemClickListener
 * must be called before any row is tapped, and row clicks are throttled so that a fast double tap
 * counts once.
 */
package com.example.skuo.yuezhan.module.questionnaire.recordList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem
import com.example.skuo.yuezhan.util.Constant
import io.reactivex.rxjava3.functions.Consumer
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.QuestionnaireRecordItemBinding
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class QuestionnaireRecordListAdapter(private val items: ArrayList<QuestionnaireRecordItem>): RecyclerView.Adapter<QuestionnaireRecordListAdapter.ViewHolder>() {

    /**
     * This is lateinit, so it must be assigned through setOnItemClickListener before the first
     * click, or accessing it throws.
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
                // With throttleFirst, only the first tap within each
                // Constant.FastClickTimeNormal-millisecond window reaches the callback. The index
                // passed on is the position this row had when it was bound.
                callback.onItemClick(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        // The view is inflated with attachToRoot false, because RecyclerView adds the row to the
        // parent itself.
        val binding: QuestionnaireRecordItemBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_questionnaire_record, parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is read from the shared list, so it matches whatever the activity last put
        // there.
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    class ViewHolder(private var binding: QuestionnaireRecordItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuestionnaireRecordItem) {
            // Forces the binding to apply now instead of on the next frame, so a reused row never
            // briefly shows the previous record.
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }
}
