/*
 * Binds a list of owners into rows inflated from adapter_owners and shows each owner's name and
 * phone number partly masked. Each view holder looks up its two text views once, when its row is
 * inflated.
 */
package com.example.skuo.yuezhan.module.houseTransfer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.houseExchange.OwnerInfo
import org.brarivio.happyvalley.R

class OwnerAdapter(private val context: Context, private val list:ArrayList<OwnerInfo>) : RecyclerView.Adapter<OwnerAdapter.OwnerViewHolder>() {
    override fun onBindViewHolder(holder: OwnerViewHolder, position: Int) {
        // A three-character name becomes its first character plus two asterisks, so the shown
        // length matches the real one; a null or empty name shows as blank.
        val data = list[position]
        // Keep only the first character of the name and the first seven digits of the phone number
        holder.nameView.text = data.realName?.takeIf { it.isNotEmpty() }?.replaceRange(1,data.realName!!.length,"*".repeat(data.realName!!.length - 1)) ?: "";
        // An eleven-digit number shows its first seven digits and then "****". Any other length
        // still ends in exactly four asterisks, whatever number of digits followed the seventh.
        holder.phoneView.text = data.mobile?.replaceRange(7,data.mobile!!.length,"****") ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerViewHolder {
        return OwnerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_owners,parent,false))
    }

    override fun getItemCount() = list.size

    class OwnerViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val nameView:TextView = itemView.findViewById(R.id.owner_name);
        val phoneView:TextView = itemView.findViewById(R.id.owner_phone);
    }

}
