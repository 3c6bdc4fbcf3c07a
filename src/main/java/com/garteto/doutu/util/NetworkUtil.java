/*
 * Reports whether the system ConnectivityManager has an active network that is available; with no
 * active network it returns false.
 */
package com.garteto.doutu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	
	/**
	 * 判断是否联网
	 * @return 有网络返回true，无网络返回false
	 */
	public static boolean isNetworkAvailable(Context context){
		
		NetworkInfo networkInfo = getActiveNetworkInfo(context);
		if(networkInfo != null) {
			return networkInfo.isAvailable();
		}
		return false;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}
}
