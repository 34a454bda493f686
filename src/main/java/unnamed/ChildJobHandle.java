/*
 * Links a child job to its parent job. Cancellation reported by the child goes to
 * handleChildCancelled on the job this node is attached to, and cancellation coming from above is
 * passed to parentJob.parentCancelled with that same job.
 */
package unnamed;

public final class ChildJobHandle extends JobListenerNode implements ChildHandle {

   public final AwaitResultSource parentJob;


   public ChildJobHandle(AwaitResultSource parentJob) {
      this.parentJob = parentJob;
   }


   @Override
   public final boolean childCancelled(Throwable cause) {
      return this.getJob().handleChildCancelled(cause);
   }

   @Override 
   public final CoroutineJob getParent() {
      return this.getJob();
   }

   @Override
   public final boolean handlesException() {
      return true;
   }

   @Override
   public final void onParentCancelled(Throwable cause) {
      this.parentJob.parentCancelled(this.getJob());
   }
}
