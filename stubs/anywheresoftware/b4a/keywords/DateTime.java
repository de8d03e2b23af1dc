// Stand-in for the B4A runtime's DateTime keyword: written for this app from its callers; not the original library.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US);
	/**
	 * The time pattern starts as 24-hour HH:mm:ss here, unlike B4A, whose DateTime.TimeFormat
	 * starts as hh:mm a.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", java.util.Locale.US);

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern, java.util.Locale.US);
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = new SimpleDateFormat(pattern, java.util.Locale.US);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new java.util.Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return dateFormat.parse(date).getTime();
	}

	private static int field(long ticks, int f) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(f);
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}
}
