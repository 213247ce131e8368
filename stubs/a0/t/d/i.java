package a0.t.d;

import java.util.List;

/**
 * Obfuscated name of kotlin.jvm.internal.Intrinsics: the null checks Kotlin's compiler inserts, under their
 * obfuscated and their real names. {@code a(String)} throws (the code writes {@code i.a("x"); throw null;}).
 */
public class i {
    /** throwParameterIsNullException */
    public static void a(String paramName) {
        throwParameterIsNullException(paramName);
    }

    /** checkExpressionValueIsNotNull */
    public static void a(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    /** throwNpe */
    public static void b() {
        throwNpe();
    }

    /** throwUninitializedPropertyAccessException */
    public static void b(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwParameterIsNullException(String paramName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String where = trace.length > 3 ? trace[3].getClassName() + "." + trace[3].getMethodName() : "?";
        throw new NullPointerException("Parameter specified as non-null is null: method " + where + ", parameter " + paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) throwParameterIsNullException(paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) throw new IllegalStateException(expression + " must not be null");
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        checkParameterIsNotNull(value, paramName);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static List asMutableList(Object list) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
    }
}
