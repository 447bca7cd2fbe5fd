/*
 * A FlexboxLayout grid of picture tiles, four per row. On creation it adds an add-button tile: a
 * dotted-background square whose side comes from getPictureSize, with a centered icon. Picture
 * tiles register themselves through setDeletItem, and showPopup then anchors a popup above that
 * tile. The class also hands out rotating temporary file names and can change the alpha of the
 * host activity's window.
 */
package com.example.skuo.yuezhan.module.repair;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.R;
import com.example.skuo.yuezhan.util.DensityUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class PicturesContainer extends FlexboxLayout {

    private BaseActivity activity = null;
    private RelativeLayout rootLayout= null;


    /**
     * Static, so one counter is shared by every container.
     */
    private static int pictureIndex=0;

    private ArrayList<String>pictures = new ArrayList<String>();

    private PopupWindow popupWindow;
    private ItemPictureShow selectedItem=null;
    private int pictureSize = 0;

    public PicturesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public static String getDestFileName(){
        // Names cycle from 1 to 10: the first call gives temp_picture_1.jpg, the tenth gives
        // temp_picture_10.jpg, and the eleventh wraps back to temp_picture_1.jpg, so the same ten
        // names are reused.
        pictureIndex++;
        if (pictureIndex > 10){pictureIndex =1;}
        return String.format("temp_picture_%d.jpg",pictureIndex);
    }

    public PicturesContainer(Context context) {
        super(context);


        initView(context);
    }

    public void initView(Context context){
        // The context must be a BaseActivity or this cast throws. activity must be set here,
        // before getPictureSize, which passes it to the dp conversion.
        activity = (BaseActivity)context;
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundResource(R.drawable.dotted_line_bg);

        int parentWidgth = getPictureSize();
        int parentHeight = parentWidgth;

        // 设置初始宽度和高度
        FlexboxLayout.LayoutParams layoutParent = new FlexboxLayout.LayoutParams(parentWidgth, parentHeight);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.add_white);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon side is 42.5% of the tile, e.g. a 232px tile gives 232 * 0.425 = 98.6,
        // truncated to 98px.
        int parms = (int)(parentWidgth * 0.425);
        RelativeLayout.LayoutParams innerImageLayoutParent = new RelativeLayout.LayoutParams(parms,parms);
        innerImageLayoutParent.addRule(RelativeLayout.CENTER_IN_PARENT);

        rootLayout.addView(imageView,innerImageLayoutParent);
        addView(rootLayout,layoutParent);
    }

    public void showPopup(){
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击popupwindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // showAsDropDown places the popup below its anchor, so a y offset of minus (tile size plus
        // popup height) lifts it above the selected tile. selectedItem must first be set through
        // setDeletItem.
        popupWindow.showAsDropDown(selectedItem,0,-(pictureSize+popupWindow.getHeight()));
    }

    protected int getPictureSize(){
        // Computed once and then cached. For example, with a 1080px screen and dp2px returning 150
        // for 50dp: (1080 - 150 - 2) / 4.0 = 232.
        if (pictureSize ==0) {
            // 每行四张图片
            pictureSize = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(activity,50) - 2) / 4.0);
        }
        return pictureSize;

    }



    public ArrayList<String> getPictures() {
        // Returns the live list, so changes made by callers change the container's own list.
        return pictures;
    }

    public int getPicturesListSize() {
        return pictures.size();
    }


    public void setBackgroundAlpha(float bgAlpha)
    {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // At 1.0 the window stays opaque; smaller values make the whole activity window
        // translucent.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setButtonEnable(boolean enable){
        // Enables or disables only the add tile; picture tiles are unaffected.
        rootLayout.setEnabled(enable);
    }


    public void setDeletItem(ItemPictureShow itemPictureShow){
        selectedItem = itemPictureShow;
    }
}
