/*
 * Shows a result screen after a submission, chosen by a ResultEnum passed as a serializable extra
 * under EXTRA_TYPE. initView reads that value, sets up the toolbar and hands the value to
 * showResult, whose switch fills the title, result text, tip and icon and wires the two bottom
 * buttons through the view binding. Action clicks go through RxView with throttleFirst to an open
 * handler that ends this screen and starts a follow-up screen, often forwarding the int "id" from
 * the extras this screen was launched with. The home button, when wired by setupHomeButton,
 * returns to MainActivity.
 */
package com.example.skuo.yuezhan.module.Result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.module.Jiajiabang.JiajiabangOrderDetailActivity;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.estatedealing.newhouse.EstateDealingMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.RentSellHousesMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellDetailActivity;
import com.example.skuo.yuezhan.module.hotspring.AppointmentDetailActivity;
import com.example.skuo.yuezhan.module.market.goodsComment.CommentAllGoodsActivity;
import com.example.skuo.yuezhan.module.volunteer.orderDetail.VolunteerOrderDetailActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.BottomBarBinding;

public class ResultActivity extends BaseBindingActivity<BottomBarBinding> {
    /**
     * Extra key callers must use for the ResultEnum; initView reads the value back with
     * getSerializableExtra under this key.
     */
    public static String EXTRA_TYPE = "type";

    /**
     * Wires btnBackHome to openMainTab; throttleFirst lets the first click through and drops
     * further clicks until Constant.DefaultAmountMedium milliseconds have passed, so a quick
     * double tap does not launch MainActivity twice.
     */
    private void setupHomeButton() {
        RxView.clicks(binding.btnBackHome)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .subscribe(this::openMainTab);
    }

    /**
     * Receives and ignores the Unit emitted per click. Finishes this screen, then opens
     * MainActivity with "FragmentPostion" set to 0; calling finish first does not stop the
     * startActivity call that follows.
     */
    private void openMainTab(Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(ResultActivity.this, MainActivity.class);
        intent.putExtra("FragmentPostion", 0);
        startActivity(intent);
    }

