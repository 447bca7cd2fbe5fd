/*
 * Books a hot-spring visit on a chosen date against a deduction passed in as JSON. The calendar
 * runs from today to the end of the current year. Days already booked, fetched by loadBookList,
 * are marked green, and onCalendarIntercept blocks them along with past days. For deduction user
 * type 1 the booking names companions, chosen through SelectPeopleActivity and returned by an
 * event with code 2; for type 2 only a head count from a plus/minus counter is sent. The confirm
 * button builds a BookBody from the user session, the selected date and these people, submits it,
 * and on success opens the result page and reloads bookings.
 */
package com.example.skuo.yuezhan.module.hotspring;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.APIServices.HotSpringAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.hotspring.AccompanyUsers;
import com.example.skuo.yuezhan.entity.hotspring.BookBody;
import com.example.skuo.yuezhan.entity.hotspring.BookListInfo;
import com.example.skuo.yuezhan.entity.hotspring.Companions;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.hotspring.adapter.PersonAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.example.skuo.yuezhan.util.TypedValue;
import com.example.skuo.yuezhan.widget.swipe.SwipeManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import com.hjq.toast.ToastUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.CalendarPageBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import net.garrobex.RetrofitFactory;

public class SubscribeActivity extends BaseBindingActivity<CalendarPageBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {
    private String deductionJson;
    private Deduction deduction;
    private PersonAdapter personAdapter;
    /**
     * Taken from the session's last house status; it stays null, and is sent that way, if the user
     * data or house status is missing.
     */
    Integer houseId;
    /**
     * Stays an empty string unless a last house status exists.
     */
    String mobile="";
    String address;

    UserSession userManager;
    /**
     * Bookings from the last non-empty fetch, checked by onCalendarIntercept for each day. It
     * starts empty, so every day in range is selectable until the fetch returns.
     */
    ArrayList<BookListInfo> bookList = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();


        Intent intent = getIntent();
        deductionJson = intent.getStringExtra("deduction");
        Log.e("deductions====", "" + deductionJson);

        deduction = JsonUtils.fromJson(deductionJson, Deduction.class);

        userManager = UserSession.getInstance();
        if (userManager.getUserData() != null) {
            if (userManager.getUserData().getLastHouseStatus() != null) {
                houseId = userManager.getUserData().getLastHouseStatus().getHouseId();
                // The address is the plain concatenation of building, cell and house names, with
                // no separators.
                address = userManager.getUserData().getLastHouseStatus().getBuildingName()
                        + userManager.getUserData().getLastHouseStatus().getCellName()
                        + userManager.getUserData().getLastHouseStatus().getHouseName();
                mobile = userManager.getUserData().getMobile();
            }
        }

        binding.toolbar.rightButton.setVisibility(View.GONE);
        binding.toolbar.titleText.setText("吾乡·温泉");
        binding.toolbar.leftImage.setVisibility(View.VISIBLE);
        binding.toolbar.leftImage.setOnClickListener(this::onBackClicked);

