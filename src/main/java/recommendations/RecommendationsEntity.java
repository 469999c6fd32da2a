/*
 * Value holder that pairs an integer id with a list of recommended colours; equality, hashing and
 * the text form all use both fields.
 */
package recommendations;

import java.util.List;

public final class RecommendationsEntity {
    public final int id;
    /**
     * Declared as Object even though the constructor takes a List. It must not be null, because
     * equals and hashCode call methods on it directly.
     */
    public final Object recommendedColors;

    public RecommendationsEntity(int i, List list) {
        this.id = i;
        this.recommendedColors = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationsEntity)) {
            return false;
        }
        RecommendationsEntity recommendationsEntity = (RecommendationsEntity) obj;
        if (this.id != recommendationsEntity.id) {
            return false;
        }
        return this.recommendedColors.equals(recommendationsEntity.recommendedColors);
    }

    public final int hashCode() {
        // For example, id 2 gives 62 plus the list's hash, so entities with the same colours but
        // different ids usually hash differently.
        return this.recommendedColors.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "RecommendationsEntityModel(id=" + this.id + ", recommendedColors=" + this.recommendedColors + ")";
    }
}
