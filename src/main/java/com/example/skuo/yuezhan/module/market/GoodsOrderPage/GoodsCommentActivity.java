/*
 * Lets the user rate an ordered item with one to five stars, write a review, attach pictures and
 * post it, then uploads each picture against the id the server returns for the post. Star taps set
 * score and isComment, and the bottom button either posts the review through commitComment or,
 * once a post id exists, resumes picture upload. commitComment stores the returned id in mPostID
 * and copies the picture list into mTempSendPictures. commitImg then calls itself once per copied
 * path, removing each successfully uploaded path from Container. The screen finishes once the copy
 * is drained and Container is empty; otherwise the button is offered again as a retry.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.GoodsCommentsAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Login.UserInfo;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Repair.PicturesContainer;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.BitmapToBase64;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCommentActivity extends BaseActivity {

    @BindView(R.id.ll_goodsComment_star)
    LinearLayout ll_star;
    @BindView(R.id.ll_goodsComment_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_goodsComment_text)
    LinearLayout ll_text;

    /**
     * Index i of these three arrays holds the number label, the star and the caption of the same
     * rating step, so a tap can repaint all three together.
     */
    private TextView[] arry_score;
    private ImageView[] arry_star;
    private TextView[] arry_text;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;

    @BindView(R.id.iv_goodsComment_icon)
    ImageView iv_icon;

    /**
     * Holds 1 to 5 once a star has been tapped; it is sent as the rating.
     */
    private int score = 0;
    /**
     * Becomes true only in a star's click handler; commitComment refuses to post until it is set.
     */
    private boolean isComment = false;

    @BindView(R.id.et_goodsComment)
    EditText editText;
    @BindView(R.id.tv_goodsComment_btn)
    TextView tv_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_comment;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    private PopupWindow mWaitSending = null;

    /**
     * Working copy of the paths still to try in the current upload round; commitImg removes one
     * per call, while Container keeps only paths not yet uploaded.
     */
    private ArrayList<String> mTempSendPictures = null;
    /**
     * Post id returned by the server; a value above 0 turns the next button press into a picture
     * retry instead of a second post, and it is reset to -1 when the screen finishes successfully.
     */
    private int mPostID = -1;
    private int goodsId = 0, orderId = 0;
    private String imgUrl = "";
    /**
     * Path whose upload is in flight; the next call overwrites it only after the previous callback
     * has run, so removePicture in onNext targets the right file.
     */
    private String mTempSendPictureFile = "";
    private String goodsName = "";
    private String goodsUnit = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_tittle.setText("发表评价");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is absent and are sent unchanged with the comment.
        goodsId = intent.getIntExtra("goodsId",0);
        orderId = intent.getIntExtra("orderId",0);
        imgUrl = intent.getStringExtra("url");
        goodsName = intent.getStringExtra("goodsName");
        goodsUnit = intent.getStringExtra("goodsUnit");
        initView();
        initContainer();
    }

    private void initContainer(){
        //初始化等待框
        ProgressBar ProgressView = new ProgressBar(mContext);
        // The 80dp square popup holding a spinner is shown while pictures upload and dismissed
        // when commitImg runs out of work.
        mWaitSending = new PopupWindow((View)ProgressView, Dp2pxUtil.dip2px(mContext,80), Dp2pxUtil.dip2px(mContext,80));
        Container.initContainerView(this,tv_btn, editText, TAG);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the text post has succeeded, a press only resends pictures that remain in
                // Container, so the review is not posted twice.
                if (mPostID > 0) { //上次点击时已发布了评论
                    mTempSendPictures = (ArrayList<String>) Container.getPictures().clone();//获取本次图片
                    // Checks Container rather than the copy; with nothing left to upload the press
                    // does nothing.
                    if(Container.getPicturesListSize() > 0){ //没有图片的话，不做处理
                        mWaitSending.showAtLocation(tv_btn, Gravity.CENTER,0,0);
                        commitImg();
                    }
                }else{ //发布评论
                    commitComment();
                }
            }
        });
    }

    //发布评论
    private void commitComment(){
        // Without a tapped star the request is not sent and only a hint toast appears.
        if(isComment){
            UserInfo user = UserSingleton.USERINFO;
            //发表请求
            RetrofitClient.createService(GoodsCommentsAPI.class)
                    .httpCommitGoodsCommentRx(user.getID(),user.getUserName(),score,
                            editText.getText().toString(),user.getEstateID(),goodsId,orderId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity<Integer>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                            Log.i(TAG, "onError: "+e.toString());
                        }

                        @Override
                        public void onNext(BaseEntity<Integer> integerBaseEntity) {
                            // Code 0 means success; any other code shows the server's message and
                            // leaves mPostID unchanged, so the next press posts again.
                            if (integerBaseEntity.getCode()==0){
                                mPostID=integerBaseEntity.getData();
                                Toast.makeText(mContext, "评论发表成功", Toast.LENGTH_SHORT).show();
                                //如果没有上传图片则不用继续上传了，直接结束
                                mTempSendPictures = (ArrayList<String>) Container.getPictures().clone();//获取本次图片
                                if (Container.getPicturesListSize() == 0){
                                    editText.setText("");
                                    Log.i(TAG, "onNext: 纯文本评论");
                                    // Reset before finishing so a text-only post leaves no post id
                                    // behind.
                                    mPostID = -1;
                                    finish();
                                }else { //以下是上传图片
                                    Log.i(TAG, "onNext: 开始上传图片");
                                    mWaitSending.showAtLocation(tv_btn, Gravity.CENTER,0,0);
                                    commitImg();
                                }
                            }else {
                                Toast.makeText(mContext, integerBaseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else {
            Toast.makeText(mContext, "亲，先给我们打个分噢~", Toast.LENGTH_SHORT).show();
        }
    }

    //逐张上传图片，每张上传后继续下一张
    private void commitImg() {
        // A null copy only happens if no round has started; the spinner is closed and nothing else
        // changes.
        if(mTempSendPictures == null){
            Log.i(TAG, "commitImg: mTempSendPictures == null");
            mWaitSending.dismiss();
        }else if(mTempSendPictures.size() == 0){ //图片全部处理完毕
            Log.i(TAG, "commitImg: mTempSendPictures.size()  == 0");
            mWaitSending.dismiss();
            // An empty Container after the round means every picture was accepted by the server.
            if (Container.getPicturesListSize() == 0) { //全部上传成功
                Toast.makeText(mContext, "图片上传成功", Toast.LENGTH_SHORT).show();
                tv_btn.setText("提交");
                //初始化
                mPostID = -1;
                finish();
            }else{
                Toast.makeText(mContext, "上传图片未完成，请继续上传！", Toast.LENGTH_SHORT).show();
                // Leaves the screen open so the user can press again to retry the remaining
                // pictures.
                tv_btn.setEnabled(true);
                tv_btn.setText("继续上传");
            }
        }else{ //上传图片
            // Takes the last path; since removal is by value, a duplicate path removes an equal
            // entry, so the copy still shrinks by one per call.
            mTempSendPictureFile = mTempSendPictures.get(mTempSendPictures.size()-1);
            mTempSendPictures.remove(mTempSendPictureFile);
            Log.i(TAG, "commitPict: " + mTempSendPictureFile);
            Bitmap bitmap = BitmapFactory.decodeFile(mTempSendPictureFile);
            String img_base64 = BitmapToBase64.bitmapToBase64(bitmap);
            // When the file cannot be turned into base64 the picture is skipped without a request
            // and stays in Container, so it counts as not uploaded.
            if(img_base64 !=null)
            RetrofitClient.createService(GoodsCommentsAPI.class).
                    httpCommitGoodsCommentImgRx(mPostID, img_base64)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            Log.i(TAG, "onError: "+e.toString());
                            commitImg();
                        }

                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            if(baseEntity.getCode() == 0){
                                Container.removePicture(mTempSendPictureFile);
                            }
                            commitImg();
                        }
                    });
            else
                commitImg();
        }
    }

    private void initView() {
        Picasso.with(mContext)
                .load(imgUrl)
                .into(iv_icon);
        // Each of the three layouts must have at least five children of the matching view type, or
        // the casts and the click handlers fail.
        arry_score = new TextView[5];
        arry_star = new ImageView[5];
        arry_text = new TextView[5];
        for (int i = 0; i < arry_score.length; i++) {
            arry_score[i] = (TextView) ll_score.getChildAt(i);
            arry_text[i] = (TextView) ll_text.getChildAt(i);
        }
        for (int i = 0; i < arry_star.length; i++) {
            arry_star[i] = (ImageView) ll_star.getChildAt(i);
            // The tag stores the star's index so the shared listener knows which star was tapped.
            arry_star[i].setTag(i);
            arry_star[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // Clearing all five first lets a lower rating unhighlight stars above it.
                    // Example: tapping index 2 paints steps 0 to 2 and sets score to 3.
                    clearAllColor();
                    for (int i = 0; i <= tag; i++) {
                        arry_star[i].setImageResource(R.drawable.star_sel);
                        arry_score[i].setTextColor(getResources().getColor(R.color.app_color_primary));
                        arry_text[i].setTextColor(getResources().getColor(R.color.app_color_primary));
                    }
                    score = tag + 1;
                    isComment = true;
                }
            });
        }
    }
    private void clearAllColor() {
        for (int i = 0; i < arry_star.length; i++) {
            arry_star[i].setImageResource(R.drawable.star);
            arry_score[i].setTextColor(getResources().getColor(R.color.grey_600));
            arry_text[i].setTextColor(getResources().getColor(R.color.grey_600));
        }
    }

    /**
     * Picture picker view; it owns the list of chosen paths that commitComment and commitImg read
     * and trim.
     */
    @BindView(R.id.picture_container_goodsComment)
    PicturesContainer Container;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the picker can react to permissions it requested.
        Container.RequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 is Activity.RESULT_CANCELED; a cancelled pick only shows a toast and is
        // neither forwarded to the picker nor passed to super.
        if(resultCode == 0 ){
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        }else {
            Container.ActivityResult(requestCode, resultCode, data);

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();//返回
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
