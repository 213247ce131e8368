package app.di.module;

import app.otp.data.OtpRepository;
import app.otp.data.OtpSubmitTask;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each get() builds a new OtpSubmitTask from the executor and OtpRepository. Both providers are
 * resolved on every call.
 */
public final class JobQueueFactory implements u.b.b {
   public final AppModule module;
   public final y.a.a<ThreadPoolExecutor> executorProvider;
   public final y.a.a<OtpRepository> taskSchedulerProvider;

   public JobQueueFactory(AppModule module, y.a.a<ThreadPoolExecutor> executorProvider, y.a.a<OtpRepository> taskSchedulerProvider) {
      this.module = module;
      this.executorProvider = executorProvider;
      this.taskSchedulerProvider = taskSchedulerProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      ThreadPoolExecutor executor = this.executorProvider.get();
      OtpRepository otpRepository = this.taskSchedulerProvider.get();
      // Both providers have run before this check. A null module then throws a
      // NullPointerException through throw null.
      if (module == null) {
         throw null;
      }
      OtpSubmitTask task = new OtpSubmitTask(executor, otpRepository);
      t.p.d.a.a.a(task, "Cannot return null from a non-@Nullable @Provides method");
      return task;
   }
}
