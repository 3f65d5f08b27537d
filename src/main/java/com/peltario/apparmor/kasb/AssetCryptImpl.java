/*
 * Supplies the KrollAssetHelper.AssetCrypt hook, and answers null for every path, so
 * KrollAssetHelper.readAsset opens the asset itself.
 */
package com.peltario.apparmor.kasb;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * This build holds no encrypted asset and no decoder: every read falls through to the plain asset.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	public String readAsset(String path)
	{
		return null;
	}
}
