/*
 * Binds each order in a list to a row showing its code, time, type label and icon, a status label
 * and an optional action button. The label, button text and icon all come from the order's type
 * and status codes. Tapping a row opens a detail screen: service detail for types 1 to 3 and goods
 * detail otherwise, unless the hosting screen has marked a popup as showing through setPPWshowing.
 * The button's action is picked from its visible text: 催单 sends the BROADCAST_ACTION broadcast
 * with the order's phone number, while 付款 and 评价 open detail or comment screens.
 */
package com.example.skuo.yuezhan.Module.DingdanService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.OrderList.OrderList;
import com.example.skuo.yuezhan.Module.Comment.CommentActivity;
import com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsOrderDetailActivity;

import java.util.List;

import org.brarivio.happyvalley.R;

public class MyOrderlistAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as given, not copied; every callback reads it by position at the
     * moment it runs.
     */
    private List<OrderList.MyOrderInfosBean> list;
    private Context context;
    private LayoutInflater inflater;

    //popup_window_cuidan
    private PopupWindow ppw;
    private View view_ppw;
    private TextView tv_number;
    private TextView tv_cancel;
    /**
     * Set by DingdanServiceActivity while its popup is shown; while true, row taps do nothing, but
     * the action button still works.
     */
    private boolean isPPWshowing = false;


    public MyOrderlistAdapter(List<OrderList.MyOrderInfosBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    /**
     * Reuses convertView and its ViewHolder when given, then rebinds every field and both click
     * listeners, so a recycled row never keeps the previous order's data or position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_orderlist, null);
            holder.tv_btn = (TextView) convertView.findViewById(R.id.tv_item_orderbtn);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_item_orderContent);
            holder.tv_id = (TextView) convertView.findViewById(R.id.tv_item_orderId);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_item_orderStatus);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_item_orderTime);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_item_ordertype);
            holder.imageType = (ImageView) convertView.findViewById(R.id.typeImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //载入item数据
        String time = list.get(position).getOrderTime().replaceAll("T", " ");
        //每个时间都是毫秒不精确，故舍去小数点及之后的，直接到秒 去除之前的“T”，非长度
        holder.tv_time.setText(cutCharAfterPoint(time));
        holder.tv_id.setText(list.get(position).getOrderCode());
        holder.tv_status.setText(getStatus(list.get(position).getOrderType(), list.get(position).getOrderStatus()));
        holder.tv_content.setText(list.get(position).getInfo());
        holder.tv_type.setText(getType(list.get(position).getOrderType()));
        // Made visible here, then hidden again below when the order has no button text; INVISIBLE
        // keeps the row layout the same either way.
        holder.tv_btn.setVisibility(View.VISIBLE);
        holder.imageType.setImageResource(getImage(list.get(position).getOrderType()));
        // An empty string means no action for this type and status; flag records that and decides
        // the button's visibility below.
        final String btn = getBtn(list.get(position).getOrderType(), list.get(position).getOrderStatus());
        final boolean flag = btn.equals("");
        // Recreated on every bind so the captured position matches this row's current order.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("tag", "type=" + list.get(position).getOrderType() + "status=" + list.get(position).getOrderStatus() + flag);
                int type = list.get(position).getOrderType();
                if (!isPPWshowing) {
                    //服务单
                    if (type == 1 || type == 2 || type == 3) {
                        // Types 1, 2 and 3 open OrderDetailActivity with the order id, type and
                        // status; any other type, including 4, opens the goods detail with status
                        // 0.
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", list.get(position).getID());
                        bundle.putInt("orderType", type);
                        bundle.putInt("status", list.get(position).getOrderStatus());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {//商品
                        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
                        intent.putExtra("id", list.get(position).getID());
                        intent.putExtra("status", 0);
                        context.startActivity(intent);
                    }
                }
            }
        });
        //上述已经设置好判断标志
        if (!flag) {
            holder.tv_btn.setText(btn);
            holder.tv_btn.setVisibility(View.VISIBLE);
        } else {
            holder.tv_btn.setVisibility(View.INVISIBLE);
        }
        if (btn.equals("催单")) {
            if (list.get(position).getPhoneNum().equals("")) {
            }
        }
        final ViewHolder finalHolder = holder;
        // The position is stored on the button itself and read back on click, so the handler acts
        // on whatever order the row was last bound to.
        holder.tv_btn.setTag(position);
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) finalHolder.tv_btn.getTag();
                // The action is chosen by comparing the shown text, so these strings must match
                // getBtn's results exactly; any other text does nothing.
                if (finalHolder.tv_btn.getText().equals("催单")) {
                    int p = (int) finalHolder.tv_btn.getTag();
                    String phoneNum = list.get(p).getPhoneNum();
                    Intent intent = new Intent();
                    intent.setAction(DingdanServiceActivity.BROADCAST_ACTION);
                    intent.putExtra("phoneNum", phoneNum);
                    // DingdanServiceActivity's receiver turns this into its phone popup; the
                    // number comes from the tapped order.
                    context.sendBroadcast(intent);

                } else if (finalHolder.tv_btn.getText().equals("付款")) {
                    Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
                    intent.putExtra("id", list.get(position).getID());
                    intent.putExtra("status", 0);
                    context.startActivity(intent);
                } else if (finalHolder.tv_btn.getText().equals("评价")) {
                    // Reviewing a goods order (type 4) goes through the goods detail screen; other
                    // types open CommentActivity with the order type and id.
                    if (list.get(position).getOrderType() == 4) {
                        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
                        intent.putExtra("id", list.get(position).getID());
                        intent.putExtra("status", 0);
                        context.startActivity(intent);
                    } else {
                        //直接跳转评论
                        Intent intent = new Intent(context, CommentActivity.class);
                        intent.putExtra("type", list.get(position).getOrderType());
                        intent.putExtra("id", list.get(position).getID());
                        context.startActivity(intent);
                    }

                }
            }
        });
        return convertView;
    }

    /**
     * Maps type and status to the action button text, using three tables: type 3, type 4, and all
     * other types. For example type 4 status 1 gives 付款, type 4 status 2 gives 催单, and type 1
     * status 3 gives 评价. Any status not listed, or listed with an empty string, gives "", which
     * hides the button.
     */
    private String getBtn(int type, int status) {
        String result;
        if (type == 3) {
            switch (status) {
                case 1:
                    result = "催单";
                    break;
                case 2:
                    result = "";
                    break;
                case 3:
                    result = "评价";
                    break;
                case 4:
                    result = "";
                    break;
                case 5:
                    result = "";
                    break;
                case 6:
                    result = "";
                    break;
                default:
                    result = "";
                    break;
            }
        } else if (type == 4) {
            switch (status) {
                case 1:
                    result = "付款";
                    break;
                case 2:
                    result = "催单";
                    break;
                case 3:
                    result = "";
                    break;
                case 4:
                    result = "评价";
                    break;
                case 5:
                    result = "";
                    break;
                case 6:
                    result = "";
                    break;
                case 7:
                    result = "";
                    break;
                default:
                    result = "";
                    break;
            }
        } else {
            switch (status) {
                case 1:
                    result = "催单";
                    break;
                case 2:
                    result = "";
                    break;
                case 3:
                    result = "评价";
                    break;
                case 4:
                    result = "";
                    break;
                default:
                    result = "";
                    break;
            }
        }
        return result;
    }

    /**
     * Label for the four known order types; any other type gets an empty label.
     */
    private String getType(int type) {
        String result;
        switch (type) {
            case 1:
                result = "报修";
                break;
            case 2:
                result = "建议";
                break;
            case 3:
                result = "家政";
                break;
            case 4:
                result = "商品";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Icon resource per type; an unknown type returns 0.
     */
    private int getImage(int type) {
        int result = 0;
        switch (type) {
            case 1:
                result = R.drawable.baoxiu;
                break;
            case 2:
                result = R.drawable.jianyi;
                break;
            case 3:
                result = R.drawable.jiazheng;
                break;
            case 4:
                result = R.drawable.shangpin;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Status label, again split into type 3, type 4 and the rest. Some codes share a label: for
     * type 3, statuses 4 and 5 both read 已取消, and for type 4, statuses 3 and 6 both read 处理中.
     * Unknown statuses give an empty label.
     */
    private String getStatus(int type, int status) {
        String result;
        if (type == 3) {//家政服务不同状态
            switch (status) {
                case 1:
                    result = "待处理";
                    break;
                case 2:
                    result = "处理中";
                    break;
                case 3:
                    result = "待评价";
                    break;
                case 4:
                    result = "已取消";
                    break;
                case 5:
                    result = "已取消";
                    break;
                case 6:
                    result = "已完成";
                    break;

                default:
                    result = "";
                    break;
            }
        } else if (type == 4) {//商品
            switch (status) {
                case 1:
                    result = "待付款";
                    break;
                case 2:
                    result = "待发货";
                    break;
                case 3:
                    result = "处理中";
                    break;
                case 4:
                    result = "待评价";
                    break;
                case 5:
                    result = "已取消";
                    break;
                case 6:
                    result = "处理中";
                    break;
                case 7:
                    result = "已完成";
                    break;
                default:
                    result = "";
                    break;
            }
        } else {//报修，建议
            switch (status) {
                case 1:
                    result = "待处理";
                    break;
                case 2:
                    result = "处理中";
                    break;
                case 3:
                    result = "待评价";
                    break;
                case 4:
                    result = "已完成";
                    break;
                default:
                    result = "";
                    break;
            }
        }
        return result;
    }


    /**
     * Holds the looked-up child views of one row, stored as the row's tag so findViewById runs
     * only when a row is first inflated.
     */
    class ViewHolder {
        TextView tv_id;
        TextView tv_type;
        TextView tv_content;
        TextView tv_status;
        TextView tv_time;
        TextView tv_btn;
        ImageView imageType;
    }

    //去除点之后的毫秒数
    public String cutCharAfterPoint(String time) {
        // Replaces each "T" with a space and drops everything from the last dot on, e.g.
        // "10:20:30.125" becomes "10:20:30". Text without a dot is only T-replaced, and a null
        // time throws.
        String result = time.replaceAll("T", " ");
        if (result.contains(".")) {
            //有毫秒
            int dotIndex = result.lastIndexOf(".");
            result = result.substring(0, dotIndex);
        }
        return result;
    }

    /**
     * Called by DingdanServiceActivity when its popup opens, and 200 ms after it closes.
     */
    public void setPPWshowing(boolean isShowing) {
        isPPWshowing = isShowing;
    }
}
