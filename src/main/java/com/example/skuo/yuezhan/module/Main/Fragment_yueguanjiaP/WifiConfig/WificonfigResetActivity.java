/*
 * Shown on the already-configured route as a preparation screen. Its next button passes commond
 * and type unchanged to WifiConfigActivity, and the toolbar's up arrow just closes it.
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

public class WificonfigResetActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.btn_wificonfig_reset_next)
    Button btn_next;
    String commond;
    /**
     * 2 when opened from WificonfigOptionsActivity; 0 if the extra is missing.
     */
    int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wificonfig_reset2;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        commond=getIntent().getStringExtra("commond");
        type=getIntent().getIntExtra("type",0);
        // The extras are read before the listener is set, so a click always forwards the values
        // this screen was opened with.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, WifiConfigActivity.class);
                intent.putExtra("commond",commond);
                intent.putExtra("type",type);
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
