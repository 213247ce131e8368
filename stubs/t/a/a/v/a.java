package t.a.a.v;

/**
 * Stands for an R8-merged static helper: a(long,long,long,String) is android-job's
 * JobPreconditions.checkArgumentInRange; a(Channel,String) is Applozic's ChannelUtils.getChannelTitleName.
 */
public final class a {

    public static long a(long value, long lower, long upper, String valueName) {
        if (value < lower) {
            throw new IllegalArgumentException(String.format(java.util.Locale.US,
                    "%s is out of range of [%d, %d] (too low)", valueName, lower, upper));
        } else if (value > upper) {
            throw new IllegalArgumentException(String.format(java.util.Locale.US,
                    "%s is out of range of [%d, %d] (too high)", valueName, lower, upper));
        }
        return value;
    }

    public static String a(com.applozic.mobicommons.people.channel.Channel channel, String loggedInUserId) {
        return channel == null ? null : channel.name;
    }
}
