/*
 * Shows the detail fragment for a repair order or a complaint order, using the "type" and "id" int
 * extras that ServiceOrderActivity puts on the intent. Both extras default to -1, and if either is
 * missing no fragment is added.
 */
package com.example.skuo.yuezhan.module.serviceorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.module.feedback.complaint.ComplaintDetailFragment;
import com.example.skuo.yuezhan.module.feedback.repair.RepairDetailFragment;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.binding.FragmentLayoutBinding;

public class ServiceOrderDetailActivity extends BaseBindingActivity<FragmentLayoutBinding> {
    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", -1);
        int id=intent.getIntExtra("id",-1);

        FragmentTransaction addFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // When the activity is recreated, FragmentManager restores the earlier fragment into the
        // container, so this null check stops a second copy from being added.
        if (type != -1 && id!=-1
                && getSupportFragmentManager().findFragmentById(binding.fragmentContainer.getId()) == null) {
            Bundle bundle=new Bundle();
            bundle.putInt("id",id);
            if (type == Constant.SERVICE_ORDER_TYPES.Repair.getValue()) {
                RepairDetailFragment fragment = new RepairDetailFragment();
                // The class-based add lets FragmentManager create the fragment and give it the
                // bundle as its arguments, which is how the fragment gets the id.
                addFragmentTransaction.add(binding.fragmentContainer.getId(), RepairDetailFragment.class,bundle);
                addFragmentTransaction.commit();
            }
            // If the type matches neither repair nor complaint, the transaction is never committed
            // and the container stays empty.
            if (type == Constant.SERVICE_ORDER_TYPES.Complaint.getValue()) {
                ComplaintDetailFragment fragment = new ComplaintDetailFragment();
                addFragmentTransaction.add(binding.fragmentContainer.getId(), ComplaintDetailFragment.class,bundle);
                addFragmentTransaction.commit();
            }

        }
    }

    /**
     * Takes a View so it can be bound as a click handler; it just runs the standard back
     * behaviour.
     */
    public void back(View view) {
        onBackPressed();
    }
}
