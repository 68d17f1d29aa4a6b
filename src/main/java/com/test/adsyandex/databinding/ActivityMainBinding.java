/*
 * Binds the activity_main layout to typed fields. inflate inflates the layout and can attach it to
 * a parent. bind looks up the banner and game views by ID and fails with a NullPointerException
 * that names the first missing ID. The root is cast to RelativeLayout, so the layout's root must
 * be one.
 */
package com.test.adsyandex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.adsyandex.R;
import com.yandex.mobile.ads.banner.BannerAdView;

import hh.rpgmakerplayer.webviewmodule.rpgPlayerView;

public final class ActivityMainBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final BannerAdView banner;

    public final rpgPlayerView rpgwebview;

    private ActivityMainBinding(RelativeLayout rootView, BannerAdView banner,
            rpgPlayerView rpgwebview) {
        this.rootView = rootView;
        this.banner = banner;
        this.rpgwebview = rpgwebview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand, so root is always the layout's own
        // root and never the parent; bind depends on that.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the ID that was searched. For
        // example, a missing banner reports banner, and rpgwebview is never looked up.
        missingId: {
            id = R.id.banner;
            BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.rpgwebview;
            rpgPlayerView rpgwebview = ViewBindings.findChildViewById(rootView, id);
            if (rpgwebview == null) {
                break missingId;
            }

            return new ActivityMainBinding((RelativeLayout) rootView, banner, rpgwebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
