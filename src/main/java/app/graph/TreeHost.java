/*
 * Creates and attaches TreeNode instances; merging three nodes is optional and returns null by
 * default.
 */
package app.graph;

public interface TreeHost {
    TreeNode create();

    default TreeNode merge(
            TreeNode fendNode,
            TreeNode gendNode,
            TreeNode childNode) {
        return null;
    }
    void attach(TreeNode node);
}
