package com.fentavo.basemodule.utils.calendar;

import java.util.Calendar;

public class DateUtil {
	/*
	 * this method is used for get after day
	 */
	public static Calendar getAfterDay(Calendar cal) {
		// Mutates and returns the same Calendar. A lenient calendar rolls over, so Jan 31 plus one
		// becomes Feb 1.
		int day = cal.get(Calendar.DATE);
		cal.set(Calendar.DATE, day + 1);
		return cal;
	}

	/*
	 * this method is used for get Before day
	 */
	public static Calendar getBeforeDay(Calendar cal) {
		int day = cal.get(Calendar.DATE);
		cal.set(Calendar.DATE, day - 1);
		return cal;
	}

	/**
	 * Week of the year shown for cal's date: weeks run Monday to Sunday, and the week holding
	 * 1 January is week 1.
	 */
	public static int weekOfYear(Calendar cal) {
		return (cal.get(Calendar.DAY_OF_YEAR) - (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 5) / 7 + 1;
	}

}
