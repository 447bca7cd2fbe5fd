/*
 * Android screen for filing a repair request. It loads repair categories into a spinner and fills
 * contact fields from the logged-in user. On submit it posts the request, then uploads attached
 * pictures one at a time against the returned post ID. mPostID is the shared state: -1 means no
 * request has been accepted yet, and a positive value means only pictures remain, so the submit
 * button retries the leftover pictures instead of posting again. When the picture container is
 * empty after an upload pass, the order detail screen opens and this one finishes.
 */
package com.example.skuo.yuezhan.Module.Repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.ClauseAPI;
import com.example.skuo.yuezhan.API.RepairAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Clause.Clause;
import com.example.skuo.yuezhan.Entity.Repair.RepairPostID;
import com.example.skuo.yuezhan.Entity.Repair.RepairType;
import com.example.skuo.yuezhan.Entity.Repair.RepairTypeList;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.DingdanService.OrderDetailActivity;
import com.example.skuo.yuezhan.Module.Housekeeping.MoreInformationActivity;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.BitmapToBase64;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.Util.NetUtils;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Repair extends BaseActivity {
    /**
     * Backing list shared with RepairTypeAdapter. initDatas clears and refills this same object
     * and then notifies the adapter, so it must never be reassigned.
     */
    private List<RepairType>                RepairTypesList = new ArrayList<>();
    private ArrayAdapter<RepairType>        RepairTypeAdapter = null;
    /**
     * Holds -1 until a request succeeds, then the server's ID. The submit click handler reads it
     * to choose between posting a new request and retrying pictures. It is reset to -1 only after
     * openOrderDetailActivity has read it.
     */
    private int                             mPostID = -1;
    @BindView(R.id.toolbar_title)   TextView toolbar_title;
    @BindView(R.id.layout)          RelativeLayout layout;
    @BindView(R.id.toolbar)         Toolbar toolbar;
    @BindView(R.id.RepairPoint)     TimePickView RepairPoint;
    @BindView(R.id.picture_container) PicturesContainer Container;
    @BindView(R.id.RepairTypes)     Spinner RepairTypes;
    @BindView(R.id.Subscribe)       Button Subscribe;
    @BindView(R.id.Contractor)      TextView Contractor;
    @BindView(R.id.Phone)           TextView Phone;
    @BindView(R.id.Address)         TextView Adress;
    @BindView(R.id.text_agreement)  TextView mAgreement;
    @BindView(R.id.text_input)      EditText InputText;
    @BindView(R.id.repair_root)     FlexboxLayout root_view;
    @BindView(R.id.checkBox)        AppCompatCheckBox checkBox;

    /**
     * Working copy of the container's picture paths for one upload pass;
     * subscribe_picture_recursivle consumes it from the end.
     */
    private ArrayList<String> mTempSendPictures = null;
    /**
     * Path currently being uploaded, kept in a field so the upload callback can remove exactly
     * that path from the container on success.
     */
    private String mTempSendPictureFile = "";
    /**
     * Progress popup shown while a picture pass runs and dismissed when the pass ends.
     */
    private PopupWindow mWaitSending = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts this screen from the given activity without extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, Repair.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
    }

    /**
     * Resetting mPostID here means every new instance starts with a fresh request rather than a
     * picture retry.
     */
    void initView() {
        mPostID = -1;

        toolbar_title.setText("报修");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //默认 强制添加返回键
        /*toolbar 返回键事件处理*/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // Reads UserSingleton.USERINFO directly, so user info must already be loaded before this
        // screen opens.
        Contractor.setText(UserSingleton.USERINFO.UserName);
        Phone.setText(UserSingleton.USERINFO.Phone);
        Adress.setText(UserSingleton.USERINFO.Address);
        // ArrayAdapter renders each RepairType with its toString in both the closed spinner and
        // the drop-down.
        RepairTypeAdapter = new ArrayAdapter<RepairType>(mContext, R.layout.spinner_item1_layout, RepairTypesList);
        RepairTypeAdapter.setDropDownViewResource(R.layout.spinner_item1_layout);
        RepairTypes.setAdapter(RepairTypeAdapter);
        Subscribe.setText("提交");
        ProgressBar ProgressView = new ProgressBar(mContext);
        // An 80dp square popup wrapping an indeterminate ProgressBar, converted to pixels for the
        // current screen density.
        mWaitSending = new PopupWindow(ProgressView, Dp2pxUtil.dip2px(mContext, 80.0f), Dp2pxUtil.dip2px(mContext, 80.0f));
        Container.initContainerView(this, Subscribe, InputText, TAG);

        // throttleFirst ignores further clicks for 500 ms after one is handled, so a double tap
        // fetches the terms only once.
        RxView.clicks(mAgreement).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getAgreementText();
            }
        });

        // The same 500 ms throttle keeps a double tap from posting the request twice.
        RxView.clicks(Subscribe).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Nothing is sent until the service-terms checkbox is ticked.
                if (!checkBox.isChecked()){
                    ToastUtils.showToast(mContext, "请阅读并同意服务条款！");
                    return;
                }
                // A positive mPostID means the request already exists. This branch only retries
                // pictures still in the container, and does nothing if none remain.
                if (mPostID > 0){
                    //先给提示用户，图片还没有上传成功，点击之后就继续上传图片。
                    //已经成功上传了部分图片。根据图片数量判断是否递归上传
                    //上面递归上传的过程中，已经自动删除已上传成功的图片
                    mTempSendPictures = (ArrayList<String>) Container.getPictures().clone();// 赋值数据
                    // clone makes a separate list, so removals during the pass do not shrink the
                    // container's list, which only loses pictures that uploaded successfully.
                    if (Container.getPicturesListSize() > 0){
                        mWaitSending.showAtLocation(root_view, Gravity.CENTER, 0, 0);
                        subscribe_picture_recursivle();
                    }
                }
                else{
                    subscrble_data();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the time picker is showing, Back closes it and consumes the key. The repeat-count
        // check ignores auto-repeat from a held key.
        if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 &&  RepairPoint.isShowing()){
            RepairPoint.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the service terms for the user's estate and shows their content in
     * MoreInformationActivity. Code 97 shows the server message, and any other non-zero code is
     * ignored without feedback.
     */
    protected void getAgreementText(){
        RetrofitClient.createService(ClauseAPI.class).httpsGetEstateRepairClauseRx(UserSingleton.USERINFO.EstateID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<Clause>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d();
                    }
                    @Override
                    public void onCompleted() {
                        Logger.d();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        NetUtils.checkHttpException(mContext, e, layout);
                    }
                    @Override
                    public void onNext(BaseEntity<Clause> result) {
                        Logger.d();
                        if (result.getCode() == 0){
                            MoreInformationActivity.launch(Repair.this, result.getData().Content);
                        }
                        else if (result.getCode() == 97)
                        {
                            ToastUtils.showToast(mContext, result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the picture container before the default handling.
        Container.RequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 0 is Activity.RESULT_CANCELED. That case only shows a toast and skips both
        // the container and super.onActivityResult.
        if (resultCode == 0)
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        else {
            Container.ActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Validates the form, then posts the request. If no repair type is selected, for example
     * because loading the list failed and the spinner is empty, it shows a toast, reloads the
     * types and returns.
     */
    void subscrble_data() {
        // The arrival time text is sent trimmed, exactly as the time picker shows it.
        String date_arrive = RepairPoint.getText().trim();
        String Description = InputText.getText().toString();
        int RepairTypeID = 0;
        if (RepairTypes.getSelectedItem() != null) {
            RepairTypeID =((RepairType)RepairTypes.getSelectedItem()).GetID();
        } else {
            ToastUtils.showToast(mContext, "请选择报修类型！");
            initDatas();
            return;
        }
        // EditText text is never null here, so this effectively rejects only empty input;
        // whitespace-only text passes.
        if (Description == null || Description.length() <= 0) {
            ToastUtils.showToast(mContext, "请先输入报修详情！");
            return;
        }
        RetrofitClient.createService(RepairAPI.class)
                .httpsSubmitRepairRx(RepairTypeID, Description, UserSingleton.USERINFO.ID, UserSingleton.USERINFO.EstateID, date_arrive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<RepairPostID>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d();
                        // The button stays disabled while the request is in flight.
                        Subscribe.setEnabled(false);
                    }
                    @Override
                    public void onCompleted() {
                        Logger.d();
                        // onCompleted runs after onNext. If pictures are pending, mPostID is now
                        // positive, so the button stays disabled until the upload pass re-enables
                        // it. On code 97, or when there are no pictures, mPostID is -1 and the
                        // button comes back.
                        if (mPostID < 0) {
                            Subscribe.setEnabled(true);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        NetUtils.checkHttpException(mContext, e, layout);
                        Subscribe.setEnabled(true);
                    }
                    @Override
                    public void onNext(BaseEntity<RepairPostID> result) {
                        Log.i(TAG, "onNext: " + new Gson().toJson(result));
                        Logger.d();
                        if (result.getCode() == 0) {
                            // Stored before uploading so every picture attaches to this request,
                            // and a later press retries pictures instead of posting a duplicate.
                            mPostID = result.getData().GetID();
                            Log.i(TAG, "postid=" + mPostID);
                            // 如果没有图片需要上传，就不需要继续了。
                            mTempSendPictures = (ArrayList<String>) Container.getPictures().clone();// 赋值数据
                            // With no pictures the form is reset and the detail screen opens.
                            // mPostID must be reset after openOrderDetailActivity, because that
                            // method reads it.
                            if (Container.getPicturesListSize() == 0) {
                                InputText.setText("");
                                RepairPoint.setViewText("尽快上门");
                                ToastUtils.showToast(mContext, "报修提交成功，请等待物业联系！");
                                openOrderDetailActivity();
                                mPostID = -1;
                            }
                            else{
                                mWaitSending.showAtLocation(root_view, Gravity.CENTER, 0, 0);
                                subscribe_picture_recursivle();
                            }
                        }
                        else if (result.getCode() == 97)
                            ToastUtils.showToast(mContext, result.getMessage());
                    }
                });
    }

    /**
     * Passes the request ID as "id" with orderType 1. finish only schedules the close, so starting
     * the next activity afterwards still works.
     */
    protected void openOrderDetailActivity(){
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("id", mPostID);
        bundle.putInt("orderType", 1);
        intent.putExtras(bundle);
        finish();
        mContext.startActivity(intent);
    }
    /**
     * Uploads one picture per call and calls itself again from each callback until the copy is
     * empty. Example: container [a,b,c]; c succeeds and is removed, b fails, a succeeds; the copy
     * is now empty, the container still holds [b], so the user sees "continue uploading" and the
     * button is re-enabled.
     */
    void subscribe_picture_recursivle(){
        if (mTempSendPictures == null) {
            mWaitSending.dismiss();
        }
        else if (mTempSendPictures.size() == 0) {
            mWaitSending.dismiss();
            // The container counts only pictures not yet uploaded successfully, so zero means the
            // whole request, pictures included, is stored.
            if (Container.getPicturesListSize() == 0){
                Toast.makeText(mContext, "报修提交成功，请等待物业联系！", Toast.LENGTH_SHORT).show();
                Subscribe.setText("提交");
                openOrderDetailActivity();
                mPostID = -1;
            }
            else{
                Toast.makeText(mContext, "上传图片未完成，请继续上传！", Toast.LENGTH_SHORT).show();
                Subscribe.setEnabled(true);
                Subscribe.setText("继续上传");
            }
        }
        else {
            // Takes the last entry so the list shrinks from the end on each step.
            mTempSendPictureFile = mTempSendPictures.get(mTempSendPictures.size() - 1);
            mTempSendPictures.remove(mTempSendPictureFile);
            Log.i(TAG, "commitPict: " + mTempSendPictureFile);
            String picture_base64 = BitmapToBase64.bitmapToBase64(BitmapFactory.decodeFile(mTempSendPictureFile));
            // If the picture cannot be encoded it is skipped but stays in the container, so the
            // pass ends with the retry prompt.
            if (picture_base64 != null) {
                RetrofitClient.createService(RepairAPI.class)
                        .httpsUploadPhotoRx(mPostID, picture_base64)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                Log.i(TAG, "onError: e" + e.toString());
                                // A network error skips this picture, leaving it in the container,
                                // and the pass moves on to the next one.
                                subscribe_picture_recursivle();
                            }
                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                // Only code 0 removes the picture. Any other code keeps it for a
                                // retry, but the pass still continues.
                                if (baseEntity.getCode() == 0) {
                                    Container.removePicture(mTempSendPictureFile);
                                }
                                subscribe_picture_recursivle();
                            }
                        });
            }
            else {
                subscribe_picture_recursivle();
            }
        }
    }

    /**
     * Fetches the repair types for the user's property, estate and ID. It runs at startup and
     * again when submit finds no type selected.
     */
    void initDatas() {
        RetrofitClient.createService(RepairAPI.class)
                .httpsGetRepairTypeListRx(UserSingleton.USERINFO.PropertyID, UserSingleton.USERINFO.EstateID, UserSingleton.USERINFO.ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<RepairTypeList>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("----onStart---");
                    }
                    @Override
                    public void onCompleted() {
                        Logger.d();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        ToastUtils.showToast(mContext, "网络连接异常！");
                    }
                    @Override
                    public void onNext(BaseEntity<RepairTypeList> repairtypelist) {
                        Logger.d("--onNext---");
                        // Null data and a non-zero code are both reported as a network error, and
                        // the spinner keeps its previous list.
                        if (repairtypelist.getData() != null && repairtypelist.getCode() == 0) {
                            RepairTypesList.clear();
                            RepairTypesList.addAll(repairtypelist.getData().getRepairTypes());
                            RepairTypeAdapter.notifyDataSetChanged();
                        }
                        else {
                            ToastUtils.showToast(mContext, "网络连接异常！");
                        }
                    }
                });
    }
}
