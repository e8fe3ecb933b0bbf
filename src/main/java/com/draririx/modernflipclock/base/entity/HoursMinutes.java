/*
 * Holds a time of day or a span as separate hours, minutes and seconds fields, plus a flag that
 * isShouldNotConsiderAsAmPm reads back. Values can be set directly, built from a total number of
 * seconds, or copied from another instance. getDurationTo measures forward from this time to
 * another and wraps past midnight.
 */
package com.draririx.modernflipclock.base.entity;

import com.draririx.modernflipclock.base.util.ClockUtils;

public class HoursMinutes {

    public int hours;
    public int minutes;
    public int seconds;

    private boolean shouldNotConsiderAsAmPm;

    public HoursMinutes() {
        clear();
    }

    public HoursMinutes(int hours, int minutes, int seconds) {
        this(hours, minutes, seconds, false);   //by default should consider as AM/PM
    }

    public HoursMinutes(int hours, int minutes, int seconds, boolean shouldNotConsiderAsAmPm) {
        set(hours, minutes, seconds);
        this.shouldNotConsiderAsAmPm = shouldNotConsiderAsAmPm;
    }

    public HoursMinutes(int totalSeconds) {
        this(totalSeconds, false);  //by default should consider as AM/PM
    }

    public HoursMinutes(int totalSeconds, boolean shouldNotConsiderAsAmPm) {
        // Starts from zero so that the split seconds become the whole value; the flag is set
        // afterwards, because clear resets it.
        this();
        addSeconds(totalSeconds);

        this.shouldNotConsiderAsAmPm = shouldNotConsiderAsAmPm;
    }

    public void set(HoursMinutes hoursMinutes) {
        set(hoursMinutes.hours, hoursMinutes.minutes, hoursMinutes.seconds);

        shouldNotConsiderAsAmPm = hoursMinutes.isShouldNotConsiderAsAmPm();
    }

    public void clear() {
        set(0, 0, 0);

        shouldNotConsiderAsAmPm = false;
    }

    public boolean isShouldNotConsiderAsAmPm() {
        return shouldNotConsiderAsAmPm;
    }

    public void set(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;


    }

    public void addSeconds(int seconds) {

        // Splits the count into hours, minutes and seconds and adds each part to its own field
        // with no carry, so 50 minutes plus 1200 seconds gives minutes 70, not 1:10.
        int addHours = seconds / ClockUtils.SECONDS_IN_HOUR;
        seconds = seconds % ClockUtils.SECONDS_IN_HOUR;

        int addMinutes = seconds / ClockUtils.SECONDS_IN_MINUTE;
        seconds = seconds % ClockUtils.SECONDS_IN_MINUTE;

        int addSeconds = seconds;

        set(this.hours + addHours, this.minutes + addMinutes, this.seconds + addSeconds);
    }

    public int getTotalSeconds() {
        return ClockUtils.getTotalSeconds(hours, minutes, seconds);
    }

    public int getDurationTo(HoursMinutes endHoursMinutes) {
        int startTotalSeconds = this.getTotalSeconds();
        int endTotalSeconds = endHoursMinutes.getTotalSeconds();
        // Equal times give 0, not a full day. Otherwise a start of 23:00 and an end of 01:00 give
        // a day's seconds minus 22 hours, which is 2 hours.
        if (startTotalSeconds <= endTotalSeconds) {
            return endTotalSeconds - startTotalSeconds;
        } else {
            // wraps past midnight
            return ClockUtils.SECONDS_IN_DAY + endTotalSeconds - startTotalSeconds;
        }
    }
}
