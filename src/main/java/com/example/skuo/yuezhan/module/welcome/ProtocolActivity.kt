/*
 * Decides where the app goes first, using two flags in the "intro_shared_data" preferences and the
 * login state from UserSession. Until "isReadPrivacyPolicy" is true, it shows a ProtocolDialog.
 * Declining ends the process. Accepting stores the flag and routes onward, and for a user who is
 * not logged in it also reports consent to Umeng and starts the analytics, share and push SDKs on
 * a background thread. Once the policy is accepted, it routes by whether the intro was viewed, the
 * login state, and whether the session has an estate with an Id.
 */
package com.example.skuo.yuezhan.module.welcome

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.JPushInterface

import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.R
import com.example.skuo.yuezhan.entity.community.estate.Estate
import com.example.skuo.yuezhan.module.Login.LoginActivity
import com.example.skuo.yuezhan.module.Main.MainActivity
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity
import com.example.skuo.yuezhan.widget.ProtocolDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI

import kotlin.system.exitProcess

class ProtocolActivity : AppCompatActivity() {
    /**
     * Only called from the background thread started in setupUmeng, after Umeng init and share
     * setup.
     */
    private fun setupJPush() {
        JPushInterface.setDebugMode(false) // 设置为 false 关闭调试模式
        JPushInterface.init(this)            // 初始化jpush
        Log.i("JIGUANG", "极光推送: " + JPushInterface.getRegistrationID(this))
    }

    private fun setupUmeng() {
        // The work runs on a new thread, so the click handler goes on to start IntroPage and
        // finish without waiting for the SDKs.
        Thread {
            try {
                //预初始化友盟统计
                UMConfigure.init(
                    this@ProtocolActivity,
                    "YOUR_UMENG_APPKEY",
                    "Umeng",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                setupShare()//初始化分享
                setupJPush() //初始化极光推送
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Registers WeChat and QQ credentials and file-provider authorities with the Umeng share SDK,
     * then turns on automatic page statistics.
     */
    private fun setupShare() {
        //获取友盟分享api
        UMShareAPI.get(this)

        //在不同的消息平台配置appid，appsecret
        PlatformConfig.setWeixin(
            "YOUR_WEIXIN_APP_ID",
            "YOUR_WEIXIN_APP_SECRET"
        )
        PlatformConfig.setWXFileProvider("org.brarivio.happyvalley.fileprovider")
        PlatformConfig.setQQZone(
            "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"
        )
        PlatformConfig.setQQFileProvider("org.brarivio.happyvalley.fileprovider")

        //页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocol)
        // Both flags default to false, so a fresh install has isFirstIn true and sees the dialog.
        val sharedPrefs =
            getSharedPreferences("intro_shared_data", MODE_PRIVATE)
        //隐私政策尚未同意
        val isFirstIn =
            !sharedPrefs.getBoolean("isReadPrivacyPolicy", false)
        val isViewIntro =
            sharedPrefs.getBoolean("IntroViewed", false)
        val userSession = UserSession.getInstance()
        // isLogin is read once here, and the dialog's click handler uses this captured value
        // rather than the session state at click time.
        val isLogin = userSession.isLoggedIn
        if (isFirstIn) {
            val mDialog = ProtocolDialog.Builder(this)
            mDialog.setPositiveButton(
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    if (isLogin) {
                        val estate: Estate? = userSession.estate
                        // A missing estate or a null estate Id sends the user to the estate step
                        // with isLogin=true; otherwise MainActivity opens.
                        if (userSession == null || estate == null || estate.Id == null) {
                            val intent = Intent(
                                this@ProtocolActivity,
                                RegisterStepEstateActivity::class.java
                            )
                            intent.putExtra("isLogin", true)
                            startActivity(intent)
                        } else {
                            MainActivity.launch(this@ProtocolActivity)
                        }
                    } else {
                        //告诉友盟隐私政策用户已同意
                        UMConfigure.submitPolicyGrantResult(applicationContext, true)
                        // Consent is submitted before setupUmeng runs UMConfigure.init.
                        setupUmeng()
                        startActivity(Intent(this, IntroPage::class.java))
                    }
                    // The flag is saved only on accept, after the next screen is started; apply
                    // writes it asynchronously.
                    val editor = sharedPrefs.edit()
                    editor.putBoolean("isReadPrivacyPolicy", true)
                    editor.apply()
                    dialog.dismiss()
                    finish()
                })
            // Declining exits with status 0 without saving the flag, so the dialog appears again
            // on the next launch.
            mDialog.setNegativeButton(
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    exitProcess(0)
                })
            // This branch never calls finish itself; the activity stays beneath the dialog until a
            // button is pressed.
            mDialog.create()
        } else {
            if (isViewIntro) {
                // Same estate check as in the dialog's accept path.
                if (isLogin) {
                    val estate: Estate?=userSession.estate
                    if (userSession == null || estate==null || estate.Id == null) {
                        val intent =
                            Intent(this, RegisterStepEstateActivity::class.java)
                        intent.putExtra("isLogin", true)
                        startActivity(intent)
                    } else {
                        MainActivity.launch(this@ProtocolActivity)
                    }
                } else {
                    // A user with a viewed intro but no login goes straight to login.
                    LoginActivity.launch(this@ProtocolActivity)
                }
            } else {
                //隐私政策已同意，进入欢迎页
                startActivity(Intent(this, IntroPage::class.java))
            }
            // Finishing removes this gate from the back stack, so Back does not return to it.
            finish()
        }
    }
}
