/*
 * Empty TiRootActivity subclass, so all behaviour comes from the Titanium base activity.
 */
package com.branobex.ibiza;

import org.appcelerator.titanium.TiRootActivity;

public final class BranobexActivity extends TiRootActivity {
}
