/*
 * Draws refund log entries as a vertical timeline. Each row shows "time title" above the entry's
 * mark text. Row styling depends on position: the first row gets dark text and a distinct circle,
 * later rows get grey text with connecting lines above and below, and the last row drops its
 * bottom line. A null log list shows no rows.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.entity.shop.RefundLogs
import org.brarivio.happyvalley.R

class RefundLogsAdapter(
    private val context: Context, private val logs:ArrayList<RefundLogs>?
) :
    RecyclerView.Adapter<RefundLogsAdapter.LogViewHolder>() {

    class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.logTitle)
        val content: TextView = itemView.findViewById(R.id.logContent)
        val lineTop: View = itemView.findViewById(R.id.lineTop)
        val lineBottom: View = itemView.findViewById(R.id.lineBottom)
        val lineCircle: ImageView = itemView.findViewById(R.id.lineCircle)
        val lineCircleFirst: ImageView = itemView.findViewById(R.id.lineCircleFirst)
    }

    /**
     * Every branch sets all the visibility flags it touches, so recycled holders are reset. With 3
     * logs, row 0 uses the first-style circle and has no top line, rows 1 and 2 use the plain
     * circle and grey text, and row 2 hides its bottom line. With 1 log, row 0 is both first and
     * last.
     */
    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        logs?.let {
            if (position == 0) {
                holder.title.setTextColor(ContextCompat.getColor(context,R.color.text_color_333333))
                holder.lineTop.visibility = View.GONE
                holder.lineBottom.visibility = View.VISIBLE
                holder.lineCircle.visibility = View.GONE
                holder.lineCircleFirst.visibility = View.VISIBLE
            }
            if (logs.size > 1 && position != 0){
                holder.title.setTextColor(ContextCompat.getColor(context,R.color.text_color_999999))
                holder.lineTop.visibility = View.VISIBLE
                holder.lineBottom.visibility = View.VISIBLE
                holder.lineCircleFirst.visibility = View.GONE
                holder.lineCircle.visibility = View.VISIBLE
            }
            if (logs.size - 1 == position){
                holder.lineBottom.visibility = View.GONE
            }

            // time is in seconds
            val timeStr = logs[position].time?.let { TimeUtils.millis2String(it.times(1000), "MM-dd HH:mm") }
            val title = logs[position].title.let {
                if (it == null) ""
                else it
            }
            holder.title.text = "$timeStr $title"
            holder.content.text = logs[position].mark
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_refund_detail_log, parent, false)
        return LogViewHolder(view)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int {
        logs?.let {
            return it.size ?: 0
        }
        return 0
    }
}
