package app.store;

public class DataStores {

    public static boolean initialized;
    public static DataStores instance;

    /** Set when a community page has reloaded the user's avatars of every type. */
    public boolean reloadAvatars;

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

    // The names the screens use for the same three stores.
    public CommunityStore getCommunityDataHolder() { return getCommunityStore(); }

    public PostFilterStore getPostFiltersDataHolder() { return getPostFilterStore(); }

    public CynoDexCache getCynoDexHolder() { return getCynoDexCache(); }

    private CynoDexCache loadingState;

    /** Its loaded flag tells that a community page has loaded its data once; the card cache keeps its own flag. */
    public CynoDexCache getLoadingStateHolder() {
        if (loadingState == null) loadingState = new CynoDexCache();
        return loadingState;
    }

    /** The community store kept for one community tag. */
    public CommunityStore getSubStore(String handle) { return getCommunityStore().getSubStore(handle); }
}
