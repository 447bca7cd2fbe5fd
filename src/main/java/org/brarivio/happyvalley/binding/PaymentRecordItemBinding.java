/*
 * Abstract data-binding base for a single payment record row. It holds five TextView references
 * plus a protected, bindable paymentRecord slot for a subclass to fill. Instances come from the
 * static inflate methods, which inflate R.layout.item_payment_record and cast the binding the
 * runtime returns. The parent-taking overload lets an adapter inflate against its parent without
 * attaching.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.payment.PaymentRecord;
import org.brarivio.happyvalley.R;

/**
 * Binding for a layout showing a PaymentRecord.
 */
public abstract class PaymentRecordItemBinding extends ViewDataBinding {

	/**
	 * Protected so the concrete subclass can read the record when writing the text views; it is
	 * null until set.
	 */
	@Bindable
	protected PaymentRecord paymentRecord;

	@NonNull
	public final TextView orderNoText;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView remarkText;

	/**
	 * Copies the located text views into the public fields, in the order the subclass passes them.
	 */
	protected PaymentRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
																		 TextView orderNoText, TextView statusText, View space1, View space2,
																		 TextView timeText, TextView priceText, TextView remarkText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.orderNoText = orderNoText;
		this.statusText = statusText;
		this.timeText = timeText;
		this.priceText = priceText;
		this.remarkText = remarkText;
	}

	@NonNull
	@Deprecated
	public static PaymentRecordItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
																													 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the row layout; when attachToRoot is false, root still supplies layout
		// parameters, which row views inside a list need.
		return (PaymentRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_record, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static PaymentRecordItemBinding inflateNoRoot(@NonNull LayoutInflater inflater,
																											 @Nullable Object component) {
		// Inflates with no parent, so the row gets no container layout parameters.
		return (PaymentRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_record, null, false, component);
	}

	@NonNull
	public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater,
																								 @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's default component to the deprecated variant.
		return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Parentless variant using the default component.
		return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
	}
}
