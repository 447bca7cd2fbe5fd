/*
 * Form for registering a visitor appointment. All form state is one VisitorAddBody held in the
 * view model's visitorData, seeded in onActivityCreated with the estate and house ids of the
 * user's last house. The name field, gender radios and reason picker each change that same object
 * and set it again, and the observer from bindSubmitButtonState recomputes whether submit is
 * enabled. onCreateView inflates the binding, and it runs before onActivityCreated, so the
 * lateinit binding is ready when the listeners are wired. Submit posts the body and, on success,
 * navigates to the share screen with the new record's id.
 */
package com.example.skuo.yuezhan.module.visitor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.skuo.yuezhan.APIServices.VisitorAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.visitor.VisitorAddBody
import com.example.skuo.yuezhan.entity.visitor.VisitorItem
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.VisitorGenerateBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class VisitorGenerateFragment : Fragment() {

    private lateinit var binding: VisitorGenerateBinding
    private lateinit var viewModel: VisitorGenerateViewModel
    private lateinit var optionPicker: OptionsPickerView<String>
    /**
     * Display texts in enum order; the picker reports an index into this list, which the select
     * listener maps back to an enum entry.
     */
    private val options = ArrayList<String>()
    /**
     * Needs a context, so it is created lazily rather than at construction, before the fragment is
     * attached.
     */
    private val loading: CustomLoading by lazy { CustomLoading.Builder(requireContext()).create() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(VisitorGenerateViewModel::class.java)

        binding.setViewModel(viewModel)

        val lastHouseStatus = UserSession.getInstance().userData.lastHouseStatus
        val visitor = VisitorAddBody()
        // With no last house the ids keep the body's defaults; a house whose estateId or houseId
        // is null throws here because of the !! operator.
        if (lastHouseStatus != null) {
            visitor.estateId = lastHouseStatus.estateId!!
            visitor.houseId = lastHouseStatus.houseId!!
        }

        // The observer is added later, but LiveData delivers the current value once the view
        // lifecycle is started, so the first enabled state comes from this body.
        viewModel.visitorData.setValue(visitor)

        binding.titleBar.setLeftClickListener(View.OnClickListener { requireActivity().onBackPressed() })
        binding.titleBar.setRightText("访客记录")
        // The right-hand title text opens the visitor record list.
        binding.titleBar.setRightTextClickListener(View.OnClickListener { Navigation.findNavController(binding.root).navigate(R.id.action_visitorGenerateFragment_to_visitorListFragment) })
        initReasonPicker()
        bindSubmitButtonState()
        // The name's two-way binding writes into the body without telling observers; passing the body
        // on again lets the submit state follow the name.
        binding.nameEdit.doAfterTextChanged { name -> viewModel.visitorData.value = viewModel.visitorData.value?.apply { userName = name.toString() } }

        // Each branch changes the shared body and sets it again so observers see the change; a
        // checked id matching neither button changes nothing.
        binding.genderGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (binding.femaleButton.id == checkedId) {
                val data = viewModel.visitorData.value
                data?.sexType = Constant.GenderEnum.Female.value
                viewModel.visitorData.setValue(data)
            }

            else if (binding.maleButton.id == checkedId) {
                val data = viewModel.visitorData.value
                data?.sexType = Constant.GenderEnum.Male.value
                viewModel.visitorData.setValue(data)
            }
        })

        // Tapping the title opens the reason picker; throttleFirst drops further taps within
        // Constant.FastClickTime milliseconds.
        binding.titleText.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(Consumer<Unit> {
                    // hide soft keyboard
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden from both text fields first so it does not cover the
                    // picker.
                    imm.hideSoftInputFromWindow(binding.phoneEdit.windowToken, 0)
                    imm.hideSoftInputFromWindow(binding.nameEdit.windowToken, 0)

                    optionPicker.show()
                })

        // Throttling stops a quick double tap from sending two add requests before the loading
        // dialog appears.
        binding.submitButton.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(Consumer<Unit> { submitAppointment() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VisitorGenerateBinding.inflate(inflater, container, false)
        // Binds data-binding updates to the view's lifetime, which ends before the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()

        loading.dismiss()
    }

    private fun bindSubmitButtonState() {
        viewModel.visitorData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<VisitorAddBody> {
            override fun onChanged(t: VisitorAddBody) {
                // reasonType stays null until a reason is confirmed in the picker, so the button
                // stays disabled until both a name and a reason are present.
                binding.submitButton.isEnabled = t.userName.isNotEmpty() && t.reasonType != null
            }
        })
    }

    private fun initReasonPicker() {
        // Cleared first so a repeated call does not append the reason texts twice.
        options.clear()
        for (r in Constant.VisitorReasonEnum.values()) {
            options.add(r.chinese)
        }

        // Matches by display text, so if two enum entries shared the same text, each would be
        // written in turn and the last one would win.
        optionPicker = OptionsPickerBuilder(requireContext(), OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
            val reason = options[options1]

            for (r in Constant.VisitorReasonEnum.values()) {
                if (r.chinese == reason) {
                    val data = viewModel.visitorData.value
                    data?.reasonType = r.value
                    viewModel.visitorReasonText.setValue(reason)
                    viewModel.visitorData.setValue(data)
                }
            }
        })
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(requireContext(), R.color.dialog_cancel))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.dialog_confirm))
                .setContentTextSize(15)
                .setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.background))
                .setSubCalSize(15)
                .build()

        // The option list must be set after build, because the picker is created without data.
        optionPicker.setPicker(options)
        // This only preselects the first row; nothing is written to the body until the user
        // confirms.
        optionPicker.setSelectOptions(0, 0)
    }

    private fun submitAppointment() {
        loading.show()

        val api = RetrofitFactory.createAppApi(VisitorAPI::class.java)
        // Sends the body currently held in the LiveData, which is the same object the listeners
        // have been changing.
        api.visitorAppointmentsAddAPI(viewModel.visitorData.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<VisitorItem>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: BasicResponse<VisitorItem>?) {
                        loading.dismiss()

                        if (HttpHandleUtils.isSuccess(t)) {
                            val data = t?.data
                            if (data != null) {
                                val bundle = Bundle()
                                // The new record's id travels to the share screen under the key
                                // "id".
                                bundle.putSerializable("id", data.Id)

                                Navigation.findNavController(binding.root)
                                        .navigate(R.id.action_visitorGenerateFragment_to_visitorShareFragment, bundle)
                            }
                        } else {
                            ToastUtils.show(t?.message)
                        }
                    }

                    // The dialog is closed before the error is passed on, just as onNext does.
                    override fun onError(e: Throwable?) {
                        loading.dismiss()
                        HttpHandleUtils.handleException(e)
                    }

                    override fun onComplete() {}
                })
    }
}
