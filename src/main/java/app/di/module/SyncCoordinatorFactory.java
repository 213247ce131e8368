/*
 * Builds a new OtpPresenter from a PhoneOtpTask, an OtpSubmitTask and an EventBus, each taken from
 * its provider per get call, so presenters share those parts only if the providers do.
 */
package app.di.module;

import app.event.bus.EventBus;
import app.otp.data.OtpSubmitTask;
import app.otp.data.PhoneOtpTask;
import app.otp.presenter.OtpPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncCoordinatorFactory implements Factory {
   public final AppModule module;
   public final Provider<PhoneOtpTask> taskExecutorProvider;
   public final Provider<OtpSubmitTask> jobQueueProvider;
   public final Provider<EventBus> localStoreProvider;

   public SyncCoordinatorFactory(AppModule module, Provider<PhoneOtpTask> taskExecutorProvider, Provider<OtpSubmitTask> jobQueueProvider, Provider<EventBus> localStoreProvider) {
      this.module = module;
      this.taskExecutorProvider = taskExecutorProvider;
      this.jobQueueProvider = jobQueueProvider;
      this.localStoreProvider = localStoreProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      // The three providers are read in this order before the module check; a null module throws
      // NullPointerException only after all three have run.
      PhoneOtpTask taskExecutor = this.taskExecutorProvider.get();
      OtpSubmitTask jobQueue = this.jobQueueProvider.get();
      EventBus localStore = this.localStoreProvider.get();
      if (module == null) {
         throw null;
      }
      // Argument order must match OtpPresenter's constructor: phone task, submit task, event bus.
      OtpPresenter presenter = new OtpPresenter(taskExecutor, jobQueue, localStore);
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
