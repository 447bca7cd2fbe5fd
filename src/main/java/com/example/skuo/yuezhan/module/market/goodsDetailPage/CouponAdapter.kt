/*
 * Binds coupon items into rows that all use one layout, with each coupon's couponType used as the
 * RecyclerView view type. Discount and full-cut coupons fill the amount, threshold and
 * validity-date fields with different unit text; any other type is left unbound. A tap on a row
 * passes through a throttle and then goes to a Callback. setCallback must be called before the
 * first tap reaches a row, because the lateinit field is read at that point.
 */
package com.example.skuo.yuezhan.module.market.goodsDetailPage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.entity.coupon.CouponGoodsItem
import com.example.skuo.yuezhan.util.Constant

import com.jakewharton.rxbinding4.view.clicks

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.brarivio.happyvalley.R

class CouponAdapter(private val context: Context, private val coupons: ArrayList<CouponGoodsItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives row taps with the adapter position, plus the coupon's name and id.
     */
    interface Callback {
        fun onCouponClick(position: Int, name: String, couponId: Int)
    }

    /**
     * Reading this before setCallback has run throws UninitializedPropertyAccessException, which
     * would happen inside the first click handler.
     */
    private lateinit var callback: Callback

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getItemCount() = coupons.size

    /**
     * The raw couponType becomes the view type. onCreateViewHolder ignores it, so every type gets
     * the same holder class.
     */
    override fun getItemViewType(position: Int): Int {
        val coupon = coupons[position]
        return coupon.couponType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val coupon = coupons[position]
        // viewType chooses the text format below. A type equal to neither constant leaves the
        // holder's views unchanged.
        val viewType = getItemViewType(position)

        if (viewType == Constant.CouponTypes.DiscountCoupon.value) {
            if (holder is CouponViewHolder) {
                holder.run {
                    // The goods area is hidden in both handled branches.
                    this.goodsLayout.visibility = View.GONE

                    // For example, value 8 shows "8折" and minAmount 3 shows "满3件".
                    this.amountView.text = coupon.value.toString() + "折"
                    this.discountView.text = "满" + coupon.minAmount + "件"
                    // startTime and endTime are multiplied by 1000, so they are treated as seconds
                    // and converted to milliseconds before being formatted as
                    // "yyyy.MM.dd-yyyy.MM.dd".
                    this.timeView.text =
                            TimeUtils.millis2String(coupon.startTime * 1000, "yyyy.MM.dd") + "-" + TimeUtils.millis2String(
                                    coupon.endTime * 1000,
                                    "yyyy.MM.dd"
                            )
                    this.useView.text = "领券"
                    // Ignore repeated clicks within the fast-click interval
                    itemView.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // position and coupon are the values captured when this row was bound.
                            callback.onCouponClick(position, coupon.name, coupon.couponId)
                        }
                }
            }
        } else if (viewType == Constant.CouponTypes.FullCutCoupon.value) {
            if (holder is CouponViewHolder) {
                holder.apply {
                    this.goodsLayout.visibility = View.GONE

                    // For example, value 20 with minAmount 100 shows "20元" and "满100元".
                    this.amountView.text = coupon.value.toString() + "元"
                    this.discountView.text = "满" + coupon.minAmount + "元"
                    this.timeView.text =
                            TimeUtils.millis2String(coupon.startTime * 1000, "yyyy.MM.dd") + "-" + TimeUtils.millis2String(
                                    coupon.endTime * 1000,
                                    "yyyy.MM.dd"
                            )
                    this.useView.text = "领券"
                    // This uses the same throttled click forwarding as the discount branch.
                    itemView.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
                        .subscribe {
                            callback.onCouponClick(position, coupon.name, coupon.couponId)
                        }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The same layout is inflated for every viewType. attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.coupon_list_enabled, parent, false
        )
        return CouponViewHolder(view)
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: TextView = view.findViewById(R.id.coupon_amount)
        val discountView: TextView = view.findViewById(R.id.coupon_discount)
        val timeView: TextView = view.findViewById(R.id.coupon_time)
        val useView: TextView = view.findViewById(R.id.coupon_use)

        /**
         * The goods section, which both handled coupon types hide.
         */
        val goodsLayout: ConstraintLayout = view.findViewById(R.id.coupon_goods)
    }
}
