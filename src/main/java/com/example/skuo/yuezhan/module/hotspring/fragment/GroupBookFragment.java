/*
 * Shows the normal deduction text from a Deduction parsed out of the JSON string in the fragment's
 * "deductions" argument, and replaces the title with the usage notice only when one is present.
 */
package com.example.skuo.yuezhan.module.hotspring.fragment;

import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.entity.hotspring.Deduction;
import com.example.skuo.yuezhan.util.JsonUtils;

import org.brarivio.happyvalley.binding.NestedScrollBinding;

public class GroupBookFragment extends BaseFragment<NestedScrollBinding> {

    private Deduction deduction;

    @Override
    protected void initViews() {
        deduction = JsonUtils.fromJson(getArguments().getString("deductions"),Deduction.class);
        binding.contentText.setText(deduction.getNomalDeduction());
        if (deduction.getUsageNotice()!=null){
            binding.titleText.setText(deduction.getUsageNotice());
        }
    }

}
