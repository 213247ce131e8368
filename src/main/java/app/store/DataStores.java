package app.store;

public class DataStores {

    public static boolean initialized;
    public static DataStores instance;

    /**
     * Creates the single shared DataStores on first call.
     */
    public static DataStores getInstance(){
        if (instance == null){
            instance = new DataStores();
        }
        return instance;
    }

    /**
     * Creates CynoDexCache.instance on first use; every later call returns that same object.
     * The other getters follow the same pattern.
     */
    public CynoDexCache getCynoDexCache(){
        if (CynoDexCache.instance == null)
            CynoDexCache.instance = new CynoDexCache();
        return CynoDexCache.instance;
    }

    public CommunityStore getCommunityStore(){
        if (CommunityStore.instance == null)
            CommunityStore.instance = new CommunityStore();
        return CommunityStore.instance;
    }

    public PostFilterStore getPostFilterStore(){
        if (PostFilterStore.instance == null)
            PostFilterStore.instance = new PostFilterStore();
        return PostFilterStore.instance;
    }
}
