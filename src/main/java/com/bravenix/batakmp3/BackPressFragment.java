/*
 * Contract with a single back-press hook that returns a boolean result.
 */
package com.bravenix.batakmp3;

public interface BackPressFragment {
    boolean handleBackPress();
}
