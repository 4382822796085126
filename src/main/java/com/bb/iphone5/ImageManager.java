/*
 * Builds ACTION_VIEW intents for MediaStore image collections, each carrying a media-type flag and
 * a window title. It also derives a bucket id string from a folder path.
 */
package com.bb.iphone5;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

public class ImageManager {

	/**
	 * Media type flag for images.
	 */
	public static final int INCLUDE_IMAGES = 1;

	/**
	 * Media type flag for videos.
	 */
	public static final int INCLUDE_VIDEOS = 1 << 2;
	
	public static final String CAMERA_IMAGE_BUCKET_NAME = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
	/**
	 * Computed once, when the class loads, from the external storage path plus "/DCIM/Camera".
	 */
	public static final String CAMERA_IMAGE_BUCKET_ID = getBucketId(CAMERA_IMAGE_BUCKET_NAME);

	public static String getBucketId(String path) {
		// The path is lowercased first, so paths that differ only in case give the same id. The id
		// is the decimal String hash, which can be negative.
		return String.valueOf(path.toLowerCase().hashCode());
	}

	public static Intent getExternalGalleryIntent()
	{
		Uri defaultImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build();		
		return getGalleryIntent(defaultImageUri);
	}

	public static Intent getInternalGalleryIntent()
	{
		Uri defaultImageUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI.buildUpon().build();
		return getGalleryIntent(defaultImageUri);
	}
	
	public static Intent getEverythingGalleryIntent()
	{
		Uri defaultImageUri = Uri.parse("content://media/external/images/media").buildUpon().build();
		return getGalleryIntent(defaultImageUri);
	}
	
	private static Intent getGalleryIntent(Uri galleryUri)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, galleryUri);
		// INCLUDE_IMAGES is 1. These extras matter only to whatever app handles the intent.
		intent.putExtra("mediaTypes", INCLUDE_IMAGES);
		intent.putExtra("windowTitle", "Photos");
		return intent;
	}
}
