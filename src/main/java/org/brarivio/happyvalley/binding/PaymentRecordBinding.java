/*
 * Concrete data binding that fills five TextViews of a payment-record row from a PaymentRecord.
 * setRecord, or setVariable with id 2, stores the record, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later snapshots and clears the flags under the instance lock, builds
 * display strings and writes them through TextViewBindingAdapter. invalidateAll sets bit 0x2, and
 * either bit causes all five texts to be rewritten.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.payment.PaymentRecord;
import com.example.skuo.yuezhan.util.DateUtilsKt;

public class PaymentRecordBinding extends PaymentRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps the two cut views' ids to slots 6 and 7 of the array mapBindings fills. No included
        // layouts are declared.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(org.brarivio.happyvalley.R.id.cut_abstract_start, 6);
        viewIdMap.put(org.brarivio.happyvalley.R.id.cut_abstract_end, 7);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    /**
     * Starts at -1, all bits set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public PaymentRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree into an 8-slot array. Slot 0 is the root layout, slots 6
        // and 7 come from viewIdMap, and slots 1 to 5 feed the superclass's text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private PaymentRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so no
        // stale binding tag stays on them.
        this.orderNoText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        this.remarkText.setTag(null);

        setRootTag(root);
        // Guarantees a first executeBindings pass that sets every text, even if no record is ever
        // supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR. This still works because executeBindings masks
            // with 0x3, which covers this bit and setRecord's 0x1.
            dirtyFlags = 0x2L;
        };
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlagsLocal;
        synchronized(this) {
            // Copying and zeroing under the lock means a setRecord arriving mid-pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        PaymentRecord paymentRecord = this.paymentRecord;
        java.lang.Long recordPayTime = null;
        String recordAddress = null;
        // set when the record variable has changed
        long recordDirtyFlags = dirtyFlagsLocal & 0x3L;
        String recordPayMoneyText;
        String recordPayTimeText;
        String recordTitle;
        String recordOrderNumberText;
        if (recordDirtyFlags != 0) {
            java.lang.Double recordPayMoney;
            String recordOrderNumber;
            // With a null record every value stays null, and recordPayTime keeps its null initial
            // value.
            if (paymentRecord != null) {
                recordTitle = paymentRecord.getTitle();
                recordPayTime = paymentRecord.getPayTime();
                recordPayMoney = paymentRecord.getPayMoney();
                recordAddress = paymentRecord.getAddress();
                recordOrderNumber = paymentRecord.getOrderNumber();
            } else {
                recordTitle = null;
                recordPayMoney = null;
                recordAddress = null;
                recordOrderNumber = null;
            }
            // safeUnbox turns a null pay time into 0, so formatTimestamp receives 0 instead of an
            // unboxing NullPointerException.
            long recordPayTimeUnboxed = ViewDataBinding.safeUnbox(recordPayTime);
            recordPayMoneyText = "\uffe5" + recordPayMoney;
            // Together with the closing step, order number "A1" becomes "(A1)", and null becomes
            // "(null)".
            String recordOrderNumberOpen = "(" + recordOrderNumber;
            String recordPayTimeFormatted = DateUtilsKt.formatTimestamp("yyyy/MM/dd HH:mm", recordPayTimeUnboxed);
            recordOrderNumberText = recordOrderNumberOpen + ")";
            // Prefixes the time formatted with the pattern yyyy/MM/dd HH:mm with a fixed label.
            recordPayTimeText = "支付时间：" + recordPayTimeFormatted;
        } else {
            recordOrderNumberText = null;
            recordPayMoneyText = null;
            recordTitle = null;
            recordPayTimeText = null;
        }
        if (recordDirtyFlags != 0) {
            // Values land as follows: address in orderNoText, amount in statusText, order number
            // in timeText, pay time in priceText and title in remarkText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, recordAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, recordPayMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordOrderNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, recordPayTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, recordTitle);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with a local-field count of 0, so no observed fields exist and
        // no field change ever requests a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the only one accepted. Any other id returns false, telling the
            // caller the variable was not set.
            if (2 == variableId) {
                setRecord((com.example.skuo.yuezhan.entity.payment.PaymentRecord) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setRecord(@Nullable PaymentRecord Record) {
        this.paymentRecord = Record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
