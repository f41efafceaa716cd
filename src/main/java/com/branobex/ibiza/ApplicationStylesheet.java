/*
 * Empty TiStylesheet subclass that BranobexApplication installs as the application's stylesheet.
 */
package com.branobex.ibiza;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
