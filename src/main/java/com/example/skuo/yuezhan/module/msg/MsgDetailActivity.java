package com.example.skuo.yuezhan.module.msg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.f_2;
import androidx.lifecycle.d0;

import com.example.skuo.yuezhan.entity.message.Message;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.MessageItemBinding;

public class MsgDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Expects the extras to hold a Message under the key "message". Both the extras and the
        // message must be present for the next lines.
        Message msg = (Message) bundle.get("message");
        Log.d("msgdetail",msg.getContent());
        MsgDetailViewModel msgDetailViewModel = new d0(this).a(MsgDetailViewModel.class);
        msgDetailViewModel.loadDetail(msg);
        MessageItemBinding binding  = f_2.j(this,R.layout.message_item);
        // The detail is read once, after loadDetail has stored it, and is not observed for later
        // changes.
        binding.setMessage(msgDetailViewModel.getDetailLiveData().e());
        binding.header.toolbarTitle.setText("消息详情");
        I(binding.header.toolbar);
        B().s(true);
        B().t(R.drawable.ic_round_back);
        binding.F(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up button closes the screen.
            case android.R.id.home:{
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }
}
