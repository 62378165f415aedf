/*
 * Declares News as an empty type with no fields or methods.
 */
package ua.fendelia.model;

public class News {
}
