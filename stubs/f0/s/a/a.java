package f0.s.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Obfuscated name of retrofit2.converter.jackson.JacksonConverterFactory (2.9.0), whose constructor is
 * private: {@code new a(mapper)} hands on to {@code JacksonConverterFactory.create(mapper)}.
 */
public final class a extends f0.e.a {
    private final JacksonConverterFactory real;

    public a(ObjectMapper mapper) {
        if (mapper == null) throw new NullPointerException("mapper == null");
        real = JacksonConverterFactory.create(mapper);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return real.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
