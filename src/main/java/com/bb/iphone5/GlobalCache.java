package com.bb.iphone5;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GlobalCache
{
	/**
	 * Keyed by package name. Written from Icon's loader thread and read on the UI thread, so it is
	 * synchronized.
	 */
	public static Map<String, Drawable> iconCache = Collections.synchronizedMap(new HashMap<String, Drawable>());
	public static HashMap<Integer, Integer> colorCache = new HashMap<Integer, Integer>();
}
