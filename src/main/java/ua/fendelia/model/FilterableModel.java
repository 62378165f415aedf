/*
 * Read-only contract exposing an id, a name and a text form.
 */
package ua.fendelia.model;

public interface FilterableModel {
    long getId();

    String getName();

    @Override
    String toString();
}
