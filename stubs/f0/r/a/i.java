package f0.r.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create() (2.9.0) for API interfaces that still return the
 * obfuscated RxJava 1 types ({@code g0.w_2} Single, {@code g0.o} Observable, {@code g0.c} Completable): this
 * factory asks the real one for the matching rx type and wraps what it gives; other return types go to the real
 * one. Once the API interfaces return rx types, {@code RxJavaCallAdapterFactory.create()} replaces it.
 */
public final class i extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory real = RxJavaCallAdapterFactory.create();

    /** create */
    public static i a() {
        return new i();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        Class<?> rxType;
        if (g0.w_2.class.isAssignableFrom(raw)) rxType = rx.Single.class;
        else if (g0.o.class.isAssignableFrom(raw)) rxType = rx.Observable.class;
        else if (g0.c.class.isAssignableFrom(raw)) rxType = rx.Completable.class;
        else return real.get(returnType, annotations, retrofit);

        Type realType = rxType;
        if (rxType != rx.Completable.class) {
            if (!(returnType instanceof ParameterizedType)) throw new IllegalStateException(raw.getName() + " return type must be parameterized");
            Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
            realType = new Parameterized(rxType, inner);
        }
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) real.get(realType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Object adapt(retrofit2.Call<Object> call) {
                Object adapted = delegate.adapt(call);
                if (adapted instanceof rx.Single) {
                    rx.Single single = (rx.Single) adapted;
                    return g0.w_2.of(single);
                }
                if (adapted instanceof rx.Observable) {
                    rx.Observable observable = (rx.Observable) adapted;
                    if (raw == g0.Observable.class) {
                        rx.Observable source = observable;
                        return new g0.Observable<Object>(s -> source.unsafeSubscribe(s));
                    }
                    if (raw != g0.o.class && g0.o.class.isAssignableFrom(raw)) {
                        // an app type built on g0.o (e.g. flow.FavoriteListFlow): made by its OnSubscribe constructor
                        rx.Observable source = observable;
                        try {
                            return raw.getConstructor(rx.Observable.OnSubscribe.class)
                                    .newInstance((rx.Observable.OnSubscribe<Object>) s -> source.unsafeSubscribe(s));
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return g0.o.of(observable);
                }
                rx.Completable completable = (rx.Completable) adapted;
                if (raw == g0.Completable.class) return new g0.Completable(s -> completable.unsafeSubscribe(s));
                return g0.c.of(completable);
            }
        };
    }

    private static final class Parameterized implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] args;

        Parameterized(Class<?> raw, Type... args) {
            this.raw = raw;
            this.args = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public String toString() {
            return raw.getName() + Arrays.toString(args);
        }
    }
}
