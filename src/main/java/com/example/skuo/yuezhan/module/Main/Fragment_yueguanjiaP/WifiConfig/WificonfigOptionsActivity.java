/*
 * Second step of the flow: picks a route from the "code" int sent by WificonfigTipsActivity. Code
 * 100 shows only the never-configured button, which opens WifiConfigActivity with type 1. Any
 * other code shows only the configured button, which opens WificonfigResetActivity with type 2.
 * commond is passed on to both unchanged.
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

//第二步骤
public class WificonfigOptionsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.btn_wificonfig_option_configed)
    Button btn_configed;
    @BindView(R.id.btn_wificonfig_option_neverconfiged)
    Button btn_noConfiged;
    String commond;
    /**
     * 0 when the extra is missing, which takes the non-100 branch.
     */
    int code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wificonfig_options;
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
        commond=getIntent().getStringExtra("commond");
        code=getIntent().getIntExtra("code",0);
        // Exactly one of the two buttons is visible, so the user can take only the route the code
        // selects.
        if (code==100){
            btn_configed.setVisibility(View.GONE);
            btn_noConfiged.setVisibility(View.VISIBLE);
        }else {
            btn_configed.setVisibility(View.VISIBLE);
            btn_noConfiged.setVisibility(View.GONE);
        }
        btn_noConfiged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,WifiConfigActivity.class);
                intent.putExtra("commond",commond);
                // Type 1 later makes the complete button in WifiConfigCompleteActivity send
                // commond over UDP.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        btn_configed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,WificonfigResetActivity.class);
                intent.putExtra("commond",commond);
                // Type 2 is carried through the reset and Wi-Fi screens; the complete screen
                // treats it like any value other than 1.
                intent.putExtra("type",2);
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
