/*
 * Checks Util's helpers and the cell arithmetic of GridDashboardLayout and DockLayout by measuring
 * and laying out at fixed sizes on a 720 by 1280 xhdpi screen, where 10 dp is 20 px. The children
 * are bare Views, so their positions come only from each layout's cell rules, and bounds reads
 * them back as rects.
 */
package com.bb.iphone5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * Util's rules and the cells of the grid and the dock, on a 720 x 1280 xhdpi screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutRulesTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	
	@Test
	public void utilConvertsDpCentresRectsAndFindsTheDominantColor()
	{
		assertEquals(20, Util.dpToPixel(10, context));
		// The rect 5,5,15,25 is 10 by 20; centred in 30 by 40 it gets left (30-10)/2 = 10 and top
		// (40-20)/2 = 10.
		assertEquals(new Rect(10, 10, 20, 30), Util.centerRect(new Rect(5, 5, 15, 25), 30, 40));
		
		// Half translucent red, then 5 blue pixels to 3 green: the opaque majority wins.
		Bitmap pixels = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		pixels.eraseColor(0x80FF0000);
		// Pixels 8 to 15 fill the bottom two rows: 8 to 12 are blue (5 pixels) and 13 to 15 are
		// green (3 pixels), while rows 0 and 1 stay half-translucent red.
		for (int i = 8; i < 16; i++)
			pixels.setPixel(i % 4, i / 4, i < 13 ? Color.BLUE : Color.GREEN);
		BitmapDrawable icon = new BitmapDrawable(context.getResources(), pixels);
		// Without filtering, scaling the 4 px bitmap up to the 24 px sample copies pixels instead
		// of blending them into new colors.
		icon.setFilterBitmap(false);
		// Each source pixel becomes 6 by 6 sample pixels, so blue counts 180 against green's 108.
		assertEquals(Color.BLUE, Util.getDominantColor(icon));
		
		// Kept per drawable: a later change to it is not seen.
		pixels.eraseColor(Color.GREEN);
		assertEquals(Color.BLUE, Util.getDominantColor(icon));
		assertEquals(Color.BLUE, (int) GlobalCache.colorCache.get(icon.hashCode()));
		
		Bitmap translucent = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		translucent.eraseColor(0x80FF0000);
		// No pixel is opaque, so the result is the white default.
		assertEquals(Color.WHITE, Util.getDominantColor(new BitmapDrawable(context.getResources(), translucent)));
	}
	
	@Test
	public void gridPlacesVisibleChildrenInSpacedCells()
	{
		GridDashboardLayout grid = new GridDashboardLayout(context);
		View[] children = addChildren(grid, 22);
		// A GONE child takes no cell, so children[2] lands in the second cell.
		children[1].setVisibility(View.GONE);
		layout(grid, 720, 1000);
		
		// 20 px spacing: cells of (720 - 5 * 20) / 4 = 155 by (1000 - 6 * 20) / 5 = 176.
		assertEquals(new Rect(20, 20, 175, 196), bounds(children[0]));
		assertEquals(new Rect(195, 20, 350, 196), bounds(children[2]));
		// children[20] is the 20th visible child, at column 3 and row 4: left 20+3*(155+20) = 545,
		// top 20+4*(176+20) = 804.
		assertEquals(new Rect(545, 804, 700, 980), bounds(children[20]));
		assertEquals(155, children[20].getMeasuredWidth());
		// The 21st visible child sits on a sixth row, below the bottom edge.
		assertEquals(1000, children[21].getTop());
		
		// Two by two gives cells of (720-3*20)/2 = 330 by (1000-3*20)/2 = 470; children[2] is the
		// second visible child, in column 1, so its left is 20+330+20 = 370.
		grid.setColumns(2);
		grid.setRows(2);
		layout(grid, 720, 1000);
		assertEquals(new Rect(370, 20, 700, 490), bounds(children[2]));
	}
	
	@Test
	public void dockIsOneRowWithItsBackgroundInTheLowerHalf()
	{
		DockLayout dock = new DockLayout(context);
		View[] children = addChildren(dock, 4);
		layout(dock, 720, 200);
		
		// One row of four cells, each 155 wide and 200-2*20 = 160 tall.
		assertEquals(new Rect(20, 20, 175, 180), bounds(children[0]));
		assertEquals(new Rect(545, 20, 700, 180), bounds(children[3]));
		// The background covers only the lower 100 of the 200 px.
		assertEquals(new Rect(0, 100, 720, 200), dock.background.getBounds());
	}
	
	/**
	 * The dock test passes a DockLayout here, so DockLayout is a GridDashboardLayout.
	 */
	private View[] addChildren(GridDashboardLayout grid, int count)
	{
		View[] children = new View[count];
		for (int i = 0; i < count; i++)
			grid.addView(children[i] = new View(context));
		return children;
	}
	
	private static void layout(View view, int w, int h)
	{
		// Exact specs give the layout precisely w by h.
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
	}
	
	private static Rect bounds(View view)
	{
		return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}
}