    /**
     * Each case sets only the views it needs, and views a case leaves alone keep their layout
     * defaults: HOUSE_TRANSFER swaps in the waiting icon, while GOODS_COMMENT keeps the default
     * icon and tip. Most cases call setupHomeButton; SCHOOL_RESULT repurposes the home button and
     * ID_CARD hides it.
     */
    private void showResult(ResultEnum resultEnum) {
        // Logs the enum's resultValue under the pageName tag inherited from the base activity.
        Log.d(pageName, "" + resultEnum.resultValue);
        // Captured once and closed over by the lambdas below, so the ids forwarded later come from
        // the extras present when the screen opened. getExtras returns null when the launching
        // intent carried no extras; handlers that read the bundle require the caller to have
        // supplied them.
        Bundle bundle = getIntent().getExtras();
        switch (resultEnum) {
            case GOODS_COMMENT:
                setTitleText("评价成功");
                binding.tvResult.setText("评价成功");
                binding.btnAction.setText("确定");
                // showResult runs once from initView, so each case that uses btnAction subscribes
                // exactly one click stream to it; cases that hide btnAction subscribe none.
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> closeAfterClick(it));
                setupHomeButton();
                break;
            case GOODS_CONFIRM:
                setTitleText("确认收货");
                binding.tvResult.setText("确认收货成功");
                binding.btnAction.setText("评价商品");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openCommentGoods(bundle, it));
                setupHomeButton();
                break;
            case HOUSE_SERVICE:
                setTitleText("预约成功");
                binding.tvResult.setText("预约成功");
                binding.tvTip.setText("物业将致电联系您沟通相关事宜，请保持电话顺畅");
                binding.btnAction.setText("查看预约");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openJiajiabangOrder(bundle, it));
                setupHomeButton();
                break;
            //活动报名
            case ACTIVITY_RESULT:
                setTitleText("提交成功");
                binding.tvResult.setText("提交成功");
                binding.tvTip.setText("如有人数超限等特殊情况导致报名失败，活动方将致电联系您沟通相关事宜");
                binding.btnAction.setText("查看预约");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openActivityOrder(bundle, it));
                setupHomeButton();
                break;
            // No follow-up action here: btnAction is hidden, only the home button remains, and the
            // icon switches to the waiting drawable.
            case HOUSE_TRANSFER:
                setTitleText("提交成功");
                binding.tvResult.setText("等待审核");
                binding.tvTip.setText("物业人员对您提交的资料进行审核，审核结果会以短信或电话的形式通知您。");
                binding.ivResult.setImageResource(R.drawable.ic_result_waiting);
                binding.btnAction.setVisibility(View.GONE);
                setupHomeButton();
                break;
            // FACE_UPLOAD, DECORATION, CAR_NUM_UPLOAD and OLD_CARE share one shape, namely the
            // submitted icon, a hidden action button and only the home button, and differ just in
            // their texts.
            case FACE_UPLOAD:
                setTitleText("提交成功");
                binding.tvResult.setText("人像资料已提交");
                binding.ivResult.setImageResource(R.mipmap.ic_result_submitted);
                binding.tvTip.setText("已收到您提交的人像信息，将会为您开通人脸识别门禁系统，预计审核时间1-2个工作日");
                binding.btnAction.setVisibility(View.GONE);
                setupHomeButton();
                break;
            case DECORATION:
                setTitleText("提交成功");
                binding.tvResult.setText("资料已提交");
                binding.ivResult.setImageResource(R.mipmap.ic_result_submitted);
                binding.tvTip.setText("请至物业办公室办理相关手续：开工证明、装修保证金、装修垃圾处理费、出入证明等");
                binding.btnAction.setVisibility(View.GONE);
                setupHomeButton();
                break;
            case CAR_NUM_UPLOAD:
                setTitleText("提交成功");
                binding.tvResult.setText("资料已提交");
                binding.ivResult.setImageResource(R.mipmap.ic_result_submitted);
                binding.tvTip.setText("已收到您提交的车辆信息，将会为您开通车辆道闸系统，预计审核时间1-2个工作日");
                binding.btnAction.setVisibility(View.GONE);
                setupHomeButton();
                break;
            case OLD_CARE:
                setTitleText("提交成功");
                binding.tvResult.setText("资料已提交");
                binding.ivResult.setImageResource(R.mipmap.ic_result_submitted);
                binding.tvTip.setText("物业会将老年人的资料递交到社区进行备案，以便促进社区养老建设");
                binding.btnAction.setVisibility(View.GONE);
                setupHomeButton();
                break;
            case SCHOOL_RESULT:
                setTitleText("登记成功");
                binding.tvResult.setText("登记成功");
                binding.tvTip.setText("机构将致电联系您沟通相关事宜，请保持电话顺畅");
                binding.btnAction.setVisibility(View.GONE);
                binding.btnBackHome.setText("返回列表");
                // The home button is relabelled and bound with a plain, unthrottled click listener
                // that only finishes this screen; MainActivity is not opened in this case.
                binding.btnBackHome.setOnClickListener(this::closeOnClick);
                break;
            case SELL_RENT:
                setTitleText("操作成功");
                binding.tvResult.setText("操作成功");
                binding.tvTip.setText("我们将致电联系您沟通相关事宜，请保持电话顺畅");
                // Calling setupHomeButton before labelling btnAction has no effect on the result,
                // since the two steps touch different buttons.
                setupHomeButton();
                binding.btnAction.setText("查看委托");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openRentCellDetail(bundle, it));
                break;
            // PARKING_SUBMIT, SECOND_HOUSE_SUBMIT, RENT_HOUSE_SUBMIT and NEW_HOUSE reopen a
            // listing screen and forward nothing from the bundle.
            case PARKING_SUBMIT:
                setTitleText("登记成功");
                binding.tvResult.setText("操作成功");
                binding.tvTip.setText("已收到您的意向，我们将尽快联系您，请保持电话畅通");
                setupHomeButton();
                binding.btnAction.setText("继续查看车位");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openParkingSpace(it));
                break;
            case SECOND_HOUSE_SUBMIT:
                setTitleText("登记成功");
                binding.tvResult.setText("操作成功");
                binding.tvTip.setText("已收到您的意向，我们将尽快联系您，请保持电话畅通");
                setupHomeButton();
                binding.btnAction.setText("继续查看房源");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openSecondHandHouses(it));
                break;
            case RENT_HOUSE_SUBMIT:
                setTitleText("登记成功");
                binding.tvResult.setText("操作成功");
                binding.tvTip.setText("已收到您的意向，我们将尽快联系您，请保持电话畅通");
                setupHomeButton();
                binding.btnAction.setText("继续查看房源");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openRentHouses(it));
                break;
            case NEW_HOUSE:
                setTitleText("登记成功");
                binding.tvResult.setText("操作成功");
                binding.tvTip.setText("已收到您的意向，置业顾问将尽快联系您，请保持电话畅通");
                setupHomeButton();
                binding.btnAction.setText("继续查看房源");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openNewHouse(it));
                break;
            case ID_CARD:
                setTitleText("提交成功");
                binding.tvResult.setText("资料已提交");
                // The only case that hides the home button; btnAction gets a plain unthrottled
                // listener that just finishes, and the icon and tip keep their defaults.
                binding.btnBackHome.setVisibility(View.GONE);
                binding.btnAction.setText("返回上一项");
                binding.btnAction.setOnClickListener(this::closeOnBack);
                break;
            case VOLUNTEER_APPLY:
                setTitleText("待审核");
                binding.tvResult.setText("资料已提交");
                binding.ivResult.setImageResource(R.mipmap.ic_result_submitted);
                binding.btnAction.setVisibility(View.GONE);
                binding.tvTip.setText("已收到您提交的志愿者申请资料，预计审核工作1-2个工作日");
                setupHomeButton();
                break;
            case VOLUNTEER_SIGN:
                setTitleText("提交成功");
                binding.tvResult.setText("提交成功");
                binding.tvTip.setText("如有人数超限等特殊情况导致报名失败，活动方将致电联系您沟通相关事宜");
                setupHomeButton();
                binding.btnAction.setText("查看报名");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openVolunteerOrder(bundle, it));
                break;
            case VOTE:
                setTitleText("投票成功");
                binding.tvResult.setText("投票成功");
                binding.tvTip.setText("已完成投票，感谢参与");
                setupHomeButton();
                binding.btnAction.setText("查看投票结果");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openVoteRecord(bundle, it));
                break;
            case QUESTIONNAIRE:
                setTitleText("提交成功");
                binding.tvResult.setText("提交成功");
                binding.tvTip.setText("已完成问卷，感谢参与");
                setupHomeButton();
                binding.btnAction.setText("查看结果");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openQuestionnaireRecord(bundle, it));
                break;
            case HOTSPRING_APPLY:
                setTitleText("预约成功");
                binding.tvResult.setText("预约成功");
                // The tip is set to an empty string here, so no tip text shows for this case.
                binding.tvTip.setText("");
                binding.btnAction.setText("查看预约");
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openAppointmentDetail(bundle, it));
                setupHomeButton();
                break;
            case HOTSPRING_AgainIn:
                setTitleText("预约成功");
                binding.tvResult.setText("申请成功");
                binding.tvTip.setText("请联系现场工作人员进行二次核销");
                binding.btnAction.setText("查看详情");
                // Opens the same detail screen with the same forwarded id as HOTSPRING_APPLY; only
                // the texts differ.
                RxView.clicks(binding.btnAction)
                        .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                        .subscribe(it -> openAppointmentDetailAgain(bundle, it));
                setupHomeButton();
                break;
            default:
                // Unlisted values get only the home button; the texts keep their layout defaults
                // and btnAction has no handler. A null value never gets this far, because the log
                // line dereferences resultEnum first and throws NullPointerException.
                setupHomeButton();
                break;
        }

    }

    /**
     * Click handler for GOODS_COMMENT; it only finishes this screen.
     */
    private void closeAfterClick(Unit it) throws Throwable {
        finish();
    }

    private void openCommentGoods(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(this, CommentAllGoodsActivity.class);
        // Forwards every extra this screen received, EXTRA_TYPE included, so the launcher's extras
        // double as the comment screen's input.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * closeOnBack and closeOnClick both only finish; they take a View rather than the Unit of the
     * Rx handlers because they are attached with setOnClickListener.
     */
    private void closeOnBack(View view) {
        finish();
    }

    private void closeOnClick(View view) {
        finish();
    }

    private void openParkingSpace(Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(ResultActivity.this, ParkingSpaceMainActivity.class);
        startActivity(intent);
    }


    /**
     * Both house handlers open RentSellHousesMainActivity and differ only in the "type" extra: the
     * SecondHandHouse value of WantingTypeEnum here, and the Tenement value in openRentHouses.
     */
    private void openSecondHandHouses(Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(ResultActivity.this, RentSellHousesMainActivity.class);
        intent.putExtra("type", Constant.WantingTypeEnum.SecondHandHouse.getValue());
        startActivity(intent);
    }

    private void openRentHouses(Unit it) throws Throwable {

        finish();
        Intent intent = new Intent(ResultActivity.this, RentSellHousesMainActivity.class);
        intent.putExtra("type", Constant.WantingTypeEnum.Tenement.getValue());
        startActivity(intent);
    }

    private void openNewHouse(Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(ResultActivity.this, EstateDealingMainActivity.class);
        startActivity(intent);
    }
    private void openRentCellDetail(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(ResultActivity.this, RentCellDetailActivity.class);
        // Bundle.getInt returns 0 when "id" is absent or not an int, so a missing id opens the
        // detail screen with 0 instead of failing here.
        intent.putExtra("id", bundle.getInt("id"));
        startActivity(intent);
    }
    private void openVolunteerOrder(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(ResultActivity.this, VolunteerOrderDetailActivity.class);
        intent.putExtra("id", bundle.getInt("id"));
        startActivity(intent);
    }

    private void openVoteRecord(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(this, WebViewActivity.class);
        // Builds the page URL by appending the int id to a fixed route, then opens it in
        // WebViewActivity with showShare true; openQuestionnaireRecord does the same with its own
        // route.
        intent.putExtra("url", "https://h5.community.example/#/vote/recorddetail/" + bundle.getInt("id"));
        intent.putExtra("showShare", true);
        startActivity(intent);
    }

    private void openQuestionnaireRecord(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://h5.community.example/#/questionnaire/recorddetail/" + bundle.getInt("id"));
        intent.putExtra("showShare", true);
        startActivity(intent);
    }

    private void openAppointmentDetail(Bundle bundle, Unit it) throws Throwable {
        // Here startActivity runs before finish, the reverse of most handlers; either order starts
        // the next screen, because finish only schedules this activity to close.
        Intent intent = new Intent(this, AppointmentDetailActivity.class);
        intent.putExtra("id", bundle.getInt("id"));
        startActivity(intent);
        finish();
    }

    private void openAppointmentDetailAgain(Bundle bundle, Unit it) throws Throwable {
        Intent intent = new Intent(this, AppointmentDetailActivity.class);
        intent.putExtra("id", bundle.getInt("id"));
        startActivity(intent);
        finish();
    }

    private void openJiajiabangOrder(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(this, JiajiabangOrderDetailActivity.class);
        intent.putExtra("id", bundle.getInt("id"));
        startActivity(intent);
    }

    private void openActivityOrder(Bundle bundle, Unit it) throws Throwable {
        finish();
        Intent intent = new Intent(this, WebViewActivity.class);
        // Unlike the vote and questionnaire pages, this page is opened without a showShare extra.
        intent.putExtra("url", "https://h5.community.example/#/activity/order/detail/" + bundle.getInt("id"));
        startActivity(intent);
    }

    private void setTitleText(String title) {
        // Writes directly into the bound toolbar's title view, which each case in showResult uses
        // for its own title.
        binding.toolbar.titleText.setText(title);
    }



    @Override
    protected void initView() {
        super.initView();
        // A missing extra yields null, which then fails in showResult at the log line; an extra of
        // some other Serializable type fails here with ClassCastException.
        ResultEnum resultEnum = (ResultEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        // Runs before showResult, so the per-case title written through setTitleText comes after
        // this toolbar setup.
        setToolbarTitle("", binding.toolbar.titleText, binding.toolbar.toolbar);
        showResult(resultEnum);

    }
}
