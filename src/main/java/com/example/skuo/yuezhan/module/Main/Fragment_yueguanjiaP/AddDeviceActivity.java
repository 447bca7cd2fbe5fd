/*
 * Adds a device under a gateway whose serial number arrives in the launching intent. The device
 * serial is either typed or comes from a ZXing scan that onActivityResult writes into the input.
 * addDevice then sends a JSON add command over UDP on a worker thread, carrying the account id,
 * house id, device serial and gateway serial. A reply code of 0 broadcasts a refresh, closes the
 * screen and confirms; any other code shows the server's message.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Util.MySendBroadcast;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class AddDeviceActivity extends BaseActivity {

	@BindView(R.id.ll_addDevice)
	LinearLayout		ll_addchannel;//添加扫描框

	@BindView(R.id.et_addDevice_num)
	EditText		editText;					//输入框
	@BindView(R.id.toolbar)
	Toolbar			toolbar;
	@BindView(R.id.toolbar_title)
	TextView		tv_tittle;
	/**
	 * Gateway serial read once in onCreate from the GatewaySerialNumber extra; it is null when the
	 * extra is absent.
	 */
	private String serialNum;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_device;
	}

	@Override
	protected String getTAG() {
		return "AddDeviceActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
		tv_tittle.setText("添加设备");
		serialNum = getIntent().getStringExtra("GatewaySerialNumber");
		ll_addchannel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				IntentIntegrator integrator = new IntentIntegrator(AddDeviceActivity.this);
				integrator.setPrompt("");
				integrator.setCameraId(0);
				integrator.setBeepEnabled(true);
				integrator.initiateScan();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results that did not come from the scanner parse to null and are ignored; null contents
		// mean the user cancelled the scan.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (result != null) {
			if (result.getContents() == null) {
				Log.i(TAG, "Cancelled");
				Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
			} else {
				Log.i(TAG, "Scanned:=====" + result.getContents());
				editText.setText(result.getContents());
			}
		}
	}

	public void addDevice(View v) {
		final String SerialNumber = editText.getText().toString();
		// Unlike addChannel, this method trims the serial before the empty check, so an entry of
		// only spaces is rejected; the untrimmed text is what gets sent.
		if (SerialNumber.trim().equals("")) {
			Toast.makeText(mContext, "请输入产品序列号", Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new Runnable() {
				public void run() {
					JSONObject obj = new JSONObject();
					try {
						obj.put("UserID", UserSession.getInstance().getAccountId());
						obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
						obj.put("Cmd", "CMD_NEW_ADD_DEVICE_V2");
						obj.put("UserType", 1);
						obj.put("SerialNumber", editText.getText().toString());
						// With the org.json API a null gateway serial removes the key, so the
						// command then goes out without it.
						obj.put("GatewaySerialNumber",serialNum);
						String result = UDPconnectUtils.UDPsend(obj.toString());
						// Nothing happens on an empty reply; otherwise a Looper is prepared so
						// Toast can run on this thread.
						if (!result.equals("")) {
							Gson gson = new Gson();
							BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
							Looper.prepare();
							Log.i(TAG, "run: " + result);
							if (base.getCode() == 0) {
								// The refresh broadcast is sent only on code 0, before the
								// activity finishes.
								MySendBroadcast.sendBroadcastRefresh(mContext);
								finish();
								Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(mContext, base.getMsg(), Toast.LENGTH_SHORT).show();
							}
							Looper.myLooper().quit();
							Looper.loop();
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
			}).start();


		}
	}
}
