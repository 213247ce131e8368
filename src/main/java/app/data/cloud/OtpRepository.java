package app.data.cloud;

import androidx.annotation.NonNull;

import rx.Single;

import mobi.dalmetix.app.domain.models.Otp;

public abstract class OtpRepository implements CrudRepository<Otp> {
    /**
     * Returns w_2, while getById and add from CrudRepository return o.
     */
    public abstract Single<Otp> requestOtp(@NonNull final Otp otp);
}
