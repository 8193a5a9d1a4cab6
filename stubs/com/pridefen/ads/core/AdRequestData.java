/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): what one request asks for.
 */
package com.pridefen.ads.core;

import java.util.List;

public class AdRequestData {
    public String token;
    public AdType adType;
    public CTImageRatioType imageRatio;
    public CTAdsCat adCategory;
    public List<String> keywords;
    public Object creativeType = "0";
    public int adNum = 1;
    public boolean integralWall;
}
