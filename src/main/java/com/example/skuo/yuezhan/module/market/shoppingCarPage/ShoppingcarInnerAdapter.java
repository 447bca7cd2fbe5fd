/*
 * Shows a list of cart entries as rows and turns taps on those rows into callbacks. getView reuses
 * rows through a ViewHolder and fills in the image, name, unit, count and prices. The isEdit flag
 * switches each row between an info panel and an edit panel. Selection is stored in each item's
 * chose flag. While tagFlag is set, every row that is bound copies the adapter-wide isChose into
 * its item; tapping a row's select button clears tagFlag and toggles only that item. Count
 * changes, selection changes and deletes are reported through three listener interfaces, and
 * tapping the row itself opens the goods detail screen.
 */
package com.example.skuo.yuezhan.Module.Market.ShoppingCarPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.skuo.yuezhan.Entity.Market.ShoppingCar;
import com.example.skuo.yuezhan.Module.Market.GoodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

public class ShoppingcarInnerAdapter extends BaseAdapter {

    /**
     * The caller's list object is kept, not copied, so chose flags written here are visible to
     * whoever passed it in. The whole list also goes out through the selection callback.
     */
    private List<ShoppingCar.RowsBean.ShopCartsBean> list;
    private Context context;
    private LayoutInflater inflater;
    private OnChoseBtnStatusChangedListener onChoseBtnStatusChangedListener;
    /**
     * Select-all value. It reaches rows only while tagFlag is true, because outside that branch
     * each row's isSelect is overwritten from its item.
     */
    private boolean isChose = false;
    private boolean isEdit = false;
    /**
     * While true, every bind forces the row's item flag to isChose. A tap on any row's select
     * button sets it back to false.
     */
    public boolean tagFlag = false;
    private OnGoodsNumChangeListener onGoodsNumChangeListener;
    private OnShoppingcarDeleteListener onShoppingcarDeleteListener;


