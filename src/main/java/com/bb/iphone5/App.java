/*
 * Describes one launcher entry: a display name, the Intent that opens it, and either a bundled
 * drawable id (PRESET) or a package name plus ResolveInfo (USER). The constructor used sets the
 * type, and Icon branches on that type to decide where the picture comes from. Preset holds fixed
 * static entries, built together when that nested class first loads, each pairing a label with an
 * intent and a bundled icon. Instances sort by name through compareTo.
 */
package com.bb.iphone5;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

public class App implements Comparable<Object>
{
	static public enum Type { PRESET, USER }
	
	public String packageName = "";
	public String name = "App Name";
	public Type type = Type.USER;
	public int iconResourceId;
	/**
	 * Set only from outside the constructors. Icon loads a USER entry's picture from it when the
	 * package is not yet in GlobalCache.
	 */
	public ResolveInfo resolveInfo;
	/**
	 * Null for several presets below, such as Mail, Notes and iTunes. DrawnIcon wraps the launch
	 * in a catch-all, so a failed start is only printed.
	 */
	public Intent intent = null;
	
	/**
	 * Constructor for preset application
	 */
	public App(String appName, Intent intent, int iconId)
	{
		this.type = Type.PRESET;
		this.name = appName;
		this.iconResourceId = iconId;
		this.intent = intent;
	}
	
	/**
	 * Constructor for user application
	 */
	public App(String appName, Intent intent, String packageName)
	{
		this.type = Type.USER;
		this.name = appName;
		this.packageName = packageName;
		this.intent = intent;
	}
	
	// For sorting
    @Override
	public int compareTo(Object obj)
	{
    	// Compare by application name
    	if (obj.getClass() == App.class)
    	{
    		// String.compareTo is case-sensitive, so uppercase letters sort first: "Zoo" comes
    		// before "apple".
    		return this.name.compareTo(((App) obj).name);
    	}
    	// Any argument whose class is not exactly App compares as equal.
    	return 0;
	}
	
	public void setIntent(Intent intent)
	{
		this.intent = intent;
	}
	
	public Intent getIntent()
	{
	    return intent;
	}
	
	/**
	 * Every field is created in this class's static initializer. So all the intents below are
	 * built together the first time any preset is touched, and Photos calls ImageManager at that
	 * moment.
	 */
	public static class Preset
	{
		// Native
		public static App Phone = new App("Phone", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), R.drawable.icon_phone);
		public static App Mail = new App("Mail", null, R.drawable.icon_mail);
		public static App Safari = new App("Safari", new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/")), R.drawable.icon_safari);
		public static App iPod = new App("iPod", null, R.drawable.icon_media);
		public static App Music  = new App("Music", null, R.drawable.icon_music);
		public static App Camera = new App("Camera", new Intent(MediaStore.ACTION_IMAGE_CAPTURE), R.drawable.icon_camera);
		/**
		 * Names a fixed package and activity, so it only resolves where that calendar app is
		 * installed.
		 */
		public static App Calendar = new App("Calendar", new Intent().setComponent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity")), R.drawable.icon_calendar);
		/**
		 * setFlags replaces any earlier flags, leaving only NEW_TASK on the gallery intent.
		 */
		public static App Photos = new App("Photos", ImageManager.getExternalGalleryIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), R.drawable.icon_gallery);
		public static App Maps = new App("Maps", new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), R.drawable.icon_maps);
		/**
		 * This is the same store search as MoreAppsPromo below, so both entries open one query.
		 */
		public static App AppStore = new App("App Store", new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Apps Studio\"")), R.drawable.icon_appstore);
		public static App Clock = new App("Clock", new Intent().setClassName("com.android.deskclock","com.android.deskclock.AlarmClock"), R.drawable.icon_clock);
		public static App Contacts = new App("Contacts", new Intent(Intent.ACTION_VIEW, Uri.parse("content://contacts/people")), R.drawable.icon_contacts);
		public static App Messages = new App("Messages", new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")), R.drawable.icon_messages);
		/**
		 * YouTube and Videos carry identical intents: a search restricted to one package, with a
		 * fixed "query" extra.
		 */
		public static App YouTube = new App("YouTube", new Intent(Intent.ACTION_SEARCH).setPackage("com.google.android.youtube").putExtra("query", "Steve Jobs").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), R.drawable.icon_youtube);
		public static App Videos = new App("Videos", new Intent(Intent.ACTION_SEARCH).setPackage("com.google.android.youtube").putExtra("query", "Steve Jobs").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), R.drawable.icon_videos);
        public static App Stocks = new App("Stocks", new Intent(Intent.ACTION_VIEW, Uri.parse("http://finance.google.com/")), R.drawable.icon_stocks);
        public static App Passbook  = new App("Passbook", null, R.drawable.icon_passbook);
        public static App Weather = new App("Weather", new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/search?q=Weather")), R.drawable.icon_weather);
        public static App Notes = new App("Notes", null, R.drawable.icon_notes);
        public static App VoiceMemos = new App("Voice Memos", new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), R.drawable.icon_voicememos);
        public static App iTunes  = new App("iTunes", null, R.drawable.icon_itunes);
        
        // Non-native
        public static App Settings = new App("Settings", new Intent(android.provider.Settings.ACTION_SETTINGS), R.drawable.icon_settings);
        public static App Calculator = new App("Calculator", new Intent().setClassName("com.android.calculator2", "com.android.calculator2.Calculator"), R.drawable.icon_calculator);
        public static App Downloads = new App("Downloads", new Intent(Intent.ACTION_GET_CONTENT).setType("file/*").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), R.drawable.icon_downloads);
		
        // Promo
		public static App MoreAppsPromo = new App("More Apps", new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Apps Studio\"")), R.drawable.icon_appstore);
	}
}
