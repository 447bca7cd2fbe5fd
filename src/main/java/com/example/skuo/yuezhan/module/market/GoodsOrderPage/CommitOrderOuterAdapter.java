/*
 * Shows one row per store in the order being committed and keeps a parallel CommitOrderModule
 * array, indexed by row position, that holds each store's pay amount, remark and chosen
 * preferential id and type. getView binds a row's goods, totals, promotion text and remark, and
 * wires taps that open a store page, report the delivery choice to a listener, or open a coupon
 * popup. The popup is rebuilt on every open: it marks the current choice, loads coupons for that
 * store, and on a pick recomputes the row total. It then updates the module and calls the
 * price-change listener. Coupon ids picked in any row go into one shared list that is sent with
 * each load.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.skuo.yuezhan.API.ECouponAPI;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.CommitOrderModule;
import com.example.skuo.yuezhan.Entity.Market.GoodsCoupon;
import com.example.skuo.yuezhan.Entity.Market.ShoppingcarToOrder;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Market.GoodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.example.skuo.yuezhan.Util.ScreanParameter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交订单外层小的实体类的适配器
 */

public class CommitOrderOuterAdapter extends BaseAdapter {
    //提交订单外层小的实体类给过来的数据
    private List<ShoppingcarToOrder.RowsBean> list;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Rows for the popup that is currently open. It is the same list object that the CouponAdapter
     * reads, so it is refilled in place rather than replaced.
     */
    private List<GoodsCoupon.RowsBean> list_coupon;
    //底部跟布局的View，用于给popupWindow 作为位置参数
    private View bottom;
    //矫正屏幕透明度用到的参数
    WindowManager.LayoutParams lp;
    private Window window;
    private OnSendWayClickListener onSendWayClickListener;
    private OnCouponClickListener onCouponClickListener;

    private CouponAdapter couponAdapter;
    /**
     * One entry per row, indexed by the adapter position. getView and the popup callbacks write
     * pay amount, remark and preferential data here, so its length must be at least getCount().
     */
    private CommitOrderModule[] commitOrderModules;
    private PopupWindow ppw_coupon;
    private ListView listView_ppw;
    private TextView tv_coupon_close;
    private RelativeLayout rl_noCoupon;
    private ImageView iv_noCoupon;
    private TextView tv_sendWay_close;
    private ImageView iv_sendWay_self;
    private ImageView iv_sendWay_send;
    private String TAG="tag";
    /**
     * Wallet ids of coupons picked across all rows. It is joined with commas and sent with every
     * coupon load.
     */
    private List<Integer> list_couponId;
    /**
     * Called after any write to a module pay amount. It must be set before the first bind of a row
     * that has a preferential amount, because getView calls it directly.
     */
    private OnPriceChangeListener onPriceChangeListener;