    /**
     * getCount and getItem read the list directly, so it must not be null.
     */
    public ShoppingcarInnerAdapter(List<ShoppingCar.RowsBean.ShopCartsBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are removed from the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // One-element arrays let the anonymous listeners change the value. They are new on each
        // bind: number resets from getShopCartNum(), and isSelect from the item's flag once any
        // select-all pass has been applied.
        final int[] number = {0};
        final boolean[] isSelect = {isChose};
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflated with no parent, so the layout root's own size parameters are not applied;
            // the row's size is set explicitly before getView returns.
            convertView = inflater.inflate(R.layout.item_shoppingcar_inner, null);
            vh.iv_add = (ImageView) convertView.findViewById(R.id.iv_item_shoppingcar_add);
            vh.iv_cut = (ImageView) convertView.findViewById(R.id.iv_item_shoppingcar_cut);
            vh.iv_choseBtn = (ImageView) convertView.findViewById(R.id.iv_item_shoppingcar_inner_choseBtn);
            vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_item_shoppingcar_inner_goodsIcon);
            vh.tv_barginPrice = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_goodsBarginprice);
            vh.tv_num = (TextView) convertView.findViewById(R.id.tv_item_shoppingca_goodsNum);
            vh.tv_unit = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_goodsunit);
            vh.tv_unit_edit = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_goodsUnit_edit);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_goodsprice);
            vh.ll_edit = (LinearLayout) convertView.findViewById(R.id.ll_item_shoppingcar_edit);
            vh.rl_info = (RelativeLayout) convertView.findViewById(R.id.rl_item_shoppingcar_goodsInfo);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_item_shoppingca_goodsname);
            vh.tv_delete = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_delete);
            vh.tv_number_edit = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_goodsNum_edit);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ShoppingCar.RowsBean.ShopCartsBean detail = list.get(position);
        // Runs on every bind, so a recycled row's previous image gets replaced.
        Picasso.with(context).load(detail.getGoodsImg()).into(vh.iv_icon);
        // Both visibilities are set on every bind because a recycled row keeps whatever state it
        // was last given.
        if (isEdit) {
            vh.rl_info.setVisibility(View.GONE);
            vh.ll_edit.setVisibility(View.VISIBLE);
        } else {
            vh.rl_info.setVisibility(View.VISIBLE);
            vh.ll_edit.setVisibility(View.GONE);
        }

        // A select-all pass writes isChose into the item itself, so the choice survives scrolling
        // after tagFlag is cleared.
        if (tagFlag) {
            Log.i("tag", "getView: tagflag=" + tagFlag);
            if (isChose) {
                vh.iv_choseBtn.setImageResource(R.drawable.chose_btn_sel);
                vh.iv_choseBtn.setTag(true);
                list.get(position).setChose(true);
            } else {
                vh.iv_choseBtn.setImageResource(R.drawable.chose_btn);
                vh.iv_choseBtn.setTag(false);
                list.get(position).setChose(false);
            }
        }

        Log.i("tag", "getView: isChose" + list.get(position).isChose());
        // From here on, the item's own flag decides this row's selection, whichever branch ran
        // above.
        isSelect[0] = list.get(position).isChose();
        if (list.get(position).isChose()) {
            vh.iv_choseBtn.setImageResource(R.drawable.chose_btn_sel);
        } else {
            vh.iv_choseBtn.setImageResource(R.drawable.chose_btn);
        }

        // OR-ing the strike flag is harmless when repeated on a recycled row. The struck-through
        // text is the regular price.
        vh.tv_price.getPaint().setFlags(vh.tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.tv_name.setText(detail.getGoodsName());
        // Empty text on null keeps a recycled row from showing another item's unit.
        if (detail.getUnit() != null) {
            vh.tv_unit.setText("规格：" + detail.getUnit());
            vh.tv_unit_edit.setText("规格：" + detail.getUnit());
        } else {
            vh.tv_unit.setText("");
            vh.tv_unit_edit.setText("");
        }
        // The purchase price takes precedence over the bargain price. A null or numerically zero
        // string such as "0.00" skips a branch, and a non-numeric string makes Double.valueOf
        // throw NumberFormatException. Example: purchase "0", bargain "9.9" and price "12" show a
        // struck ￥12 and ￥9.9. With both the purchase and bargain prices at zero, only ￥12 shows,
        // in the bargain view.
        if (detail.getGoodsPurchasePrice() != null && Double.valueOf(detail.getGoodsPurchasePrice()) != 0) {
            vh.tv_price.setVisibility(View.VISIBLE);
            vh.tv_price.setText("￥" + detail.getPrice());
            vh.tv_barginPrice.setText("￥" + detail.getGoodsPurchasePrice());
        } else if (detail.getBarginPrice() != null && Double.valueOf(detail.getBarginPrice()) != 0) {

            vh.tv_price.setVisibility(View.VISIBLE);
            vh.tv_price.setText("￥" + detail.getPrice());
            vh.tv_barginPrice.setText("￥" + detail.getBarginPrice());
        } else {
            vh.tv_price.setVisibility(View.GONE);
            vh.tv_barginPrice.setText("￥" + detail.getPrice());
        }

        vh.tv_num.setText("X" + detail.getShopCartNum());
        // Seeds the tap counter. The adapter never writes a new count back into the item, so a
        // rebind restarts from getShopCartNum().
        number[0] = detail.getShopCartNum();
        vh.tv_number_edit.setText(detail.getShopCartNum() + "");

        final ViewHolder finalVh = vh;
        // onGoodsNumChangeListener is called without a null check, so it must be set before any
        // add or cut tap.
        vh.iv_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stock is checked first, then the purchase limit, where a limit of 0 means no
                // limit. Example: stock 5, limit 3, count 2. One tap raises the count to 3 and
                // notifies; the next tap hits the equal case and only shows a toast. A count
                // already above the limit is clamped down to it and reported.
                int goodsPurchaseNum = list.get(position).getGoodsPurchaseNum();

                // 判断库存
                if (number[0] >= list.get(position).getReportory()) {
                    ToastUtils.showToast(context, "商品库存不足");
                } else if (goodsPurchaseNum != 0 && (number[0] == goodsPurchaseNum)) {
                    ToastUtils.showToast(context, "超过商品限购数量");
                } else if (goodsPurchaseNum != 0 && number[0] > goodsPurchaseNum) {
                    number[0] = goodsPurchaseNum;
                    ToastUtils.showToast(context, "超过商品限购数量");
                    onGoodsNumChangeListener.onGoodsNumChange(finalVh, position, detail.getShopCartId(), detail.getGoodsId(), number[0], detail);
                } else {
                    number[0]++;
                    onGoodsNumChangeListener.onGoodsNumChange(finalVh, position, detail.getShopCartId(), detail.getGoodsId(), number[0], detail);
                }
            }
        });
        vh.iv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never takes the count below 1; at 1 it only shows a toast.
                if (number[0] > 1) {
                    number[0]--;
                    onGoodsNumChangeListener.onGoodsNumChange(finalVh, position, detail.getShopCartId(), detail.getGoodsId(), number[0], detail);
                } else {
                    Toast.makeText(context, "商品数量不得小于1", Toast.LENGTH_SHORT).show();
                }
            }
        });

        vh.iv_choseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing tagFlag ends any select-all pass, so later binds show each item's own
                // flag instead of isChose.
                tagFlag = false;
                if (isSelect[0]) {
                    list.get(position).setChose(false);
                    finalVh.iv_choseBtn.setImageResource(R.drawable.chose_btn);
                    finalVh.iv_choseBtn.setTag(false);
                } else {
                    list.get(position).setChose(true);
                    finalVh.iv_choseBtn.setImageResource(R.drawable.chose_btn_sel);
                    finalVh.iv_choseBtn.setTag(true);
                }
                // Flipped after the item is updated, so the callback receives the new state.
                isSelect[0] = !isSelect[0];
                // The price passed is the displayed text, including the ￥ prefix. number[0] may
                // hold a count changed by add or cut taps since the last bind.
                onChoseBtnStatusChangedListener.onChoseBtnStatusChanged(isSelect[0], detail.getShopCartId(), detail.getGoodsId(), number[0], finalVh.tv_barginPrice.getText().toString(), detail, list);
            }
        });

        vh.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; nothing is removed from list here. position is the index
                // as of the last bind.
                onShoppingcarDeleteListener.onShoppingcarDelete(position, detail.getShopCartId(), detail);
            }
        });


        // The fixed 110 dp row height is converted to pixels for the current screen density.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp2pxUtil.dip2px(context, 110 * 1)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The detail screen receives the goods id under the "id" extra.
                intent.putExtra("id", list.get(position).getGoodsId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public void setOnChoseBtnStatusChangedListener(OnChoseBtnStatusChangedListener onChoseBtnStatusChangedListener) {
        this.onChoseBtnStatusChangedListener = onChoseBtnStatusChangedListener;
    }

    /**
     * setEdit and setChose only store flags. Rows change on the next getView pass, for example
     * after notifyDataSetChanged.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Changes rows only while tagFlag is true; otherwise each row follows its item's own flag.
     */
    public void setChose(boolean chose) {
        isChose = chose;
    }

    public void setOnGoodsNumChangeListener(OnGoodsNumChangeListener onGoodsNumChangeListener) {
        this.onGoodsNumChangeListener = onGoodsNumChangeListener;
    }

    public void setOnShoppingcarDeleteListener(OnShoppingcarDeleteListener onShoppingcarDeleteListener) {
        this.onShoppingcarDeleteListener = onShoppingcarDeleteListener;
    }

    /**
     * 通知选中状态更改
     */
    interface OnChoseBtnStatusChangedListener {
        /**
         * isChose is the state after the toggle, and list is the adapter's whole backing list.
         */
        void onChoseBtnStatusChanged(boolean isChose, int shopcartid, int goodid, int goodsnumber, String price, ShoppingCar.RowsBean.ShopCartsBean detail, List<ShoppingCar.RowsBean.ShopCartsBean> list);
    }

    /**
     * 通知加减的处理事件
     */
    interface OnGoodsNumChangeListener {
        /**
         * vh is the tapped row's holder, so the receiver can update the shown counts in place.
         * goodsnum is the requested new count.
         */
        void onGoodsNumChange(ViewHolder vh, int position, int id, int goodId, int goodsnum, ShoppingCar.RowsBean.ShopCartsBean detail);
    }

    /**
     * 删除监听
     */
    public interface OnShoppingcarDeleteListener {
        /**
         * id is the cart entry id. The adapter itself neither removes the item nor refreshes.
         */
        void onShoppingcarDelete(int position, int id, ShoppingCar.RowsBean.ShopCartsBean detail);
    }


    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. Holders are
     * handed out through OnGoodsNumChangeListener.
     */
    public class ViewHolder {

        ImageView iv_choseBtn;
        ImageView iv_icon;
        ImageView iv_cut;
        ImageView iv_add;
        TextView tv_price;
        TextView tv_unit;
        TextView tv_name;
        TextView tv_barginPrice;
        TextView tv_num;
        TextView tv_delete;
        TextView tv_unit_edit;
        TextView tv_number_edit;
        RelativeLayout rl_info;
        LinearLayout ll_edit;
    }
}
