/*
 * Static helpers: a short toast, and a two-step quit that finishes the activity only when a second
 * call comes within two seconds of the first.
 */
package com.bradetra.attack;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class Utils {
	
	public static boolean _isReadQuit = false;
	
	public static void showToast(Context context, String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 退出时需要再次点击确认退出
	 * @param context
	 */
	public static void Quit(Context context,Activity activity){
        // The flag is static, so a first call from any caller arms the quit for every caller until
        // the timer clears it.
        if(!_isReadQuit){
        	_isReadQuit = true;
        	showToast(context,"再次点击退出游戏");
        	new Handler().postDelayed(new Runnable(){  
        	    @Override  
        	    public void run() {
        	        _isReadQuit = false;
        	    }  
        	}, 2000);
        }else{
        	activity.finish();
        }
	}
}
