// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what MainActivity and its layout use.
package com.yandex.mobile.ads.common;

public interface ImpressionData {}
