/*
 * Shows a grid of service types for the user's current estate and opens the reservation screen for
 * the type the user taps. initView creates the adapter over the shared serviceTypes list, then
 * loadServiceTypes fetches the types off the main thread. The response replaces the list contents
 * in place and notifies the adapter, so the activity and the adapter must keep sharing one list
 * instance. A tap passes the chosen type's id to the reservation screen as the "id" extra.
 */
package com.example.skuo.yuezhan.module.Jiajiabang;

import android.content.Intent;
import android.util.Log;

import com.example.skuo.yuezhan.APIServices.JiajiabangAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.jiajiabang.ServiceType;
import com.example.skuo.yuezhan.module.Jiajiabang.adapter.ServiceListAdapter;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;
import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.GridPageBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 佳家邦列表
 */
public class JiajiabangListActivity extends BaseBindingActivity<GridPageBinding> {

    /**
     * Handed to the adapter by reference and only cleared and refilled, never reassigned, so the
     * adapter sees each reload without being rebuilt.
     */
    private ArrayList<ServiceType> serviceTypes = new ArrayList<>();
    private ServiceListAdapter adapter;
    UserSession userSession;

    /**
     * The reservation screen reads this "id" extra as its service id and falls back to -1 when the
     * extra is absent.
     */
    private void openReservation(ServiceType type) {
        Intent intent = new Intent(this, JiajiabangReservationActivity.class);
        intent.putExtra("id", type.getId());
        startActivity(intent);
    }

    private void loadServiceTypes() {
        // With no logged-in user, no estate or no estate id, no request is made and the grid stays
        // empty without any message.
        if (userSession.getUserData() != null &&
                userSession.getEstate() != null &&
                userSession.getEstate().getId() != null) {
            RetrofitFactory.createAppApi(JiajiabangAPI.class)
                .serviceClassListAPI(userSession.getEstate().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<ServiceType>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<ServiceType>> basicResponse) {
                        // On success the list is cleared before adding, so a repeated load
                        // replaces the grid rather than appending to it; a null data payload
                        // leaves the grid empty.
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            ArrayList<ServiceType> types = basicResponse.getData();
                            serviceTypes.clear();
                            if (types != null) {
                                serviceTypes.addAll(types);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(basicResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and then passed to the shared handler; the grid keeps
                        // whatever it showed before.
                        Log.e(pageName, "onError" + e.getMessage());
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be set before loadServiceTypes runs at the end of initView, because that method
        // reads the session.
        userSession = UserSession.getInstance();

        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the string resource.
        if (title == null || title.isEmpty()) {
            title = getString(R.string.jiajiabang);
        }
        adapter = new ServiceListAdapter(context, serviceTypes);
        binding.gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The callback is attached before the first load, so items that arrive later are tappable
        // as soon as they appear.
        adapter.setCallback(type -> openReservation(type));

        setToolbarTitle(title, binding.titleBar.centerText, binding.titleBar.toolbar);
        loadServiceTypes();
    }
}
