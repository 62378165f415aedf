package ua.fendelia.data.source.remote.rest.model;

/**
 * Body of a successful restore-password request; nothing in it is read, the app only moves on to
 * the next step.
 */
public class RestorePasswordResponse {
}
