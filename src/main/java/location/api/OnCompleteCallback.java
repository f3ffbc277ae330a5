/*
 * Completion listener that copies a failed task's exception into another TaskCompletionSource.
 */
package location.api;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class OnCompleteCallback implements OnCompleteListener {
		public final TaskCompletionSource taskSource;
	    
	    public OnCompleteCallback(TaskCompletionSource tcs) {
	        this.taskSource = tcs;
	    }

	    /**
	     * A successful task leaves taskSource untouched, so something else must set its result.
	     */
	    @Override
	    public final void onComplete(Task task) {
	      // Only a failed task is forwarded, as an exception.
	      if (!task.isSuccessful()) {
	        taskSource.setException(task.getException());
	      }
	    }
}
