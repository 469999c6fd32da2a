/*
 * Carousel list view model. items starts as a CarouselItemsState over c0.u0, and the
 * ExteriorVisualizerFlag and ExperienceStore passed in are kept as mapper and mediaCoordinator.
 */
package colors.carousel;

import androidx.lifecycle.h1_2;

import app.experience.ExperienceStore;

import k40.c0;

import n50.j1_2;

import app.featureflags.ExteriorVisualizerFlag;

public final class ListViewModel extends h1_2 {
    public final ExteriorVisualizerFlag mapper;
    public final ExperienceStore mediaCoordinator;
    public final j1_2 items = n50.n_2.c(new CarouselItemsState(c0.u0));

    public ListViewModel(ExteriorVisualizerFlag exteriorVisualizerFlag, ExperienceStore experienceStore) {
        this.mapper = exteriorVisualizerFlag;
        this.mediaCoordinator = experienceStore;
    }
}
