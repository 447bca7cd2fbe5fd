/*
 * Builds the list of physical devices to pick from. The constructor removes entries outside the
 * wanted categories from the list object returned by getPhysicalDevices, and merges category 2
 * entries that share a guid. Rows then show each remaining device's name and the name of its first
 * room. Each row's tag holds its device, and a click, throttled to the first within
 * Durations.delayMillis, passes that device to the listener.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    private List<ICPhysicalDeviceModel.DataBean> devices;
    private OnDeviceSelectListener listener;

    /**
     *
     * @param filter    过滤类型：为 2 时额外保留 categoryId 为 6、7 的设备，其余值只保留 categoryId 为 1~4 的设备
     */
    public DeviceListAdapter(int filter){
        super();
        devices = DeviceManager.getInstance().getPhysicalDevices();
        // Each removal steps the index back, so nothing is skipped. Example with filter 0 and
        // [A(cat 2, guid g), B(cat 5), C(cat 2, guid g)]: at i=0, A absorbs C's virtual device
        // list and C is removed, giving [A, B]. At i=1, B is removed and i steps back to 0, so the
        // loop ends with [A].
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getCategoryId() <= 4 && devices.get(i).getCategoryId() > 0){  // categoryId 为 1~4 的设备保留
                // Only category 2 entries merge. Each absorbs every later entry with the same
                // guid; those are removed, so the loop bound shrinks with them.
                if (devices.get(i).getCategoryId() == 2){
                    for (int j = i + 1; j < devices.size(); j++) {
                        if (devices.get(i).getGuid().equals(devices.get(j).getGuid())){    // 合并 guid 相同的设备
                            List<ICVirtualDeviceModel.DataBean> temp = new ArrayList<>();
                            temp.addAll(devices.get(i).getDeviceList());
                            temp.addAll(devices.get(j).getDeviceList());
                            // The merged list is sorted by id only on API 24 and later, where
                            // List.sort exists. On older versions it stays in the order the two
                            // lists were concatenated.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // 按 id 排序
                                temp.sort(new Comparator<ICVirtualDeviceModel.DataBean>() {
                                    @Override
                                    public int compare(ICVirtualDeviceModel.DataBean o1, ICVirtualDeviceModel.DataBean o2) {
                                        return Integer.compare(o1.getId(), o2.getId());
                                    }
                                });
                            }
                            devices.get(i).setDeviceList(temp);                     // 同类型设备的 虚拟设备集合也要合并
                            devices.remove(j);                                  // 去掉重复的设备
                            // Step j back so the element that shifted into slot j after the
                            // removal is still compared against entry i.
                            j--;
                        }
                    }
                }
            }else {
                if (filter != 2){
                    devices.remove(i);
                }else {  // filter为2，保留 categoryId 为 6、7 的设备。 arraylist删除元素后，后面的元素会自动向前移动。
                    if (devices.get(i).getCategoryId() != 6 && devices.get(i).getCategoryId() != 7){
                        devices.remove(i);
                    }else {
                        // When filter is 2, category 6 and 7 devices are kept. continue skips the
                        // step-back below, because nothing was removed.
                        continue;
                    }
                }
                i --;   // 删除元素后，下一轮仍检查当前位置
            }
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView nameText;
        private final TextView roomText;
        private ICPhysicalDeviceModel.DataBean bindedDevice;

        public DeviceViewHolder(View v) {
            super(v);
            itemView = v;
            nameText = itemView.findViewById(R.id.tv_device_name);
            roomText = itemView.findViewById(R.id.tv_device_room);
            ImageView nextIcon = itemView.findViewById(R.id.iv_device_next);
        }
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.bindedDevice = devices.get(position);
        holder.itemView.setTag(holder.bindedDevice);   // 点击时通过 tag 取得对应设备
        holder.nameText.setText(holder.bindedDevice.getName());
        // Each device must have at least one room; only the first room's name is shown.
        holder.roomText.setText(holder.bindedDevice.getRooms().get(0).getName());
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {   // 每项 创建一个 DeviceViewHolder 对象
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_device_list_item, parent, false);
        // The click handler reads the tag when the click happens, so it reports whichever device
        // was last bound to this view.
        RxView.clicks(v)
                .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onItemClicked(v,unit));
        return new DeviceViewHolder(v);
    }

    private void onItemClicked(View v, Unit unit) throws Throwable {
        // The cast relies on onBindViewHolder having set the tag to the device bean.
        ICPhysicalDeviceModel.DataBean bindedDevice = (ICPhysicalDeviceModel.DataBean) v.getTag();
        if (listener != null){
            listener.onDeviceSelected(bindedDevice);
        }
    }

    public void setListener(OnDeviceSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are pooled per position instead of being
        // shared across rows.
        return position;
    }

    public interface OnDeviceSelectListener{
        void onDeviceSelected(ICPhysicalDeviceModel.DataBean device);
    }
}
