/*
 * Shows the applied coupons in a RecyclerView, one row per CouponUse, pairing a formatted coupon
 * description with the money it deducted. Rows are inflated from item_coupon_use and filled by
 * position from the list passed to the constructor.
 */
package com.example.skuo.yuezhan.module.market.shoppingCarPage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.R
import com.example.skuo.yuezhan.entity.coupon.CouponUse
import com.example.skuo.yuezhan.util.formatCouponText
import com.example.skuo.yuezhan.util.formatMoney
import java.util.ArrayList

class CouponUseAdapter(private val context: Context, private val couponUses: ArrayList<CouponUse>) :
    RecyclerView.Adapter<CouponUseAdapter.CouponUseViewHolder>() {

    inner class CouponUseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discountNameView: TextView = view.findViewById(R.id.coupon_discount_name)
        val discountValueView: TextView = view.findViewById(R.id.coupon_discount_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponUseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_use, parent, false)
        return CouponUseViewHolder(view)
    }

    override fun getItemCount(): Int = couponUses.size

    override fun onBindViewHolder(holder: CouponUseViewHolder, position: Int) {
        val c = couponUses[position]
        val minAmount = c.minAmount
        // A coupon without minAmount gets a null name, so a recycled row keeps no leftover text;
        // otherwise minAmount is passed to formatCouponText as an Int.
        val discountName = if (minAmount != null)
            formatCouponText(c.couponType, minAmount.toInt(), c.value)
        else null
        holder.discountNameView.text = discountName
        // The deduction gets a leading minus, so a usedMoney of 5 gives "-" followed by
        // formatMoney(5.0); a null usedMoney blanks the field.
        holder.discountValueView.text = c.usedMoney?.let { "-${formatMoney(it.toDouble())}" }
    }
}
