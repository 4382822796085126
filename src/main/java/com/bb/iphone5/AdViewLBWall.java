/*
 * Shows one ad-wall page, picked at random from MyApp.AD_LEADBOLT_WALLS, in a WebView with
 * JavaScript on, behind a progress dialog that stays up until a page finishes. Links that do not
 * start with "http" go to the system as ACTION_VIEW intents, and the activity closes. A load error
 * before any page has finished hides the view and also closes the activity. The
 * initialLoadFinished flag is static, so once one page finishes it stays true for every later
 * instance in the same process.
 */
package com.bb.iphone5;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.Random;

public class AdViewLBWall extends Activity
{
    protected static final String TAG = "AdViewLBWall";
    private static boolean initialLoadFinished = false;
    private ProgressDialog progress;
    
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		
		setContentView(R.layout.leadbolt_app_wall);
		
		WebView adWebView = findViewById(R.id.adWebView);
        adWebView.setWebViewClient(new WebViewClient()
        {
        	@Override
        	public boolean shouldOverrideUrlLoading(WebView view, String url)
        	{
        		// Returning false lets the WebView load http and https links itself. True means
        		// the activity took over the link, whether the launch worked or failed.
        		boolean handledByApp = false;
        		
	        	Log.d(TAG, "URL: " + url);
        		if (!url.startsWith("http"))
        		{
        			try {
	        			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        			startActivity(intent);
	        			AdViewLBWall.this.finish();
	        			handledByApp = true;
        			}
        			catch (Exception e)
        			{
        				e.printStackTrace();
        				Toast.makeText(AdViewLBWall.this, "Not supported on your device.", 1000).show();
        				AdViewLBWall.this.finish();
        				handledByApp = true;
        			}
        		}
        		return handledByApp;
        	}
        	
        	@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
        		Log.i(TAG, "WebView failed to load. Error code:"+errorCode);
        		
        		// After the first finished page, errors are only logged, so a failing sub-page
        		// leaves the wall open.
        		if (initialLoadFinished == false)
        		{
        			view.setVisibility(View.INVISIBLE);
        			hideProgress();
		            super.onReceivedError(view, errorCode, description, failingUrl);
		            AdViewLBWall.this.finish();
        		}
			}

        	@Override
            public void onPageFinished(WebView view, String url){
            	Log.d(TAG, "WebView onPageFinished");
            	
            	hideProgress();
            	initialLoadFinished = true;
            }
        });
        
        // Randomly select an ad wall from the available ones.
        Random r = new Random();
        String url = MyApp.AD_LEADBOLT_WALLS[r.nextInt(MyApp.AD_LEADBOLT_WALLS.length)];
        adWebView.getSettings().setJavaScriptEnabled(true);
        // setInitialScale takes a percentage, so 1 asks for the smallest zoom the WebView will
        // allow.
        adWebView.setInitialScale(1);
        adWebView.setBackgroundColor(Color.TRANSPARENT);
        adWebView.loadUrl(url);
        
        // The dialog opens after loadUrl; onPageFinished or an early onReceivedError dismisses it.
        showProgress();
	}
	
	private void showProgress()
	{
        if (progress == null)
        {
        	progress = new ProgressDialog(this);
        	progress.setMessage("Loading...");
        }
        progress.show();
    }
    
    private void hideProgress()
    {
        if (progress != null) {
        	if (progress.isShowing())
        	{
        		progress.dismiss();
        	}
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from outliving the activity's window when the
        // activity finishes or is covered.
        hideProgress();
    }
}
