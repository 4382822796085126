/*
 * Holds app-wide constants: the wall addresses, the grid padding in dp, and the fixed 5 by 4 home
 * grid that Launcher reads when it splits icons into pages.
 */
package com.bb.iphone5;

import android.app.Application;

/**
 * The application: ad wall addresses and the size of the home grid.
 */
public class MyApp extends Application
{
	public static final String[] AD_LEADBOLT_WALLS = {
		"https://www.example.com/app_wall?section_id=YOUR_LEADBOLT_WALL_ID_1",
		"https://www.example.com/app_wall?section_id=YOUR_LEADBOLT_WALL_ID_2"
	};
	
	/**
	 * Spacing around the grid cells, in dp.
	 */
	public static final float ROW_PADDING_DP = 10;
	
	public static int getNumRows()
	{
		return 5;
	}
	
	public static int getNumCols()
	{
		return 4;
	}
}
