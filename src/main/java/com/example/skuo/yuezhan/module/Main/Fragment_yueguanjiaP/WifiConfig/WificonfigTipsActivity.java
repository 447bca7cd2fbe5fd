/*
 * Shows a serial number and a status text taken from the intent extras. The next button forwards
 * "commond" and "code" to WificonfigOptionsActivity, where the code decides which setup route is
 * offered.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;

import org.brarivio.happyvalley.R;

public class WificonfigTipsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.btn_wificonfig_tips_next)
    Button btn_next ;
    @BindView(R.id.tv_wificonfig_SerialStatus)
    TextView tv_status;
    @BindView(R.id.tv_wificonfig_tip_ip)
    TextView tv_ip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wificonfig_tips;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        init();
    }

    private void init() {
        // The "ip" extra is the value shown after the serial-number label.
        String serialNum=getIntent().getStringExtra("ip");
        String staus=getIntent().getStringExtra("status");
        // These locals are final so the click listener can capture them. code defaults to 0, which
        // the options screen treats as the non-100 branch.
        final int code=getIntent().getIntExtra("code",0);
        final String commond=getIntent().getStringExtra("commond");
        // If the extra is missing, string concatenation shows the text null after the label.
        tv_ip.setText("序列号："+serialNum);
        tv_status.setText(staus);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,WificonfigOptionsActivity.class);
                intent.putExtra("commond",commond);
                intent.putExtra("code",code);
                startActivity(intent);
            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_tittle.setText("准备好设备");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
