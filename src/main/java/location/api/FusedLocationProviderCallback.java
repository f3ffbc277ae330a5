/*
 * Binder callback interface that reports either a finished flush or a status result.
 */
package location.api;

import android.os.IInterface;

public interface FusedLocationProviderCallback extends IInterface, w6.d_2 {

	void onFlushComplete();
	void onResult(StatusResult result);
	
}
