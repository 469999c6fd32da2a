/*
 * Value holder for one carousel entry made of three int ids: title, image and subTitle. Two
 * entries are equal only when all three ids match.
 */
package app.ui.compose;

import app.animation.m1_2;

public final class FeatureCarouselItem {
    public final int image;
    public final int subTitle;
    public final int title;

    /**
     * The arguments come in the order title, image, subTitle, which is not the order in which the
     * fields are declared.
     */
    public FeatureCarouselItem(int i, int i2, int i3) {
        this.title = i;
        this.image = i2;
        this.subTitle = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureCarouselItem)) {
            return false;
        }
        FeatureCarouselItem featureCarouselItem = (FeatureCarouselItem) obj;
        return this.title == featureCarouselItem.title && this.image == featureCarouselItem.image && this.subTitle == featureCarouselItem.subTitle;
    }

    @Override
    public final int hashCode() {
        // Only the same three ints feed the hash, so entries that are equal under equals produce
        // equal hashes.
        return Integer.hashCode(this.subTitle) + m1_2.B(this.image, Integer.hashCode(this.title) * 31, 31);
    }

    @Override
    public final String toString() {
        return m1_2.n(m1_2.q(this.title, this.image, "FeatureCarousel(title=", ", image=", ", subTitle="), this.subTitle, ")");
    }
}
