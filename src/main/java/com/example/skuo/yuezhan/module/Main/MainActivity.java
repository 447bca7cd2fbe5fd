package com.example.skuo.yuezhan.module.Main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarivio.intelligentcontrol.IC;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.example.skuo.yuezhan.APIServices.MessageAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Interface.SetMsgNumber;
import com.example.skuo.yuezhan.Interface.ShowFragment;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.module.Main.Fragment_wodeP.PersonalCenterFragment;
import com.example.skuo.yuezhan.module.Main.home.HomeFragment;
import com.example.skuo.yuezhan.module.Main.messagelist.MessageListActivity;
import com.example.skuo.yuezhan.module.Main.messagelist.MessagesReadCallback;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.TypedValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ListItemBinding;

/**
 * The main screen, with the home, message, smart-home and "me" tabs. "FragmentPostion" picks the
 * tab to show: 0 home, 1 messages, 2 smart home, 3 me. The smart-home tab shows only for a house
 * with smart home (EventBus code 4 from the home page) and opens that part's own screens.
 */
public class MainActivity extends BaseBindingActivity<ListItemBinding> implements app.callback.HomeHost,
        MessagesReadCallback, ShowFragment, SetMsgNumber {
    public static final String EXTRA_POSITION = "FragmentPostion";
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_SMART = 2;
    public static final int TAB_MINE = 3;

    /**
     * Indexed by tab. The smart-home slot stays null: that tab opens screens of its own instead
     * of a fragment here.
     */
    private final Fragment[] fragments = new Fragment[4];
    private View[] tabs;
    private Fragment currentFragment;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        fragments[TAB_HOME] = new HomeFragment();
        fragments[TAB_MESSAGE] = new MessageListActivity();
        fragments[TAB_MINE] = new PersonalCenterFragment();
        MessageListActivity.setCallback(this);
        tabs = new View[]{binding.layoutTop, binding.layoutBottom, binding.layoutFooter, binding.layoutMiddle};
        for (int i = 0; i < tabs.length; i++) {
            int position = i;
            tabs[i].setOnClickListener(view -> showFragment(position));
        }
        showFragment(getIntent().getIntExtra(EXTRA_POSITION, TAB_HOME));
    }

    /**
     * Callers that start this screen again (the result page's "home" button) land here when it is
     * already running.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showFragment(intent.getIntExtra(EXTRA_POSITION, TAB_HOME));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setMsgnumber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageListActivity.setCallback(null);
    }

    /**
     * Fragments are added on first use and then hidden and shown, so each keeps its state. An
     * unknown position shows the home page.
     */
    @Override
    public void showFragment(int i) {
        if (i == TAB_SMART) {
            // The smart-home part opens over this screen, which keeps a page of its own beneath.
            if (currentFragment == null) {
                showFragment(TAB_HOME);
            }
            openSmartHome();
            return;
        }
        if (i < 0 || i >= fragments.length || fragments[i] == null) {
            i = TAB_HOME;
        }
        Fragment to = fragments[i];
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                transaction.add(R.id.ll_main_fragment, to);
            }
            transaction.commitNow();
            currentFragment = to;
        }
        for (int t = 0; t < tabs.length; t++) {
            tabs[t].setSelected(t == i);
        }
    }

    /**
     * The smart-home tab's entry into com.brarivio.intelligentcontrol, which the smart-home part
     * joins here.
     */
    protected void openSmartHome() {
        UserSession session = UserSession.getInstance();
        House house = session.getUserData() == null ? null : session.getUserData().getLastHouseStatus();
        if (house == null) {
            return;
        }
        IC.getInstance().init(session.getAccessToken(), session.getRefreshToken(), house.getHouseId(), false);
        IC.getInstance().checkHouse(new IC.HouseCheckCallback() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(MainActivity.this, ICFragmentActivity.class));
            }

            @Override
            public void onFailure() {
                Toast.makeText(MainActivity.this, "此房屋不支持智控", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The message list marked messages read.
     */
    @Override
    public void onMessagesRead() {
        setMsgnumber();
    }

    /**
     * Reads the unread count from the server into the badge on the message tab; no unread
     * messages hide it.
     */
    @Override
    public void setMsgnumber() {
        RetrofitFactory.createAppApi(MessageAPI.class)
                .messageUnreadCountAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(res -> {
                    if (HttpHandleUtils.isSuccess(res)) {
                        int count = res.getData() == null ? 0 : res.getData();
                        binding.titleText.setText(String.valueOf(count));
                        binding.titleText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    }
                }, HttpHandleUtils::handleException);
    }

    /**
     * Code 4 carries whether the current house has smart home, which shows or hides its tab.
     */
    @Override
    protected void onEventMessage(TypedValue value) {
        if (value.getCode() == 4) {
            binding.layoutFooter.setVisibility(Boolean.TRUE.equals(value.getData()) ? View.VISIBLE : View.GONE);
        }
    }
}
