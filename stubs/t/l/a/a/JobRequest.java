package t.l.a.a;

/** Stands for com.evernote.android.job.JobRequest (android-job 1.4.2): the same request as i. */
public class JobRequest extends i {
    public JobRequest(com.evernote.android.job.JobRequest request) {
        super(request);
    }

    public static class Builder extends i.c {
        public Builder(String tag) {
            super(tag);
        }
    }

    public static final class NetworkType {
        public static final i.d_2 CONNECTED = i.d_2.CONNECTED;
    }
}
