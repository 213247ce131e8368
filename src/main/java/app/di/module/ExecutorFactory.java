package app.di.module;

import app.otp.data.OtpRepository;
import app.otp.data.PhoneOtpTask;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each get() builds a new PhoneOtpTask from the executor and OtpRepository, and it asks both
 * providers every time.
 */
public final class ExecutorFactory implements u.b.b {
   public final AppModule module;
   public final y.a.a<ThreadPoolExecutor> executorProvider;
   public final y.a.a<OtpRepository> taskSchedulerProvider;

   public ExecutorFactory(AppModule module, y.a.a<ThreadPoolExecutor> executorProvider, y.a.a<OtpRepository> taskSchedulerProvider) {
      this.module = module;
      this.executorProvider = executorProvider;
      this.taskSchedulerProvider = taskSchedulerProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      ThreadPoolExecutor executor = this.executorProvider.get();
      OtpRepository otpRepository = this.taskSchedulerProvider.get();
      // Both providers are resolved before this check, so their get() still runs when the module
      // is null. After that, throw null raises a NullPointerException.
      if (module == null) {
         throw null;
      }
      PhoneOtpTask task = new PhoneOtpTask(executor, otpRepository);
      t.p.d.a.a.a(task, "Cannot return null from a non-@Nullable @Provides method");
      return task;
   }
}
