/*
 * Shows a three-column grid of service entries passed in as a serialized list extra, and routes
 * each tap by the entry's active flag and type. onCreate deserializes the "list" extra, builds the
 * ModuleAdapter grid, sizes the RecyclerView from the row count and installs the click listener.
 * Inactive entries only show a toast. Type 0 opens housekeeping behind an authorization gate, and
 * other types go to loadWeb. loadWeb either starts a native screen, starts a partner lookup, or
 * builds a web address that is opened behind the same gate. UserSession is read again on every
 * tap, so login or house changes between taps take effect.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_shouyeP;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.Skuo800BankAPI;
import com.example.skuo.yuezhan.API.SkuoPartnerAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.Entity.QuickEntry.Skuo800BankingEntity;
import com.example.skuo.yuezhan.Entity.QuickEntry.SkuoPartnerEntity;
import com.example.skuo.yuezhan.Entity.SerializableHashMap;
import net.garrobex.RetrofitFactory;
import com.example.skuo.yuezhan.Module.Housekeeping.HousekeepingAcitvity;
import com.example.skuo.yuezhan.module.Main.home.adapter.ModuleAdapter;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.module.market.goodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.module.YellowPage.YellowPageActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Util.DividerLine;
import com.example.skuo.yuezhan.util.DensityUtil;
import com.example.skuo.yuezhan.util.ListSerializer;
import com.example.skuo.yuezhan.Util.SkuoPartner;
import com.hjq.toast.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.ArrayList;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickEntryActivity extends BaseActivity {


    /**
     * Row height in dp that getChangableModuleHeight uses for each grid row.
     */
    private static final int LENGTH_TYPE_1 = 130;
    private static final String TAG = "QuickEntryActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.rv_quickEntry_more)
    RecyclerView recyclerView;

    private ModuleAdapter adapter;
    /**
     * Entries deserialized from the intent. If deserialization fails or yields null, the grid
     * adapter and click handling are never set up.
     */
    private ArrayList<Module> list;
    /**
     * Serialized string read from the "list" extra; ListSerializer turns it back into the module
     * list.
     */
    private String listString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_entry;
    }

    @Override
    protected String getPageName() {
        return "QuickEntryActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the toolbar's own title so the visible title comes only from tv_tittle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_tittle.setText("特色服务");
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // A missing extra gives null here, and that null is handed straight to deserializeToList.
        listString = getIntent().getStringExtra("list");
        try {
            // This is an unchecked cast. An IOException or ClassNotFoundException skips all
            // remaining setup and leaves an empty RecyclerView.
            list = (ArrayList<Module>) ListSerializer.<Module>deserializeToList(listString);
            if (list != null) {
                //初始化recycler参数
                DividerLine dividerLine = new DividerLine(1);
                dividerLine.setSize(DensityUtil.dp2px(this, 0.5f));//表格间分割线宽度0.5dp
                dividerLine.setColor(getResources().getColor(R.color.grey_devider));
                adapter = new ModuleAdapter(list, this);
                // Three columns per row, which is why getLineNum divides by 3.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                recyclerView.addItemDecoration(dividerLine);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                //根据list的大小，设置recyclerview的高度
                int lineNum = getLineNum(list.size());
                // Example: 7 entries give 3 rows, so the height is 3*130 + 0.5*2 = 391dp. The
                // 0.5dp per gap matches the divider width set above.
                double height = getChangableModuleHeight(lineNum, list.size());
                // LinearLayout params are used here, so the RecyclerView's parent is expected to
                // be a LinearLayout. DensityUtil converts the dp value to pixels.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, (float) height));
                recyclerView.setLayoutParams(lp);
                adapter.setOnItemClickListener(new ModuleAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // details and url hold the same value. loadWeb uses details for type 7 and
                        // url for its default branch.
                        int type = list.get(position).getType(), ContentID = list.get(position).getId(), isActive = list.get(position).getActive(); String details = list.get(position).getUrl(), url = details;
                        // Only an active value of 1 opens the entry; any other value shows the
                        // "not yet open" toast.
                        if (isActive == 1) {
                            if (type == 0) {//跳转到内部特色服务

                                // This three-way gate is repeated for web pages at the end of
                                // loadWeb. Authorized users go straight in. Unauthorized users
                                // with a last house status get the popup. Users with neither get
                                // the dialog that offers registration.
                                if(UserSession.getInstance().getUserData().getAuthorized()){
                                    HousekeepingAcitvity.launch(QuickEntryActivity.this);
                                }else if(UserSession.getInstance().getUserData().getLastHouseStatus() != null){
                                    initPopMessage();
                                }else{
                                    initDialog();
                                }

                            } else {//跳转到外部特色服务
                                loadWeb(type, ContentID, details, url);
                            }
                        } else {
                            Toast.makeText(context, "暂未开通，敬请期待！", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Inflates a popup, shows it centered over the decor view and dims the window to half alpha.
     * The dismiss listener restores full alpha, so each way of closing the popup relies on dismiss
     * being called.
     */
    private void initPopMessage() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_pop_message, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.animation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // Gives the popup a non-null background, paired with outside-touchable above, so that
        // touches outside can dismiss it.
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        // The back key closes the popup and consumes the event; other keys are passed on.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        setBackgroundAlpha(0.5f);
        View rootview = getWindow().getDecorView();
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window, so 0.5f dims everything behind the popup and
     * 1.0f undoes it.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Asks the user to authenticate. Confirm dismisses the dialog and opens the estate
     * registration step; cancel only dismisses it.
     */
    private void initDialog() {
        AlertDialog.Builder builder =new AlertDialog.Builder(context );
        builder.setTitle( "提示" );
        builder.setMessage( "该功能仅对示例社区覆盖小区认证用户开放。需要立即认证吗？" );
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                RegisterStepEstateActivity.start(QuickEntryActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Maps type, and for type 3 also contentID, to one of three outcomes: a native screen, an
     * asynchronous partner lookup, or a web address. A non-empty url_web at the end is opened in
     * WebViewActivity behind the same gate used for type 0.
     */
    private void loadWeb(int type, int contentID, String details, String url) {
        if (UserSession.getInstance().getUserData().getLastHouseStatus() != null)
            UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId();
        String phone = UserSession.getInstance().getUserData().getMobile();
        // The access token is what gets sent as the Password query parameter for types 2, 8 and 9.
        String password = UserSession.getInstance().getAccessToken();
        // areaID falls back to 0 when the user has no last house status.
        int areaID = UserSession.getInstance().getUserData().getLastHouseStatus() != null
                ? UserSession.getInstance().getUserData().getLastHouseStatus().getGroupId() : 0;
        int userId = UserSession.getInstance().getAccountId();
        // An empty string means no page to open. Branches that start a native screen or do nothing
        // leave it empty, so the final block is skipped.
        String url_web = "";

        switch (type) {
            case 1:
                url_web = "";
                // Opens the goods list filtered by contentID under "goodsType". This branch runs
                // without the authorization gate.
                Intent intent = new Intent(context, GoodsListActivity.class);
                intent.putExtra("goodsType", contentID);
                startActivity(intent);
                break;
            case 2:
                url_web = String.format("%sLotteryDraw/Lottery?Phone=%s&Password=%s",
                        "http://web.example:806/", phone, password);
                break;
            case 3:
                // Type 3 picks a partner site by contentID. Any contentID other than 1 to 4 leaves
                // url_web empty, so nothing opens.
                switch (contentID) {
                    case 1:
                        url_web = String.format("%sindex.do?userId=%d&areaId=%d",
                                "http://web.example:806/", userId, areaID);
                        Log.i(TAG, "loadWeb: " + url_web);
                        break;
                    case 2:
                        url_web = String.format("http://shop.example/wap/index.html?salesman=5239&userId=%d&tel=%s&type=partner",
                                userId, phone);
                        Log.i(TAG, "loadWeb: " + url_web);

                        break;
                    case 3:
                        url_web = "http://m.travel.example";
                        Log.i(TAG, "loadWeb: " + url_web);

                        break;
                    case 4:
                        // The current time in milliseconds is appended as timestamp, so each tap
                        // builds a different address.
                        url_web = String.format("http://mall.example/mobile/index.php?salesman=8866&userId=%d&tel=%s&type=partner&timestamp=%d",
                                userId, phone, System.currentTimeMillis());
                        Log.i(TAG, "loadWeb: " + url_web);
                        break;
                }
                break;
            // Types 4 and 6 fall through without any action.
            case 4:
                break;
            case 5:
                // Opens goods detail with contentID passed as "id", also without the authorization
                // gate.
                Intent itent = new Intent(context, GoodsDetailActivity.class);
                itent.putExtra("id", contentID);
                startActivity(itent);
                break;
            case 6:
                break;
            case 7:
                // Type 7 opens the entry's own address unchanged, still subject to the
                // authorization gate below.
                url_web = details;
                Log.i(TAG, "loadWeb: " + url_web);
                break;
            case 8:
                url_web = String.format("%sTourismInfo/TourismNavigation?Phone=%s&Password=%s",
                        "http://web.example:806/", phone, password);
                break;
            case 9:
                url_web = String.format("%sGroupGoods/Index?Phone=%s&Password=%s",
                        "http://web.example:806/", phone, password);
                break;
            case 10:
                url_web = "";
                // Starts the yellow page screen directly with its title; url_web stays empty.
                YellowPageActivity.start(this, "黄页");
                break;
            default:
                // Any other type with a non-empty url asks the partner API for data keyed by that
                // url and the account id. The request runs on the io scheduler and results arrive
                // on the main thread.
                if (url != null && !url.equals("")) {
                    RetrofitFactory.createAppApi(SkuoPartnerAPI.class)
                            .httpGetSkuopartnerRx(url, UserSession.getInstance().getAccountId())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseEntity<SkuoPartnerEntity>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.i(TAG, "onError: " + e.toString());
                                }

                                @Override
                                public void onNext(BaseEntity<SkuoPartnerEntity> skuoPartnerEntityBaseEntity) {
                                    Log.i(TAG, "onNext: " + new Gson().toJson(skuoPartnerEntityBaseEntity));
                                    // Code 0 is treated as success: SkuoPartner gets the data and
                                    // context and opens the page itself, outside the authorization
                                    // gate. Other codes and network errors are only logged.
                                    if (skuoPartnerEntityBaseEntity.getCode() == 0) {
                                        SkuoPartner skuoPartner = new SkuoPartner(skuoPartnerEntityBaseEntity.getData(), context);
                                        skuoPartner.loadWeb();
                                    } else {
                                        Log.i(TAG, "onNext: " + skuoPartnerEntityBaseEntity.getMsg());
                                    }
                                }
                            });
                }
                break;

        }
        // Only addresses built synchronously in the switch reach this check; the asynchronous
        // default branch never sets url_web.
        if (!url_web.equals("")) {
            if(UserSession.getInstance().getUserData().getAuthorized()){
                Intent itent = new Intent(this,WebViewActivity.class);
                itent.putExtra("url",url_web);
                startActivity(itent);
            }else if(UserSession.getInstance().getUserData().getLastHouseStatus() != null){
                initPopMessage();
            }else{
                initDialog();
            }
        }
    }


    /**
     * Fetches banking parameters for the current account. On success, the four key/value pairs
     * from the response go into a SerializableHashMap under "map", and the response address goes
     * under "url" for WebViewActivity. A failed response or a network error shows a network-error
     * toast.
     */
    private void Get800BankParams() {
        RetrofitFactory.createAppApi(Skuo800BankAPI.class).httpGet800BankingRx(UserSession.getInstance().getAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Skuo800BankingEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.toString());
                        ToastUtils.show("网络异常");
                    }

                    @Override
                    public void onNext(Skuo800BankingEntity skuo800BankingEntity) {
                        if (skuo800BankingEntity.isSuccess()) {
                            Skuo800BankingEntity.DataBean data = skuo800BankingEntity.getData();
                            Intent intent = new Intent(context, WebViewActivity.class);
                            HashMap<String, String> map = new HashMap<>();
                            SerializableHashMap myMap = new SerializableHashMap();
                            Bundle bundle = new Bundle();
                            // Both keys and values come from the response, so the parameter names
                            // are decided by the server. If two keys are equal, the later put
                            // overwrites the earlier one.
                            map.put(data.getChannelKey(), data.getChannel());
                            map.put(data.getMobileKey(), data.getMobile());
                            map.put(data.getTimestampKey(), data.getTimestamp());
                            map.put(data.getTokenKey(), data.getToken());
                            myMap.setMap(map);
                            bundle.putSerializable("map", myMap);
                            intent.putExtras(bundle);
                            intent.putExtra("url", data.getUrl());
                            startActivity(intent);
                        } else {
                            ToastUtils.show("网络异常");
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ceiling division by the three columns. For example, 7 gives 2 + 1 = 3, 6 gives 2, and 0
     * gives 0.
     */
    private int getLineNum(int size) {
        if (size % 3 == 0) {
            return size / 3;
        } else {
            return size / 3 + 1;
        }
    }

    /**
     * The result is in dp: lineNum rows of LENGTH_TYPE_1 plus 0.5dp for each gap between rows. The
     * size argument does not enter the result.
     */
    private double getChangableModuleHeight(int lineNum, int size) {
        return lineNum * LENGTH_TYPE_1 + 0.5 * (lineNum - 1);
    }


}
