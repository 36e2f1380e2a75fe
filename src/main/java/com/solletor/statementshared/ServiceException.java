/*
 * Unchecked exception, so service methods can declare it without forcing callers to catch it.
 */
package com.solletor.statementshared;

/**
 * Service exception
 */
public class ServiceException extends RuntimeException {
    public ServiceException(String msg) {
        super(msg);
    }

    public ServiceException(Throwable e) {
        super(e);
    }
}
