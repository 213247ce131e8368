/*
 * Pairs a post count with a memory figure and gives the pair value equality, so two snapshots can
 * be compared with equals.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * Counts of what the local database holds, compared to see whether a list must be refreshed.
 */
public class DbStats implements Serializable {

    public int postCount;
    public int memory;

    public int getPostCount() { return postCount; }
    public void setPostCount(int postCount) { this.postCount = postCount; }
    public int getMemory() { return memory; }
    public void setMemory(int memory) { this.memory = memory; }

    public DbStats() {
    }

    public DbStats(int postCount, int memory) {
        this.postCount = postCount;
        this.memory = memory;
    }

    public int getPosts() {
        return postCount;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DbStats && ((DbStats) o).postCount == postCount && ((DbStats) o).memory == memory;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares; for example, postCount 2 and memory 5
        // give 31*2+5 = 67.
        return 31 * postCount + memory;
    }
}
