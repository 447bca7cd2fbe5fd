/*
 * Shows the current household's members. On creation it sets up the toolbar and the address line,
 * then asks MyInfoAPI for the household list of UserSingleton.USERINFO.HouseID on an IO thread.
 * The result arrives on the main thread, is appended to the activity's list, and is shown through
 * a fresh MyHouseholdListAdapter in the ListView, after which ListViewFitParent is applied. The
 * request's Subscription is kept so onDestroy can cancel it; a failed request only shows a toast.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_wodeP;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.MyInfoAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.GetHouseholdList.GetHouseholdlist;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Main.Fragment_wodeP.adapter.MyHouseholdListAdapter;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.ListViewFitParent;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseholdListActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.lv_wode_householdlist)
    ListView listView;
    @BindView(R.id.tv_wode_householdlist_location)
    TextView tv_location;
    /**
     * Created empty in initList and filled only in onNext; the adapter is given this same list
     * object.
     */
    private List<GetHouseholdlist.HouseholdInfosBean> list;
    private MyHouseholdListAdapter adapter;
    private Subscription subscription;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_household_list;
    }

    @Override
    protected String getTAG() {
        return "HouseholdListActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_title.setText("家庭成员");
        // The visible title goes through tv_title, so the toolbar's own title is blanked before
        // the toolbar becomes the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_location.setText(UserSingleton.USERINFO.getAddress());
        // initList must run before the request can reply, because onNext appends into list.
        initList();
        loadData();
    }

    private void loadData(){
        // Kept so onDestroy can unsubscribe, which stops callbacks from reaching this activity's
        // views after it is destroyed.
        subscription = RetrofitClient.createService(MyInfoAPI.class)
                .httpGetHouseholdInfo(UserSingleton.USERINFO.HouseID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GetHouseholdlist>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext,"获取列表失败,请检查网络",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity<GetHouseholdlist> getHouseholdlistBaseEntity) {

                        GetHouseholdlist getHouseholdlist = getHouseholdlistBaseEntity.getData();
                        List<GetHouseholdlist.HouseholdInfosBean> list_new = getHouseholdlist.getHouseholdInfos();
                        // Each onNext appends to the existing list and replaces the adapter, so a
                        // second emission would show both batches.
                        list.addAll(list_new);
                        adapter = new MyHouseholdListAdapter(list,mContext);
                        listView.setAdapter(adapter);
                        // Called after setAdapter, so it works on the ListView with the new
                        // adapter already in place.
                        ListViewFitParent.setListViewHeightBasedOnChildren(listView);
                    }
                });


    }

    private void initList(){
        list = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isDefault;

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen; every other item goes to the default
            // handling.
            case android.R.id.home:
                finish();
                isDefault = true;
                break;

            default:
                isDefault = super.onOptionsItemSelected(item);
                break;
        }
        return isDefault;
    }
}
