/*
 * Shows one row per goods order in a ListView and routes each row's taps to the order detail
 * screen, the store's goods list, the phone dialer or two listeners set by the host. getView
 * inflates or reuses a row through ViewHolder and fills its labels from the order's RowsBean. It
 * then builds a nested ListView of the order's detail items with a fixed height and attaches fresh
 * click handlers. The order status number decides the button text, whether cancel and phone
 * actions appear, and whether a tap opens details or calls a listener. The host must set both
 * listeners before the cancel button or the pay and confirm-receipt button is tapped.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsOrderList;
import com.example.skuo.yuezhan.Module.Market.GoodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.example.skuo.yuezhan.Util.IntentUtils;

import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * Adapter over a caller-owned list of orders; rows read the list at bind time and on each click,
 * so they reflect the list's current contents.
 */
public class GoodsOrderListAdapter extends BaseAdapter {
    private List<GoodsOrderList.RowsBean> list;
    private Context context;
    private LayoutInflater inflater;
    private String SEE_DETAIL = "查看详情";
    /**
     * Height in dp allotted to each detail row before the 5 dp gap added in loadListView.
     */
    private int list_height = 120;
    /**
     * Receives the order id when a status-1 row's cancel button is tapped.
     */
    public OnCancelOrderClickListener onCancelOrderClickListener;
    /**
     * Receives the row position and status when the action button is tapped on a status 1 or 3
     * order.
     */
    private OnOrderButtonClickListener onOrderButtonClickListener;



