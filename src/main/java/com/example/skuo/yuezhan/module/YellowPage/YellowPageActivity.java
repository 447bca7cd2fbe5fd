/*
 * Shows the estate's phone directory as a list, filters it by exact phone number and places a call
 * when a row is tapped. initView sets the title, builds the RecyclerView around displayItems,
 * starts the load and wires up the search box. allItems keeps the full server list and
 * displayItems is the filtered list the adapter reads; loading, searching and clearing all refill
 * displayItems in place and notify the adapter. The load subscription is kept so onDestroy can
 * dispose of it.
 */
package com.example.skuo.yuezhan.module.YellowPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.YellowPageAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.yellowpage.YellowItem;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import com.hjq.toast.ToastUtils;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EmptyListBinding3;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;

public class YellowPageActivity extends BaseBindingActivity<EmptyListBinding3> {
    /**
     * Full list from the last successful load, used to search and to restore the list after
     * clearing.
     */
    private final ArrayList<YellowItem> allItems = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it must be changed in place, never reassigned.
     */
    private ArrayList<YellowItem> displayItems = new ArrayList<>();
    private YellowPageAdapter adapter;
    private UserSession userSession;
    private Disposable yellowPageDisposable;


    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, YellowPageActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        userSession = UserSession.getInstance();

        final Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // An empty title falls back to the default heading.
        if (title.isEmpty()) {
            title = "常用电话";
        }
        setToolbarTitle(title, binding.titleBarBinding.centerText, binding.titleBarBinding.toolbar);

        initRecycler();
        loadYellowPages();
        initListeners();
    }


    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Passing displayItems itself lets later in-place edits show up after a notify call.
        adapter = new YellowPageAdapter(context, displayItems);

        // The adapter reports a position in displayItems, which onItemCall indexes directly.
        adapter.setOnItemClickListener(i -> onItemCall(i));

        binding.recyclerView.setAdapter(adapter);
    }


    private void initListeners() {
        hideKeyboard();

        binding.searchInputBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // Empty text changes nothing, so the last filter result stays until the clear
                // action restores the list.
                if (!TextUtils.isEmpty(searchText)) {
                    boolean found = false;
                    for (YellowItem item : allItems) {
                        // The match must be the whole number, so typing "1234" finds nothing when
                        // the stored phone is "12345".
                        if (item.getPhone().equals(searchText)) {
                            found = true;
                            // Each match clears the list first and the loop does not stop, so when
                            // several items share a number only the last one stays.
                            displayItems.clear();
                            displayItems.add(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (!found) {
                        displayItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        binding.searchInputBinding.searchInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        // Tapping this text resets the search and restores the full list.
        binding.searchInputBinding.titleText.setOnClickListener(v -> onClearClick(v));

        binding.searchInputBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text only; the watcher ignores empty text, so the displayed list does
                // not change here.
                binding.searchInputBinding.searchInput.setText("");
                v.setVisibility(View.GONE);
            }
        });

    }


    void loadYellowPages() {
        // Without a user, estate or estate id no request is sent and the empty view is never
        // updated.
        if (userSession.getUserData() == null || userSession.getEstate() == null
                || userSession.getEstate().getId() == null) {
            return;
        }

        YellowPageAPI yellowPageAPI = RetrofitFactory.createAppApi(YellowPageAPI.class);
        yellowPageAPI.yellowPageListAPI(userSession.getEstate().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<YellowItem>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroy can dispose of an unfinished request.
                        yellowPageDisposable = d;
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<YellowItem>> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            // Both lists are replaced with the server data, which discards any
                            // active filter.
                            allItems.clear();
                            allItems.addAll(response.getData());
                            displayItems.clear();
                            displayItems.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                        // Runs after success and failure alike, so the empty view matches whatever
                        // displayItems now holds.
                        updateEmptyView();
                    }

                    @Override
                    public void onError(Throwable errorInfo) {
                        HttpHandleUtils.handleException(errorInfo);
                        updateEmptyView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void onItemCall(int position) {
        // The position comes from the adapter and indexes the currently filtered list.
        String phone = displayItems.get(position).getPhone();

        // Runtime permissions start at API 23; earlier versions grant CALL_PHONE at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE");
            // When permission is missing this only asks for it and does not dial, so the user has
            // to tap again once it is granted.
            if (checkPermission != 0) {
                ActivityCompat.requestPermissions((YellowPageActivity) context, new String[]{"android.permission.CALL_PHONE"},
                        123);
            } else {
                dial(phone);
            }

        } else {
            dial(phone);
        }
    }


    private void dial(String phone) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is needed.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }


    private void onFocusChanged(View v, boolean hasFocus) {
        // Focus shows the clear button and title text and switches the search bar to its active
        // background.
        binding.searchInputBinding.clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        binding.searchInputBinding.titleText.setVisibility(hasFocus ? View.VISIBLE : View.GONE);

        int border = hasFocus ? R.drawable.search_bar_background_active
                : R.drawable.search_bar_background;
        binding.searchInputBinding.contentLayout.setBackgroundResource(border);
    }


    private void onClearClick(View v) {
        binding.searchInputBinding.searchInput.setText("");
        binding.searchInputBinding.searchInput.clearFocus();
        hideKeyboard();
        displayItems.clear();
        // Restores every loaded item, undoing any phone-number filter.
        displayItems.addAll(allItems);
        adapter.notifyDataSetChanged();
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInputBinding.searchInput.getWindowToken(),0);
    }


    @Override
    protected void onDestroy() {
        // Null when loadYellowPages returned before subscribing.
        if (yellowPageDisposable != null) {
            yellowPageDisposable.dispose();
        }
        super.onDestroy();
    }


    private void updateEmptyView() {
        // The empty view shows exactly when no items are on display.
        if (displayItems.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
