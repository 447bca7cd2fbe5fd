/*
 * Binds paged house listings to rows, using either a second-hand or a rental layout. Each row's
 * data binding gets the item, the holder as its click handler and a computed total price, and a
 * row click reaches the listener with the bound position. DIFF_CALLBACK lets the paged list match
 * listings by id and compare them by value.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.example.skuo.yuezhan.entity.estatedealing.HouseSource
import com.example.skuo.yuezhan.util.Constant
import java.math.BigDecimal
import java.math.RoundingMode
import org.brarivio.happyvalley.BR
import org.brarivio.happyvalley.R

class PostsAdapter(
    private val listener: ((Int, Any?) -> Unit)?,
    private var wantingType: Int
) : PagedListAdapter<HouseSource, HouseViewHolder>(DIFF_CALLBACK) {

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: HouseViewHolder, position: Int) {
        // Reuses the binding already attached to the row view, or creates one; the !! fails if the
        // layout has no data binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)!!
        try {
            // getItem may be null while the page holding this position is not yet loaded.
            binding.setVariable(BR.data, getItem(position))
            binding.setVariable(BR.handler, holder)
            // Total price shown in units of ten thousand
            val totalPrice = BigDecimal(getItem(position)?.price).multiply(BigDecimal(getItem(position)?.houseArea))
            // Rounded half-even to the one decimal shown, so 2225000 / 10000 shows as "222.5万".
            val showPrice = totalPrice.divide(BigDecimal(10000), 1, RoundingMode.HALF_EVEN)
            binding.setVariable(BR.totalPrice, String.format("%.1f", showPrice) + "万")
        } catch (e: Exception){
            // A listing without a price or area shows none, not the price a recycled row last had.
            binding.setVariable(BR.totalPrice, "")
        }

        // The position is fixed when the row is bound; the range check drops the click when the
        // list has since become shorter than that position.
        holder.clickListener = {
            val loc = position
            if (loc >= 0 && itemCount > loc) {
                listener?.invoke(loc, it)
            }
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseViewHolder {
        // Any wantingType other than the second-hand value gets the rental layout.
        val v: View = if (wantingType == Constant.WantingTypeEnum.SecondHandHouse.value) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_apartment_second, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_apartment_rent, parent, false)
        }
        return HouseViewHolder(v)
    }

    companion object {
        private val PAYLOAD = Any()
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HouseSource>() {
            override fun areItemsTheSame(oldItem: HouseSource, newItem: HouseSource): Boolean {
                // Rows stand for the same listing when their ids match, so an edited listing shows
                // as a change rather than a removal and an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HouseSource, newItem: HouseSource): Boolean {
                // Compares whole values, which relies on the equals that a data class, as the use
                // of copy shows HouseSource to be, generates over its constructor properties.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: HouseSource, newItem: HouseSource): Any? {
                return when {
                    isEqualAfterCopy(oldItem, newItem) -> PAYLOAD
                    else -> null
                }
            }
        }

        // True when the two items differ in nothing but their id
        private fun isEqualAfterCopy(a: HouseSource, b: HouseSource): Boolean {
            return a.copy(id = b.id) == b
        }
    }
}
