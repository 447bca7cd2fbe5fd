/*
 * Loads the school types and shows one tab per type, each page a SchoolTypeListFragment built from
 * that type's Id. onCreate sets the title and calls loadTypes. A successful response with data
 * goes to setupTabs, which hands the same list to the pager adapter and the tab labels, so page n
 * and tab n both come from types[n]. A failed response toasts the server message, and errors go to
 * HttpHandleUtils.
 */
package com.example.skuo.yuezhan.module.rainbowSchool.rainbowList

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.skuo.yuezhan.APIServices.SchoolAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.school.SchoolType
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.TabPagerBinding2
import com.hjq.toast.ToastUtils
class RainbowSchoolListActivity : AppCompatActivity() {
    private lateinit var binding: TabPagerBinding2

    /**
     * An empty list gives no pages and no tabs; the list is read on each call, so it must not
     * change after setup.
     */
    private fun setupTabs(types: ArrayList<SchoolType>) {
        binding.run {
            binding.viewPager.adapter = object : FragmentStateAdapter(this@RainbowSchoolListActivity) {
                override fun createFragment(position: Int): Fragment {
                    return SchoolTypeListFragment.newInstance(types[position].Id)
                }

                override fun getItemCount(): Int {
                    return types.size
                }
            }
            // attach needs the adapter already set on the pager, which is why the adapter is
            // assigned first.
            TabLayoutMediator(tabLayout, viewPager, TabTextStrategy(types)).attach()
        }
    }

    private fun loadTypes() {
        RetrofitFactory.createAppApi(SchoolAPI::class.java)
            .schoolTypeAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<SchoolType>>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: BasicResponse<ArrayList<SchoolType>>?) {
                    if (HttpHandleUtils.isSuccess(t)) {
                        t?.data?.let {
                            setupTabs(it)
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rainbow_school_list)
        binding.titleBar.setLeftClickListener(View.OnClickListener {
            onBackPressed()
        })
        // A missing or empty "title" extra falls back to the default title.
        val hint = intent.getStringExtra("title")
        binding.titleBar.title = if (hint.isNullOrEmpty()) "彩虹学堂" else hint

        loadTypes()
    }
}
