/*
 * Empty abstract base for experience values such as UnknownExperience.
 */
package app.experience;

public abstract class VisualizationExperience {
}
