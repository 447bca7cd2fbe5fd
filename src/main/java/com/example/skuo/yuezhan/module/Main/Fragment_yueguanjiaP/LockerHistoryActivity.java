/*
 * Shows a paged list of open records for one smart locker, chosen by the "SerialNumber" intent
 * extra, and lets the user attach a note to a record's user name. onCreate wires the adapter, the
 * pull-to-refresh layout and the edit callback, then loadData fetches one page at a time and
 * appends it to the list the adapter displays. A refresh and a successful rename in changeUserName
 * both reset page to 1, clear the list and reload, so the list restarts from the first page.
 * initPPW builds a fresh popup on each edit request before its views are used.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.CloudLockerAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.CloudLocker.CloudLockerEntity;
import net.garrobex.RetrofitFactory;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter.LockerHistoryAdapter;
import com.example.skuo.yuezhan.Util.ScreanParameter;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LockerHistoryActivity extends BaseActivity {
    @BindView(R.id.MaterialRefreshLayout_locker_history)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.lv_locker_history)
    ListView listView;
    @BindView(R.id.emptyView)
    RelativeLayout rl_empty;
    /**
     * Backing list shared with the adapter: loadData appends to it, refresh and rename clear it,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<CloudLockerEntity.SmartLockerOpenRecordsBean> list;
    private LockerHistoryAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. It goes up before a load-more and is
     * stepped back on failure, so a retry asks for the same page.
     */
    private int page=1;
    private int pageSize=20;
    private String SerialNumber;
    private EditText editText_ppw;
    private PopupWindow ppw;
    InputMethodManager imm;
    /**
     * Window attributes reused to dim the activity to alpha 0.5 while the popup shows and to
     * restore 1.0 when it is dismissed.
     */
    WindowManager.LayoutParams lp;
    private TextView tv_ppw_cancel,tv_ppw_confirm,tv_ppw_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locker_history;
    }

    @Override
    protected String getTAG() {
        // The tag is this instance's default toString, so it combines the class name with an
        // identity hash.
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_title.setText("云锁");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Passed unchanged to every history request; it is null if the extra is absent.
        SerialNumber = getIntent().getStringExtra("SerialNumber");
        lp = getWindow().getAttributes();
        list = new ArrayList<>();
        adapter = new LockerHistoryAdapter(mContext, list);
        adapter.setOnEditLickListener(new LockerHistoryAdapter.OnEditLickListener() {
            @Override
            public void onEditLick(final CloudLockerEntity.SmartLockerOpenRecordsBean smartLockerOpenRecordsBean, final int position) {
                // Must run first, because it creates ppw and assigns the title, button and edit
                // views that the following lines use.
                initPPW();
                tv_ppw_title.setText("为"+smartLockerOpenRecordsBean.getUserName()+"添加备注");
                lp.alpha=0.5f;
                getWindow().setAttributes(lp);
                // Anchored to the list view's window, centered horizontally, with a y offset of
                // -300 pixels.
                ppw.showAtLocation(listView, Gravity.CENTER_HORIZONTAL, 0, -300);
                tv_ppw_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ppw.dismiss();
                    }
                });
                tv_ppw_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userName=editText_ppw.getText().toString();
                        // An empty note shows a toast and leaves the popup open. Whitespace-only
                        // text is not rejected.
                        if (userName==null||userName.equals("")){
                            ToastUtils.showToast(mContext,"备注不能为空");
                        }else {
                            changeUserName(smartLockerOpenRecordsBean,position,userName);
                        }
                    }
                });
            }
        });
        listView.setAdapter(adapter);
        listView.setEmptyView(rl_empty);
        // Returning true consumes every touch on the empty view, so touches stop there while the
        // list is empty.
        rl_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        loadData();
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing before fetching makes the reloaded first page replace the old rows
                // instead of being appended after them.
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Advanced before loading; loadData's failure paths undo this when page is above
                // 1.
                page++;
                loadData();
            }
        });

    }
    private void initPPW(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_ppw_cloud_locker,null);
        // Width is three quarters of the screen, e.g. a 1080-pixel screen gives 810.
        ppw=new PopupWindow(contentView, ScreanParameter.getScreenWidth(mContext)*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText_ppw= (EditText) contentView.findViewById(R.id.et_ppw_clocker);
        tv_ppw_cancel=(TextView)contentView.findViewById(R.id.tv_ppw_locker_cancel);
        tv_ppw_confirm=(TextView)contentView.findViewById(R.id.tv_ppw_locker_confirm);
        tv_ppw_title=(TextView)contentView.findViewById(R.id.tv_ppw_locker_title);
        ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal (cancel, successful confirm, or an outside touch) to
                // undo the dimming and hide the keyboard.
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);
                imm.hideSoftInputFromWindow(editText_ppw.getWindowToken(), 0);
            }
        });
        // Focusable so the EditText can receive keyboard input and outside touches can close the
        // popup.
        ppw.setFocusable(true);
        //必须给PopupWindow设置背景不为null，即使是空的
        //否则点击其它区域dismiss不了PopupWindow
        ppw.setBackgroundDrawable(new ColorDrawable());
        // Set after the dismiss listener is registered, which works because the listener reads imm
        // only on dismiss, after initPPW has returned.
        imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
    }
    private void changeUserName(CloudLockerEntity.SmartLockerOpenRecordsBean smartLockerOpenRecordsBean, final int position, String userName){
        // Sends the record's ID, open type, index and serial number with the new name. The work
        // runs on an IO thread, and results come back on the main thread because views are
        // updated.
        RetrofitFactory.createAppApi(CloudLockerAPI.class).hhtpChangeUserName(smartLockerOpenRecordsBean.getID(),smartLockerOpenRecordsBean.getOpenType(),smartLockerOpenRecordsBean.getIndex(),smartLockerOpenRecordsBean.getSerialNumber(),userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext,"网络异常");
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The response is serialized only for logging.
                        String temp = new Gson().toJson(baseEntity);
                        Log.i("tag",temp);
                        // Code 0 is success. The whole list is reloaded from page 1 rather than
                        // patching one row, and the popup is closed.
                        if (baseEntity.getCode()==0){
                            ToastUtils.showToast(mContext,"修改成功");
                            page=1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            loadData();
                            ppw.dismiss();
                        }else {
                            // On failure the server's message is shown and the popup stays open
                            // for another attempt.
                            ToastUtils.showToast(mContext,baseEntity.getMsg());
                        }
                    }
                });
    }
    private void loadData() {
        RetrofitFactory.createAppApi(CloudLockerAPI.class).hhtpGetLockerHistory(page,pageSize,SerialNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<CloudLockerEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Both finish calls are made whichever gesture started the load, since it
                        // is not tracked.
                        materialRefreshLayout.finishRefreshLoadMore();
                        materialRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        materialRefreshLayout.finishRefreshLoadMore();
                        materialRefreshLayout.finishRefresh();
                        Log.i(TAG, "onError: "+e.toString());
                        // Rolls back the load-more increment, e.g. a failed page 3 leaves page at
                        // 2 so the next load-more asks for 3 again. Page 1 is never decremented.
                        if (page>1) page--;
                        ToastUtils.showToast(mContext,"网络异常");
                    }

                    @Override
                    public void onNext(BaseEntity<CloudLockerEntity> cloudLockerEntityBaseEntity) {
                        if (cloudLockerEntityBaseEntity.getCode()==0){
                            // Appends after the rows already shown, e.g. page 2 with pageSize 20
                            // adds records after the first 20.
                            list.addAll(cloudLockerEntityBaseEntity.getData().getSmartLockerOpenRecords());
                            adapter.notifyDataSetChanged();
                        }else {
                            // A non-zero code is handled like a network failure, with the same
                            // rollback and toast.
                            if (page>1) page--;
                            ToastUtils.showToast(mContext,"网络异常");
                        }
                    }
                });
    }
}
