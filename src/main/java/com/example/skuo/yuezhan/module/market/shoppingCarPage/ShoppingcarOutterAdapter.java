/*
 * Binds a shopping cart grouped by store to a list: each store row shows its name, edit toggle and
 * select button, and embeds a nested list of that store's items driven by its own inner adapter.
 * Clicks on the store button, the inner item buttons, count changes and deletes all end in calls
 * to one price-sum listener, which receives the selection flag, cart id, count, unit price and
 * item. Count updates and deletes go to the server through Retrofit and RxJava, on the IO
 * scheduler with results back on the main thread, and change the local model only when the reply
 * code is 0. Per-store state lives on the row objects (the chose flag) and in an identity set of
 * rows in edit mode, so it survives view recycling. A select-all pass is driven from outside
 * through setChoseAll together with the public choseAllTag.
 */
package com.example.skuo.yuezhan.Module.Market.ShoppingCarPage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.skuo.yuezhan.API.ShoppingCarAPI;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.ShoppingCar;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Market.GoodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingcarOutterAdapter extends BaseAdapter {

    /**
     * Target state for a select-all pass; read in getView only while choseAllTag is true.
     */
    private boolean isChoseAll = false;
    /**
     * Public so the owning screen can request a select-all pass; a click on any store button
     * clears it, so later redraws use each row's own chose flag instead of forcing them all.
     */
    public boolean choseAllTag =false;

    private List<ShoppingCar.RowsBean> list;
    /**
     * Rows in edit mode, compared by identity rather than equals, so two stores whose data compare
     * equal still keep separate edit states; a row leaves the set when toggled back or removed by
     * a delete.
     */
    private final Set<ShoppingCar.RowsBean> editRows = Collections.newSetFromMap(new IdentityHashMap<ShoppingCar.RowsBean, Boolean>());
    private Context context;
    private LayoutInflater inflater;
    String TAG = "TAG";


    public ShoppingcarOutterAdapter(List<ShoppingCar.RowsBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder vh;
        // One-element arrays let the anonymous listeners below read and flip these flags after
        // getView returns; each call of getView gets fresh copies bound to this position.
        final boolean[] isEdit = {false};
        final boolean[] isChose = {isChoseAll};
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_shoppingcar_outter, null);
            vh.tv_store = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_outter_storeName);
            vh.tv_edit = (TextView) convertView.findViewById(R.id.tv_item_shoppingcar_outter_edit);
            vh.iv_chose = (ImageView) convertView.findViewById(R.id.iv_item_shoppingcar_outter_chosebtn);
            vh.listView = (ListView) convertView.findViewById(R.id.lv_item_shoppingcar);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.tv_store.setText(list.get(position).getEstateName());
        // A new inner adapter is built on every bind, so all listeners below are attached again to
        // the current position's items.
        final List<ShoppingCar.RowsBean.ShopCartsBean> list_inner = list.get(position).getShopCarts();
        final ShoppingcarInnerAdapter adapter = new ShoppingcarInnerAdapter(list_inner, context);
        vh.listView.setAdapter(adapter);
        // The nested list is sized to show every item without its own scrolling: 110 dp per item
        // plus a 5 dp gap between items, so 3 items give 3*110 + 2*5 = 340 dp before conversion to
        // pixels.
        int height = list_inner.size() * 110 + (list_inner.size() - 1) * 5;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp2pxUtil.dip2px(context, height));
        vh.listView.setLayoutParams(params);
        adapter.notifyDataSetChanged();


        final ViewHolder finalVh = vh;
        // The edit flag is kept per store, so it does not follow a reused view.
        isEdit[0] = editRows.contains(list.get(position));
        if (isEdit[0]) {
            vh.tv_edit.setText("完成");
        } else {
            vh.tv_edit.setText("编辑");
        }
        Log.i(TAG, "getView: " + isEdit[0]);
        // Pushes the row's edit state into the new inner adapter so items redraw in the matching
        // mode.
        adapter.setEdit(isEdit[0]);
        adapter.notifyDataSetChanged();
        vh.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text and inner mode are switched first, then the flag is flipped and
                // the set updated, keeping the label, inner adapter and editRows in step.
                if (isEdit[0]) {
                    adapter.setEdit(false);
                    finalVh.tv_edit.setText("编辑");
                } else {
                    adapter.setEdit(true);
                    finalVh.tv_edit.setText("完成");
                }
                adapter.notifyDataSetChanged();
                isEdit[0] = (isEdit[0] == true ? false : true);
                if (isEdit[0]) {
                    editRows.add(list.get(position));
                } else {
                    editRows.remove(list.get(position));
                }
            }
        });

