/*
 * Static helpers for layout and tinting: dp to pixel conversion, centring a rect, and finding a
 * drawable's most common opaque color. Color results are memoised in GlobalCache.colorCache, keyed
 * by the drawable's hashCode.
 */
package com.bb.iphone5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.HashMap;

public class Util
{
	/**
	 * Side of the bitmap a drawable is drawn into to find its dominant color.
	 */
	private static final int COLOR_SAMPLE_SIZE = 24;
	
	public static int dpToPixel(float dp, Context context)
	{
		// The cast truncates rather than rounds; at xhdpi, 10 dp becomes exactly 20 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
	
	/**
	 * A rect of r's size centred in a w x h area at 0,0.
	 */
	public static Rect centerRect(Rect r, int w, int h)
	{
		// Integer division floors odd leftovers, and a rect larger than the area gets negative
		// offsets; only r's size is used, never its position.
		int left = (w - r.width()) / 2;
		int top = (h - r.height()) / 2;
		return new Rect(left, top, left + r.width(), top + r.height());
	}
	
	/**
	 * The most common opaque color of the drawable, or white where it has none. Results are kept
	 * in GlobalCache.colorCache by drawable.
	 */
	public static int getDominantColor(Drawable d)
	{
		// Because the key is hashCode, any later change to the drawable's pixels is not seen.
		Integer cached = GlobalCache.colorCache.get(d.hashCode());
		if (cached != null)
			return cached;
		
		Bitmap bitmap = Bitmap.createBitmap(COLOR_SAMPLE_SIZE, COLOR_SAMPLE_SIZE, Bitmap.Config.ARGB_8888);
		Rect bounds = d.copyBounds();
		// The bounds are swapped to the sample square for the draw and restored afterwards, so the
		// caller's drawable keeps its own layout.
		d.setBounds(0, 0, COLOR_SAMPLE_SIZE, COLOR_SAMPLE_SIZE);
		d.draw(new Canvas(bitmap));
		d.setBounds(bounds);
		
		HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();
		int dominant = Color.WHITE;
		int dominantCount = 0;
		for (int x = 0; x < COLOR_SAMPLE_SIZE; x++)
		{
			for (int y = 0; y < COLOR_SAMPLE_SIZE; y++)
			{
				int color = bitmap.getPixel(x, y);
				// Skips every pixel that is not fully opaque, so a wholly translucent drawable
				// keeps the white default.
				if (Color.alpha(color) != 255)
					continue;
				Integer count = counts.get(color);
				count = (count == null) ? 1 : count + 1;
				counts.put(color, count);
				// Strict greater-than means that on a tie the first color to reach the count wins,
				// in the column-by-column scan order.
				if (count > dominantCount)
				{
					dominant = color;
					dominantCount = count;
				}
			}
		}
		bitmap.recycle();
		
		GlobalCache.colorCache.put(d.hashCode(), dominant);
		return dominant;
	}
}
