/*
 * Location source contract: start delivers updates to the given listener, stop halts them, and
 * destroy releases the source.
 */
package com.misaza.api.widget.location.core;

import android.content.Context;

import com.misaza.api.widget.location.LocationUtils;

public interface LaShouLocationTool {
	
	public void start(Context context,LocationUtils.LaShouLocationListener listener);
	
	public void stop();
	
	public void destroy();
	

}
