/*
 * Shows the details of one complaint, using the id read from the fragment arguments. The fetched
 * complaint is written into ComplaintDetailViewModel's LiveData, which the data-bound layout
 * reads. The fragment also watches an image LiveData and opens an ImageDialog with the bitmap, or
 * with an error drawable when the bitmap is null. The request's Disposable is kept so that
 * onDestroyView can cancel a load that is still running.
 */
package com.example.skuo.yuezhan.module.feedback.complaint

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.APIServices.FeedbackAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.feedback.ComplaintInfo
import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintDetailViewModel
import com.example.skuo.yuezhan.widget.ImageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ComplaintDetailBinding

class ComplaintDetailFragment :Fragment(){
    /**
     * Stays 0 when the arguments carry no "id" entry, and in that case no load happens.
     */
    private var complaintId:Int=0
    private lateinit var binding: ComplaintDetailBinding
    private lateinit var viewModel:ComplaintDetailViewModel
    /**
     * Set in onSubscribe and cleared in onDestroyView.
     */
    private var loadDisposable: Disposable?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comlpaint_detail, container, false)
        // Lets the bound LiveData values update the layout while this owner is active.
        binding.lifecycleOwner=this
        return binding.root
    }

    private fun loadComplaint(complaintId:Int){
        RetrofitFactory.createAppApi(FeedbackAPI::class.java).getComplaintInfo(complaintId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<BasicResponse<ComplaintInfo>>{
                override fun onSubscribe(d: Disposable?) {
                    loadDisposable=d
                }

                override fun onNext(repairBaseEntity: BasicResponse<ComplaintInfo>) {
                    // The response data is published as it is, without a success check, so
                    // whatever `data` holds becomes the ViewModel value.
                    val item=repairBaseEntity.data
                    Log.d("complaint_tag","complaint ${item}")
                    // Setting `value` directly is allowed because the callback runs on the main
                    // thread through observeOn.
                    viewModel.complaintInfoData.value=item
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged, so the view keeps whatever it showed before.
                    Log.e("complaint_tag","onError",e)
                }

                override fun onComplete() {

                }
            })
    }

    private fun observeImage(){
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.openImgData.observe(viewLifecycleOwner,object :androidx.lifecycle.Observer<Bitmap?>{
            override fun onChanged(bitmap: Bitmap?) {
                if (null!=bitmap){
                    ImageDialog(requireContext(),BitmapDrawable(resources,bitmap)).show()
                }else{
                    // A null bitmap shows the error drawable instead, and `!!` requires that
                    // resource to resolve.
                    ImageDialog(requireContext(),ResourcesCompat.getDrawable(resources,R.drawable.error,null)!!).show()
                }
            }
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the ViewModel lives as long as the fragment does.
        viewModel=ViewModelProvider(this).get(ComplaintDetailViewModel::class.java)
        binding.setViewModel(viewModel)
        observeImage()
        arguments?.get("id")?.let{
            // The "id" value must be an Int, and any other type throws here.
            complaintId=it as Int
            loadComplaint(complaintId)
        }

    }

    override fun onDestroyView() {
        // Disposing stops a pending response from reaching the ViewModel after the view is gone.
        loadDisposable?.dispose()
        loadDisposable=null
        super.onDestroyView()
    }


}
