/*
 * Immutable pair of flags with value equality: equals compares both booleans, hashCode is 31 times
 * the first flag's hash plus the second flag's hash, and toString prints both flags by name.
 */
package app.norvatra;

public final class ViewedResults {
    public final boolean viewedAllResults;
    public final boolean savedAColor;

    public ViewedResults(boolean viewedAllResults, boolean savedAColor) {
        this.viewedAllResults = viewedAllResults;
        this.savedAColor = savedAColor;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ViewedResults)) {
            return false;
        }
        ViewedResults viewedResults = (ViewedResults)object;
        if (this.viewedAllResults != viewedResults.viewedAllResults) {
            return false;
        }
        return this.savedAColor == viewedResults.savedAColor;
    }

    public int hashCode() {
        // Example: Boolean hashes are 1231 for true and 1237 for false, so (true, false) gives
        // 1231 × 31 + 1237 = 39398.
        int n = (Boolean.hashCode(this.viewedAllResults) * 31);
        return n + Boolean.hashCode(this.savedAColor);
    }

    public String toString() {
        return "ViewedResults(viewedAllResults=" + this.viewedAllResults + ", savedAColor=" + this.savedAColor + ")";
    }
}
