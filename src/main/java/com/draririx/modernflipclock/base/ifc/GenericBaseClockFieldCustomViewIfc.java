package com.draririx.modernflipclock.base.ifc;

/**
 * Field view that is able to animate the change from one value to the next.
 */
public interface GenericBaseClockFieldCustomViewIfc extends GenericBaseClockFieldTextViewIfc {

    /**
     * animateForward sets the direction; isSameTime marks a refresh where the value did not
     * change.
     */
    void refreshTimeWithAnimation(boolean animateForward, boolean isSameTime, int currentIndex, String nextString, int nextIndex, String previousString);

    void refreshTheSameTimeWithAnimation(boolean animateForward, boolean isSameTime, int currentIndex, String previousString);

    void refreshTime(int currentIndex, String currentString);
}
