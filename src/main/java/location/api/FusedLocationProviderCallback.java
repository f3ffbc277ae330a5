package location.api;

import android.os.IInterface;

/**
 * Callback for flush completion and status results.
 */
public interface FusedLocationProviderCallback extends IInterface{

	void onFlushComplete();
	void onResult(StatusResult r);
	
}
