package com.draririx.modernflipclock.base.ifc;

/**
 * Field view that is able to animate the change from one value to the next.
 */
public interface GenericBaseClockFieldCustomViewIfc extends GenericBaseClockFieldTextViewIfc {

    /**
     * isHigher sets the direction; forceAnim lets the call cut off a running animation, which
     * otherwise makes the field ignore it.
     */
    void refreshTimeWithAnimation(boolean isHigher, boolean forceAnim, int currentValue, String currentValueString, int newValue, String newStringValue);

    void refreshTheSameTimeWithAnimation(boolean isHigher, boolean forceAnim, int currentValue, String currentValueString);

    void refreshTime(int currentValue, String currentValueString);
}
