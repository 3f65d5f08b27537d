// Stand-in for the Titanium SDK (no registry serves it): no JavaScript runs.
package org.appcelerator.kroll.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.appcelerator.titanium.TiApplication;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	/** Asks the crypt first; where it answers null, reads the app's asset as UTF-8 text. */
	public static String readAsset(String path) throws IOException
	{
		String text = assetCrypt == null ? null : assetCrypt.readAsset(path);
		if (text != null) {
			return text;
		}
		try (InputStream in = TiApplication.getInstance().getAssets().open(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
