// Stand-in for the ti.light module (no registry serves it): its onAppCreate hook only logs that it ran.
package ti.light;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class TilightModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.i("TilightModule", "onAppCreate ran");
	}
}
