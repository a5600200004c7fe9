/*
 * Receives API results by request ID, with Bundle overloads that return the caller's extra data.
 */
package com.ixrodex.yxsh.net.callback;

import android.os.Bundle;

public interface ResponseCallback {
	void onSuccess(int requestId, String response);

	void onSuccess(int requestId, String response, Bundle bundle);

	/**
	 * ApiRequest ignores the returned boolean.
	 */
	boolean onFailure(int requestId, String msg);

    boolean onFailure(int requestId, String msg, Bundle bundle);
}
