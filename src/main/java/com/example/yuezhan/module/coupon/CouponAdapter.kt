/*
 * Shows a list of coupons in a RecyclerView, where each row's layout depends on the item's coupon
 * type and on one status shared by the whole list. onCreateViewHolder picks one of four holders:
 * exchange or any other type, each in an enabled form when the status is Unused and a disabled
 * form otherwise. onBindViewHolder then fills that holder's text for the exchange, discount and
 * full-cut types, turning second-based timestamps into formatted dates. Enabled rows pass
 * throttled taps to the listener given through setCallback, which must be set before the first
 * tap.
 */
package com.example.yuezhan.module.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.R
import com.example.skuo.yuezhan.entity.coupon.CouponListItem
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * status applies to every row, so one adapter shows only unused, used or expired coupons; data is
 * the caller's list itself, so changes to it only appear after the usual notify calls.
 */
class CouponAdapter(
    private val status: Int,
    private val context: Context,
    private val data: ArrayList<CouponListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * index is the adapter position captured when the row was bound.
     */
    interface CouponClickListener {
        fun onClick(index: Int)
    }

    /**
     * A tap on an enabled row before setCallback is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: CouponClickListener

    fun setCallback(callback: CouponClickListener) {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The raw couponType value becomes the view type, so onCreateViewHolder receives that integer,
     * not a separate enum.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].couponType
    }


    /**
     * Branches on the coupon type first and then on the holder class, because a single type may be
     * bound to either an enabled or a disabled holder depending on status. A type matching none of
     * the three branches gets no text set.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val couponInfo = data[position]
        val type = getItemViewType(position)
        if (type == Constant.CouponTypes.ExchangeCoupon.getValue()) {
            if (holder is ExchangeEnabledHolder) {
                holder.discountView.text = couponInfo.value
                // startTime and endTime are in seconds, so they are multiplied by 1000 for
                // millis2String; for example 1 second becomes 1000 ms, and the two dates are
                // joined as "start-end".
                holder.timeView.text = TimeUtils.millis2String(
                    couponInfo.startTime * 1000,
                    "yyyy.MM.dd"
                ) + "-" + TimeUtils.millis2String(couponInfo.endTime * 1000, "yyyy.MM.dd")

                // The count badge appears only for 2 or more; a null count or a count of 1 hides
                // both the "x" label and the number.
                if (couponInfo.count != null && couponInfo.count!! > 1) {
                    holder.countXView.visibility = View.VISIBLE
                    holder.countView.visibility = View.VISIBLE
                    holder.countView.text = couponInfo.count.toString()
                } else {
                    holder.countXView.visibility = View.GONE
                    holder.countView.visibility = View.GONE
                    // The text is reset even when hidden, because a recycled holder may still show
                    // the count from an earlier row.
                    holder.countView.text = 0.toString()
                }
                // throttleFirst lets the first tap through and drops the rest for
                // FastClickTimeNormal milliseconds, so a double tap fires onClick once.
                holder.itemView.clicks().throttleFirst(
                    Constant.FastClickTimeNormal,
                    TimeUnit.MILLISECONDS
                ).subscribe {
                    callback.onClick(position)
                }
            }
            if (holder is ExchangeDisabledHolder) {
                holder.discountView.text = couponInfo.value
                // Used rows show the use time down to the minute, or only the suffix if usedTime
                // is null; Invalid rows show the end date; for any other status the time text is
                // left as it was.
                if (status == Constant.CouponStatus.Used.getValue()) {
                    holder.timeView.text =
                        (couponInfo.usedTime?.let { TimeUtils.millis2String(it * 1000, "yyyy.MM.dd HH:mm") } ?: "") + " 已使用"
                } else if (status == Constant.CouponStatus.Invalid.getValue()) {
                    holder.timeView.text = TimeUtils.millis2String(couponInfo.endTime * 1000, "yyyy.MM.dd") + " 已过期"
                }
            }
        } else if (type == Constant.CouponTypes.DiscountCoupon.getValue()) {
            if (holder is EnabledCouponHolder) {
                // For discount coupons the value is a rate followed by "折", and minAmount is a
                // count of items, not money.
                holder.amountView.text = couponInfo.value + "折"
                holder.discountView.text = "满" + couponInfo.minAmount + "件"
                holder.timeView.text = TimeUtils.millis2String(
                    couponInfo.startTime * 1000,
                    "yyyy.MM.dd"
                ) + "-" + TimeUtils.millis2String(couponInfo.endTime * 1000, "yyyy.MM.dd")
                if (couponInfo.count != null && couponInfo.count!! > 1) {
                    holder.countXView.visibility = View.VISIBLE
                    holder.countView.visibility = View.VISIBLE
                    holder.countView.text = couponInfo.count.toString()
                } else {
                    holder.countXView.visibility = View.GONE
                    holder.countView.visibility = View.GONE
                    holder.countView.text = 0.toString()
                }
                holder.itemView.clicks().throttleFirst(
                    Constant.FastClickTimeNormal,
                    TimeUnit.MILLISECONDS
                ).subscribe {
                    callback.onClick(position)
                }
            }
            if (holder is DisabledCouponHolder) {
                holder.amountView.text = couponInfo.value + "折"
                holder.discountView.text = "满" + couponInfo.minAmount + "件"
                if (status == Constant.CouponStatus.Used.getValue()) {
                    holder.timeView.text =
                        (couponInfo.usedTime?.let { TimeUtils.millis2String(it * 1000, "yyyy.MM.dd HH:mm") } ?: "") + " 已使用"
                } else if (status == Constant.CouponStatus.Invalid.getValue()) {
                    holder.timeView.text = TimeUtils.millis2String(couponInfo.endTime * 1000, "yyyy.MM.dd") + " 已过期"
                }
            }
        } else if (type == Constant.CouponTypes.FullCutCoupon.getValue()) {
            if (holder is EnabledCouponHolder) {
                // For full-cut coupons both the value and the threshold are money amounts in 元.
                holder.amountView.text = couponInfo.value + "元"
                holder.discountView.text = "满" + couponInfo.minAmount + "元"
                holder.timeView.text = TimeUtils.millis2String(
                    couponInfo.startTime * 1000,
                    "yyyy.MM.dd"
                ) + "-" + TimeUtils.millis2String(couponInfo.endTime * 1000, "yyyy.MM.dd")
                if (couponInfo.count != null && couponInfo.count!! > 1) {
                    holder.countXView.visibility = View.VISIBLE
                    holder.countView.visibility = View.VISIBLE
                    holder.countView.text = couponInfo.count.toString()
                } else {
                    holder.countXView.visibility = View.GONE
                    holder.countView.visibility = View.GONE
                    holder.countView.text = 0.toString()
                }

                holder.itemView.clicks().throttleFirst(
                    Constant.FastClickTimeNormal,
                    TimeUnit.MILLISECONDS
                ).subscribe {
                    callback.onClick(position)
                }
            }
            if (holder is DisabledCouponHolder) {
                holder.amountView.text = couponInfo.value + "元"
                holder.discountView.text = "满" + couponInfo.minAmount + "元"
                if (status == Constant.CouponStatus.Used.getValue()) {
                    holder.timeView.text =
                        (couponInfo.usedTime?.let { TimeUtils.millis2String(it * 1000, "yyyy.MM.dd HH:mm") } ?: "") + " 已使用"
                } else if (status == Constant.CouponStatus.Invalid.getValue()) {
                    holder.timeView.text = TimeUtils.millis2String(couponInfo.endTime * 1000, "yyyy.MM.dd") + " 已过期"
                }
            }
        }
    }


    /**
     * Any type other than exchange, including types that onBindViewHolder does not handle, gets a
     * discount layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == Constant.CouponTypes.ExchangeCoupon.getValue()) {
            return if (status == Constant.CouponStatus.Unused.getValue()) {
                ExchangeEnabledHolder(
                    LayoutInflater.from(context).inflate(R.layout.coupon_exchange_enabled, parent, false)
                )
            } else {
                ExchangeDisabledHolder(
                    LayoutInflater.from(context).inflate(R.layout.coupon_exchange_disabled, parent, false)
                )
            }
        } else {
            return if (status == Constant.CouponStatus.Unused.getValue()) {
                EnabledCouponHolder(
                    LayoutInflater.from(context).inflate(R.layout.coupon_discount_enabled, parent, false)
                )
            } else {
                DisabledCouponHolder(
                    LayoutInflater.from(context).inflate(R.layout.coupon_discount_disabled, parent, false)
                )
            }
        }

    }

    /**
     * Holds the views of an enabled discount or full-cut row, including the count badge.
     */
    inner class EnabledCouponHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: TextView = view.findViewById(R.id.coupon_amount)
        val discountView: TextView = view.findViewById(R.id.coupon_discount)
        val timeView: TextView = view.findViewById(R.id.coupon_time)

        // Looked up and type-checked, but not kept
        init {
            // Each cast throws if the layout lacks the id or the view there is a different type,
            // so the layout must keep these views.
            view.findViewById<View>(R.id.coupon_use) as TextView
            view.findViewById<View>(R.id.coupon_goods) as ConstraintLayout
        }

        val countXView: TextView = view.findViewById(R.id.coupon_count_x)
        val countView: TextView = view.findViewById(R.id.coupon_count)
    }

    /**
     * Has no count views and no tap handling, so disabled rows only show text.
     */
    inner class DisabledCouponHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: TextView = view.findViewById(R.id.coupon_amount)
        val discountView: TextView = view.findViewById(R.id.coupon_discount)
        val timeView: TextView = view.findViewById(R.id.coupon_time)
    }

    /**
     * Exchange rows have no amount view, so the coupon value goes into discountView.
     */
    inner class ExchangeEnabledHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discountView: TextView = view.findViewById(R.id.coupon_discount)
        val timeView: TextView = view.findViewById(R.id.coupon_time)

        // Looked up and type-checked, but not kept
        init {
            view.findViewById<View>(R.id.coupon_use) as TextView
        }

        val countXView: TextView = view.findViewById(R.id.coupon_count_x)
        val countView: TextView = view.findViewById(R.id.coupon_count)
    }

    /**
     * Text only, like the disabled discount holder; timeView carries the used or expired message.
     */
    inner class ExchangeDisabledHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discountView: TextView = view.findViewById(R.id.coupon_discount)
        val timeView: TextView = view.findViewById(R.id.coupon_time)
    }


}
