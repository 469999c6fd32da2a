/*
 * Base for timestamped nodes linked through next, which subclasses copy at a given time and append
 * to.
 */
package app.graph;

public abstract class TreeNode {
    public TreeNode next;
    public long timestamp;

    public TreeNode(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract TreeNode copyAt(long time);

    public abstract void appendNode(TreeNode node);
}
