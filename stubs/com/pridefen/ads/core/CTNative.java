/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the base view of an ad item.
 */
package com.pridefen.ads.core;

import android.content.Context;
import android.widget.FrameLayout;

public class CTNative extends FrameLayout {
    public CTNative(Context context) {
        super(context);
    }
}
