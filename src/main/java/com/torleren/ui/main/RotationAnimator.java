/*
 * Spins a view through two full turns on the first toggle. A toggle during a spin keeps the view
 * turning to the next multiple of 720 degrees with a decelerating finish. The custom property
 * records each applied angle in rotation, and toggleRotation uses that angle as the start of the
 * follow-up spin.
 */
package com.torleren.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class RotationAnimator {

    private final ObjectAnimator forwardAnimator;
    private final ObjectAnimator reverseAnimator;
    private float rotation = 0f;
    private int targetRotation = 720;

    public RotationAnimator(View view) {
        Property<View, Float> floatProperty = new Property<View, Float>(Float.class, "rotation") {
            @Override
            public Float get(View object) {
                return object.getRotation();
            }

            @Override
            public void set(View object, Float value) {
                object.setRotation(value);
                rotation = value;
            }
        };
        forwardAnimator = ObjectAnimator.ofFloat(view, floatProperty, 0f, 720f);
        forwardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        forwardAnimator.setDuration(1500);
        // Its values are always replaced by toggleRotation before it starts.
        reverseAnimator = ObjectAnimator.ofFloat(view, floatProperty, 0, 0f);
        reverseAnimator.setInterpolator(new DecelerateInterpolator());
        reverseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets the next target to 720. The view is left at a multiple of 720 degrees,
                // which looks the same as 0 when the forward spin next starts from 0.
                rotation = 0f;
                targetRotation = 720;
            }
        });
        reverseAnimator.setDuration(1500);
    }

    public void toggleRotation() {
        if (forwardAnimator.isRunning() || reverseAnimator.isRunning()) {
            if (forwardAnimator.isRunning()) forwardAnimator.cancel();
            // Example: toggled at 300 degrees during the first spin, the forward run is cancelled
            // and the target grows to 1440, so the view turns from 300 to 1440.
            reverseAnimator.setFloatValues(rotation, targetRotation += 720);
            reverseAnimator.start();
        } else {
            forwardAnimator.start();
        }
    }

}