    public CommitOrderOuterAdapter(List<ShoppingcarToOrder.RowsBean> list,
                                   Context mContext,
                                   View bottom,
                                   WindowManager.LayoutParams lp,
                                   Window window,
                                   CommitOrderModule[] commitOrderModules) {

        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.bottom = bottom;
        this.lp = lp;
        this.window = window;

        this.commitOrderModules = commitOrderModules;
        list_couponId=new ArrayList<>();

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // The holder keeps the looked-up views on the recycled row, so later binds reuse them
            // instead of searching again.
            convertView = inflater.inflate(R.layout.item_commit_order_outer, null);
            vh.tv_num = (TextView) convertView.findViewById(R.id.tv_item_commitOrder_outter_goodsNum);
            vh.tv_sale = (TextView) convertView.findViewById(R.id.tv_item_commitOrer_sale);
            vh.tv_sendWay = (TextView) convertView.findViewById(R.id.tv_item_commitORder_sendWay);
            vh.tv_store = (TextView) convertView.findViewById(R.id.tv_item_commitOrder_outter_store);
            vh.tv_yunfei = (TextView) convertView.findViewById(R.id.tv_item_commitOrder_yunfei);
            vh.tv_sum = (TextView) convertView.findViewById(R.id.tv_item_commitOrder_outter_price);
            vh.rl_sale = (RelativeLayout) convertView.findViewById(R.id.rl_item_commitOrder_sales);
            vh.rl_sendWay = (RelativeLayout) convertView.findViewById(R.id.rl_item_commitOrder_sendWay);
            vh.editText = (EditText) convertView.findViewById(R.id.et_item_commitOrder);
            vh.listView = (ListView) convertView.findViewById(R.id.lv_item_commitOrder_outter);
            vh.rl_cut = (RelativeLayout) convertView.findViewById(R.id.rl_item_commitOrder_cut);
            vh.tv_cut = (TextView) convertView.findViewById(R.id.tv_item_commitOrer_cut);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        //设置数据来源：list集合中的 子实体类，即orderSalvers
        CommitOrderInnerAdapter adapter = new CommitOrderInnerAdapter(list.get(position).getOrderSlavers(), mContext);
        vh.listView.setAdapter(adapter);
        // The inner list gets a fixed height of 130dp per goods item minus 10. For example, 3
        // items give 380dp, which is then converted to pixels.
        int height = list.get(position).getOrderSlavers().size() * 130 - 10;//这里用的是预设item的固定高度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dp2pxUtil.dip2px(mContext, height));
        vh.listView.setLayoutParams(lp);


        //设置数据
        //设置店铺
        vh.tv_store.setText(list.get(position).getEstateName());
        //点击之转到该店铺页面
        vh.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, GoodsListActivity.class);
                // The store id and name travel as extras so the goods list screen knows which
                // store to show.
                intent.putExtra("storeId",list.get(position).getEstateID());
                intent.putExtra("storeName",list.get(position).getEstateName());
                mContext.startActivity(intent);
            }
        });
        //设置数量
        vh.tv_num.setText("共" + list.get(position).getQuantity() + "件商品，小计：");
        //设置小计金额
        // A row whose module still has the row's own preferential type has no coupon chosen; a
        // row with a chosen coupon keeps the amount computed when the coupon was picked.
        if (commitOrderModules[position].getPreferentialType() == list.get(position).getPreferentialType()) {
        vh.tv_sum.setText("￥" + getPayAmount(list.get(position).getAmount(),list.get(position).getPreferentialAmount()));
        // This runs on every bind of a row without a chosen coupon, so the listener fires each
        // time such a row is redrawn.
        // Unlike the popup sums, this amount excludes freight.
        if(list.get(position).getPreferentialAmount()!=null){
            commitOrderModules[position].setPayAmount(String.valueOf(getPayAmount(list.get(position).getAmount(),list.get(position).getPreferentialAmount())));
            onPriceChangeListener.onPriceChange();
        }
        } else {
            vh.tv_sum.setText("￥" + commitOrderModules[position].getPayAmount());
        }
        //设置满减
        if (list.get(position).getPromotionInto() != null) {
            vh.rl_cut.setVisibility(View.VISIBLE);
            vh.tv_cut.setText(list.get(position).getPromotionInto());

        } else {
            vh.rl_cut.setVisibility(View.GONE);
        }
        final ViewHolder finalVh = vh;
        //设置优惠券
        if (list.get(position).getPreferentialType() == 0) {
            vh.rl_sale.setVisibility(View.VISIBLE);
            vh.rl_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is built again on each tap. This overwrites the shared popup, list
                    // and adapter fields with the ones for this row.
                    initCouponPPW(list.get(position),finalVh,position);
                    ppw_coupon.showAtLocation(bottom, Gravity.BOTTOM, 0, 0);
                    // Dims the screen behind the popup. The dismiss listener set in initCouponPPW
                    // restores it to 1.
                    setBackgroundAlpha(0.5f);
                }
            });

        } else {
            vh.rl_sale.setVisibility(View.GONE);
        }
        //送货方式
        vh.rl_sendWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The finalVh capture lets the listener update this row's delivery views and
                // recompute the total.
                onSendWayClickListener.onSendWayClick(finalVh, list.get(position), position);
            }
        });
        //设置备注
        if (vh.remarkWatcher != null) {
            vh.editText.removeTextChangedListener(vh.remarkWatcher);
        }
        vh.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remark is written into the module at the captured position on every edit, so
                // the module always holds the latest text.
                commitOrderModules[position].setRemark(finalVh.editText.getText().toString());
            }
        };
        vh.editText.addTextChangedListener(vh.remarkWatcher);
        return convertView;
    }

    /**
     * 设置价格发生改变后的接口事件
     */
    public void setOnPriceChangeListener(OnPriceChangeListener onPriceChangeListener) {
        this.onPriceChangeListener = onPriceChangeListener;
    }

    /**
     * 设置送货方式点击事件
     */
    public void setOnSendWayClickListener(OnSendWayClickListener onSendWayClickListener) {
        this.onSendWayClickListener = onSendWayClickListener;
    }

    /**
     * 设置优惠券点击事件（弹窗）
     */
    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    /**
     * 显示优惠券对话框
     */
    private void initCouponPPW(final ShoppingcarToOrder.RowsBean shoppingcarToOrder, final ViewHolder viewHolder, final int position) {
        View coupon_ppw = LayoutInflater.from(mContext).inflate(R.layout.layout_ppw_coupon, null);
        // The popup fills the width and half the screen height.
        ppw_coupon = new PopupWindow(coupon_ppw, ViewGroup.LayoutParams.MATCH_PARENT, ScreanParameter.getScreenHeight(mContext)/2);

        tv_coupon_close = (TextView) coupon_ppw.findViewById(R.id.rl_ppw_commitOrder_close);
        listView_ppw = coupon_ppw.findViewById(R.id.lv_ppw_coupon);
        rl_noCoupon = (RelativeLayout) coupon_ppw.findViewById(R.id.rl_ppw_noCoupon);
        iv_noCoupon = (ImageView) coupon_ppw.findViewById(R.id.iv_noCoupon);

        list_coupon = new ArrayList<>();
        // Outside-touchable, focusable and a background drawable together let a tap outside the
        // popup, or Back, dismiss it.
        ppw_coupon.setOutsideTouchable(true);
        ppw_coupon.setFocusable(true);
        ppw_coupon.setAnimationStyle(R.style.take_photo_anim);
        ppw_coupon.setBackgroundDrawable(new ColorDrawable());
        ppw_coupon.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        tv_coupon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ppw_coupon.dismiss();
            }
        });
        //设置不使用优惠券的点击监听器
        rl_noCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the row total with no coupon: the row pay amount minus its preferential
                // amount, plus freight unless delivery reads 自提. For example, pay "50",
                // preferential "5" and freight "8" give 53.
                double paymount = getPayAmount(shoppingcarToOrder.getPayAmount(),shoppingcarToOrder.getPreferentialAmount());
                double sendFee;

                if(viewHolder.tv_sendWay.getText().equals("自提")){
                    sendFee=0;
                }else{
                    // Double.parseDouble throws NullPointerException on a null freight string and
                    // NumberFormatException on a non-numeric one.
                    sendFee=Double.parseDouble(shoppingcarToOrder.getFreightPrice());
                }
                double price=calculatePrice(true,paymount,sendFee);
                viewHolder.tv_sum.setText("￥" + price);
                //设置价格
                commitOrderModules[position].setPayAmount(String.valueOf(price));
                onPriceChangeListener.onPriceChange();
                //设置优惠券逻辑
                if(viewHolder.tv_sale.getTag()!=null){
                    //移除优惠券
                    int couponId = ((GoodsCoupon.RowsBean) viewHolder.tv_sale.getTag()).getECouponWalletID();

                    for (int i = 0; i < list_couponId.size(); i++) {
                        if(list_couponId.get(i)==couponId) {

                            list_couponId.remove(i);

                        }
                    }

                }
                // Putting back the row's own preferential id and type makes getView's type check
                // match again. A later redraw then treats the row as having no coupon.
                commitOrderModules[position].setPreferentialId(list.get(position).getPreferentialID());
                commitOrderModules[position].setPreferentialType(list.get(position).getPreferentialType());
                viewHolder.tv_sale.setText("不使用优惠券");
                viewHolder.tv_sale.setTag(null);


                ppw_coupon.dismiss();
            }
        });
        // The current pick's wallet id lets CouponAdapter mark it as selected. When nothing is
        // tagged, the id stays 0 and the "no coupon" image is shown as selected instead.
        int couponId = 0;
        if (viewHolder.tv_sale.getTag() != null) {
            couponId = ((GoodsCoupon.RowsBean) viewHolder.tv_sale.getTag()).getECouponWalletID();
            iv_noCoupon.setImageResource(R.drawable.chose_btn);
        } else {
            iv_noCoupon.setImageResource(R.drawable.chose_btn_sel);
        }
        couponAdapter = new CouponAdapter(mContext, list_coupon, couponId);
        listView_ppw.setAdapter(couponAdapter);
        couponAdapter.setOnCouponClickListener(new CouponAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(CouponAdapter.ViewHolder vh, int couponPosition, final GoodsCoupon.RowsBean rowsBean) {

                    // If the tapped coupon is already in the shared list, its first copy is
                    // removed, so the add below leaves it in the list only once.
                    for (int j = 0; j < list_couponId.size(); j++) {
                        if(rowsBean.getECouponWalletID()==list_couponId.get(j)){
                            Log.i(TAG, "存在: ");
                            list_couponId.remove(j);
                            break;
                        }
                    }
                Log.i(TAG, "不存在: ");
                    if (viewHolder.tv_sale.getTag() != null) {
                        // Integer.valueOf makes this call remove(Object), which drops the id
                        // value. The int overload would treat the id as an index.
                        list_couponId.remove(Integer.valueOf(((GoodsCoupon.RowsBean) viewHolder.tv_sale.getTag()).getECouponWalletID()));
                    }
                    list_couponId.add(rowsBean.getECouponWalletID());

                // The picked coupon is stored as the tag so that reopening the popup and the "no
                // coupon" path can find it.
                viewHolder.tv_sale.setTag(rowsBean);
                viewHolder.tv_sale.setText(rowsBean.getECouponName());
                ppw_coupon.dismiss();

                //计算价格,用户选择优惠券
                double paymount = getPayAmount(shoppingcarToOrder.getPayAmount(),shoppingcarToOrder.getPreferentialAmount());
                double sendFee;

                if(viewHolder.tv_sendWay.getText().equals("自提")){
                    sendFee=0;
                }else{
                    sendFee=Double.parseDouble(shoppingcarToOrder.getFreightPrice());
                }
                // Freight is added first and then the coupon's face value is subtracted. For
                // example, 45 + 8 = 53, and a face value of 10 gives 43. A face value of 60 gives
                // 0 because calculatePrice clamps negative results.
                double price=calculatePrice(true,paymount,sendFee);
                price=calculatePrice(false,price,rowsBean.getFaceValue());

                viewHolder.tv_sum.setText("￥" + price);
                //设置优惠方式为优惠券
                commitOrderModules[position].setPayAmount(String.valueOf(price));
                commitOrderModules[position].setPreferentialId(rowsBean.getECouponWalletID());
                // Type 3 marks a coupon choice. Because it differs from the row's own type (0
                // whenever the coupon row is shown), getView now shows the stored pay amount
                // instead of recomputing it.
                commitOrderModules[position].setPreferentialType(3);

                onPriceChangeListener.onPriceChange();
            }
        });

        //再获取优惠券信息
        loadCoupon(shoppingcarToOrder, listView_ppw);
    }

    /**
     * 获取优惠券
     */
    private void loadCoupon(ShoppingcarToOrder.RowsBean rowsBean, final ListView listView_ppw) {
        Log.i(TAG, "loadCoupon: list_couponId.size()="+list_couponId.size());
        // The request carries the store id, the row pay amount, the user id and the picked coupon
        // ids, for example "12,34", or an empty string when none are picked.
        String couponString = generateCouponString(list_couponId);

        RetrofitClient.createService(ECouponAPI.class)
                .httpsGetgoodsCouponRx(
                        rowsBean.getEstateID(),
                        Double.valueOf(rowsBean.getPayAmount()),
                        UserSingleton.USERINFO.getID(),
                        couponString
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsCoupon>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.toString());
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity<GoodsCoupon> goodsCouponBaseEntity) {
                        // Code 0 means success. The rows replace the shared list's contents, and
                        // the list view height is set to 50dp per coupon, so 4 coupons give 200dp.
                        // couponAdapter is whichever adapter was built last, which is the one for
                        // the open popup.
                        if (goodsCouponBaseEntity.getCode() == 0) {
                            list_coupon.clear();
                            list_coupon.addAll(goodsCouponBaseEntity.getData().getRows());
                            int height = Dp2pxUtil.dip2px(mContext, list_coupon.size() * 50);
                            listView_ppw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                            couponAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(mContext, goodsCouponBaseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 把已选优惠券集合转变成字符串
     */
    private String generateCouponString(List<Integer> list_couponId) {
        // Ids are joined with commas and no trailing comma: [12, 34] gives "12,34", and an empty
        // list gives "".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list_couponId.size(); i++) {
            buffer.append(list_couponId.get(i));
            if(list_couponId.size()!=i+1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // lp is the window's layout params passed in by the caller. Changing its alpha and
        // reapplying it dims or restores the whole window.
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * 计算价格：isAdd为true时相加，否则相减，结果不小于0
     */
    private double calculatePrice(boolean isAdd, double price, double cut) {
        Log.i(TAG, "calculatePrice: price="+price +" cut="+cut);
        // Both operands are converted from double, and the result is rounded half-up to 2
        // decimals. For example, 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(price);
        bd1.setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal bd2 = new BigDecimal(cut);

        double price_sum;
        if (isAdd) {
            price_sum = bd1.add(bd2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        } else {
            price_sum = bd1.subtract(bd2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        }
        // A subtraction that goes below zero is clamped to 0. For example, 10 - 12.5 gives 0.
        if(price_sum<0){
            price_sum=0;
        }
        return price_sum;
    }

    /**
     * 获取最终要支付的价格
     */
    public double getPayAmount(String amount, String PreferentialAmount) {
        double payAmount;
        // With a preferential amount, the result is amount minus preferential, never below 0: "30"
        // and "5" give 25. With null, the amount is parsed as it is.
        if (PreferentialAmount != null) {
            payAmount=calculatePrice(false,Double.valueOf(amount),Double.valueOf(PreferentialAmount));
            if(!(payAmount>=0)){
                payAmount=0;
            }
        } else {
            payAmount = Double.valueOf(amount);
        }
        return payAmount;
    }

    //内部接口
    /**
     * 送货方式点击事件的接口
     */
    public interface OnSendWayClickListener {
        /**
         * 送货方式被点击时调用
         */
        void onSendWayClick(ViewHolder viewHolder,ShoppingcarToOrder.RowsBean rowsBean,int position);
    }

    /**
     * 优惠券点击事件接口
     */
    public interface OnCouponClickListener {
        /**
         * 当优惠券被点击时调用
         */
        void onCouponClick(ViewHolder viewHolder,ShoppingcarToOrder.RowsBean rowsBean,int position);
    }

    /**
     * 价格改变事件
     */
    public interface OnPriceChangeListener {
        void onPriceChange();
    }


    /**
     * Besides the views, tv_sale's tag holds the row's picked coupon. remarkWatcher is kept so a
     * rebind can remove the previous watcher.
     */
    class ViewHolder {
        //店铺
        TextView tv_store;
        //点击弹出优惠券选择弹窗
        RelativeLayout rl_sale;
        //商品表小计部分
        TextView tv_sum;
        //物品数量
        TextView tv_num;
        //优惠券名称
        TextView tv_sale;
        //送货方式，点击弹出选择框
        RelativeLayout rl_sendWay;
        //送货方式的值
        TextView tv_sendWay;
        //运费金额
        TextView tv_yunfei;
        //备注
        EditText editText;
        //适配器中的适配器
        ListView listView;
        RelativeLayout rl_cut;
        TextView tv_cut;
        //备注的监听器
        TextWatcher remarkWatcher;
    }
}
