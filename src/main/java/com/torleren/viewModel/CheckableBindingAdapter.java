/*
 * Connects CheckableImageButton to two-way data binding. android:checked writes the state into the
 * view. The listener adapter installs either the user's listener alone, or a wrapper that calls it
 * and then tells the binding to read the new checked value back. The annotations also map
 * buttonTint and onCheckedChanged straight to the view's setters.
 */
package com.torleren.viewModel;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.torleren.widget.CheckableImageButton;

@BindingMethods({@BindingMethod(attribute = "android:buttonTint", method = "setButtonTintList", type = CheckableImageButton.class), @BindingMethod(attribute = "android:onCheckedChanged", method = "setOnCheckedChangeListener", type = CheckableImageButton.class),})
@InverseBindingMethods({@InverseBindingMethod(attribute = "android:checked", type = CheckableImageButton.class)})
public class CheckableBindingAdapter {
    @BindingAdapter("android:checked")
    public static void setChecked(CheckableImageButton view, boolean checked) {
        // Writing only a different value means a binding pass that sets the current state fires no
        // change listener, so the inverse listener is not triggered again.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedAttrChanged"}, requireAll = false)
    public static void bindCheckedChanged(CheckableImageButton view, final CheckableImageButton.OnCheckedChangeListener listener, final InverseBindingListener inverseListener) {
        // Without an inverse listener the user listener, which may be null, is installed as is.
        if (inverseListener == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            CheckableImageButton.OnCheckedChangeListener newListener = new CheckableImageButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CheckableImageButton imageButton, boolean isChecked) {
                    if (null != listener) {
                        listener.onCheckedChanged(imageButton, isChecked);
                    }
                    // The user listener runs first, then the binding is told the checked value
                    // changed.
                    inverseListener.onChange();
                }
            };
            view.setOnCheckedChangeListener(newListener);
        }
    }
}
