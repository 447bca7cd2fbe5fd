/*
 * Shows a form for booking a housekeeping visit: contact details from UserSession, a service type,
 * a duration, a date and a half-hour time slot, which are then sent to the server. onCreate must
 * run initView before initDatas and initDateSpinner, because those two and every later refresh
 * call notifyDataSetChanged on adapters that initView creates. The four spinners read lists held
 * in fields, and each refresh clears and refills a list in place. Listeners attached in initViews
 * chain the steps: a chosen service type sets the price and fills the durations, a chosen date
 * fills the time slots, and Subscribe posts the order and opens the order screen.
 */
package com.example.skuo.yuezhan.Module.Housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.HouseKeepingAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Keeping.HousekeepingSet;
import com.example.skuo.yuezhan.Entity.Keeping.KeepInfo;
import com.example.skuo.yuezhan.Entity.Keeping.KeepInfoList;
import net.garrobex.RetrofitFactory;
import com.example.skuo.yuezhan.module.serviceorder.ServiceOrderActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HousekeepingAcitvity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.spKeepTypes)
    Spinner spKeepTypes;
    @BindView(R.id.spDuration)
    Spinner spDuration;
    @BindView(R.id.spDate)
    Spinner spDate;
    @BindView(R.id.spHour)
    Spinner spHour;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.Contractor)
    TextView Contractor;
    @BindView(R.id.Phone)
    TextView Phone;
    @BindView(R.id.Address)
    TextView Adress;
    @BindView(R.id.More)
    TextView More;
    @BindView(R.id.Subscribe)
    Button Subscribe;


    @BindView(R.id.edRemark)
    TextView edRemark;

    /**
     * Service types from the server. Like the three lists below, it is the storage passed to an
     * adapter, so it is changed in place and never reassigned, or the spinner would keep showing
     * the old list.
     */
    private List<KeepInfo> keepInfos = new ArrayList<>();

    private List<HousekeepingSet> housekeepSets = new ArrayList<>();

    private List<String> datelist = new ArrayList<String>();

    private List<String> hourlist = new ArrayList<String>();
    private ArrayAdapter<KeepInfo> keepInfoAdapter;
    private ArrayAdapter<HousekeepingSet> keepSetAdapter;
    private ArrayAdapter<String> dateAdapter;
    private ArrayAdapter<String> hourAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housekeeping;
    }

    @Override
    protected String getPageName() {
        return this.toString();
    }

    /**
     * Starts the screen with no extras; everything it shows comes from UserSession and the server.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HousekeepingAcitvity.class);
        activity.startActivity(intent);

    }


    /**
     * The toolbar's home arrow closes the screen; any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
        initDateSpinner();
    }

    void initView() {
        toolbar_title.setText("家政服务");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // The contact fields show the signed-in user's data, and the address joins estate name and
        // house name with no separator. attemptSubscribe sends the same values again.
        Contractor.setText(UserSession.getInstance().getUserData().getRealName());
        Phone.setText(UserSession.getInstance().getUserData().getMobile());
        Adress.setText(UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName() + UserSession.getInstance().getUserData().getLastHouseStatus().getHouseName());

        keepInfoAdapter = new ArrayAdapter<KeepInfo>(context, R.layout.spinner_item_layout, keepInfos);
        keepInfoAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spKeepTypes.setAdapter(keepInfoAdapter);

        keepSetAdapter = new ArrayAdapter<HousekeepingSet>(context, R.layout.spinner_item_layout, housekeepSets);
        keepSetAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spDuration.setAdapter(keepSetAdapter);

        dateAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_layout, datelist);
        dateAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spDate.setAdapter(dateAdapter);

        hourAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_layout, hourlist);
        hourAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spHour.setAdapter(hourAdapter);

    }

    //根据3小时之后的时间，刷新可选日期，3小时之后已经5点，则可选日期向后顺延
    void initDateSpinner() {
        // Only the date part of now, so appending " 17:00" gives today's cut-off. At 13:30 the
        // shifted time is 16:30, which is before 17:00, so today, tomorrow and the day after are
        // listed; at 15:00 it is 18:00, so the list starts tomorrow. After 21:00 the shifted time
        // falls on the next day, which also takes the later branch.
        String currentTime = DateUtil.DateToString(new Date(), DateUtil.DateStyle.YYYY_MM_DD);

        String sLastTime = currentTime + " 17:00";
        String strNewTime = DateUtil.DateToString(DateUtil.addHour(new Date(), 3), DateUtil.DateStyle.YYYY_MM_DD_HH_MM);
        datelist.clear();
        if (DateUtil.compareDate(strNewTime, sLastTime) < 0) {
            datelist.add(currentTime);
            datelist.add(DateUtil.addDay(currentTime, 1));
            datelist.add(DateUtil.addDay(currentTime, 2));
        } else {
            datelist.add(DateUtil.addDay(currentTime, 1));
            datelist.add(DateUtil.addDay(currentTime, 2));
            datelist.add(DateUtil.addDay(currentTime, 3));
        }
        // The first entry becomes the selected date, and the spDate listener then builds the time
        // slots for it.
        dateAdapter.notifyDataSetChanged();
    }


    //根据3小时之后的时间段，刷新可选时间段
    void initHourSpinner(String strDate) {

        String currentTime = DateUtil.DateToString(new Date(), DateUtil.DateStyle.YYYY_MM_DD);

        // Slots run every 30 minutes from the start up to but not including 17:30. For any day but
        // today that is 09:00, 09:30 … 17:00, or 17 slots.
        String firstTime = strDate + " 09:00";
        String lastTime = strDate + " 17:30";

        hourlist.clear();
        if (currentTime.equals(strDate)) {
            // For today the start is now plus 3 hours, cut back to the full hour, but never before
            // 09:00. At 10:47 that
            // gives 13:47, then 13:00, so the slots are 13:00 through 17:00. The first slot can be
            // up to 59 minutes earlier than three hours from now.
            firstTime = DateUtil.addHour(DateUtil.DateToString(new Date(), DateUtil.DateStyle.YYYY_MM_DD_HH_MM), 3);
            int iMinute = DateUtil.getMinute(firstTime);
            firstTime = DateUtil.addMinute(firstTime, -iMinute);
            // Before about 06:00 the rounded start is earlier than 09:00, so it is raised to
            // 09:00.
            if (DateUtil.compareDate(firstTime, strDate + " 09:00") < 0) firstTime = strDate + " 09:00";
        }


        String tempTime = firstTime;
        // The walk ends once tempTime reaches lastTime. firstTime must be on the half-hour grid; a
        // start at or after lastTime gives no slots. When initDateSpinner ran, today was listed
        // only if the shifted time was before 17:00.
        while (DateUtil.compareDate(tempTime, lastTime) < 0) {
            // Only the HH:MM part is listed; attemptSubscribe adds the chosen date back in front
            // of it.
            hourlist.add(DateUtil.StringToString(tempTime, DateUtil.DateStyle.HH_MM));
            tempTime = DateUtil.addMinute(tempTime, 30);
        }
        hourAdapter.notifyDataSetChanged();


    }


    @Override
    protected void initViews() {
        spKeepTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.d();
                // The price comes from the list entry at the tapped position and is shown per hour
                // in yuan.
                tvPrice.setText(keepInfos.get(i).GetPrice() + "元/小时");

                // Every change of service type rebuilds the duration list, which resets that
                // spinner's choices.
                initDuration(((KeepInfo) spKeepTypes.getSelectedItem()).GetID());


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logger.d();
            }
        });


        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.d();

                // The date list and the spinner share positions, so the tapped index selects the
                // date string whose slots are built.
                initHourSpinner(datelist.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logger.d();
            }
        });

        More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null selection means the server sent no service types. The toast asks the user
                // to pick a type, or to contact property staff if none are offered.
                if (spKeepTypes.getSelectedItem() == null) {
                    ToastUtils.show("请选择家政类型，若没有服务，请联系物业人员！");
                } else {
                    MoreInformationActivity.launch(HousekeepingAcitvity.this, ((KeepInfo) spKeepTypes.getSelectedItem()).GetRemark());
                }

            }
        });

        // throttleFirst keeps the first click and drops any others in the next 500 ms, so a quick
        // double tap submits a single order.
        RxView.clicks(Subscribe)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (spKeepTypes.getSelectedItem() == null) {
                            ToastUtils.show("请选择家政类型，若没有服务，请联系物业人员！");
                        } else {
                            attemptSubscribe();
                        }

                    }
                });


    }


    /**
     * Loads the service types for the current estate, house estate and account. The request runs
     * on the io scheduler, and the result is handled on the main thread, where the adapter may be
     * touched.
     */
    void initDatas() {
        RetrofitFactory.createAppApi(HouseKeepingAPI.class).
                httpsGetHousekeepingInfoRx(UserSession.getInstance().getEstate().getId(),
                        UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId(),
                        UserSession.getInstance().getAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<KeepInfoList>>() {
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
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onNext(BaseEntity<KeepInfoList> keepInfoList) {
                        Logger.d();
                        // The list is replaced only when code is 0 and data is present; other
                        // replies leave the current types in place.
                        if (keepInfoList.getData() != null && keepInfoList.getCode() == 0) {

                            keepInfos.clear();
                            keepInfos.addAll(keepInfoList.getData().getHousekeepingInfoExs());

                            // Refreshing the adapter selects the first type, which fires the
                            // spKeepTypes listener and so fills the price and durations.
                            keepInfoAdapter.notifyDataSetChanged();
                        }

                    }


                })

        ;


    }

    //选择家政服务时，根据面积大小，刷新可选服务时长
    void initDuration(int ServiceID) {
        // Builds the same three area bands each time: 40–60 → 2, 60–90 → 3 and 90–140 → 4 hours.
        // The chosen band's Duration is what attemptSubscribe sends.
        housekeepSets.clear();

        HousekeepingSet item1 = new HousekeepingSet();
        item1.ID = 0;
        item1.AreaFrom = 40;
        item1.AreaTo = 60;
        item1.Duration = 2;
        housekeepSets.add(item1);

        item1 = new HousekeepingSet();
        item1.ID = 1;
        item1.AreaFrom = 60;
        item1.AreaTo = 90;
        item1.Duration = 3;
        housekeepSets.add(item1);

        item1 = new HousekeepingSet();
        item1.ID = 2;
        item1.AreaFrom = 90;
        item1.AreaTo = 140;
        item1.Duration = 4;
        housekeepSets.add(item1);

        keepSetAdapter.notifyDataSetChanged();

    }


    /**
     * Expects a selected item in the date, hour and duration spinners. The appointment time is the
     * date text, a space, then the slot, such as " 09:30", in the same format initHourSpinner
     * steps through.
     */
    void attemptSubscribe() {
        String dateTime = spDate.getSelectedItem().toString() + " " + spHour.getSelectedItem().toString();
        int ServiceID = ((KeepInfo) spKeepTypes.getSelectedItem()).GetID();
        float Price = ((KeepInfo) spKeepTypes.getSelectedItem()).GetPrice();
        int Duration = ((HousekeepingSet) spDuration.getSelectedItem()).Duration;
        RetrofitFactory.createAppApi(HouseKeepingAPI.class).
                httpsSubmitAppointmnetRx(dateTime, UserSession.getInstance().getAccountId(), ServiceID,
                        UserSession.getInstance().getEstate().getId(), UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId(),
                        UserSession.getInstance().getUserData().getRealName(), UserSession.getInstance().getUserData().getMobile(), UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName() + UserSession.getInstance().getUserData().getLastHouseStatus().getHouseName(), Price, Duration, edRemark.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<KeepInfo>>() {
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
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onNext(BaseEntity<KeepInfo> result) {
                        Logger.d();
                        // On code 0 the order screen opens with the new order's ID and orderType
                        // 3, and finish() removes the form from the back stack. Code 97 shows the
                        // server's message, and other codes show nothing.
                        if (result.getCode() == 0) {
                            ToastUtils.show("订单提交成功，请等待物业联系！");
                            Intent carIntent = new Intent(context, ServiceOrderActivity.class);// 跳转意图
                            Bundle bundle = new Bundle();// 创建Bundle对象
                            bundle.putInt("id", result.getData().getID());
                            bundle.putInt("orderType", 3);
                            carIntent.putExtras(bundle);
                            startActivity(carIntent);// 根据意图进行跳转
                            finish();
                        } else if (result.getCode() == 97) {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }


}
