package a0.t.d;

/**
 * Obfuscated name of kotlin.jvm.internal.Intrinsics, for the callers still written with it: the null checks
 * Kotlin's compiler inserts. {@code a(String)} throws (the code writes {@code i.a("x"); throw null;}).
 */
public class i {
    /**
     * throwParameterIsNullException (private in the stdlib; callers moved to the real class write
     * checkNotNullParameter(parameter, name))
     */
    public static void a(String paramName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String where = trace.length > 2 ? trace[2].getClassName() + "." + trace[2].getMethodName() : "?";
        throw new NullPointerException("Parameter specified as non-null is null: method " + where + ", parameter " + paramName);
    }

    /** checkExpressionValueIsNotNull */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** throwNpe */
    public static void b() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /** throwUninitializedPropertyAccessException */
    public static void b(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
