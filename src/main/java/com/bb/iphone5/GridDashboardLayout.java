/*
 * Places its visible children in a grid of NUM_COLUMNS by NUM_ROWS equal cells, with HSPACE and
 * VSPACE gaps before the first cell, between cells and after the last. onMeasure and onLayout
 * compute the cell size with the same formula, so each child is laid out at the size it was
 * measured to. GONE children take no cell, and later children move up to fill the gap. setAlpha
 * stores a value that onDraw applies through a saved alpha layer.
 */
package com.bb.iphone5;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GridDashboardLayout extends DashboardLayout
{
	static final String TAG = "iPhone";

	private int alpha = 255;
	/**
	 * The starting grid size comes from MyApp; setRows and setColumns override it for one
	 * instance.
	 */
	private int NUM_COLUMNS = MyApp.getNumCols();
	private int NUM_ROWS = MyApp.getNumRows();
	private int HSPACE = 10;
	private int VSPACE = 10;
	private int mMaxChildWidth = 0;
	private int mMaxChildHeight = 0;
	
	public GridDashboardLayout(Context context, AttributeSet attrs,
			int defaultStyle)
	{
		super(context, attrs, defaultStyle);
		init(context);
	}
	
	public GridDashboardLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
		init(context);
	}
	
	public GridDashboardLayout(Context context)
	{
		super(context, null);
		init(context);
	}
	
	private void init(Context c)
	{
		this.setScrollContainer(false);
		setWillNotDraw(false);
		
		// Set the spacing between drawables from the configured padding in dp
        int rowPadding = Util.dpToPixel(MyApp.ROW_PADDING_DP, c);
		HSPACE = rowPadding;
		VSPACE = rowPadding;
	}
	
	public void setRows(int rows)
	{
		this.NUM_ROWS = rows;
		this.requestLayout();
	}
	
	public void setColumns(int columns)
	{
		this.NUM_COLUMNS = columns;
		this.requestLayout();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Leave spacing around the grid.
		mMaxChildWidth = (MeasureSpec.getSize(widthMeasureSpec) - (HSPACE * (NUM_COLUMNS + 1))) / NUM_COLUMNS;
		// Example: 480 px of height with 5 rows and 10 px spacing gives (480 - 60) / 5 = 84 px per
		// cell. Integer division drops any remainder.
		mMaxChildHeight = (MeasureSpec.getSize(heightMeasureSpec) - (VSPACE * (NUM_ROWS + 1))) / NUM_ROWS;
		
		// Measure all the children.
		final int count = getChildCount();
		final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxChildWidth, MeasureSpec.EXACTLY);
		final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxChildHeight, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// Every child gets the same EXACTLY specs, so each one fills a whole cell whatever
				// size it asks for.
				child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
			}
		}
		
		// Under EXACTLY specs this takes the full given size; otherwise it asks for the whole grid.
		setMeasuredDimension(resolveSize(mMaxChildWidth * NUM_COLUMNS + HSPACE * (NUM_COLUMNS + 1), widthMeasureSpec), resolveSize(mMaxChildHeight * NUM_ROWS + VSPACE * (NUM_ROWS + 1), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{		
		// Laying out the child views
		final int w = r - l;
		final int h = b - t;
		
		int childCount = getChildCount();
		// GONE children are counted first so the method can return early when nothing is visible.
		int goneCount = 0;

		for (int i=0; i<childCount; i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
			{
				goneCount += 1;
			}
		}
		
		int visibleCount = childCount - goneCount;
		if (visibleCount == 0)
		{
			// Nothing to lay out.
			return;
		}

		// Cell size from the container size and the grid dimensions
		int cw = (w - (HSPACE * (NUM_COLUMNS + 1))) / NUM_COLUMNS;
		int ch = (h - (VSPACE * (NUM_ROWS + 1))) / NUM_ROWS;

		int visibleIndex = 0;
		for (int i=0; i<childCount; i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
			{
				continue;
			}

			// Visible children fill row by row. With 4 columns, the sixth visible child (index 5)
			// lands in row 1, column 1. Children past the last cell get rows beyond NUM_ROWS and
			// are placed below the grid.
			int row = visibleIndex / NUM_COLUMNS;
			int col = visibleIndex % NUM_COLUMNS;

			// Include spacing before each cell
			int childLeft = (HSPACE * (col + 1)) + (cw * col);
			// Example: column 2 with HSPACE 10 and cw 100 gives left = 10 * 3 + 100 * 2 = 230.
			int childTop = (VSPACE * (row + 1)) + (ch * row);
			int childRight = childLeft + cw;
			int childBottom = childTop + ch;
			
			// When on the edge, ensure that child goes to limit of container edge.
			if (col == NUM_COLUMNS-1 && HSPACE == 0)
				childRight = w;
			if (row == NUM_ROWS-1 && HSPACE == 0)
				childBottom = h;
			child.layout(childLeft, childTop, childRight, childBottom);

			visibleIndex+=1;
		}
	}
	
	public float getAlpha()
	{
		return alpha;
	}
	
	public void setAlpha(int alpha)
	{
		this.alpha = alpha;
		// invalidate makes onDraw run again with the new alpha.
		invalidate();
	}
	
	@Override protected void onDraw(Canvas canvas)
	{
		// Alpha runs from 0 (invisible) to 255 (opaque). What is drawn after this goes into an
		// offscreen layer that is blended at that alpha.
		canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), this.alpha, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
		
		super.onDraw(canvas);
	}
}
