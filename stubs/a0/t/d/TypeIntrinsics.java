package a0.t.d;

import java.util.List;

/** kotlin.jvm.internal.TypeIntrinsics under the obfuscated package: {@code b(Object)} = asMutableList. */
public class TypeIntrinsics {
    public static List b(Object list) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
    }

    public static List asMutableList(Object list) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
    }
}
