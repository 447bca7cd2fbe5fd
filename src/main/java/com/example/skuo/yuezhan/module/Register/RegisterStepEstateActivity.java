/*
 * Lets the user pick an estate, grouped by city, as a step of the registration flow. It first
 * fetches every city with its estates, then checks location permission and asks the Baidu location
 * client for the current city. The location callback posts a message to a main-looper Handler,
 * which narrows the list to cities whose names match the located city and redraws it. The search
 * box filters the same list by typed text, and clearing the box returns to the located city or to
 * the full list. Choosing an estate stores it in the user session and opens the group/cell step,
 * passing the isRegister flag along.
 */
package com.example.skuo.yuezhan.module.Register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.skuo.yuezhan.APIServices.Community;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.community.estate.EstateCity;
import com.example.skuo.yuezhan.module.Register.adapter.EstateListAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.LogUtils;
import com.example.skuo.yuezhan.widget.CustomDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ServiceBinding;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class RegisterStepEstateActivity extends BaseBindingActivity<ServiceBinding> {

    private EstateListAdapter estateAdapter;//xiaoqu

    /**
     * Read from the launch intent with a default of true, so a launch through start() without the
     * extra behaves as registration; forwarded unchanged to the next step.
     */
    private boolean isRegister;

    /**
     * One listener instance is used for both registering and unregistering, so onDestroy can
     * detach exactly what requestLocation attached.
     */
    private CityLocationListener locationListener = new CityLocationListener();

    private CustomDialog.Builder permissionDialog;

    /**
     * filteredCities is what the adapter shows and allCities is the master list from the server;
     * filteredCities is only ever given a new list or a deep copy, never allCities itself, because
     * filterCities clears it in place.
     */
    private ArrayList<EstateCity> filteredCities = new ArrayList();
    private ArrayList<EstateCity> allCities = new ArrayList();
    /**
     * Last city reported by the location callback, or empty when the last fix had no city; the
     * search watcher falls back to it when the text is cleared.
     */
    private String currentCity = "";

    /**
     * Created lazily by the first requestLocation call and released in onDestroy; null means no
     * client is running.
     */
    public LocationClient locationClient = null;

    /**
     * Puts no isRegister extra, so initView reads the default of true.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterStepEstateActivity.class);
        activity.startActivity(intent);
    }

    public static void startForRegister(Activity activity, boolean isRegister) {
        Intent intent = new Intent(activity, RegisterStepEstateActivity.class);
        intent.putExtra("isRegister", isRegister);
        activity.startActivity(intent);
    }

    @Override
    protected void setToolbarTitleRes(int titleRes, TextView textView, Toolbar toolbar) {
        textView.setText(titleRes);
        this.setupToolbar(toolbar);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Both flags default when absent: isRegister to true, isLogin to false.
        isRegister = intent.getBooleanExtra("isRegister", true);
        boolean isLogin = intent.getBooleanExtra("isLogin", false);
        Log.d(pageName, isLogin + " ");
        // Only the non-login path also calls setupToolbar; with isLogin the title text is set on
        // its own.
        if (!isLogin) {
            setToolbarTitleRes(R.string.step_estate_title, binding.toolbarBinding.toolbarTitle, binding.toolbarBinding.toolbar);
        } else {
            binding.toolbarBinding.toolbarTitle.setText(R.string.step_estate_title);
        }

        binding.bannerBinding.searchInput.setHint(getText(R.string.search_hint));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The request is asynchronous, so the listeners below are attached before any response or
        // location result can arrive.
        loadEstates();
        setupListeners();
    }

    /**
     * Any returning activity, including the app-settings screen opened with request code 2 by the
     * permission dialog, re-runs the permission check, so granting location there resumes
     * locating.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //検定定位パーミッション
        checkLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener and stopping the client keeps location callbacks from posting to
        // the handler after the screen is gone.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        permissionDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // handle close button click here
            hideKeyboard();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main looper, so list and label updates happen on the main thread whichever
     * thread posts. Message 100 carries a city name in its bundle, shows it in the label and
     * narrows the list to it; 101 restores the full list and shows a locate-failed toast. Every
     * message then redraws the list and dismisses the loading indicator.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    Bundle bundle = msg.getData();
                    String cityName = bundle.getString("cityName");
                    String cityCode = bundle.getString("cityCode");
                    binding.firstPanelBinding.labelView.setText(cityName);
                    filterCities(cityName);
                    break;
                }
                case 101:
                    Log.d(pageName, "LOCATION FAIL");
                    // A copy rather than a shared reference: filterCities clears filteredCities in
                    // place, which would otherwise empty the master list as well.
                    filteredCities = CloneUtils.deepClone(allCities, GsonUtils.getType(ArrayList.class, EstateCity.class));
                    ToastUtils.show(R.string.locate_failed);
                    break;
            }
            refreshEstateList();
            dismissLoading();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the request made in checkLocationPermission. When every result is granted
        // the estates are reloaded, which leads back to the permission check and then to locating;
        // any denial builds the settings dialog. An empty grantResults array leaves all_granted
        // true.
        if (requestCode == 100) {
            boolean all_granted = true;
            for (int grantResult : grantResults) {
                all_granted = all_granted && (grantResult == PackageManager.PERMISSION_GRANTED);
            }
            if (all_granted) {
                loadEstates();
            } else {
                showPermissionDialog(this);
            }
        }
    }

    /**
     * Fetches all cities with their estates. A successful response with data becomes the master
     * list and moves on to the permission check; the list is drawn only later, by the handler. A
     * failed response, null data or an error just dismisses the loading indicator, leaving the
     * shown list as it was.
     */
    private void loadEstates() {
        RetrofitFactory.createAppApi(Community.class)
                .estatesAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<EstateCity>>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BasicResponse<ArrayList<EstateCity>> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            if (response.getData() != null) {
                                allCities = response.getData();

                                checkLocationPermission();
                            } else {
                                dismissLoading();
                            }
                        } else {
                            ToastUtils.show(R.string.failed_to_load_data);
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        LogUtils.logDebug(e.toString());
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setupListeners() {
        hideKeyboard();
        binding.bannerBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // Empty text restores the location-based view: message 100 with the remembered
                // city, or 101 (full list plus locate-failed toast) when no city is known.
                if (value.equals("")) {
                    if (!currentCity.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cityName", currentCity);
                        bundle.putString("cityCode", "");
                        Message message = new Message();
                        message.what = 100;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(101);
                    }
                } else {
                    // Non-empty text is filtered and redrawn directly on the main thread, without
                    // the handler, so the loading indicator is not touched.
                    filterCities(value);
                    refreshEstateList();
                }

            }
        });

        binding.bannerBinding.searchInput.setOnFocusChangeListener((v, b) -> onSearchFocusChanged(v, b));
        binding.bannerBinding.clearButton.setOnClickListener(v -> onClearClick(v));
        // throttleFirst passes the first tap and drops further taps for Constant.THROTTLE_DURATION
        // milliseconds, so a burst of taps starts a single location request.
        RxView.clicks(binding.firstPanelBinding.valueView).throttleFirst(Constant.THROTTLE_DURATION,
                TimeUnit.MILLISECONDS).subscribe(t -> onLocateClick(t));

        // Acts as a cancel for searching: empties the input, then hides this title, the second
        // panel and the list view.
        binding.bannerBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.bannerBinding.searchInput.setText("");
                view.setVisibility(View.GONE);
                binding.secondPanelBinding.container.setVisibility(View.GONE);
                binding.listView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * b is the new focus state; the title and clear button show only while the search box is
     * focused, and the background switches with them.
     */
    private void onSearchFocusChanged(View v, boolean b) {
        binding.bannerBinding.titleText.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.bannerBinding.clearButton.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.bannerBinding.contentLayout.setBackgroundResource(b ? R.drawable.custom_border_shadow_no_radius :
                R.drawable.custom_border_round_no_radius);
    }

    /**
     * Collects matches from allCities: each city's name string is split on commas, and the city is
     * kept if any part equals the pattern, is contained in it, or contains it. For example, with a
     * name part "Hangzhou", both "Hangzhou City" and "Hang" match. The result replaces
     * filteredCities as a deep copy; with no match filteredCities is left empty. The list is not
     * redrawn here; callers follow with refreshEstateList.
     */
    private void filterCities(String pattern) {
        ArrayList s = new ArrayList();
        if (allCities != null && allCities.size() > 0) {
            for (int i = 0; i < allCities.size(); i++) {
                String[] names = allCities.get(i).getCityName().split(",");
                for (String name : names) {
                    if (pattern.equals(name) || pattern.contains(name) || name.contains(pattern)) {
                        s.add(allCities.get(i));
                        // Stops at the first matching part, so a city whose name has several
                        // matching parts is added once.
                        break;
                    }
                }
            }
        }
        // Cleared first so that, when nothing matches, the screen shows an empty list rather than
        // the previous one.
        filteredCities.clear();
        if (s.size() > 0) {
            filteredCities = CloneUtils.deepClone(s, GsonUtils.getType(ArrayList.class, EstateCity.class));

        }
    }

    /**
     * The first call creates the adapter over the current list and installs the child-click
     * handler; later calls pass the list again through updateEstates, which is needed because
     * filterCities and the handler replace filteredCities with a new object.
     */
    private void refreshEstateList() {
        if (estateAdapter == null) {
            estateAdapter = new EstateListAdapter(context, filteredCities);
            binding.recyclerView.setAdapter(estateAdapter);

            estateAdapter.setOnChildClickListener((ListAdapter, holder, groupPosition, childPosition) -> {
                onEstateClick(ListAdapter, holder, groupPosition, childPosition);
            });
        } else {
            estateAdapter.updateEstates(filteredCities);
        }

    }


    /**
     * groupPosition indexes filteredCities and childPosition that city's estates, so the adapter
     * must be showing the same list that filteredCities holds. The chosen estate is highlighted,
     * stored in the user session, then handed to the next step.
     */
    private void onEstateClick(GroupedRecyclerViewAdapter ListAdapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.bannerBinding.searchInput.getWindowToken(),
                0);
        EstateCity city = filteredCities.get(groupPosition);
        Estate estate = city.getEstates().get(childPosition);
        estateAdapter.setSelectedEstateId(estate.getId());
        estateAdapter.notifyDataSetChanged();

        UserSession.getInstance().setEstate(estate);
        RegisterStepGroupCellActivity.start(this, estate, isRegister);
    }


    /**
     * The loading indicator shown here is dismissed by the handler once the location callback
     * posts its result; the search is reset first so the result is not mixed with typed text.
     */
    private void onLocateClick(Unit t) throws Throwable {
        showLoadingWithMessage(getString(R.string.searching));
        resetSearch();
        requestLocation();
    }

    private void onClearClick(View v) {
        resetSearch();
    }

    /**
     * The positive button opens this app's system settings page with request code 2, and the
     * return lands in onActivityResult, which checks permission again; the negative button only
     * dismisses. The builder is kept in a field and cleared in onDestroy.
     */
    public void showPermissionDialog(Activity activity) {
        permissionDialog = new CustomDialog.Builder(activity);
        permissionDialog.setTitle(R.string.permission_denied_title);
        permissionDialog.setMessage(R.string.permission_denied_hint);
        permissionDialog.setPositiveButtonText("确定");
        permissionDialog.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        permissionDialog.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(appSettingsIntent, 2);
                dialog.dismiss();
            }
        });
        permissionDialog.create();
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.bannerBinding.searchInput.getWindowToken(),
                0);
    }

    /**
     * Runs only on API 23 and above. Missing fine or coarse location permission is requested with
     * code 100, answered in onRequestPermissionsResult; when both are already granted, locating
     * starts at once.
     */
    @TargetApi(23)
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissionList.size() > 0) {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                        100);
            } else {
                requestLocation();
            }
        }
    }

    /**
     * Asks for address data, from which the listener reads the city name, and allows GPS; it must
     * run after locationClient has been created, since it sets the option on that client.
     */
    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
    }

    /**
     * The first call creates the client, registers the listener once, applies the options and
     * starts it; later calls reuse the running client and only ask for a new fix.
     */
    private void requestLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
            configureLocationOption();
            locationClient.start();
        } else {
            locationClient.requestLocation();
        }
    }

    /**
     * Empties the input, drops its focus and hides the keyboard.
     */
    private void resetSearch() {
        binding.bannerBinding.searchInput.setText("");
        binding.bannerBinding.searchInput.clearFocus();
        hideKeyboard();
    }


    /**
     * With a city, remembers it in currentCity and posts message 100 carrying its name and area
     * code; without one, clears currentCity and posts 101. Posting through the handler moves the
     * UI work to the main thread.
     */
    public class CityLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.d(pageName, "LOCATIONbd:" + bdLocation.toString());
            if (bdLocation.getCity() != null) {
                Log.d(pageName, bdLocation.getCity() + ", adcode:" +
                        bdLocation.getAdCode());
                Bundle bundle = new Bundle();
                bundle.putString("cityName", bdLocation.getCity());
                bundle.putString("cityCode", bdLocation.getAdCode());
                currentCity = bdLocation.getCity();
                Message msg = new Message();
                msg.what = 100;
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                currentCity = "";
                handler.sendEmptyMessage(101);
            }
        }
    }

}
