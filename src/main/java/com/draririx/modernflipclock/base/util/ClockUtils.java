package com.draririx.modernflipclock.base.util;

import com.draririx.modernflipclock.base.entity.HoursMinutes;

import java.util.Calendar;
import java.util.Date;

public class ClockUtils {

	public final static int MILLIS_IN_SECOND = 1000;
	public final static int MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND;
	public final static int MILLIS_IN_DAY = 24 * 60 * MILLIS_IN_MINUTE;
	public final static int SECONDS_IN_MINUTE = 60;
	public final static int SECONDS_IN_HOUR = 60 * SECONDS_IN_MINUTE;
	public final static int SECONDS_IN_DAY = 24 * SECONDS_IN_HOUR;
	public final static int SECONDS_IN_WEEK = 7 * SECONDS_IN_DAY;

	/**
	 * Get String representation of value with preceding zero if the value is
	 * below 10. If value below zero, it returns 00
	 * 
	 * @param value
	 * @return String representation of value with preceding zero
	 */
	public static final String getNumberStringWithLeadingZero(int value) {
		if (value < 0) {
			return "00";
		}
		// Example: 7 gives "07", 42 gives "42". Negative values were already mapped to "00" above.
		return (value < 10 && value >= 0 ? "0" : "") + value;
	}

	/**
	 * Despite the name, returns hours (0-23), minutes and seconds of the current local time;
	 * seconds are 0 unless countSeconds is true.
	 */
	public static HoursMinutes getRawSecondsFromDayStart(boolean countSeconds) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);
		return new HoursMinutes(hours, minutes, countSeconds ? calendar.get(Calendar.SECOND) : 0);
	}

	/**
	 * Get total number of seconds.
	 * 
	 * @param hours
	 * @param minutes
	 * @param seconds
	 * @return total number of seconds
	 */
	public static int getTotalSeconds(int hours, int minutes, int seconds) {
		// Example: 1, 30, 15 gives 3600 + 1800 + 15 = 5415. No range check is made on the
		// arguments.
		return hours * SECONDS_IN_HOUR + minutes * SECONDS_IN_MINUTE + seconds;
	}

	/**
	 * Maps a 24-hour value to the 1-12 clock face. Example: 0 gives (-1 % 12) = -1, then 11, then
	 * 12; 13 gives 1; 12 gives 12.
	 */
	public static int getTimeAccordingToAmPm(int hourOfDay24) {
		int hour12 = (hourOfDay24 - 1) % 12;
		if (hour12 < 0) {
			hour12 += 12;
		}
		return hour12 + 1;
	}
}
