/*
 * Shows one after-sale record. onCreate sets up the toolbar, then initView reads the intent extras
 * and shows the goods name, unit and image straight from them. Next, one of two Retrofit requests
 * fetches the rest of the record. A non-zero "orderSlaveId" extra picks the lookup by sub-order
 * id; otherwise the "id" extra is used as the refund id. Both requests run on the io scheduler and
 * deliver on the main thread. On code 0 they fill status, times, reason, type, quantity and refund
 * code; on any other code, or an error, they show a toast. initView must run before the load,
 * because it sets the ids and the flag that picks the request.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.GoodsOrderRefundAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderRefundDetail;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.squareup.picasso.Picasso;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderRefundDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.tv_refundDetail_status)
    TextView tv_status;
    @BindView(R.id.tv_refundDetail_time)
    TextView tv_time;
    @BindView(R.id.tv_refundDetail_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.iv_refundDetail)
    ImageView iv_goodsIcon;
    @BindView(R.id.tv_refundDetail_goodsUnit)
    TextView tv_unit;
    @BindView(R.id.tv_refundDetail_type)
    TextView tv_refundType;
    @BindView(R.id.tv_refundDetail_reason)
    TextView tv_refundReason;
    @BindView(R.id.tv_refundDetail_Refundtime)
    TextView tv_refundTime;
    @BindView(R.id.tv_refundDetail_id)
    TextView tv_refundId;
    @BindView(R.id.tv_refundDetail_sum)
    TextView tv_sum;

    /**
     * Taken from the "id" extra, and 0 when that extra is absent.
     */
    private int refundId;
    /**
     * Taken from the "orderSlaveId" extra. A non-zero value switches loading to the sub-order
     * lookup.
     */
    private int orderSlaveId;
    private String goodsName = "";//商品名
    private String unit = "";//商品标准
    private String iconURL = "";//商品图片url
    private int orderStatus;//订单状态

    /**
     * Set only in initView. onCreate reads it right after that call.
     */
    private boolean isOrderSlaved = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_refund_detail;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this returns, so they must already be bound by
        // then.
        super.onCreate(savedInstanceState);
        initToolBar();
        initView();
        //通过售后id获取详情，或者通过订单子单id获取
        if (isOrderSlaved) {
            loadDataForSlaveId();
        } else {
            loadData();
        }
    }

    /**
     * 根据订单子单id获取售后详情
     */
    private void loadDataForSlaveId() {
        // Fetches the record by sub-order id. The network call runs on an io thread, and the
        // results are observed on the main thread so onNext can update the views directly.
        RetrofitClient.createService(GoodsOrderRefundAPI.class).httpGetGoodsOrderRefundForSalveIdRx(orderSlaveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsOrderRefundDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged and shown as a toast. There is no retry, and
                        // the views keep the values initView set.
                        Log.i(TAG, "onError: " + e.toString());
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(BaseEntity<GoodsOrderRefundDetail> goodsOrderRefundDetailBaseEntity) {
                        // Code 0 means success. Any other code shows the same failure toast as
                        // onError.
                        if (goodsOrderRefundDetailBaseEntity.getCode() == 0) {

                            GoodsOrderRefundDetail  data = goodsOrderRefundDetailBaseEntity.getData();
                            tv_status.setText(data.getStatusText());
                            tv_refundTime.setText(cutCharAfterPoint(data.getRefundTime()));
                            tv_refundReason.setText(data.getReasonText());
                            tv_refundType.setText(data.getRefundTypeText());
                            // A null deal time means the record has not been handled yet, and the
                            // view shows a fixed notice instead of a time.
                            if (data.getDealTime() != null) {
                                tv_time.setText(cutCharAfterPoint(data.getDealTime()));
                            } else {
                                tv_time.setText("暂未受理");
                            }
                            // The string concatenation makes a String, so the CharSequence
                            // overload of setText is used. An int passed directly would be read as
                            // a string resource id.
                            tv_sum.setText(data.getQuantity() + "");
                            tv_refundId.setText(data.getRefundCode());

                        } else {
                            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * 根据id加载售后详细信息
     */
    private void loadData() {

        // Same handling as loadDataForSlaveId. Only the request is keyed by the refund id instead.
        RetrofitClient.createService(GoodsOrderRefundAPI.class).httpGetGoodsOrderRefundRx(refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsOrderRefundDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.toString());
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(BaseEntity<GoodsOrderRefundDetail> goodsOrderRefundDetailBaseEntity) {
                        if (goodsOrderRefundDetailBaseEntity.getCode() == 0) {

                            GoodsOrderRefundDetail  data = goodsOrderRefundDetailBaseEntity.getData();
                            tv_status.setText(data.getStatusText());
                            tv_refundTime.setText(cutCharAfterPoint(data.getRefundTime()));
                            tv_refundReason.setText(data.getReasonText());
                            tv_refundType.setText(data.getRefundTypeText());
                            if (data.getDealTime() != null) {
                                tv_time.setText(cutCharAfterPoint(data.getDealTime()));
                            } else {
                                tv_time.setText("暂未受理");
                            }
                            tv_sum.setText(data.getQuantity() + "");
                            tv_refundId.setText(data.getRefundCode());

                        } else {
                            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    private void initView() {
        // getStringExtra returns null for a missing key. So these fields replace their
        // empty-string defaults with null when the caller leaves an extra out.
        Intent intent = getIntent();
        goodsName = intent.getStringExtra("name");
        unit = intent.getStringExtra("unit");
        iconURL = intent.getStringExtra("img");
        orderStatus = intent.getIntExtra("status", 0);
        refundId = intent.getIntExtra("id", 0);
        orderSlaveId = intent.getIntExtra("orderSlaveId", 0);
        // Zero, the default for a missing extra, keeps the refund-id path.
        if (orderSlaveId != 0) {
            isOrderSlaved = true;
        }
        // Goods name, unit and image come only from the extras. The network responses never set
        // them.
        Picasso.with(mContext).load(iconURL)
                .error(R.drawable.error)
                .into(iv_goodsIcon);
        tv_goodsName.setText(goodsName);
        tv_unit.setText(unit);
    }

    private void initToolBar() {
        // The built-in title is blanked so that only the custom title view shows text.
        toolbar.setTitle("");
        tv_tittle.setText("售后详情");
        setSupportActionBar(toolbar);
        // Safe to dereference here, because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 去除小数点以后的文字
     */
    public String cutCharAfterPoint(String time) {
        String afterTime ;
        afterTime = time.replaceAll("T", " ");
        if (afterTime.contains(".") ) {

            int index = afterTime.lastIndexOf(".");
            afterTime = afterTime.substring(0, index);
        }
        return afterTime;
    }
}
