// Stand-in for the bencoding.android.tools module (no registry serves it): its onAppCreate hook only logs that it ran.
package bencoding.android.tools;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class AndroidtoolsModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.i("AndroidtoolsModule", "onAppCreate ran");
	}
}
