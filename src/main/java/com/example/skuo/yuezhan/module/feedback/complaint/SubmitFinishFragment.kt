/*
 * Shows the confirmation screen after a complaint is submitted. The confirm button closes the
 * hosting Activity, and the cancel button navigates to the complaint detail destination, passing
 * on the complaint id it received in its arguments.
 */
package com.example.skuo.yuezhan.module.feedback.complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.DialogButtonsBinding

class SubmitFinishFragment: Fragment() {
    private lateinit var binding:DialogButtonsBinding
    private var complaintId:Int=0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root is returned unattached.
        binding=DialogButtonsBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When the arguments exist, they must hold an Int under "id", and a missing key throws
            // on the cast. With no arguments at all, complaintId stays 0.
            complaintId=it.get("id") as Int

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener{
            // Confirm finishes the whole hosting Activity rather than popping only this
            // destination.
            requireActivity().finish()
        }

        binding.cancelButton.setOnClickListener{
            val args=Bundle()
            // The id is passed under the same "id" key that ComplaintDetailFragment reads.
            args.putInt("id",complaintId)
            Navigation.findNavController(binding.root).navigate(R.id.action_submit_ok_to_complaint_detail,args)

        }
    }

}
