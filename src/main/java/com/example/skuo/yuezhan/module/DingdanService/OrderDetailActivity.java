/*
 * Shows one order's detail screen for a repair, complaint or housekeeping order, then lets the
 * user delete or cancel it. The order id and type are read from the launching Intent's extras, and
 * the type picks which of three RxJava detail requests runs. Each request's onNext fills shared
 * fields (orderCode, orderInfo, orderStatus, orderTime) and the header views. It also fills a
 * handling-history ListView and, for repair and complaint orders, two three-column image grids.
 * Deletion goes through a confirm dialog and then a type-specific request that closes the screen
 * when the server answers with code 0.
 */
package com.example.skuo.yuezhan.Module.DingdanService;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.ComplaintAPI;
import com.example.skuo.yuezhan.API.HouseKeepingAPI;
import com.example.skuo.yuezhan.API.RepairAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Complaint.Complaint;
import com.example.skuo.yuezhan.Entity.Keeping.AppointmentDetail;
import com.example.skuo.yuezhan.Entity.Repair.RepairDetail;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.DingdanService.orderDetailAdapter.MyOrderDetailAdapter_complaint;
import com.example.skuo.yuezhan.Module.DingdanService.orderDetailAdapter.MyOrderDetailAdapter_repair;
import com.example.skuo.yuezhan.Module.DingdanService.orderDetailAdapter.MyOrderDetailImageAdapter;
import com.example.skuo.yuezhan.Module.DingdanService.orderDetailAdapter.MyOrderdetailAdapter_HouseKeeping;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.example.skuo.yuezhan.Util.ListViewFitParent;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are bound through ButterKnife annotations and are first touched in onCreate straight after
 * super.onCreate, so they must be bound by the time super returns.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_orderdetail_ordertype)
    ImageView iv_type;
    @BindView(R.id.tv_orderdetail_CurrentStatus)
    TextView tv_currentStatus;
    @BindView(R.id.tv_orderdetail_CurrentTime)
    TextView tv_currenttime;
    @BindView(R.id.tv_orderdetail_status)
    TextView tv_status;
    @BindView(R.id.tv_orderdetail_time)
    TextView tv_time;
    @BindView(R.id.tv_orderdetail_id)
    TextView tv_id;
    @BindView(R.id.tv_orderdetail_orderDetail)
    TextView tv_detail;
    @BindView(R.id.tv_orderdetail_name)
    TextView tv_name;
    @BindView(R.id.tv_orderdetail_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_orderdetail_address)
    TextView tv_address;

    @BindView(R.id.lv_orderdetail)
    ListView listview;
    @BindView(R.id.tv_orderdetail_empty)
    TextView tv_empty;

    @BindView(R.id.rv_orderdetail_img_after)
    RecyclerView recyclerView_after;
    @BindView(R.id.rv_orderdetail_img_before)
    RecyclerView recyclerView_before;
    @BindView(R.id.tv_orderdetail_orderIMG_after)
    TextView tv_after;
    @BindView(R.id.tv_orderdetail_orderIMG_before)
    TextView tv_before;


    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_orderdetail_deleteOrder)
    LinearLayout ll_deleteOrder;

    /**
     * Server-side id of the order, read from the "id" extra and passed unchanged to every detail
     * and delete request.
     */
    private int orderID;
    /**
     * Selects the flow in loadData and deleteOrder: 1 is repair, 2 is complaint, 3 is
     * housekeeping. Any other value, including the 0 that Bundle.getInt gives for a missing key,
     * loads nothing and deletes nothing.
     */
    private int orderType;
    /**
     * Each history list is created empty in its flow method and handed to its adapter. Rows are
     * then appended in place, so the adapter sees them after notifyDataSetChanged.
     */
    private List<AppointmentDetail.NeighborhoodServiceHandleHiExsBean> list_housekeeping;
    private MyOrderdetailAdapter_HouseKeeping adapter_housekeeping;
    private List<RepairDetail.NewRepairHandleHiExsBean> list_repair;
    private MyOrderDetailAdapter_repair adapter_repair;
    private List<Complaint.ComplaintHandleHiExsBean> list_complaint;
    private MyOrderDetailAdapter_complaint adapter_complaint;
    /**
     * Raw image records from the last detail response; only their getImgUrl values are copied into
     * list_url_before or list_url_after.
     */
    private List<RepairDetail.RepairImageExsBean> list_repairIMG;
    private List<RepairDetail.RepairHandleImageExsBean> list_repairHandleIMG;
    private List<Complaint.ComplaintImageExsBean> list_complaintIMG;
    private List<Complaint.ComplaintHandleImageExsBean> list_complaintHandleIMG;
    /**
     * Recreated on each successful load that has images, so the grid always shows the URL lists as
     * they stood when the adapter was built.
     */
    private MyOrderDetailImageAdapter imageAdapter_before;
    private MyOrderDetailImageAdapter imageAdapter_after;
    /**
     * Created once in inintView before any request runs; the repair and complaint handlers call
     * clear() on them, so they must not be null at that point.
     */
    private List<String> list_url_after;
    private List<String> list_url_before;
    /**
     * Height of one grid row in dp; a grid's height is this value times the row count from
     * getlineNum, e.g. 5 images give 2 rows and 200 dp.
     */
    private int imgHeight = 100;
    /**
     * Filled from whichever detail response arrives, so they hold only the fields shared by all
     * three order kinds.
     */
    private String orderCode, orderInfo, orderTime;
    /**
     * The status code from the response: 1 makes the delete area visible, and together with
     * orderType it picks the status texts.
     */
    private int orderStatus;
    /**
     * Kept as a field but rebuilt on every deleteOrder call, so each dialog starts from a fresh
     * builder.
     */
    private AlertDialog.Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected String getTAG() {
        return "OrderDetailActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar title is blanked so that only the centred tv_title text shows, and the back
        // arrow is enabled. onOptionsItemSelected turns a tap on that arrow into finish().
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_title.setText("订单详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Must run before loadData: it sets orderID and orderType, which loadData switches on, and
        // creates the URL lists that the response handlers clear.
        inintView();
        loadData();

    }

    /**
     * Sets the type icon and starts the one request that matches orderType. The request is
     * asynchronous, so the screen first shows the user fields set in inintView and fills in the
     * order data later on the main thread.
     */
    private void loadData() {
        switch (orderType) {
            case 1:
                iv_type.setImageResource(R.drawable.baoxiu_od);
                repair();
                break;
            case 2:
                iv_type.setImageResource(R.drawable.jianyi_od);
                complaint();
                break;
            case 3:
                iv_type.setImageResource(R.drawable.jiazhen_od);
                housekeeping();
                break;
        }
    }

    /**
     * Housekeeping orders carry no images here, so both grids and their captions are hidden before
     * the request is sent.
     */
    private void housekeeping() {
        tv_before.setVisibility(View.GONE);
        tv_after.setVisibility(View.GONE);
        recyclerView_after.setVisibility(View.GONE);
        recyclerView_before.setVisibility(View.GONE);
        list_housekeeping = new ArrayList<>();
        adapter_housekeeping = new MyOrderdetailAdapter_HouseKeeping(list_housekeeping, OrderDetailActivity.this);
        // The list is made non-focusable here, and after the data arrives focus is moved onto
        // tv_name instead.
        listview.setFocusable(false);
        listview.setEmptyView(tv_empty);
        listview.setAdapter(adapter_housekeeping);

        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // which lets onNext and onError change views directly.
        RetrofitClient.createService(HouseKeepingAPI.class)
                .httpsGetAppointmentDetailRx(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<AppointmentDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "加载数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity<AppointmentDetail> appointmentDetailBaseEntity) {

                        Log.i(TAG, "onNext: " + appointmentDetailBaseEntity.getData());
                        // A response code of 0 means success; any other code only shows a failure
                        // toast and leaves the views as they were.
                        if (appointmentDetailBaseEntity.getCode() == 0) {
                            orderCode = appointmentDetailBaseEntity.getData().getOrderCode();
                            orderInfo = appointmentDetailBaseEntity.getData().getInfo();
                            orderStatus= appointmentDetailBaseEntity.getData().getOrderStatus();
                            orderTime = appointmentDetailBaseEntity.getData().getOrderTime();
                            // The delete area is only ever switched to VISIBLE here, for status 1.
                            // For other statuses it keeps whatever visibility the layout gives it.
                            if (orderStatus==1){
                                ll_deleteOrder.setVisibility(View.VISIBLE);
                            }
                            tv_detail.setText(orderInfo);
                            tv_id.setText(orderCode + "");
                            tv_time.setText(cutCharAfterPoint(orderTime));
                            // The same status code feeds two tables: getStatus gives the short
                            // label and getStatus4lsit gives the longer current-status text.
                            tv_status.setText(getStatus(orderType, orderStatus));
                            tv_currentStatus.setText(getStatus4lsit(orderType,orderStatus));
                            List<AppointmentDetail.NeighborhoodServiceHandleHiExsBean> list_new =
                                    appointmentDetailBaseEntity.getData().getNeighborhoodServiceHandleHiExs();
                            list_housekeeping.addAll(list_new);
                            // The first history entry supplies the current-status time shown in
                            // the header. For this to work the server's list must be non-empty,
                            // with its first entry being the one to show.
                            AppointmentDetail.NeighborhoodServiceHandleHiExsBean detail = list_housekeeping.get(0);
                            tv_currenttime.setText(cutCharAfterPoint(detail.getDealTime()));
                            adapter_housekeeping.notifyDataSetChanged();
                            // Runs after the adapter is notified, so the resize works on the rows
                            // that were just appended.
                            ListViewFitParent.setListViewHeightBasedOnChildren(listview);
                            // Focus is moved to the name field once the list has grown, so focus
                            // does not rest on the list.
                            tv_name.setFocusable(true);
                            tv_name.setFocusableInTouchMode(true);
                            tv_name.requestFocus();
                        } else {
                            Toast.makeText(mContext, "加载数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Same header and history flow as the repair flow. The difference is that the image handling
     * sits inside the success branch, so on a nonzero code the grids keep their layout state.
     */
    private void complaint() {

        list_complaint = new ArrayList<>();
        adapter_complaint = new MyOrderDetailAdapter_complaint(list_complaint, OrderDetailActivity.this);
        listview.setEmptyView(tv_empty);
        listview.setAdapter(adapter_complaint);
        // Complaint detail request for orderID, with the same io-to-main threading as the other
        // detail requests.
        RetrofitClient.createService(ComplaintAPI.class)
                .httpsGetComplaintDetailRx(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<Complaint>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "加载数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity<Complaint> complaintBaseEntity) {
                        if (complaintBaseEntity.getCode() == 0) {
                            orderCode = complaintBaseEntity.getData().getOrderCode();
                            orderInfo = complaintBaseEntity.getData().getInfo();
                            orderStatus= complaintBaseEntity.getData().getOrderStatus();
                            orderTime = complaintBaseEntity.getData().getOrderTime();
                            if (orderStatus==1){
                                ll_deleteOrder.setVisibility(View.VISIBLE);
                            }
                            tv_detail.setText(orderInfo);
                            tv_id.setText(orderCode + "");
                            tv_time.setText(cutCharAfterPoint(orderTime));
                            tv_status.setText(getStatus(orderType, orderStatus));
                            tv_currentStatus.setText(getStatus4lsit(orderType, orderStatus));
                            List<Complaint.ComplaintHandleHiExsBean> list = complaintBaseEntity.getData().getComplaintHandleHiExs();
                            list_complaint.addAll(list);
                            // The first history entry supplies the current-status time, so the
                            // list from the server must hold at least one element.
                            Complaint.ComplaintHandleHiExsBean detail = list.get(0);
                            tv_currenttime.setText(cutCharAfterPoint(detail.getDealTime()));
                            adapter_complaint.notifyDataSetChanged();
                            ListViewFitParent.setListViewHeightBasedOnChildren(listview);

                            //img into image view
                            list_url_before.clear();
                            // Before-images come from the complaint's own image list. A null list
                            // and an empty list both hide the grid and its caption.
                            list_complaintIMG = complaintBaseEntity.getData().getComplaintImageExs();
                            if (list_complaintIMG == null) {
                                recyclerView_before.setVisibility(View.GONE);
                                tv_before.setVisibility(View.GONE);
                            } else {
                                if (list_complaintIMG.size() == 0) {
                                    recyclerView_before.setVisibility(View.GONE);
                                    tv_before.setVisibility(View.GONE);
                                } else {
                                    // Only the grid is made visible here; the before caption's
                                    // visibility is decided later by the handling-image block,
                                    // which sets tv_before last.
                                    recyclerView_before.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < list_complaintIMG.size(); i++) {
                                        String url = list_complaintIMG.get(i).getImgUrl();
                                        list_url_before.add(url);
                                    }
                                    // Rows are needed because the grid has three columns and a
                                    // fixed height: 4 URLs give 2 rows, which is 200 dp with
                                    // imgHeight 100.
                                    int lineNum = getlineNum(list_url_before.size());
                                    imageAdapter_before = new MyOrderDetailImageAdapter(list_url_before, mContext);
                                    // Tapping an image opens OrderDetailImageActivity with that
                                    // image's URL as the "url" extra.
                                    imageAdapter_before.setOnImageClickListener(new MyOrderDetailImageAdapter.OnImageClickListner() {
                                        @Override
                                        public void onImageClickLinstner(String url) {
                                            Intent intent = new Intent(mContext, OrderDetailImageActivity.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                        }
                                    });
                                    // Three columns, vertical, not reversed; this must match the
                                    // divisor of 3 in getlineNum or the fixed height would cut off
                                    // or pad rows.
                                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                                    recyclerView_before.setLayoutManager(layoutManager);
                                    // The RecyclerView gets an explicit height in px converted
                                    // from dp, so it takes its full height inside the parent
                                    // instead of scrolling on its own.
                                    recyclerView_before.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.FILL_PARENT,
                                            Dp2pxUtil.dip2px(mContext, imgHeight * lineNum)));
                                    recyclerView_before.setAdapter(imageAdapter_before);
                                }
                            }

                            // After-images come from the handling records. Both captions are shown
                            // only when this list is non-empty, so with no handling images the
                            // before caption stays hidden even when before-images exist.
                            list_url_after.clear();
                            list_complaintHandleIMG = complaintBaseEntity.getData().getComplaintHandleImageExs();
                            if (list_complaintHandleIMG == null) {
                                recyclerView_after.setVisibility(View.GONE);
                                tv_after.setVisibility(View.GONE);
                                tv_before.setVisibility(View.GONE);
                            } else {
                                if (list_complaintHandleIMG.size() == 0) {
                                    recyclerView_after.setVisibility(View.GONE);
                                    tv_after.setVisibility(View.GONE);
                                    tv_before.setVisibility(View.GONE);
                                } else {
                                    // Both captions are turned on together here, which also
                                    // overrides any earlier hiding of tv_before by the
                                    // before-image block.
                                    tv_after.setVisibility(View.VISIBLE);
                                    tv_before.setVisibility(View.VISIBLE);
                                    recyclerView_after.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < list_complaintHandleIMG.size(); i++) {
                                        String url = list_complaintHandleIMG.get(i).getImgUrl();
                                        list_url_after.add(url);
                                    }
                                    int lineNum = getlineNum(list_url_after.size());
                                    imageAdapter_after = new MyOrderDetailImageAdapter(list_url_after, mContext);
                                    imageAdapter_after.setOnImageClickListener(new MyOrderDetailImageAdapter.OnImageClickListner() {
                                        @Override
                                        public void onImageClickLinstner(String url) {
                                            Intent intent = new Intent(mContext, OrderDetailImageActivity.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                        }
                                    });
                                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                                    recyclerView_after.setLayoutManager(layoutManager);
                                    recyclerView_after.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.FILL_PARENT,
                                            Dp2pxUtil.dip2px(mContext, imgHeight * lineNum)));
                                    recyclerView_after.setAdapter(imageAdapter_after);
                                }
                            }

                        } else {
                            Toast.makeText(mContext, "加载数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

    }

    /**
     * Repair flow: the header, history and both image grids are filled from one RepairDetail
     * response.
     */
    private void repair() {

        list_repair = new ArrayList<>();
        adapter_repair = new MyOrderDetailAdapter_repair(list_repair, OrderDetailActivity.this);
        listview.setEmptyView(tv_empty);
        listview.setAdapter(adapter_repair);

        // Repair detail request for orderID; callbacks run on the main thread.
        RetrofitClient.createService(RepairAPI.class)
                .httpsGetRepairDetailRx(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<RepairDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network or parsing failures show a toast and log the exception; the views
                    // keep their initial state.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onError: "+ e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity<RepairDetail> repairDetailBaseEntity) {

                        // On success the header and history are filled; any other code shows the
                        // code in the toast.
                        if (repairDetailBaseEntity.getCode() == 0) {
                            orderCode = repairDetailBaseEntity.getData().getOrderCode();
                            orderInfo = repairDetailBaseEntity.getData().getInfo();
                            orderStatus= repairDetailBaseEntity.getData().getOrderStatus();
                            orderTime = repairDetailBaseEntity.getData().getOrderTime();
                            if (orderStatus==1){
                                ll_deleteOrder.setVisibility(View.VISIBLE);
                            }
                            tv_detail.setText(orderInfo);
                            tv_id.setText(orderCode + "");
                            tv_time.setText(cutCharAfterPoint(orderTime));
                            tv_status.setText(getStatus(orderType, orderStatus));
                            tv_currentStatus.setText(getStatus4lsit(orderType, orderStatus));
                            List<RepairDetail.NewRepairHandleHiExsBean> list = repairDetailBaseEntity.getData().getNewRepairHandleHiExs();
                            list_repair.addAll(list);
                            // The first element of the history list sets the current-status time,
                            // so the list must not be empty here.
                            RepairDetail.NewRepairHandleHiExsBean detail = list.get(0);
                            tv_currenttime.setText(cutCharAfterPoint(detail.getDealTime()));
                            adapter_repair.notifyDataSetChanged();
                            ListViewFitParent.setListViewHeightBasedOnChildren(listview);
                        } else {
                            Toast.makeText(mContext, "加载数据失败"+repairDetailBaseEntity.getCode(), Toast.LENGTH_SHORT).show();
                            // Returning early keeps the image handling below from running when the
                            // response carries an error code.
                            return;
                        }


                        //img into image view
                        list_url_before.clear();
                        // The rules here match the complaint flow: null or empty before-images
                        // hide the grid and caption, and the after-image block then decides both
                        // captions.
                        list_repairIMG = repairDetailBaseEntity.getData().getRepairImageExs();
                        if (list_repairIMG == null) {
                            recyclerView_before.setVisibility(View.GONE);
                            tv_before.setVisibility(View.GONE);
                        } else {
                            if (list_repairIMG.size() == 0) {
                                recyclerView_before.setVisibility(View.GONE);
                                tv_before.setVisibility(View.GONE);
                            } else {
                                recyclerView_before.setVisibility(View.VISIBLE);
                                for (int i = 0; i < list_repairIMG.size(); i++) {
                                    String url = list_repairIMG.get(i).getImgUrl();
                                    list_url_before.add(url);
                                }
                                int lineNum = getlineNum(list_url_before.size());
                                imageAdapter_before = new MyOrderDetailImageAdapter(list_url_before, mContext);
                                imageAdapter_before.setOnImageClickListener(new MyOrderDetailImageAdapter.OnImageClickListner() {
                                    @Override
                                    public void onImageClickLinstner(String url) {
                                        Intent intent = new Intent(mContext, OrderDetailImageActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    }
                                });
                                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                                recyclerView_before.setLayoutManager(layoutManager);
                                recyclerView_before.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.FILL_PARENT,
                                        Dp2pxUtil.dip2px(mContext, imgHeight * lineNum)));
                                recyclerView_before.setAdapter(imageAdapter_before);
                            }
                        }

                        // With no repair handling images, the after grid and both captions are
                        // hidden, whatever the before-image block just did.
                        list_url_after.clear();
                        list_repairHandleIMG = repairDetailBaseEntity.getData().getRepairHandleImageExs();
                        if (list_repairHandleIMG == null) {
                            recyclerView_after.setVisibility(View.GONE);
                            tv_after.setVisibility(View.GONE);
                            tv_before.setVisibility(View.GONE);
                        } else {
                            if (list_repairHandleIMG.size() == 0) {
                                recyclerView_after.setVisibility(View.GONE);
                                tv_after.setVisibility(View.GONE);
                                tv_before.setVisibility(View.GONE);
                            } else {
                                tv_after.setVisibility(View.VISIBLE);
                                tv_before.setVisibility(View.VISIBLE);
                                recyclerView_after.setVisibility(View.VISIBLE);
                                for (int i = 0; i < list_repairHandleIMG.size(); i++) {
                                    String url = list_repairHandleIMG.get(i).getImgUrl();
                                    list_url_after.add(url);
                                }
                                int lineNum = getlineNum(list_url_after.size());
                                imageAdapter_after = new MyOrderDetailImageAdapter(list_url_after, mContext);
                                imageAdapter_after.setOnImageClickListener(new MyOrderDetailImageAdapter.OnImageClickListner() {
                                    @Override
                                    public void onImageClickLinstner(String url) {
                                        Intent intent = new Intent(mContext, OrderDetailImageActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    }
                                });
                                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                                recyclerView_after.setLayoutManager(layoutManager);
                                recyclerView_after.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.FILL_PARENT,
                                        Dp2pxUtil.dip2px(mContext, imgHeight * lineNum)));
                                recyclerView_after.setAdapter(imageAdapter_after);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the launch arguments and fills the user fields from UserSingleton.USERINFO, which must
     * already hold the logged-in user.
     */
    private void inintView() {
        // getExtras returns null when the Intent has no extras, so the launcher must supply them;
        // otherwise the getInt calls below throw.
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a missing "orderType" leads to no load at
        // all rather than an exception.
        orderID = bundle.getInt("id");
        orderType = bundle.getInt("orderType");
        Log.i(TAG, "inintView: orderID=" + orderID + "  orderType=" + orderType);

        tv_name.setText(UserSingleton.USERINFO.getUserName());
        tv_phoneNum.setText(UserSingleton.USERINFO.getPhone());
        tv_address.setText(UserSingleton.USERINFO.getAddress());
        // The URL lists are created here, once per screen, and reused by every later response.
        list_url_before = new ArrayList<>();
        list_url_after = new ArrayList<>();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the id of the toolbar's up arrow, which was enabled in onCreate; it
        // closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // get status for item
    private String getStatus(int type, int status) {
        // Maps a type and status pair to a short label. Type 3 has statuses 1–6, with 4 and 5 both
        // giving the same cancelled text. Type 4 has 1–7. Every other type, which includes 1 and
        // 2, uses the four-step table. Any code not listed falls through to the empty string.
        if (type == 3) {
            switch (status) {
                case 1:
                    return "待处理";
                case 2:
                    return "处理中";
                case 3:
                    return "待评价";
                case 4:
                    return "已取消";
                case 5:
                    return "已取消";
                case 6:
                    return "已完成";
            }
        } else if (type == 4) {
            switch (status) {
                case 1:
                    return "待付款";
                case 2:
                    return "待发货";
                case 3:
                    return "处理中";
                case 4:
                    return "待评价";
                case 5:
                    return "已取消";
                case 6:
                    return "处理中";
                case 7:
                    return "已完成";
            }
        } else {
            switch (status) {
                case 1:
                    return "待处理";
                case 2:
                    return "处理中";
                case 3:
                    return "待评价";
                case 4:
                    return "已完成";
            }
        }
        return "";
    }
    //get status for list
    private String getStatus4lsit(int type, int status) {
        // Same keys as getStatus but with longer texts for the header. For type 3 these tell
        // statuses 4 and 5 apart, and for type 4 they tell 3 and 6 apart, which share one short
        // label. Unknown pairs give an empty string.
        if (type == 3) {
            switch (status) {
                case 1:
                    return "待处理";
                case 2:
                    return "处理中";
                case 3:
                    return "处理完成(待评价)";
                case 4:
                    return "已取消(已完成)";
                case 5:
                    return "后台取消(已完成)";
                case 6:
                    return "已完成";
            }
        } else if (type == 4) {
            switch (status) {
                case 1:
                    return "未付款";
                case 2:
                    return "待发货";
                case 3:
                    return "已发货(处理中)";
                case 4:
                    return "确认收货(待评价)";
                case 5:
                    return "已取消的订单";
                case 6:
                    return "请求售后(处理中)";
                case 7:
                    return "售后完成(已完成)";
            }
        } else {
            switch (status) {
                case 1:
                    return "待处理";
                case 2:
                    return "处理中";
                case 3:
                    return "待评价";
                case 4:
                    return "已完成";
            }
        }
        return "";
    }


    //get time
    public String cutCharAfterPoint(String s) {
        // Every "T" becomes a space, and then everything from the last "." on is dropped. A value
        // shaped like yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss, and a value with no dot
        // keeps all its text. A null argument throws, so callers must pass server times that are
        // present.
        String s1 = s.replaceAll("T", " ");
        if (s1.contains(".")) {
            int p = s1.lastIndexOf(".");
            s1 = s1.substring(0, p);
        }
        return s1;
    }

    //delete order

    public  void deleteOrder(View view){
        // Builds a new two-button confirm dialog each time the delete area is tapped.
        builder=new AlertDialog.Builder(this);
        builder.setTitle("删除订单");
        builder.setMessage("是否确认删除");
        // The positive slot carries the cancel label and only dismisses the dialog.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The negative slot carries the confirm label, and only this button sends a delete
        // request.
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Dispatches on the same type codes as loadData; for any other orderType the
                // dialog closes without a request.
                switch (orderType){
                    case 1:deleteRepair();break;
                    case 2:deleteComplaint();break;
                    case 3:deleteHouseKeeping();break;
                }


            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Cancels the housekeeping appointment for orderID. On code 0 it shows success and closes the
     * screen; on any other code or on an error it only shows a failure toast.
     */
    private void deleteHouseKeeping() {
        RetrofitClient.createService(HouseKeepingAPI.class)
                .httpsCancelAppointmnetRx(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only code 0 counts as success; any other code leaves the screen open so
                        // the user can try again.
                        if (baseEntity.getCode()==0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    /**
     * Deletes the complaint for orderID. Code 0 closes the screen, and any other code or a network
     * error shows a failure toast.
     */
    private void deleteComplaint() {
        RetrofitClient.createService(ComplaintAPI.class)
                .httpsDeleteComplaintRx(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode()==0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    /**
     * Deletes the repair order for orderID, using the same success and failure handling as the
     * other two delete requests.
     */
    private void deleteRepair() {

        RetrofitClient.createService(RepairAPI.class)
                .httpsDeleteRepairRx(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // finish() runs only after the success toast is queued, and the toast
                        // still shows after the screen closes because it is tied to mContext.
                        if (baseEntity.getCode()==0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    //get number of line for imagelist
    private int getlineNum(int size) {

        // Ceiling division by the grid's three columns: 6 gives 2 rows, 7 gives 7/3 + 1 = 3 rows,
        // 0 gives 0. The callers only pass non-empty lists.
        return (size % 3) == 0 ? size / 3 : size / 3 + 1;
    }




}
