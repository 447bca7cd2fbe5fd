/*
 * Collects a refund request for one order item and posts it to the server. initView reads the
 * item's name, unit, image, quantity, amount, freight and refund id from the launching Intent and
 * shows them. Two bottom popups, one for the reason and one for the refund type, store the user's
 * choice in reason and refundType; showing either popup dims the window and dismissing it restores
 * full opacity through the shared lp attributes. A single onClick handles popup options and page
 * controls. The submit button posts both choices with the typed text and closes the screen on
 * success.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.GoodsOrderRefundAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.squareup.picasso.Picasso;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderRefundActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_goodsorderrefund)
    RecyclerView recyclerView;
    @BindView(R.id.rl_goodsorder_refund_reason)
    RelativeLayout rl_reason;
    @BindView(R.id.rl_goodsorder_refund_refundType)
    RelativeLayout rl_refundType;
    @BindView(R.id.tv_goodsorderrefund_name)
    TextView tv_goodsName;
    @BindView(R.id.tv_goodsorderrefund_unit)
    TextView tv_goodsUnit;
    @BindView(R.id.tv_goodsorderrefund_num)
    TextView tv_num;
    @BindView(R.id.tv_goodsorderrefund_sum)
    TextView tv_sum;
    @BindView(R.id.tv_goodsorderrefund_reason)
    TextView tv_reason;
    @BindView(R.id.tv_goodsorderrefund_refundType)
    TextView tv_refundType;
    @BindView(R.id.iv_goodsorderrefund_icon)
    ImageView iv_goodsIcon;
    @BindView(R.id.et_goodsorderrefund_refundReason)
    EditText et_reason;
    @BindView(R.id.tv_goodsorderrefund_btn)
    TextView tv_submit;

    /**
     * Popups are built once in onCreate and reused; each show is triggered by a click on the
     * matching row of the page.
     */
    private PopupWindow popupWindow_reason;
    private PopupWindow popupWindow_refundType;
    /**
     * Reason circles and reason labels are paired by index: child i of each row in the popup
     * layout stands for the same reason.
     */
    private ImageView[] arr_imageView;
    private TextView[] arr_textView;
    private TextView tv_refundType1;
    private TextView tv_refundType2;
    private ImageView iv_refundType1;
    private ImageView iv_refundType2;

    private String goodsName = "";
    private String unit = "";
    private String iconURL = "";
    private String sum = "";
    /**
     * Defaults to "0" and is replaced by the "feight" extra unless that extra is empty.
     */
    private String feight = "0";
    private int orderStatus;
    private String maxSum;
    /**
     * Amount shown to the user: item sum plus freight.
     */
    float price = 0;
    /**
     * 0 means no refund type chosen; 1 or 2 after the user picks the first or second option.
     */
    private int refundType = 0;
    private int refundId;
    private int quantity = 0;
    /**
     * 0 means no reason chosen; otherwise the 1-based index of the chosen reason.
     */
    private int reason;

    // 弹窗显示时调整窗口透明度
    WindowManager.LayoutParams lp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_refund;
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView attaches a click listener that shows popupWindow_reason before the popups
        // exist; this works because the listener reads the field only on click, after both init
        // methods have run.
        super.onCreate(savedInstanceState);

        initToolbat();
        initView();
        initRefundTypePPW();
        initRefundReasonPPW();
    }


    //RefundType
    private void initRefundTypePPW() {
        // Holds the window attributes that both popups change: alpha 0.5 while one is shown and
        // 1.0 once it is dismissed.
        lp = getWindow().getAttributes();
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_refund_type, null);
        // 第二步：new一个PopupWindow对象
        popupWindow_refundType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 第三步：设置属性
        popupWindow_refundType.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失
        popupWindow_refundType.setAnimationStyle(R.style.take_photo_anim);// 设置PopupWindow弹出和关闭时的动画
        popupWindow_refundType.setFocusable(true); // 设置使得根布局（或者popupwindow界面上的空间）能够响应点击事件
        popupWindow_refundType.setBackgroundDrawable(new ColorDrawable());// 设置背景

        RelativeLayout rl_type1 = (RelativeLayout) view.findViewById(R.id.rl_ppw_goodsorderrefund_type1);
        RelativeLayout rl_type2 = (RelativeLayout) view.findViewById(R.id.rl_ppw_goodsorderrefund_type2);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_ppw_goodsorderrefundType_close);

        // Each option row is expected to hold its label at child 0 and its check icon at child 1.
        tv_refundType1 = (TextView)rl_type1.getChildAt(0);
        iv_refundType1 = (ImageView)rl_type1.getChildAt(1);
        tv_refundType2 = (TextView)rl_type2.getChildAt(0);
        iv_refundType2 = (ImageView)rl_type2.getChildAt(1);

        rl_type1.setOnClickListener(this);
        rl_type2.setOnClickListener(this);


        // Brings the page back to full opacity however the popup closes: a choice, the close label
        // or a touch outside.
        popupWindow_refundType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        tv_close.setOnClickListener(this);
    }

    //原因PPW
    private void initRefundReasonPPW() {

        lp = getWindow().getAttributes();

        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_goodsorder_refund_reason, null);
        // 第二步：new一个PopupWindow对象
        popupWindow_reason = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 第三步：设置属性
        popupWindow_reason.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失
        popupWindow_reason.setAnimationStyle(R.style.take_photo_anim);// 设置PopupWindow弹出和关闭时的动画
        popupWindow_reason.setFocusable(true); // 设置使得根布局（或者popupwindow界面上的空间）能够响应点击事件
        popupWindow_reason.setBackgroundDrawable(new ColorDrawable());// 设置背景

        LinearLayout ll_text = (LinearLayout) view.findViewById(R.id.ll_ppw_goodsorderrefund_text);
        LinearLayout ll_round = (LinearLayout) view.findViewById(R.id.ll_ppw_goodsorderrefund_round);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_ppw_goodsorderrefund_close);

        // Each circle and label gets its index as tag; onClick uses a non-null tag to spot a
        // reason choice.
        arr_imageView = new ImageView[ll_round.getChildCount()];
        for (int i=0;i<ll_round.getChildCount();i++){
            arr_imageView[i] = (ImageView)ll_round.getChildAt(i);
            arr_imageView[i].setOnClickListener(this);
            arr_imageView[i].setTag(i);
        }

        arr_textView = new TextView[ll_text.getChildCount()];
        for (int i=0;i<ll_text.getChildCount();i++){
            arr_textView[i] = (TextView) ll_text.getChildAt(i);
            arr_textView[i].setOnClickListener(this);
            arr_textView[i].setTag(i);
        }

        popupWindow_reason.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        tv_close.setOnClickListener(this);
    }

    //初始化数据
    private void initView() {
        Intent intent = getIntent();
        goodsName = intent.getStringExtra("name");
        unit = intent.getStringExtra("unit");
        iconURL = intent.getStringExtra("img");
        orderStatus = intent.getIntExtra("status",0);
        refundId = intent.getIntExtra("id",0);
        // The "feight" extra must be present, because equals is called on it directly.
        if (!intent.getStringExtra("feight").equals("")){
            feight = intent.getStringExtra("feight");
        }
        quantity = intent.getIntExtra("quantity",0);
        tv_num.setText("X"+quantity);


            // The "sum" extra must be a number string; e.g. sum "20.5" and freight "3" give a
            // price of 23.5.
            sum = intent.getStringExtra("sum");
            Log.i(TAG, "sum: "+sum+"  feight"+feight);

            if (!feight.equals("") && !sum.equals("")) {
                price = Float.parseFloat(sum) + Float.parseFloat(feight);
            } else {
                price = Float.parseFloat(sum);
            }

        tv_goodsName.setText(goodsName);
        tv_goodsUnit.setText(unit);
        tv_sum.setText(String.valueOf(price));
        Picasso.with(mContext).load(iconURL).error(R.drawable.error).into(iv_goodsIcon);

        rl_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason popup is shown from this listener rather than from onClick, but it
                // dims the window the same way.
                popupWindow_reason.showAtLocation(rl_reason, Gravity.BOTTOM, 0, 0);
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        tv_submit.setOnClickListener(this);
        rl_refundType.setOnClickListener(this);
    }

    //ToolBar 设置
    private void initToolbat() {
        toolbar.setTitle("");
        tv_tittle.setText("订单详情");
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    //返回
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the reason circles and labels carry tags, so this branch runs just for a reason
        // choice and records reason = tag + 1.
        if (view.getTag() != null) {
            // Clears every circle first so at most one reason is marked.
            clearRound();
            int index = (int) view.getTag();
            reason = index+1;
            arr_imageView[index].setImageResource(R.drawable.chose_btn_sel);
            Log.i(TAG, "onClick: "+reason);
            popupWindow_reason.dismiss();

            // Reads the label at the same index as the tapped view, whether the tap was on a
            // circle or on a label.
            String refundReason = arr_textView[index].getText().toString();
            tv_reason.setText(refundReason);
        }
        // Untagged views are routed by id; tagged reason views fall through this switch without
        // matching a case.
        switch (view.getId()){
            case R.id.tv_ppw_goodsorderrefundType_close:
                popupWindow_refundType.dismiss();
                break;
            case R.id.rl_ppw_goodsorderrefund_type1:
                // Unchecks the other option so only one refund type shows as selected.
                iv_refundType2.setImageResource(R.drawable.chose_btn);
                iv_refundType1.setImageResource(R.drawable.chose_btn_sel);
                popupWindow_refundType.dismiss();
                tv_refundType.setText(tv_refundType1.getText().toString());
                refundType = 1;
                break;
            case R.id.rl_ppw_goodsorderrefund_type2:
                iv_refundType1.setImageResource(R.drawable.chose_btn);
                iv_refundType2.setImageResource(R.drawable.chose_btn_sel);
                popupWindow_refundType.dismiss();
                tv_refundType.setText(tv_refundType2.getText().toString());
                refundType = 2;
                break;
            case R.id.tv_ppw_goodsorderrefund_close:
                popupWindow_reason.dismiss();
                break;
            case R.id.rl_goodsorder_refund_refundType:
                popupWindow_refundType.showAtLocation(rl_refundType, Gravity.BOTTOM, 0, 0);
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                break;
            case R.id.tv_goodsorderrefund_btn:
                Log.i(TAG, "onClick: ");
                submit();
                break;
        }
    }

    /**
     * Checks that a reason is chosen, then a refund type, and names the first missing one in a
     * toast; only when both are set does it send the request.
     */
    private void submit() {
        if (reason != 0){
            if (refundType != 0) {
                // Arguments go as refund type, a fixed 0, reason, refund id, current user id and
                // the typed description; the request runs on the IO scheduler and results come
                // back on the main thread, where the toasts and finish run.
                RetrofitClient.createService(GoodsOrderRefundAPI.class)
                        .httpPostGoodsOrderRefundRx(refundType, 0, reason,refundId, UserSingleton.USERINFO.getID(), et_reason.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                Log.i(TAG, "onError: " + e.toString());
                                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                // Code 0 counts as success and closes the screen. Any other code
                                // shows a failure toast and the screen stays open. A failed
                                // request is logged and shows the same failure toast.
                                if (baseEntity.getCode() == 0) {
                                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                                    Log.i(TAG, "onError: " + baseEntity.toString());
                                }
                            }
                        });
            } else {
                Toast.makeText(mContext, "请选择退款类型", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(mContext, "请选择退款原因", Toast.LENGTH_SHORT).show();
        }

    }

    //清除选择
    private void clearRound() {
        // Resets every reason circle to the unselected image; called before a new reason is
        // marked.
        for (int i=0;i<arr_imageView.length;i++){
            arr_imageView[i].setImageResource(R.drawable.chose_btn);
        }
    }
}
