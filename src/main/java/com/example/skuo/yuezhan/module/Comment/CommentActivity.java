/*
 * Rating screen for an order. It reads the order type and id from the launching Intent and lets
 * the user tap stars for quality and speed. On submit it sends the scores and typed text to one of
 * three back-end services chosen by type. Star clicks set the flags and scores that comment()
 * checks before any request is made. Each request runs on the io scheduler, and its result is
 * handled on the main thread: a response code of 0 closes the screen, and anything else shows a
 * failure toast. The bound view fields are used right after super.onCreate, so binding must
 * already be done by then.
 */
package com.example.skuo.yuezhan.Module.Comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.ComplaintAPI;
import com.example.skuo.yuezhan.API.HouseKeepingAPI;
import com.example.skuo.yuezhan.API.RepairAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentActivity extends BaseActivity {
    /**
     * Each flag turns true once any star in its row is tapped. Each score is that row's 1-based
     * star count and stays 0 until a tap.
     */
    private boolean flag_quality=false,flag_speed=false;
    private int Score_quality,Score_speed;
    @BindView(R.id.tv_comment_devider)
    TextView tv_divider;
    @BindView(R.id.ll_comment_speed)
    LinearLayout ll_speed;
    @BindView(R.id.ll_comment_qaulity_star)
    LinearLayout ll_quality_star;
    @BindView(R.id.ll_comment_speed_star)
    LinearLayout ll_speed_star;
    @BindView(R.id.et_comment)
    EditText editText;
    @BindView(R.id.tv_comment_commit)
    TextView tv_commit;
    private String content;
    private int orderType;
    private int orderID;

    @BindView(R.id.toolbar_title)
    TextView tv_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitle("");
        tv_title.setText("评价");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);


        Intent intent = getIntent();
        // Missing extras default to 0. Type 0 matches no branch in comment(), so submitting then
        // only shows the rate-first toast.
        orderType = intent.getIntExtra("type",0);
        orderID = intent.getIntExtra("id",0);

        // Type 3 has no speed rating, so the speed row and its divider are hidden and comment()
        // checks only the quality flag.
        if(orderType==3)
        {
            ll_speed.setVisibility(View.GONE);
            tv_divider.setVisibility(View.GONE);
        }

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });

        // Star listeners are attached once here. Taps can only occur after onCreate returns, so
        // the flags start false for each new screen.
        initCommentQuality();
        initCommentSpeed();
    }

    @Override
    protected String getTAG() {
        return "CommentActivity";
    }

    /* 评论的时候根据不同类型进行相应的评论
    * 1：repair；2：Complaint；3：housekeeping
    * */
    public void comment()
    {
        // The text is read at submit time and sent as typed, even when empty; only the star
        // ratings are required.
        content = editText.getText().toString();
        // Types 1 and 2 need both ratings. For example, type 1 with only quality tapped falls
        // through to the toast.
        if(orderType==1&&flag_quality==true&&flag_speed==true)
        {
            commitRepair();
        }
        else if(orderType==2&&flag_quality==true&&flag_speed==true)
        {
            commitComplaint();
        }else if(orderType==3&&flag_quality==true)
        {
            commitHousekeeping();
        }else{
            Toast.makeText(mContext, "请先评分后再提交", Toast.LENGTH_SHORT).show();
        }
    }

    private void commitHousekeeping() {
        // Sends the order id, the quality score and the text. On a transport error the toast
        // includes the exception text; on a reply, code 0 closes the screen and any other code is
        // shown in the toast.
        RetrofitClient.createService(HouseKeepingAPI.class)
                .httpsConfirmAppointmnetRx(orderID,Score_quality,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "提交失败" + e.toString(), Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        Log.i(TAG, "onNext: "+baseEntity.getCode());
                        if(baseEntity.getCode() == 0)
                        {
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else
                        {
                            Toast.makeText(mContext, "提交失败" + baseEntity.getCode(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void commitComplaint() {
        // Sends the order id, the text, then the quality and speed scores, in that order. A reply
        // with code 0 closes the screen; an error or any other code only toasts.
        RetrofitClient.createService(ComplaintAPI.class)
                .httpsComplaintComfirmRx(orderID,content,Score_quality,Score_speed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if(baseEntity.getCode()==0)
                        {
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void commitRepair() {
        // Uses the same argument order and result handling as the complaint call, against the
        // repair service.
        RetrofitClient.createService(RepairAPI.class)
                .httpsDeleteRepairRx(orderID,content,Score_quality,Score_speed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if(baseEntity.getCode()==0)
                        {
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else
                            Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //--------------------------------初始化---------------------------------
    private void initCommentSpeed() {
        // Each star's tag stores its index, so the listener knows which star was tapped. Tapping
        // the third star (tag 2) clears every star, fills indices 0 through 2, and sets
        // Score_speed to 3.
        for(int i=0;i<ll_speed_star.getChildCount();i++)
        {
            ImageView iv = (ImageView) ll_speed_star.getChildAt(i);
            iv.setTag(i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag_speed = true;
                    // The tag is an Integer set above, and the cast unboxes it back to the index.
                    int position=(int)v.getTag();
                    // Clearing every star first lets a lower rating replace a higher one. Going
                    // from 4 stars to 2 leaves indices 2 and 3 empty.
                    for(int i=0;i<ll_speed_star.getChildCount();i++)
                    {
                        ((ImageView)(ll_speed_star.getChildAt(i))).setImageResource(R.drawable.star);
                    }

                    for(int i=0;i<=position;i++)
                    {
                        ((ImageView)(ll_speed_star.getChildAt(i))).setImageResource(R.drawable.star_sel);
                    }
                    Score_speed = position+1;
                }
            });
        }
    }

    private void initCommentQuality() {
        // Works the same way as initCommentSpeed, but for the quality row. It sets flag_quality
        // and Score_quality, which every order type needs.
        for(int i=0;i<ll_quality_star.getChildCount();i++)
        {
            ImageView iv = (ImageView) ll_quality_star.getChildAt(i);

            iv.setTag(i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag_quality = true;
                    int position=(int)v.getTag();
                    for(int i=0;i<ll_quality_star.getChildCount();i++)
                    {
                        ((ImageView)(ll_quality_star.getChildAt(i))).setImageResource(R.drawable.star);
                    }

                    for(int i=0;i<=position;i++)
                    {
                        ((ImageView)(ll_quality_star.getChildAt(i))).setImageResource(R.drawable.star_sel);
                    }
                    Score_quality = position+1;
                    Log.i(TAG, "onClick: "+Score_quality);
                }
            });

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, supplied to the base activity.
        return R.layout.activity_comment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret=true;
        switch (item.getItemId()) {
            // The toolbar's up arrow, set in onCreate, closes the screen without submitting.
            case android.R.id.home:
                finish();
                break;
            default:
                // Other menu items are left to the default handling and its return value.
                ret=super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
