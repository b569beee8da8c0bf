/*
 * A checked exception for failed requests; it is the exception that fetchData lets through from
 * doInBackground.
 */
package com.eldetec.framework.network.http;

/**
 * A failed request of the network layer.
 */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpException() {
        super();
    }

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
