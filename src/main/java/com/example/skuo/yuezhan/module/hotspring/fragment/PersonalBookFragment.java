/*
 * Fills a scrolling text page from a Deduction parsed out of the "deductions" argument, then shows
 * a usage period covering the whole current calendar year. initViews sets the fixed texts and
 * starts loadUsagePeriod. That method reads the current time on an IO thread, preferring the Date
 * header of an HTTP response over the device clock, and writes the period text on the main thread.
 * The subscription is kept in timerDisposable, and onDestroy disposes it so a late result isn't
 * written to the views after the fragment is gone.
 */
package com.example.skuo.yuezhan.module.hotspring.fragment;

import androidx.annotation.NonNull;

import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.util.JsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.reactivestreams.Publisher;
import org.brarivio.happyvalley.binding.ScrollTextBinding;

public class PersonalBookFragment extends BaseFragment<ScrollTextBinding> {

    private Deduction deduction;
    private Disposable timerDisposable;

    @Override
    protected void initViews() {
        deduction = JsonUtils.fromJson(getArguments().getString("deductions"),Deduction.class);
        // Appending an empty string turns the value into text; a bare int would select the
        // resource-ID overload of setText.
        binding.thirdText.setText(deduction.getDiscountDay() + "");
        binding.firstText.setText(deduction.getCompanionsNumber() + "");
        // Without a notice, the second text keeps whatever the layout gives it.
        if (deduction.getUsageNotice()!=null){
            binding.secondText.setText(deduction.getUsageNotice());
        }
        loadUsagePeriod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reading the field into a local once means the null check and dispose act on the same
        // reference.
        Disposable timer = timerDisposable;
        if (timer != null) {
            timer.dispose();
        }
    }

    public void loadUsagePeriod() {
        // Flowable.just(1) only triggers the work and its value is ignored. subscribeOn makes the
        // flatMap run on the IO scheduler, which keeps the network call off the main thread.
        timerDisposable = Flowable.just(1)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Integer, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(@NonNull Integer integer) throws Exception {
                        String time = "";
                        // Prefer the server's clock; fall back to the device time
                        try {
                            URL url = new URL("https://app.server.example/");
                            URLConnection urlConnection = url.openConnection();
                            urlConnection.connect();
                            // getDate returns the response's Date header in milliseconds, or 0
                            // when the header is missing, hence the fallback below.
                            long timestamp = urlConnection.getDate();
                            if (urlConnection instanceof HttpURLConnection) {
                                ((HttpURLConnection) urlConnection).disconnect();
                            }
                            if (timestamp == 0) {
                                timestamp = System.currentTimeMillis();
                            }
                            time = DateUtil.formatTime(timestamp, "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            time = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        }
                        return Flowable.just(time);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        // Only the year of the fetched time matters: for a time in year Y the text
                        // runs from 1 January Y to 31 December Y.
                        String usagePeriod = "使用时间："+
                                DateUtil.getYear(data)+"年1月1日至"
                                +DateUtil.getYear(data)+"年12月31日";
                        binding.fourthText.setText(usagePeriod);
                    }
                });
    }


}
