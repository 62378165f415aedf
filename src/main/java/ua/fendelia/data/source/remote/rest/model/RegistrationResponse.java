package ua.fendelia.data.source.remote.rest.model;

/**
 * Body of a successful registration; nothing in it is read, the app only moves on to the SMS-code
 * confirmation.
 */
public class RegistrationResponse {
}
