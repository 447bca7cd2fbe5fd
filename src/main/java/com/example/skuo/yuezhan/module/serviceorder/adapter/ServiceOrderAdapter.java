/*
 * Shows several kinds of service order in one RecyclerView by using each order's type value as its
 * view type. getItemViewType returns the type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder repeats the same type checks before casting the holder and filling it.
 * JiaJiaBang and rent/sell orders use the house row, complaint and repair orders use a row with a
 * nested image grid, and hot-spring orders use a booking row. In every branch, taps are throttled
 * and passed to OnItemClickListener as the bound position, which ServiceOrderActivity looks up in
 * the list it passed in.
 */
package com.example.skuo.yuezhan.module.serviceorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.hotspring.AccompanyUsers;
import com.example.skuo.yuezhan.entity.serviceorder.ServiceOrder;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.Constant.SERVICE_ORDER_TYPES;
import com.example.skuo.yuezhan.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class ServiceOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * This is the activity's list, not a copy, so it shows whatever the activity last loaded into
     * it.
     */
    private ArrayList<ServiceOrder> orders;

    /**
     * Must be set before a row is tapped, because each branch of onBindViewHolder calls it
     * directly.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ServiceOrderAdapter(Context context, ArrayList<ServiceOrder> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * The view type is the raw order type, so onCreateViewHolder must check the same values for
     * the type groups that onBindViewHolder casts.
     */
    @Override
    public int getItemViewType(int position) {
        ServiceOrder order = orders.get(position);
        return order.getOrderType();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceOrder order = orders.get(position);
        int id = order.getId();
        int orderType = order.getOrderType();
        String orderId = order.getOrderId();
        String name = order.getServiceName();
        String icon = order.getIcon();
        order.getStatus();
        Long serviceTime = order.getServiceTime();
        Long creationTime = order.getCreationTime();

        String content = order.getContent();
        List<String> images = order.getImages();

        String detailHouseInfo=order.getDetailHouseInfo();

        // Each cast below is valid only because onCreateViewHolder built the holder class from the
        // same type value.
        if (orderType == SERVICE_ORDER_TYPES.JiaJiaBang.getValue()) {
            HouseOrderViewHolder houseOrderViewHolder = (HouseOrderViewHolder) holder;

            houseOrderViewHolder.titleView.setText(R.string.service_guarddog);
            houseOrderViewHolder.codeView.setText(orderId);

            // The icon URL gets a resize query with height 80, like the height 156 used for grid
            // images in ImageAdapter.
            Glide.with(context).load(icon + "?x-oss-process=image/resize,h_80,m_lfit").into(houseOrderViewHolder.iconView);
            // serviceTime is in seconds and TimeUtils expects milliseconds; for example,
            // 1600000000 × 1000 gives 1600000000000 ms before it is formatted with the
            // year-month-day pattern.
            houseOrderViewHolder.timeView.setText("预约时间：" + TimeUtils.millis2String(serviceTime * 1000, "yyyy年MM月dd日"));
            houseOrderViewHolder.nameView.setText(name);

            // throttleFirst lets only the first click in each window of
            // Constant.DefaultAmountMedium milliseconds through, so a quick double tap opens a
            // single detail screen.
            RxView.clicks(houseOrderViewHolder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(v -> {
                listener.onItemClick(position);
            });

        }
        if (orderType == SERVICE_ORDER_TYPES.HouseOrderRent.getValue() || orderType==SERVICE_ORDER_TYPES.HouseOrderSell.getValue()) {
            HouseOrderViewHolder houseOrderViewHolder = (HouseOrderViewHolder) holder;
            houseOrderViewHolder.titleView.setText(R.string.service_renthouse);
            houseOrderViewHolder.codeView.setText(orderId);

            Glide.with(context).load(icon + "?x-oss-process=image/resize,h_80,m_lfit").into(houseOrderViewHolder.iconView);

            // Rent and sell rows have no service date, so the time field shows the house
            // description instead.
            houseOrderViewHolder.timeView.setText(detailHouseInfo);

            houseOrderViewHolder.nameView.setText(name);

            RxView.clicks(houseOrderViewHolder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(v -> {
                listener.onItemClick(position);
            });
        }
        if (orderType == SERVICE_ORDER_TYPES.Complaint.getValue() || orderType == SERVICE_ORDER_TYPES.Repair.getValue()) {
            ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder) holder;
            complaintViewHolder.titleView.setText(SERVICE_ORDER_TYPES.getChinese(orderType));

            complaintViewHolder.codeView.setText(orderId);

            complaintViewHolder.contentView.setText(content);

            // A new four-column grid and ImageAdapter are made on each bind; six images, for
            // example, fill one full row of four and a second row of two.
            GridLayoutManager gridLayout = new GridLayoutManager(context, 4);
            complaintViewHolder.imageList.setLayoutManager(gridLayout);
            ImageAdapter adapter = new ImageAdapter(images, context);
            complaintViewHolder.imageList.setAdapter(adapter);

            // forward taps on the image grid to the item itself
            complaintViewHolder.imageList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        complaintViewHolder.itemView.performClick();
                    }
                    // Returning false leaves the event with the nested RecyclerView, so the grid
                    // still scrolls while ACTION_UP also clicks the row.
                    return false;
                }
            });

            RxView.clicks(complaintViewHolder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(v -> {
                listener.onItemClick(position);
            });
        }

        if (orderType == SERVICE_ORDER_TYPES.HotSpring.getValue()) {
            HotSpringViewHolder hotSpringViewHolder= (HotSpringViewHolder) holder;
            // The booking code is shown wrapped in parentheses.
            hotSpringViewHolder.codeView.setText("("+order.getBookCode()+")");
            // bookTime is in seconds, so it is multiplied by 1000 for DateUtil, as with
            // serviceTime above.
            hotSpringViewHolder.timeView.setText("预约时间："+ DateUtil.formatDate(order.getBookTime()*1000,"yyyy年MM月dd日"));
            // Type 1 lists each named user and shows usersView, type 2 shows only a head count and
            // hides usersView, and any other value changes neither view.
            if(order.getBookType()==1){
                hotSpringViewHolder.typeView.setText("使用人员：");
                hotSpringViewHolder.usersView.setVisibility(View.VISIBLE);
                String users="";
                // A null or empty user list shows a fixed placeholder text instead of names.
                if(order.getAccompanyUsers()!=null && order.getAccompanyUsers().size()!=0) {
                    for(int i=0;i<order.getAccompanyUsers().size();i++){
                       AccompanyUsers user= order.getAccompanyUsers().get(i);
                       // mask the middle part of the ID code
                       if(i==order.getAccompanyUsers().size()-1) {
                           // The pattern keeps the first six and last four word characters and
                           // replaces the middle with four asterisks: ABCDEF12345678WXYZ becomes
                           // ABCDEF****WXYZ. A code with fewer than eleven word characters does
                           // not match and is shown in full.
                           users+=user.getAccompanyUserName()+" | "+user.getAccompanyUserIdCode().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3");
                       }else{
                           users+=user.getAccompanyUserName()+" | "+user.getAccompanyUserIdCode().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3")+"\n";
                       }
                    }
                    hotSpringViewHolder.usersView.setText(users);
                }else{
                    hotSpringViewHolder.usersView.setText("无");
                }

            }else if(order.getBookType()==2){
                // With booking type 2, only the count and a fixed suffix are shown; no names are
                // listed.
                hotSpringViewHolder.typeView.setText("使用人数："+order.getAccompanyUserCount()+"名");
                hotSpringViewHolder.usersView.setVisibility(View.GONE);
            }

            RxView.clicks(hotSpringViewHolder.itemView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(v -> {
                listener.onItemClick(position);
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // These type groups match the branches in onBindViewHolder; JiaJiaBang and both rent/sell
        // types share one house layout.
        if (viewType == SERVICE_ORDER_TYPES.JiaJiaBang.getValue() || viewType == SERVICE_ORDER_TYPES.HouseOrderRent.getValue() || viewType == SERVICE_ORDER_TYPES.HouseOrderSell.getValue()) {
            holder = new HouseOrderViewHolder(inflater.inflate(R.layout.item_service_order_house, parent, false));
        }
        if (viewType == SERVICE_ORDER_TYPES.Complaint.getValue() || viewType == SERVICE_ORDER_TYPES.Repair.getValue()) {
            holder = new ComplaintViewHolder(inflater.inflate(R.layout.item_service_order_complaint, parent, false));
        }
        int activity = Constant.SERVICE_ORDER_TYPES.Activity.getValue();

        if(viewType == Constant.SERVICE_ORDER_TYPES.HotSpring.getValue()){
            holder=new HotSpringViewHolder(inflater.inflate(R.layout.item_hotspring_order, parent, false));
        }
        return holder;
    }

    /**
     * Shared by JiaJiaBang and rent/sell rows; timeView holds the service date for JiaJiaBang and
     * the house description for rent/sell.
     */
    static class HouseOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, codeView;
        private ImageView iconView;
        private TextView nameView, timeView;

        public HouseOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            codeView = itemView.findViewById(R.id.code);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            timeView = itemView.findViewById(R.id.time);
        }
    }

    /**
     * imageList gets a new layout manager and ImageAdapter on every bind, not once at creation.
     */
    static class ComplaintViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, codeView;
        private TextView contentView;
        private RecyclerView imageList;

        public ComplaintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            codeView = itemView.findViewById(R.id.code);
            contentView = itemView.findViewById(R.id.content);
            imageList = itemView.findViewById(R.id.image_list);
        }
    }

    /**
     * usersView visibility is switched per booking type during binding, so a recycled holder gets
     * its visibility set again for each new order of type 1 or 2.
     */
    public static class HotSpringViewHolder extends RecyclerView.ViewHolder {
        private TextView codeView,timeView,usersView,typeView;
        public HotSpringViewHolder(@NonNull View itemView) {
            super(itemView);
            codeView=itemView.findViewById(R.id.book_code);
            timeView=itemView.findViewById(R.id.book_time);
            usersView=itemView.findViewById(R.id.users);
            typeView=itemView.findViewById(R.id.type);
        }
    }

}
