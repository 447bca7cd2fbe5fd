/*
 * Binds a list of YanglaoItem records into item_old_person_info_2 rows. Each row shows the real
 * name, birthday, relation, health, and the living-home type converted by
 * Constant.LivingHomeTypeEnum.getChinese. A delete label on each row is shown or hidden for every
 * row at once through setShowDelete, which then rebinds the whole list. Delete clicks are
 * throttled and reported to the Callback by row position, so setCallback must be called before any
 * delete click can happen.
 */
package com.example.skuo.yuezhan.module.oldCare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem
import com.example.skuo.yuezhan.util.Constant

import java.util.concurrent.TimeUnit

import org.brarivio.happyvalley.R
import com.jakewharton.rxbinding4.view.clicks

class OldCareAdapter(
    private val context: Context,
    private val items:ArrayList<YanglaoItem>
) : RecyclerView.Adapter<OldCareAdapter.ViewHolder>() {
    /**
     * Lateinit, so a delete click before setCallback throws UninitializedPropertyAccessException.
     */
    private lateinit var callback:Callback
    /**
     * Starts false, so delete labels stay hidden until setShowDelete(true) is called.
     */
    private var showDelete = false

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.old_title)
        val name = itemView.findViewById<TextView>(R.id.old_name)
        val birth = itemView.findViewById<TextView>(R.id.old_birth)
        val relation = itemView.findViewById<TextView>(R.id.old_relation)
        val health = itemView.findViewById<TextView>(R.id.old_health)
        val homeCare = itemView.findViewById<TextView>(R.id.old_home_care)
        val delete = itemView.findViewById<TextView>(R.id.old_delete)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setShowDelete(show:Boolean) {
        this.showDelete = show
        // Visibility is set per row in onBindViewHolder, so every row must be rebound for a change
        // to show.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items.get(position)
        holder.delete.visibility = if (this.showDelete) View.VISIBLE else View.GONE
        // The first row gets the plain title and later rows are numbered from 2. For example,
        // position 2 gives "老年人信息3".
        holder.title.text = if (position > 0) "老年人信息${position+1}" else "老年人信息"
        holder.name.text = data.realName
        holder.birth.text = data.birthday
        holder.relation.text = data.relation
        holder.health.text = data.health
        holder.homeCare.text = Constant.LivingHomeTypeEnum.getChinese(data.linvingHomeType)
        // Clicks arriving within Constant.FastClickTime milliseconds of an accepted click are
        // dropped. The position reported is the one captured when this row was bound.
        holder.delete.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe {
            callback.onDelete(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_old_person_info_2, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    interface Callback {
        fun onDelete(position: Int)
    }
}
