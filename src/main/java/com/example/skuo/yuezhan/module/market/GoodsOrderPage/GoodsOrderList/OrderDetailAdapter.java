/*
 * Shows an order's product images as a horizontal strip of thumbnails inside an order card,
 * loading each image through Glide with a resize query appended and spacing items by position with
 * margins. A tap on any thumbnail is throttled and passed to the single ItemSelectListener. That
 * callback carries no position, so the owner learns only that the strip was tapped, and
 * setListener is expected to run before the first tap.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.util.Constant;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ItemViewHolder> {
  private List<OrderItem> items;
  private Context context;

  public interface ItemSelectListener {
    void onItemSelected();
  }

  private ItemSelectListener listener;

  public OrderDetailAdapter(List<OrderItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  /**
   * Bridges the RxBinding click event to the listener; the Unit value is ignored.
   */
  private void onItemClicked(Unit it) throws Throwable {
    listener.onItemSelected();
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    String imagePath = items.get(position).getImagePath();

    // A null or empty path clears any pending Glide request and the drawable, so a recycled holder
    // does not keep the previous item's picture.
    if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
      Glide.with(context).load(imagePath + "?x-oss-process=image/resize,h_160,m_lfit").into(holder.productImage);
    } else {
      Glide.with(context).clear(holder.productImage);
      holder.productImage.setImageDrawable(null);
    }

    // This copy is built from the static type ViewGroup.LayoutParams, so it keeps only width and
    // height. Margins therefore start at zero on every bind, and any side a branch below does not
    // set stays at zero.
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
        holder.itemView.getLayoutParams()
    );

    // first item has no left gap, the last one keeps extra space on the right
    if (position == 0) {
      // A one-item list takes this branch, so its right margin is SizeUtils.dp2px(8), not SizeUtils.dp2px(80).
      params.rightMargin = SizeUtils.dp2px(8);
    } else if (position == items.size() - 1) {
      params.leftMargin = SizeUtils.dp2px(8);
      params.rightMargin = SizeUtils.dp2px(80);
    } else {
      params.rightMargin = SizeUtils.dp2px(8);
      params.leftMargin = SizeUtils.dp2px(8);
    }

    holder.itemView.setLayoutParams(params);

    // Taps within Constant.DefaultAmountMedium milliseconds of the last accepted one are dropped.
    RxView.clicks(holder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onItemClicked(click);
    });
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order_multi_purchase_detail, parent, false);
    return new ItemViewHolder(view);
  }

  public void setListener(ItemSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {
    ImageView productImage;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      productImage = itemView.findViewById(R.id.image);
    }
  }
}
