package app.data.cloud;

import androidx.annotation.NonNull;

import rx.Single;

import mobi.dalmetix.app.domain.models.Otp;

public abstract class OtpRepository implements CrudRepository<Otp> {
    /**
     * Returns a Single, while getById and add from CrudRepository return an Observable.
     */
    public abstract Single<Otp> requestOtp(@NonNull final Otp otp);
}
