/*
 * Lets an implementer hand out a NavigationManager for its children.
 */
package ua.fendelia.manager;

public interface ChildNavigationProvider {

    NavigationManager getNavigationManagerForChild();

}
