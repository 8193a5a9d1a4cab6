/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the receiver of a batch request's items.
 */
package com.pridefen.ads.core;

import java.util.ArrayList;
import java.util.List;

public class NativeAdContainer {
    public final List<AdItem> items = new ArrayList<>();

    public void addAdItems(List<AdItem> adItems) {
        items.addAll(adItems);
    }
}
