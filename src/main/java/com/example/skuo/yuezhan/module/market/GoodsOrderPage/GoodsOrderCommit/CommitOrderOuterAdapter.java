/*
 * Binds a list of PayOrderWait orders to a ListView, and each order row nests a ListView of its
 * CartItems through CommitOrderInnerAdapter. The nested list gets a fixed height so all of its
 * lines show inside the outer row. The estate name, express price, discounts and total are shown
 * after the currency string resource, and a tap on the discounts text calls the registered
 * Callback.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.util.DensityUtil;

import org.brarivio.happyvalley.R;

import java.util.ArrayList;

public class CommitOrderOuterAdapter extends BaseAdapter {
    private String TAG = "tag";
    private ArrayList<PayOrderWait> list;
    private Context mContext;
    private LayoutInflater inflater;
    private View bottom;
    private Window window;
    private Callback callback;
    WindowManager.LayoutParams lp;

    /**
     * The only hook out of this adapter, and it is package-private. It is fired from a discounts
     * tap.
     */
    interface Callback{
        void onConfirm();
    }

    public CommitOrderOuterAdapter(ArrayList<PayOrderWait> list, Context context, View bottom, WindowManager.LayoutParams lp, Window window){
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.bottom = bottom;
        this.lp = lp;
        this.window = window;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PayOrderWait getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are built once from order_item, and recycled rows reuse the holder kept in their
        // tag.
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_item, null);
            viewHolder.totalAmountView = convertView.findViewById(R.id.totalAmountView);
            TextView orderTotalView = convertView.findViewById(R.id.orderTotal);
            viewHolder.discountsView = convertView.findViewById(R.id.discountsView);
            viewHolder.estateNameView = convertView.findViewById(R.id.estateNameView);
            viewHolder.expressPriceView = convertView.findViewById(R.id.expressPriceView);
            RelativeLayout titleLayout = convertView.findViewById(R.id.estateNameLayout);
            viewHolder.detailList = convertView.findViewById(R.id.detailList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PayOrderWait item = list.get(position);
        // A new inner adapter is made on every bind, because a recycled row may now show a
        // different order's items.
        CommitOrderInnerAdapter adapter = new CommitOrderInnerAdapter(item.getDetails(), mContext);
        viewHolder.detailList.setAdapter(adapter);
        // Height is 130 dp per item minus 10; for example, 2 items give 250 dp, converted to
        // pixels. An order with no items gives a negative value.
        int height = list.get(position).getDetails().size() * 130 - 10;
        viewHolder.detailList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(mContext, height)));
        viewHolder.estateNameView.setText(item.getEstateName());
        // Amounts are appended using Java's default string form of the value, not the formatMoney
        // helper used elsewhere.
        viewHolder.expressPriceView.setText(mContext.getString(R.string.rmb) + item.getExpressPrice());
        viewHolder.discountsView.setText(mContext.getString(R.string.rmb) + item.getDiscounts());
        viewHolder.totalAmountView.setText(mContext.getString(R.string.rmb) + item.getTotalAmount());

        // The listener is attached on every bind, and it calls callback directly, so setCallback
        // must be called before the user can tap.
        viewHolder.discountsView.setOnClickListener((View v) -> {
            onBottomClick(v);
        });
        return convertView;
    }

    private void onBottomClick(View v) {
        callback.onConfirm();
    }

    class ViewHolder {
        TextView totalAmountView;
        TextView discountsView;
        TextView estateNameView;
        TextView expressPriceView;
        ListView detailList;
    }

    /**
     * Replaces any earlier callback, so only the latest one receives onConfirm.
     */
    public void setCallback(Callback callback){
        this.callback = callback;
    }
}
