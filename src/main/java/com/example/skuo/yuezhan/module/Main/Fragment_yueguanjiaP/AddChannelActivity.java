/*
 * Lets the user register a gateway by scanning or typing its serial number and entering a channel
 * count. A tap on the scan area starts a ZXing barcode scan, and onActivityResult writes the
 * result into the serial field. addChannel validates both fields, then on a worker thread builds a
 * JSON command with the session's account, house and estate ids and sends it through
 * UDPconnectUtils. The numeric code in the reply decides what follows: finish, open the Wi-Fi
 * configuration tips screen, or show a message.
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
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig.WificonfigTipsActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class AddChannelActivity extends BaseActivity {


	@BindView(R.id.ll_addchannel)
	LinearLayout					ll_addchannel;		//添加扫描框
	@BindView(R.id.toolbar)
	Toolbar							toolbar;
	@BindView(R.id.toolbar_title)
	TextView						tv_tittle;
	@BindView(R.id.et_addchannel_num)
	EditText					editText;					//输入框
	@BindView(R.id.et_addchannel_turnalnum)
	EditText					editetext_num;			//输入通道数
	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_channel;
	}

	@Override
	protected String getTAG() {
		return "AddChannelActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		// The custom back drawable replaces the default up arrow; pressing it ends the activity in
		// onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
		tv_tittle.setText("添加网关");

		ll_addchannel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				IntentIntegrator integrator = new IntentIntegrator(AddChannelActivity.this);
				integrator.setPrompt("");
				// Camera 0 is requested for the scan, and a beep sounds on a successful read.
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
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		// parseActivityResult gives null for results that did not come from the scanner, and those
		// are ignored; null contents mean the scan was cancelled.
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

	public void addChannel(View v) {
		final String SerialNumber = editText.getText().toString();
		final String ChannelNumber = editetext_num.getText().toString();

		if (SerialNumber.equals("")) {
			Toast.makeText(mContext, "请输入产品序列号", Toast.LENGTH_SHORT).show();
		}else if(ChannelNumber.equals("")){
			Toast.makeText(mContext, "请输入产品通道数", Toast.LENGTH_SHORT).show();
		} else if (ChannelNumber.length() > 3) {
			Toast.makeText(mContext, "通道数不得大于16", Toast.LENGTH_SHORT).show();
		} else if (Integer.parseInt(ChannelNumber) > 16) {
			Toast.makeText(mContext, "通道数不得大于16", Toast.LENGTH_SHORT).show();
		} else if (Integer.parseInt(ChannelNumber) < 2) {
			Toast.makeText(mContext, "通道数必须大于2", Toast.LENGTH_SHORT).show();
		} else {
			// The UDP exchange runs off the main thread; the serial field is read again inside, so
			// the serial sent is the field's content at send time.
			new Thread(new Runnable() {
				public void run() {
					JSONObject obj = new JSONObject();
					try {
						obj.put("UserID", UserSession.getInstance().getAccountId());
						obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
						obj.put("Cmd", "CMD_NEW_ADD_DEVICE_V2");
						obj.put("UserType", 1);
						obj.put("SerialNumber", editText.getText().toString());
						obj.put("ChannelNumber", ChannelNumber);
						obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
						// An empty reply leaves the screen unchanged and shows no message.
						String result = UDPconnectUtils.UDPsend(obj.toString());
						if (!result.equals("")) {
							Gson gson = new Gson();
							BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
							// Preparing a Looper lets Toast be created on this worker thread.
							Looper.prepare();
							Log.i(TAG, "run: " + base.getCode());
							switch (base.getCode()) {
								case 0:
									finish();
									break;
								// Code 100 passes the full command JSON under the "commond" extra,
								// which the code 101 branch leaves out.
								case 100:

									Intent intent = new Intent(mContext, WificonfigTipsActivity.class);
									intent.putExtra("ip", editText.getText().toString());
									intent.putExtra("status", "尚未连接网络");
									intent.putExtra("commond", obj.toString());
									intent.putExtra("code", 100);
									startActivity(intent);
									break;
								case 101:

									Intent intent1 = new Intent(mContext, WificonfigTipsActivity.class);
									intent1.putExtra("ip", editText.getText().toString());
									intent1.putExtra("status", "设备已配置过网络");
									intent1.putExtra("code", 101);
									startActivity(intent1);
									break;
								case 102:
									Toast.makeText(mContext, "该网关已被绑定", Toast.LENGTH_SHORT).show();
									break;
								case 104:
									Toast.makeText(mContext, "网关数不得大于16", Toast.LENGTH_SHORT).show();
									break;
								default:
									Toast.makeText(mContext, base.getMsg(), Toast.LENGTH_SHORT).show();
							}
							Looper.myLooper().quit();
							Looper.loop();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}


	}

}
