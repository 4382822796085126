/*
 * Tests tiles without a launcher: App ordering, ImageManager's gallery intents and bucket ids, the
 * layers and press tint of an Icon, and DrawnIcon's click handling. Icon layers are read from
 * layerDrawable by their index constants, and presses are simulated by dispatching raw touch
 * events.
 */
package com.bb.iphone5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a tile holds, how tiles sort, and what a tap or a press does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TilesTest
{
	@Test
	public void appsSortByCaseSensitiveName()
	{
		App calc = new App("calc", null, "a.calc");
		App zoom = new App("Zoom", null, "a.zoom");
		App abacus = new App("Abacus", null, "a.abacus");
		List<App> apps = new ArrayList<App>(Arrays.asList(calc, zoom, abacus));
		Collections.sort(apps);
		// Case-sensitive order puts uppercase before lowercase, giving Abacus, Zoom, calc.
		assertEquals(Arrays.asList(abacus, zoom, calc), apps);
		assertEquals(0, abacus.compareTo("Zoom"));
	}
	
	@Test
	public void imageManagerMakesGalleryIntentsAndBucketIds()
	{
		Intent external = ImageManager.getExternalGalleryIntent();
		assertEquals(Intent.ACTION_VIEW, external.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, external.getData());
		assertEquals(ImageManager.INCLUDE_IMAGES, external.getIntExtra("mediaTypes", 0));
		assertEquals("Photos", external.getStringExtra("windowTitle"));
		assertEquals(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ImageManager.getInternalGalleryIntent().getData());
		assertEquals("content://media/external/images/media", ImageManager.getEverythingGalleryIntent().getData().toString());
		assertEquals(external.getData(), App.Preset.Photos.getIntent().getData());
		// The Photos intent carries exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, App.Preset.Photos.getIntent().getFlags());
		
		// A bucket id is the decimal String hashCode of the lowercased path, so differences in
		// case give the same id.
		assertEquals(String.valueOf("/sdcard/dcim".hashCode()), ImageManager.getBucketId("/SDCard/DCIM"));
		assertTrue(ImageManager.CAMERA_IMAGE_BUCKET_NAME.endsWith("/DCIM/Camera"));
		// The camera bucket id constant agrees with the id computed from the bucket name.
		assertEquals(ImageManager.getBucketId(ImageManager.CAMERA_IMAGE_BUCKET_NAME), ImageManager.CAMERA_IMAGE_BUCKET_ID);
	}
	
	@Test
	public void iconShowsThePresetOnABackgroundOfItsColorAndDarkensWhilePressed()
	{
		Icon icon = new Icon(RuntimeEnvironment.getApplication());
		icon.setAppInfo(App.Preset.Phone);
		assertEquals("Phone", icon.title.getText().toString());
		Drawable phone = icon.layerDrawable.getDrawable(icon.LAYER_ICON);
		// Compared by constant state, since each getDrawable call returns a new instance.
		assertEquals(RuntimeEnvironment.getApplication().getResources().getDrawable(R.drawable.icon_phone).getConstantState(), phone.getConstantState());
		// The background layer is tinted by multiplying it with the preset's own color.
		assertEquals(new PorterDuffColorFilter(0xFF4CD964, PorterDuff.Mode.MULTIPLY), icon.layerDrawable.getDrawable(icon.LAYER_BACKGROUND).getColorFilter());
		
		Drawable glass = icon.layerDrawable.getDrawable(icon.LAYER_GLASS_MASK);
		assertNull(glass.getColorFilter());
		// ACTION_DOWN darkens the glass layer with a grey multiply filter; UP and CANCEL both
		// clear it, so a cancelled press also restores the look.
		icon.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertEquals(new PorterDuffColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY), glass.getColorFilter());
		icon.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		assertNull(glass.getColorFilter());
		icon.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		icon.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL));
		assertNull(glass.getColorFilter());
	}
	
	@Test
	public void drawnIconTapStartsItsAppsIntent()
	{
		Activity activity = Robolectric.setupActivity(Activity.class);
		DrawnIcon icon = new DrawnIcon(activity);
		// With no app set, a click starts nothing and does not throw.
		icon.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		
		icon.setAppInfo(App.Preset.Maps);
		icon.performClick();
		// The Maps preset's intent carries a geo URI, while Mail has no intent and starts nothing.
		assertEquals("geo:0,0", shadowOf(activity).getNextStartedActivity().getDataString());
		icon.setAppInfo(App.Preset.Mail);
		icon.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	private static MotionEvent touch(int action)
	{
		long now = SystemClock.uptimeMillis();
		// A fixed point at 10,10 inside the icon; only the action varies between calls.
		return MotionEvent.obtain(now, now, action, 10, 10, 0);
	}
}