//如果点击了全选
        if (choseAllTag) {
            // A select-all pass overrides each row's own flag with isChoseAll and records it on
            // the model, so the code below reads the forced value.
            adapter.tagFlag =true;
            if (isChoseAll) {
                vh.iv_chose.setImageResource(R.drawable.chose_btn_sel);
                vh.iv_chose.setTag(R.drawable.chose_btn_sel);
                list.get(position).setChose(true);
            } else {
                vh.iv_chose.setImageResource(R.drawable.chose_btn);
                vh.iv_chose.setTag(R.drawable.chose_btn);
                list.get(position).setChose(false);
            }
        }

        Log.i(TAG, "isChose: "+list.get(position).isChose());
        // Outside a select-all pass the image follows the flag stored on the row, which the store
        // button and the inner-item callback keep up to date.
        if (list.get(position).isChose()) {
            vh.iv_chose.setImageResource(R.drawable.chose_btn_sel);
        } else {
            vh.iv_chose.setImageResource(R.drawable.chose_btn);


        }
        isChose[0] =list.get(position).isChose();
        // Hands the store's selection down so the inner adapter can draw its items in the same
        // state.
        adapter.setChose(isChose[0]);
        adapter.notifyDataSetChanged();

        vh.iv_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any manual store click ends the select-all pass, so later redraws stop forcing
                // every row to isChoseAll.
                choseAllTag =false;
                Log.i(TAG, "onClick: " + isChose[0]);
                // Deselecting a store reports every item with false and selecting reports every
                // item with true, each with its effective unit price from getPrice, so the
                // listener can adjust its running total item by item.
                if (isChose[0]) {
                    finalVh.iv_chose.setImageResource(R.drawable.chose_btn);
                    finalVh.iv_chose.setTag(R.drawable.chose_btn);
                    list.get(position).setChose(false);
                    for (int i = 0; i < list.get(position).getShopCarts().size(); i++) {
                        ShoppingCar.RowsBean.ShopCartsBean shopCartsBean = list.get(position).getShopCarts().get(i);
                        String price = getPrice(shopCartsBean.getPrice(), shopCartsBean.getBarginPrice(), shopCartsBean.getGoodsPurchasePrice());
                        onPriceSumChangeListener.onPriceSumChange(false, shopCartsBean.getShopCartId(), shopCartsBean.getShopCartNum(),
                                Double.parseDouble(price),shopCartsBean);
                    }
                } else {
                    finalVh.iv_chose.setImageResource(R.drawable.chose_btn_sel);
                    finalVh.iv_chose.setTag(R.drawable.chose_btn_sel);
                    list.get(position).setChose(true);
                    for (int i = 0; i < list.get(position).getShopCarts().size(); i++) {
                        ShoppingCar.RowsBean.ShopCartsBean shopCartsBean = list.get(position).getShopCarts().get(i);
                        String price = getPrice(shopCartsBean.getPrice(), shopCartsBean.getBarginPrice(), shopCartsBean.getGoodsPurchasePrice());
                        onPriceSumChangeListener.onPriceSumChange(true, shopCartsBean.getShopCartId(), shopCartsBean.getShopCartNum(),
                                Double.parseDouble(price),shopCartsBean);
                    }


                }
                // The inner adapter gets the new state before the local flag flips, because
                // isChose[0] still holds the old value here.
                adapter.setChose(!isChose[0]);
                adapter.tagFlag = true;
                adapter.notifyDataSetChanged();
                isChose[0] = !isChose[0];

            }
        });


        adapter.setOnChoseBtnStatusChangedListener(new ShoppingcarInnerAdapter.OnChoseBtnStatusChangedListener() {
            @Override
            public void onChoseBtnStatusChanged(boolean isSelect, int shoppingCarId, int goodsId, int goodsNum, final String price_text,
                                                ShoppingCar.RowsBean.ShopCartsBean shopCartsBean, List<ShoppingCar.RowsBean.ShopCartsBean> list_bean) {

                // The store button is selected only when every item in the list passed back is
                // chosen; one unchosen item clears it, so the store and item buttons stay
                // consistent after a single item is toggled.
                boolean isAllChosed = true;
                for (int i = 0; i < list_bean.size(); i++) {
                    if (list_bean.get(i).isChose() == false) {
                        isAllChosed = false;
                        break;
                    }
                }
                if (isAllChosed == true) {
                    finalVh.iv_chose.setImageResource(R.drawable.chose_btn_sel);
                    finalVh.iv_chose.setTag(R.drawable.chose_btn_sel);
                    list.get(position).setChose(true);
                    isChose[0] = true;
                } else {
                    finalVh.iv_chose.setImageResource(R.drawable.chose_btn);
                    finalVh.iv_chose.setTag(R.drawable.chose_btn);
                    list.get(position).setChose(false);
                    isChose[0] = false;
                }
                // After syncing the store button, the single item change is forwarded to the price
                // listener with its own select flag and current count.
                String price = getPrice(shopCartsBean.getPrice(), shopCartsBean.getBarginPrice(), shopCartsBean.getGoodsPurchasePrice());
                Log.i(TAG, "onChoseBtnStatusChanged: "+isSelect+"  id="+shoppingCarId+"  price="+price);
                onPriceSumChangeListener.onPriceSumChange(isSelect, shopCartsBean.getShopCartId(), shopCartsBean.getShopCartNum(), Double.parseDouble(price),shopCartsBean);
            }
        });

        final ViewHolder finalVh1 = vh;
        adapter.setOnGoodsNumChangeListener(new ShoppingcarInnerAdapter.OnGoodsNumChangeListener() {
            @Override
            public void onGoodsNumChange(ShoppingcarInnerAdapter.ViewHolder vh, int innerPosition, int shoppingCarId, int goodsId, int goodsNum,
                                         ShoppingCar.RowsBean.ShopCartsBean shopCartsBean) {
                // The store row is resolved from the position captured at bind time and passed
                // with the inner position, so the count is updated on the right item after the
                // server replies.
                updateGoodsNum(list.get(position), innerPosition, vh, shoppingCarId, goodsNum,shopCartsBean);
            }
        });


        adapter.setOnShoppingcarDeleteListener(new ShoppingcarInnerAdapter.OnShoppingcarDeleteListener() {
            @Override
            public void onShoppingcarDelete(int innerPosition, int shoppingcarID, ShoppingCar.RowsBean.ShopCartsBean shopCartsBean) {
                // Passes the outer view holder and inner adapter so a successful delete can resize
                // this row's nested list or drop the row.
                deleleGoods(innerPosition, shoppingcarID, finalVh1, adapter, list, position,shopCartsBean);
            }
        });

        //点击店名进入商店列表页
        vh.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, GoodsListActivity.class);
                // The store id and name travel as intent extras under the keys storeId and
                // storeName.
                intent.putExtra("storeId",list.get(position).getEstateID());
                intent.putExtra("storeName",list.get(position).getEstateName());
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    class ViewHolder {
        TextView tv_store, tv_edit;
        ImageView iv_chose;
        ListView listView;
    }

    /**
     * Chooses the effective unit price as a string: the purchase price if present and numerically
     * nonzero, else the bargain price if present and not the exact string "0", else the list
     * price. For example purchase "0", bargain "9.9", price "12" returns "9.9"; purchase "8"
     * returns "8" whatever the others hold.
     */
    private String getPrice(String price, String barginPrice, String purchasePrice) {
        String price_text;
        // The purchase price is parsed as a number, so "0.00" counts as zero here, while the
        // bargain price below is compared as text.
        if (purchasePrice == null || Double.valueOf(purchasePrice) == 0) {
            if (barginPrice == null || barginPrice.equals("0")) {
                price_text = price;
            } else {
                price_text = barginPrice;
            }
        } else {
            price_text = purchasePrice;
        }
        return price_text;
    }

    /**
     * Sends the new count for one cart entry to the server for the current user. On a reply with
     * code 0 it updates the count shown in the item view and stored in the model, then, if the
     * item is selected, reports it to the price listener with the new count; any other code or a
     * failure is only logged, leaving the old count shown.
     */
    public void updateGoodsNum(final ShoppingCar.RowsBean rowsBean, final int position, final ShoppingcarInnerAdapter.ViewHolder vh,
                               int shoppingcarId, final int num, final ShoppingCar.RowsBean.ShopCartsBean shopCartsBean) {
        RetrofitClient.createService(ShoppingCarAPI.class)
                .httpUpdateGoodsNumberRx(shoppingcarId, UserSingleton.USERINFO.getID(), num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            Log.i(TAG, "onNext: add success");
                            vh.tv_number_edit.setText(num + "");
                            rowsBean.getShopCarts().get(position).setShopCartNum(num);
                            String price = getPrice(shopCartsBean.getPrice(), shopCartsBean.getBarginPrice(), shopCartsBean.getGoodsPurchasePrice());
                            // The inner item's select button carries its selection as a Boolean
                            // tag; only selected items feed the price sum, so an unselected item's
                            // count change leaves the total alone.
                            if ((boolean) vh.iv_choseBtn.getTag()) {
                                onPriceSumChangeListener.onPriceSumChange(true, shopCartsBean.getShopCartId(), shopCartsBean.getShopCartNum(),
                                        Double.parseDouble(price),shopCartsBean);
                            }
                        } else {
                            Log.i(TAG, "onNext: " + baseEntity.getMessage());
                        }

                    }
                });
    }

    /**
     * Deletes one cart entry on the server for the current user. On success it first reports the
     * item as deselected so the price sum drops it, then either removes the whole store row if
     * this was its last item or removes just the item and shrinks the nested list. Failure, either
     * an error or a nonzero code, shows a short toast and leaves the model unchanged.
     */
    public void deleleGoods(final int position, int shoppingcarId, final ViewHolder finalVh, final ShoppingcarInnerAdapter adapter,
                            final List<ShoppingCar.RowsBean> list, final int outPostion, final ShoppingCar.RowsBean.ShopCartsBean shopCartsBean) {
        // The row object is fetched before the request, so the removal below acts on the same
        // store even if positions shift while the call is pending.
        final ShoppingCar.RowsBean rowsBean = list.get(outPostion);
        RetrofitClient.createService(ShoppingCarAPI.class)
                .httpDeleteShoppingcarRx(shoppingcarId, UserSingleton.USERINFO.getID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.i(TAG, "onError: " + throwable.toString());
                        Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            Log.i(TAG, "onNext: delete success");
                            String price = getPrice(shopCartsBean.getPrice(), shopCartsBean.getBarginPrice(), shopCartsBean.getGoodsPurchasePrice());
                            onPriceSumChangeListener.onPriceSumChange(false, shopCartsBean.getShopCartId(), shopCartsBean.getShopCartNum(), Double.parseDouble(price),shopCartsBean);
                            // With one item left, deleting it would empty the store, so the whole
                            // row is removed from the outer list and the outer adapter redraws.
                            if (rowsBean.getShopCarts().size() == 1) {
                                Log.i(TAG, "size==1: ");
                                list.remove(rowsBean);
                                ShoppingcarOutterAdapter.this.notifyDataSetChanged();
                            } else {
                                rowsBean.getShopCarts().remove(shopCartsBean);
                                // The inner adapter stays in edit mode after removing an item,
                                // matching the edit state the delete button was used from.
                                adapter.setEdit(true);
                                adapter.notifyDataSetChanged();
                                int listSize = rowsBean.getShopCarts().size();
                                // Same height rule as getView applied to the reduced item count:
                                // going from 3 to 2 items gives 2*110 + 5 = 225 dp.
                                int height = listSize * 110 + (listSize - 1) * 5;
                                finalVh.listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp2pxUtil.dip2px(context, height)));
                            }
                        } else {
                            Log.i(TAG, "onNext: " + baseEntity.getMessage());
                            Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Receives every price change from this adapter; all paths call it without a null check, so it
     * has to be set before any select, count or delete action.
     */
    OnPriceSumChangeListener onPriceSumChangeListener;

    public void setOnPriceSumChangeListener(OnPriceSumChangeListener onPriceSumChangeListener) {
        this.onPriceSumChangeListener = onPriceSumChangeListener;
    }

    public interface OnPriceSumChangeListener {
        void onPriceSumChange(boolean isSelect, int shoppingCarId, int goodsNum, double price, ShoppingCar.RowsBean.ShopCartsBean shopCartsBean);
    }

    /**
     * Only stores the target value; getView reads it on the next redraw, and only while
     * choseAllTag is true.
     */
    public void setChoseAll(boolean choseAll) {
        isChoseAll = choseAll;
    }


}
