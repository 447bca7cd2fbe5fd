/*
 * Binds cart rows, each showing its selection state, image, title, SKU, formatted price and count.
 * Taps on select, decrease, increase and delete are forwarded with the bound position to the
 * CartActionListener given to setListener. The adapter never changes the items itself, so the
 * listener must update the data and notify the adapter. Decrease, increase and delete call the
 * listener without a null check, so setListener must be called before those taps can happen.
 */
package com.example.skuo.yuezhan.module.market.shoppingCarPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.util.CouponFormatKt;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.hjq.toast.ToastUtils;

public class ShoppingCartAdapter  extends RecyclerView.Adapter<ShoppingCartAdapter.CartViewHolder> {
    private ArrayList<CartItem> items;
    private Context context;
    /**
     * Null until setListener is called, and only select taps tolerate that.
     */
    CartActionListener listener;
    public ShoppingCartAdapter(Context context, ArrayList< CartItem> items){
        this.context = context;
        this.items = items;
    }
    public class CartViewHolder extends RecyclerView.ViewHolder{

        LinearLayout selectLayout;
        ImageView selectIcon;
        ImageView productImage;
        TextView countText;
        LinearLayout decreaseLayout;
        LinearLayout increaseLayout;
        TextView titleText;
        TextView skuText;
        TextView priceText;
        LinearLayout deleteLayout;
        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            selectLayout = itemView.findViewById(R.id.cart_select_layout);
            selectIcon = itemView.findViewById(R.id.cart_product_select_icon);
            productImage = itemView.findViewById(R.id.cart_product_image);
            titleText = itemView.findViewById(R.id.title_title);
            deleteLayout = itemView.findViewById(R.id.cart_delete_layout);
            skuText = itemView.findViewById(R.id.cart_product_sku);
            priceText = itemView.findViewById(R.id.cart_product_price);
            increaseLayout = itemView.findViewById(R.id.cart_count_increase_layout);
            countText = itemView.findViewById(R.id.cart_product_count);
            decreaseLayout = itemView.findViewById(R.id.cart_count_decrease_layout);
        }
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return items!=null?items.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {

        if(items != null && items.size()>0){
            CartItem item = items.get(position);
            // 设置选择标签
            holder.selectLayout.setOnClickListener((View v)-> this.onSelectClick(position,item,v));
            holder.selectIcon.setImageResource(item.getSelected()?R.drawable.ic_round_checked:R.drawable.ic_round_uncheck);
            //设置图片
            if(item.getImagePath() != null  ){
                Glide.with(context).load(item.getImagePath()+"?x-oss-process=image/resize,h_160,m_lfit").into(holder.productImage);
            } else {
                Glide.with(context).clear(holder.productImage);
                holder.productImage.setImageDrawable(null);
            }
            // 设置标题和sku
            holder.titleText.setText(item.getTitle());
            holder.skuText.setText(item.getSkuName());
            // 设置价格
            holder.priceText.setText(CouponFormatKt.formatMoney(item.getPrice().doubleValue()));
            // 设置数量和加减控制
            //尽可能延时一下防止多次点击
            final int  count = item.getCount();
            // throttleFirst passes the first tap and drops any further taps within 500 ms. For
            // example, taps at 0, 200 and 600 ms yield handlers at 0 and 600.
            RxView.clicks(holder.decreaseLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> decreaseCount( item, position,count, unit));
            RxView.clicks(holder.increaseLayout).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(unit -> increaseCount( item, position,count, unit));
            // Delete uses a shorter 300 ms window.
            RxView.clicks(holder.deleteLayout).throttleFirst(300,TimeUnit.MILLISECONDS).subscribe(unit -> removeItem(position, unit));
            holder.countText.setText(String.valueOf(item.getCount()));
        }
    }

    @NonNull
    @Override
    public  ShoppingCartAdapter.CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart, viewGroup, false);
        return new CartViewHolder(view);
    }

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    /**
     * The minimum is 1, so at count 1 only a toast appears and the listener is not called. At
     * count 3 the listener receives onCountChanged(position, 2, originalCount, false).
     */
    private void decreaseCount(CartItem item , int position,int originalCount ,Unit unit) throws Throwable {
        final  int count = item.getCount();
        if(count == 1){
            ToastUtils.show("商品数量不得小于1");
            return;
        }else {
            // This adapter always passes false for the last flag.
            listener.onCountChanged(position, count -1, originalCount,false);
        }
    }
    /**
     * No upper bound is enforced here, so any limit must come from the listener.
     */
    private void increaseCount(CartItem item , int position,int originalCount ,Unit unit) throws Throwable {
        final  int count = item.getCount();
        listener.onCountChanged(position, count +1, originalCount,false);
    }
    private void removeItem( int position,Unit unit) throws Throwable {
        listener.onRemove(position);
    }
    private void onSelectClick(int position,CartItem item, View view) {
        if(listener != null){
            listener.onSelectChanged(position,!item.getSelected());
        }
    }

      /**
       * Callbacks carry adapter positions. The receiver is expected to change the list and refresh
       * the adapter.
       */
      public interface CartActionListener{
        void onSelectChanged(int position, boolean checked);
        void onCountChanged( int position, int count , int originalCount, boolean time);
        void onRemove(int itemIndex);
      }

}
