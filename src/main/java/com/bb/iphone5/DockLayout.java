/*
 * A one-row grid that draws a drawable behind its children, covering the lower half of its area.
 */
package com.bb.iphone5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class DockLayout extends GridDashboardLayout 
{
	Drawable background;
	
	public DockLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public DockLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public DockLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		background = getResources().getDrawable(R.drawable.dockbackground);
		this.setBackgroundColor(Color.TRANSPARENT);
		// Forces a single row whatever MyApp's row count is; setRows also requests a new layout.
		setRows(1);
	}

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {

    	int widgetHeight = this.getMeasuredHeight();
    	int widgetWidth = this.getMeasuredWidth();
        // The top edge sits halfway down, so a 200 px tall dock paints its background from y=100
        // to y=200.
        background.setBounds(0, (int)(widgetHeight * 0.50), widgetWidth, widgetHeight);
    }
    
    @Override public void onDraw(Canvas canvas)
    {
    	super.onDraw(canvas);
        background.draw(canvas);
    }
}
