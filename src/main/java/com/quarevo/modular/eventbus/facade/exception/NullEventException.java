package com.quarevo.modular.eventbus.facade.exception;

/**
 * Thrown when null is posted to an event that doesn't take null.
 */
public class NullEventException extends RuntimeException {
    public NullEventException(String message) {
        super(message);
    }
}
