package app.res;

/**
 * The stories screen's click hook: ViewClickListener forwards every click to the static callback.
 */
public class StoriesScreen {

    public interface Callback {
        void onViewClicked();
    }

    public static Callback callback;
}
