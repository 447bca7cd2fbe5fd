/*
 * Reads the name of the Wi-Fi network the phone is on, takes a password from the user, and passes
 * both to WifiConfigWaitingActivity along with the "commond" string and "type" int this screen
 * received. onCreate reads those two extras once. onResume checks Wi-Fi again on every return to
 * the screen, fills ssid and the label, and enables or disables the next button. wifiConfig_next
 * runs the same Wi-Fi check itself and also requires a non-empty ssid and password before it
 * starts the next activity, so it does not rely on the button state alone.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;

import org.brarivio.happyvalley.R;

//第四步骤
public class WifiConfigActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.tv_wificonfig_ssid)
    TextView tv_ssid;
    @BindView(R.id.et_wificonfig_psd)
    EditText et_psd;
    @BindView(R.id.btn_wificonfig_nextStep)
    Button btn_nextStep;
    @BindView(R.id.tv_wificonfig_status)
    TextView status_text;
    /**
     * Stays empty until onResume finds Wi-Fi enabled; wifiConfig_next treats an empty value as
     * "not connected" and shows a toast instead of continuing.
     */
    private String ssid = "";
    /**
     * Both values are passed on unchanged to the waiting screen; type is 0 when the extra is
     * missing.
     */
    String commond;
    WifiManager wifiManager;
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_config;
    }

    @Override
    protected String getTAG() {
        return toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        commond = getIntent().getStringExtra("commond");
        type = getIntent().getIntExtra("type", 0);

    }

    /**
     * setTitle("") blanks the toolbar's own title so only tv_tittle shows it; setSupportActionBar
     * must run before getSupportActionBar so that the up arrow is set on this toolbar.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_tittle.setText("连接Wi-Fi");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen, returning to the previous one in the
        // stack, and returns true to consume the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume () {
        super.onResume();
        // 取得WifiManager对象
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        // When Wi-Fi is off, ssid is not cleared, so a value from an earlier resume stays; the
        // next-step handler checks isWifiEnabled again before using it.
        if (wifiManager.isWifiEnabled()){
            // 取得WifiInfo对象
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            //SSID是网络的名称，输出网络名称
            String ssidString = wifiInfo.getSSID();
            // getSSID wraps a readable network name in double quotes; this keeps the text after
            // the first quote and drops the last character. Example: "\"HomeNet\"" (length 9)
            // gives idx1 = 0 and substring(1, 8) = HomeNet. A name with no quote is left as is.
            int idx1 = ssidString.indexOf('"');
            if(idx1 >= 0) {
                ssidString = ssidString.substring(idx1+1, ssidString.length()-1);
            }
            this.ssid = ssidString;
            tv_ssid.setText(ssidString);
            btn_nextStep.setEnabled(true);
            status_text.setText("");

        }else{
            status_text.setText("网络不可用，请检查网络");
            btn_nextStep.setEnabled(false);
        }

    }

    /**
     * Checks run in order: Wi-Fi on, then ssid known, then password typed. The first check that
     * fails picks which toast is shown, and nothing is started.
     */
    public void wifiConfig_next(View v){
        // A fresh WifiManager is fetched here, so this check does not depend on onResume having
        // run.
        WifiManager wifiManager = (WifiManager)getSystemService(WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            if (!this.ssid.equals("")) {
                String psk_data =   et_psd.getText().toString();
                if (!psk_data.equals("")) {
                    Intent intent = new Intent(mContext, WifiConfigWaitingActivity.class);
                    intent.putExtra("ssid", ssid);
                    intent.putExtra("psk", psk_data);
                    intent.putExtra("commond",commond);
                    intent.putExtra("type",type);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请填写wifi密码", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "请连接上wifi后尝试配置", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请打开wifi后进行配置", Toast.LENGTH_SHORT).show();
        }

    }
}
