/*
 * Shows a tip screen with a title bar and one action button. The title bar's left button acts as
 * back. The action button uses the Navigation component to move to carRegisterFragment, which
 * loads the car-report status. initViews runs from onActivityCreated, after onCreateView has
 * assigned binding, so the listeners are wired only once the view exists.
 */
package com.example.skuo.yuezhan.module.carRegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.TitleBarButtonBinding

class CarRegisterTipFragment : Fragment() {


    private lateinit var binding: TitleBarButtonBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_register_tip, container, false)
        return binding.root
    }

    private fun initViews() {
        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().onBackPressed()
            }
        })
        // Throttling drops repeat taps within Constant.FastClickTime milliseconds, so
        // carRegisterFragment is not pushed twice.
        binding.actionButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe {
                // The NavController is found from binding.root's view hierarchy, so the view must
                // already be attached when the click arrives.
                Navigation.findNavController(binding.root).navigate(R.id.carRegisterFragment)
            }
    }


}
