/*
 * Declares the data-binding contract for the fragment_car_personal layout. It exposes a
 * plate-number EditText, a RecyclerView, an InputView keyboard from the parkingwang keyboard
 * library, cancel and confirm buttons, and several containers as final fields. No data variables
 * or setters are declared, so the binding serves as typed view access plus the inflation
 * factories. Those factories cast the result of ViewDataBinding.inflateInternal to this type,
 * using either a caller-supplied or the default binding component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.parkingwang.keyboard.view.InputView;
import org.brarivio.happyvalley.R;

public abstract class ParkingInputBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
    public final LinearLayout keyboardContainer;

    @NonNull
    public final EditText plateInput;

    @NonNull
    public final RecyclerView plateList;

    /**
     * The keyboard's input view is held directly so callers can attach it to the plate field after
     * inflation.
     */
    @NonNull
    public final InputView keyboard;

    @NonNull
    public final LinearLayout submitContainer;

    /**
     * The arguments come in the layout's declaration order, which is not the order of the fields
     * above.
     */
    protected ParkingInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText plateInput, LinearLayout historyListView,
                                  LinearLayout keyboardContainer, InputView keyboard,
                                  RecyclerView plateList, ImageView plateInputDelButton,
                                  Button cancelButton, ConstraintLayout bottomBar,
                                  Button confirmButton, LinearLayout submitContainer) {
        // The super call must come first; _localFieldCount is the number of observable variables
        // the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.plateInput = plateInput;
        this.keyboardContainer = historyListView;
        this.submitContainer = keyboardContainer;
        this.keyboard = keyboard;
        this.plateList = plateList;
        this.cancelButton = cancelButton;
        this.bottomBar = bottomBar;
        this.confirmButton = confirmButton;
        this.historyContainer = submitContainer;
    }

    @NonNull
    @Deprecated
    public static ParkingInputBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean openParent, @Nullable Object obj) {
        // openParent is passed as the attach flag; with a null parent, nothing is attached
        // whatever its value.
        return (ParkingInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_personal, parent, openParent, obj);
    }

    @NonNull
    @Deprecated
    public static ParkingInputBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ParkingInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_car_personal, null, false, obj);
    }

    @NonNull
    public static ParkingInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean openParent) {
        // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent
        // was called.
        return inflateWithParent(layoutInflater, parent, openParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParkingInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The result is detached; the caller adds getRoot() to a container itself, for example
        // when returning it as a fragment's view.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