    public GoodsOrderListAdapter(List<GoodsOrderList.RowsBean> list, Context context){
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, because orders carry no separate stable id here.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView==null){
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_order,null);
            vh.iv_chose = (ImageView) convertView.findViewById(R.id.iv_goodsorder_chose);
            vh.listView = (ListView) convertView.findViewById(R.id.lv_item_goodsorder);
            vh.tv_buttton = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_button);
            vh.tv_stauts = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_status);
            vh.tv_storeName = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_storeName);
            vh.tv_sum = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_sum);
            vh.tv_callPhone = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_callPhone);
            vh.tv_cancel = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_cancel);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_item_goodsorder_time);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Status drives the button text, cancel visibility, phone button and click routing further
        // down.
        int status = list.get(position).getStatus();
        vh.tv_stauts.setText(list.get(position).getStatusText());
        vh.tv_storeName.setText(list.get(position).getStoreName());
        vh.tv_sum.setText(getSumString(list.get(position)));
        vh.tv_buttton.setText(getButtonText(status));
        vh.tv_time.setText(cutCharAfterPoint(list.get(position).getOrderTime()));

        // Only status 1 orders, the ones whose button reads "付款", can be cancelled from the list.
        if (status == 1){
            vh.tv_cancel.setVisibility(View.VISIBLE);
        }else {
            vh.tv_cancel.setVisibility(View.GONE);
        }
        //商品信息listView
        loadListView(list.get(position),vh.listView);
        //跳转订单详情
        vh.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int detailPosition, long id) {
                Intent intent = new Intent(context,GoodsOrderDetailActivity.class);
                intent.putExtra("id",list.get(position).getOrderId());
                intent.putExtra("status",list.get(position).getStatus());
                context.startActivity(intent);
            }
        });
        //取消订单
        vh.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelOrderClickListener.onCancelOrderClick(list.get(position).getOrderId());
            }
        });
        //打电话
        vh.tv_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = list.get(position).getStorePhone();
                if (phoneNumber!=null&&!phoneNumber.equals("")){
                    IntentUtils.callPhone(context,phoneNumber);
                }
            }
        });

        //电话按钮
        if (list.get(position).getStorePhone() != null) {
            switch (status) {
                case 2:
                    vh.tv_callPhone.setVisibility(View.VISIBLE);
                    vh.tv_callPhone.setText("催单");
                    break;
                case 6:
                    vh.tv_callPhone.setVisibility(View.VISIBLE);
                    vh.tv_callPhone.setText("咨询售后");
                    break;
                case 7:
                    vh.tv_callPhone.setVisibility(View.VISIBLE);
                    vh.tv_callPhone.setText("咨询售后");
                    break;
                default:
                    vh.tv_callPhone.setVisibility(View.GONE);
                    break;
            }
        } else {
            vh.tv_callPhone.setVisibility(View.GONE);
        }

        //整个条目点击
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("tag", "onClick: "+list.get(position).getStatus());
                // Statuses 1 through 8 open the detail screen with the order id and status; any
                // other status makes the row tap do nothing.
                switch (list.get(position).getStatus()){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        Intent intent = new Intent(context,GoodsOrderDetailActivity.class);
                        intent.putExtra("id",list.get(position).getOrderId());
                        intent.putExtra("status",list.get(position).getStatus());
                        context.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        //跳转店铺商品列表
        vh.tv_storeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                intent.putExtra("storeId",list.get(position).getStoreId());
                intent.putExtra("storeName",list.get(position).getStoreName());
                context.startActivity(intent);
            }
        });
        //Button
        vh.tv_buttton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses 1 and 3 (pay and confirm receipt) are passed to the host listener;
                // every other status opens the detail screen instead.
                if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 3){
                    onOrderButtonClickListener.onOrderbuttonClick(position,list.get(position).getStatus());
                }else {
                    Intent intent = new Intent(context,GoodsOrderDetailActivity.class);
                    intent.putExtra("id",list.get(position).getOrderId());
                    intent.putExtra("status",list.get(position).getStatus());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder{
        TextView tv_stauts;
        TextView tv_storeName;
        TextView tv_buttton;
        TextView tv_sum;
        TextView tv_cancel;
        ImageView iv_chose;
        ListView listView;
        TextView tv_callPhone;
        TextView tv_time;
    }

    /**
     * Gives the inner list an explicit height so every detail row fits inside it, e.g. 3 details
     * give (120 + 5) * 3 = 375 dp, converted to pixels by Dp2pxUtil.dip2px.
     */
    private void loadListView(GoodsOrderList.RowsBean rowsBean,ListView listView){
        List<GoodsOrderList.RowsBean.DetailsBean> list_detail = rowsBean.getDetails();
        GoodsOrderDetailAdapter goodsOrderDetailAdapter = new GoodsOrderDetailAdapter(list_detail,context,false);
        int height = Dp2pxUtil.dip2px(context,(list_height+5)*list_detail.size());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        listView.setLayoutParams(params);
        listView.setAdapter(goodsOrderDetailAdapter);
        goodsOrderDetailAdapter.notifyDataSetChanged();
    }

    /**
     * %d needs an integral goods count; e.g. count 2, amount 30, freight 5 give
     * "共2件商品，合计：￥30（含运费：￥5元）".
     */
    public String getSumString(GoodsOrderList.RowsBean rowsBean){
        String string = "共%d件商品，合计：￥%s（含运费：￥%s元）";
        return String.format(string,rowsBean.getGoodsCount(),rowsBean.getAmount(),rowsBean.getFreight());
    }

    /**
     * Status 1 gives "付款", 3 gives "确认收货", 0, 2 and 4 to 7 give the see-details text, and any
     * other status, such as 8, gives an empty string.
     */
    public String getButtonText(int status){
        String str = "";
        switch (status){
            case 0:
                str = SEE_DETAIL;
                break;
            case 1:
                str = "付款";
                break;
            case 2:
                str = SEE_DETAIL;
                break;
            case 3:
                str = "确认收货";
                break;
            case 4:
                str = SEE_DETAIL;
                break;
            case 5:
                str = SEE_DETAIL;
                break;
            case 6:
                str = SEE_DETAIL;
                break;
            case 7:
                str = SEE_DETAIL;
                break;
        }
        return str;
    }

    //接口_取消订单
    interface OnCancelOrderClickListener{
        void onCancelOrderClick(int orderId);
    }

    public void setOncancelOrderClickListener(OnCancelOrderClickListener oncancelOrderClickListener){
        this.onCancelOrderClickListener = oncancelOrderClickListener;
    }

    //接口_点击Button
    interface OnOrderButtonClickListener{
        void onOrderbuttonClick(int position, int status);
    }

    public void setOnOrderButtonClickListener(OnOrderButtonClickListener onOrderButtonClickListener){
        this.onOrderButtonClickListener = onOrderButtonClickListener;
    }


    /**
     * Expects a non-null string; every "T" becomes a space and, when a dot is present, everything
     * from the last dot on is dropped, e.g. "12T30.5" becomes "12 30".
     */
    public String cutCharAfterPoint(String string){
        String newString = string.replaceAll("T"," ");
        if (newString.contains(".")){
            int i = newString.lastIndexOf(".");
            newString = newString.substring(0,i);
        }
        return newString;
    }



}
