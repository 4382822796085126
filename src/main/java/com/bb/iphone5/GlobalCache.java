package com.bb.iphone5;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class GlobalCache
{
	/**
	 * Keyed by package name. Written from Icon's loader thread and read on the UI thread.
	 */
	public static HashMap<String, Drawable> iconCache = new HashMap<String, Drawable>();
	public static HashMap<Integer, Integer> colorCache = new HashMap<Integer, Integer>();
}
