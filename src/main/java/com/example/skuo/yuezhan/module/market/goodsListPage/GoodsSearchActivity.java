/*
 * Lets the user type a goods search or pick one from a saved history, then hands the chosen text
 * back to the calling screen. The history is an in-memory list shown through SearchHistoryAdapter
 * and stored in shared preferences as one serialized string under a fixed key. onCreate sets up
 * the toolbar, then the empty list and adapter, then loads the saved history and the listeners;
 * loading must come after the adapter exists because it fills that same list. Both ways of
 * choosing set result code 1, put the text under the extra "search" and finish the activity.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.util.ListSerializer;
import com.example.skuo.yuezhan.util.SharedPrefsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsSearchActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.tv_search_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_search_clear)
    TextView tv_clear;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.lv_search)
    ListView listView;
    @BindView(R.id.tv_search_empty)
    TextView tv_empty;
    /**
     * Backs the adapter directly, so every change to it must be followed by notifyDataSetChanged
     * for the screen to redraw.
     */
    private List<String> list;
    private SearchHistoryAdapter adapter;
    /**
     * Preference key under which the whole history is saved as one string; reading and writing
     * must use this same key.
     */
    private final String KEY_SEARCH_HISTORY="KEY_SEARCH_HISTORY";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }


    @Override
    protected String getPageName() {
        return this.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initList();
        initView();
    }

    private void initList() {
        list =new ArrayList<>();
        adapter =new SearchHistoryAdapter(context,list);
        listView.setAdapter(adapter);
        // With the empty view set, tv_empty shows in place of the list whenever the history has no
        // entries.
        listView.setEmptyView(tv_empty);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a history entry returns it as is and does not append it to the saved
                // history again.
                String s=list.get(position);
                editText.setText(s);
                Intent intent =new Intent();
                intent.putExtra("search",s);
                setResult(1,intent);
                finish();
            }
        });
    }

    private void initView(){
        // Reads the stored string with "" as the default; only a non-empty value is deserialized,
        // so a first visit leaves the list empty.
        String list_String=(String) SharedPrefsUtils.getValue(context,KEY_SEARCH_HISTORY,"");
        if (!list_String.equals("")){
            Log.i(pageName,"list!=null");
            // The list is cleared before deserializing, so on a failure the stack trace is
            // printed, the list stays empty and the screen still opens.
            try {
                list.clear();
                list.addAll(ListSerializer.deserializeToList(list_String));
                adapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action submits; other editor actions fall through to the
            // return below.
            if (actionId ==EditorInfo.IME_ACTION_SEARCH){
                Log.i("---","搜索操作执行");
                String text=editText.getText().toString().trim();
                // Input that is empty after trimming is ignored and the screen stays open.
                if (text!=null&&!text.equals("")){
                    Intent intent =new Intent();
                    intent.putExtra("search",text);
                    // New text is appended even if the same term is already in the history, so
                    // repeated searches show up as repeated rows.
                    list.add(text);
                    try {
                        // The whole list is serialized and committed again on each search; if that
                        // fails, the search text is still returned and only the history is left
                        // unsaved.
                        String s=ListSerializer.serializeToString(list);
                        SharedPrefsUtils.putValueAndCommit(context,KEY_SEARCH_HISTORY,s);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.i(pageName,"onEditorAction: "+e.toString());
                    }

                    setResult(1,intent);
                    finish();
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the visible list and then writes null under the history key.
                list.clear();
                adapter.notifyDataSetChanged();
                SharedPrefsUtils.putValueAndCommit(context,KEY_SEARCH_HISTORY,null);
            }
        });
    }

    /**
     * Blanks the toolbar's own title in favor of the separate title TextView and shows a back
     * arrow, which onOptionsItemSelected handles by finishing.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        tv_tittle.setText("搜索");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled (true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ret stays true only for the home item, marking it handled; any other item is passed to
        // the superclass.
        boolean ret = true;
        switch (item.getItemId()) {
            // 对ActionBar的返回箭头添加动作
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
