/*
 * A square view that paints a shadow, a backing tile and an app icon, stacked at the same bounds,
 * and starts the attached App's intent when tapped. onSizeChanged sets every drawable to a square
 * the length of the view's smaller side. Drawing therefore relies on a size change having happened
 * first.
 */
package com.bb.iphone5;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class DrawnIcon extends View implements View.OnClickListener {
	static final String TAG = "iPhone";
	Drawable background, shadow, glass_mask;
	Drawable icon;
	private App appInfo;
	
	Rect icon_bounds = new Rect(0,0,10,10);

	public DrawnIcon(Context context) {
		super(context);
		init(context);
	}
	
	public DrawnIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context c)
	{
		Resources r = c.getResources();
		background = r.getDrawable(R.drawable.icon_back);
		shadow = r.getDrawable(R.drawable.icon_shadow);
		glass_mask = r.getDrawable(R.drawable.glass_mask);
		icon = r.getDrawable(R.drawable.ic_launcher);
		setOnClickListener(this);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d(TAG, "Measured width: " + this.getMeasuredWidth() + ", Measured height: " + this.getMeasuredHeight());
		// With no width limit the view asks for 128 by 128 px. Otherwise it squares itself to the
		// smaller measured side, so 150 x 120 becomes 120 x 120.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
			setMeasuredDimension(128, 128);
		else
		{
			int lengthToUse = Math.min(getMeasuredWidth(), getMeasuredHeight());
			setMeasuredDimension(lengthToUse, lengthToUse);
		}
	}
	
	public void setAppInfo(App info)
	{
		appInfo = info;
	}

	public void onClick(View v)
	{
		// Run attached Intent
		if (appInfo != null)
		{
			try {
				// Any exception from starting the intent, including no matching activity, is
				// printed and swallowed. With no App attached, a tap does nothing.
				getContext().startActivity(appInfo.getIntent());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Drawing order sets the stacking: shadow first, then background, then icon on top.
		shadow.draw(canvas);
        background.draw(canvas);
        
        if (icon != null)
        {
        	icon.draw(canvas);
        }
	}
	
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    	Log.d(TAG, "Width: "+w +", Height: "+h);
    	setDrawableDimensions();
    }
    
    private void setDrawableDimensions()
    {
    	// Taking the smaller side keeps the square inside the view. The bounds start at the
    	// top-left corner, so the drawables are not centred on the longer axis.
    	int iconDimension = Math.min(this.getWidth(), this.getHeight());
    	
    	icon_bounds = new Rect(0, 0, iconDimension, iconDimension);
    	
    	shadow.setBounds(icon_bounds);
    	background.setBounds(icon_bounds);
    	glass_mask.setBounds(icon_bounds);
    	icon.setBounds(icon_bounds);
    }
}
