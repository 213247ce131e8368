package t.i.a.p;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Set;

/** Stands for com.bumptech.glide.manager.RequestManagerTreeNode (Glide 4.11): hands on to the real one. */
public class l implements RequestManagerTreeNode {
    public final RequestManagerTreeNode node;

    public l(RequestManagerTreeNode node) {
        this.node = node;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return node.getDescendants();
    }
}
