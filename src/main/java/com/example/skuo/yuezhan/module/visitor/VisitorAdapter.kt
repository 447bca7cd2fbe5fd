/*
 * Shows visitor entries in a RecyclerView. Each row is inflated from item_visitor, and its three
 * text views are looked up once in the view holder. On bind, the row shows the visitor's user
 * name, a formatted start date and the reason label for the visitor's reason type. The adapter
 * reads the list it was given directly, so later changes to that list show only after the adapter
 * is notified.
 */
package com.example.skuo.yuezhan.module.visitor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.entity.visitor.VisitorItem
import com.example.skuo.yuezhan.util.Constant

import org.brarivio.happyvalley.R

class VisitorAdapter(private val context: Context, private val items: ArrayList<VisitorItem>): RecyclerView.Adapter<VisitorAdapter.VisitorViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        val data = items[position]
        holder.nameView.text = data.userName
        // startTime is treated as seconds and multiplied by 1000 to get milliseconds, so
        // 1700000000 becomes 1700000000000 before it is formatted as a year-month-day date.
        // Converting to Long before multiplying keeps the product from overflowing Int.
        holder.timeView.text = "有效时间：" + TimeUtils.millis2String(data.startTime.toLong()*1000,"yyyy年MM月dd日")
        holder.reasonView.text = Constant.VisitorReasonEnum.getChinese(data.reasonType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_visitor,parent,false)
        return VisitorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class VisitorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails fast if the inflated layout lacks one of these ids.
         */
        val nameView: TextView = itemView.findViewById(R.id.visitor_name)!!
        val timeView: TextView = itemView.findViewById(R.id.visitor_time)!!
        val reasonView: TextView = itemView.findViewById(R.id.visitor_reason)!!
    }
}
