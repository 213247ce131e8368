package f0.r.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create() (2.9.0) under its obfuscated name, for API interfaces
 * that return rx types or an app subtype of rx.Observable (e.g. flow.FavoriteListFlow): this factory asks the real
 * one for the matching rx type and builds the app subtype from what it gives; other return types go to the real one.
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
        if (rx.Single.class.isAssignableFrom(raw)) rxType = rx.Single.class;
        else if (rx.Observable.class.isAssignableFrom(raw)) rxType = rx.Observable.class;
        else if (rx.Completable.class.isAssignableFrom(raw)) rxType = rx.Completable.class;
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
                    return single;
                }
                if (adapted instanceof rx.Observable) {
                    rx.Observable observable = (rx.Observable) adapted;
                    if (raw != rx.Observable.class) {
                        // an app type built on rx.Observable (e.g. flow.FavoriteListFlow): made by its OnSubscribe constructor
                        rx.Observable source = observable;
                        try {
                            return raw.getConstructor(rx.Observable.OnSubscribe.class)
                                    .newInstance((rx.Observable.OnSubscribe<Object>) s -> source.unsafeSubscribe(s));
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return observable;
                }
                rx.Completable completable = (rx.Completable) adapted;
                return completable;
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
