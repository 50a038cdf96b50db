/*
 * Adds upload progress and completion callbacks, each given total, current and a success flag.
 */
package com.misaza.app.core;

public interface UploadRequestListener extends ApiRequestListener {

	void onProgress(long total, long current, boolean succeed);
	
	void onComplete(long total, long current, boolean succeed);

}
