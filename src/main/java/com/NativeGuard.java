/*
 * Declares three native static overloads that share one name.
 */
package com;

import android.content.Context;

public class NativeGuard
{
    public native static String UKDas(String input);

    public native static void UKDas(Context context);

    private native static boolean UKDas();
}
