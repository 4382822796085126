/*
 * Abstract ViewGroup base for the home grids. It adds no behaviour and only passes its constructor
 * arguments to ViewGroup, so subclasses supply all measuring and layout.
 */
package com.bb.iphone5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Base of the home grids. Subclasses measure and lay out their children.
 */
public abstract class DashboardLayout extends ViewGroup
{
	public DashboardLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public DashboardLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
