/*
 * Reads a Message from the launching intent, has MsgDetailViewModel turn it into a MessageDetail,
 * and binds that to the activity_msg_detail layout under a toolbar whose up button closes the
 * screen. loadDetail must run before the binding reads the value.
 */
package com.example.skuo.yuezhan.module.msg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.example.skuo.yuezhan.entity.message.Message;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.MessageItemBinding;

public class MsgDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must hold a Message under "message". Without extras the bundle is null and
        // this line throws.
        Message msg = (Message) bundle.get("message");
        Log.d("msgdetail",msg.getContent());
        MsgDetailViewModel msgDetailViewModel = new ViewModelProvider(this).get(MsgDetailViewModel.class);
        // This runs on every onCreate, including after recreation, so it simply overwrites the
        // ViewModel's value.
        msgDetailViewModel.loadDetail(msg);
        MessageItemBinding binding  = DataBindingUtil.setContentView(this,R.layout.activity_msg_detail);
        // The current value is passed as a snapshot rather than as LiveData, so later changes to
        // detailLiveData do not reach the layout.
        binding.setMessage(msgDetailViewModel.getDetailLiveData().getValue());
        binding.header.toolbarTitle.setText("消息详情");
        // The toolbar's own title is blanked so only the custom toolbarTitle text shows.
        binding.header.toolbar.setTitle("");
        setSupportActionBar(binding.header.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_round_back);
        binding.setLifecycleOwner(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home id is what the up arrow enabled in onCreate sends.
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }
}
