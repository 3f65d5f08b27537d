/*
 * Root Titanium activity for the app; it adds nothing to TiRootActivity.
 */
package com.peltario.apparmor.kasb;

import org.appcelerator.titanium.TiRootActivity;

public final class KasbMobileActivity extends TiRootActivity
{
}
