/*
 * Inflates the first fee screen and binds it to a FeeViewModel held by the host activity, so any
 * fragment of that activity that also uses activityViewModels sees the same instance and data. The
 * title bar acts as a back button.
 */
package com.example.skuo.yuezhan.module.payment.newpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.FeeBinding

class FirstFeeFragment(

) : Fragment(),CoroutineScope by MainScope() {

    private lateinit var binding:FeeBinding
    private val viewModel: FeeViewModel by activityViewModels()

    private fun bindBackButton(){
        binding.titleBar.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fee_first,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // A lifecycle owner is needed for LiveData expressions in the layout to observe and
        // refresh the views; without it they stay at their first values.
        binding.lifecycleOwner = this
        bindBackButton()
        return binding.root
    }
}
