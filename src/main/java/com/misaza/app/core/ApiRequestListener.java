package com.misaza.app.core;

/**
 * Hears how an AppApi request ends, on the main thread. A refusal comes to onRequestFailed and,
 * where that is not overridden, to onRequestError(action, result); a request that got no answer
 * comes to onRequestError(action) and from there, where that is not overridden, to onRequestFailed
 * with no result.
 */
public interface ApiRequestListener {

	/** Before the request is sent. */
	default void onRequestStart(AppApi.Action action) {
	}

	/** result: the object ApiResponseFactory made of the answer for this action. */
	void onRequestSuccess(AppApi.Action action, Object result);

	/** result: the server's ResponseErrorMessage, or null when the answer could not be read. */
	default void onRequestFailed(AppApi.Action action, Object result) {
		onRequestError(action, result);
	}

	default void onRequestError(AppApi.Action action, Object result) {
	}

	/** The server could not be reached. */
	default void onRequestError(AppApi.Action action) {
		onRequestFailed(action, null);
	}
}
