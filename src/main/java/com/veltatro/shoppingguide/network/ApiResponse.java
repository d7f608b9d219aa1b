/*
 * Gson fills this envelope, and T comes from the return type declared in ApiService; nothing here
 * checks status, so callers can read data directly.
 */
package com.veltatro.shoppingguide.network;

/**
 * The server's answer: a status, the server's time (seconds) and the route's data.
 */
public class ApiResponse<T> {
    private int status;
    private long server_time;
    private T data;

    public int getStatus() {
        return status;
    }

    public long getServer_time() {
        return server_time;
    }

    public T getData() {
        return data;
    }
}
