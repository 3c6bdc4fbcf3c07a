/*
 * Keeps VIP state in the private SharedPreferences file "vip": a plan code, an expiry string to
 * the hour, a requestId and a daily free-use counter. setContext must be called first, since every
 * method reads through appContext. getVipStatus derives the status from the expiry that
 * saveExpiryDate builds via computeExpiryDateString.
 */
package com.huawei.android.hms.agent.pay.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VipStorage {
	public static Context appContext;


	public static void setContext(Context context) {
		appContext = context;
	}

	/**
	 * -1：初始状态
	 * 0：已过期
	 * 1：生效中
	 * 2：已存在 requestId
	 */
	public static int getVipStatus() {
		// Any stored requestId other than the default "-1" returns 2 without checking expiry.
		int result = 2;
		SharedPreferences sp = appContext.getSharedPreferences("vip", 0);
		String requestId = sp.getString("requestId", "-1");
		if("-1".equals(requestId)) {
			String expiryDate = sp.getString("expiryDate", "");
			long expiryTime = sp.getLong("expiryTime", 0L);
			// A non-zero expiryTime is cleared and a 30-day expiry is saved, but this call still
			// judges the expiry string read above.
			if(0 != expiryTime) {
				SharedPreferences.Editor edit = sp.edit();
				edit.putLong("expiryTime", 0).commit();
				saveExpiryDate(2);
			}
			Log.d("test", "expiryTime=="+expiryDate);
			if("".equals(expiryDate)) {
				result = -1;
			} else {
				long nowTime = System.currentTimeMillis();
				long expiryDateTime = 0;
				try {
					expiryDateTime = new SimpleDateFormat("yyyy-MM-dd HH").parse(expiryDate).getTime();
				} catch (Exception e) {

				}
				// An unparsable expiry leaves expiryDateTime at 0, so it counts as expired (0).
				if(nowTime >= expiryDateTime) {
					result = 0;
				} else {
					result = 1;
				}
			}
		}

		return result;
	}




	public static void saveExpiryDate(int duration) {
		SharedPreferences sp = appContext.getSharedPreferences("vip", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("expiryDate", computeExpiryDateString(duration));
		editor.commit();
	}

	public static void setVipDuration(int d) {
		SharedPreferences sp = appContext.getSharedPreferences("vip", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("vipDuration", d);
		editor.commit();
	}

	public static int getVipDuration() {
		int result = 0;
		SharedPreferences sp = appContext.getSharedPreferences("vip", 0);
		result = sp.getInt("vipDuration", 0);
		return result;
	}
	public static String computeExpiryDateString(int duration){
		String expiryDate = "";
		// Codes 1 to 4 map to 7, 30, 90 and 365 days; any other code yields an empty string, which
		// getVipStatus treats as the initial state.
		switch (duration){
			case 1:
				expiryDate = computeExpiryDate(7);
				break;
			case 2:
				expiryDate = computeExpiryDate(30);
				break;
			case 3:
				expiryDate = computeExpiryDate(90);
				break;
			case 4:
				expiryDate = computeExpiryDate(365);
				break;
		}
		return expiryDate;
	}

	public static void consumeFreeTime() {
		int freeTime = 0;
		SharedPreferences sp = appContext.getSharedPreferences("vip", 0);
		// The counter starts at 7 if never stored, so the first call stores 6.
		freeTime = sp.getInt("freeTime", 7) - 1;

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("freeTime", freeTime).commit();
	}

	public static String computeExpiryDate(int day) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
		Date dt = new Date();
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(dt);
		// The lenient Calendar rolls overflow into later months; for example, day 28 plus 7
		// becomes day 35 and lands in the next month.
		rightNow.set(Calendar.DATE, rightNow.get(Calendar.DATE) + day);
		Date dt2 = null;
		try {
			// Formatting and reparsing truncates the time to the hour, matching the pattern
			// getVipStatus parses.
			dt2 = sdf.parse(sdf.format(rightNow.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Log.d("test", "7天=="+sdf.format(dt2));
		return sdf.format(dt2);
	}

	public static void resetDailyFreeTime() {
		SharedPreferences sp = appContext.getSharedPreferences("vip", 0);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date dt = new Date();
		// A yyyyMMdd value read as a number grows with each calendar day, so a plain greater-than
		// check detects a new day.
		long currentDayTime = Long.parseLong(sdf.format(dt));
		// With no saved date the current day is used, so the first call never resets the counter.
		long savedDayTime = sp.getLong("currentDate", currentDayTime);
		if (currentDayTime > savedDayTime) {
			sp.edit().putInt("freeTime", 7).commit();
		}
		sp.edit().putLong("currentDate", currentDayTime).commit();
	}
}
