/*
 * Shows and edits the signed-in user's profile screen: nickname, avatar, phone number, real-name
 * verification state, and entry points to password change and account deletion. Each onResume
 * calls loadUserInfo, which stores the fetched UserData in the field and in UserSession, fills the
 * views, and then calls loadAuthState to pick the real-name layout. An avatar change runs through
 * a bottom popup, a permission check, an ImagePicker result in onActivityResult, uploadAvatarFile,
 * and finally updateProfile, which also handles nickname edits. Child screens report back through
 * the request codes 101 and 123, and permission requests through cameraRequestCode and
 * storageRequestCode.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.upload.picker.ImagePicker;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.APIServices.AccountAPI;
import com.example.skuo.yuezhan.APIServices.CommonAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.account.Profile;
import com.example.skuo.yuezhan.entity.common.UploadImageResult;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.users.HouseResident;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.example.skuo.yuezhan.module.idcard.IdcardActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.LogUtils;
import com.example.skuo.yuezhan.widget.CustomDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.PaymentInfoBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

/**
 * The binding's generic sections map to actions: sectionOne opens ID verification, sectionTwo
 * opens the avatar popup, sectionThree edits the nickname, sectionFour starts account deletion,
 * sectionFive opens password change and sectionSix opens phone reset.
 */
public class PersonalInfoActivity extends BaseBindingActivity<PaymentInfoBinding> {
    private TextView takePhotoItem;
    private TextView cancelItem;
    private TextView pickPhotoItem;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Mirrors whether popupWindow is on screen; togglePopupMenu reads it to decide between show
     * and dismiss, so every dismissal path (cancel item, dismiss listener, image results) sets it
     * back to false.
     */
    private boolean popupShowing = false;

    /**
     * Last UserData from a successful details request; stays null until the first reply and is
     * read by the real-name view, the nickname dialog prefill and refreshUserViews.
     */
    private UserData userData;

    /**
     * Permission request codes; they only need to differ from each other, since
     * onRequestPermissionsResult branches on them and activity results use a separate callback.
     */
    private int cameraRequestCode = 1111;
    private int storageRequestCode = 2222;
    /**
     * True only when the camera item asked for storage after camera was already granted, so a
     * storage grant continues with takePhoto instead of pickImage.
     */
    private boolean pendingTakePhoto = false;
    /**
     * Kept so updateRealNameView can drop the previous sectionOne click subscription before it
     * binds a new one.
     */
    private Disposable idCardClickDisposable;
    /**
     * Join flags for the handler: each of messages 1 and 2 sets one flag, and the screen closes
     * only once both have been seen, in either order.
     */
    private boolean firstTaskDone = false;
    private boolean secondTaskDone = false;

