/*
 * Checks the view binding generated for the main layout: inflate exposes the same banner and web
 * view objects found under its root, and bind on a view lacking them throws a NullPointerException
 * whose message names the id.
 */
package com.test.adsyandex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.test.adsyandex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {

    @Test
    public void bindingHoldsTheLayoutViewsAndNamesAMissingOne() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
        assertSame(binding.banner, binding.getRoot().findViewById(R.id.banner));
        assertSame(binding.rpgwebview, binding.getRoot().findViewById(R.id.rpgwebview));

        // An empty FrameLayout lacks both required views.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> ActivityMainBinding.bind(new FrameLayout(context)));
        // The message names banner, the view the binding reports first when both are absent.
        assertEquals("Missing required view with ID: com.test.adsyandex:id/banner", missing.getMessage());
    }
}
