package f0.r.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Obfuscated name of retrofit2.adapter.rxjava.RxJavaCallAdapterFactory (2.9.0): {@code a()} = create().
 * The API interfaces return rx types (Single, Observable, Completable, or an app subtype of Observable) and the
 * obfuscated {@code f0.b} Call, with {@code f0.n} Response inside, so this factory asks the real one for the
 * matching rx type and wraps what it gives.
 */
public final class i extends f0.c.a {
    private final RxJavaCallAdapterFactory real = RxJavaCallAdapterFactory.create();

    /** create */
    public static i a() {
        return new i();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw == f0.b.class || raw == f0.Call.class) {
            if (!(returnType instanceof ParameterizedType)) throw new IllegalStateException("Call return type must be parameterized");
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return raw == f0.Call.class ? new f0.Call<>(call) : new f0.b<>(call);
                }
            };
        }
        Class<?> rxType;
        if (rx.Single.class.isAssignableFrom(raw)) rxType = rx.Single.class;
        else if (rx.Observable.class.isAssignableFrom(raw)) rxType = rx.Observable.class;
        else if (rx.Completable.class.isAssignableFrom(raw)) rxType = rx.Completable.class;
        else return real.get(returnType, annotations, retrofit);

        Type realType = rxType;
        boolean wrapResponse = false;
        if (rxType != rx.Completable.class) {
            if (!(returnType instanceof ParameterizedType)) throw new IllegalStateException(raw.getName() + " return type must be parameterized");
            Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (f0.n.class.isAssignableFrom(getRawType(inner))) {
                wrapResponse = true;
                inner = new Parameterized(retrofit2.Response.class, getParameterUpperBound(0, (ParameterizedType) inner));
            }
            realType = new Parameterized(rxType, inner);
        }
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) real.get(realType, annotations, retrofit);
        boolean wrap = wrapResponse;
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
                    if (wrap) single = single.map(r -> new f0.Response((retrofit2.Response) r));
                    return single;
                }
                if (adapted instanceof rx.Observable) {
                    rx.Observable observable = (rx.Observable) adapted;
                    if (wrap) observable = observable.map(r -> new f0.Response((retrofit2.Response) r));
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
