/*
 * Shows a block of remarks about the chosen service type under a toolbar titled "More
 * information", and its home arrow closes it. launch puts the text in both an Intent extra and a
 * static field, and initView reads the extra first and falls back to the field.
 */
package com.example.skuo.yuezhan.Module.Housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;

import org.brarivio.happyvalley.R;

public class MoreInformationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    /**
     * The text to show is passed through Intent extras and also kept in this static field. It holds
     * whatever the most recent launch call stored.
     */
    private static String Info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_information;
    }

    @Override
    protected String getPageName() {
        return this.toString();
    }

    /**
     * info is the remark of the selected service type, passed by the housekeeping form.
     */
    public static void launch(Activity activity,String info) {
        Info=info;
        Intent intent = new Intent(activity, MoreInformationActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);

    }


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
    }

    void initView() {
        toolbar_title.setText("更多信息");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // When the extra is present it wins and also updates the static field. When it is absent,
        // the text from the last launch is shown.
        String extraInfo = getIntent().getStringExtra("info");
        if (extraInfo != null) {
            Info = extraInfo;
        }
        tvInfo.setText(Info);
    }

}
