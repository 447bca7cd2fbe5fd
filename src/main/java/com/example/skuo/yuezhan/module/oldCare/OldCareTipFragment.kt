/*
 * Shows a title bar and one action button, and each tap leads away from this screen. onCreateView
 * inflates the binding, and onActivityCreated then uses it in bindListeners. The left title-bar
 * button goes back, the right title-bar text navigates to the list fragment through the navigation
 * controller, and the action button starts OldCareFormActivity.
 */
package com.example.skuo.yuezhan.module.oldCare

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.example.skuo.yuezhan.widget.CustomLoading

import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.TitleBarButtonTextBinding
import com.jakewharton.rxbinding4.view.clicks

class OldCareTipFragment : Fragment() {
    private lateinit var binding: TitleBarButtonTextBinding
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    private fun bindListeners() {
        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().onBackPressed()
            }
        })
        binding.titleBar.setRightText("人员档案")
        binding.titleBar.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The navigation controller is looked up from the binding's root view, so this
                // only works while that view is inside a navigation host.
                Navigation.findNavController(binding.root).navigate(R.id.action_oldCareTipFragment_to_oldCareListFragment)
            }
        })
        // throttleFirst passes only the first tap in each 300 ms window, so a quick double tap
        // starts a single form activity.
        binding.actionButton.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                startActivity(Intent(requireContext(), OldCareFormActivity::class.java))
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached here because onCreateView has already assigned the binding by the
        // time this runs.
        bindListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_old_care_tip,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog if it is showing when the fragment is destroyed.
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }
}
