/*
 * A square launcher cell: a ViewGroup inflated from a layout, holding an image of a three-layer
 * drawable (backing tile, app icon, glass overlay) above a title. setAppInfo chooses the icon: a
 * bundled resource for presets, or for user apps the GlobalCache entry, which is loaded on a
 * shared background thread if missing. Each new icon rebuilds the LayerDrawable and tints the
 * backing tile with the icon's dominant color. A touch darkens the glass layer while the finger is
 * down. onLayout divides the height between the icon band and the title band.
 */
package com.bb.iphone5;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Icon extends ViewGroup implements View.OnTouchListener
{
	static final String TAG = "iPhone";
	private App appInfo;
	
	/**
	 * One thread is shared by all Icons, so background loads run one at a time, in the order they
	 * were submitted.
	 */
	private static Executor iconLoader = Executors.newSingleThreadExecutor();
	
	private Rect iconDimensions = new Rect();
	private Rect textDimensions = new Rect();
	/**
	 * Indexed by the LAYER_* values below. The same array is reused, so replacing one slot and
	 * calling setLayers keeps the other two layers.
	 */
	Drawable[] layers = new Drawable[3];
	int LAYER_BACKGROUND = 0;
	int LAYER_ICON = 1;
	int LAYER_GLASS_MASK = 2;
	LayerDrawable layerDrawable;
	private PackageManager pm;
	
	TextView title;
	ImageView image;
	
	private static final float LAYOUT_ICON_RATIO = 0.770f;
	private static final float LAYOUT_TEXT_RATIO = 1 - LAYOUT_ICON_RATIO;
	private static final float LAYOUT_TEXT_SCALE_FACTOR = 0.70f;
	private static final float LAYOUT_TEXT_SCALE_FACTOR_HD = 0.60f;
	
	public Icon(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public Icon(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context c)
	{
		// Inflate the view
    	((LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.icon, this);
		title = findViewById(R.id.icon_text);
		image = findViewById(R.id.icon_image);
		
		// Initialize the layer drawable, but re-initialize every time it needs to change
		this.setBackgroundResource(R.drawable.icon_shadow);
		// mutate gives this Icon its own drawable state, so color filters set later do not spread
		// to other views that use the same resource.
		layers[LAYER_BACKGROUND] = getResources().getDrawable(R.drawable.icon_back).mutate();
		// The icon slot holds a glass mask until setAppInfo supplies a real icon.
		layers[LAYER_ICON] = getResources().getDrawable(R.drawable.glass_mask).mutate();
		layers[LAYER_GLASS_MASK] = getResources().getDrawable(R.drawable.glass_mask).mutate();
        setLayers(layers);
		
		this.setOnTouchListener(this);
		
		// Store package manager for setting icon drawables
		pm = c.getPackageManager();
	}
		
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int lengthToUse = Math.min(getMeasuredWidth(), getMeasuredHeight());
		// Forces a square sized to the smaller measured side.
		setMeasuredDimension(lengthToUse, lengthToUse);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Get width and height of entire view
		final int w = r - l;
		final int h = b - t;
		
		// Calculate icon size and text size, regardless of icon alignment or text visibility
		int iconMaxHeight = (int)(LAYOUT_ICON_RATIO * h);
		// The icon band takes 77% of the height and the text band the rest, each truncated to
		// whole pixels. The icon is the largest square that fits w by the icon band, then
		// repositioned by Util.centerRect within that band.
		int textMaxHeight = (int)(LAYOUT_TEXT_RATIO * h);
		
		int maxIconSideLength = Math.min(w, iconMaxHeight);
		iconDimensions.set(0, 0, maxIconSideLength, maxIconSideLength);
		iconDimensions.set(Util.centerRect(iconDimensions, w, iconMaxHeight));
		// The text starts one pixel below the icon and runs to the bottom edge.
		textDimensions.set(0, iconDimensions.bottom + 1, w, h);
		
		// Set text size of Icon based on text bounds
		float textScaleFactor = MyApp.getNumRows() > 4 ? LAYOUT_TEXT_SCALE_FACTOR : LAYOUT_TEXT_SCALE_FACTOR_HD;
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textDimensions.height() * textScaleFactor);
		
		// Layout children
		image.measure(MeasureSpec.makeMeasureSpec(iconDimensions.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(iconDimensions.height(), MeasureSpec.EXACTLY));
		title.measure(MeasureSpec.makeMeasureSpec(textDimensions.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(textDimensions.height(), MeasureSpec.EXACTLY));
		image.layout(iconDimensions.left, iconDimensions.top, iconDimensions.right, iconDimensions.bottom);
		title.layout(textDimensions.left, textDimensions.top, textDimensions.right, textDimensions.bottom);
	}

	public void setAppInfo(App info)
	{
		appInfo = info;
		title.setText(appInfo.name);
		
		if (info.type == App.Type.PRESET)
		{
			setIconDrawable(this.getResources().getDrawable(info.iconResourceId));
		}
		else
		{
			// The cache is keyed by package name, so every Icon for the same package shares one
			// loaded drawable.
			if (GlobalCache.iconCache.containsKey(info.packageName))
			{
				// Use the cached icon
				setIconDrawable(GlobalCache.iconCache.get(info.packageName));
			}
			else
			{
				// Load icon in background thread.
				new LoadIconTask().executeOnExecutor(iconLoader);
			}
		}
	}
	
	public App getAppInfo()
	{
		return appInfo;
	}
	
	private class LoadIconTask extends AsyncTask<Void, Void, Boolean>
	{
		@Override
		protected void onPreExecute()
		{
		}
		
		/**
		 * Runs on the loader thread. The result goes into the shared cache, so later Icons for
		 * this package skip the load.
		 */
		@Override
		protected Boolean	doInBackground(Void... params)
		{
			// Load drawable into cache
			GlobalCache.iconCache.put(appInfo.packageName, appInfo.resolveInfo.loadIcon(pm));
			
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean succeeded)
		{
			// onPostExecute runs on the UI thread, where the view's drawable may be changed.
			if (succeeded == true)
			{
				// Set icon
				setIconDrawable(GlobalCache.iconCache.get(appInfo.packageName));
			}
		}
	}
	
	private void setIconDrawable(Drawable d)
	{
		if (d != null)
		{
			// setLayers builds a new LayerDrawable from the updated array and gives it to the
			// image view. Null drawables are ignored and leave the current picture.
			layers[LAYER_ICON] = d;
	        setLayers(layers);
	        // MULTIPLY tints the backing tile by the color Util.getDominantColor returns for the
	        // new icon.
	        layerDrawable.getDrawable(LAYER_BACKGROUND).setColorFilter(Util.getDominantColor(d), PorterDuff.Mode.MULTIPLY);
		}
	}
	
	private void setLayers(Drawable[] layers)
	{
        // A fresh LayerDrawable is built on each call. The ids set below equal the indices, so
        // looking a layer up by index or by id finds the same one.
        layerDrawable = new LayerDrawable(layers);
        
        image.setImageDrawable(layerDrawable);
        
        layerDrawable.setId(LAYER_BACKGROUND, LAYER_BACKGROUND);
        layerDrawable.setId(LAYER_ICON, LAYER_ICON);
        layerDrawable.setId(LAYER_GLASS_MASK, LAYER_GLASS_MASK);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			Drawable glass = layerDrawable.getDrawable(LAYER_GLASS_MASK);
			// Multiplying by 0xFF999999 scales each color channel by 0x99/0xFF, about 60%, dimming
			// the glass while pressed.
			glass.setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			// Clears filter
			layerDrawable.getDrawable(LAYER_GLASS_MASK).setColorFilter(null);
		}
		
		// Returning false leaves the event unconsumed, so other touch and click handling still
		// runs.
		return false;
	}
}