    /**
     * Bound to the main looper, so the flag checks and the view and finish calls run on the UI
     * thread whichever thread posts the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    firstTaskDone = true;
                    // Whichever of messages 1 and 2 arrives second meets this test; the flags are
                    // cleared first so a repeated pair starts from a clean state.
                    if (secondTaskDone && firstTaskDone) {
                        firstTaskDone = false;
                        secondTaskDone = false;
                        try {
                            dismissLoading();
                            // Blocks the UI thread for 500 ms between hiding the loading indicator
                            // and closing the activity.
                            Thread.sleep(500);
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    secondTaskDone = true;
                    if (secondTaskDone && firstTaskDone) {
                        firstTaskDone = false;
                        secondTaskDone = false;
                        try {
                            dismissLoading();
                            Thread.sleep(500);
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Message 3 abandons a pending pair: it clears both flags and hides the loading
                // indicator without closing the screen.
                case 3:
                    firstTaskDone = false;
                    secondTaskDone = false;
                    dismissLoading();
                    break;
            }
        }
    };

    /**
     * Runs the toolbar, click and popup setup once; data loading is left to onResume so it also
     * repeats when the user returns from a child screen.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("\u4e2a\u4eba\u4e2d\u5fc3",
                binding.toolbar.titleText,
                binding.toolbar.backButton);
        bindClickListeners();
        initPopupWindow();
    }

    /**
     * Chooses between the unverified layout (firstLabel visible, sectionOne clickable) and the
     * verified layout (secondLabel and the real name in footerText); the verified layout is used
     * only when the server flag is true, userData is loaded and its real name is non-empty.
     */
    private void updateRealNameView(boolean hasRealName) {
        // This method runs after every successful details load, so without this disposal each
        // resume would stack another click subscription on sectionOne.
        if (idCardClickDisposable != null) {
            idCardClickDisposable.dispose();
            idCardClickDisposable = null;
        }
        if (!hasRealName || this.userData == null || this.userData.getRealName().isEmpty()) {
            this.binding.secondLabel.setVisibility(View.GONE);
            this.binding.firstLabel.setVisibility(View.VISIBLE);
            this.binding.footerText.setVisibility(View.GONE);
            // throttleFirst forwards the first click and drops further clicks for
            // Constant.DefaultAmountMedium milliseconds, so a double tap opens the verification
            // screen once.
            idCardClickDisposable = RxView.clicks(this.binding.sectionOne).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::startIdCardVerify);
        } else {
            this.binding.footerText.setText(this.userData.getRealName());
            this.binding.footerText.setVisibility(View.VISIBLE);
            this.binding.secondLabel.setVisibility(View.VISIBLE);
            this.binding.firstLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the real-name flag; it is called only from loadUserInfo after userData is set,
     * because updateRealNameView reads userData.
     */
    private void loadAuthState() {
        RetrofitFactory.createAppApi(UsersAPI.class)
                .usersAuthAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<Boolean> booleanBasicResponse) {
                        if (HttpHandleUtils.isSuccess(booleanBasicResponse)) {
                            // The Boolean data is passed straight through as hasRealName; a failed
                            // response leaves the labels as they were and only shows the server
                            // message.
                            updateRealNameView(booleanBasicResponse.getData());
                        } else {
                            ToastUtils.show(booleanBasicResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles both profile edits: nickname edits pass (nick, null, null) and avatar edits pass
     * (null, relativePath, absoluteUrl); the server gets the trimmed nickname and the relative
     * path, while the screen and session get the absolute URL.
     */
    private void updateProfile(String nickNameStr, String avatarFileRelativePath, String avatarFileUrl){
        // Trimming happens only for the request body; the success branch below writes the
        // untrimmed nickNameStr into the session and the label.
        String trimmedNickName = nickNameStr != null ? nickNameStr.trim() : null;

        RetrofitFactory.createUserApi(AccountAPI.class)
                .changeProfileAPI(HttpHandleUtils.toJsonRequestBody(new Profile(trimmedNickName, avatarFileRelativePath)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse response) {
                        // Session data is updated only after the server accepts the change, so a
                        // failed request leaves the cached profile untouched.
                        if(HttpHandleUtils.isSuccess(response)){
                            UserSession session = UserSession.getInstance();
                            UserData userData = session.getUserData();
                            // Empty or null nickname means this call was not a nickname edit; for
                            // example an empty dialog entry "" is still sent, but no local field
                            // changes and no toast appears.
                            if (!TextUtils.isEmpty(nickNameStr)) {
                                userData.setNickName(nickNameStr);
                                session.setUserData(userData);
                                binding.valueOne.setText(nickNameStr);
                                ToastUtils.show("\u6635\u79f0\u4fee\u6539\u6210\u529f");
                            }
                            // An avatar call with relative "img/a.jpg" and absolute URL U stores U
                            // in the session and loads U plus the resize query into the icon at a
                            // height of 56.
                            if (!TextUtils.isEmpty(avatarFileRelativePath)) {
                                userData.setAvatar(avatarFileUrl);
                                session.setUserData(userData);
                                // On a load failure the grey placeholder avatar is shown instead.
                                Glide.with(context)
                                        .load(avatarFileUrl + "?x-oss-process=image/resize,h_56,m_lfit")
                                        .error(R.drawable.grey_user_avatar)
                                        .into(binding.icon);
                                ToastUtils.show("\u5934\u50cf\u4fee\u6539\u6210\u529f");
                            } else if (nickNameStr == null) {
                                // Reached only for a null nickname with no relative path, such as
                                // an upload result whose relative URI is empty; the icon falls
                                // back to the placeholder.
                                binding.icon.setImageResource(R.drawable.grey_user_avatar);
                            }
                        }else{
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the chosen image as one multipart part named "File", with the full local path as its
     * filename and a generic octet-stream type, to the upload endpoint with argument 1.
     */
    private void uploadAvatarFile(String filePath){
        File file = new File(filePath);
        // The file is read when OkHttp writes the request body on the io scheduler, not here.
        RequestBody requestBody = RequestBody.create(file, MediaType.get("application/octet-stream"));
        MultipartBody.Part requestPart = MultipartBody.Part.createFormData("File", filePath, requestBody);

        RetrofitFactory.createAppApi(CommonAPI.class)
                .uploadFile(1, requestPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImageResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UploadImageResult s) {
                        // A null result ends the avatar change silently; on success both URIs go
                        // on to updateProfile, which makes the change visible.
                        if (s!=null){
                            String avatarFileRelativePath = s.getRelativeUri();
                            String avatarFileUrl = s.getAbsoluteUri();
                            updateProfile(null, avatarFileRelativePath, avatarFileUrl);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Environment.getExternalStorageState returns "mounted" (MEDIA_MOUNTED) only when shared
     * storage is readable and writable; any other state gives false.
     */
    public static boolean isSdCardMounted() {
        boolean mounted;
        if (Environment.getExternalStorageState().equals("mounted")) {
            mounted = true;
        } else {
            mounted = false;
        }

        return mounted;
    }

    /**
     * Wires the three popup items; picking needs READ_EXTERNAL_STORAGE, taking a photo needs
     * CAMERA and then READ_EXTERNAL_STORAGE, checked one permission per tap.
     */
    private void bindPopupButtons() {
        this.cancelItem = (TextView) this.popupView.findViewById(R.id.pop_cancel_item);
        this.cancelItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PersonalInfoActivity.this.popupWindow.dismiss();
                PersonalInfoActivity.this.popupShowing = false;
            }
        });
        this.pickPhotoItem = (TextView) this.popupView.findViewById(R.id.str_pop_to_pic_item);
        this.pickPhotoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When storage is missing the picker is not opened here;
                // onRequestPermissionsResult opens it after a grant.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storageRequestCode);
                    // Clears a flag a previous camera tap may have left true, so this storage
                    // grant leads to pickImage.
                    pendingTakePhoto = false;
                } else {
                    ImagePicker.pickImage((Activity) context);
                }
            }
        });

        this.takePhotoItem = (TextView) this.popupView.findViewById(R.id.str_pop_photo_item);
        this.takePhotoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera is checked first; after a camera grant onRequestPermissionsResult
                // captures directly, and the storage check runs again only on the next tap.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this,
                            new String[]{Manifest.permission.CAMERA}, cameraRequestCode);

                } else if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storageRequestCode);
                    pendingTakePhoto = true;

                } else {
                    // The capture result returns through onActivityResult with
                    // ImagePicker.REQUEST_TAKE_PHOTO.
                    ImagePicker.takePhoto((Activity) context);
                }
            }
        });
    }

    /**
     * Each click stream is throttled by Constant.DefaultAmountMedium milliseconds so repeated taps
     * do not open duplicate dialogs or activities.
     */
    private void bindClickListeners() {
        RxView.clicks(this.binding.sectionThree).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::showNicknameDialog);
        RxView.clicks(this.binding.sectionFive).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::startChangePassword);
        RxView.clicks(this.binding.sectionSix).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::startResetPhone);
        RxView.clicks(this.binding.sectionFour).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::onDeleteAccountClick);
    }

    /**
     * Builds the avatar popup once; togglePopupMenu and the item handlers reuse the same
     * PopupWindow and view.
     */
    private void initPopupWindow() {
        popupView = LayoutInflater.from(this).inflate(R.layout.mod_common_popup_items, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, as tall as its items.
        popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A background drawable together with outside-touchable and focusable lets taps outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.bg_transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        RxView.clicks(this.binding.sectionTwo).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(this::togglePopupMenu);
        // Covers every dismissal, including outside taps that bypass togglePopupMenu, so the
        // dimmed window and the flag are always restored.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PersonalInfoActivity.this.setWindowAlpha(1.0F);
                PersonalInfoActivity.this.popupShowing = false;
            }
        });
        // popupView must be inflated before this call, since the items are looked up in it.
        bindPopupButtons();
    }

    /**
     * Passes FromTypes.USERINFO under the "type" key; request code 123 is matched in
     * onActivityResult to reload data after verification.
     */
    private void startIdCardVerify(Unit unit) throws Throwable {
        Intent i = new Intent(this, IdcardActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("type", IdcardActivity.FromTypes.USERINFO);
        i.putExtras(b);
        startActivityForResult(i, 123);
    }

    /**
     * Prefills the current nickname when data has loaded; the positive button reads the edited
     * text back from the builder and sends it through updateProfile as a nickname-only change.
     */
    private void showNicknameDialog(Unit unit) throws Throwable {
        NicknameDialog.Builder builder = new NicknameDialog.Builder(this.context);
        if(this.userData != null){
            builder.setNickname(this.userData.getNickName());
        }
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String nickName = builder.getNickname();
                updateProfile(nickName, null, null);
                dialog.dismiss();
            }
        });
        builder.create();
    }

    private void startChangePassword(Unit unit) throws Throwable {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    /**
     * Request code 101 makes onActivityResult read the new number from the "phone" extra and show
     * it in valueTwo.
     */
    private void startResetPhone(Unit unit) throws Throwable {
        startActivityForResult(new Intent(this, ResetPhoneNumActivity.class), 101);
    }

    /**
     * Deletion is not started here; checkOwnershipAndDelete first asks the server which houses the
     * user belongs to.
     */
    private void onDeleteAccountClick(Unit unit) throws Throwable {
        checkOwnershipAndDelete();
    }

    /**
     * The window is dimmed to 0.64 while the popup is open and restored to full opacity when it
     * closes.
     */
    private void togglePopupMenu(Unit unit) throws Throwable {
        if (!popupShowing) {
            popupWindow.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.64f);
            popupShowing = true;
        } else {
            popupWindow.dismiss();
            setWindowAlpha(1.0f);
            popupShowing = false;
        }
    }

    /**
     * Shows the loading indicator and fetches the user's details; a successful reply chains into
     * cacheUserInfo, refreshUserViews and loadAuthState, in that order, because the last two read
     * the newly set userData.
     */
    private void loadUserInfo() {
        showLoading();
        // Of the requests here, only this one is composed with bindToLifecycle().
        RetrofitFactory.createAppApi(UsersAPI.class)
                .usersDetailsAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BasicResponse<UserData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<UserData> userDataBasicResponse) {
                        // Hiding the indicator before the success check means both a server error
                        // and a valid reply end the loading state.
                        dismissLoading();
                        if(HttpHandleUtils.isSuccess(userDataBasicResponse)){
                            userData = userDataBasicResponse.getData();
                            cacheUserInfo(userData);
                            refreshUserViews();
                            loadAuthState();
                        }else{
                            ToastUtils.show(userDataBasicResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the user into UserSession, even a null one, and copies the last house's estate id and
     * name into the session only when that status is present; otherwise the session's previous
     * estate is kept.
     */
    private void cacheUserInfo(UserData userData){
        UserSession userSession = UserSession.getInstance();
        userSession.setUserData(userData);

        if(userData != null){
            if(userData.getLastHouseStatus() != null){
                Estate estate = new Estate();
                estate.setId(userData.getLastHouseStatus().getEstateId());
                estate.setName(userData.getLastHouseStatus().getEstateName());
                userSession.setEstate(estate);
            }
        }
    }

    /**
     * Fills nickname, avatar and mobile from userData; a null userData leaves the views unchanged.
     */
    private void refreshUserViews(){
        if(userData != null){
            this.binding.valueOne.setText(userData.getNickName());
            // The same resize suffix as in updateProfile is appended, and any failed load shows
            // the grey placeholder.
            Glide.with(this.context).load(
                            userData.getAvatar() + "?x-oss-process=image/resize,h_56,m_lfit")
                    .error(R.drawable.grey_user_avatar)
                    .into(binding.icon);
            this.binding.valueTwo.setText(userData.getMobile());
        }
    }

    /**
     * 将创建的图片的大概路径返回
     */
    public String getAvatarCacheDirPath(Context context) {
        // Uses the app's external cache directory when shared storage is mounted or built in, else
        // the internal cache; the photo branch of onActivityResult expects the capture as
        // temp_take_photo.jpg in this directory.
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * Decides how account deletion proceeds from the user's house list: an owner of any house gets
     * a message-only dialog with a single button, and anyone else gets a confirm dialog whose
     * positive button opens DeleteAccountActivity.
     */
    public void checkOwnershipAndDelete(){
        RetrofitFactory.createAppApi(UsersAPI.class)
                .usersOwnHousesAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<HouseResident>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BasicResponse<ArrayList<HouseResident>> booleanBasicResponse) {
                        if(HttpHandleUtils.isSuccess(booleanBasicResponse)){
                            ArrayList<HouseResident> houseList = booleanBasicResponse.getData();

                            // A null list shows a toast and no dialog; an empty list goes on with
                            // hasHouseRight false, so the user gets the confirm dialog.
                            if(houseList != null){
                                boolean hasHouseRight = false;
                                Iterator<HouseResident> it=houseList.iterator();
                                while(it.hasNext()){
                                    HouseResident house = it.next();
                                    // Stops at the first house whose resident type equals the
                                    // Owner relation value; for example types [tenant, owner] stop
                                    // at the second entry.
                                    if(house.getResidentType().intValue() == Constant.RELATIONS_TYPE.Owner.getValue()){
                                        hasHouseRight = true;
                                        break;
                                    }
                                }

                                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                if(hasHouseRight){
                                    builder.setTitle("");
                                    // With the negative button hidden, the owner can only close
                                    // the dialog.
                                    builder.setShowNegativeButton(false);
                                    builder.setMessage("\u4ea7\u6743\u4eba\u6ce8\u9500\u8bf7\u81f4\u7535\u7269\u4e1a\u529e\u516c\u5ba4");
                                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }else{
                                    builder.setTitle("\u786e\u8ba4\u64cd\u4f5c");
                                    builder.setMessage("\u4e00\u7ecf\u6ce8\u9500\uff0c\u7528\u6237\u4fe1\u606f\u5c06\u4e22\u5931");
                                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(context, DeleteAccountActivity.class));
                                        }
                                    });
                                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                builder.create();
                            }else{
                                ToastUtils.show("\u623f\u5c4b\u4e3a\u7a7a");
                            }
                        }else{
                            ToastUtils.show(booleanBasicResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.logDebug(e.toString());
                        HttpHandleUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bg_alpha 0.0 ~ 1.0
     */
    public void setWindowAlpha(float bg_alpha) {
        // Alpha here applies to the whole activity window, not only its background, which is how
        // the screen appears dimmed behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bg_alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 (RESULT_CANCELED) covers a cancelled picker, camera or child screen for
        // every request code, and returns before the super call.
        if (resultCode == 0) {
            Log.d(this.pageName, "\u53d6\u6d88\u5934\u50cf");
            return;
        } else {
            switch (requestCode) {
                // 从相册选择
                case ImagePicker.REQUEST_PICK_IMAGE:
                    // The picked image is uploaded only when shared storage is mounted; otherwise
                    // a toast is shown and the popup stays open.
                    if (isSdCardMounted()) {
                        // ImagePicker.getFilePath turns the returned content URI into a local file
                        // path that uploadAvatarFile can open.
                        String imagePath = ImagePicker.getFilePath(context, data.getData());
                        uploadAvatarFile(imagePath);
                        this.popupWindow.dismiss();
                        this.popupShowing = false;
                    } else {
                        ToastUtils.show("\u8bf7\u63d2\u5165SD\u5361");
                    }
                    Log.i(this.pageName, "onActivityResult: " + data.getData());
                    break;
                // 拍照
                case ImagePicker.REQUEST_TAKE_PHOTO:
                    // The camera result carries no path, so the file is rebuilt from the cache
                    // directory and the fixed name temp_take_photo.jpg.
                    String cachePath = getAvatarCacheDirPath(context);
                    uploadAvatarFile(cachePath + "/temp_take_photo.jpg");
                    this.popupWindow.dismiss();
                    this.popupShowing = false;
                    break;
                case 101:
                    // The phone number comes from the "phone" extra set by ResetPhoneNumActivity
                    // and replaces valueTwo without a reload.
                    Log.d(this.pageName, data.getStringExtra("phone"));
                    this.binding.valueTwo.setText(data.getStringExtra("phone"));
                    break;
                case 123:
                    // Only result code 1 from the verification screen triggers a reload; onResume
                    // reloads too when this screen returns to the foreground.
                    if(resultCode == 1){
                        loadUserInfo();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // storageRequestCode is requested by both popup buttons, so a storage grant continues
        // with the call of the button that asked for it. A camera grant goes straight to the
        // capture call without rechecking storage.
        if (requestCode == cameraRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.takePhoto(this);
            } else {
                Toast.makeText(this, "\u5fc5\u8981\u5e94\u7528\u6743\u9650\u7f3a\u5931\uff0c\u8bf7\u4e8e\u8bbe\u7f6e\u754c\u9762\u624b\u52a8\u5f00\u542f",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingTakePhoto) {
                    ImagePicker.takePhoto(this);
                } else {
                    ImagePicker.pickImage(this);
                }
            } else {
                Toast.makeText(this, "\u5fc5\u8981\u5e94\u7528\u6743\u9650\u7f3a\u5931\uff0c\u8bf7\u4e8e\u8bbe\u7f6e\u754c\u9762\u624b\u52a8\u5f00\u542f",
                        Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reloading on every resume keeps the profile current after password, phone, deletion or
     * verification screens, at the cost of one details request and a loading indicator each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }
}
