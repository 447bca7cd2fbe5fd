/*
 * Supplies only the scan layout and a fixed log tag to BaseActivity; its onCreate adds no behavior
 * of its own.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.os.Bundle;

import com.example.skuo.yuezhan.Base.BaseActivity;

import org.brarivio.happyvalley.R;

public class ScanActivity extends BaseActivity{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected String getTAG() {
        return "ScanActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
