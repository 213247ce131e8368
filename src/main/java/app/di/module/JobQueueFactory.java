/*
 * Supplies an OtpSubmitTask built from a ThreadPoolExecutor and an OtpRepository, both drawn from
 * their providers on every get call, so each call yields a fresh task.
 */
package app.di.module;

import app.otp.data.OtpRepository;
import app.otp.data.OtpSubmitTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobQueueFactory implements Factory {
   public final AppModule module;
   public final Provider<ThreadPoolExecutor> executorProvider;
   public final Provider<OtpRepository> taskSchedulerProvider;

   public JobQueueFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<OtpRepository> taskSchedulerProvider) {
      this.module = module;
      this.executorProvider = executorProvider;
      this.taskSchedulerProvider = taskSchedulerProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      ThreadPoolExecutor executor = this.executorProvider.get();
      OtpRepository otpRepository = this.taskSchedulerProvider.get();
      // Both providers are queried before this check, so their side effects still happen when a
      // null module makes get throw NullPointerException.
      if (module == null) {
         throw null;
      }
      OtpSubmitTask task = new OtpSubmitTask(executor, otpRepository);
      Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
      return task;
   }
}
