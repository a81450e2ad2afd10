/*
 * Supplies a title, subtitle and description string for each int position.
 */
package app.callback;

public interface LabelLookup {
    String getTitle(int position);

    String getSubtitle(int position);

    String getDescription(int position);
}
