// Stand-in for the parkingwang plate keyboard (com.parkingwang.keyboard, not served by any registry): only the members this app calls.
package com.parkingwang.keyboard;

import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

/**
 * KeyboardInputController: edits the attached InputView from keyboard keys and reports changes.
 * bindLockTypeProxy takes a button that switches between normal and new-energy plates.
 */
public class KeyboardInputController {

    /** ButtonProxyImpl: the plate-type button, told of every type change. */
    public static class ButtonProxyImpl {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public void onNumberTypeChanged(boolean isNewEnergy) {
            button.setSelected(isNewEnergy);
        }
    }

    /** ButtonProxy: the library's deprecated subclass of ButtonProxyImpl, which adds nothing. */
    public static class ButtonProxy extends ButtonProxyImpl {
        public ButtonProxy(Button button) {
            super(button);
        }
    }

    private static final int NORMAL_LENGTH = 7;
    private static final int NEW_ENERGY_LENGTH = 8;

    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private InputView inputView;
    private boolean newEnergy;
    private boolean switchVerify = true;
    private ButtonProxyImpl typeProxy;

    KeyboardInputController() {
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /** When on, the plate type can't be switched to normal while 8 characters are entered. */
    public KeyboardInputController setSwitchVerify(boolean verify) {
        switchVerify = verify;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        typeProxy = proxy;
        if (proxy != null) {
            proxy.button.setOnClickListener(v -> setNewEnergy(!newEnergy));
            proxy.onNumberTypeChanged(newEnergy);
        }
        return this;
    }

    void attach(InputView view) {
        inputView = view;
        view.setPlateLength(newEnergy ? NEW_ENERGY_LENGTH : NORMAL_LENGTH);
    }

    /** Position of the next character (0 = province). */
    int cursor() {
        return inputView == null ? 0 : Math.min(inputView.getNumber().length(), inputView.getPlateLength() - 1);
    }

    void input(String key) {
        if (inputView == null) {
            return;
        }
        String current = inputView.getNumber();
        String next = current.length() >= inputView.getPlateLength()
                ? current.substring(0, inputView.getPlateLength() - 1) + key
                : current + key;
        inputView.setNumber(next);
        changed();
    }

    void delete() {
        if (inputView == null) {
            return;
        }
        String current = inputView.getNumber();
        if (!current.isEmpty()) {
            inputView.setNumber(current.substring(0, current.length() - 1));
            changed();
        }
    }

    void done() {
        String number = inputView == null ? "" : inputView.getNumber();
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onCompleted(number, false);
        }
    }

    private void setNewEnergy(boolean value) {
        if (value == newEnergy) {
            return;
        }
        if (!value && switchVerify && inputView != null && inputView.getNumber().length() > NORMAL_LENGTH) {
            return;
        }
        newEnergy = value;
        if (inputView != null) {
            inputView.setPlateLength(value ? NEW_ENERGY_LENGTH : NORMAL_LENGTH);
        }
        if (typeProxy != null) {
            typeProxy.onNumberTypeChanged(value);
        }
        changed();
    }

    private void changed() {
        String number = inputView.getNumber();
        boolean completed = number.length() == inputView.getPlateLength();
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(number, completed);
        }
        if (completed) {
            for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                l.onCompleted(number, true);
            }
        }
    }
}
