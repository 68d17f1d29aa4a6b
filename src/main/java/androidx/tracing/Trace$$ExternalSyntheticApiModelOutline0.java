/*
 * Groups static wrappers, each making one Android framework or widget call or constructing one
 * framework object. No state is shared and no call order is needed: arguments go straight to the
 * wrapped call, and its result, if any, is returned.
 */
package androidx.tracing;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m(String string, CharSequence charSequence, int n) {
        return new NotificationChannel(string, charSequence, n);
    }

    public static void m() {
    }

    public static void m(EditorInfo editorInfo, String[] stringArray) {
        // Stores the caller's array reference itself, so later edits to that array show through in
        // the editor info.
        editorInfo.contentMimeTypes = stringArray;
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] nArray, AttributeSet attributeSet, TypedArray typedArray, int n, int n2) {
        viewPager2.saveAttributeDataForStyleable(context, nArray, attributeSet, typedArray, n, n2);
    }

    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean bl) {
        appBarLayout.setKeyboardNavigationCluster(bl);
    }

    public static Drawable m(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    /**
     * Sets the ambient shadow color; the spot shadow color goes through m$1, which takes the same
     * parameter types and so needs a different name.
     */
    public static /* synthetic */ void m(BottomAppBar bottomAppBar, int n) {
        bottomAppBar.setOutlineAmbientShadowColor(n);
    }

    public static WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static /* synthetic */ void m$1(BottomAppBar bottomAppBar, int n) {
        bottomAppBar.setOutlineSpotShadowColor(n);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * The returned loader searches the given path before its parent loader, the reverse of the
     * usual parent-first lookup.
     */
    public static DelegateLastClassLoader m(String string, ClassLoader classLoader) {
        return new DelegateLastClassLoader(string, classLoader);
    }
}