        binding.monthText.setText(binding.calendarView.getCurYear() + "年" + binding.calendarView.getCurMonth() + "月");
        // Selectable range runs from today through the last day of December of the current year.
        binding.calendarView.setRange(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), binding.calendarView.getCurDay(), binding.calendarView.getCurYear(), 12, 31);
        // As wired here, rightLayout scrolls back a month and leftLayout scrolls forward.
        binding.rightLayout.setOnClickListener(this::onPrevMonthClicked);
        binding.leftLayout.setOnClickListener(this::onNextMonthClicked);
        binding.calendarView.setOnCalendarSelectListener(this);

        binding.calendarView.setOnMonthChangeListener(this);

        binding.calendarView.setOnCalendarInterceptListener(this);

        // 设置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        personAdapter = new PersonAdapter(context);
        binding.recyclerView.setAdapter(personAdapter);
        // Deleting edits the adapter's list directly. That list is what the confirm handler reads
        // and what is passed to SelectPeopleActivity.
        personAdapter.setOnDeleteListener(new PersonAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View v, int position) {
                // 清楚SwipeImtem
                if (v.getId() == R.id.item_delete) {
                    personAdapter.getCompanions().remove(position);
                    personAdapter.notifyDataSetChanged();
                    SwipeManager.getInstance().closeAll();
                }
            }
        });

        // throttleFirst drops further taps within Constant.DefaultAmountMedium milliseconds of the
        // first, so a quick double tap submits once.
        RxView.clicks(binding.confirmButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                BookBody bookBody = new BookBody();
                bookBody.setHouseId(houseId);
                bookBody.setAddress(address);
                bookBody.setBookType(deduction.getUserType());
                bookBody.setMobile(mobile);
                // Builds a zero-padded year-MM-dd string; month 3 and day 7 give "-03-07" after
                // the year.
                bookBody.setBookTime(binding.calendarView.getSelectedCalendar().getYear() + "-" + String.format("%02d", binding.calendarView.getSelectedCalendar().getMonth()) + "-" + String.format("%02d", binding.calendarView.getSelectedCalendar().getDay()));
                ArrayList<AccompanyUsers> accompanyUsers = new ArrayList<>();
                for (int i = 0; i < personAdapter.getCompanions().size(); i++) {
                    AccompanyUsers users = new AccompanyUsers();
                    users.setAccompanyUserIdCode(personAdapter.getCompanions().get(i).getCardId());
                    users.setAccompanyUserName(personAdapter.getCompanions().get(i).getName());
                    accompanyUsers.add(users);
                }


                bookBody.setAccompanyUsers(accompanyUsers);

                // Type 1 needs at least one named companion and sends their count. Type 2 sends
                // the counter value. Other types send no count.
                if (deduction.getUserType() == 1) {
                    bookBody.setAccompanyNum(personAdapter.getItemCount());
                    if (accompanyUsers.size() == 0) {
                        ToastUtils.show("请添加使用人员");
                        return;
                    }
                } else if (deduction.getUserType() == 2) {
                    // weekText holds the head count that prevIcon and nextIcon change below.
                    bookBody.setAccompanyNum(Integer.parseInt(binding.weekText.getText().toString()));
                }
                Log.e("book请求参数-----", "" + JsonUtils.toJson(bookBody));
                // 提交订单
                submitBooking(bookBody);
            }
        });

        // The cap shown comes from the deduction, and SelectPeopleActivity enforces it.
        binding.dateText.setText("添加使用人员（至多" + deduction.getCompanionsNumber() + "个）");
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SelectPeopleActivity.class);
                intent.putExtra("deduction", JsonUtils.toJson(deduction));
                // Passing the current list lets the picker pre-check these people and count them
                // toward the cap.
                intent.putExtra("addList", JsonUtils.toJson(personAdapter.getCompanions()));
                startActivity(intent);
            }
        });

        binding.prevIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prevIcon raises the count with no upper bound.
                int weekNumber = Integer.parseInt(binding.weekText.getText().toString()) + 1;
                binding.weekText.setText(weekNumber + "");
            }
        });

        binding.nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int weekNumber = Integer.parseInt(binding.weekText.getText().toString());
                // nextIcon never lets the count drop below 1.
                if (weekNumber == 1) {
                    return;
                }
                weekNumber--;
                binding.weekText.setText(weekNumber + "");
            }
        });


        // Picks the layout for the deduction's user type before bookings load.
        updateUserTypeView(deduction);

        // 获取预约列表
        loadBookList(0);
    }




    @Override
    protected void onEventMessage(TypedValue typedValue) {
        // Code 2 carries the selection SelectPeopleActivity posts on confirm; it replaces the
        // adapter's list rather than merging with it.
        if (typedValue.getCode() == 2) {
            ArrayList<Companions> datas = (ArrayList<Companions>) typedValue.getData();
            personAdapter.setCompanions(datas);

            Log.e("datas=====", "" + JsonUtils.toJson(datas));
        }
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("getMonth===", "" + calendar.getMonth());
        // The header follows every selection, while the logs below only run when isClick is true.
        binding.monthText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        if (isClick) {
            Log.e("getYear===", "" + calendar.getYear());
            Log.e("getMonth===", "" + calendar.getMonth());
            Log.e("getDay===", "" + calendar.getDay());
        }
    }


    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange===", "" + month);
        binding.monthText.setText(year + "年" + month + "月");
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // 这里写不可以点击的日期，规则写在此处
        if (calendar.getYear() <= binding.calendarView.getCurYear() &&
                calendar.getMonth() <= binding.calendarView.getCurMonth() &&
                calendar.getDay() < binding.calendarView.getCurDay()) {
            // Blocks a day only if its year and month are not after the current ones and its
            // day-of-month is before today's. With today being the 10th of the current month, the
            // 9th is blocked and the 10th is not.
            return true;
        }
        // Days that already have a booking cannot be chosen.
        if (hasBooking(bookList, calendar)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void submitBooking(BookBody bookBody) {
        // The request runs on the io scheduler, and results are handled on the main thread, where
        // views and intents are used.
        RetrofitFactory.createAppApi(HotSpringAPI.class).bookAPI(bookBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Integer>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<Integer> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            Intent intent = new Intent(context, ResultActivity.class);
                            intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.HOTSPRING_APPLY);
                            Bundle bundle = new Bundle();
                            // The Integer in the response is handed to ResultActivity as "id",
                            // along with the HOTSPRING_APPLY type.
                            bundle.putInt("id", response.getData());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Reloading marks the newly booked day and makes it unselectable.
                            loadBookList(0);
                        } else {
                            ToastUtils.show("" + response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a day carrying a scheme colour and text; renderBookDates builds two equal instances,
     * one for the map key and one for the value.
     */
    private Calendar createCalendar(int year, int month, int day, int color, String schemeString) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(schemeString);
        return calendar;
    }

    /**
     * Only status 0 is passed in this class, both at start and after a successful booking.
     */
    private void loadBookList(int bookStatus) {
        RetrofitFactory.createAppApi(HotSpringAPI.class).getSubscribeBookList(bookStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<BookListInfo>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<BookListInfo>> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            renderBookDates(response.getData());
                        } else {
                            ToastUtils.show("" + response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean hasBooking(ArrayList<BookListInfo> bookListInfos, Calendar calendar) {
        boolean hasSubscribe = false;
        // Every entry is scanned even after a match; the result is true if any booking falls on
        // the given day.
        for (int i = 0; i < bookListInfos.size(); i++) {
            // bookTime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
            // and the formatted string is then split into year, month and day.
            String date = DateUtil.formatDate(bookListInfos.get(i).getBookTime() * 1000L, "yyyy-MM-dd");
            int orderYear = Integer.parseInt(date.split("-")[0]);
            int orderMonth = Integer.parseInt(date.split("-")[1]);
            int orderDay = Integer.parseInt(date.split("-")[2]);
            if (orderYear == calendar.getYear() && orderMonth == calendar.getMonth() && orderDay == calendar.getDay()) {
                hasSubscribe = true;
            }
        }
        return hasSubscribe;
    }

    private void renderBookDates(ArrayList<BookListInfo> bookListInfos) {
        // A null or empty reply returns before bookList is assigned, so the earlier bookings stay
        // blocked and the calendar marks are left as they were.
        if (bookListInfos == null || bookListInfos.size() == 0) {
            return;
        }
        bookList = bookListInfos;
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < bookListInfos.size(); i++) {
            String date = DateUtil.formatDate(bookListInfos.get(i).getBookTime() * 1000L, "yyyy-MM-dd");
            Log.e("strBookTime====", "" + date);
            int orderYear = Integer.parseInt(date.split("-")[0]);
            int orderMonth = Integer.parseInt(date.split("-")[1]);
            int orderDay = Integer.parseInt(date.split("-")[2]);
            // Keyed by the Calendar's string form, so several bookings on one day collapse into
            // one green mark.
            map.put(createCalendar(orderYear, orderMonth, orderDay, 0xff40db25, "").toString(),
                    createCalendar(orderYear, orderMonth, orderDay, 0xff40db25, ""));
        }
        binding.calendarView.setSchemeDate(map);
    }

    /**
     * Type 1 shows the companion title row and hides the counter; type 2 does the reverse; any
     * other type leaves both as laid out.
     */
    private void updateUserTypeView(Deduction deduction) {
        switch (deduction.getUserType()) {
            case 1:
                binding.bottomLayout.setVisibility(View.GONE);
                binding.titleLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.titleLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    private void onPrevMonthClicked(View view) {
        // false turns off the scroll animation.
        binding.calendarView.scrollToPre(false);
    }

    private void onNextMonthClicked(View view) {
        binding.calendarView.scrollToNext(false);
    }
}
