/*
 * Hosts the after-sale detail screen: it inflates the layout and creates the activity-scoped
 * RefundDetailViewModel that its fragments share.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.viewModel.RefundDetailViewModel
import org.brarivio.happyvalley.R

/**
 *
 * 售后详情 模块入口
 *
 */


class RefundDetailMainActivity : AppCompatActivity() {

    fun back(v: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_detail_main)


        // Requesting the ViewModel with the activity as owner creates the instance that fragments
        // reach through activityViewModels(), so they all see the same refund detail data.
        val viewModel = ViewModelProvider(this).get(RefundDetailViewModel::class.java)

    }
}
