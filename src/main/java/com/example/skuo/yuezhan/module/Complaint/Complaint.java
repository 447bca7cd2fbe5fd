/*
 * Collects a written suggestion with optional pictures and sends it in two stages: subscrble_data
 * posts the text and gets back a post ID, then subscribe_picture_recursivle uploads the pictures
 * one at a time against that ID. The upload loop works on a copy of the picture container's list.
 * It removes a picture from the container only when the server accepts it, so whatever is left can
 * be retried later under the same ID. mPostID, the copy, the current file path and the waiting
 * popup are shared between the click handler and the asynchronous callbacks, which all run on the
 * main thread. Once nothing is left to upload, the activity closes and opens the order detail
 * screen for the new post.
 */
package com.example.skuo.yuezhan.Module.Complaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.ComplaintAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Complaint.ComplaintPostID;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.DingdanService.OrderDetailActivity;
import com.example.skuo.yuezhan.Module.Repair.PicturesContainer;
import com.example.skuo.yuezhan.Module.webView.WebViewActivity;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.BitmapToBase64;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Complaint extends BaseActivity {
    @BindView(R.id.complaint_root)
    FlexboxLayout root_view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.Contractor) TextView Contractor;
    @BindView(R.id.Phone) TextView Phone;
    @BindView(R.id.Address) TextView Adress;
    @BindView(R.id.picture_container)
    PicturesContainer Container;
    @BindView(R.id.text_input)
    EditText InputText;
    @BindView(R.id.Subscribe) Button Subscribe;
    @BindView(R.id.more_question)TextView more_text;

    /**
     * -1 means the text has not been posted yet; a positive value is the server's ID for the post,
     * and the submit button then only uploads the pictures still left in the container.
     */
    private int mPostID = -1;
    /**
     * Working copy of the container's picture paths for the current upload pass; the loop shrinks
     * this list, while the container loses only pictures the server accepted.
     */
    private ArrayList<String> mTempSendPictures = null;
    /**
     * Path of the picture currently being uploaded, read back in the upload callback to remove the
     * right entry from the container.
     */
    private String mTempSendPictureFile = "";
    /**
     * Progress popup shown during picture uploads; while it is showing, onCompleted of the text
     * post leaves the button disabled.
     */
    private PopupWindow mWaitSending = null;
    private boolean isClicked = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, Complaint.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    void initView() {
        mPostID = -1;

        toolbar_title.setText("建议");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        Contractor.setText(UserSingleton.USERINFO.UserName);
        Phone.setText(UserSingleton.USERINFO.Phone);
        Adress.setText(UserSingleton.USERINFO.Address);

        Subscribe.setText("提交");

        ProgressBar ProgressView = new ProgressBar(mContext);

        // The popup wraps a bare progress bar in an 80 dp square, converted to pixels for the
        // screen density.
        mWaitSending = new PopupWindow(ProgressView, Dp2pxUtil.dip2px(mContext, 80), Dp2pxUtil.dip2px(mContext, 80));

        Container.initContainerView(this, Subscribe, InputText, TAG);

        // throttleFirst passes the first click and drops any others for the next 500 ms, so a
        // double tap opens the help page only once.
        RxView.clicks(more_text).throttleFirst(500, TimeUnit.MILLISECONDS)   .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        String url_web = String.format("%s/CommonProblem/index", "http://www.app-host.example:806/");
                        intent.putExtra("url", url_web);
                        startActivity(intent);
                    }
        });

        // The same 500 ms throttle covers the gap before the request's onStart disables the
        // button.
        RxView.clicks(Subscribe).throttleFirst(500, TimeUnit.MILLISECONDS)   .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // complaint already posted: only upload the remaining pictures
                        if (mPostID > 0) {
                            // Retry path: takes a fresh copy of the pictures still in the
                            // container; if the container is empty, the click does nothing.
                            mTempSendPictures = (ArrayList<String>) Container.getPictures().clone();
                            if (Container.getPicturesListSize() > 0) {
                                mWaitSending.showAtLocation(root_view, Gravity.CENTER, 0, 0);
                                subscribe_picture_recursivle();
                            }
                        } else {
                            subscrble_data();
                        }
                    }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Container.RequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so a cancelled result only shows a toast and is passed to neither
        // the container nor the superclass.
        if (resultCode == 0 /* RESULT_CANCELED */) {
            Toast.makeText(getApplication(), "取消",
                    Toast.LENGTH_LONG).show();
        } else {
            Container.ActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * mPostID must still hold the post's ID here, which is why callers reset it to -1 only after
     * this call; finish() only schedules destruction, so mContext can still start the next
     * activity.
     */
    protected void openOrderDetailActivity() {
        Intent intent=new Intent(mContext,OrderDetailActivity.class);
        Bundle bundle=new Bundle();

        bundle.putInt("id",mPostID);
        bundle.putInt("orderType", 2);
        intent.putExtras(bundle);

        finish();
        mContext.startActivity(intent);
    }

    void subscrble_data() {
        //set input data
        String Description = InputText.getText().toString().trim();

        // Input that is empty after trimming stops here with a toast and no request; for example "
        // " becomes "" and is rejected.
        if (Description == null || Description.length() <= 0) {
            ToastUtils.showToast(mContext, "请先输入建议详情！");
            return;
        }

        // The post runs on the IO scheduler and its callbacks come back on the main thread, so
        // they may touch views directly.
        RetrofitClient.createService(ComplaintAPI.class)
                .httpsSubmitComplaintRx(0 , Description, UserSingleton.USERINFO.ID, UserSingleton.USERINFO.EstateID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<ComplaintPostID>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d();
                        Subscribe.setEnabled(false);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d();
                        // While pictures are uploading, the upload loop re-enables the button.
                        if (!mWaitSending.isShowing()) {
                            Subscribe.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        ToastUtils.showToast(mContext, "网络连接异常！");
                        // A failed request leaves mPostID at -1, so the next click posts the text
                        // again.
                        Subscribe.setEnabled(true);
                    }

                    @Override
                    public void onNext(BaseEntity<ComplaintPostID> result) {
                        Logger.d();
                        // Code 0 means the post was accepted; the returned ID is kept so picture
                        // uploads and the detail screen refer to this post.
                        if (result.getCode() == 0) {
                            mPostID = result.getData().GetID();
                            Log.i(TAG, "postid=" + mPostID);

                            mTempSendPictures = (ArrayList<String>) Container.getPictures().clone();

                            // With no pictures the post is complete at once: the field is cleared
                            // and the detail screen opens.
                            if (Container.getPicturesListSize() == 0) {
                                InputText.setText("");
                                ToastUtils.showToast(mContext,"建议提交成功，请等待物业联系！");
                                openOrderDetailActivity();
                                mPostID = -1;
                            } else {
                                mWaitSending.showAtLocation(root_view, Gravity.CENTER, 0, 0);
                                subscribe_picture_recursivle();
                            }
                        } else if (result.getCode() == 97) {

                        } else {
                            // Any other code only shows a failure toast; onCompleted then
                            // re-enables the button, because the popup is not showing.
                            ToastUtils.showToast(mContext, "建议提交失败，请重试！");
                        }
                    }
                });
    }
    /**
     * Uploads one picture per call and calls itself from the request's callback, so uploads run
     * one after another, last path first, until the copy is empty. Example: with three pictures
     * where the second upload fails, each is tried once, the container keeps one picture, the
     * button text changes, and the next click copies that single path and tries again under the
     * same mPostID.
     */
    void subscribe_picture_recursivle() {
        if (mTempSendPictures == null) {
            mWaitSending.dismiss();
            return;
        }
        if (mTempSendPictures.size() == 0) {
            mWaitSending.dismiss();
            // Success is judged by the container, not the copy: only pictures the server accepted
            // were removed from it.
            if (Container.getPicturesListSize() == 0) {
                Toast.makeText(mContext,"建议提交成功，请等待物业联系！",Toast.LENGTH_SHORT).show();
                Subscribe.setText("提交");

                openOrderDetailActivity();

                mPostID = -1;
            } else {
                Toast.makeText(mContext,"上传图片未完成，请继续上传！",Toast.LENGTH_SHORT).show();
                Subscribe.setEnabled(true);
                Subscribe.setText("继续上传");
            }
        } else {
            // Takes the last path and then removes it from the copy by value; mTempSendPictureFile
            // keeps it for the callback.
            mTempSendPictureFile = mTempSendPictures.get(mTempSendPictures.size()-1);
            mTempSendPictures.remove(mTempSendPictureFile);
            Log.i(TAG, "commitPict: "+mTempSendPictureFile);
            // The file is decoded to a bitmap and sent as a Base64 string; if that gives null, the
            // picture is skipped.
            String Base64Pic = BitmapToBase64.bitmapToBase64(BitmapFactory.decodeFile(mTempSendPictureFile));
            if (Base64Pic != null) {
                RetrofitClient.createService(ComplaintAPI.class)
                        .httpsUploadPhotoRx(mPostID, Base64Pic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error is treated like a rejection: the picture stays in the
                                // container and the loop moves on, so one failure does not stop
                                // the rest.
                                Log.i(TAG, "onError: e"+e.toString());
                                subscribe_picture_recursivle();
                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                if (baseEntity.getCode() == 0) {
                                    // Only an accepted upload removes the picture from the
                                    // container, which is the list a later retry pass reads.
                                    Container.removePicture(mTempSendPictureFile);
                                }
                                subscribe_picture_recursivle();
                            }
                        });
            } else {
                // A picture that cannot be decoded stays in the container and the loop moves on.
                subscribe_picture_recursivle();
            }
        }
    }
}
